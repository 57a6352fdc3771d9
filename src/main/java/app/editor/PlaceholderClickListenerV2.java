package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.CollageEditorActivity;

public class PlaceholderClickListenerV2 implements View.OnClickListener {
    /**
     * The editor argument is ignored, and clicks have no effect.
     */
    public PlaceholderClickListenerV2(CollageEditorActivity editor) {}
    @Override public void onClick(View view) {}
}
