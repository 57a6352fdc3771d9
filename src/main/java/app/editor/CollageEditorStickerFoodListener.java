/*
 * A click listener whose clicks do nothing, so any button it is attached to has no effect.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.CollageEditorActivity;

public class CollageEditorStickerFoodListener implements View.OnClickListener {
    /**
     * The editor argument is ignored, and clicks have no effect.
     */
    public CollageEditorStickerFoodListener(CollageEditorActivity editor) {}
    @Override public void onClick(View view) {}
}
