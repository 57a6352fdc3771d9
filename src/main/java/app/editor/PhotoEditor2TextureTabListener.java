/*
 * Handles a tap on the texture tab of PhotoEditorActivity2's text panel. The six tab buttons are
 * reset with textureButton highlighted and the soft keyboard for textEditor is closed. A fresh
 * FreeColorAdapter over FontListHolder.colors, with the activity as its listener, is then stored
 * in editor.colorAdapter and bound to freeColorGrid. It uses the same item list and row layout as
 * the colour tab, but a different adapter type and a different grid.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;

import adapter.FontListHolder;
import adapter.FreeColorAdapter;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Switches the text panel to the free colour grid.
 */
public class PhotoEditor2TextureTabListener implements View.OnClickListener {
    /**
     * The activity whose buttons, panels and colorAdapter field each click rewrites; it is fixed
     * at construction.
     */
    public final PhotoEditorActivity2 editor;

    public PhotoEditor2TextureTabListener(PhotoEditorActivity2 editor) {
        super();
        this.editor = editor;
    }

    public void onClick(View view) {
        // Only the texture button is highlighted; every other tool button is reset.
        this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
        this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
        this.editor.textureButton.setBackgroundResource(R.color.color_text2);
        this.editor.alignButton.setBackgroundResource(R.drawable.text_font);
        this.editor.doneButton.setBackgroundResource(R.drawable.text_font);
        // The keyboard is closed before textColorLayout is shown, whichever tab was active before.
        PhotoEditorActivity2.hideKeyboard(this.editor, this.editor.textEditor);
        // Only the free colour grid and the colour layout stay shown.
        this.editor.fontGrid.setVisibility(View.GONE);
        this.editor.colorGrid.setVisibility(View.GONE);
        this.editor.freeColorGrid.setVisibility(View.VISIBLE);
        this.editor.textColorLayout.setVisibility(View.VISIBLE);
        // A new adapter is built on every click and replaces the previous one.
        this.editor.colorAdapter = new FreeColorAdapter(this.editor, R.layout.k7531_23, FontListHolder.colors, this.editor);
        this.editor.freeColorGrid.setAdapter(this.editor.colorAdapter);
    }
}
