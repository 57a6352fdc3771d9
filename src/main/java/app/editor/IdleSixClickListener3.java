package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;

/**
 * Keeps no reference to the activity; clicks do nothing.
 */
public class IdleSixClickListener3 implements View.OnClickListener {
	public IdleSixClickListener3(PhotoEditorActivity2 activity) {
	}

	@Override
	public void onClick(View v) {
	}
}
