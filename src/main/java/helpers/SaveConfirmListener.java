/*
 * Closes the save dialog, shows a progress dialog that can't be cancelled, and starts
 * PhotoEditor's SaveImageTask on the shared cropBitmap.
 */
package helpers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import com.bramerel.overlays.blendertool.PhotoEditor;

import app.catalog.CollageApplication;

/**
 * "Save" of PhotoEditor's save dialog: saves the picture that Done drew into
 * CollageApplication.cropBitmap, behind a progress dialog.
 */
public class SaveConfirmListener implements View.OnClickListener {
    public final PhotoEditor editor;
    public final Dialog dialog;

    public SaveConfirmListener(PhotoEditor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The progress dialog is stored on the editor, not here, so it stays reachable from the
        // editor after this listener returns.
        editor.progressDialog = new ProgressDialog(editor, AlertDialog.THEME_HOLO_DARK);
        editor.progressDialog.setTitle("Please Wait");
        editor.progressDialog.setMessage("Saving Photo...");
        editor.progressDialog.setIndeterminate(false);
        // Not cancelable, so a back press can't close it while the picture is being saved.
        editor.progressDialog.setCancelable(false);
        editor.progressDialog.show();
        // SaveImageTask is an inner class of PhotoEditor, hence editor.new. cropBitmap is read at
        // click time, so it must already hold the finished picture.
        editor.new SaveImageTask(editor, CollageApplication.cropBitmap).execute();
    }
}
