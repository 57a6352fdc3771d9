/*
 * Listener for the vector sticker tab. The constructor ignores its PhotoEditor, and a click
 * changes nothing.
 */
package helpers;

import android.view.View;

import com.bramerel.overlays.blendertool.PhotoEditor;

/**
 * The vector sticker category has no list yet, so a click does nothing (as in the other editors).
 */
public class StickerVectorListener implements View.OnClickListener {
    public StickerVectorListener(PhotoEditor editor) {}

    @Override
    public void onClick(View view) {}
}
