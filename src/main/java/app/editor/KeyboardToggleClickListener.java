/*
 * Handles taps on the keyboard button of the text editor screen. It gives that button the selected
 * background, resets the other five tab buttons, and then asks the system input method manager to
 * toggle the soft keyboard. All six buttons must already be set on the activity before the first
 * tap, because each one is dereferenced here.
 */
package app.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bramerel.collage.maker.phototool.TextPhotoEditorActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class KeyboardToggleClickListener implements View.OnClickListener {
    /**
     * The activity holding the six tab buttons; its getSystemService call also supplies the input
     * method manager.
     */
    public final TextPhotoEditorActivity activity;

    public KeyboardToggleClickListener(TextPhotoEditorActivity textPhotoEditorActivity) {
        this.activity = textPhotoEditorActivity;
    }

    @Override
    public void onClick(View view) {
        // After the highlight, the keyboard is toggled: a tap shows it when hidden and hides it
        // when shown.
        this.activity.keyboardButton.setBackgroundResource(R.color.color_text2);
        this.activity.fontButton.setBackgroundResource(R.drawable.text_font);
        this.activity.colorButton.setBackgroundResource(R.drawable.text_font);
        this.activity.textureButton.setBackgroundResource(R.drawable.text_font);
        this.activity.alignmentButton.setBackgroundResource(R.drawable.text_font);
        // Resetting the done button as well leaves the keyboard button as the only highlighted
        // tab.
        this.activity.textDoneButton.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
