/*
 * Click handler for the keyboard tab of the text editor. It highlights that tab and resets the
 * other five, then toggles the soft keyboard through InputMethodManager: it is forced open when
 * hidden, and a second click can close it again.
 */
package app.editor2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bramerel.overlays.blendertool.PhotoEditor;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class KeyboardClickListener implements View.OnClickListener {
    public final PhotoEditor editor;

    public KeyboardClickListener(PhotoEditor photoEditor) {
        this.editor = photoEditor;
    }

    public void onClick(View view) {
        this.editor.imgKeyboard.setBackgroundResource(R.color.color_text2);
        this.editor.imgFont.setBackgroundResource(R.drawable.text_font);
        this.editor.imgColor.setBackgroundResource(R.drawable.text_font);
        this.editor.imgTexture.setBackgroundResource(R.drawable.text_font);
        this.editor.imgAlignment.setBackgroundResource(R.drawable.text_font);
        this.editor.imgTextDone.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) this.editor.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
