package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity;

/**
 * Placeholder tool button: the activity argument is not kept, and clicking does nothing.
 */
public class NoopToolClickListener1 implements View.OnClickListener {
    public NoopToolClickListener1(PhotoEditorActivity activity) {
        super();
    }

    /**
     * Left empty, so a click has no effect.
     */
    public void onClick(View view) {
    }
}
