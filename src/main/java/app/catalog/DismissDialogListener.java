/*
 * Click listener that only dismisses its dialog; the HomeActivity passed to the constructor is
 * ignored.
 */
package app.catalog;

import android.app.Dialog;
import android.view.View;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.HomeActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(HomeActivity homeActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
