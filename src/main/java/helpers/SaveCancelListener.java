package helpers;

import android.app.Dialog;
import android.view.View;

import com.bramerel.overlays.blendertool.PhotoEditor;

/**
 * "Cancel" of PhotoEditor's save dialog: closes it, as the other editors' save dialogs do.
 */
public class SaveCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public SaveCancelListener(PhotoEditor editor, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
