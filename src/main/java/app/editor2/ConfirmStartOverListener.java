/*
 * Handles the ok button of MainActivityold's start-over dialog: after closing the dialog it puts
 * the editor back to its opening state, ending eraser mode and clearing every overlay layer, the
 * selection, and both the seek and backs panels.
 */
package app.editor2;

import android.app.Dialog;
import android.view.View;

import com.bramerel.overlays.blendertool.MainActivityold;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * The start-over dialog's ok: removes every overlay and shows the opening background again.
 */
public class ConfirmStartOverListener implements View.OnClickListener {
    public final MainActivityold activity;
    public final Dialog dialog;

    public ConfirmStartOverListener(MainActivityold activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.setClearVisible(false);
        // removeAllViews drops every layer at once, so unlike deleting, no selected overlay has to
        // exist.
        activity.overlayContainer.removeAllViews();
        MainActivityold.overlayView = null;
        MainActivityold.seekLayout.setVisibility(View.GONE);
        MainActivityold.seekHidden = true;
        MainActivityold.backsLayout.setVisibility(View.GONE);
        MainActivityold.backsHidden = true;
        // Back to the background the editor opens with.
        activity.loadOverlayImage(R.drawable.bgoverlay4);
    }
}
