/*
 * Backs a grid of colour swatches. getView parses each colour string with Color.parseColor, paints
 * the reused or newly inflated cell with the result and stores the parsed int as the cell's tag.
 * The one shared onClick reads that tag back and passes it to the SelectionCallback. The tag is
 * the only link between a cell and its colour, so getView must set it before any click can arrive.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.editor.SelectionCallback;

/**
 * The text colour grid: one swatch per colour string; a tap hands the colour to
 * onTextColorSelected, which sets the text colour.
 */
public class ColorAdapter2 extends BaseAdapter implements View.OnClickListener {
    public final Context context;
    public final int itemLayout;
    public final String[] colors;
    public final SelectionCallback callback;

    public ColorAdapter2(Context context, int itemLayout, String[] colors, SelectionCallback callback) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.colors = colors;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused convertView keeps nothing from its old position, because its background, tag
        // and listener are all overwritten below.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(itemLayout, parent, false);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // entry of colors must be a valid colour string such as "#F44336".
        int color = Color.parseColor(colors[position]);
        view.setBackgroundColor(color);
        view.setTag(color);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The cast relies on getView having stored an Integer tag; FreeColorAdapter overrides only
        // this method and keeps the same tag.
        callback.onTextColorSelected((Integer) view.getTag());
    }
}
