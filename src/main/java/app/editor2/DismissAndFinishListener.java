/*
 * Click handler that closes the given dialog and then finishes the editor. Both are fixed at
 * construction, and the dismiss runs first, so the dialog is closed before the editor ends.
 */
package app.editor2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.bramerel.overlays.blendertool.PhotoEditor;

public class DismissAndFinishListener implements View.OnClickListener {

    public final PhotoEditor editor;
    public final Dialog dialog;

    public DismissAndFinishListener(PhotoEditor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        editor.finish();
    }
}
