/*
 * A click handler with no effect for the flower sticker button; since no field is kept, building
 * it has no side effect and the activity is not held by it.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.TextPhotoEditorActivity;

/**
 * Placeholder tool button: the activity argument is not kept, and clicking does nothing.
 */
public class TextPhotoEditorStickerFlowerListener implements View.OnClickListener {
    public TextPhotoEditorStickerFlowerListener(TextPhotoEditorActivity activity) {
        super();
    }

    /**
     * Left empty, so a click has no effect.
     */
    public void onClick(View view) {
    }
}
