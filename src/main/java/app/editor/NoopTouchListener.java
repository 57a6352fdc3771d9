/*
 * Returning true consumes every event, so the view's own touch handling never runs for it.
 */
package app.editor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes every touch on the view and does nothing with it, so the photo stays where it is.
 */
public class NoopTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
