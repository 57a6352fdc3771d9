/*
 * Saves what the editor shows. After a tap it closes the dialog and shows a blocking progress
 * dialog. It renders backgroundLayout into a new bitmap and hands that bitmap to the activity's
 * SaveImageTask. The progress dialog is stored on the activity, where code outside this listener
 * can reach and close it.
 */
package app.catalog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.SuperimposeActivity;

public class SavePhotoListener implements View.OnClickListener {
    public final SuperimposeActivity activity;
    public final Dialog dialog;

    public SavePhotoListener(SuperimposeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public void onClick(View view) {
        this.dialog.dismiss();
        //Save Photo
        this.activity.progressDialog = new ProgressDialog(this.activity, ProgressDialog.THEME_HOLO_DARK);
        this.activity.progressDialog.setTitle("Please Wait");
        this.activity.progressDialog.setMessage("Saving Photo...");
        this.activity.progressDialog.setIndeterminate(false);
        // Not cancelable, so back presses cannot close it while the save runs.
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.show();
        // Sized to the layout's current pixels at 4 bytes each, so 1080 by 1080 takes 4,665,600
        // bytes. A layout not yet measured has width or height 0, and createBitmap then throws
        // IllegalArgumentException.
        Bitmap createBitmap = Bitmap.createBitmap(
                this.activity.backgroundLayout.getWidth(), 
                this.activity.backgroundLayout.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        // Draws the layout and all its children as displayed, so the saved image matches what the
        // user sees.
        this.activity.backgroundLayout.draw(new Canvas(createBitmap));
        // SaveImageTask is an inner class, hence the activity-qualified new; it takes no execute
        // parameters.
        this.activity.new SaveImageTask(this.activity, createBitmap).execute(new Void[0]);
    }
}
