/*
 * On a click, switches the sticker grid of TextPhotoEditorActivity to
 * FontListHolder.secondaryItems by swapping the adapter's list and asking it to rebind.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.TextPhotoEditorActivity;

import adapter.FontListHolder;

/**
 * Points the sticker adapter of TextPhotoEditorActivity at the secondary list.
 */
public class TextPhotoEditorStickerLoveListener implements View.OnClickListener {
    public final TextPhotoEditorActivity activity;

    public TextPhotoEditorStickerLoveListener(TextPhotoEditorActivity textPhotoEditorActivity) {
        this.activity = textPhotoEditorActivity;
    }

    @Override
    public void onClick(View view) {
        // The shared list reference is assigned, not copied, so a repeated click sets the same
        // list again; stickerAdapter must already exist when this runs.
        this.activity.stickerAdapter.items = FontListHolder.secondaryItems;
        // Without this call, the list on screen keeps showing the old items.
        this.activity.stickerAdapter.notifyDataSetChanged();
    }
}
