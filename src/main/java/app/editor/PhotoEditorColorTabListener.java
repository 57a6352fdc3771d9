/*
 * Handles a tap on the colour tab of PhotoEditorActivity's text panel. The six tab buttons are
 * reset with colorButton highlighted, and the keyboard for textEditText is closed. colorGrid
 * becomes the only visible panel. A fresh ColorAdapter2 over FontListHolder.colors, with the
 * activity as its listener, is stored in editor.colorAdapter and bound to colorGrid.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

import adapter.ColorAdapter2;
import adapter.FontListHolder;

/**
 * Shows colorGrid bound to PRESET_LIST and highlights colorButton. It has the same steps as
 * MainEditorColorTabListener, for PhotoEditorActivity.
 */
public class PhotoEditorColorTabListener implements View.OnClickListener {
    /**
     * The activity supplying the buttons, panels and colorAdapter field; it is set once in the
     * constructor.
     */
    public final PhotoEditorActivity editor;

    public PhotoEditorColorTabListener(PhotoEditorActivity editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
        // Resets all six buttons, so only colorButton keeps the color_text2 background.
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.color.color_text2);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        PhotoEditorActivity.hideKeyboard(editor, editor.textEditText);
        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.VISIBLE);
        editor.freeColorGrid.setVisibility(View.GONE);
        // textColorLayout is hidden on this tab. Every tab listener writes all four panels, so the
        // outcome does not depend on the tab shown before.
        editor.textColorLayout.setVisibility(View.GONE);
        // A new adapter replaces the previous one on every click.
        editor.colorAdapter = new ColorAdapter2(this.editor, R.layout.k7531_23, FontListHolder.colors, editor);
        editor.colorGrid.setAdapter(editor.colorAdapter);
    }
}
