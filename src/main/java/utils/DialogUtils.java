/*
 * Sets up a dialog's window and content in one call and returns one view from the inflated layout.
 * The no-title feature is requested before setContentView because Android rejects window features
 * once content has been set.
 */
package utils;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * Gives a dialog its content layout, with no title and the given window background colour (0 is
 * transparent), and returns the view with the given id.
 */
public class DialogUtils {

    public static View setupDialog(int backgroundColor, Window window, Dialog dialog, int layoutId, int viewId) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        dialog.setContentView(layoutId);
        return dialog.findViewById(viewId);
    }
}
