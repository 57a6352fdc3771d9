/*
 * Closes the dialog handed to the constructor when the bound view is tapped.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.bramerel.collage.maker.phototool.CollageEditorActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(CollageEditorActivity activity, Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @SuppressLint(value={"DefaultLocale"})
    public void onClick(View view) {
        // Unlike the finishing listeners, this leaves the host activity running.
        this.dialog.dismiss();
    }
}
