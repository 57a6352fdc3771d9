/*
 * Reuses ColorAdapter2's swatch binding and Integer tag unchanged and overrides only the click,
 * which sends the colour to the text background instead of the text colour.
 */
package adapter;

import android.content.Context;
import android.view.View;

import app.editor.SelectionCallback;

/**
 * The text background grid: as ColorAdapter2, but a tap hands the colour to
 * onTextBackgroundSelected, which sets the text background.
 */
public class FreeColorAdapter extends ColorAdapter2 {

    public FreeColorAdapter(Context context, int itemLayout, String[] colors, SelectionCallback callback) {
        super(context, itemLayout, colors, callback);
    }

    @Override
    public void onClick(View view) {
        callback.onTextBackgroundSelected((Integer) view.getTag());
    }
}
