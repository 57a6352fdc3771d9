/*
 * Backs the sticker grid over an int array of drawable ids. Each ImageView cell is tagged with its
 * id, so the shared onClick can pass that id to onStickerSelected. Callers change the category
 * either by setting mode or by replacing items. notifyDataSetChanged reconciles the two against
 * shownMode before the grid redraws.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.editor.SelectionCallback;

/**
 * The sticker grid: shows the drawables of items; a tap hands the drawable id to
 * onStickerSelected.
 */
public class StickerAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Public and reassignable; replacing it changes which table getView reads.
     */
    public int[] items;
    public int mode = FontListHolder.MODE_ONE;
    /**
     * The mode last applied by notifyDataSetChanged; comparing mode against it shows whether a
     * caller has changed mode since then.
     */
    private int shownMode = FontListHolder.MODE_ONE;
    public final Context context;
    public final int itemLayout;
    public final SelectionCallback callback;

    public StickerAdapter(Context context, int itemLayout, int[] items, SelectionCallback callback) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(itemLayout, parent, false));
        view.setImageResource(items[position]);
        view.setTag(items[position]);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        callback.onStickerSelected((Integer) view.getTag());
    }

    /**
     * The editors switch the category either by items or by mode: the one that changed decides,
     * and the other follows it.
     */
    @Override
    public void notifyDataSetChanged() {
        // Example: with MODE_ONE shown, a caller sets mode to MODE_TWO, so items becomes
        // secondaryItems. If a caller instead assigns a new array and leaves mode alone, mode is
        // derived from items by reference, and any array other than secondaryItems counts as
        // MODE_ONE.
        if (mode != shownMode) {
            items = mode == FontListHolder.MODE_TWO ? FontListHolder.secondaryItems : FontListHolder.primaryItems;
        } else {
            mode = items == FontListHolder.secondaryItems ? FontListHolder.MODE_TWO : FontListHolder.MODE_ONE;
        }
        // Recorded before the redraw, so the next call compares against what is now shown.
        shownMode = mode;
        super.notifyDataSetChanged();
    }
}
