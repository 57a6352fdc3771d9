/*
 * On click, replaces the item list of PhotoEditorActivity's sticker adapter with
 * FontListHolder.secondaryItems and rebinds it. The adapter's mode field is not touched, so the
 * mode set by the emoji button still applies.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity;

import adapter.FontListHolder;

/**
 * Points the sticker adapter of PhotoEditorActivity at the secondary list.
 */
public class PhotoEditorStickerLoveListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;

    public PhotoEditorStickerLoveListener(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.stickerAdapter.items = FontListHolder.secondaryItems;
        // Without this call, the list on screen keeps showing the old items.
        this.activity.stickerAdapter.notifyDataSetChanged();
    }
}
