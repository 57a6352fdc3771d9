/*
 * Walks a screen's view tree once and makes the activity the click listener of every view that is
 * already clickable and has an id. setup must run after setContentView, and views added later are
 * not wired.
 */
package helpers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wires a screen that handles its own clicks (an Activity that is a View.OnClickListener and sets
 * no listener itself): each clickable view with an id in its content gets the activity as its
 * click listener. Layout rows that act as buttons need android:clickable="true".
 */
public class ActivityHelper {

    /** screenCode is the caller's own number for the screen (105 for the feather screen); it is not read. */
    public static void setup(Activity activity, int screenCode) {
        // The cast throws ClassCastException if the activity is not a View.OnClickListener.
        wire(activity.findViewById(android.R.id.content), (View.OnClickListener) activity);
    }

    private static void wire(View view, View.OnClickListener listener) {
        // Views without an id are skipped, so the activity's handler can tell every wired view
        // apart by its id.
        if (view.isClickable() && view.getId() != View.NO_ID) {
            view.setOnClickListener(listener);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                wire(group.getChildAt(i), listener);
            }
        }
    }
}
