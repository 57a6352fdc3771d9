/*
 * Handles a tap on the font tab of MainEditorActivity's text panel. The six tab buttons are reset
 * with fontButton highlighted, the soft keyboard for textEditor is closed, and fontGrid becomes
 * the only visible panel. fontGrid is then rebound to a fresh FontAdapter over editor.fontPath.
 * All state lives in the activity's public fields, which this listener reads and writes directly.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.MainEditorActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

import adapter.FontAdapter;

/**
 * Shows fontGrid, bound to a FontAdapter over fontPaths, and highlights fontButton.
 */
public class MainEditorFontTabListener implements View.OnClickListener {
    /**
     * The activity whose buttons, panels and adapter field every click rewrites; it is fixed at
     * construction.
     */
    public final MainEditorActivity editor;

    public MainEditorFontTabListener(MainEditorActivity editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
        // Resets all six buttons, so only fontButton keeps the color_text2 background.
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.color.color_text2);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.textDoneButton.setBackgroundResource(R.drawable.text_font);
        MainEditorActivity.hideKeyboard(editor, editor.textEditor);
        editor.fontGrid.setVisibility(View.VISIBLE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.freeColorGrid.setVisibility(View.GONE);
        editor.textColorLayout.setVisibility(View.GONE);
        // A new adapter is built on every click, so the grid always rebinds to the current
        // fontPaths.
        editor.fontAdapter = new FontAdapter(this.editor, R.layout.k7531_20, editor.fontPath, editor);
        // The adapter is kept in editor.fontAdapter as well as set on the grid, so that field
        // always names the adapter now shown.
        editor.fontGrid.setAdapter(editor.fontAdapter);
    }
}
