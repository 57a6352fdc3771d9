/*
 * On a click, turns the text panel of MainEditorActivity to its background colour page: every tab
 * background is set with only textureButton highlighted, the keyboard of textEditor is hidden, the
 * font and colour grids give way to the free colour grid, and a fresh FreeColorAdapter is bound.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.MainEditorActivity;

import adapter.FontListHolder;
import adapter.FreeColorAdapter;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Background tab of MainEditorActivity's text dialog: highlights textureButton and shows the
 * background colour grid with the opacity bar.
 */
public class TextTextureListener implements View.OnClickListener {
    public final MainEditorActivity editor;

    public TextTextureListener(MainEditorActivity editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
        // All six tab backgrounds are set, so the result does not depend on which tab was chosen
        // before.
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.color.color_text2);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        MainEditorActivity.hideKeyboard(editor, editor.textEditor);
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.freeColorGrid.setVisibility(View.VISIBLE);
        editor.textColorLayout.setVisibility(View.VISIBLE);
        // Each click builds a new adapter over the shared FontListHolder.colors list and hands it
        // to freeColorGrid, replacing the earlier one.
        editor.freeColorAdapter = new FreeColorAdapter(editor, R.layout.k7531_23, FontListHolder.colors, editor);
        editor.freeColorGrid.setAdapter(editor.freeColorAdapter);
    }
}
