/*
 * On click, sets the item list of PhotoTextEditActivity's sticker adapter to
 * FontListHolder.secondaryItems and rebinds it. The emoji button sets primaryItems, so these two
 * buttons alternate the list on screen.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoTextEditActivity;

import adapter.FontListHolder;

/**
 * Points the sticker adapter of PhotoTextEditActivity at the secondary list.
 */
public class PhotoTextEditStickerLoveListener implements View.OnClickListener {
    public final PhotoTextEditActivity activity;

    public PhotoTextEditStickerLoveListener(PhotoTextEditActivity photoTextEditActivity) {
        this.activity = photoTextEditActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.stickerAdapter.items = FontListHolder.secondaryItems;
        // Without this call, the list on screen keeps showing the old items.
        this.activity.stickerAdapter.notifyDataSetChanged();
    }
}
