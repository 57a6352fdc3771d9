/*
 * Checks the home screen's grid of saved pictures against files written into the save folder. The
 * static save helper writes a 30x30 blue picture through ImageSaver and then sets its modified
 * time, so the expected order is fixed; the cut-out gallery test reuses it. Setup points both the
 * shadowed external storage and CollageApplication.saveFolder at one folder, leaving each test to
 * decide whether that folder exists, is a plain file, or holds only the crop subfolder.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import app.catalog.CollageApplication;
import app.catalog.SavedImage;
import imaging.ImageSaver;

/** My creations: the grid of saved pictures, newest first, and its empty state. */
@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

    @Before
    public void pointSaveFolderAtThisTest() {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        // The folder itself is not created here; each test sets up what it needs.
        CollageApplication.saveFolder = new File(pictures, "Superimpose Photo Editor");
    }

    /** Saves a picture as the editors do and dates it. */
    static File save(String name, long modified) {
        Bitmap picture = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ImageSaver.saveImage(RuntimeEnvironment.getApplication(), picture, name);
        // The test expects the file as the name plus .PNG in the save folder; a name with a slash,
        // as the cut-out test passes, lands in that subfolder.
        File file = new File(CollageApplication.saveFolder, name + ".PNG");
        // Milliseconds since the epoch; only their order matters, the larger value being the newer
        // picture.
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void twoSavedPicturesShowNewestFirstAndOpenTheShareScreen() {
        File older = save("older", 1_000_000_000_000L);
        File newer = save("newer", 1_500_000_000_000L);
        CollageHomeActivity activity = Robolectric.buildActivity(CollageHomeActivity.class).setup().get();

        GridView grid = (GridView) activity.findViewById(R.id.collagegrid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.textview_saved_item).getVisibility());
        // Exactly the two saved files must be listed, newest at position 0.
        assertEquals(2, grid.getAdapter().getCount());
        SavedImage first = (SavedImage) grid.getAdapter().getItem(0);
        assertEquals(newer.getAbsolutePath(), first.path);
        assertEquals(older.getAbsolutePath(), ((SavedImage) grid.getAdapter().getItem(1)).path);
        View cell = grid.getAdapter().getView(0, null, grid);
        // The cell's date text must be the activity's own dateFormat applied to the file's
        // modified time.
        assertEquals(CollageHomeActivity.dateFormat.format(new Date(newer.lastModified())),
                ((TextView) cell.findViewById(R.id.saved_date)).getText().toString());
        assertNotNull(((android.widget.ImageView) cell.findViewById(R.id.saved_thumbnail)).getDrawable());

        // Position 0 with id 0 is the newer picture; the started screen must carry its path in
        // imgPath.
        grid.performItemClick(cell, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), next.getStringExtra("imgPath"));
        // Built from that intent, the saved picture screen must keep the same path and show a
        // drawable.
        SavedImageActivity creation = Robolectric.buildActivity(SavedImageActivity.class, next).setup().get();
        assertEquals(newer.getAbsolutePath(), creation.path);
        assertNotNull(((android.widget.ImageView) creation.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void aSaveFolderThatCannotBeListedCountsAsEmpty() throws IOException {
        // A file has taken the save folder's name.
        CollageApplication.saveFolder.getParentFile().mkdirs();
        assertTrue(CollageApplication.saveFolder.createNewFile());
        // File.listFiles returns null for a plain file, and the screen must treat that as empty
        // rather than fail.
        CollageHomeActivity activity = Robolectric.buildActivity(CollageHomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textview_saved_item).getVisibility());
        HomeActivity home = HomeTest.home(true);
        HomeTest.tap(home, "My Creations");
        // With nothing to list, the test expects My Creations on home to open the intro screen.
        assertEquals(CreationIntroActivity.class.getName(), HomeTest.nextScreen(home));
    }

    @Test
    public void withNoSavedPicturesTheTextShowsInsteadOfTheGrid() {
        // Only the crop subfolder exists, and a folder must not count as a saved picture.
        new File(CollageApplication.saveFolder, CollageApplication.cropFolderName).mkdirs();
        CollageHomeActivity activity = Robolectric.buildActivity(CollageHomeActivity.class).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.collagegrid).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textview_saved_item).getVisibility());
    }
}
