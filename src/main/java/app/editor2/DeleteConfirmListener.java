/*
 * Handles the ok button of the delete dialog in MainActivitySuperimpose: the dialog closes first,
 * then, if an overlay is selected, its layer leaves overlayContainer and the selection and seek
 * bar state held in the activity's static fields is cleared.
 */
package app.editor2;

import android.app.Dialog;
import android.view.View;

import com.bramerel.overlays.blendertool.MainActivitySuperimpose;

/**
 * The delete dialog's ok: removes the selected overlay's layer, and nothing stays selected.
 */
public class DeleteConfirmListener implements View.OnClickListener {
    public final MainActivitySuperimpose activity;
    public final Dialog dialog;

    public DeleteConfirmListener(MainActivitySuperimpose activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // With nothing selected, only the dialog closes and no state changes.
        if (MainActivitySuperimpose.overlayView == null) {
            return;
        }
        // Eraser mode ends before the layer goes; the layer is the parent of both its views.
        activity.setClearVisible(false);
        activity.overlayContainer.removeView((View) MainActivitySuperimpose.overlayView.getParent());
        MainActivitySuperimpose.overlayView = null;
        MainActivitySuperimpose.seekLayout.setVisibility(View.GONE);
        // seekLayoutHidden is kept in step with the visibility of seekLayout.
        MainActivitySuperimpose.seekLayoutHidden = true;
    }
}
