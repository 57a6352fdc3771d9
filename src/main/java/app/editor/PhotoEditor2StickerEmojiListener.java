/*
 * Handles a click by pointing PhotoEditorActivity2's installed StickerAdapter at
 * FontListHolder.primaryItems. Only items is written, so a mode set by another listener stays as
 * it was.
 */
package app.editor;

import android.view.View;

import adapter.FontListHolder;
import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;

public class PhotoEditor2StickerEmojiListener implements View.OnClickListener {
    public final PhotoEditorActivity2 editor;

    public PhotoEditor2StickerEmojiListener(PhotoEditorActivity2 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Points the adapter back at the shared sticker list (the same list, not a copy) and
        // redraws.
        editor.stickerAdapter.items = FontListHolder.primaryItems;
        editor.stickerAdapter.notifyDataSetChanged();
    }
}
