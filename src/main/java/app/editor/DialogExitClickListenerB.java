/*
 * Does the same dismiss-then-finish step as the photo editor exit listener, but for the collage
 * editor activity.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.bramerel.collage.maker.phototool.CollageEditorActivity;

public class DialogExitClickListenerB implements View.OnClickListener {
	public final CollageEditorActivity activity;
	public final Dialog dialog;

	public DialogExitClickListenerB(CollageEditorActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	@SuppressLint("DefaultLocale")
	public void onClick(View v) {
		// Closing the dialog first means its window is gone before the activity finishes.
		this.dialog.dismiss();
		this.activity.finish();
	}
}
