package app.editor2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.bramerel.overlays.blendertool.PhotoEditor;

/**
 * Closes the dialog and unlocks the stickers that a save locked; unlike DismissAndFinishListener,
 * it leaves the editor running.
 */
public class DismissOnClickListener implements View.OnClickListener {

    public final PhotoEditor editor;
    public final Dialog dialog;

    public DismissOnClickListener(PhotoEditor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        editor.stickerView.setLocked(false);
    }

}
