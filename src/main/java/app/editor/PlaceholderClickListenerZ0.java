package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity;

public class PlaceholderClickListenerZ0 implements View.OnClickListener {
    /**
     * The editor argument is ignored, and clicks have no effect.
     */
    public PlaceholderClickListenerZ0(PhotoEditorActivity editor) {}
    @Override public void onClick(View view) {}
}
