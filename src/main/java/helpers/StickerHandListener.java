/*
 * Listener for the hand sticker tab. The constructor ignores its PhotoEditor, and a click changes
 * nothing.
 */
package helpers;

import android.view.View;

import com.bramerel.overlays.blendertool.PhotoEditor;

/**
 * The hand sticker category has no list yet, so a click does nothing (as in the other editors).
 */
public class StickerHandListener implements View.OnClickListener {
    public StickerHandListener(PhotoEditor editor) {}

    @Override
    public void onClick(View view) {}
}
