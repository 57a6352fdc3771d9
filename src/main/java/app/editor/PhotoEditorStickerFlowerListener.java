/*
 * The constructor discards its PhotoEditorActivity argument and onClick is empty, so a tap on the
 * attached view has no effect.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity;

/**
 * Keeps no reference to the activity; clicks do nothing.
 */
public class PhotoEditorStickerFlowerListener implements View.OnClickListener {
	public PhotoEditorStickerFlowerListener(PhotoEditorActivity activity) {
	}

	@Override
	public void onClick(View v) {
	}
}
