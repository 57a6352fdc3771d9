/*
 * Click handler for the font tab of the text editor. It highlights that tab, hides the keyboard,
 * and shows only the font grid, hiding the colour grids and the text-colour layout. It then fills
 * the grid with an adapter over the editor's fontAssetPaths, with the editor as both context and
 * callback.
 */
package app.editor2;

import android.view.View;

import com.bramerel.overlays.blendertool.PhotoEditor;

import adapter.FontAdapter;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class FontTabClickListener implements View.OnClickListener {
    public final PhotoEditor editor;

    public FontTabClickListener(PhotoEditor photoEditor) {
        this.editor = photoEditor;
    }

    public void onClick(View view) {
        this.editor.imgKeyboard.setBackgroundResource(R.drawable.text_font);
        this.editor.imgFont.setBackgroundResource(R.color.color_text2);
        this.editor.imgColor.setBackgroundResource(R.drawable.text_font);
        this.editor.imgTexture.setBackgroundResource(R.drawable.text_font);
        this.editor.imgAlignment.setBackgroundResource(R.drawable.text_font);
        this.editor.imgTextDone.setBackgroundResource(R.drawable.text_font);
        PhotoEditor.hideKeyboard(this.editor, this.editor.editText);
        // These four visibility calls make the font grid the only panel on view, whatever tab was
        // open before.
        this.editor.gridFonts.setVisibility(View.VISIBLE);
        this.editor.gridColors.setVisibility(View.GONE);
        this.editor.gridFreeColors.setVisibility(View.GONE);
        this.editor.layoutTextColor.setVisibility(View.GONE);

        // A new adapter is built on every click and stored on the editor, replacing the one from
        // the previous visit.
        this.editor.fontAdapter = new FontAdapter(this.editor, R.layout.k7531_20, this.editor.fontAssetPaths, this.editor);
        this.editor.gridFonts.setAdapter(this.editor.fontAdapter);
    }
}
