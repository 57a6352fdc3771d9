/*
 * Checks the cut-outs gallery: two pictures saved into the crop subfolder of the save folder must
 * list newest first, and a tap must start a blend editor with that picture's path in imgPath.
 * Which editor starts depends on the static CollageApplication.adFreeFlag: false gives
 * MainActivitySuperimpose and true gives SuperimposeActivity.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.bramerel.overlays.blendertool.MainActivitySuperimpose;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.catalog.CollageApplication;
import app.catalog.SavedImage;

/** The cut-outs gallery: newest first, and a tap opens the blend editor as the feather screen does. */
@RunWith(RobolectricTestRunner.class)
public class CroppedGalleryTest {

    @Test
    public void cutOutsShowNewestFirstAndATapOpensTheBlendEditorWithIt() {
        // The setup is an instance method of CreationsTest, so it is called on a new instance to
        // point the save folder the same way.
        new CreationsTest().pointSaveFolderAtThisTest();
        new File(CollageApplication.saveFolder, CollageApplication.cropFolderName).mkdirs();
        // The subfolder prefix in the name makes save write into the crop folder created above.
        File older = CreationsTest.save(CollageApplication.cropFolderName + "/older", 1_000_000_000_000L);
        File newer = CreationsTest.save(CollageApplication.cropFolderName + "/newer", 1_500_000_000_000L);
        CroppedGalleryActivity activity = Robolectric.buildActivity(CroppedGalleryActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.collagegrid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newer.getAbsolutePath(), ((SavedImage) grid.getAdapter().getItem(0)).path);
        assertEquals(older.getAbsolutePath(), ((SavedImage) grid.getAdapter().getItem(1)).path);

        CollageApplication.adFreeFlag = false;
        // The view may be null here; position 1 with id 1 is the older picture.
        grid.performItemClick(null, 1, 1);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivitySuperimpose.class.getName(), editor.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), editor.getStringExtra("imgPath"));
        // The flag is static and read at tap time, so it is set before each click and stays set
        // after the test.
        CollageApplication.adFreeFlag = true;
        grid.performItemClick(null, 0, 0);
        editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuperimposeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), editor.getStringExtra("imgPath"));
    }
}
