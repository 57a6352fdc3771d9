/*
 * Handles the font tab. It resets the six tool buttons, highlights the font one and hides the
 * keyboard. It then leaves only fontGrid visible and binds a new FontAdapter over
 * editor.fontFiles, with the editor as the callback. Every click builds a new adapter, so each
 * cell's Typeface is created again from its asset.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.CollageEditorActivity;

import adapter.FontAdapter;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Font tab of CollageEditorActivity's text dialog: highlights fontButton and shows fontGrid over
 * fontFiles.
 */
public class FontClickListener implements View.OnClickListener {
    public final CollageEditorActivity editor;

    public FontClickListener(CollageEditorActivity editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.color.color_text2);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignmentButton.setBackgroundResource(R.drawable.text_font);
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        CollageEditorActivity.hideKeyboard(editor, editor.textEditor);
        editor.fontGrid.setVisibility(View.VISIBLE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.freeColorGrid.setVisibility(View.GONE);
        editor.textColorLayout.setVisibility(View.GONE);
        // fontFiles must hold font asset paths, because FontAdapter loads each one with
        // Typeface.createFromAsset.
        editor.fontAdapter = new FontAdapter(editor, R.layout.k7531_20, editor.fontFiles, editor);
        editor.fontGrid.setAdapter(editor.fontAdapter);
    }
}
