package app.editor2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.bramerel.overlays.blendertool.MainActivitySuperimpose;

public class ExitClickListener implements View.OnClickListener {
    public final MainActivitySuperimpose activity;
    public final Dialog dialog;

    public ExitClickListener(MainActivitySuperimpose mainActivity2, Dialog dialog1) {
        this.activity = mainActivity2;
        this.dialog = dialog1;
    }

    @SuppressLint("DefaultLocale")
    public void onClick(View v) {
        // Dismissed before finish so the dialog window does not outlive the activity.
        this.dialog.dismiss();
        this.activity.finish();
    }
}
