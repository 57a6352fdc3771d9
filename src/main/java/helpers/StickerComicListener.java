/*
 * Listener for the comic sticker tab. The constructor ignores its PhotoEditor, and a click leaves
 * the grid as it is.
 */
package helpers;

import android.view.View;

import com.bramerel.overlays.blendertool.PhotoEditor;

/**
 * The comic sticker category has no list yet, so a click does nothing (as in the other editors).
 */
public class StickerComicListener implements View.OnClickListener {
    public StickerComicListener(PhotoEditor editor) {}

    @Override
    public void onClick(View view) {}
}
