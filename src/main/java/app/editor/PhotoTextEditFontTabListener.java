/*
 * Switches PhotoTextEditActivity's text dialog to the font tab. Each click resets the six tab
 * buttons and hides the keyboard. It then shows fontGrid alone and rebinds it to a new FontAdapter
 * built from the activity's fontPaths. The activity must have created these views and fontPaths
 * before the button is tapped, since every field is read without a check.
 */
package app.editor;

import android.view.View;

import com.bramerel.collage.maker.phototool.PhotoTextEditActivity;

import adapter.FontAdapter;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Font tab of PhotoTextEditActivity. It highlights the font button and shows only the font grid.
 */
public class PhotoTextEditFontTabListener implements View.OnClickListener {
    public final PhotoTextEditActivity activity;

    public PhotoTextEditFontTabListener(PhotoTextEditActivity photoTextEditActivity) {
        this.activity = photoTextEditActivity;
    }

    @Override
    public void onClick(View view) {
        // The color_text2 background marks the active tab, and text_font resets the rest. Each tab
        // listener sets all six buttons.
        this.activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        this.activity.fontButton.setBackgroundResource(R.color.color_text2);
        this.activity.colorButton.setBackgroundResource(R.drawable.text_font);
        this.activity.textureButton.setBackgroundResource(R.drawable.text_font);
        this.activity.alignButton.setBackgroundResource(R.drawable.text_font);
        this.activity.doneButton.setBackgroundResource(R.drawable.text_font);
        // The keyboard is hidden so it does not cover the grid that becomes visible.
        PhotoTextEditActivity.hideKeyboard(this.activity, this.activity.textEditText);
        // colorGrid, freeColorGrid and textColorLayout are hidden with GONE, so the font grid can
        // take their space.
        this.activity.fontGrid.setVisibility(View.VISIBLE);
        this.activity.colorGrid.setVisibility(View.GONE);
        this.activity.freeColorGrid.setVisibility(View.GONE);
        this.activity.textColorLayout.setVisibility(View.GONE);
        // A fresh adapter is built from fontPaths on every click.
        this.activity.fontAdapter = new FontAdapter(this.activity, R.layout.k7531_20, this.activity.fontPaths,this.activity);
        // Because fontPaths is read on each click, a change to it shows up the next time this tab
        // is opened.
        this.activity.fontGrid.setAdapter(this.activity.fontAdapter);
    }
}
