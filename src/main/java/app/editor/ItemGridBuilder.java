/*
 * Fills a LinearLayout with square thumbnails, one per texture or one per color, and reports a tap
 * through SelectionCallback. Each view's id is its index into a static array assigned during the
 * fill. Each click handler reads that array when the click happens, so a later fill changes what
 * views from an earlier fill report.
 */
package app.editor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

import adapter.FontListHolder;

public class ItemGridBuilder {
    public static int[] textureIds = null;
    public static String[] colorHexes = null;
    public static int[] textureDrawableIds = null;

    static {
        new ArrayList<Integer>();
    }

    public static void populateTextures(final Context context, LinearLayout parent, final SelectionCallback callback) {
        int s = (int)context.getResources().getDimension(R.dimen.textureSize);
        if (parent != null) {
            parent.removeAllViewsInLayout();
        }
        // thumbIds and altThumbIds are used as parallel arrays: position i shows altThumbIds[i]
        // but reports thumbIds[i], so altThumbIds must be at least as long as thumbIds.
        textureIds = TextureResourceIds.thumbIds;
        textureDrawableIds = TextureResourceIds.altThumbIds;
        // fill textures
        for(int i = 0; i < textureIds.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(s, s);
            params.setMargins(5, 5, 5, 5);
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(params);
            iv.setImageResource(textureDrawableIds[i]);
            // The index stored as the view id is how the handler finds its entry; for example, the
            // third thumbnail has id 2 and reports textureIds[2].
            iv.setId(i);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onTextureSelected(textureIds[iv.getId()]);
                }
            });
            parent.addView(iv);
        }
    }

    public static void populateColors(final Context context, LinearLayout parent, final SelectionCallback callback) {
        int s = (int) context.getResources().getDimension(R.dimen.textureSize);
        if (parent != null) {
            parent.removeAllViewsInLayout();
        }
        colorHexes = FontListHolder.colorCodes;
        // fill colors
        for (int i = 0; i < colorHexes.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(s, s);
            params.setMargins(5, 5, 5, 5);
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(params);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // every entry of colorCodes must be a valid color string.
            iv.setBackgroundColor(Color.parseColor(colorHexes[i]));
            iv.setId(i);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onColorSelected(Color.parseColor(colorHexes[iv.getId()]));
                }
            });
            parent.addView(iv);
        }
    }
}
