/*
 * Handles taps on the alignment button of the text editor screen. It gives that button the
 * selected background, resets the other five, then advances the activity's alignMode and applies
 * matching gravity to the text field and a matching icon to the button. All state lives on the
 * activity; the listener only keeps a reference to it.
 */
package app.editor;

import android.view.Gravity;
import android.view.View;

import com.bramerel.collage.maker.phototool.TextPhotoEditorActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Alignment tab. alignMode holds the state: 1 means center, 2 left, 3 right.
 */
public class AlignmentCycleClickListener implements View.OnClickListener {
    /**
     * The activity whose buttons, text field and alignMode are read and written directly on every
     * tap.
     */
    public final TextPhotoEditorActivity activity;

    public AlignmentCycleClickListener(TextPhotoEditorActivity textPhotoEditorActivity) {
        this.activity = textPhotoEditorActivity;
    }

    @Override
    public void onClick(View view) {
        // The highlight is applied even when alignMode is outside 1 to 3. In that case
        // gravity and the icon stay unchanged.
        this.activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.activity.fontButton.setBackgroundResource(R.drawable.text_font);
        this.activity.colorButton.setBackgroundResource(R.drawable.text_font);
        this.activity.textureButton.setBackgroundResource(R.drawable.text_font);
        // Only the alignment button gets color_text2; the rest get text_font, which is how the
        // current tab is marked.
        this.activity.alignmentButton.setBackgroundResource(R.color.color_text2);
        this.activity.textDoneButton.setBackgroundResource(R.drawable.text_font);
        // Cycles the text alignment: center -> left -> right -> center.
        if (this.activity.alignMode == 1) {
            // Each branch writes the next mode before returning, so starting from 1, three taps
            // give 2 (LEFT), 3 (RIGHT), then 1 (CENTER).
            this.activity.alignMode = 2;
            this.activity.textEditText.setGravity(Gravity.LEFT);
            this.activity.alignmentButton.setImageResource(R.drawable.text_font_3);
        } else if (this.activity.alignMode == 2) {
            this.activity.alignMode = 3;
            this.activity.textEditText.setGravity(Gravity.RIGHT);
            this.activity.alignmentButton.setImageResource(R.drawable.text_font_4);
        } else if (this.activity.alignMode == 3) {
            this.activity.alignMode = 1;
            this.activity.textEditText.setGravity(Gravity.CENTER);
            this.activity.alignmentButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
