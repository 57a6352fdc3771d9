/*
 * Drives the editor activities under Robolectric the way the home screen hands over to them, and
 * checks the tools the editors share. Before each test, setUpStorage roots external storage at the
 * Pictures directory's parent, points the save folder inside Pictures, registers a fake media
 * provider and makes save tasks run their background work inline. A test writes single-colour PNG
 * files with picture(), starts an editor with open(), and then calls the static walkers. The
 * walkers click views, answer started activities through the activity shadow, and idle the main
 * looper before asserting. The test and the editor share state only through static fields on
 * CollageApplication and SharedTextState, so each walker sees what the earlier steps left there.
 */
package com.bramerel.collage.maker.phototool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSeekBar;

import java.io.File;
import java.io.FileOutputStream;

import adapter.FontListHolder;
import adapter.StickerAdapter;
import app.catalog.CollageApplication;
import app.editor.SharedTextState;
import imaging.BitmapLoader;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PhotoShareActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Starts an editor as Home does, from a picture file, and walks the tools the editors share: the
 * gallery (a media provider answers the picked file's path), the sticker and text dialogs, back,
 * and save up to the share screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class CollageEditorTestBase {
    /** The gallery: each picked address names a file by its path. */
    public static class Media extends ContentProvider {
        /**
         * Returning true tells the framework the provider started, so the resolver will route
         * queries to it.
         */
        public boolean onCreate() { return true; }
        /**
         * Ignores projection, selection and order and always answers one row with the single DATA
         * column. An editor that resolves a picked uri to a file through that column therefore
         * gets exactly the path that galleryAnswer put in. A uri without a "path" parameter yields
         * a row holding null.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {uri.getQueryParameter("path")});
            return cursor;
        }
        /**
         * Every uri reports PNG, which matches the files picture() writes.
         */
        public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not supported: insert answers null, and delete and update report zero rows.
         */
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * The public Pictures directory, set before each test. picture() writes into it, and the save
     * folder lies inside it.
     */
    public File pictures;

    /**
     * JUnit runs this before every test of a subclass, so each test starts with a fresh save
     * folder and provider whatever the previous test changed.
     */
    @Before
    public void setUpStorage() {
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Making the Pictures directory's parent the external storage root keeps both the test
        // pictures and the save folder on the emulated storage.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        // save() later asserts that the written file's parent is exactly this folder;
        // saveCancelledOrFailed swaps it for a while and puts it back.
        CollageApplication.saveFolder = new File(pictures, "Superimpose Photo Editor");
        // "media" is the MediaStore authority, so content resolver queries on MediaStore uris,
        // including those built by galleryAnswer, reach Media.query.
        Robolectric.setupContentProvider(Media.class, "media");
        // The save task's background work runs at once; its result comes back on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** A picture file of one colour. */
    public String picture(String name, int width, int height, int color) throws Exception {
        // eraseColor fills every pixel with the one colour, and PNG is lossless, so any pixel read
        // back from the decoded file equals color.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The directory may not exist yet in a fresh sandbox; mkdirs returns false when it already
        // exists, and that result is not needed.
        pictures.mkdirs();
        // The ".png" suffix is added here. Reusing a name overwrites the earlier file, which is
        // how each test can write its own "home" and "other".
        File file = new File(pictures, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Tests pass this path on to open, pickWith or galleryAnswer.
        return file.getPath();
    }

    /** Home's hand-over: the screen height, the picture loaded at screen size, then the editor. */
    public <T extends Activity> T open(Class<T> editor, String path) {
        // The emulated default display's size in pixels; it becomes the size the picture is loaded
        // at, as on a device.
        Point screen = new Point();
        RuntimeEnvironment.getApplication().getSystemService(WindowManager.class).getDefaultDisplay().getSize(screen);
        CollageApplication.screenHeight = screen.y;
        // Both statics are filled before the activity is built, so they are already in place while
        // setup() runs the editor's creation. Every tool in the walkers below compares against or
        // replaces previewBitmap.
        CollageApplication.previewBitmap = BitmapLoader.loadBitmap(RuntimeEnvironment.getApplication(), screen.x, screen.y, true, null, path);
        // setup() carries the activity through create, start, resume and becoming visible.
        ActivityController<T> controller = Robolectric.buildActivity(editor).setup();
        // Runs whatever the editor posted to the main looper during startup, so the first
        // assertion sees its finished layout.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Clicks the view with this id, then idles the main looper so work posted by the click's
     * handler has run before the caller asserts.
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Delivers the result as if the started activity had finished. The shadow looks up the request
     * code from the intent the activity started for a result, so request must be one of those.
     * Idling afterwards lets anything the result handler posts complete.
     */
    public static void reply(Activity activity, Intent request, int result, Intent data) {
        shadowOf(activity).receiveResult(request, result, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the external images content uri with the file's path as a query parameter;
     * Media.query returns that path as the picked file.
     */
    public static Intent galleryAnswer(String path) {
        return new Intent().setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendQueryParameter("path", path).build());
    }

    /** Opens the gallery with the button and answers it with the file at path. */
    public static void pickWith(Activity activity, int button, String path) {
        // getNextStartedActivity removes the intent from the shadow's queue, so later lookups only
        // see activities started after this one.
        click(activity, button);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, request.getAction());
        reply(activity, request, Activity.RESULT_OK, galleryAnswer(path));
    }

    /**
     * Reads the bitmap behind an ImageView; it throws ClassCastException when the view's drawable
     * is not a BitmapDrawable.
     */
    public static Bitmap shown(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Moves the bar (its listener hears the change) and lets go. */
    public static void slide(SeekBar bar, int progress) {
        // setProgress alone notifies onProgressChanged as a non-user change. Since no touch takes
        // place, the stop-tracking call is made by hand to deliver the release that editors may
        // act on.
        bar.setProgress(progress);
        ((ShadowSeekBar) shadowOf(bar)).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /**
     * The dialog's grid is not laid out, so a fresh cell is made from the adapter for position and
     * clicked directly. This reaches click listeners set on the cell view itself, not the
     * GridView's item click listener.
     */
    public static void tap(Dialog dialog, int grid, int position) {
        GridView view = dialog.findViewById(grid);
        view.getAdapter().getView(position, null, view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The blur bar at 0 shows the background unblurred (blurred, it is a smaller copy). */
    public static void blur(Activity activity) {
        // Before the slide the background view holds a different bitmap object from previewBitmap,
        // the blurred copy.
        assertNotSame(CollageApplication.previewBitmap, shown(activity, R.id.imageView1));
        slide(activity.findViewById(R.id.seekBar_blur), 0);
        // At zero the view holds previewBitmap itself, not a copy, so the check is on identity
        // rather than pixels.
        assertSame(CollageApplication.previewBitmap, shown(activity, R.id.imageView1));
    }

    /** The texture strip and the colour strip replace the background. */
    public static void strips(Activity activity) {
        // Opens the texture panel, includetexture; the strip below has one child per entry of
        // CollageApplication.colorTextureIds.
        click(activity, R.id.imgtextureclick);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.includetexture).getVisibility());
        LinearLayout textures = activity.findViewById(R.id.linear_frame);
        assertEquals(CollageApplication.colorTextureIds.length, textures.getChildCount());
        Bitmap before = CollageApplication.previewBitmap;
        // Choosing the third texture must put a new bitmap object into previewBitmap and show that
        // same object.
        textures.getChildAt(2).performClick();
        assertNotSame(before, CollageApplication.previewBitmap);
        assertSame(CollageApplication.previewBitmap, shown(activity, R.id.imageView1));
        // The shape button hides the texture panel before the colour strip in linear_frame123 is
        // used.
        click(activity, R.id.imgclickShape);
        assertEquals(View.GONE, activity.findViewById(R.id.includetexture).getVisibility());
        ((LinearLayout) activity.findViewById(R.id.linear_frame123)).getChildAt(3).performClick();
        Bitmap colour = shown(activity, R.id.imageView1);
        // Checks a pixel in the top row at the middle column: the fourth swatch fills the
        // background with FontListHolder.colorCodes[3].
        assertEquals(Color.parseColor(FontListHolder.colorCodes[3]), colour.getPixel(colour.getWidth() / 2, 0));
    }

    /** Stickers: love and emoji switch the list; a tap adds the sticker and closes the dialog. */
    public static void stickers(Activity activity, StickerView stickerView) {
        // Counts are taken relative to the current size because earlier walkers in the same test
        // may already have added stickers.
        int before = stickerView.stickers.size();
        click(activity, R.id.imgstickerclick);
        // The sticker button opens a dialog, and the latest dialog is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridviewstickers);
        dialog.findViewById(R.id.imgstickerlove).performClick();
        // Identity checks: the love tab swaps the adapter's list for
        // FontListHolder.secondaryItems, and the emoji tab swaps it back to primaryItems.
        assertSame(FontListHolder.secondaryItems, ((StickerAdapter) grid.getAdapter()).items);
        dialog.findViewById(R.id.imgstickeremoji).performClick();
        assertSame(FontListHolder.primaryItems, ((StickerAdapter) grid.getAdapter()).items);
        // Taps the first emoji; exactly one sticker must be added and the dialog dismissed.
        tap(dialog, R.id.gridviewstickers, 0);
        assertEquals(before + 1, stickerView.stickers.size());
        assertTrue(!dialog.isShowing());
    }

    /** Text: font, colour, background, opacity, alignment; done adds it as a sticker. */
    public static void text(Activity activity, StickerView stickerView) {
        int before = stickerView.stickers.size();
        click(activity, R.id.imgtextclick);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.customedittext);
        // Pressing done while the field is still empty must add no sticker.
        dialog.findViewById(R.id.imgtextdones).performClick();
        assertEquals(before, stickerView.stickers.size());
        edit.setText("Hi");
        dialog.findViewById(R.id.imgfont).performClick();
        Typeface typeface = edit.getTypeface();
        // Font cell 3 must give the field a typeface different from the one it had before.
        tap(dialog, R.id.gridviewfont, 3);
        assertNotEquals(typeface, edit.getTypeface());
        dialog.findViewById(R.id.imgcolor).performClick();
        // The first text colour opens the colour picker.
        tap(dialog, R.id.gridviewcolor, 0);
        // The picker is now the latest dialog. It is left open, and the text dialog underneath
        // stays usable.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Colour cell 4 sets the text colour to FontListHolder.colors[4].
        tap(dialog, R.id.gridviewcolor, 4);
        assertEquals(Color.parseColor(FontListHolder.colors[4]), edit.getCurrentTextColor());
        // The background tab shows the lintextcolor panel that holds the background colour grid.
        dialog.findViewById(R.id.imgtexture).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lintextcolor).getVisibility());
        // The first background colour is none.
        tap(dialog, R.id.girdviewfreecolor, 0);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) edit.getBackground()).getColor());
        tap(dialog, R.id.girdviewfreecolor, 4);
        assertEquals(Color.parseColor(FontListHolder.colors[4]), ((ColorDrawable) edit.getBackground()).getColor());
        // Opacity 0x80 (128 of 255) must become the background's alpha byte.
        slide(dialog.findViewById(R.id.seektextopocity), 0x80);
        // & binds tighter than |, so the expected colour is the RGB part of colors[4] with alpha
        // 0x80; for example, 0xFF336699 would be expected as 0x80336699.
        assertEquals(Color.parseColor(FontListHolder.colors[4]) & 0xFFFFFF | 0x80000000, ((ColorDrawable) edit.getBackground()).getColor());
        dialog.findViewById(R.id.imgalighment).performClick();
        // Masking with HORIZONTAL_GRAVITY_MASK drops the vertical bits, so only the left alignment
        // chosen by the button is compared.
        assertEquals(Gravity.LEFT, edit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // With text entered, done adds exactly one sticker and closes the dialog.
        dialog.findViewById(R.id.imgtextdones).performClick();
        assertEquals(before + 1, stickerView.stickers.size());
        assertTrue(!dialog.isShowing());
    }

    /** Text art: request 500's answer, SharedTextState.bitmap, becomes a sticker. */
    public static void textArt(Activity activity, int button, StickerView stickerView) {
        int before = stickerView.stickers.size();
        click(activity, button);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextCollageActivity.class.getName(), request.getComponent().getClassName());
        // The picture is set before reply because the result handler runs inside reply and takes
        // the text art from this static, not from the reply intent.
        SharedTextState.bitmap = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
        reply(activity, request, Activity.RESULT_OK, new Intent());
        assertEquals(before + 1, stickerView.stickers.size());
        // Taking the text art must not end the editor.
        assertTrue(!activity.isFinishing());
    }

    /** Save, confirmed: the canvas goes to a file, and the share screen opens on it. */
    public static Bitmap save(Activity activity) {
        // The save button opens a confirmation dialog; its ok button starts the save task.
        click(activity, R.id.imgsaveclick);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // The task's background part already ran inline; idling delivers its result on the main
        // looper, where the share screen is started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the written file in its "path" extra.
        File saved = new File(share.getStringExtra("path"));
        assertEquals(CollageApplication.saveFolder, saved.getParentFile());
        // Decoded so that callers can compare the saved picture's size and pixels with the canvas.
        return BitmapFactory.decodeFile(saved.getPath());
    }

    /** Save, then Cancel; then a save that fails (the folder is a file): the stickers can be edited again. */
    public static void saveCancelledOrFailed(Activity activity, StickerView stickerView) throws Exception {
        click(activity, R.id.imgsaveclick);
        // Cancelling the confirmation must leave the sticker view unlocked, so stickers can still
        // be moved.
        ShadowDialog.getLatestDialog().findViewById(R.id.Cancel).performClick();
        assertFalse(stickerView.locked);
        File folder = CollageApplication.saveFolder;
        // A plain temp file in place of the folder makes the save fail, because a folder cannot be
        // made at that path.
        CollageApplication.saveFolder = File.createTempFile("not-a-folder", null);
        click(activity, R.id.imgsaveclick);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the failed save the stickers must be unlocked again.
        assertFalse(stickerView.locked);
        // The temp file is removed and the real folder restored so that a later save() writes into
        // the folder it asserts on. If an assertion above fails, the next test's setUpStorage
        // resets the folder anyway.
        CollageApplication.saveFolder.delete();
        CollageApplication.saveFolder = folder;
    }

    /** Back hides an open panel first; then the exit dialog's Exit ends the editor. */
    public static void back(Activity activity) {
        // Opens a panel, then back must hide includestyle instead of leaving the editor.
        click(activity, R.id.imgclickShape);
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.includestyle).getVisibility());
        // With no panel open, the back button opens the exit dialog; its button with id Cancel is
        // the one that ends the editor.
        click(activity, R.id.back);
        ShadowDialog.getLatestDialog().findViewById(R.id.Cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
