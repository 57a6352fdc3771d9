package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.MainEditorActivity;

/**
 * Keeps no reference to the activity; clicks do nothing.
 */
public class IdleFourClickListener3 implements View.OnClickListener {
	public IdleFourClickListener3(MainEditorActivity activity) {
	}

	@Override
	public void onClick(View v) {
	}
}
