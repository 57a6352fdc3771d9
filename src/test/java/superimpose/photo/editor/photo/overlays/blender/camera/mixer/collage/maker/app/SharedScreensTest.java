/*
 * Checks two screens. The share screen is opened on a picture written by ImageSaver; it shows that
 * picture and shares it through a chooser whose content address the app's provider resolves back
 * to the same file. The privacy screen loads a page built from CollageApplication.privacyUrl and
 * the package name.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import app.catalog.CollageApplication;
import imaging.ImageSaver;

/** The share screen and the privacy policy screen. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

    @Test
    public void shareScreenShowsTheSavedPictureAndSharesIt() {
        // As on a device, Pictures lies in external storage. Static state outlives Robolectric's
        // per-test folders, so saveFolder is pointed at this test's.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // External storage becomes the parent of the public Pictures folder, so saveFolder below
        // lies inside it.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        CollageApplication.saveFolder = new File(pictures, "Superimpose Photo Editor");
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // The path is built as the editors build it after ImageSaver.saveImage.
        assertTrue(ImageSaver.saveImage(RuntimeEnvironment.getApplication(), picture, "shot"));
        // saveImage reports only success, so the path is rebuilt by hand from saveFolder, the name
        // and the .PNG suffix.
        String path = CollageApplication.saveFolder + "/shot.PNG";
        PhotoShareActivity activity = Robolectric.buildActivity(PhotoShareActivity.class,
                new Intent().putExtra("path", path)).setup().get();

        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
        // 40/20 gives 2.0. The shown bitmap may be scaled, so the test checks its shape and red
        // centre rather than its size.
        assertEquals(2.0f, shown.getWidth() / (float) shown.getHeight(), 0.05f);
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share button starts a chooser, which carries the actual ACTION_SEND intent in
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The app's FileProvider resolves the shared address to the saved file.
        try (Cursor cursor = activity.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("shot.PNG", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The matching byte count shows the address leads to the very file saved above.
            assertEquals(new File(path).length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void privacyScreenLoadsThePolicyPage() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        // The shadow only records the last address asked for; nothing is fetched.
        assertEquals(CollageApplication.privacyUrl + activity.getPackageName() + ".html",
                shadowOf(webView).getLastLoadedUrl());
    }
}
