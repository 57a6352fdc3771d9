/*
 * A stateless click listener for PhotoEditorActivity: both the constructor and onClick have empty
 * bodies, so every tap is ignored.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity;

public class PhotoEditorStickerSnapListener implements View.OnClickListener {
    /**
     * The editor argument is ignored, and clicks have no effect.
     */
    public PhotoEditorStickerSnapListener(PhotoEditorActivity editor) {}
    @Override public void onClick(View view) {}
}
