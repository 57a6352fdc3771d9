/*
 * Scales the crop that CropPhotoActivity leaves in its static field, stores it in EraserActivity's
 * static fields and the activity's tempBitmap, then dismisses the progress dialog. Dismissal comes
 * last, so a dismiss listener such as ImportCompleteListener, which reads tempBitmap, finds
 * everything in place.
 */
package utils;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bramerel.auto.eraser.CropPhotoActivity;
import com.bramerel.auto.eraser.EraserActivity;

/**
 * Takes the crop handed on by CropPhotoActivity, scaled so that it fits the editing area with a
 * 42 dp transparent margin on each side: originalBitmap, imageWidth and imageHeight get the
 * picture, tempBitmap the picture inside its margin. Dismisses the dialog when done.
 */
public class ImageImportRunnable implements Runnable {
    public final EraserActivity activity;
    public final ProgressDialog dialog;

    public ImageImportRunnable(EraserActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Bitmap crop = CropPhotoActivity.croppedBitmap;
        int padding = BitmapUtils.dpToPx(activity, 42);
        // The bounds leave room for padding on both sides: with padding at 84 px and a screenWidth
        // of 1080, the picture gets at most 912 px across.
        Bitmap picture = BitmapUtils.resizeBitmap(crop, activity.screenWidth - 2 * padding,
                activity.availableHeight - 2 * padding);
        EraserActivity.originalBitmap = picture;
        EraserActivity.imageWidth = picture.getWidth();
        EraserActivity.imageHeight = picture.getHeight();
        activity.tempBitmap = Bitmap.createBitmap(picture.getWidth() + 2 * padding,
                picture.getHeight() + 2 * padding, Bitmap.Config.ARGB_8888);
        new Canvas(activity.tempBitmap).drawBitmap(picture, padding, padding, null);
        dialog.dismiss();
    }
}
