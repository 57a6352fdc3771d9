/*
 * Fills a View.OnClickListener slot for MainEditorActivity; a click leaves every view and the
 * sticker adapter as they are.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.MainEditorActivity;

/**
 * Keeps no reference to the activity; clicks do nothing.
 */
public class MainEditorStickerEmoticonListener implements View.OnClickListener {
	public MainEditorStickerEmoticonListener(MainEditorActivity activity) {
	}

	@Override
	public void onClick(View v) {
	}
}
