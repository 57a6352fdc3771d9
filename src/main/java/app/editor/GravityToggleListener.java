/*
 * Click handler for the align button: it highlights that button, resets the other five tool
 * buttons to the plain background, and steps the text gravity through left, right and center in
 * turn, with alignMode holding the step.
 */
package app.editor;

import android.view.Gravity;
import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class GravityToggleListener implements View.OnClickListener {
    public final PhotoEditorActivity editor;

    public GravityToggleListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Only alignButton gets the color_text2 background, marking it as the active tool; the
        // rest share text_font.
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.color.color_text2);
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);

        // Cycles 1 → 2 (left) → 3 (right) → 1 (center) and swaps the button icon to match. Any
        // other alignMode value leaves text and icon unchanged, so the mode must start at 1, 2
        // or 3.
        if (editor.alignMode == 1) {
            editor.alignMode = 2;
            editor.textEditText.setGravity(Gravity.LEFT);
            editor.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (editor.alignMode == 2) {
            editor.alignMode = 3;
            editor.textEditText.setGravity(Gravity.RIGHT);
            editor.alignButton.setImageResource(R.drawable.text_font_4);
        } else if (editor.alignMode == 3) {
            editor.alignMode = 1;
            editor.textEditText.setGravity(Gravity.CENTER);
            editor.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
