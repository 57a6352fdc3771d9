/*
 * Selects the love sticker category. On click it sets the editor's StickerAdapter to MODE_TWO, and
 * notifyDataSetChanged then swaps items to secondaryItems before the grid redraws.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.CollageEditorActivity;

import adapter.FontListHolder;
import adapter.StickerAdapter;

/**
 * Switches the sticker adapter to MODE_TWO.
 */
public class CollageEditorStickerLoveListener implements View.OnClickListener {
    public final CollageEditorActivity editor;

    public CollageEditorStickerLoveListener(CollageEditorActivity editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
        // editor.stickerAdapter must already be set, or the next line throws NullPointerException.
        StickerAdapter stickerAdapter = editor.stickerAdapter;
        // Setting mode alone does not redraw. notifyDataSetChanged rebinds the visible items with
        // the new mode.
        stickerAdapter.mode = FontListHolder.MODE_TWO;
        stickerAdapter.notifyDataSetChanged();
    }
}
