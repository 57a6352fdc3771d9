/*
 * Switches CollageEditorActivity's text dialog to its colour tab. One click highlights
 * colorButton, hides the keyboard, shows colorGrid alone and binds it to a new ColorAdapter2 over
 * FontListHolder.colors. The steps match PhotoTextEditActivity's colour tab, using this activity's
 * alignmentButton, textDoneButton and textEditor fields.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.CollageEditorActivity;

import adapter.ColorAdapter2;
import adapter.FontListHolder;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Colour tab of CollageEditorActivity's text dialog: highlights colorButton and shows colorGrid
 * with the text colours.
 */
public class TextColorClickListener implements View.OnClickListener {
    public final CollageEditorActivity editor;

    public TextColorClickListener(CollageEditorActivity editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.color.color_text2);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignmentButton.setBackgroundResource(R.drawable.text_font);
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        // The keyboard is hidden before the grid appears, so it does not cover it.
        CollageEditorActivity.hideKeyboard(editor, editor.textEditor);
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.VISIBLE);
        editor.freeColorGrid.setVisibility(View.GONE);
        editor.textColorLayout.setVisibility(View.GONE);
        // The adapter is rebuilt on each click, and colorAdapter and colorGrid end up holding the
        // same new adapter.
        editor.colorAdapter = new ColorAdapter2(editor, R.layout.k7531_23, FontListHolder.colors, editor);
        editor.colorGrid.setAdapter(editor.colorAdapter);
    }
}
