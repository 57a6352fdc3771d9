package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;

/**
 * Keeps no reference to the activity; clicks do nothing.
 */
public class IdleSixClickListener1 implements View.OnClickListener {
	public IdleSixClickListener1(PhotoEditorActivity2 activity) {
	}

	@Override
	public void onClick(View v) {
	}
}
