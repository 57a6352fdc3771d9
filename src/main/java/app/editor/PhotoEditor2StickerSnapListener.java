/*
 * Satisfies View.OnClickListener for PhotoEditorActivity2 with empty bodies; the sticker adapter
 * keeps the items and mode another listener last set.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;

public class PhotoEditor2StickerSnapListener implements View.OnClickListener {
    /**
     * The editor argument is ignored, and clicks have no effect.
     */
    public PhotoEditor2StickerSnapListener(PhotoEditorActivity2 editor) {}
    @Override public void onClick(View view) {}
}
