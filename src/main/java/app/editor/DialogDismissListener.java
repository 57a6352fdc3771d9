/*
 * Dismisses the stored dialog on any click and does nothing else; the PhotoTextEditActivity
 * argument only fixes which screen can build it.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoTextEditActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(PhotoTextEditActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
