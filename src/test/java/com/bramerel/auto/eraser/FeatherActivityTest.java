/*
 * Drives FeatherActivity under Robolectric, starting from a small red cut-out placed in
 * EraserActivity's static fields before the activity is built. Saves land in a folder under the
 * Pictures directory. A new file is found by comparing the folder's listing before and after a
 * save, and waitFor covers work that finishes off the main thread.
 */
package com.bramerel.auto.eraser;

import static com.bramerel.auto.eraser.EraserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.SeekBar;

import com.bramerel.overlays.blendertool.MainActivitySuperimpose;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.catalog.CollageApplication;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.SuperimposeActivity;

/** The feather screen, from the cut-out that the eraser hands on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeatherActivityTest {
    FeatherActivity feather;

    @Before
    public void start() {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The storage root is set to the parent of Pictures, so the app's save folder sits in the
        // same tree that the test reads.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        CollageApplication.saveFolder = new File(pictures, "Superimpose Photo Editor");
        // A red 40x30 cut-out at (10, 5) on a transparent 60x40 picture.
        Bitmap cutOut = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        for (int x = 10; x < 50; x++) {
            for (int y = 5; y < 35; y++) {
                cutOut.setPixel(x, y, Color.RED);
            }
        }
        EraserActivity.resultBitmap = cutOut;
        EraserActivity.originalBitmap = cutOut;
        feather = Robolectric.buildActivity(FeatherActivity.class).setup().get();
        // Runs whatever the activity posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void strengthFeathersTheEdgeOnly() throws Exception {
        feather.findViewById(R.id.smooth_lay).performClick();
        SeekBar seekBar = feather.findViewById(R.id.seekbar);
        seekBar.setProgress(4);
        // setProgress does not fire the stop callback, so it is called directly to start the
        // feathering.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        // The source bitmap is replaced when feathering ends, so a new object shows that it is
        // done.
        waitFor(() -> FeatherActivity.sourceBitmap != EraserActivity.resultBitmap);
        Bitmap feathered = FeatherActivity.sourceBitmap;
        // Column 10 is the cut-out's left edge and comes out less than half opaque, while column
        // 30, deep inside, keeps full red.
        assertTrue(Color.alpha(feathered.getPixel(10, 20)) < 128);
        assertEquals(Color.RED, feathered.getPixel(30, 20));
    }

    @Test
    public void backgroundComesFromASwatchOrThePicker() {
        feather.findViewById(R.id.color_lay).performClick();
        feather.findViewById(R.id.b3).performClick();
        assertEquals(Color.parseColor("#F44336"), ((ColorDrawable) feather.mainImageBg.getBackground()).getColor());

        // Black is set directly on the view, so the colour after the picker's OK comes from the
        // picker, which gives #F44336 again here.
        feather.mainImageBg.setBackgroundColor(Color.BLACK);
        feather.findViewById(R.id.btn_color_plate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.parseColor("#F44336"), ((ColorDrawable) feather.mainImageBg.getBackground()).getColor());
    }

    /** Clicks save, then the given button of the dialog; returns the new file. */
    File save(int button) throws InterruptedException {
        File folder = new File(CollageApplication.saveFolder, "Superimpose_Croped");
        // The files seen before the save are kept, so the new file is the one missing from this
        // list; File compares by path.
        List<File> before = folder.exists() ? Arrays.asList(folder.listFiles()) : Arrays.asList();
        feather.findViewById(R.id.save_image_btn).performClick();
        // The button is looked up in the save dialog: ok only saves, while Cancel saves and opens
        // an editor, as the tests below expect.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // The progress dialog closing marks the end of the save.
        waitFor(() -> !feather.progressDialog.isShowing());
        for (File file : folder.listFiles()) {
            if (!before.contains(file)) {
                return file;
            }
        }
        throw new AssertionError("nothing saved");
    }

    @Test
    public void onlySaveWritesTheTrimmedCutOutAndStays() throws Exception {
        File saved = save(R.id.ok);
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The trim box spans from the first to the last opaque pixel; the PNG is twice its size.
        assertEquals(80, png.getWidth());
        assertEquals(60, png.getHeight());
        // Doubled, the red block fills the whole 80x60 image, so the middle pixel (39, 29) is red.
        assertEquals(Color.RED, png.getPixel(39, 29));
        // With ok, the screen stays: no activity is started.
        assertNull(shadowOf(feather).getNextStartedActivity());
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        // The first broadcast sent carries the saved file's URI.
        assertEquals(Uri.fromFile(saved), scan.getData());
    }

    @Test
    public void saveEditGoesOnToTheEditorThatAdFreeFlagPicks() throws Exception {
        // The static flag picks the next screen. True goes to SuperimposeActivity with the file
        // path as imgPath and a result of OK; false goes to MainActivitySuperimpose.
        CollageApplication.adFreeFlag = true;
        File saved = save(R.id.Cancel);
        Intent next = shadowOf(feather).getNextStartedActivity();
        assertEquals(SuperimposeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved.getPath(), next.getStringExtra("imgPath"));
        assertEquals(Activity.RESULT_OK, shadowOf(feather).getResultCode());

        CollageApplication.adFreeFlag = false;
        save(R.id.Cancel);
        assertEquals(MainActivitySuperimpose.class.getName(),
                shadowOf(feather).getNextStartedActivity().getComponent().getClassName());
    }
}
