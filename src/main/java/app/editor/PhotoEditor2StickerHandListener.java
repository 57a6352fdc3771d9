/*
 * Satisfies View.OnClickListener for PhotoEditorActivity2 with empty bodies, so the sticker
 * adapter keeps whatever items and mode it last had.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;

public class PhotoEditor2StickerHandListener implements View.OnClickListener {
    /**
     * The editor argument is ignored, and clicks have no effect.
     */
    public PhotoEditor2StickerHandListener(PhotoEditorActivity2 editor) {}
    @Override public void onClick(View view) {}
}
