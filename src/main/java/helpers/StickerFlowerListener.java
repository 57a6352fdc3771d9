/*
 * Listener for the flower sticker tab. The constructor ignores its PhotoEditor, and a click
 * changes nothing.
 */
package helpers;

import android.view.View;

import com.bramerel.overlays.blendertool.PhotoEditor;

/**
 * The flower sticker category has no list yet, so a click does nothing (as in the other editors).
 */
public class StickerFlowerListener implements View.OnClickListener {
    public StickerFlowerListener(PhotoEditor editor) {}

    @Override
    public void onClick(View view) {}
}
