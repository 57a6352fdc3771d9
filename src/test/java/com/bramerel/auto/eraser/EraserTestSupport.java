/*
 * Helpers shared by the eraser tests. waitFor polls a condition while both real time and the main
 * looper move on, and drag turns bitmap positions into a stream of touch events.
 */
package com.bramerel.auto.eraser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waiting for the screens' worker threads, and strokes on an eraser canvas. */
public class EraserTestSupport {

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 1000 rounds of a 10 ms real sleep, for worker threads, and 20 ms of looper
        // time, for what they post back. The last check fails the test if the condition never
        // held.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Drags through the given points, in the canvas's bitmap pixels. */
    public static void drag(EraserView view, float... points) {
        // k turns bitmap pixels into view pixels: a view 368 wide over a 184-wide bitmap gives 2.
        float k = view.getWidth() / (float) view.bitmapWidth;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i += 2) {
            // The first pair is down and the last pair is up, so a single pair sends only a down.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, points[i] * k, points[i + 1] * k, 0));
        }
    }
}
