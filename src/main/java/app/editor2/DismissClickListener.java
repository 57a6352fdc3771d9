/*
 * Click handler that only dismisses the dialog it was built with. The activity stays open, unlike
 * the exit handler.
 */
package app.editor2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import android.app.Activity;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @SuppressLint("DefaultLocale")
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
