/*
 * Listener for the festival sticker tab. The PhotoEditor argument is dropped, and a click changes
 * nothing.
 */
package helpers;

import android.view.View;

import com.bramerel.overlays.blendertool.PhotoEditor;

/**
 * The festival sticker category has no list yet, so a click does nothing (as in the other editors).
 */
public class StickerFestivalListener implements View.OnClickListener {
    public StickerFestivalListener(PhotoEditor editor) {}

    @Override
    public void onClick(View view) {}
}
