/*
 * Handles "Save Edit" of FeatherActivity's save dialog: it closes the dialog, marks that the
 * editor should open after saving, sets the result and starts the save.
 */
package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.bramerel.auto.eraser.FeatherActivity;

/**
 * "Save Edit": saves the cut-out, then goes on to the superimpose editor. The eraser behind this
 * screen gets RESULT_OK, so it closes too when the user comes back.
 */
public class SaveEditClickListener implements View.OnClickListener {
    public final FeatherActivity activity;
    public final Dialog dialog;

    public SaveEditClickListener(FeatherActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.openEditorAfterSave = true;
        // The result must be set before the activity finishes, or the eraser that started it would
        // not receive RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        FeatherActivity.saveImage(activity);
    }
}
