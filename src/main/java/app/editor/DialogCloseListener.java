/*
 * Click listener whose only effect is to dismiss the dialog given at construction; the activity
 * stays open and nothing else changes.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.bramerel.collage.maker.phototool.TextPhotoEditorActivity;

public class DialogCloseListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCloseListener(TextPhotoEditorActivity activity, Dialog dialog) {

        this.dialog = dialog;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
