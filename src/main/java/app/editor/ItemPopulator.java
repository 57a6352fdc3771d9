/*
 * Fills a LinearLayout with square thumbnails, one per texture id or color string, and reports the
 * chosen value through SelectionCallback. Each thumbnail's view id is its index, and its click
 * handler looks that index up in the static array when clicked, so the arrays must stay set while
 * the thumbnails are shown.
 */
package app.editor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import adapter.FontListHolder;
import app.catalog.CollageApplication;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class ItemPopulator {
    public static int[] stickerIds = null;
    public static String[] colorValues = null;
    public static int[] currentIds = null;

    static {
        new ArrayList<>();
    }

    public static void populateStickers(final Context context, LinearLayout linearLayout, final SelectionCallback callback) {
        // getDimension returns a float; the cast drops the fraction, and each thumbnail is this
        // many pixels square.
        int dimension = (int) context.getResources().getDimension(R.dimen.textureSize);
        if (linearLayout != null) {
            // Clearing first lets a repeat call replace the thumbnails instead of appending a
            // second set.
            linearLayout.removeAllViewsInLayout();
        }
        // stickerIds and currentIds point to the same array, so both index the same entries.
        stickerIds = currentIds = CollageApplication.colorTextureIds;
        for (int i = 0; i < stickerIds.length; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimension, dimension);
            layoutParams.setMargins(5, 5, 5, 5);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(currentIds[i]);
            imageView.setId(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // stickerIds is read at click time, not at build time; if a later call assigns
                    // another array, existing thumbnails report entries from the new one.
                    callback.onTextureSelected(stickerIds[imageView.getId()]);
                }
            });
            linearLayout.addView(imageView);
        }
    }

    public static void populateColors(final Context context, LinearLayout linearLayout, final SelectionCallback callback) {
        int dimension = (int) context.getResources().getDimension(R.dimen.textureSize);
        if (linearLayout != null) {
            linearLayout.removeAllViewsInLayout();
        }
        colorValues = FontListHolder.colorCodes;
        for (int i = 0; i < colorValues.length; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimension, dimension);
            layoutParams.setMargins(5, 5, 5, 5);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(layoutParams);
            // Color.parseColor throws IllegalArgumentException on a string it cannot read, so
            // every colorCodes entry must be a valid color string; the click handler parses it
            // again.
            imageView.setBackgroundColor(Color.parseColor(colorValues[i]));
            imageView.setId(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onColorSelected(Color.parseColor(colorValues[imageView.getId()]));
                }
            });
            linearLayout.addView(imageView);
        }
    }

}
