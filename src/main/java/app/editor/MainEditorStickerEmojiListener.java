/*
 * Handles a click by switching the StickerAdapter already installed on MainEditorActivity to
 * FontListHolder.MODE_ONE. The adapter instance and its items stay the same, and the mode holds
 * until another listener writes it.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.MainEditorActivity;

import adapter.FontListHolder;
import adapter.StickerAdapter;

/**
 * Switches the sticker adapter to MODE_ONE.
 */
public class MainEditorStickerEmojiListener implements View.OnClickListener {
    public final MainEditorActivity editor;

    public MainEditorStickerEmojiListener(MainEditorActivity editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
        StickerAdapter stickerAdapter = editor.stickerAdapter;
        // Setting mode alone does not redraw. notifyDataSetChanged rebinds the visible items with
        // the new mode.
        stickerAdapter.mode = FontListHolder.MODE_ONE;
        stickerAdapter.notifyDataSetChanged();
    }
}
