/*
 * Handles the colour tab of MainEditorActivity's text panel. It resets the six tool buttons,
 * highlights colorButton and hides the keyboard. It then shows only colorGrid and binds a new
 * ColorAdapter2 over FontListHolder.colors. Because the editor is the SelectionCallback, a tapped
 * swatch reaches its onTextColorSelected as a parsed colour int.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.MainEditorActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

import adapter.ColorAdapter2;
import adapter.FontListHolder;

/**
 * Switches the text panel to the preset grid. It highlights colorButton and shows only colorGrid,
 * backed by PRESET_LIST.
 */
public class MainEditorColorTabListener implements View.OnClickListener {
    public final MainEditorActivity editor;

    public MainEditorColorTabListener(MainEditorActivity editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
        // Every tab handler resets all six buttons, so only one of them keeps the color_text2
        // background.
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.color.color_text2);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        // The keyboard is hidden before the picker grid is shown.
        MainEditorActivity.hideKeyboard(editor, editor.textEditor);
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.VISIBLE);
        editor.freeColorGrid.setVisibility(View.GONE);
        // textColorLayout is hidden here as well, so only the colour grid stays visible.
        editor.textColorLayout.setVisibility(View.GONE);
        // A new adapter replaces the previous one on every click.
        editor.colorAdapter = new ColorAdapter2(this.editor, R.layout.k7531_23, FontListHolder.colors, editor);
        editor.colorGrid.setAdapter(editor.colorAdapter);
    }
}
