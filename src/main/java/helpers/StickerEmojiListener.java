/*
 * Switches PhotoEditor's sticker adapter to FontListHolder.MODE_ONE and has it rebind, so the grid
 * redraws from the list that mode selects.
 */
package helpers;

import android.view.View;

import com.bramerel.overlays.blendertool.PhotoEditor;

import adapter.FontListHolder;

/**
 * Shows the first sticker list in PhotoEditor's sticker grid.
 */
public class StickerEmojiListener implements View.OnClickListener {
    public final PhotoEditor editor;

    public StickerEmojiListener(PhotoEditor editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
        editor.stickerAdapter.mode = FontListHolder.MODE_ONE;
        // Changing mode alone does not refresh the visible cells; this call makes the grid rebind
        // them.
        editor.stickerAdapter.notifyDataSetChanged();
    }
}
