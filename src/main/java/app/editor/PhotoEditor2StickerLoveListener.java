/*
 * Handles a click by switching the StickerAdapter already installed on PhotoEditorActivity2 to
 * FontListHolder.MODE_TWO. The adapter instance and its items stay the same, and the mode holds
 * until another listener writes it.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;

import adapter.FontListHolder;
import adapter.StickerAdapter;

/**
 * Switches the sticker adapter to MODE_TWO.
 */
public class PhotoEditor2StickerLoveListener implements View.OnClickListener {
    public final PhotoEditorActivity2 editor;

    public PhotoEditor2StickerLoveListener(PhotoEditorActivity2 editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
        StickerAdapter stickerAdapter = editor.stickerAdapter;
        // Setting mode alone does not redraw. notifyDataSetChanged rebinds the visible items with
        // the new mode.
        stickerAdapter.mode = FontListHolder.MODE_TWO;
        stickerAdapter.notifyDataSetChanged();
    }
}
