/*
 * Switches TextPhotoEditorActivity's text dialog to the colour tab. One click resets the six tab
 * buttons, highlights the colour one and hides the keyboard. It then leaves colorGrid as the only
 * visible panel and binds it to a new ColorAdapter2. The steps and resources match the colour tabs
 * of PhotoTextEditActivity and CollageEditorActivity, with alignmentButton and textDoneButton as
 * the field names.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.TextPhotoEditorActivity;

import adapter.ColorAdapter2;
import adapter.FontListHolder;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Color tab of TextPhotoEditorActivity. It shows only the color grid; the text color layout stays
 * hidden here.
 */
public class TextPhotoEditorColorTabListener implements View.OnClickListener {
    public final TextPhotoEditorActivity activity;

    public TextPhotoEditorColorTabListener(TextPhotoEditorActivity textPhotoEditorActivity) {
        this.activity = textPhotoEditorActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.activity.fontButton.setBackgroundResource(R.drawable.text_font);
        // Only the color button gets the color_text2 highlight. The other five are reset to
        // text_font.
        this.activity.colorButton.setBackgroundResource(R.color.color_text2);
        this.activity.textureButton.setBackgroundResource(R.drawable.text_font);
        this.activity.alignmentButton.setBackgroundResource(R.drawable.text_font);
        this.activity.textDoneButton.setBackgroundResource(R.drawable.text_font);
        // The keyboard is hidden so it does not cover the grid.
        TextPhotoEditorActivity.hideKeyboard(this.activity, this.activity.textEditText);
        // fontGrid, freeColorGrid and textColorLayout become GONE, so they take no space while the
        // colour grid shows.
        this.activity.fontGrid.setVisibility(View.GONE);
        this.activity.colorGrid.setVisibility(View.VISIBLE);
        this.activity.freeColorGrid.setVisibility(View.GONE);
        this.activity.textColorLayout.setVisibility(View.GONE);
        // A new ColorAdapter2 is built from FontListHolder.colors on every click.
        this.activity.colorAdapter = new ColorAdapter2(this.activity, R.layout.k7531_23, FontListHolder.colors, this.activity);
        // The colorAdapter field and the grid share the new adapter, which replaces the old one.
        this.activity.colorGrid.setAdapter(this.activity.colorAdapter);
    }
}
