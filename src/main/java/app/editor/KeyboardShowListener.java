/*
 * Click handler for the keyboard tool: highlights the keyboard button, resets the other five tool
 * buttons and toggles the soft keyboard.
 */
package app.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class KeyboardShowListener implements View.OnClickListener {
    public final PhotoEditorActivity2 editor;

    public KeyboardShowListener(PhotoEditorActivity2 editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Only this button gets color_text2; the same reset pattern appears in
        // GravityToggleListener and TextSaveClickListener.
        editor.keyboardButton.setBackgroundResource(R.color.color_text2);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.doneButton.setBackgroundResource(R.drawable.text_font);

        ((InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE)).
                toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
