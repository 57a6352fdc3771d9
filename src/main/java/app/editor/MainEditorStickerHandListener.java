/*
 * Serves as a View.OnClickListener for MainEditorActivity; clicking it changes no view and no
 * adapter state at all.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.MainEditorActivity;

/**
 * Keeps no reference to the activity; clicks do nothing.
 */
public class MainEditorStickerHandListener implements View.OnClickListener {
	public MainEditorStickerHandListener(MainEditorActivity activity) {
	}

	@Override
	public void onClick(View v) {
	}
}
