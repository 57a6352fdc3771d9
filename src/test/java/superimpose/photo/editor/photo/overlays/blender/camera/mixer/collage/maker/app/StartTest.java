/*
 * Follows the app's start chain under Robolectric. From the manifest's launch intent it builds
 * each activity, lets the main looper run through the splash delay, and moves on to whatever that
 * activity started, until one starts nothing. The last activity must be the home screen. Its
 * window is drawn into a bitmap, written as a PNG, and checked by one pixel of home's header.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a launcher does: the manifest's launcher activity, then each screen it hands
 * on to, and writes the screen on top to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherHandsOnToHomeWhoseScreenIsSaved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity top = null;
        while (next != null) {
            top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            // Advancing the clock by SPLASH_MILLIS lets a delayed hand-off fire before the started
            // intent is read. An activity that starts nothing ends the loop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS));
            next = shadowOf(top).getNextStartedActivity();
        }
        assertTrue(top instanceof HomeActivity);

        View screen = top.getWindow().getDecorView();
        // Native graphics mode makes draw() produce real pixels, so the saved picture and the
        // colour check reflect the actual layout.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 0);
        // The picture is home's: its header's colour just below the top of the content.
        int[] content = new int[2];
        top.findViewById(android.R.id.content).getLocationInWindow(content);
        // In window coordinates, two pixels in from the right edge and two below the top of the
        // content land inside the header.
        assertEquals(0xFF383838, picture.getPixel(picture.getWidth() - 2, content[1] + 2));
    }
}
