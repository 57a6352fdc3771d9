/*
 * Listener for the snap sticker tab. The constructor ignores its PhotoEditor, and a click changes
 * nothing.
 */
package helpers;

import android.view.View;

import com.bramerel.overlays.blendertool.PhotoEditor;

/**
 * The snap sticker category has no list yet, so a click does nothing (as in the other editors).
 */
public class StickerSnapListener implements View.OnClickListener {
    public StickerSnapListener(PhotoEditor editor) {}

    @Override
    public void onClick(View view) {}
}
