/*
 * Switches TextPhotoEditorActivity's text dialog to the font tab. A click resets the tab buttons,
 * highlights the font one and hides the keyboard. It then shows fontGrid alone and binds it to a
 * new FontAdapter. Each click reads fontAssetPaths again, so changes to that list show up the next
 * time the tab opens.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.TextPhotoEditorActivity;

import adapter.FontAdapter;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Font tab of TextPhotoEditorActivity. It reads fontAssetPaths, where PhotoTextEditActivity's font
 * tab reads fontPaths.
 */
public class TextPhotoEditorFontTabListener implements View.OnClickListener {
    public final TextPhotoEditorActivity activity;

    public TextPhotoEditorFontTabListener(TextPhotoEditorActivity textPhotoEditorActivity) {
        this.activity = textPhotoEditorActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        // Only the font button gets the color_text2 highlight. The other five are reset to
        // text_font.
        this.activity.fontButton.setBackgroundResource(R.color.color_text2);
        this.activity.colorButton.setBackgroundResource(R.drawable.text_font);
        this.activity.textureButton.setBackgroundResource(R.drawable.text_font);
        this.activity.alignmentButton.setBackgroundResource(R.drawable.text_font);
        this.activity.textDoneButton.setBackgroundResource(R.drawable.text_font);
        // The keyboard is hidden so it does not cover the font grid.
        TextPhotoEditorActivity.hideKeyboard(this.activity, this.activity.textEditText);
        // colorGrid, freeColorGrid and textColorLayout go GONE, freeing their space for the font
        // grid.
        this.activity.fontGrid.setVisibility(View.VISIBLE);
        this.activity.colorGrid.setVisibility(View.GONE);
        this.activity.freeColorGrid.setVisibility(View.GONE);
        this.activity.textColorLayout.setVisibility(View.GONE);
        // A new adapter is built on every click and replaces the previous one.
        this.activity.fontAdapter = new FontAdapter(this.activity, R.layout.k7531_20, this.activity.fontAssetPaths, this.activity);
        // fontAdapter and fontGrid end up holding the same new adapter, built on layout k7531_20
        // with the activity as both its first and last argument.
        this.activity.fontGrid.setAdapter(this.activity.fontAdapter);
    }
}
