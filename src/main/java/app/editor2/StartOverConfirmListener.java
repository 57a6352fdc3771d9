/*
 * Handles the ok button of MainActivitySuperimpose's start-over dialog: after closing the dialog
 * it puts the editor back to its opening state, ending eraser mode and clearing every overlay
 * layer, the selection, and both the seek and backs panels.
 */
package app.editor2;

import android.app.Dialog;
import android.view.View;

import com.bramerel.overlays.blendertool.MainActivitySuperimpose;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * The start-over dialog's ok: removes every overlay and shows the opening background again.
 */
public class StartOverConfirmListener implements View.OnClickListener {
    public final MainActivitySuperimpose activity;
    public final Dialog dialog;

    public StartOverConfirmListener(MainActivitySuperimpose activity, Dialog dialog) {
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
        MainActivitySuperimpose.overlayView = null;
        MainActivitySuperimpose.seekLayout.setVisibility(View.GONE);
        MainActivitySuperimpose.seekLayoutHidden = true;
        MainActivitySuperimpose.backsLayout.setVisibility(View.GONE);
        // Each hidden flag is set right after its layout is hidden, keeping flag and visibility in
        // step.
        MainActivitySuperimpose.backsLayoutHidden = true;
        // Back to the background the editor opens with.
        activity.setBackgroundImage(R.drawable.bgoverlay4);
    }
}
