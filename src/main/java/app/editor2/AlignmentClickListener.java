/*
 * Click handler for the alignment tab of the text editor: it marks that tab as the selected one,
 * then moves the edit field's gravity and the tab's icon on to the next state. The editor's
 * alignmentIndex records which state is current, so the next click knows where to go.
 */
package app.editor2;

import android.view.Gravity;
import android.view.View;

import com.bramerel.overlays.blendertool.PhotoEditor;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class AlignmentClickListener implements View.OnClickListener {
    public final PhotoEditor editor;

    public AlignmentClickListener(PhotoEditor photoEditor) {
        this.editor = photoEditor;
    }

    /**
     * Cycles alignment using alignmentIndex; any value other than 1, 2 or 3 leaves alignment unchanged.
     */
    public void onClick(View view) {
        // Every tab gets the plain text_font background and only the alignment tab gets
        // color_text2, so exactly one tab looks selected. The other tab listeners use the same
        // pattern for their own tab.
        this.editor.imgKeyboard.setBackgroundResource(R.drawable.text_font);
        this.editor.imgFont.setBackgroundResource(R.drawable.text_font);
        this.editor.imgColor.setBackgroundResource(R.drawable.text_font);
        this.editor.imgTexture.setBackgroundResource(R.drawable.text_font);
        this.editor.imgAlignment.setBackgroundResource(R.color.color_text2);
        this.editor.imgTextDone.setBackgroundResource(R.drawable.text_font);
        // Cycle the text gravity: center -> left -> right -> center
        if (this.editor.alignmentIndex == 1) {
            // The index, gravity and icon change together. For example, index 1 becomes 2 with
            // left gravity and the text_font_3 icon, and a click at 3 brings it back to 1.
            this.editor.alignmentIndex = 2;
            this.editor.editText.setGravity(Gravity.LEFT);
            this.editor.imgAlignment.setImageResource(R.drawable.text_font_3);
        } else if (this.editor.alignmentIndex == 2) {
            this.editor.alignmentIndex = 3;
            this.editor.editText.setGravity(Gravity.RIGHT);
            this.editor.imgAlignment.setImageResource(R.drawable.text_font_4);
        } else if (this.editor.alignmentIndex == 3) {
            this.editor.alignmentIndex = 1;
            this.editor.editText.setGravity(Gravity.CENTER);
            this.editor.imgAlignment.setImageResource(R.drawable.text_font_2);
        }
    }
}
