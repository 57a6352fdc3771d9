package app.editor;

import android.view.View;
import android.widget.ImageView;

public class ImageClickListener implements View.OnClickListener {
    public final ImageView imageView;
    public final SelectionCallback listener;

    public ImageClickListener(ImageView imageView, SelectionCallback listener) {
        this.imageView = imageView;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The view id indexes both selectionIds and textureIds, so those two arrays must share
        // order and length.
        ItemCatalog.selectedId = ItemCatalog.selectionIds[imageView.getId()];
        listener.onTextureSelected(ItemCatalog.textureIds[imageView.getId()]);
    }
}
