/*
 * Closes the given dialog when the attached view is tapped, and leaves the activity running.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;

public class DialogDismissClickListener implements View.OnClickListener {
	public final Dialog dialog;

	public DialogDismissClickListener(PhotoEditorActivity2 photoEditorActivity2, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	@SuppressLint("DefaultLocale")
	public void onClick(View v) {
		// Only the dialog goes away, unlike the exit listeners, which also finish their activity.
		this.dialog.dismiss();
	}
}
