/*
 * Click handler for the alignment button. It highlights that button and resets the other tool
 * buttons. It then applies the gravity that alignMode points to, swaps the button icon and
 * advances alignMode to the next step.
 */
package app.editor;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bramerel.collage.maker.phototool.PhotoTextEditActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class TextAlignCycleListener implements View.OnClickListener {
    public final PhotoTextEditActivity editor;

    public TextAlignCycleListener(PhotoTextEditActivity editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        // Only the align button gets color_text2, which marks it as the active tool.
        editor.alignButton.setBackgroundResource(R.color.color_text2);
        editor.doneButton.setBackgroundResource(R.drawable.text_font);
        // cycles left -> right -> center alignment
        if (editor.alignMode == 1) {
            // alignMode holds the next step, 1, 2 or 3. Any other value leaves both alignment
            // and icon unchanged on every click.
            editor.alignMode = 2;
            // Starting from alignMode 1, three clicks give LEFT, RIGHT and then CENTER and return
            // alignMode to 1, so the fourth click gives LEFT again.
            editor.textEditText.setGravity(Gravity.LEFT);
            editor.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (editor.alignMode == 2) {
            editor.alignMode = 3;
            editor.textEditText.setGravity(Gravity.RIGHT);
            editor.alignButton.setImageResource(R.drawable.text_font_4);
        } else if (editor.alignMode == 3) {
            // Resetting to 1 here is what closes the cycle.
            editor.alignMode = 1;
            editor.textEditText.setGravity(Gravity.CENTER);
            editor.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
