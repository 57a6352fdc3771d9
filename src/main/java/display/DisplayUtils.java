/*
 * Each call makes a fresh Point or DisplayMetrics and lets the given Display fill it, so the
 * caller owns the returned object and may change it freely.
 */
package display;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Size and metrics of a display, in pixels.
 */
public class DisplayUtils {

    public static Point getDisplaySize(Display display) {
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static DisplayMetrics getMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
