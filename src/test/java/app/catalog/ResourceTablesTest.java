/*
 * Checks under Robolectric that the id tables map, in order, to drawables with the expected entry
 * names. It also checks that the app runs with CollageApplication as its application class.
 */
package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.editor.ResourceIds;
import app.editor.TextureResourceIds;

/** The numeric drawable tables resolve, entry by entry, to the drawables that they name. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTablesTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /**
     * The first entry is checked by its own name and entry i by prefix plus i + shift, so with
     * shift 1, ids[1] must be pipframe2, and with shift 0, ids[1] must be pipbg1. Decoding the
     * last entry shows that the table ends on a real image.
     */
    private void assertTable(int[] ids, String first, String prefix, int shift) {
        assertEquals(first, res.getResourceEntryName(ids[0]));
        for (int i = 1; i < ids.length; i++) {
            assertEquals(prefix + (i + shift), res.getResourceEntryName(ids[i]));
        }
        assertTrue(BitmapFactory.decodeResource(res, ids[ids.length - 1]).getWidth() > 0);
    }

    @Test
    public void numberedTablesNameTheirDrawablesInOrder() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CollageApplication);
        assertEquals("image3", res.getResourceEntryName(DrawableIds.drawableIdsPrimary[2]));
        assertEquals("image60", res.getResourceEntryName(DrawableIds.drawableIdsPrimary[59]));
        assertEquals("imagethumb60", res.getResourceEntryName(DrawableIds.drawableIdsSecondary[59]));
        assertTable(ResourceIds.frameIds, "pipframe1", "pipframe", 1);
        assertTable(ResourceIds.shapeIds, "pipmask1", "pipmask", 1);
        assertTable(ResourceIds.swatchIds, "changebackground", "pipbg", 0);
        assertTable(TextureResourceIds.thumbIds, "whitenone", "mask", 0);
        assertTable(TextureResourceIds.altThumbIds, "whitenonethumb", "maskthumb", 0);
        // getIdentifier looks the id up by name, so the field must hold the id of the drawable
        // called bannerads1.
        assertEquals(CollageApplication.loveBannerRes, res.getIdentifier("bannerads1", "drawable",
                RuntimeEnvironment.getApplication().getPackageName()));
    }
}
