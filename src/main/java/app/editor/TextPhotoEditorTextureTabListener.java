/*
 * On a click, turns the text tool panel of TextPhotoEditorActivity to its texture page: every tab
 * button's background is set, the soft keyboard is hidden, the grids are swapped, and a new
 * FreeColorAdapter over FontListHolder.colors is bound to the free colour grid. All the state it
 * changes lives in the activity's fields, which must be set up before the first click.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.TextPhotoEditorActivity;

import adapter.FontListHolder;
import adapter.FreeColorAdapter;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Texture tab of TextPhotoEditorActivity. It shows the free color grid and the text color layout,
 * and hides the font and color grids.
 */
public class TextPhotoEditorTextureTabListener implements View.OnClickListener {
    /**
     * Kept for the listener's whole life; every click reads and writes this activity's view
     * fields.
     */
    public final TextPhotoEditorActivity activity;

    public TextPhotoEditorTextureTabListener(TextPhotoEditorActivity textPhotoEditorActivity) {
        this.activity = textPhotoEditorActivity;
    }

    @Override
    public void onClick(View view) {
        // All six tab backgrounds are set, not only the previous tab's, so the highlight is right
        // whatever tab was active before.
        this.activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.activity.fontButton.setBackgroundResource(R.drawable.text_font);
        this.activity.colorButton.setBackgroundResource(R.drawable.text_font);
        // Only the texture button gets the color_text2 highlight. The other five are reset to
        // text_font.
        this.activity.textureButton.setBackgroundResource(R.color.color_text2);
        this.activity.alignmentButton.setBackgroundResource(R.drawable.text_font);
        this.activity.textDoneButton.setBackgroundResource(R.drawable.text_font);
        // The keyboard is hidden before the grids are swapped so they stay visible.
        TextPhotoEditorActivity.hideKeyboard(this.activity, this.activity.textEditText);
        this.activity.fontGrid.setVisibility(View.GONE);
        this.activity.colorGrid.setVisibility(View.GONE);
        this.activity.freeColorGrid.setVisibility(View.VISIBLE);
        this.activity.textColorLayout.setVisibility(View.VISIBLE);
        // A new FreeColorAdapter is built from FontListHolder.colors on every click, replacing the
        // previous one.
        this.activity.freeColorAdapter = new FreeColorAdapter(this.activity, R.layout.k7531_23, FontListHolder.colors, this.activity);
        this.activity.freeColorGrid.setAdapter(this.activity.freeColorAdapter);
    }
}
