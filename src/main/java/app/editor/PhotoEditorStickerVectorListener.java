/*
 * Has an empty onClick and no fields. Instances hold nothing from PhotoEditorActivity, and taps
 * leave the editor's state unchanged.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity;

/**
 * Keeps no reference to the activity; clicks do nothing.
 */
public class PhotoEditorStickerVectorListener implements View.OnClickListener {
	public PhotoEditorStickerVectorListener(PhotoEditorActivity activity) {
	}

	@Override
	public void onClick(View v) {
	}
}
