/*
 * Click handler that dismisses its dialog and then finishes the given activity, closing that
 * screen from within the dialog.
 */
package app.editor2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import android.app.Activity;

public class ExitClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public ExitClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @SuppressLint("DefaultLocale")
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
