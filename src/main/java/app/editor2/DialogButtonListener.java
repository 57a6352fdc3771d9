/*
 * Dialog button handler whose onClick does nothing with the dialog or the pressed button.
 */
package app.editor2;

import android.content.DialogInterface;

public class DialogButtonListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
