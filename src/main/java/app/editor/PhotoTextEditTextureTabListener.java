/*
 * Switches PhotoTextEditActivity's text dialog to the texture tab. Unlike the font and colour
 * tabs, it leaves two areas visible, freeColorGrid and textColorLayout. It binds freeColorGrid to
 * a new FreeColorAdapter over the same FontListHolder.colors and k7531_23 layout that the colour
 * tab gives ColorAdapter2.
 */
package app.editor;

import android.view.View;

import adapter.FontListHolder;
import adapter.FreeColorAdapter;
import com.bramerel.collage.maker.phototool.PhotoTextEditActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Highlights textureButton, hides the keyboard, font grid and color grid, and shows
 * freeColorGrid with a new FreeColorAdapter.
 */
public class PhotoTextEditTextureTabListener implements View.OnClickListener {
    public final PhotoTextEditActivity editor;

    @Override
    public void onClick(View v) {
        // All six tab buttons are reset to text_font, and only textureButton takes the color_text2
        // highlight.
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.color.color_text2);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.doneButton.setBackgroundResource(R.drawable.text_font);

        // The keyboard is hidden first so it does not cover the grid made visible below.
        PhotoTextEditActivity.hideKeyboard(editor, editor.textEditText);

        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.freeColorGrid.setVisibility(View.VISIBLE);
        // Unlike the font and color tabs, this tab shows textColorLayout.
        editor.textColorLayout.setVisibility(View.VISIBLE);
        // A new adapter is built on each tap over the shared color items, with the editor as its
        // listener.
        editor.freeColorAdapter = new FreeColorAdapter(editor, R.layout.k7531_23, FontListHolder.colors, editor);
        // freeColorAdapter and the grid share the new adapter, which replaces the previous one.
        editor.freeColorGrid.setAdapter(editor.freeColorAdapter);
    }

    public PhotoTextEditTextureTabListener(PhotoTextEditActivity editor) {
        this.editor = editor;
    }
}
