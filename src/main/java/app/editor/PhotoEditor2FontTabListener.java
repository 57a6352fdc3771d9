/*
 * One of several tab listeners that share the activity's six buttons and four panel views. Each
 * click writes every one of them, so the result does not depend on which tab was open before. The
 * adapter built here reads editor.fontPaths at click time, so a list changed since the last click
 * shows up on the next one.
 */
package app.editor;

import android.view.View;

import adapter.FontAdapter;
import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Highlights fontButton and shows fontGrid with a FontAdapter over editor.fontPaths. The color
 * grid and other panels are hidden and the keyboard is closed.
 */
public class PhotoEditor2FontTabListener implements View.OnClickListener {
    /**
     * The activity supplying the buttons, panels and fontPaths; it is set once in the constructor.
     */
    public final PhotoEditorActivity2 editor;

    @Override
    public void onClick(View v) {
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.color.color_text2);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.doneButton.setBackgroundResource(R.drawable.text_font);

        PhotoEditorActivity2.hideKeyboard(editor, editor.textEditor);

        editor.fontGrid.setVisibility(View.VISIBLE);
        editor.colorGrid.setVisibility(View.GONE);
        editor.freeColorGrid.setVisibility(View.GONE);
        editor.textColorLayout.setVisibility(View.GONE);
        // A new adapter is built on each tap, with the editor as its listener.
        editor.fontAdapter = new FontAdapter(editor, R.layout.k7531_20, editor.fontPaths, editor);
        editor.fontGrid.setAdapter(editor.fontAdapter);
    }

    public PhotoEditor2FontTabListener(PhotoEditorActivity2 editor) {
        this.editor = editor;
    }
}
