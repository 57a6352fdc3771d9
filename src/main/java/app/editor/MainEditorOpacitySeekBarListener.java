/*
 * Drives the opacity of MainEditorActivity's text background from a seek bar. Each progress change
 * builds a colour from the red, green and blue of editor.textcolor, uses the progress as its
 * alpha, and paints textEditor's background with it. The start and stop of a touch need no
 * handling.
 */
package app.editor;

import android.graphics.Color;
import android.widget.SeekBar;

import com.bramerel.collage.maker.phototool.MainEditorActivity;

/**
 * The seek bar sets the alpha of the text background, keeping its RGB.
 */
public class MainEditorOpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainEditorActivity editor;

    public MainEditorOpacitySeekBarListener(MainEditorActivity editor) {
        super();
        this.editor = editor;
    }

    /**
     * Progress becomes the alpha and the colour's own alpha is dropped. For example, 128 with
     * 0xFFFF0000 gives 0x80FF0000. Progress must stay within 0..255.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // textcolor is read again on every change, so a colour picked elsewhere takes effect the
        // next time the bar moves.
        this.editor.textEditor.setBackgroundColor(Color.argb(progress, Color.red(this.editor.textcolor), Color.green(this.editor.textcolor), Color.blue(this.editor.textcolor)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
