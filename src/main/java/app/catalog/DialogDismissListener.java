/*
 * Click listener that only dismisses the dialog it was built with; the constructor takes an
 * activity but never stores or uses it.
 */
package app.catalog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.SuperimposeActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(SuperimposeActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
