/*
 * Checks ImageTouchTransformListener by dispatching multi-pointer events to a parent FrameLayout,
 * which routes them to the child view in the view's own coordinates. The expected values follow
 * the fingers in the parent's coordinates.
 */
package com.bramerel.auto.eraser;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Gestures reach the listener through its parent, which hands them on in the view's own coordinates. */
@RunWith(RobolectricTestRunner.class)
public class ImageTouchTransformListenerTest {
    /**
     * Marks pointer index 1, the second finger, going down.
     */
    private static final int POINTER_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private FrameLayout parent;
    private View view;

    private ImageTouchTransformListener attach() {
        parent = new FrameLayout(RuntimeEnvironment.getApplication());
        view = new View(parent.getContext());
        // The view is fixed at 200x200 in a 400x400 parent that is laid out at once, so touches
        // inside it hit the view.
        parent.addView(view, new FrameLayout.LayoutParams(200, 200));
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 400);
        ImageTouchTransformListener listener = new ImageTouchTransformListener();
        view.setOnTouchListener(listener);
        return listener;
    }

    /** Sends an event with one pointer per (x, y) pair, ids 0, 1, ... */
    private void send(int action, float... xy) {
        // Values come in x, y pairs, and pointer i takes pair i.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void dragFollowsTheFinger() {
        attach();
        send(MotionEvent.ACTION_DOWN, 50, 50);
        send(MotionEvent.ACTION_MOVE, 70, 50);
        send(MotionEvent.ACTION_MOVE, 90, 60);
        send(MotionEvent.ACTION_UP, 90, 60);
        // The finger moved 40 right and 10 down in total, and the view followed exactly.
        assertEquals(40f, view.getTranslationX(), 0.01f);
        assertEquals(10f, view.getTranslationY(), 0.01f);
    }

    @Test
    public void pinchScalesWithTheFingersWithinItsClamp() {
        attach();
        send(MotionEvent.ACTION_DOWN, 50, 100);
        send(POINTER_DOWN, 50, 100, 150, 100);
        send(MotionEvent.ACTION_MOVE, 0, 100, 200, 100);
        // The fingers went from 100 apart to 200 apart, which doubles the scale.
        assertEquals(2f, view.getScaleX(), 0.01f);
        // The fingers hold still: the scale holds too, though the view has grown under them.
        send(MotionEvent.ACTION_MOVE, 0, 100, 200, 100);
        assertEquals(2f, view.getScaleY(), 0.01f);
        // Fingers 2200 apart would give a ratio of 22, so the scale stops at its upper bound of 8.
        // The midpoint stays at x 100 throughout, so there is no translation.
        send(MotionEvent.ACTION_MOVE, -1000, 100, 1200, 100);
        assertEquals(8f, view.getScaleX(), 0.01f);
        assertEquals(0f, view.getRotation(), 0.01f);
        assertEquals(0f, view.getTranslationX(), 0.01f);
    }

    @Test
    public void withPanOffDragAndPinchLeaveThePlace() {
        attach().panEnabled = false;
        send(MotionEvent.ACTION_DOWN, 70, 100);
        send(MotionEvent.ACTION_MOVE, 90, 120);
        send(POINTER_DOWN, 90, 120, 150, 120);
        // The distance doubles from 60 to 120, so the scale still follows. Neither the midpoint's
        // move from y 120 to 150 nor the earlier drag causes any translation.
        send(MotionEvent.ACTION_MOVE, 60, 150, 180, 150);
        assertEquals(2f, view.getScaleX(), 0.01f);
        assertEquals(0f, view.getTranslationX(), 0.01f);
        assertEquals(0f, view.getTranslationY(), 0.01f);
    }

    @Test
    public void twistRotatesOnlyWhenRotationIsEnabled() {
        for (boolean enabled : new boolean[] {false, true}) {
            // Each round attaches a new view. The fingers turn a quarter, from vertical to
            // horizontal, while staying 100 apart, so the scale stays 1.
            attach().rotationEnabled = enabled;
            send(MotionEvent.ACTION_DOWN, 100, 50);
            send(POINTER_DOWN, 100, 50, 100, 150);
            send(MotionEvent.ACTION_MOVE, 150, 100, 50, 100);
            assertEquals(enabled ? 90f : 0f, view.getRotation(), 0.01f);
            assertEquals(1f, view.getScaleX(), 0.01f);
        }
    }
}
