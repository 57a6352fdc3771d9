/*
 * Seek bar listener that changes the opacity of the text field's background while keeping its
 * color.
 */
package app.editor;

import android.graphics.Color;
import android.widget.SeekBar;

import com.bramerel.collage.maker.phototool.TextPhotoEditorActivity;

public class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TextPhotoEditorActivity editor;

    public OpacitySeekBarListener(TextPhotoEditorActivity editor) { this.editor = editor; }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextPhotoEditorActivity textPhotoEditorActivity = editor;
        // Progress becomes the alpha (0 fully transparent, 255 opaque). Red, green and blue are
        // read from backgroundColor each time, so progress 128 over red gives a half-transparent
        // red.
        textPhotoEditorActivity.textEditText.setBackgroundColor(Color.argb(progress, Color.red(textPhotoEditorActivity.backgroundColor), Color.green(editor.backgroundColor), Color.blue(editor.backgroundColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
