/*
 * Handles the ok button of the delete dialog in MainActivityold: the dialog closes first, then, if
 * an overlay is selected, its layer leaves overlayContainer and the selection and seek bar state
 * kept in the activity's static fields is cleared.
 */
package app.editor2;

import android.app.Dialog;
import android.view.View;

import com.bramerel.overlays.blendertool.MainActivityold;

/**
 * The delete dialog's ok: removes the selected overlay's layer, and nothing stays selected.
 */
public class ConfirmDeleteListener implements View.OnClickListener {
    public final MainActivityold activity;
    public final Dialog dialog;

    public ConfirmDeleteListener(MainActivityold activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // With nothing selected, only the dialog closes and no state changes.
        if (MainActivityold.overlayView == null) {
            return;
        }
        // Eraser mode ends before the layer goes; the layer is the parent of both its views.
        activity.setClearVisible(false);
        activity.overlayContainer.removeView((View) MainActivityold.overlayView.getParent());
        MainActivityold.overlayView = null;
        MainActivityold.seekLayout.setVisibility(View.GONE);
        // seekHidden is kept in step with the visibility of seekLayout.
        MainActivityold.seekHidden = true;
    }
}
