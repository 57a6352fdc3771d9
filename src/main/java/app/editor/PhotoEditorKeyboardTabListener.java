/*
 * Handles a tap on the keyboard tab of PhotoEditorActivity's text panel. Unlike the font and
 * colour tabs, it leaves all four panel views as they are and rebuilds no adapter. It only sets
 * the six tab buttons with keyboardButton highlighted and asks the system InputMethodManager to
 * toggle the soft keyboard.
 */
package app.editor;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.content.Context;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Marks keyboardButton as active, then toggles the soft keyboard.
 */
public class PhotoEditorKeyboardTabListener implements View.OnClickListener {
    /**
     * The activity supplying the six buttons and the system service lookup; it is set once at
     * construction.
     */
    public final PhotoEditorActivity editor;

    public PhotoEditorKeyboardTabListener(PhotoEditorActivity editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
       // The call after these lines toggles rather than only hides, so a second click shows the
       // keyboard again. Flags 2 and 1 are SHOW_FORCED and HIDE_IMPLICIT_ONLY.
       editor.keyboardButton.setBackgroundResource(R.color.color_text2);
       editor.fontButton.setBackgroundResource(R.drawable.text_font);
       editor.colorButton.setBackgroundResource(R.drawable.text_font);
       editor.textureButton.setBackgroundResource(R.drawable.text_font);
       editor.alignButton.setBackgroundResource(R.drawable.text_font);
       editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
       ((InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
