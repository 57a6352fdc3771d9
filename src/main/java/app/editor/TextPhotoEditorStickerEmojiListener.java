/*
 * A click handler with no state: building it has no side effect and onClick returns at once, so
 * setting it on a view only makes that view clickable.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.TextPhotoEditorActivity;

/**
 * Keeps no reference to the activity; clicks do nothing.
 */
public class TextPhotoEditorStickerEmojiListener implements View.OnClickListener {
	public TextPhotoEditorStickerEmojiListener(TextPhotoEditorActivity activity) {
	}

	@Override
	public void onClick(View v) {
	}
}
