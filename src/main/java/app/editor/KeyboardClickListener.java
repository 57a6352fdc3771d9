/*
 * Handles the keyboard tab: it resets the six tool buttons, highlights the keyboard one and
 * toggles the soft keyboard through InputMethodManager. No grid visibility is changed, so
 * whichever grid was shown stays visible.
 */
package app.editor;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.content.Context;

import com.bramerel.collage.maker.phototool.CollageEditorActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Keyboard tab of CollageEditorActivity's text dialog: highlights keyboardButton and toggles the
 * soft keyboard.
 */
public class KeyboardClickListener implements View.OnClickListener {
    public final CollageEditorActivity editor;

    public KeyboardClickListener(CollageEditorActivity editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
        editor.keyboardButton.setBackgroundResource(R.color.color_text2);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignmentButton.setBackgroundResource(R.drawable.text_font);
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
