package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.TextPhotoEditorActivity;

/**
 * Keeps no reference to the activity; clicks do nothing.
 */
public class IdleOneClickListener implements View.OnClickListener {
	public IdleOneClickListener(TextPhotoEditorActivity activity) {
	}

	@Override
	public void onClick(View v) {
	}
}
