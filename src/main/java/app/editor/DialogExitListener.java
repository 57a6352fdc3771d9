/*
 * On click, dismisses the dialog and then finishes the activity, closing both together.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DialogExitListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;

    public DialogExitListener(Activity activity, Dialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog window is gone before its activity is torn down.
        this.dialog.dismiss();

        this.activity.finish();
    }
}
