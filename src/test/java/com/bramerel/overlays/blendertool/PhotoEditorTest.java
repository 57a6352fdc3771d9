/*
 * Drives the photo editor under Robolectric with native graphics, so real pixels can be read back
 * from bitmaps. Setup hands the editor a fresh 40x20 picture through the static
 * MainActivityold.resultBitmap and then builds it. For each tool, the open and done helpers make
 * the round trip: open clicks a button, pauses the editor and builds the tool from the intent the
 * editor started; done presses the tool's Done, resumes the editor and checks that it shows
 * PhotoEditor.sharedBitmap. Pictures pass between screens only through static fields (result
 * bitmap, shared bitmap, save folder, overlay bitmap), so each test sets the ones it relies on
 * before acting.
 */
package com.bramerel.overlays.blendertool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import adapter.FontListHolder;
import app.catalog.CollageApplication;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PhotoShareActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PrivacyPolicyActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/** PhotoEditor opened from a blend editor's Done with a 40x20 picture, red left and blue right. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {
    /**
     * Kept so that open can pause and done can resume the same editor instance around a tool
     * screen, pairing the two lifecycle calls the way a covering screen would.
     */
    ActivityController<PhotoEditor> controller;
    PhotoEditor editor;

    /**
     * Returns a new bitmap on every call: erased to blue, then columns 0 to 19 of all 20 rows
     * repainted red. Any pixel with x below 20 is red and the rest blue, so a colour read at a
     * known point tells where each half ended up after a tool.
     */
    static Bitmap picture() {
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        for (int x = 0; x < 20; x++) for (int y = 0; y < 20; y++) picture.setPixel(x, y, Color.RED);
        return picture;
    }

    /** Points the save folder at Robolectric's external storage, as on a device. */
    static void writableSaveFolder() {
        // The parent of the public Pictures folder becomes the shadowed external storage root, so
        // the storage root and the save folder set below lie on one tree.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        CollageApplication.saveFolder = new File(pictures, "Superimpose Photo Editor");
        // The folder exists after this call; opensAPictureSharedByAnotherApp deletes it again to
        // model a first run.
        CollageApplication.saveFolder.mkdirs();
    }

    @Before
    public void openFromBlendEditor() {
        // Set before the activity is built, because the editor reads it while starting up; a new
        // bitmap per test keeps one test's edits from reaching the next.
        MainActivityold.resultBitmap = picture();
        // setup runs create, start, resume and makes the screen visible. ACTION_MAIN carries no
        // stream extra, so the assertion below expects the blend result to be shown.
        controller = Robolectric.buildActivity(PhotoEditor.class, new Intent(Intent.ACTION_MAIN)).setup();
        editor = controller.get();
        idle();
        // assertSame checks identity: the image view must hold that very bitmap object.
        assertSame(MainActivityold.resultBitmap, shown(editor.imageMain));
    }

    /**
     * Casts without checking, so a view holding any other drawable fails the test with a
     * ClassCastException.
     */
    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Clicks the editor's button and starts the screen that it opens. */
    <T extends Activity> T open(int button, Class<T> type) {
        editor.findViewById(button).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call consumes
        // one started screen; the class-name check fails early if the button opened a different
        // screen.
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        controller.pause();
        // Building the tool from the editor's own intent passes along whatever extras the editor
        // put in it.
        T tool = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return tool;
    }

    /** Presses the tool's Done, comes back to the editor and returns the picture it shows. */
    Bitmap done(Activity tool) {
        tool.findViewById(R.id.done).performClick();
        // The tool must finish itself on Done; the resumed editor must then show the static
        // sharedBitmap, the only channel through which the tool's result returns.
        assertTrue(tool.isFinishing());
        controller.resume();
        assertSame(PhotoEditor.sharedBitmap, shown(editor.imageMain));
        return PhotoEditor.sharedBitmap;
    }

    /** Runs what the main looper holds, layout passes included. */
    static void idle() {
        // Advances the paused main looper's clock by 50 ms and runs everything due in that window,
        // delayed messages included; plain idle would run only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void touch(View view, int action) {
        // A single event at (1,1) with zero down and event times and no meta state, dispatched
        // straight to the view so its touch listener runs.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    @Test
    public void cropsByARatio() {
        CropActivity crop = open(R.id.crop, CropActivity.class);
        // The test expects this button to select a 16:9 crop; idle lets the crop view lay out
        // before Done reads it.
        crop.findViewById(R.id.ratio15).performClick();
        idle();
        Bitmap result = done(crop);
        // The tolerance of 0.05 absorbs rounding to whole pixels: 16/9 is about 1.778.
        assertEquals(16 / 9f, result.getWidth() / (float) result.getHeight(), 0.05f);
    }

    @Test
    public void rotatesFlipsAndCompares() {
        OrientationActivity orientation = open(R.id.orientation, OrientationActivity.class);
        // Turned left, the red left half goes to the bottom.
        orientation.findViewById(R.id.leftrotate).performClick();
        // A quarter turn swaps the sides, so the 40x20 picture becomes 20 wide and 40 high.
        assertEquals(20, orientation.bitmap.getWidth());
        assertEquals(Color.RED, orientation.bitmap.getPixel(10, 35));
        orientation.findViewById(R.id.verticalflip).performClick();
        // A vertical flip swaps top and bottom, so the red rows 20 to 39 move to rows 0 to 19 and
        // (10,5) reads red.
        assertEquals(Color.RED, orientation.bitmap.getPixel(10, 5));
        // Turned right, the red top half goes to the right.
        orientation.findViewById(R.id.rightrotate).performClick();
        assertEquals(Color.RED, orientation.bitmap.getPixel(35, 10));
        // The 20x40 picture with red on top turned right is 40x20 with red in columns 20 to 39;
        // the horizontal flip mirrors red back to columns 0 to 19, matching the input's layout.
        orientation.findViewById(R.id.horizontalflip).performClick();
        Bitmap result = done(orientation);
        assertEquals(40, result.getWidth());
        assertEquals(Color.RED, result.getPixel(5, 10));

        View compare = editor.findViewById(R.id.compare);
        // While compare is held the editor must show the blend result object itself, and on
        // release the edited result again; both are checked by identity.
        touch(compare, MotionEvent.ACTION_DOWN);
        assertSame(MainActivityold.resultBitmap, shown(editor.imageMain));
        touch(compare, MotionEvent.ACTION_UP);
        assertSame(result, shown(editor.imageMain));
    }

    @Test
    public void toolScreensRestartedWithoutThePictureClose() {
        // A process restarted while a tool screen was open has lost the picture.
        PhotoEditor.sharedBitmap = null;
        for (Class<? extends Activity> tool : Arrays.asList(CropActivity.class, CBSSActivity.class, OrientationActivity.class,
                BorderActivity.class, FramesActivity.class, OverlaysActivity.class, EffectsActivity.class)) {
            // Only create runs, with a non-null Bundle as after a restore. Each tool must already
            // be finishing when sharedBitmap is null.
            assertTrue(Robolectric.buildActivity(tool).create(new Bundle()).get().isFinishing());
        }
    }

    @Test
    public void addsABorderInThePickedColour() {
        BorderActivity border = open(R.id.border, BorderActivity.class);
        ((SeekBar) border.findViewById(R.id.seek)).setProgress(10);
        border.findViewById(R.id.color_button).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Lets the picker dialog lay out so the square has a real height for the touch below.
        idle();
        // The bottom of the picker's saturation/value square is black.
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // Coordinates are local to the square: x 0 and y at its full height.
        square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, square.getHeight(), 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Bitmap result = done(border);
        assertEquals(60, result.getWidth());
        assertEquals(Color.BLACK, result.getPixel(5, 5));
        assertEquals(Color.RED, result.getPixel(15, 15));
    }

    @Test
    public void laysAFrameOverThePhoto() {
        FramesActivity frames = open(R.id.frames, FramesActivity.class);
        frames.findViewById(R.id.f1).performClick();
        Bitmap result = done(frames);
        // Reads the top-left pixel of the frame drawable the test expects f1 to use. The result
        // must match it at the corner, while (15,10), inside the photo's red half, stays red.
        int frame = BitmapFactory.decodeResource(editor.getResources(), R.drawable.borderframe1).getPixel(0, 0);
        assertEquals(frame, result.getPixel(0, 0));
        assertEquals(Color.RED, result.getPixel(15, 10));
    }

    @Test
    public void laysAnOverlayWithItsOpacity() {
        OverlaysActivity overlays = open(R.id.overlays, OverlaysActivity.class);
        SeekBar opacity = (SeekBar) overlays.findViewById(R.id.seek);
        // The opacity bar stays hidden until an overlay is picked.
        assertEquals(View.GONE, opacity.getVisibility());
        overlays.findViewById(R.id.o1).performClick();
        assertEquals(View.VISIBLE, opacity.getVisibility());
        int overlay = BitmapFactory.decodeResource(editor.getResources(), R.drawable.portoverlay1).getPixel(0, 0);
        int mixed = overlays.blendedBitmap.getPixel(5, 5);
        // The expected red is an alpha mix at the starting opacity, overlay weighted 80/255 and
        // red picture 175/255: red = overlay × 80/255 + 255 × 175/255, within 2 for rounding. An
        // overlay red of 0 gives 175.
        assertEquals(Color.red(overlay) * 80 / 255 + 255 * 175 / 255, Color.red(mixed), 2);
        opacity.setProgress(255);
        // At opacity 255 only the overlay shows, so the returned pixel equals the overlay's own.
        assertEquals(overlay, done(overlays).getPixel(5, 5));
    }

    @Test
    public void addsStickersFromTheChosenCategory() {
        editor.findViewById(R.id.stickers).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.imgstickerlove).performClick();
        GridView grid = (GridView) dialog.findViewById(R.id.gridviewstickers);
        // The first cell is built straight from the adapter and clicked, as a tap on it would be.
        grid.getAdapter().getView(0, null, grid).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, editor.stickerView.stickers.size());
        // After the love category is picked, the adapter must hold that exact list object.
        assertSame(FontListHolder.secondaryItems, editor.stickerAdapter.items);
    }

    @Test
    public void addsTextAsASticker() {
        editor.findViewById(R.id.text).performClick();
        // Done with empty text only shows a toast and leaves the dialog open.
        editor.imgTextDone.performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.textDialog.isShowing());
        editor.editText.setText("Hello");
        editor.imgTextDone.performClick();
        assertFalse(editor.textDialog.isShowing());
        assertEquals(1, editor.stickerView.stickers.size());
    }

    @Test
    public void savesThePictureAndOpensTheShareScreen() throws Exception {
        // Cancel, or a save that fails (a file has the folder's name), leaves the stickers editable.
        editor.findViewById(R.id.done).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Cancel).performClick();
        assertFalse(editor.stickerView.locked);
        // createTempFile makes a plain file, so nothing can be saved inside it. The save finishes
        // later, so the loop below polls up to 100 × 20 ms = 2 s, idling the looper each round so
        // the failure toast can be posted.
        CollageApplication.saveFolder = File.createTempFile("not-a-folder", null);
        editor.findViewById(R.id.done).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        for (int i = 0; i < 100 && !"Saving Failed".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse(editor.stickerView.locked);
        // A real, writable folder now lets the same steps succeed.
        writableSaveFolder();
        editor.findViewById(R.id.done).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent share = null;
        // Polls the same way until the share screen has been started, or gives up after 2 s.
        for (int i = 0; i < 100 && share == null; i++) {
            Thread.sleep(20);
            idle();
            share = shadowOf(editor).getNextStartedActivity();
        }
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        String path = share.getStringExtra("path");
        // The trailing separator makes the check require a file inside the folder, not a sibling
        // whose name merely starts the same.
        assertTrue(path.startsWith(CollageApplication.saveFolder.getPath() + "/"));
        // The white sticker view is saved whole.
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(editor.stickerView.getWidth(), saved.getWidth());
        assertEquals(editor.stickerView.getHeight(), saved.getHeight());
    }

    @Test
    public void opensAPictureSharedByAnotherApp() throws Exception {
        writableSaveFolder();
        // A fresh install: nothing has made the save folder yet.
        assertTrue(CollageApplication.saveFolder.delete());
        // The shared file sits beside the save folder, in Pictures, not inside it.
        File file = new File(CollageApplication.saveFolder.getParentFile(), "in.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        PhotoEditor shared = Robolectric.buildActivity(PhotoEditor.class, send).setup().get();
        Bitmap shown = shown(shared.imageMain);
        // The shown bitmap must come from the shared file, not from the blend result that setup
        // provided.
        assertNotEquals(MainActivityold.resultBitmap, shown);
        // Only the 2:1 shape is checked, within 0.05, since the shown size may differ from 40x20.
        assertEquals(2f, shown.getWidth() / (float) shown.getHeight(), 0.05f);
        // Sampling at a quarter and three quarters of the width, on the middle row, stays clear of
        // the red/blue boundary.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 4, shown.getHeight() / 2));
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() * 3 / 4, shown.getHeight() / 2));

        // A shared file that holds no picture: the editor says so and closes instead of showing
        // the work file of the share above.
        Files.write(file.toPath(), "not a picture".getBytes());
        // The same send intent is reused, so it now points at the file that holds no picture.
        PhotoEditor unreadable = Robolectric.buildActivity(PhotoEditor.class, send).setup().get();
        assertEquals("Error , Please try Again", ShadowToast.getTextOfLatestToast());
        assertTrue(unreadable.isFinishing());
    }

    /** Drags the bar to the progress, as a finger does. */
    static void drag(SeekBar bar, int progress) {
        // Calling start and stop around setProgress gives a listener that acts in
        // onStopTrackingTouch the same sequence a finger does; setProgress alone reaches only
        // onProgressChanged.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void enhanceBarsChangeThePictureAndStack() throws Exception {
        CBSSActivity enhance = open(R.id.enhancer, CBSSActivity.class);
        drag((SeekBar) enhance.findViewById(R.id.coseek), 30);
        // capture renders the GPU view to a bitmap; (5,5) is in the red half.
        int contrasted = enhance.gpuImageView.capture().getPixel(5, 5);
        assertNotEquals(Color.RED, contrasted);
        drag((SeekBar) enhance.findViewById(R.id.brseek), 70);
        int brightened = enhance.gpuImageView.capture().getPixel(5, 5);
        // Brightness adds to what contrast did: green rises from contrast's level, not from 0.
        assertEquals(Color.green(contrasted) * 2, Color.green(brightened), 3);
        drag((SeekBar) enhance.findViewById(R.id.saseek), 0);
        int grey = enhance.gpuImageView.capture().getPixel(5, 5);
        // Saturation 0 must give grey, so red and blue agree within 1.
        assertEquals(Color.red(grey), Color.blue(grey), 1);
        // Removing colour must keep most of the lightness: the grey's blue stays above half of the
        // brightened pixel's blue.
        assertTrue(Color.blue(grey) > Color.blue(brightened) / 2);

        View original = enhance.findViewById(R.id.image1);
        // Holding compare must reveal the unedited image1 view, and releasing must hide it again.
        touch(enhance.findViewById(R.id.compare), MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, original.getVisibility());
        touch(enhance.findViewById(R.id.compare), MotionEvent.ACTION_UP);
        assertEquals(View.INVISIBLE, original.getVisibility());
        // Done must return what the GPU view showed, so the grey pixel survives the trip back.
        assertEquals(grey, done(enhance).getPixel(5, 5));
    }

    @Test
    public void effectsShowTheirThumbnailsAndApply() throws Exception {
        EffectsActivity effects = open(R.id.effects, EffectsActivity.class);
        SeekBar intensity = (SeekBar) effects.findViewById(R.id.seek);
        java.util.Set<Class<?>> applied = new java.util.HashSet<>();
        for (int i = 1; i <= 25; i++) {
            // Buttons e1 to e25 are found by resource name, so every one of those ids must exist
            // in the layout.
            View button = effects.findViewById(effects.getResources().getIdentifier("e" + i, "id", effects.getPackageName()));
            Bitmap thumbnail = ((BitmapDrawable) button.getBackground()).getBitmap();
            // Each button's background must be a 106 pixel wide thumbnail whose pixel (1,1) is
            // white.
            assertEquals(106, thumbnail.getWidth());
            assertEquals(Color.WHITE, thumbnail.getPixel(1, 1));
            button.performClick();
            // Set.add returns false for a class already seen, so each of the 25 buttons must apply
            // a filter of a different class.
            assertTrue(applied.add(effects.currentFilter.getClass()));
            // The intensity bar must be visible exactly when the chosen filter has an adjuster.
            assertEquals(effects.filterHolder.adjuster != null, intensity.getVisibility() == View.VISIBLE);
        }
        effects.findViewById(R.id.e4).performClick();
        assertEquals(View.GONE, intensity.getVisibility());
        effects.findViewById(R.id.e1).performClick();
        assertEquals(View.VISIBLE, intensity.getVisibility());
        // At intensity 0 the picture must be unchanged, so (5,5) stays pure red; at 100 it must
        // differ.
        intensity.setProgress(0);
        assertEquals(Color.RED, effects.gpuImageView.capture().getPixel(5, 5));
        intensity.setProgress(100);
        int sepia = effects.gpuImageView.capture().getPixel(5, 5);
        assertNotEquals(Color.RED, sepia);
        assertEquals(sepia, done(effects).getPixel(5, 5));
    }

    @Test
    public void photoEffectsReturnThePictureToTheCollageEditor() throws Exception {
        writableSaveFolder();
        // The input picture is written inside the save folder and passed by path in the inputpath
        // extra.
        File file = new File(CollageApplication.saveFolder, "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(editor, com.bramerel.collage.effectnew.PhotoEffectsActivity.class).putExtra("inputpath", file.getPath());
        // Started for result with request code 101; the shadow hands back that intent so the
        // effects screen can be built from it.
        editor.startActivityForResult(intent, 101);
        Activity effects = Robolectric.buildActivity(com.bramerel.collage.effectnew.PhotoEffectsActivity.class,
                shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
        idle();
        effects.findViewById(R.id.e4).performClick();
        effects.findViewById(R.id.done).performClick();
        assertTrue(effects.isFinishing());
        // Done must finish the screen with RESULT_OK and leave the picture in the static
        // CollageApplication.overlayBitmap.
        assertEquals(Activity.RESULT_OK, shadowOf(effects).getResultCode());
        Bitmap result = CollageApplication.overlayBitmap;
        assertEquals(2f, result.getWidth() / (float) result.getHeight(), 0.05f);
        int grey = result.getPixel(result.getWidth() / 4, result.getHeight() / 2);
        // Equal red and green at the red half show a grey result; not black shows it keeps some
        // lightness.
        assertEquals(Color.red(grey), Color.green(grey));
        assertNotEquals(Color.BLACK, grey);
    }

    /** The next screen or page that the editor opened. */
    Intent next() {
        // Consumes one started intent, and returns null when none was started.
        return shadowOf(editor).getNextStartedActivity();
    }

    void online(boolean online) {
        ConnectivityManager manager = editor.getSystemService(ConnectivityManager.class);
        // Fresh capabilities hold no capabilities, so only the online case adds VALIDATED; offline
        // reports the active network without it.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @Test
    public void sideMenuRatesSharesAndOpensPrivacyWhenOnline() {
        String store = "market://details?id=" + editor.getPackageName();
        editor.findViewById(R.id.lin_rateapp).performClick();
        assertEquals(store, next().getDataString());
        editor.findViewById(R.id.lin_moreapp).performClick();
        assertEquals(CollageApplication.marketUrl, next().getDataString());
        editor.findViewById(R.id.lin_shareapp).performClick();
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must end with a newline and the store page address for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://play.google.com/store/apps/details?id=" + editor.getPackageName()));

        online(false);
        editor.findViewById(R.id.lin_pp).performClick();
        assertEquals("Please check your internet connection !!!", ShadowToast.getTextOfLatestToast());
        // Offline, the privacy entry must only show the toast and start nothing.
        assertEquals(null, next());
        online(true);
        editor.findViewById(R.id.lin_pp).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void eachPromoEntryOpensItsDialogWhoseInstallOpensTheStore() {
        // titles and packages are parallel: index i belongs to the menu entry lin_(i + 1), so
        // reordering either array breaks the pairing.
        String[] titles = {CollageApplication.loveTitle, CollageApplication.photo3dTitle, CollageApplication.birthdayTitle,
                CollageApplication.creativeTitle, CollageApplication.hdFrameTitle, CollageApplication.selfieTitle};
        String[] packages = {CollageApplication.lovePackage, CollageApplication.photo3dPackage, CollageApplication.birthdayPackage,
                CollageApplication.creativePackage, CollageApplication.hdFramePackage, CollageApplication.selfiePackage};
        for (int i = 0; i < 6; i++) {
            editor.findViewById(editor.getResources().getIdentifier("lin_" + (i + 1), "id", editor.getPackageName())).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(titles[i], ((TextView) dialog.findViewById(R.id.txt_appname)).getText().toString());
            dialog.findViewById(R.id.btninstall).performClick();
            // Install must close the dialog before the store page opens.
            assertFalse(dialog.isShowing());
            assertEquals("market://details?id=" + packages[i], next().getDataString());
        }
    }
}
