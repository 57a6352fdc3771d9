/*
 * Fills a View.OnClickListener slot for MainEditorActivity; a click leaves every view and the
 * sticker adapter unchanged.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.MainEditorActivity;

/**
 * Keeps no reference to the activity; clicks do nothing.
 */
public class MainEditorStickerComicListener implements View.OnClickListener {
	public MainEditorStickerComicListener(MainEditorActivity activity) {
	}

	@Override
	public void onClick(View v) {
	}
}
