/*
 * Handles a tap on the colour tab of PhotoEditorActivity2's text panel. The six tab buttons are
 * reset with colorButton highlighted, and the soft keyboard for textEditor is closed. colorGrid is
 * left as the only visible panel and is bound to a fresh ColorAdapter2 over FontListHolder.colors.
 * The new adapter is kept in editor.colorPresetAdapter, which is separate from the colorAdapter
 * field that the texture tab fills.
 */
package app.editor;

import android.view.View;

import adapter.ColorAdapter2;
import adapter.FontListHolder;
import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Highlights colorButton, hides the keyboard and the other panels, and shows colorGrid with a
 * ColorAdapter2 over the shared color items.
 */
public class PhotoEditor2ColorTabListener implements View.OnClickListener {
    /**
     * The activity supplying the buttons, panels and adapter field; it is set once in the
     * constructor.
     */
    public final PhotoEditorActivity2 editor;

    @Override
    public void onClick(View v) {
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        // Only this button gets the highlight resource. The other five are reset so exactly one
        // tab looks selected.
        editor.colorButton.setBackgroundResource(R.color.color_text2);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.doneButton.setBackgroundResource(R.drawable.text_font);

        PhotoEditorActivity2.hideKeyboard(editor, editor.textEditor);

        editor.fontGrid.setVisibility(View.GONE);
        editor.colorGrid.setVisibility(View.VISIBLE);
        editor.freeColorGrid.setVisibility(View.GONE);
        // textColorLayout is hidden here while the texture tab shows it. Each tab writes all four
        // panels, so nothing from the previously open tab stays visible.
        editor.textColorLayout.setVisibility(View.GONE);
        // A new adapter is built on every tap rather than reused, with the editor as its listener.
        editor.colorPresetAdapter = new ColorAdapter2(editor, R.layout.k7531_23, FontListHolder.colors, editor);
        editor.colorGrid.setAdapter(editor.colorPresetAdapter);
    }

    public PhotoEditor2ColorTabListener(PhotoEditorActivity2 editor) {
        this.editor = editor;
    }
}
