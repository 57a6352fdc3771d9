/*
 * Backs the font grid. getView loads each asset path into a Typeface, applies it to the cell's
 * TextView and tags the cell with that path. The shared onClick then hands the tag to
 * SelectionCallback.onFontSelected. The item layout must inflate to a TextView, since every cell
 * is cast to one.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.editor.SelectionCallback;

/**
 * The font grid of the text dialog: a sample in each font of the asset paths; a tap hands the
 * path to onFontSelected.
 */
public class FontAdapter extends BaseAdapter implements View.OnClickListener {
    public final Context context;
    public final int itemLayout;
    public final String[] fontPaths;
    public final SelectionCallback callback;

    public FontAdapter(Context context, int itemLayout, String[] fontPaths, SelectionCallback callback) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.fontPaths = fontPaths;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return fontPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return fontPaths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast throws ClassCastException if the root of itemLayout is not a TextView.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(itemLayout, parent, false));
        // Typeface.createFromAsset runs on every bind, including rebinds of reused cells, and
        // fails with a RuntimeException if the path names no font asset.
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
        view.setTag(fontPaths[position]);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The tag is passed on as an Object; it is the String path that getView stored.
        callback.onFontSelected(view.getTag());
    }
}
