/*
 * An OnClickListener with no fields and no click logic. The PhotoTextEditActivity argument is
 * dropped, so every instance behaves the same.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoTextEditActivity;

/**
 * Keeps no reference to the activity; clicks do nothing.
 */
public class PhotoTextEditStickerSnapListener implements View.OnClickListener {
	public PhotoTextEditStickerSnapListener(PhotoTextEditActivity activity) {
	}

	@Override
	public void onClick(View v) {
	}
}
