/*
 * Alignment button of MainEditorActivity's text dialog. Each click highlights alignButton among
 * the six tab buttons. It then advances alignMode one step and sets textEditor's gravity and the
 * button's icon to match.
 */
package app.editor;

import android.view.Gravity;
import android.view.View;

import com.bramerel.collage.maker.phototool.MainEditorActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Alignment tab of MainEditorActivity's text dialog: alignMode cycles 1 (centre), 2 (left),
 * 3 (right), and the button's icon follows.
 */
public class TextAlignListener implements View.OnClickListener {
    public final MainEditorActivity editor;

    public TextAlignListener(MainEditorActivity editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.color.color_text2);
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        // Any alignMode other than 1 or 2, such as 0, falls to the else branch and restarts the
        // cycle at centre. For example, 1 becomes 2 with LEFT and text_font_3. Three more clicks
        // give 3 with RIGHT and text_font_4, then 1 with CENTER, then 2 again.
        if (editor.alignMode == 1) {
            editor.alignMode = 2;
            editor.textEditor.setGravity(Gravity.LEFT);
            editor.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (editor.alignMode == 2) {
            editor.alignMode = 3;
            editor.textEditor.setGravity(Gravity.RIGHT);
            editor.alignButton.setImageResource(R.drawable.text_font_4);
        } else {
            editor.alignMode = 1;
            editor.textEditor.setGravity(Gravity.CENTER);
            editor.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
