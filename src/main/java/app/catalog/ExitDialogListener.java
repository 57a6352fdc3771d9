/*
 * Click listener for a dialog that closes both the dialog and the screen behind it.
 */
package app.catalog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.SuperimposeActivity;

public class ExitDialogListener implements View.OnClickListener {
    public final SuperimposeActivity activity;
    public final Dialog dialog;

    public ExitDialogListener(SuperimposeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public void onClick(View view) {
        // Dismissed first so the dialog is not left showing on a window whose activity is
        // finishing.
        this.dialog.dismiss();
        this.activity.finish();
    }
}
