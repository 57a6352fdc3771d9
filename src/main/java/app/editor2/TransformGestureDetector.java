/*
 * Follows a two-finger gesture on one View from raw MotionEvents and reports it to a
 * TransformListener. Whenever the set of pointers changes, onTouchEvent restarts the gesture
 * through begin, and on each move it reads focus, span and vector again through read and calls
 * onTransform. The listener reads the public fields and getScaleFactor during its callback.
 */
package app.editor2;

import android.view.MotionEvent;
import android.view.View;

/**
 * A ScaleGestureDetector that hands the touched View to its listener and records the vector
 * between the first two pointers, for rotation. The scale factor is measured against the span
 * kept at the last event whose handler returned true, so a handler that returns false gets
 * factors relative to the gesture's begin.
 */
public class TransformGestureDetector {

    /** Callbacks of a two-finger transform; a begin that returns false ignores the gesture. */
    public static class TransformListener {
        /**
         * By default both callbacks accept, so a subclass overrides only what it needs.
         */
        public boolean onTransformBegin(View view, TransformGestureDetector detector) {
            return true;
        }

        public boolean onTransform(View view, TransformGestureDetector detector) {
            return true;
        }
    }

    private final TransformListener listener;
    /**
     * True between an accepted begin and the next down, up, cancel or rejected restart; moves are
     * ignored while it is false.
     */
    public boolean inProgress;
    public float focusX;
    public float focusY;
    /** Second pointer minus first, in the event's coordinates. */
    public RotationVector currentVector = new RotationVector();
    private float currentSpan;
    private float previousSpan;

    public TransformGestureDetector(TransformListener listener) {
        this.listener = listener;
    }

    public float getScaleFactor() {
        // Example: a stored span of 100 and a current span of 150 give 1.5; a stored span of 0, as
        // before any read, gives 1 instead of dividing by zero.
        return previousSpan > 0 ? currentSpan / previousSpan : 1f;
    }

    public void onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
        // A first finger or the last lift always ends the gesture, since one pointer gives no
        // span.
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            inProgress = false;
            break;
        case MotionEvent.ACTION_POINTER_DOWN:
            // A new finger restarts from the first two pointers, so the jump in span is not
            // reported as scaling.
            begin(view, event, -1);
            break;
        case MotionEvent.ACTION_POINTER_UP:
            // The lifting pointer is still in this event; the others start a new gesture.
            begin(view, event, event.getActionIndex());
            break;
        case MotionEvent.ACTION_MOVE:
            // read fails when fewer than two pointers remain, and then onTransform is not called.
            if (inProgress && read(event, -1) && listener.onTransform(view, this)) {
                previousSpan = currentSpan;
            }
            break;
        }
    }

    private void begin(View view, MotionEvent event, int skipIndex) {
        inProgress = read(event, skipIndex) && listener.onTransformBegin(view, this);
        previousSpan = currentSpan;
    }

    /** Reads focus, vector and span from the first two pointers other than skipIndex. */
    private boolean read(MotionEvent event, int skipIndex) {
        int first = skipIndex == 0 ? 1 : 0;
        // Example: skipIndex 0 gives pointers 1 and 2, skipIndex 1 gives 0 and 2, and -1 or 2
        // gives 0 and 1; with two pointers and one lifting, second is 2 and the read fails, ending
        // the gesture.
        int second = first + 1 == skipIndex ? first + 2 : first + 1;
        if (second >= event.getPointerCount()) {
            return false;
        }
        float x0 = event.getX(first);
        float y0 = event.getY(first);
        float x1 = event.getX(second);
        float y1 = event.getY(second);
        focusX = (x0 + x1) / 2;
        focusY = (y0 + y1) / 2;
        currentVector.set(x1 - x0, y1 - y0);
        currentSpan = (float) Math.hypot(x1 - x0, y1 - y0);
        return true;
    }
}
