/*
 * Handles the "Only Save" button of FeatherActivity's save dialog: it closes the dialog, clears
 * openEditorAfterSave and starts the save.
 */
package helpers;

import android.app.Dialog;
import android.view.View;

import com.bramerel.auto.eraser.FeatherActivity;

/** "Only Save": saves the cut-out and stays on this screen. */
public class OnlySaveClickListener implements View.OnClickListener {
    public final FeatherActivity activity;
    public final Dialog dialog;

    public OnlySaveClickListener(FeatherActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Set before saveImage is called, so the flag is already false while the save runs.
        activity.openEditorAfterSave = false;
        FeatherActivity.saveImage(activity);
    }
}
