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
     * 0–255; the colour channels come from textColor.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.editor.editText.setBackgroundColor(Color.argb(progress, Color.red(this.editor.textColor), Color.green(this.editor.textColor), Color.blue(this.editor.textColor)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
