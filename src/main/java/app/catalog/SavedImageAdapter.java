/*
 * Binds SavedImage entries to grid cells. Each file's thumbnail is decoded through BitmapLoader
 * the first time it is shown and cached by path, so scrolling back reuses the cached bitmap. The
 * cache outlives any change to items. Only release() recycles and empties it, and after release
 * the next getView decodes again.
 */
package app.catalog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import imaging.BitmapLoader;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Shows items (reassign it, then call notifyDataSetChanged) in a grid, each a thumbnail of the
 * file above its date label, in the given item layout. Thumbnails are decoded once and kept until
 * release().
 */
public class SavedImageAdapter extends BaseAdapter {
    /** Thumbnails are decoded to fit this square, in pixels. */
    public static final int THUMBNAIL_SIZE = 200;
    public final Context context;
    public final int layoutId;
    public ArrayList<SavedImage> items;
    /**
     * Keyed by path, so two items with the same path share one bitmap, and entries for items
     * removed from the list stay until release().
     */
    public final Map<String, Bitmap> thumbnails = new HashMap<String, Bitmap>();

    public SavedImageAdapter(Context context, int layoutId, ArrayList<SavedImage> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutId, parent, false);
        SavedImage item = items.get(position);
        // A null value counts as missing, so if the decode returns null for a path, that path is
        // decoded again on every bind.
        Bitmap thumbnail = thumbnails.get(item.path);
        if (thumbnail == null) {
            // The decode runs on the calling thread, inside getView.
            thumbnail = BitmapLoader.loadBitmap(context, THUMBNAIL_SIZE, THUMBNAIL_SIZE, true, null, item.path);
            thumbnails.put(item.path, thumbnail);
        }
        ((ImageView) view.findViewById(R.id.saved_thumbnail)).setImageBitmap(thumbnail);
        ((TextView) view.findViewById(R.id.saved_date)).setText(item.dateLabel);
        return view;
    }

    /** Frees the thumbnails. */
    public void release() {
        // Drawing a recycled bitmap throws, so release() must be called only when no cell still
        // shows these thumbnails; clearing the map afterwards forces fresh decodes.
        for (Bitmap thumbnail : thumbnails.values()) {
            if (thumbnail != null) {
                thumbnail.recycle();
            }
        }
        thumbnails.clear();
    }
}
