/*
 * Builds the editing canvas once the import dialog closes. It reads the activity's tempBitmap, so
 * it must run after the import has filled it. It adds a faded, hidden copy of the picture and then
 * the canvas at the centre of mainLayout, and stores both views on the activity. Then it clicks
 * the erase button, so that button's own handler sets the starting mode.
 */
package utils;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bramerel.auto.eraser.EraserActivity;
import com.bramerel.auto.eraser.EraserStatusListener;
import com.bramerel.auto.eraser.EraserUndoRedoListener;
import com.bramerel.auto.eraser.EraserView;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Once the import is done: puts the eraser canvas with the imported picture in the middle of
 * main_rel, under it indicatorView (the untouched picture, shown faintly in restore mode), wires
 * the canvas to the undo/redo buttons and the offset bar, and starts in manual erase mode.
 */
public class ImportCompleteListener implements DialogInterface.OnDismissListener {
    public final EraserActivity activity;

    public ImportCompleteListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        EraserView editorView = new EraserView(activity);
        editorView.setImageBitmap(activity.tempBitmap);
        editorView.historyListener = new EraserUndoRedoListener(activity);
        editorView.statusListener = new EraserStatusListener(activity);
        // Progress 0 gives radius 2.
        editorView.setRadius(activity.radiusSeekBar.getProgress() + 2);
        activity.indicatorView = new ImageView(activity);
        activity.indicatorView.setImageBitmap(activity.tempBitmap);
        activity.indicatorView.setAlpha(0.4f);
        activity.indicatorView.setVisibility(View.GONE);
        // The indicator is added first, so the canvas added after it is drawn over it.
        activity.mainLayout.addView(activity.indicatorView, centered());
        activity.mainLayout.addView(editorView, centered());
        activity.editorView = editorView;
        activity.findViewById(R.id.erase_btn).performClick();
    }

    /**
     * Returns a new instance on each call, so the two views never share one set of parameters.
     */
    public static RelativeLayout.LayoutParams centered() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }
}
