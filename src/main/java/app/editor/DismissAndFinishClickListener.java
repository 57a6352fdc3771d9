/*
 * Closes the given dialog and then finishes the given MainEditorActivity when the bound view is
 * tapped.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.bramerel.collage.maker.phototool.MainEditorActivity;

public class DismissAndFinishClickListener implements View.OnClickListener {
    public final MainEditorActivity activity;
    public final Dialog dialog;

    public DismissAndFinishClickListener(MainEditorActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @SuppressLint(value={"DefaultLocale"})
    public void onClick(View view) {
        // The dialog is dismissed before finish so it is no longer showing when the activity goes
        // away.
        this.dialog.dismiss();
        this.activity.finish();
    }
}
