/*
 * Repaints the text editor's background whenever the seek bar's progress changes, using the
 * progress as alpha and the RGB of the activity's textBackgroundColor. Only progress changes
 * matter; the start and stop of tracking are ignored.
 */
package app.editor;

import android.graphics.Color;
import android.widget.SeekBar;

import com.bramerel.collage.maker.phototool.CollageEditorActivity;

/**
 * The seek bar sets the alpha of the text background, keeping its RGB.
 */
public class CollageEditorOpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CollageEditorActivity editor;

    public CollageEditorOpacitySeekBarListener(CollageEditorActivity editor) {
        super();
        this.editor = editor;
    }

    /**
     * Progress becomes the alpha and the colour's own alpha is dropped. For example, 128 with
     * 0xFFFF0000 gives 0x80FF0000. Progress must stay within 0..255.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // textBackgroundColor is read on every change and never written here, so a new background
        // colour takes effect at the next progress change.
        this.editor.textEditor.setBackgroundColor(Color.argb(progress, Color.red(this.editor.textBackgroundColor), Color.green(this.editor.textBackgroundColor), Color.blue(this.editor.textBackgroundColor)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
