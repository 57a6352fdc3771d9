/*
 * A click listener with no effect: it neither stores the activity nor reacts to a click, so its
 * button does nothing.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.CollageEditorActivity;

/**
 * Keeps no reference to the activity; clicks do nothing.
 */
public class CollageEditorStickerVectorListener implements View.OnClickListener {
	public CollageEditorStickerVectorListener(CollageEditorActivity activity) {
	}

	@Override
	public void onClick(View v) {
	}
}
