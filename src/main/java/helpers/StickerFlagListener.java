/*
 * Listener for the flag sticker tab. The constructor ignores its PhotoEditor, and a click changes
 * nothing.
 */
package helpers;

import android.view.View;

import com.bramerel.overlays.blendertool.PhotoEditor;

/**
 * The flag sticker category has no list yet, so a click does nothing (as in the other editors).
 */
public class StickerFlagListener implements View.OnClickListener {
    public StickerFlagListener(PhotoEditor editor) {}

    @Override
    public void onClick(View view) {}
}
