/*
 * Switches PhotoTextEditActivity's text dialog to its colour tab. A click highlights the colour
 * button and hides the soft keyboard. It then leaves colorGrid as the only visible picker and
 * binds it to a newly built ColorAdapter2 over FontListHolder.colors. Every step reads activity
 * fields without a check, so those views must exist before the button can be tapped.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoTextEditActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

import adapter.ColorAdapter2;
import adapter.FontListHolder;

/**
 * Shows colorGrid bound to PRESET_LIST and highlights colorButton, for PhotoTextEditActivity.
 */
public class PhotoTextEditColorTabListener implements View.OnClickListener {
    public final PhotoTextEditActivity editor;

    public PhotoTextEditColorTabListener(PhotoTextEditActivity editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
        // Resets all six buttons, including doneButton, so only colorButton keeps the color_text2
        // background.
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.color.color_text2);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.doneButton.setBackgroundResource(R.drawable.text_font);
        // The keyboard is hidden before the picker grid is shown.
        PhotoTextEditActivity.hideKeyboard(editor, editor.textEditText);
        // fontGrid, freeColorGrid and textColorLayout go GONE, so only the plain colour grid takes
        // space. The texture tab shows textColorLayout instead.
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.VISIBLE);
        editor.freeColorGrid.setVisibility(View.GONE);
        editor.textColorLayout.setVisibility(View.GONE);
        // A new adapter replaces the previous one on every click.
        editor.colorAdapter = new ColorAdapter2(this.editor, R.layout.k7531_23, FontListHolder.colors, editor);
        // The editor's colorAdapter field and the grid end up pointing at the same new adapter.
        editor.colorGrid.setAdapter(editor.colorAdapter);
    }
}
