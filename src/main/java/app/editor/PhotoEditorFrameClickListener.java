/*
 * On a tap of its frame ImageView, records a mask in ItemCatalog.currentMask and then reports a
 * texture through SelectionCallback.onTextureSelected, both chosen by that ImageView's id.
 * currentMask is static and shared, and it is set before the callback runs, so the callback
 * already sees the new mask.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;

public class PhotoEditorFrameClickListener implements View.OnClickListener {
    public final ImageView imageView;
    public final SelectionCallback listener;

    public PhotoEditorFrameClickListener(ImageView imageView, SelectionCallback listener) {
        this.imageView = imageView;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The view id indexes both shapeIds and frameIds, so those two arrays must share
        // order and length.
        ItemCatalog.currentMask = ItemCatalog.shapeIds[imageView.getId()];
        listener.onTextureSelected(ItemCatalog.frameIds[imageView.getId()]);
    }
}
