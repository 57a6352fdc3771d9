/*
 * Walks two editors through all their tools, starting from a red 120x80 picture on storage and
 * ending with the saved file and the exit dialog. It keeps its own storage setup, picture writer
 * and open, which loads the preview at 320x470. It uses a local click that does not idle, so the
 * looper is idled only where a result is posted. useEveryTool is shared by both editors and uses
 * absolute sticker counts, because it starts on a fresh editor. Each editor gets a static photo
 * path before open, and the cascade test first checks the ring bar and the photo's drag.
 */
package com.bramerel.collage.maker.phototool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import adapter.FontListHolder;
import adapter.StickerAdapter;
import app.catalog.CollageApplication;
import app.editor.SharedTextState;
import com.bramerel.collage.effectnew.PhotoEffectsActivity;
import imaging.BitmapLoader;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PhotoShareActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/** Cascade (TextPhotoEditorActivity) and InstaSquare (PhotoTextEditActivity), from Home's input to the saved file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextPhotoEditorsTest {
    /**
     * Pictures directory on the emulated external storage, set before each test.
     */
    private File pictures;

    @Before
    public void storage() {
        // Same storage, save folder and inline save task setup as the base class, without a media
        // provider of its own.
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        CollageApplication.saveFolder = new File(pictures, "Superimpose Photo Editor");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A fresh process: no editor has masked a picture yet.
        CollageApplication.blendBitmap = null;
    }

    /**
     * Writes a 120x80 single-colour PNG at an exact path, creating parent directories, and returns
     * the path.
     */
    private String picture(String path, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** As Home does for requests 501 and 502: the shared preview is loaded, then the editor starts. */
    private <T extends Activity> T open(Class<T> editor, String path) {
        CollageApplication.previewBitmap = BitmapLoader.loadBitmap(RuntimeEnvironment.getApplication(), 320, 470, true, null, path);
        T activity = Robolectric.buildActivity(editor).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Does not idle the looper; steps that post work idle it themselves.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Throws ClassCastException unless the view is an ImageView holding a BitmapDrawable.
     */
    private static Bitmap shown(View view) {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    /** Every tool of the two editors, in the order a user may take them; the photo is red at the start. */
    private void useEveryTool(Activity editor, StickerView stickers, String path) throws Exception {
        // An outline colour picked before any shape outlines this photo, in no shape yet.
        click(editor, R.id.imgclickShape);
        LinearLayout outlines = editor.findViewById(R.id.linear_frame123);
        // With no shape chosen yet, the second outline colour leaves the mask view showing the red
        // photo at (32, 32).
        outlines.getChildAt(1).performClick();
        assertEquals(Color.RED, shown(editor.findViewById(R.id.img_mask)).getPixel(32, 32));
        // Shape: two shapes cut different pictures; the circle mask cuts the blurred photo, and
        // the next colour goes around it.
        click(editor, R.id.imgtextureclick);
        LinearLayout shapes = editor.findViewById(R.id.linear_frame);
        // sameAs compares pixels, so the third and second shapes must cut masks that differ
        // somewhere.
        shapes.getChildAt(2).performClick();
        Bitmap square = shown(editor.findViewById(R.id.img_mask));
        shapes.getChildAt(1).performClick();
        assertFalse(square.sameAs(shown(editor.findViewById(R.id.img_mask))));
        click(editor, R.id.imgclickShape);
        outlines.getChildAt(3).performClick();
        Bitmap mask = shown(editor.findViewById(R.id.img_mask));
        // With the fourth outline colour, corner (1, 1) is nearly transparent and the centre is
        // the red photo. Left edge pixel (0, 32) is visible with low green and blue: the outline.
        assertTrue(Color.alpha(mask.getPixel(1, 1)) < 16);
        assertEquals(Color.RED, mask.getPixel(32, 32));
        int outline = mask.getPixel(0, 32);
        assertTrue(Color.alpha(outline) > 0 && Color.green(outline) < 100 && Color.blue(outline) < 100);
        // Back closes the open panel first.
        editor.onBackPressed();
        // isShown is false once includestyle is hidden, whatever its parents do.
        assertFalse(editor.findViewById(R.id.includestyle).isShown());

        // Stickers: the "love" tab switches the grid, a tap adds the sticker and closes the dialog.
        click(editor, R.id.imgstickerclick);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.imgstickerlove).performClick();
        GridView grid = dialog.findViewById(R.id.gridviewstickers);
        StickerAdapter adapter = (StickerAdapter) grid.getAdapter();
        assertSame(FontListHolder.secondaryItems, adapter.items);
        // The cell is made from the adapter and clicked directly because the dialog's grid is not
        // laid out; the first love sticker is the first sticker on this editor.
        adapter.getView(0, null, grid).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, stickers.stickers.size());

        // Text: the text colour comes from the colour picker; done turns the text into a sticker.
        click(editor, R.id.imgtextclick);
        dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.customedittext);
        text.setText("Hello");
        dialog.findViewById(R.id.imgcolor).performClick();
        GridView colors = dialog.findViewById(R.id.gridviewcolor);
        // The first colour cell opens the picker dialog. Confirming it without a change leaves the
        // text red, after the looper runs what the confirmation posted.
        colors.getAdapter().getView(0, null, colors).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, text.getCurrentTextColor());
        dialog.findViewById(R.id.imgtextdones).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, stickers.stickers.size());

        // Effects (101): the effects screen gets the photo's path; its result replaces the photo.
        click(editor, R.id.imgeffectclick);
        // The intent started for a result is needed so the reply can be matched to its request.
        Intent effects = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(path, effects.getStringExtra("inputpath"));
        PhotoEffectsActivity effectsScreen = Robolectric.buildActivity(PhotoEffectsActivity.class, effects).setup().get();
        // Done with no effect chosen still answers RESULT_OK; the editor is then answered with no
        // data and must show the overlayBitmap object.
        effectsScreen.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(effectsScreen).getResultCode());
        shadowOf(editor).receiveResult(effects, Activity.RESULT_OK, null);
        assertSame(CollageApplication.overlayBitmap, shown(editor.findViewById(R.id.imageView6)));

        // Text art (500): the text collage's picture becomes a sticker.
        click(editor, R.id.imgphototext);
        Intent textArt = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(TextCollageActivity.class.getName(), textArt.getComponent().getClassName());
        // The editor takes the text art from this static, so it is set before the reply; it
        // becomes the third sticker.
        SharedTextState.bitmap = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
        shadowOf(editor).receiveResult(textArt, Activity.RESULT_OK, new Intent());
        assertEquals(3, stickers.stickers.size());

        // Change photo (300): the gallery's pick replaces the photo, its blurred copy and the shape.
        click(editor, R.id.imgclgclick);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery's row names the file that the editor then reads.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "green.png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // A gallery row is inserted through the resolver, and the path
        // CollageApplication.getRealPathFromUri gives for it is where the green picture is
        // written, so the editor's own lookup of the picked uri finds that file.
        Uri picked = editor.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        picture(CollageApplication.getRealPathFromUri(editor, new Intent().setData(picked)), Color.GREEN);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Both the photo and the mask view now show green at points inside the picture.
        assertEquals(Color.GREEN, shown(editor.findViewById(R.id.imageView6)).getPixel(5, 5));
        assertEquals(Color.GREEN, shown(editor.findViewById(R.id.img_mask)).getPixel(32, 32));

        // The base walker uses the base class's idling click; saveFolder is the one set before
        // this test, which it restores at its end.
        CollageEditorTestBase.saveCancelledOrFailed(editor, stickers);

        // Save: confirm, the picture is written and the share screen opens on it.
        click(editor, R.id.imgsaveclick);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // The save task's background work ran inline; idling delivers its result, which opens the
        // share screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra("path"));
        assertEquals(stickers.getWidth(), saved.getWidth());
        // The saved corner is nearly pure green, the changed photo seen through the mask.
        int corner = saved.getPixel(1, 1);
        assertTrue(Color.green(corner) > 240 && Color.red(corner) < 16);

        // Back with no panel open asks first; "Exit" closes the editor.
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.Cancel).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void cascadeEditor() throws Exception {
        String path = picture(pictures + "/red.png", Color.RED);
        // The editor reads this static path, so it is set before open.
        TextPhotoEditorActivity.currentPhotoPath = path;
        TextPhotoEditorActivity editor = open(TextPhotoEditorActivity.class, path);

        // The second bar sets the number of blurred rings around the photo, evenly spaced.
        SeekBar rings = editor.findViewById(R.id.seekBar_number);
        // Progress 2 shows imageView3 and hides imageView4. The ring width is 66.66% of 320, the
        // preview width in open, which truncates to 213 pixels.
        rings.setProgress(2);
        // setProgress alone is not a release, so onStopTrackingTouch is called by hand.
        shadowOf(rings).getOnSeekBarChangeListener().onStopTrackingTouch(rings);
        assertEquals(View.VISIBLE, editor.imageView3.getVisibility());
        assertEquals(View.GONE, editor.imageView4.getVisibility());
        assertEquals((int) (320 * 66.66 / 100), editor.imageView3.getLayoutParams().width);

        // The photo follows the finger.
        View photo = editor.findViewById(R.id.imageView6);
        // A down at x = 10 and a move to x = 30 at the same time must shift the photo by 20
        // pixels, within 0.1.
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 30, 10, 0));
        assertEquals(20f, photo.getTranslationX(), 0.1f);

        useEveryTool(editor, editor.stickerView, path);
    }

    @Test
    public void instaSquareEditor() throws Exception {
        String path = picture(pictures + "/red.png", Color.RED);
        // This editor reads its photo path from this static field, so it is set before open; it
        // has no ring bar, so only the shared tools are walked.
        PhotoTextEditActivity.imagePath = path;
        PhotoTextEditActivity editor = open(PhotoTextEditActivity.class, path);
        useEveryTool(editor, editor.stickerView, path);
    }
}
