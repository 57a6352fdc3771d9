/*
 * Swaps in the overlay for a tapped thumbnail and redraws the editor from scratch.
 */
package app.catalog;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.SuperimposeActivity;

public class ImageOverlayClickListener implements View.OnClickListener {
    public final OverlayHost activity;
    public final ImageView overlayView;

    public ImageOverlayClickListener(OverlayHost activity, ImageView overlayView) {
        this.activity = activity;
        this.overlayView = overlayView;
    }

    /**
     * Decodes the drawable found at idTableA[view id], so idTableA must be filled and every
     * thumbnail id must be a valid index into it. Otherwise the tap throws a NullPointerException
     * or ArrayIndexOutOfBoundsException. The host is cast to SuperimposeActivity, so any other
     * OverlayHost throws ClassCastException. A new editor view blends sourceBitmap with the
     * overlay and becomes the only child of canvasLayout. That layout is made square at
     * canvasWidth with scale reset to 1. The opacity seek bar is set to 0..255 at the current
     * overlayAlpha, and the editor leaves editing mode in mode 0.
     */
    @Override
    public void onClick(View v) {
        ((SuperimposeActivity)this.activity).overlayBitmap = BitmapFactory.decodeResource(
                ((SuperimposeActivity)this.activity).getResources(), 
                IdTables.idTableA[this.overlayView.getId()]
        );
        ((SuperimposeActivity)this.activity).editorView = ((SuperimposeActivity)this.activity).newEditorView();
        ((SuperimposeActivity)this.activity).applyOverlay(
                ((SuperimposeActivity)this.activity).editorView,
                ((SuperimposeActivity)this.activity).sourceBitmap,
                ((SuperimposeActivity)this.activity).overlayBitmap
        );
        ((SuperimposeActivity)this.activity).originalImage.setImageBitmap(
                ((SuperimposeActivity)this.activity).sourceBitmap
        );
        ((SuperimposeActivity)this.activity).canvasLayout.removeAllViews();
        ((SuperimposeActivity)this.activity).canvasLayout.addView(
                ((SuperimposeActivity)this.activity).editorView
        );
        ((SuperimposeActivity)this.activity).canvasLayout.getLayoutParams().height = 
                ((SuperimposeActivity)this.activity).canvasWidth;
        ((SuperimposeActivity)this.activity).canvasLayout.getLayoutParams().width = 
                ((SuperimposeActivity)this.activity).canvasWidth;
        ((SuperimposeActivity)this.activity).canvasLayout.setScaleX(1.0f);
        ((SuperimposeActivity)this.activity).canvasLayout.setScaleY(1.0f);
        ((SuperimposeActivity)this.activity).smoothSeekBar.setMax(255);
        ((SuperimposeActivity)this.activity).smoothSeekBar.setProgress(
                ((SuperimposeActivity)this.activity).overlayAlpha
        );
        ((SuperimposeActivity)this.activity).editorView.setEditing(false);
        ((SuperimposeActivity)this.activity).editorView.setMODE(0);
        ((SuperimposeActivity)this.activity).editorView.invalidate();
    }
}
