package app.editor2;

import android.graphics.Color;
import android.widget.SeekBar;

import com.bramerel.overlays.blendertool.PhotoEditor;

public class TextOpacityListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditor editor;

    public TextOpacityListener(PhotoEditor editor) {
        this.editor = editor;
    }

    /**
     * Progress is used directly as the background alpha, so the bar's range should stay within
     * 0–255; the colour channels come from textBackgroundColor.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.editor.editText.setBackgroundColor(Color.argb(progress, Color.red(this.editor.textBackgroundColor), Color.green(this.editor.textBackgroundColor), Color.blue(this.editor.textBackgroundColor)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
