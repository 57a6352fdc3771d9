/*
 * Fills a View.OnClickListener slot for PhotoEditorActivity2; a click changes neither the views
 * nor the sticker adapter's items or mode.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;

/**
 * Keeps no reference to the activity; clicks do nothing.
 */
public class PhotoEditor2StickerVectorListener implements View.OnClickListener {
	public PhotoEditor2StickerVectorListener(PhotoEditorActivity2 activity) {
	}

	@Override
	public void onClick(View v) {
	}
}
