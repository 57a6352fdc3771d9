package app.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.bramerel.collage.maker.phototool.CollageEditorActivity;

public class DialogExitClickListenerB implements View.OnClickListener {
	public final CollageEditorActivity activity;
	public final Dialog dialog;

	public DialogExitClickListenerB(CollageEditorActivity collageEditorActivity1, Dialog dialog1) {
		this.activity = collageEditorActivity1;
		this.dialog = dialog1;
	}

	@Override
	@SuppressLint("DefaultLocale")
	public void onClick(View v) {
		// The dialog is dismissed before finish so its window does not outlive the closing
		// activity.
		this.dialog.dismiss();
		this.activity.finish();
	}
}
