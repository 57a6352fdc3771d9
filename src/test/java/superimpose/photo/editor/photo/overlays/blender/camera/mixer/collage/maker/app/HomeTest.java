/*
 * Drives the home screen under Robolectric by tapping buttons found by their visible text, then
 * reading which picker, editor, gallery or permission request each one started. Helpers set the
 * network state, and grant or withhold the write-storage permission before the activity is built.
 * A fake media provider answers every gallery pick with one row that points at a file the test
 * wrote. Static fields of CollageApplication and the editors carry over between taps and tests, so
 * the save folder is reset before each test and previewBitmap before every editor tap.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import com.bramerel.auto.eraser.CropPhotoActivity;
import com.bramerel.collage.maker.phototool.CollageEditorActivity;
import com.bramerel.collage.maker.phototool.MainEditorActivity;
import com.bramerel.collage.maker.phototool.PhotoEditorActivity;
import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;
import com.bramerel.collage.maker.phototool.PhotoTextEditActivity;
import com.bramerel.collage.maker.phototool.TextPhotoEditorActivity;
import com.bramerel.overlays.blendertool.MainActivityold;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.catalog.CollageApplication;

/** Home: each button to its screen, the storage permission, and the online parts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Granted in home(true) before setup. The denial test compares the first requested permission
     * with it.
     */
    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /** The gallery: every picked address resolves to the file in path. */
    public static class PickedPhotos extends ContentProvider {
        /**
         * Static so the test can repoint it between picks. The photo test's last part sets it to a
         * file that does not exist.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void pointSaveFolderAtThisTest() {
        // Runs CreationsTest's @Before step on a throwaway instance, because the gallery test
        // saves through CreationsTest.save and reads CollageApplication.saveFolder.
        new CreationsTest().pointSaveFolderAtThisTest();
    }

    /** Online is an active network that has been validated (capability 16). */
    static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A fresh capabilities object holds no capabilities, so offline keeps an active network
        // but one that is not validated.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // The home screen reads this both during setup, for its ad place, and at tap time, for
        // Game Zone, as the tests below show by switching before building and after building.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    static HomeActivity home(boolean storageAllowed) {
        // The grant is made on the shadow application before the activity exists, so the checks
        // the activity makes during setup already see it. With false, nothing is granted.
        if (storageAllowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        }
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps the home button that shows this word. */
    static void tap(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<View>();
        // findViewsWithText matches case-insensitively on a part of the text, so "Superimpose"
        // also finds "Superimpose Pro". The exact equals check below clicks only the first view
        // whose whole text matches, and no such view fails the test.
        activity.findViewById(android.R.id.content).findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((android.widget.TextView) view).getText().toString().equals(word)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + word);
    }

    static String nextScreen(Activity activity) {
        // Takes one started intent off the shadow's record, so each call consumes it. null means
        // nothing was started. Callers use this only where an explicit activity is expected, since
        // an intent without a component has no class name.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachEditorButtonPicksAPhotoAndOpensItsEditor() throws Exception {
        // A 60×40 picture, so an editor that keeps the picture's shape gives previewBitmap a
        // width-to-height ratio of 60/40 = 1.5.
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PickedPhotos.path = picked.getAbsolutePath();
        // From here on, every gallery result resolves through PickedPhotos to picked.png, whatever
        // media id it carries.
        Robolectric.setupContentProvider(PickedPhotos.class, MediaStore.AUTHORITY);
        HomeActivity activity = home(true);
        // Each row holds the button's text, the request code its gallery pick must use, and the
        // editor that opens on the result. Code 1 is the crop path; the others go to editors that
        // read previewBitmap.
        Object[][] buttons = {
                {"Superimpose Pro", 1, CropPhotoActivity.class},
                {"Superimpose", 1, CropPhotoActivity.class},
                {"Cascade", 501, TextPhotoEditorActivity.class},
                {"Insta Square", 502, PhotoTextEditActivity.class},
                {"PIP", 503, PhotoEditorActivity.class},
                {"Text Collage", 504, MainEditorActivity.class},
                {"Sticker", 505, CollageEditorActivity.class},
                {"Free Collage", 506, PhotoEditorActivity2.class}};
        for (Object[] button : buttons) {
            // Cleared so a preview left by the previous button cannot pass this button's ratio
            // check.
            CollageApplication.previewBitmap = null;
            tap(activity, (String) button[0]);
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            assertEquals((String) button[0], (int) (Integer) button[1], pick.requestCode);
            // Delivers the gallery's answer as if the user picked a photo. The media id is
            // arbitrary because PickedPhotos ignores it.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://media/external/images/media/7")));
            Intent editor = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) button[2]).getName(), editor.getComponent().getClassName());
            // The crop screen gets a file path in its uri extra instead of previewBitmap.
            // adFreeFlag ends up true after the Pro button and false after the plain one.
            if (button[1].equals(1)) {
                // The crop screen gets the picture scaled to the screen's width.
                assertTrue(new File(editor.getStringExtra("uri")).exists());
                assertEquals(button[0].equals("Superimpose Pro"), CollageApplication.adFreeFlag);
            } else {
                // 60/40 = 1.5. The 0.05 tolerance allows for rounding when the picture is scaled.
                assertEquals(1.5f, CollageApplication.previewBitmap.getWidth()
                        / (float) CollageApplication.previewBitmap.getHeight(), 0.05f);
            }
        }
        // Only the last value each static path field received is visible here. Both must name the
        // file the provider resolved.
        assertEquals(picked.getAbsolutePath(), TextPhotoEditorActivity.currentPhotoPath);
        assertEquals(picked.getAbsolutePath(), CollageEditorActivity.currentImagePath);

        // A pick that names no file: the work file still holds the picture above, and no crop
        // screen opens on it; the picker stays the last screen started.
        PickedPhotos.path = picked.getAbsolutePath() + ".gone";
        tap(activity, "Superimpose");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("Error , Please try Again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryButtonsOpenTheirScreenOrTheIntroWhenEmpty() {
        // Offline from the start, so the first Game Zone tap below is refused.
        setOnline(false);
        HomeActivity activity = home(true);
        // With nothing saved yet, both gallery buttons go to the intro screen instead of a
        // gallery.
        tap(activity, "My Creations");
        assertEquals(CreationIntroActivity.class.getName(), nextScreen(activity));
        tap(activity, "Cut-outs");
        assertEquals(CreationIntroActivity.class.getName(), nextScreen(activity));

        // The cut-outs folder has to exist before a file can be saved under cropFolderName. One
        // saved file in each place is enough to switch both buttons from the intro to their
        // galleries.
        File cutOuts = new File(CollageApplication.saveFolder, CollageApplication.cropFolderName);
        cutOuts.mkdirs();
        CreationsTest.save("creation", 1_000_000_000_000L);
        CreationsTest.save(CollageApplication.cropFolderName + "/cut", 1_000_000_000_000L);
        tap(activity, "My Creations");
        assertEquals(CollageHomeActivity.class.getName(), nextScreen(activity));
        tap(activity, "Cut-outs");
        assertEquals(CroppedGalleryActivity.class.getName(), nextScreen(activity));
        tap(activity, "Blend");
        assertEquals(MainActivityold.class.getName(), nextScreen(activity));

        tap(activity, "Game Zone");
        // Offline, Game Zone starts nothing and only shows the toast.
        assertNull(nextScreen(activity));
        assertEquals("Please check your internet connection !!!", ShadowToast.getTextOfLatestToast());
        // Going online without rebuilding the activity is enough, so the connection is checked at
        // tap time.
        setOnline(true);
        tap(activity, "Game Zone");
        assertEquals(GameAd.class.getName(), nextScreen(activity));
        tap(activity, "Rate Us");
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutStorageAButtonAsksAndADenialOffersLaterOrSettings() {
        HomeActivity activity = home(false);
        // Cascade needs storage. Without the grant it asks for WRITE instead of opening the
        // gallery.
        tap(activity, "Cascade");
        assertEquals(WRITE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Only the system's permission request opens, no gallery.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next.getAction());
        }

        // -1 is PackageManager.PERMISSION_DENIED. Each denial for request 1 brings up the dialog
        // that offers later or settings.
        activity.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{-1});
        Dialog later = ShadowDialog.getLatestDialog();
        // Later only dismisses: the dialog closes and no screen starts.
        later.findViewById(R.id.permitionbtnLater).performClick();
        assertFalse(later.isShowing());
        assertNull(nextScreen(activity));

        activity.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{-1});
        // getLatestDialog gives the dialog shown for this second denial.
        Dialog settings = ShadowDialog.getLatestDialog();
        // The other button closes the dialog and opens this app's own page in the system settings.
        settings.findViewById(R.id.permitionbtnletsdo).performClick();
        assertFalse(settings.isShowing());
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", open.getAction());
        assertEquals("package:" + activity.getPackageName(), open.getDataString());
    }

    @Test
    public void onlineHomeKeepsTheAdPlaceAndLoadsTheWebBannerOfflineBothClose() {
        // Online, the native ad holder keeps a non-zero height and the web banner loads a page
        // named after the package.
        setOnline(true);
        HomeActivity online = home(true);
        assertTrue(online.findViewById(R.id.Rel_nativeads).getLayoutParams().height != 0);
        assertEquals(CollageApplication.startUrl + online.getPackageName() + ".html",
                shadowOf((WebView) online.findViewById(R.id.webView)).getLastLoadedUrl());

        setOnline(false);
        // A second activity is built after going offline, because the ad place is decided during
        // setup. Offline, both holders get height 0 and the web view is never asked for a page.
        HomeActivity offline = home(true);
        assertEquals(0, offline.findViewById(R.id.Rel_nativeads).getLayoutParams().height);
        assertEquals(0, offline.findViewById(R.id.webView).getLayoutParams().height);
        assertNull(shadowOf((WebView) offline.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
