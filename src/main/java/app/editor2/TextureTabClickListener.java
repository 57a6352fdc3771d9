/*
 * On a click, turns the text panel of PhotoEditor to its texture page: every tab background is set
 * with only imgTexture highlighted, the keyboard of editText is hidden, the font and colour grids
 * give way to gridFreeColors and layoutTextColor, and a fresh FreeColorAdapter is bound.
 */
package app.editor2;

import android.view.View;

import com.bramerel.overlays.blendertool.PhotoEditor;

import adapter.FontListHolder;
import adapter.FreeColorAdapter;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class TextureTabClickListener implements View.OnClickListener {
    /**
     * Kept for the listener's whole life; every click reads and writes this editor's view fields,
     * which must be set up before the first click.
     */
    public final PhotoEditor editor;

    public TextureTabClickListener(PhotoEditor photoEditor) {
        this.editor = photoEditor;
    }

    /**
     * Highlights the texture tab and shows the free-colour grid with the text colour panel; the
     * font and colour grids are hidden.
     */
    public void onClick(View view) {
        // All six tab backgrounds are set, not only the previous tab's, so the result does not
        // depend on which tab was chosen before.
        this.editor.imgKeyboard.setBackgroundResource(R.drawable.text_font);
        this.editor.imgFont.setBackgroundResource(R.drawable.text_font);
        this.editor.imgColor.setBackgroundResource(R.drawable.text_font);
        this.editor.imgTexture.setBackgroundResource(R.color.color_text2);
        this.editor.imgAlignment.setBackgroundResource(R.drawable.text_font);
        this.editor.imgTextDone.setBackgroundResource(R.drawable.text_font);
        PhotoEditor.hideKeyboard(this.editor, this.editor.editText);
        this.editor.gridFonts.setVisibility(View.GONE);
        this.editor.gridColors.setVisibility(View.GONE);
        this.editor.gridFreeColors.setVisibility(View.VISIBLE);
        this.editor.layoutTextColor.setVisibility(View.VISIBLE);

        // A new adapter over the shared FontListHolder.colors list is built on every click and
        // replaces the previous one.
        this.editor.freeColorAdapter = new FreeColorAdapter(this.editor, R.layout.k7531_23, FontListHolder.colors, this.editor);
        this.editor.gridFreeColors.setAdapter(this.editor.freeColorAdapter);
    }
}
