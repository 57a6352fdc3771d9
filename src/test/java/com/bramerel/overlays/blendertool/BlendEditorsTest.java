/*
 * Robolectric tests that drive both blend editors through the same user steps and check what each
 * shows. Each test loops over EDITORS and opens the editor with one red-over-blue overlay via
 * open. Gallery answers go through the Media provider, whose static path the helpers set just
 * before answering a pick. Layers are read as children of R.id.rel1, each holding the unmasked
 * copy at index 0 and the shown overlay at index 1. setUp must run first: it points storage at a
 * fresh save folder and clears the editors' static selection and panel flags.
 */
package com.bramerel.overlays.blendertool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import app.catalog.CollageApplication;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * The two blend editors, each reached its own way: MainActivityold takes its overlay from the
 * gallery through CropActivity1, MainActivitySuperimpose from the cut-out in "imgPath" and the
 * strip of cut-outs. Pictures are made here: red on top, blue below.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlendEditorsTest {
    /**
     * Tests loop over this list in order, so both editors face the same steps within one test
     * method.
     */
    private static final List<Class<? extends Activity>> EDITORS = Arrays.asList(MainActivityold.class, MainActivitySuperimpose.class);
    /**
     * ACTION_POINTER_DOWN carrying pointer index 1 in the index bits (1 shifted by
     * ACTION_POINTER_INDEX_SHIFT), which is how a second finger landing is reported.
     */
    private static final int POINTER_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    /**
     * The crop folder inside the save folder; the Superimpose editor's cut-outs are written here,
     * and setUp creates it before each test.
     */
    private File croped;

    /** The gallery's MediaStore: a picked address resolves to the file in path. */
    public static class Media extends ContentProvider {
        /**
         * Set by each helper just before it answers a pick, so the next query returns that file.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the address, projection and selection: every query gets one row whose DATA
         * column is path, so any picked image id leads to the same file.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        // Storage root becomes the parent of the public Pictures folder, so the save folder made
        // below lies inside the shadowed external storage.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        CollageApplication.saveFolder = new File(pictures, "Superimpose Photo Editor");
        // mkdirs also creates saveFolder itself, since the crop folder sits inside it.
        croped = new File(CollageApplication.saveFolder, CollageApplication.cropFolderName);
        croped.mkdirs();
        Robolectric.buildContentProvider(Media.class).create("media");
        // The editors keep their selection and panel flags in statics, which outlive an activity.
        MainActivityold.overlayView = null;
        MainActivitySuperimpose.overlayView = null;
        MainActivityold.seekHidden = MainActivityold.backsHidden = true;
        MainActivitySuperimpose.seekLayoutHidden = MainActivitySuperimpose.backsLayoutHidden = true;
    }

    /**
     * Erases the whole bitmap to bottom, then paints top over the upper half only. For picture(80,
     * 60, RED, BLUE) rows 0 to 29 are red and rows 30 to 59 blue.
     */
    private static Bitmap picture(int width, int height, int top, int bottom) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(bottom);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, width, height / 2);
        canvas.drawColor(top);
        return bitmap;
    }

    /**
     * Writes the bitmap as PNG (quality 100, which PNG ignores) and returns the file's path, ready
     * for Media.path or an intent extra.
     */
    private static String save(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Opens the editor with one overlay, by its own route. */
    private Activity open(Class<? extends Activity> editor) throws IOException {
        if (editor == MainActivityold.class) {
            Activity activity = Robolectric.buildActivity(editor).setup().get();
            addOverlay(activity, false);
            return activity;
        }
        Intent intent = new Intent().putExtra("imgPath", save(picture(80, 60, Color.RED, Color.BLUE), new File(croped, "cut1.png")));
        return Robolectric.buildActivity(editor, intent).setup().get();
    }

    /** MainActivityold: gallery, then CropActivity1 (flipped upside down if asked), then request 5. */
    private void addOverlay(Activity activity, boolean flip) throws IOException {
        // Each step asserts the request it expects, so a broken flow fails here instead of in the
        // test that called it.
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.camgal).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Saved beside the save folder, in Pictures, so it is not listed among the save folder's
        // own files.
        Media.path = save(picture(80, 60, Color.RED, Color.BLUE), new File(CollageApplication.saveFolder.getParentFile(), "picked.png"));
        // The image id is arbitrary, since Media answers every address with path.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(5, crop.requestCode);
        // The crop is told to write into MUS.png in the save folder.
        assertEquals(CollageApplication.saveFolder + "/MUS.png", crop.intent.getStringExtra("uri"));
        CropActivity1 cropper = Robolectric.buildActivity(CropActivity1.class, crop.intent).setup().get();
        if (flip) {
            cropper.findViewById(R.id.verticalflip).performClick();
        }
        cropper.findViewById(R.id.done).performClick();
        assertTrue(cropper.isFinishing());
        // Passes the cropper's own result code and intent back as the answer to request 5, which
        // is how the editor receives the crop.
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** The gallery button of the backgrounds (request 3), answered with the picture, or for null with a missing file. */
    private static void pickBackground(Activity activity, Bitmap picture) throws IOException {
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.gal1).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(3, pick.requestCode);
        File file = new File(CollageApplication.saveFolder, "picked.png");
        Media.path = picture == null ? file.getPath() + ".gone" : save(picture, file);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    }

    /**
     * Children of R.id.rel1 are the overlay layers, in the order they were added.
     */
    private static ViewGroup layer(Activity activity, int index) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.rel1)).getChildAt(index);
    }

    /**
     * Index 1 of a layer is the visible, masked overlay; index 0 is the unmasked copy.
     */
    private static ImageView overlay(Activity activity, int index) {
        return (ImageView) layer(activity, index).getChildAt(1);
    }

    /**
     * Fails with ClassCastException if the view does not hold a BitmapDrawable; returns null when
     * the drawable holds no bitmap.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Sends an event with one pointer per (x, y) pair, ids 0, 1, ... */
    private static void touch(View view, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0, with no meta or button state, precision 1, device 0, no edge
        // flags, source or flags; only action and pointers matter to the editors.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Down and up at the same spot with no move between, so the layer is selected without being
     * moved.
     */
    private static void select(Activity activity, int index) {
        touch(layer(activity, index), MotionEvent.ACTION_DOWN, 10, 10);
        touch(layer(activity, index), MotionEvent.ACTION_UP, 10, 10);
    }

    @Test
    public void backgroundsFromTheBundleAndThePicker() throws IOException {
        for (Class<? extends Activity> editor : EDITORS) {
            Activity activity = open(editor);
            View canvas = activity.findViewById(R.id.rel);
            ImageView image = activity.findViewById(R.id.image);
            activity.findViewById(R.id.backs).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.backs_rel).getVisibility());
            // Picks bundled background bgoverlay7.
            activity.findViewById(R.id.b7).performClick();
            Bitmap bundled = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bgoverlay7);
            Bitmap background = shown(image);
            // Fitted to the 320 px wide screen, and the canvas takes its size.
            assertEquals(320, background.getWidth());
            // Compares a pixel near the corner of the raw resource with one near the corner of the
            // fitted copy, so scaling does not change that colour.
            assertEquals(bundled.getPixel(3, 3), background.getPixel(10, 10));
            assertEquals(background.getHeight(), canvas.getLayoutParams().height);
            activity.findViewById(R.id.colorback).performClick();
            // The colour dialog is confirmed without choosing anything, and idle lets the posted
            // work run before the canvas is checked.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The picker starts on white; a colour fills the whole canvas in place of the picture.
            assertEquals(Color.WHITE, ((ColorDrawable) canvas.getBackground()).getColor());
            assertNull(shown(image));
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, canvas.getLayoutParams().width);
        }
    }

    @Test
    public void photoBackgroundsFromTheGalleryAndTheCamera() throws IOException {
        for (Class<? extends Activity> editor : EDITORS) {
            Activity activity = open(editor);
            ShadowActivity shadow = shadowOf(activity);
            ImageView image = activity.findViewById(R.id.image);
            // A 100x200 picture, red over blue, fed through request 3.
            pickBackground(activity, picture(100, 200, Color.RED, Color.BLUE));
            Bitmap photo = shown(image);
            // The width-to-height ratio of 0.5 survives fitting, within 0.02.
            assertEquals(0.5f, photo.getWidth() / (float) photo.getHeight(), 0.02f);
            assertEquals(Color.RED, photo.getPixel(photo.getWidth() / 2, 5));
            assertEquals(Color.BLUE, photo.getPixel(photo.getWidth() / 2, photo.getHeight() - 5));

            activity.findViewById(R.id.cam1).performClick();
            ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
            Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The camera writes its photo where it was asked to.
            save(picture(200, 100, Color.GREEN, Color.GREEN), new File(output.getPath()));
            // The camera returns no data intent; the editor is expected to read the file it named
            // in EXTRA_OUTPUT.
            shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
            photo = shown(image);
            // The 200x100 camera photo keeps its 2:1 ratio.
            assertEquals(2f, photo.getWidth() / (float) photo.getHeight(), 0.02f);
            assertEquals(Color.GREEN, photo.getPixel(10, 10));
        }
    }

    @Test
    public void overlayComesFromTheGalleryThroughFreeCropAndFlip() throws IOException {
        // A fresh install: nothing has made the save folder yet.
        assertTrue(croped.delete() && CollageApplication.saveFolder.delete());
        MainActivityold activity = Robolectric.buildActivity(MainActivityold.class).setup().get();
        // The flip button is pressed in CropActivity1 before done.
        addOverlay(activity, true);
        ViewGroup layer = layer(activity, 0);
        // The unmasked copy shows the crop, turned upside down by the flip: blue on top.
        Bitmap base = shown((ImageView) layer.getChildAt(0));
        // The unmasked copy stays in the layer but is hidden.
        assertEquals(View.INVISIBLE, layer.getChildAt(0).getVisibility());
        assertEquals(Color.BLUE, base.getPixel(base.getWidth() / 2, 3));
        assertEquals(Color.RED, base.getPixel(base.getWidth() / 2, base.getHeight() - 3));
        // The shown copy is see-through at the edges and half transparent.
        ImageView overlay = overlay(activity, 0);
        // The overlay starts at an image alpha of 125 out of 255.
        assertEquals(125, overlay.getImageAlpha());
        Bitmap masked = shown(overlay);
        // Corner nearly transparent and centre fully opaque shows the edge fade applied to the
        // shown copy.
        assertTrue(Color.alpha(masked.getPixel(0, 0)) < 10);
        assertEquals(255, Color.alpha(masked.getPixel(masked.getWidth() / 2, masked.getHeight() / 2)));
        // The blur width is kept in the content description; it starts at one sixth of the base's
        // shorter side, rounded down by integer division.
        assertEquals(String.valueOf(Math.min(base.getWidth(), base.getHeight()) / 6), overlay.getContentDescription());
    }

    @Test
    public void picturesThatCannotBeReadAreRefusedWithAToast() throws IOException {
        for (Class<? extends Activity> editor : EDITORS) {
            // The opening background is read first so it can be compared by identity after the
            // failed pick.
            Activity activity = open(editor);
            ImageView image = activity.findViewById(R.id.image);
            Bitmap background = shown(image);
            pickBackground(activity, null);
            assertEquals("Error , Please try Again", ShadowToast.getTextOfLatestToast());
            // Same Bitmap instance: a failed read leaves the earlier background in place instead
            // of replacing it.
            assertSame(background, shown(image));
        }
        // CropActivity1 normally gets a file path in "uri"; handed a content address instead, it
        // finishes as soon as it is set up.
        Intent crop = new Intent().putExtra("uri", "content://media/external/images/media/7");
        assertTrue(Robolectric.buildActivity(CropActivity1.class, crop).setup().get().isFinishing());
    }

    @Test
    public void aPickAnsweredAsRequestTwoGoesToTheCrop() throws IOException {
        for (Class<? extends Activity> editor : EDITORS) {
            Activity activity = open(editor);
            // The activity itself starts a pick as request 2 to show that request 2 is handled
            // like the gallery button's request.
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK), 2);
            Media.path = save(picture(80, 60, Color.RED, Color.BLUE), new File(CollageApplication.saveFolder, "picked.png"));
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://media/external/images/media/7")));
            // The crop, request 5, follows just as after the gallery button.
            assertEquals(5, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        }
    }

    @Test
    public void cutOutsComeFromImgPathAndTheStrip() throws IOException {
        // A second green cut-out is written into the crop folder before the editor opens, so the
        // strip has two files to list: cut1 and cut2.
        save(picture(50, 50, Color.GREEN, Color.GREEN), new File(croped, "cut2.png"));
        Activity activity = open(MainActivitySuperimpose.class);
        ViewGroup overlays = activity.findViewById(R.id.rel1);
        // Only the cut-out named by "imgPath" becomes a layer at start; cut2 is only listed.
        assertEquals(1, overlays.getChildCount());
        assertEquals(Color.RED, shown((ImageView) layer(activity, 0).getChildAt(0)).getPixel(5, 5));
        View strip = activity.findViewById(R.id.SDCardGallery);
        ViewGroup thumbnails = activity.findViewById(R.id.mygallery);
        assertEquals(2, thumbnails.getChildCount());
        activity.findViewById(R.id.camgal).performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        View green = null;
        // Thumbnails are found by the file path in their tag, as the strip's order is not
        // asserted; each child of the strip is a group whose first child is the clickable
        // thumbnail.
        for (int i = 0; i < thumbnails.getChildCount(); i++) {
            View thumbnail = ((ViewGroup) thumbnails.getChildAt(i)).getChildAt(0);
            if (thumbnail.getTag().toString().endsWith("cut2.png")) {
                green = thumbnail;
            }
        }
        // green stays null if no tag ends in cut2.png, and then this click throws.
        green.performClick();
        // The clicked cut-out becomes a second layer and the strip closes.
        assertEquals(2, overlays.getChildCount());
        assertEquals(Color.GREEN, shown((ImageView) layer(activity, 1).getChildAt(0)).getPixel(5, 5));
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void touchMovesScalesRotatesAndSelectsAnOverlay() throws IOException {
        for (Class<? extends Activity> editor : EDITORS) {
            Activity activity = open(editor);
            View seekPanel = activity.findViewById(R.id.seek_rel);
            // With nothing selected yet, the opacity button only shows a toast and leaves the
            // panel closed.
            activity.findViewById(R.id.opacity).performClick();
            assertEquals("Select Image First", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, seekPanel.getVisibility());
            ViewGroup layer = layer(activity, 0);
            touch(layer, MotionEvent.ACTION_DOWN, 50, 50);
            touch(layer, MotionEvent.ACTION_MOVE, 70, 40);
            touch(layer, MotionEvent.ACTION_UP, 70, 40);
            // One finger from (50, 50) to (70, 40) gives a shift of 20 right and 10 up.
            assertEquals(20f, layer.getTranslationX(), 0.01f);
            assertEquals(-10f, layer.getTranslationY(), 0.01f);
            // Two fingers, 100 px apart upright, end 200 px apart level.
            touch(layer, MotionEvent.ACTION_DOWN, 100, 50);
            // The second pointer lands 100 px below the first, so the pair starts vertical and 100
            // apart.
            touch(layer, POINTER_DOWN, 100, 50, 100, 150);
            // The pair moves to (0, 100) and (200, 100), horizontal and 200 apart: 200 / 100 gives
            // scale 2, and vertical to horizontal gives a 90 degree turn, checked without its
            // sign.
            touch(layer, MotionEvent.ACTION_MOVE, 0, 100, 200, 100);
            assertEquals(2f, layer.getScaleX(), 0.01f);
            assertEquals(2f, layer.getScaleY(), 0.01f);
            assertEquals(90f, Math.abs(layer.getRotation()), 0.01f);
            // Touched, it is the selected overlay: the opacity panel opens for it.
            activity.findViewById(R.id.opacity).performClick();
            // The drag and pinch also selected the layer, so the panel now opens.
            assertEquals(View.VISIBLE, seekPanel.getVisibility());
        }
    }

    @Test
    public void opacityAndEdgeBlurChangeTheSelectedOverlay() throws IOException {
        for (Class<? extends Activity> editor : EDITORS) {
            Activity activity = open(editor);
            select(activity, 0);
            ImageView overlay = overlay(activity, 0);
            activity.findViewById(R.id.opacity).performClick();
            // The bar runs against alpha.
            ((SeekBar) activity.findViewById(R.id.seek)).setProgress(200);
            // Progress 200 gives alpha 255 - 200 = 55.
            assertEquals(55, overlay.getImageAlpha());
            Bitmap before = shown(overlay);
            // Column 15 on the middle row sits inside the faded edge of the starting blur.
            int y = before.getHeight() / 2;
            assertTrue(Color.alpha(before.getPixel(15, y)) < 80);
            ((SeekBar) activity.findViewById(R.id.sideblur_seek)).setProgress(10);
            // A narrower blur keeps more of the picture near its edge.
            assertEquals("10", overlay.getContentDescription());
            // After the blur is set to 10 the same pixel rises above alpha 150.
            assertTrue(Color.alpha(shown(overlay).getPixel(15, y)) > 150);
            // Alpha is forced to full before comparing, so only the colour of the red half is
            // checked at row 40.
            assertEquals(Color.RED, shown(overlay).getPixel(before.getWidth() / 2, 40) | 0xFF000000);
        }
    }

    @Test
    public void eraserStrokesUndoAndRedo() throws IOException {
        for (Class<? extends Activity> editor : EDITORS) {
            Activity activity = open(editor);
            // A background shorter than the overlay: the 320x240 overlay shows at two thirds
            // in the 320x160 canvas, from x 53.3.
            pickBackground(activity, picture(400, 200, Color.GREEN, Color.GREEN));
            // Lets posted layout work finish so the canvas has its 320x160 size before the stroke.
            shadowOf(Looper.getMainLooper()).idle();
            select(activity, 0);
            // Opens the eraser panel for the selected layer.
            activity.findViewById(R.id.btn_clear).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.clear_rel).getVisibility());
            ImageView overlay = overlay(activity, 0);
            // Row 80 of the bitmap lies well away from the stroke's row 120, so this pixel must
            // survive the stroke.
            int old = shown(overlay).getPixel(160, 80);
            // A stroke across the view at y 80 is the bitmap's row 120, from x 85 to 235.
            touch(overlay, MotionEvent.ACTION_DOWN, 110, 80);
            // View x 110 and 210 map to bitmap x (110 - 53.3) * 1.5 = 85 and (210 - 53.3) * 1.5 =
            // 235, as the overlay shows at 2/3 scale.
            touch(overlay, MotionEvent.ACTION_MOVE, 210, 80);
            touch(overlay, MotionEvent.ACTION_UP, 210, 80);
            // The overlay is drawn once into a throwaway canvas the size of the editing canvas
            // before its bitmap is read.
            overlay.draw(new Canvas(Bitmap.createBitmap(320, 160, Bitmap.Config.ARGB_8888)));
            // An 18 dp stroke clears under the finger, and only there.
            assertEquals(0, Color.alpha(shown(overlay).getPixel(160, 120)));
            assertEquals(old, shown(overlay).getPixel(160, 80));
            activity.findViewById(R.id.undo).performClick();
            // Undo brings the erased pixel back to nearly full alpha; redo clears it again.
            assertTrue(Color.alpha(shown(overlay).getPixel(160, 120)) > 240);
            activity.findViewById(R.id.redo).performClick();
            assertEquals(0, Color.alpha(shown(overlay).getPixel(160, 120)));
            // Done's picture shows the background under the finger, the overlay where the
            // bitmap's row 80 shows (view y 53).
            activity.findViewById(R.id.done).performClick();
            // Result y 80 is bitmap row 120, cleared by the stroke, so the green background shows
            // through. Both editors write to MainActivityold.resultBitmap.
            assertEquals(Color.GREEN, MainActivityold.resultBitmap.getPixel(160, 80));
            // Result y 53 is about bitmap row 80, in the red half of the 240-row overlay, so it is
            // not plain green.
            assertTrue(MainActivityold.resultBitmap.getPixel(160, 53) != Color.GREEN);
        }
    }

    @Test
    public void deleteAndStartOverAskFirst() throws IOException {
        for (Class<? extends Activity> editor : EDITORS) {
            Activity activity = open(editor);
            ViewGroup overlays = activity.findViewById(R.id.rel1);
            // A background other than the opening bgoverlay4 is set so that start over has
            // something visible to undo.
            activity.findViewById(R.id.b7).performClick();
            select(activity, 0);
            activity.findViewById(R.id.delete).performClick();
            // Cancel in the confirm dialog leaves the layer in place.
            ShadowDialog.getLatestDialog().findViewById(R.id.Cancel).performClick();
            assertEquals(1, overlays.getChildCount());
            activity.findViewById(R.id.delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            // OK closes the dialog and removes the only layer.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(0, overlays.getChildCount());
            // Nothing is selected any more.
            activity.findViewById(R.id.opacity).performClick();
            assertEquals("Select Image First", ShadowToast.getTextOfLatestToast());

            activity.findViewById(R.id.startover).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.Cancel).performClick();
            Bitmap opening = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bgoverlay4);
            ImageView image = activity.findViewById(R.id.image);
            // Cancelled start over keeps bgoverlay7, so the pixel differs from bgoverlay4's.
            assertTrue(shown(image).getPixel(10, 10) != opening.getPixel(3, 3));
            activity.findViewById(R.id.startover).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            // Confirmed start over restores the opening bgoverlay4.
            assertEquals(opening.getPixel(3, 3), shown(image).getPixel(10, 10));
        }
    }

    @Test
    public void doneHandsThePictureToThePhotoEditor() throws IOException {
        for (Class<? extends Activity> editor : EDITORS) {
            Activity activity = open(editor);
            activity.findViewById(R.id.b7).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Cleared so a bitmap left by an earlier editor or test cannot satisfy the checks
            // below.
            MainActivityold.resultBitmap = null;
            activity.findViewById(R.id.done).performClick();
            // Done starts PhotoEditor with ACTION_MAIN; the test then opens it from that same
            // intent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(PhotoEditor.class.getName(), started.getComponent().getClassName());
            assertEquals(Intent.ACTION_MAIN, started.getAction());
            PhotoEditor photoEditor = Robolectric.buildActivity(PhotoEditor.class, started).setup().get();
            Bitmap result = shown((ImageView) photoEditor.findViewById(R.id.image));
            // The background with the overlay on it, as the canvas showed them.
            Bitmap bundled = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bgoverlay7);
            assertEquals(320, result.getWidth());
            // The bottom right corner is past the 240-row overlay, so it shows plain background.
            assertEquals(bundled.getPixel(3, 3), result.getPixel(result.getWidth() - 3, result.getHeight() - 3));
            int middle = result.getPixel(result.getWidth() / 2, 40);
            // At y 40 the red half of the overlay, at alpha 125, is blended over the background
            // and raises its red channel.
            assertTrue(middle != bundled.getPixel(3, 3) && Color.red(middle) > Color.red(bundled.getPixel(3, 3)));
        }
    }

    @Test
    public void backAsksBeforeLeaving() throws IOException {
        for (Class<? extends Activity> editor : EDITORS) {
            Activity activity = open(editor);
            // Back opens a confirm dialog; OK there keeps the editor open, while Cancel is what
            // finishes it.
            activity.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.Cancel).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
