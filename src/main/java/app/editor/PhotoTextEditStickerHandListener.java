/*
 * Both members have empty bodies, so an instance holds nothing from PhotoTextEditActivity and
 * ignores every click.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoTextEditActivity;

/**
 * Keeps no reference to the activity; clicks do nothing.
 */
public class PhotoTextEditStickerHandListener implements View.OnClickListener {
	public PhotoTextEditStickerHandListener(PhotoTextEditActivity activity) {
	}

	@Override
	public void onClick(View v) {
	}
}
