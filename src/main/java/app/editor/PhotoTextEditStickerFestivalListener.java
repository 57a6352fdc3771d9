/*
 * The constructor only runs Object's constructor through super() and drops its
 * PhotoTextEditActivity argument. onClick is empty, so instances are stateless and taps do
 * nothing.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoTextEditActivity;

/**
 * Placeholder tool button: the activity argument is not kept, and clicking does nothing.
 */
public class PhotoTextEditStickerFestivalListener implements View.OnClickListener {
    public PhotoTextEditStickerFestivalListener(PhotoTextEditActivity activity) {
        super();
    }

    /**
     * Left empty, so a click has no effect.
     */
    public void onClick(View view) {
    }
}
