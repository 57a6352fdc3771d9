/*
 * Exercises the superimpose editor under native graphics. Each test starts it on a 320 px cut-out
 * saved in the crop folder under Pictures and waits until no dialog shows. Tests then tap the
 * overlay strip, the colour swatches, the eraser, the cut-out strip or save, and read the editor's
 * bitmaps and fields directly. assertBlend checks that a pixel is the current overlay laid over
 * the cut-out's colour at a given alpha, so the checks hold whichever overlay is current. The
 * eraser tests drag through EraserTestSupport and wait for layout before dragging.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import static com.bramerel.auto.eraser.EraserTestSupport.drag;
import static com.bramerel.auto.eraser.EraserTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.catalog.CollageApplication;
import app.catalog.DrawableIds;

/** The superimpose editor, from the cut-out path that the feather screen hands on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuperimposeActivityTest {
    /**
     * Rebuilt by start() for every test; the small cut-out test replaces it with a second
     * activity.
     */
    SuperimposeActivity activity;
    /**
     * The all-green picture in the crop folder; the strip tests find its thumbnail again by this
     * path.
     */
    File green;

    static File write(File folder, String name, Bitmap bitmap) throws IOException {
        File file = new File(folder, name);
        // PNG is lossless, so colours and transparent pixels read back exactly in the pixel
        // checks.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Before
    public void start() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        CollageApplication.saveFolder = new File(pictures, "Superimpose Photo Editor");
        // The editor's cut-out strip lists this folder, and red.png and green.png make its two
        // entries.
        File crops = new File(CollageApplication.saveFolder, "Superimpose_Croped");
        crops.mkdirs();
        // A red square on a transparent canvas as wide as the screen, and a green picture.
        Bitmap cutOut = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        // The red square covers x and y from 100 to 219, so (160,160) is red and (20,20) stays
        // transparent.
        for (int x = 100; x < 220; x++) {
            for (int y = 100; y < 220; y++) {
                cutOut.setPixel(x, y, Color.RED);
            }
        }
        File red = write(crops, "red.png", cutOut);
        // The same bitmap is reused: eraseColor fills all of it, square included, after red.png is
        // already on disk.
        cutOut.eraseColor(Color.GREEN);
        green = write(crops, "green.png", cutOut);
        activity = Robolectric.buildActivity(SuperimposeActivity.class,
                new Intent().putExtra("imgPath", red.getPath())).setup().get();
        // Setup can return while dialogs still show. The tests read bitmaps only after every shown
        // dialog has closed.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** The overlay colour over an opaque photo colour at alpha out of 255. */
    static void assertBlend(int overlay, int photo, int alpha, int actual) {
        // Straight per-channel blending. At alpha 125, a ≈ 0.49, so a blue overlay over red gives
        // red ≈ 255 × 0.51 = 130 and blue ≈ 125. The tolerance of 2 covers rounding.
        float a = alpha / 255f;
        assertEquals(Color.red(overlay) * a + Color.red(photo) * (1 - a), Color.red(actual), 2);
        assertEquals(Color.green(overlay) * a + Color.green(photo) * (1 - a), Color.green(actual), 2);
        assertEquals(Color.blue(overlay) * a + Color.blue(photo) * (1 - a), Color.blue(actual), 2);
    }

    /**
     * Reads the overlay's middle pixel, so blend checks need not know which overlay image is
     * current.
     */
    int overlayCentre() {
        Bitmap overlay = activity.overlayBitmap;
        return overlay.getPixel(overlay.getWidth() / 2, overlay.getHeight() / 2);
    }

    @Test
    public void blendsTheCutOutWithTheChosenOverlayAtTheChosenOpacity() {
        // The opening opacity is 125. Outside the square the cut-out is transparent, and the edit
        // bitmap keeps it so.
        assertBlend(overlayCentre(), Color.RED, 125, activity.editorView.editBitmap.getPixel(160, 160));
        assertEquals(0, Color.alpha(activity.editorView.editBitmap.getPixel(20, 20)));

        ViewGroup strip = activity.findViewById(R.id.linear_frame);
        // The strip holds 60 overlays. Item 7 must bring in the picture of drawableIdsPrimary[7].
        assertEquals(60, strip.getChildCount());
        strip.getChildAt(7).performClick();
        Bitmap chosen = BitmapFactory.decodeResource(activity.getResources(), DrawableIds.drawableIdsPrimary[7]);
        assertEquals(chosen.getPixel(chosen.getWidth() / 2, chosen.getHeight() / 2), overlayCentre());
        ((SeekBar) activity.findViewById(R.id.seek_smooth)).setProgress(255);
        assertBlend(overlayCentre(), Color.RED, 255, activity.editorView.editBitmap.getPixel(160, 160));
    }

    @Test
    public void colourSwatchSetsTheBackground() {
        // The colour button opens the swatches. The fourth swatch must set exactly this colour as
        // a ColorDrawable on the background layout.
        activity.findViewById(R.id.btn_color).performClick();
        activity.findViewById(R.id.lin_color_4).performClick();
        assertEquals(0xffffe7ef, ((ColorDrawable) activity.backgroundLayout.getBackground()).getColor());
    }

    @Test
    public void eraserClearsAboveTheFingerAndUndoStartsAgain() throws Exception {
        activity.findViewById(R.id.btn_eraser).performClick();
        assertEquals(View.VISIBLE, activity.clearPanel.getVisibility());
        waitFor(() -> activity.editorView.getWidth() > 0);
        // The brush works 40 px above the finger.
        ((SeekBar) activity.findViewById(R.id.offset_seekbar)).setProgress(150 + 40);
        // Dragging along y = 200 with a 40 px offset clears row 160, while row 200 under the
        // finger keeps full alpha.
        drag(activity.editorView, 120, 200, 160, 200, 200, 200);
        assertEquals(0, Color.alpha(activity.editorView.editBitmap.getPixel(160, 160)));
        assertEquals(255, Color.alpha(activity.editorView.editBitmap.getPixel(160, 200)));
        // One undo restores the whole canvas, so (160,160) is opaque again.
        activity.findViewById(R.id.btn_undo).performClick();
        assertEquals(255, Color.alpha(activity.editorView.editBitmap.getPixel(160, 160)));
    }

    @Test
    public void eraserStartsWithTheBarsSettingsAndCountsItsStrokes() throws Exception {
        activity.findViewById(R.id.btn_eraser).performClick();
        waitFor(() -> activity.editorView.getWidth() > 0);
        // The offset bar starts at 75 px above the finger.
        drag(activity.editorView, 120, 200, 160, 200, 200, 200);
        assertEquals(0, Color.alpha(activity.editorView.editBitmap.getPixel(160, 125)));
        assertEquals(255, Color.alpha(activity.editorView.editBitmap.getPixel(160, 200)));
        drag(activity.editorView, 120, 210, 200, 210);
        // Two drags count as two strokes in the undo label.
        assertEquals("2", activity.undoText.getText().toString());
        // Undo starts again on a new canvas, which goes on counting.
        activity.findViewById(R.id.btn_undo).performClick();
        drag(activity.editorView, 120, 200, 200, 200);
        assertEquals("1", activity.undoText.getText().toString());
        // So do the canvases that a new overlay and a cut-out from the strip bring.
        ((ViewGroup) activity.findViewById(R.id.linear_frame)).getChildAt(7).performClick();
        activity.findViewById(R.id.btn_eraser).performClick();
        drag(activity.editorView, 120, 200, 200, 200);
        drag(activity.editorView, 120, 210, 200, 210);
        // Two strokes on the new overlay's canvas show 2, not a total carried over from before.
        assertEquals("2", activity.undoText.getText().toString());
        activity.findViewById(R.id.btn_cropedpic).performClick();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.mygallery)).getChildAt(0)).getChildAt(0).performClick();
        activity.findViewById(R.id.btn_eraser).performClick();
        waitFor(() -> activity.editorView.getWidth() > 0);
        drag(activity.editorView, 120, 200, 160, 200, 200, 200);
        assertEquals("1", activity.undoText.getText().toString());
        // The 75 px offset still applies after the swap, so the bar's setting carries over to the
        // new canvas.
        assertEquals(0, Color.alpha(activity.editorView.editBitmap.getPixel(160, 125)));
    }

    @Test
    public void aSmallCutOutIsShownScaledToTheCanvasOnceItIsPrepared() throws Exception {
        // AsyncTask work is held in a paused executor so the test runs it at a chosen moment.
        // runAll does the background part, and idling the main looper then delivers its result.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        // A fully transparent 160 px file, half the canvas width.
        File small = write(green.getParentFile(), "small.png", Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888));
        activity = Robolectric.buildActivity(SuperimposeActivity.class,
                new Intent().putExtra("imgPath", small.getPath())).setup().get();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // The import task scales the 160 px cut-out up to the 320 px canvas.
        assertEquals(320, activity.editorView.editBitmap.getWidth());
    }

    @Test
    public void stripOfCutOutsSwapsThePicture() {
        activity.findViewById(R.id.btn_cropedpic).performClick();
        ViewGroup gallery = activity.findViewById(R.id.mygallery);
        // Two entries, red.png and green.png, both written in start().
        assertEquals(2, gallery.getChildCount());
        for (int i = 0; i < 2; i++) {
            View thumb = ((ViewGroup) gallery.getChildAt(i)).getChildAt(0);
            // Thumbnails carry their file path as a tag, so the green one is clicked whatever its
            // position.
            if (green.getPath().equals(thumb.getTag())) {
                thumb.performClick();
            }
        }
        // (20,20) was transparent in red.png, so green there shows the source was swapped, and the
        // blend at that pixel uses green as the photo.
        assertEquals(Color.GREEN, activity.sourceBitmap.getPixel(20, 20));
        assertBlend(overlayCentre(), Color.GREEN, 125, activity.editorView.editBitmap.getPixel(20, 20));
        // Picking a cut-out also hides the strip.
        assertEquals(View.GONE, activity.sdCardGallery.getVisibility());
    }

    @Test
    public void saveWritesTheBlendAndOpensTheShareScreen() throws Exception {
        activity.findViewById(R.id.btn_save).performClick();
        // The dialog's ok button starts the save. The share screen opens only once saving ends, so
        // the test waits for a started activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("path"));
        assertTrue(saved.getPath().startsWith(CollageApplication.saveFolder.getPath()));
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertBlend(overlayCentre(), Color.RED, 125, png.getPixel(160, 160));
        // Transparent areas come out white in the saved file, unlike the edit bitmap, where
        // (20,20) has alpha 0.
        assertEquals(Color.WHITE, png.getPixel(20, 20));
        // The saved file is as wide as the rel_main layout on screen, not a separately sized
        // picture.
        assertEquals(activity.findViewById(R.id.rel_main).getWidth(), png.getWidth());
    }
}
