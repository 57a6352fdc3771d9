/*
 * Handles a tap on the font tab of PhotoEditorActivity's text panel. The six tab buttons are reset
 * with fontButton highlighted, and the keyboard for textEditText is closed. fontGrid becomes the
 * only visible panel, and a fresh FontAdapter over editor.PATH is stored in editor.fontAdapter and
 * bound to fontGrid.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

import adapter.FontAdapter;

/**
 * Shows fontGrid with a FontAdapter over fontPaths and highlights fontButton, for
 * PhotoEditorActivity.
 */
public class PhotoEditorFontTabListener implements View.OnClickListener {
    /**
     * The activity supplying the buttons, panels and PATH; it is set once in the constructor.
     */
    public final PhotoEditorActivity editor;

    public PhotoEditorFontTabListener(PhotoEditorActivity editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
        // Resets all six buttons, so only fontButton keeps the color_text2 background.
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.color.color_text2);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        PhotoEditorActivity.hideKeyboard(editor, editor.textEditText);
        editor.fontGrid.setVisibility(View.VISIBLE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.freeColorGrid.setVisibility(View.GONE);
        editor.textColorLayout.setVisibility(View.GONE);
        // A new adapter replaces the previous one on every click.
        editor.fontAdapter = new FontAdapter(this.editor, R.layout.k7531_20, editor.PATH, editor);
        // Keeping the adapter on the activity as well as on the grid makes editor.fontAdapter name
        // the one now shown. editor.PATH is read at each click, so later changes appear on the
        // next tap.
        editor.fontGrid.setAdapter(editor.fontAdapter);
    }
}
