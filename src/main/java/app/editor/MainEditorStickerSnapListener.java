/*
 * Satisfies View.OnClickListener for MainEditorActivity with empty bodies, so the sticker adapter
 * keeps whatever mode another listener last set.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.MainEditorActivity;

public class MainEditorStickerSnapListener implements View.OnClickListener {
    /**
     * The editor argument is ignored, and clicks have no effect.
     */
    public MainEditorStickerSnapListener(MainEditorActivity editor) {}
    @Override public void onClick(View view) {}
}
