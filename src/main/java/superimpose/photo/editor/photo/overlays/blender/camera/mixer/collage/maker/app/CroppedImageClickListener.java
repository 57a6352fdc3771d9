/*
 * Rebuilds the superimpose canvas from the tapped cut-out. It decodes and rescales the picture,
 * then creates a fresh editor view and blends it with overlayBitmap. The new view goes into
 * canvasLayout with erasing off, and the strip is hidden.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import android.view.View;

import java.io.FileNotFoundException;

/**
 * A tap on a cut-out of the strip: that cut-out (its path is the view's tag) becomes the picture,
 * blended with the current overlay on a new canvas, and the strip closes.
 */
public class CroppedImageClickListener implements View.OnClickListener {
    public final SuperimposeActivity activity;

    public CroppedImageClickListener(SuperimposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.imagePath = (String) view.getTag();
        // canvasWidth is passed as both bounds, so a square box as wide as the canvas sets the
        // sample size.
        activity.sourceBitmap = activity.decodeSampledBitmap(activity.imagePath, activity.canvasWidth, activity.canvasWidth);
        try {
            SuperimposeActivity.scaleSourceBitmap(activity);
        } catch (FileNotFoundException e) {
            // A missing file is only logged; the steps below still run with whatever sourceBitmap
            // holds.
            e.printStackTrace();
        }
        activity.editorView = activity.newEditorView();
        activity.applyOverlay(activity.editorView, activity.sourceBitmap, activity.overlayBitmap);
        activity.originalImage.setImageBitmap(activity.sourceBitmap);
        // The old editor view is removed, so only the new one sits in the layout.
        activity.canvasLayout.removeAllViews();
        activity.canvasLayout.addView(activity.editorView);
        activity.editorView.setEraseEnabled(false);
        activity.editorView.setMODE(0);
        activity.sdCardGallery.setVisibility(View.GONE);
    }
}
