/*
 * Handles a tap on a gallery thumbnail whose tag holds an image path. The image is decoded within
 * maxImageSize on both sides and stored in CropActivity1.croppedImage and in the activity's
 * sourceBitmap. It is then added as an overlay layer, and the gallery is hidden.
 */
package app.editor2;

import android.graphics.Bitmap;
import android.view.View;

import com.bramerel.overlays.blendertool.CropActivity1;
import com.bramerel.overlays.blendertool.MainActivitySuperimpose;

public class ImageSelectClickListener implements View.OnClickListener {
    public final MainActivitySuperimpose activity;

    public ImageSelectClickListener(MainActivitySuperimpose activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // A view without a tag throws here, outside the try below.
        Bitmap bitmap = this.activity.decodeSampledBitmap(v.getTag().toString(), this.activity.maxImageSize, this.activity.maxImageSize);
        // This is set before the try, so it holds the new bitmap even if adding the layer fails.
        CropActivity1.croppedImage = bitmap;
        try {
            this.activity.sourceBitmap = bitmap;
            this.activity.addOverlayLayer(this.activity.sourceBitmap);
            MainActivitySuperimpose.sdCardGallery.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
