/*
 * Implements View.OnClickListener for PhotoEditorActivity with no fields. The explicit super()
 * only runs Object's constructor, so neither creating nor tapping it changes any state.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity;

/**
 * Placeholder tool button: the activity argument is not kept, and clicking does nothing.
 */
public class PhotoEditorStickerFestivalListener implements View.OnClickListener {
    public PhotoEditorStickerFestivalListener(PhotoEditorActivity activity) {
        super();
    }

    /**
     * Left empty, so a click has no effect.
     */
    public void onClick(View view) {
    }
}
