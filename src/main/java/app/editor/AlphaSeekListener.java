/*
 * Tints the edit text's background with the current text color at the alpha set by the seek bar;
 * only progress changes act, and the touch start and stop callbacks do nothing.
 */
package app.editor;

import android.graphics.Color;
import android.widget.SeekBar;

import com.bramerel.collage.maker.phototool.PhotoTextEditActivity;

public class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoTextEditActivity editor;

    public AlphaSeekListener(PhotoTextEditActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress becomes the alpha channel, so the bar's range should be 0–255; progress 128
        // with red text gives a half-transparent red background.
        editor.textEditText.setBackgroundColor(
                Color.argb(progress, Color.red(editor.textColor), Color.green(editor.textColor), Color.blue(editor.textColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
