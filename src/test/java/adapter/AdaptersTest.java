package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SeekBar;

import com.bramerel.collage.text.sticker.HideKeyboardEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.editor.SelectionCallback;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/** The grids of the sticker and text dialogs hand a tapped item to the editor's handler. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    private final SelectionCallback editor = new SelectionCallback() {
        public void onColorSelected(int color) { calls.add("color " + color); }
        public void onItemChosen(Object item) { calls.add("font " + item); }
        public void onFontSelected(int color) { calls.add("background " + color); }
        public void onShadowSelected(int drawable) { calls.add("sticker " + drawable); }
        public void onOpacitySelected(int color) { calls.add("text " + color); }
        public void onTextureSelected(int drawable) { calls.add("texture " + drawable); }
    };

    private void tap(BaseAdapter adapter, View grid, int position) {
        adapter.getView(position, null, (ViewGroup) grid).performClick();
    }

    @Test
    public void tappingAnItemCallsTheHandlerOfItsGrid() {
        View stickers = LayoutInflater.from(context).inflate(R.layout.k7531_17, null);
        View text = LayoutInflater.from(context).inflate(R.layout.k7531_27, null);
        assertTrue(text.findViewById(R.id.customedittext) instanceof HideKeyboardEditText);
        assertEquals(255, ((SeekBar) text.findViewById(R.id.seektextopocity)).getMax());
        tap(new StickerAdapter(context, R.layout.k7531_23, FontListHolder.primaryItems, editor), stickers.findViewById(R.id.gridviewstickers), 1);
        tap(new ColorAdapter(context, R.layout.k7531_20, new String[] {"fonts/hellofont2.otf"}, editor), text.findViewById(R.id.gridviewfont), 0);
        // The first two colours are the sentinels that open the pickers: #123123 for the text
        // colour, #f2f1f0 for the background.
        tap(new ColorAdapter2(context, R.layout.k7531_23, FontListHolder.colors, editor), text.findViewById(R.id.gridviewcolor), 0);
        tap(new FreeColorAdapter(context, R.layout.k7531_23, FontListHolder.colors, editor), text.findViewById(R.id.girdviewfreecolor), 1);
        assertEquals(Arrays.asList("sticker " + R.drawable.sticker2, "font fonts/hellofont2.otf",
                "text " + Color.parseColor("#123123"), "background " + Color.parseColor("#f2f1f0")), calls);
    }

    @Test
    public void stickerCategorySwitchesByItemsOrByMode() {
        StickerAdapter adapter = new StickerAdapter(context, R.layout.k7531_23, FontListHolder.primaryItems, editor);
        // One editor picks "love" through items and "emoji" through mode, another the other way.
        adapter.items = FontListHolder.secondaryItems;
        adapter.notifyDataSetChanged();
        adapter.mode = FontListHolder.MODE_ONE;
        adapter.notifyDataSetChanged();
        assertEquals(FontListHolder.primaryItems[0], adapter.getItem(0));
        adapter.mode = FontListHolder.MODE_TWO;
        adapter.notifyDataSetChanged();
        assertEquals(FontListHolder.secondaryItems.length, adapter.getCount());
        adapter.items = FontListHolder.primaryItems;
        adapter.notifyDataSetChanged();
        adapter.mode = FontListHolder.MODE_TWO;
        adapter.notifyDataSetChanged();
        assertEquals(FontListHolder.secondaryItems[0], adapter.getItem(0));
    }
}
