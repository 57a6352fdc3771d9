/*
 * Delivers a colour choice to a SelectionCallback whenever the swatch ImageView it was built with
 * is tapped. It reads that ImageView, not the clicked view v. The ImageView's id must lie within
 * ItemCatalog.swatchIds, or the array lookup throws.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;

public class PhotoEditorBackgroundClickListener implements View.OnClickListener {
    public final SelectionCallback listener;
    public final ImageView imageView;

    public PhotoEditorBackgroundClickListener(final SelectionCallback listener, final ImageView imageView) {
        this.listener = listener;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The view id indexes ItemCatalog.swatchIds, and the stored int is passed on unchanged as
        // the color.
        listener.onColorSelected(ItemCatalog.swatchIds[imageView.getId()]);
    }
}
