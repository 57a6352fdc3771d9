/*
 * Click handler for the colour tab of the text editor. It highlights that tab, hides the keyboard,
 * and shows only the colour grid, hiding the font grid, the free-colour grid and the text-colour
 * layout. It then fills the grid with an adapter over FontListHolder.colors, with the editor
 * passed as both context and callback.
 */
package app.editor2;

import android.view.View;

import com.bramerel.overlays.blendertool.PhotoEditor;

import adapter.ColorAdapter2;
import adapter.FontListHolder;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class ColorTabClickListener implements View.OnClickListener {
    public final PhotoEditor editor;

    public ColorTabClickListener(PhotoEditor photoEditor) {
        this.editor = photoEditor;
    }

    public void onClick(View view) {
        this.editor.imgKeyboard.setBackgroundResource(R.drawable.text_font);
        this.editor.imgFont.setBackgroundResource(R.drawable.text_font);
        this.editor.imgColor.setBackgroundResource(R.color.color_text2);
        this.editor.imgTexture.setBackgroundResource(R.drawable.text_font);
        this.editor.imgAlignment.setBackgroundResource(R.drawable.text_font);
        this.editor.imgTextDone.setBackgroundResource(R.drawable.text_font);
        PhotoEditor.hideKeyboard(this.editor, this.editor.editText);
        // These four visibility calls make the colour grid the only panel on view, whatever tab
        // was open before.
        this.editor.gridFonts.setVisibility(View.GONE);
        this.editor.gridColors.setVisibility(View.VISIBLE);
        this.editor.gridFreeColors.setVisibility(View.GONE);
        this.editor.layoutTextColor.setVisibility(View.GONE);

        // A new adapter is built on every click and stored on the editor, replacing the one from
        // the previous visit.
        this.editor.colorAdapter = new ColorAdapter2(this.editor, R.layout.k7531_23, FontListHolder.colors, this.editor);
        this.editor.gridColors.setAdapter(this.editor.colorAdapter);
    }
}
