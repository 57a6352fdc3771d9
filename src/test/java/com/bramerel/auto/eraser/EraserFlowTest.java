/*
 * Runs the crop screen and the eraser under Robolectric with native graphics, so pixels drawn by
 * the app can be read back. Most tests seed CropPhotoActivity.croppedBitmap, start EraserActivity
 * and wait for the background import. Then they drag strokes over the canvas and read alpha from
 * editBitmap. Positions are in the canvas's bitmap pixels, offset by p, the transparent margin
 * around the picture, so p + x is column x of the picture. The app's static fields carry state
 * between screens, so each test sets what it reads before it starts an activity.
 */
package com.bramerel.auto.eraser;

import static com.bramerel.auto.eraser.EraserTestSupport.drag;
import static com.bramerel.auto.eraser.EraserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/** Crop screen and background eraser, from the picture that the screen before hands on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserFlowTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Left half red, right half green. */
    static Bitmap twoColours(int width, int height) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // The loop starts at width / 2, so an odd width gives the extra column to green.
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                picture.setPixel(x, y, Color.GREEN);
            }
        }
        return picture;
    }

    @Test
    public void cropScreenFlipsTheFileAndHandsTheCropToTheEraser() throws Exception {
        File png = folder.newFile("MUS.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            twoColours(100, 80).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class,
                new Intent().putExtra("uri", png.getPath())).setup().get();
        // Flipping swaps the halves, so afterwards green sits at the left edge and red at the
        // right, as the pixels at columns 2 and width - 3 show.
        crop.findViewById(R.id.horizontalflip).performClick();
        crop.findViewById(R.id.done).performClick();

        Bitmap cropped = CropPhotoActivity.croppedBitmap;
        assertEquals(Color.GREEN, cropped.getPixel(2, cropped.getHeight() / 2));
        assertEquals(Color.RED, cropped.getPixel(cropped.getWidth() - 3, cropped.getHeight() / 2));
        // The crop is handed on through the static field, and the next screen must be the eraser.
        assertEquals(EraserActivity.class.getName(),
                shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the eraser on a 100x80 crop and waits for the import; the canvas is in erase mode. */
    static EraserActivity startEraser() throws InterruptedException {
        return startEraser(twoColours(100, 80));
    }

    static EraserActivity startEraser(Bitmap crop) throws InterruptedException {
        // This is set before the activity is built, because the import reads it.
        CropPhotoActivity.croppedBitmap = crop;
        EraserActivity eraser = Robolectric.buildActivity(EraserActivity.class).setup().get();
        // Idling the main looper runs the work posted during creation, and waitFor then lets the
        // import finish. The width check waits for layout, because drag scales positions by the
        // view's width.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> eraser.editorView != null && eraser.editorView.getWidth() > 0);
        return eraser;
    }

    @Test
    public void rotatedBeforeTheImportHasMadeTheCanvas() {
        CropPhotoActivity.croppedBitmap = twoColours(100, 80);
        // Recreating straight after setup, before the import has built the canvas, must not throw;
        // nothing else is checked.
        Robolectric.buildActivity(EraserActivity.class).setup().recreate();
    }

    static int alphaAt(EraserView view, int x, int y) {
        return Color.alpha(view.editBitmap.getPixel(x, y));
    }

    static String text(EraserActivity eraser, int id) {
        return ((TextView) eraser.findViewById(id)).getText().toString();
    }

    @Test
    public void manualEraseHonoursSizeAndOffsetAndUndoRedoCount() throws Exception {
        EraserActivity eraser = startEraser();
        EraserView view = eraser.editorView;
        // Subtraction binds tighter than the shift, so this is half the width difference, the
        // margin on each side: 184 - 100 gives 42.
        int p = view.bitmapWidth - EraserActivity.imageWidth >> 1;
        eraser.radiusSeekBar.setProgress(3);
        // Progress 170 is 150 plus an offset of 20. The assertions below expect the stroke 20
        // pixels above the finger: erased at y - 20, but not at y or at y - 30 with radius
        // progress 3.
        eraser.offsetSeekBar.setProgress(150 + 20);
        int y = p + 60;
        drag(view, p + 10, y, p + 50, y, p + 90, y);
        assertEquals(0, alphaAt(view, p + 50, y - 20));
        assertEquals(255, alphaAt(view, p + 50, y - 30));
        assertEquals(255, alphaAt(view, p + 50, y));
        // One stroke makes one undo step.
        assertEquals("1", text(eraser, R.id.txt_undo));

        eraser.findViewById(R.id.btn_undo).performClick();
        // Undo and redo do not show at once after the click, so the test waits for both the pixel
        // and the counter.
        waitFor(() -> alphaAt(view, p + 50, y - 20) == 255);
        waitFor(() -> "1".equals(text(eraser, R.id.txt_redo)));
        assertEquals("0", text(eraser, R.id.txt_undo));

        eraser.findViewById(R.id.btn_redo).performClick();
        waitFor(() -> alphaAt(view, p + 50, y - 20) == 0);
        waitFor(() -> "1".equals(text(eraser, R.id.txt_undo)));
        assertEquals("0", text(eraser, R.id.txt_redo));
    }

    @Test
    public void restoreModePaintsThePictureBackAndShowsTheIndicator() throws Exception {
        EraserActivity eraser = startEraser();
        EraserView view = eraser.editorView;
        int p = view.bitmapWidth - EraserActivity.imageWidth >> 1;
        drag(view, p + 10, p + 40, p + 80, p + 40);
        assertEquals(0, alphaAt(view, p + 40, p + 40));
        eraser.findViewById(R.id.restore_btn).performClick();
        // Restore mode shows the faded original under the canvas.
        assertEquals(View.VISIBLE, eraser.indicatorView.getVisibility());
        drag(view, p + 10, p + 40, p + 80, p + 40);
        // Column 40 of the picture lies in its red half, so restoring must bring back pure red
        // there.
        assertEquals(Color.RED, view.editBitmap.getPixel(p + 40, p + 40));
    }

    @Test
    public void autoEraseClearsTheTappedColourRegionWithinTheThreshold() throws Exception {
        // Red, and a darker red 50 apart: the default threshold of 30 tells them apart.
        Bitmap crop = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        // The darker red fills the whole picture first, and the left 50 columns are then painted
        // pure red.
        crop.eraseColor(Color.rgb(205, 0, 0));
        for (int x = 0; x < 50; x++) {
            for (int y = 0; y < 80; y++) {
                crop.setPixel(x, y, Color.RED);
            }
        }
        EraserActivity eraser = startEraser(crop);
        EraserView view = eraser.editorView;
        int p = view.bitmapWidth - EraserActivity.imageWidth >> 1;
        int right = p + EraserActivity.imageWidth - 5;
        eraser.findViewById(R.id.auto_btn).performClick();
        // Two numbers make a tap: drag sends down and then up at the same point.
        drag(view, p + 5, p + 5, p + 5, p + 5);
        waitFor(() -> !view.isAutoErasing && alphaAt(view, p + 5, p + 5) == 0);
        // The bottom row just left of the middle is cleared too, so the fill spreads through the
        // whole red half while the right half stays.
        assertEquals(0, alphaAt(view, p + EraserActivity.imageWidth / 2 - 3, p + EraserActivity.imageHeight - 2));
        assertEquals(255, alphaAt(view, right, p + 5));

        SeekBar threshold = eraser.findViewById(R.id.threshold_seekbar);
        threshold.setProgress(50);
        // setProgress alone does not fire the stop callback, so it is called here. The re-run with
        // threshold 50 then reaches the darker red as well.
        shadowOf(threshold).getOnSeekBarChangeListener().onStopTrackingTouch(threshold);
        waitFor(() -> !view.isAutoErasing && alphaAt(view, right, p + 5) == 0);
    }

    @Test
    public void lassoCutsInsideOrOutside() throws Exception {
        EraserActivity eraser = startEraser();
        EraserView view = eraser.editorView;
        int p = view.bitmapWidth - EraserActivity.imageWidth >> 1;
        eraser.findViewById(R.id.lasso_btn).performClick();
        float a = p + 20, b = p + 80;
        // The path runs round a square from (a, a) back to its start, which closes the lasso; the
        // offset bar is hidden in lasso mode.
        drag(view, a, a, b, a, b, b, a, b, a, a);
        assertEquals(View.GONE, eraser.offsetBarLayout.getVisibility());
        eraser.findViewById(R.id.inside_cut_lay).performClick();
        assertEquals(0, alphaAt(view, p + 50, p + 50));
        assertEquals(255, alphaAt(view, p + 5, p + 5));

        // Undo restores the picture before the same square is drawn again for the outside cut.
        eraser.findViewById(R.id.btn_undo).performClick();
        waitFor(() -> alphaAt(view, p + 50, p + 50) == 255);
        drag(view, a, a, b, a, b, b, a, b, a, a);
        eraser.findViewById(R.id.outside_cut_lay).performClick();
        assertEquals(255, alphaAt(view, p + 50, p + 50));
        assertEquals(0, alphaAt(view, p + 5, p + 5));
    }

    /** One pointer per x, all at y 150. */
    static void pinch(View view, int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 150;
        }
        // Pointer ids follow the order of xs and every pointer shares the same y, so only the
        // horizontal distance changes.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void zoomModeScalesTheCanvasInsteadOfErasing() throws Exception {
        EraserActivity eraser = startEraser();
        EraserView view = eraser.editorView;
        int p = view.bitmapWidth - EraserActivity.imageWidth >> 1;
        eraser.findViewById(R.id.zoom_btn).performClick();
        // In zoom mode a stroke must leave the picture opaque.
        drag(view, p + 10, p + 40, p + 80, p + 40);
        assertEquals(255, alphaAt(view, p + 40, p + 40));

        View main = eraser.mainLayout;
        // The fingers go from 100 apart to 200 apart, a ratio of 2, so the scale ends above 1.5;
        // the index 1 in the next event marks the pointer that went down.
        pinch(main, MotionEvent.ACTION_DOWN, 100);
        pinch(main, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 200);
        pinch(main, MotionEvent.ACTION_MOVE, 50, 250);
        assertTrue(main.getScaleX() > 1.5f);
    }

    @Test
    public void backgroundButtonCyclesSixPreviews() throws Exception {
        EraserActivity eraser = startEraser();
        View button = eraser.findViewById(R.id.btn_bg);
        button.performClick();
        // One click from the start gives index 2 and five more wrap round to 1, so the cycle has
        // six previews.
        assertEquals(2, EraserActivity.backgroundIndex);
        Bitmap second = ((android.graphics.drawable.BitmapDrawable) eraser.backgroundImage.getDrawable()).getBitmap();
        for (int i = 0; i < 5; i++) {
            button.performClick();
        }
        assertEquals(1, EraserActivity.backgroundIndex);
        Bitmap first = ((android.graphics.drawable.BitmapDrawable) eraser.backgroundImage.getDrawable()).getBitmap();
        // Different pixels show that previews 1 and 2 are different images.
        assertNotEquals(first.getPixel(1, 1), second.getPixel(1, 1));
    }

    @Test
    public void saveHandsTheMaskedPictureToTheFeatherScreen() throws Exception {
        EraserActivity eraser = startEraser();
        EraserView view = eraser.editorView;
        int p = view.bitmapWidth - EraserActivity.imageWidth >> 1;
        drag(view, p + 10, p + 40, p + 80, p + 40);
        eraser.findViewById(R.id.save_image_btn).performClick();

        Bitmap result = EraserActivity.resultBitmap;
        // The result has the picture's size with no margin, so picture column 40 is result column
        // 40.
        assertEquals(EraserActivity.imageWidth, result.getWidth());
        assertEquals(EraserActivity.imageHeight, result.getHeight());
        assertEquals(0, Color.alpha(result.getPixel(40, 40)));
        assertEquals(Color.RED, result.getPixel(5, 5));
        ShadowActivity.IntentForResult started = shadowOf(eraser).getNextStartedActivityForResult();
        assertEquals(FeatherActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(224, started.requestCode);
    }
}
