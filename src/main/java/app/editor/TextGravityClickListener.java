/*
 * On each tap of the align button, moves PhotoEditorActivity2's text field to the next alignment,
 * keeping the activity's alignMode value, the text gravity and the button image in step.
 */
package app.editor;

import android.view.Gravity;
import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class TextGravityClickListener implements View.OnClickListener {
    public final PhotoEditorActivity2 editor;

    public TextGravityClickListener(PhotoEditorActivity2 editor) {
        super();
        this.editor = editor;
    }

    public void onClick(View view) {
        // The align button gets the highlight color and every other toolbar button gets the plain
        // background.
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
        this.editor.alignButton.setBackgroundResource(R.color.color_text2);
        this.editor.doneButton.setBackgroundResource(R.drawable.text_font);
        // Cycle the alignment: center -> left -> right -> center
        if(this.editor.alignMode == 1) {
            // alignMode 1 is the centered state, so a tap from there stores 2, sets left gravity
            // and swaps the button image. A value outside 1 to 3 matches no branch, and then only
            // the highlight changes.
            this.editor.alignMode = 2;
            this.editor.textEditor.setGravity(Gravity.LEFT);
            this.editor.alignButton.setImageResource(R.drawable.text_font_3);
        }
        else if(this.editor.alignMode == 2) {
            this.editor.alignMode = 3;
            this.editor.textEditor.setGravity(Gravity.RIGHT);
            this.editor.alignButton.setImageResource(R.drawable.text_font_4);
        }
        else if(this.editor.alignMode == 3) {
            this.editor.alignMode = 1;
            this.editor.textEditor.setGravity(Gravity.CENTER);
            this.editor.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
