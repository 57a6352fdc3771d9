/*
 * Closes a dialog and then ends the photo editor activity that showed it, in a single tap.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;

public class DialogExitClickListener implements View.OnClickListener {
    public final PhotoEditorActivity2 activity;
    public final Dialog dialog;

    public DialogExitClickListener(PhotoEditorActivity2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public void onClick(View view) {
        // The dialog is dismissed before finish so its window is not still showing when the
        // activity goes away.
        this.dialog.dismiss();
        this.activity.finish();
    }
}
