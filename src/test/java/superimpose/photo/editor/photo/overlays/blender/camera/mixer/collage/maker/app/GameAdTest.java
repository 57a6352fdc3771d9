/*
 * Checks the games screen under Robolectric: building the activity asks its web view for the games
 * page and shows a loading dialog, and the page's end closes that dialog.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** The game zone: the games page loads behind the spots dialog, which the page's end closes. */
@RunWith(RobolectricTestRunner.class)
public class GameAdTest {

    @Test
    public void gamesPageLoadsBehindTheLoadingDialog() {
        // The dialog's spots move for ever: frames run only when asked, so idling returns.
        ShadowChoreographer.setPaused(true);
        // setup() runs the whole start of the activity, so by the time get() returns, the page has
        // been asked for and the dialog is up.
        GameAd activity = Robolectric.buildActivity(GameAd.class).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        assertEquals("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", shadowOf(webView).getLastLoadedUrl());
        assertTrue(activity.loadingDialog.isShowing());

        // Robolectric's WebView fetches nothing, so the test calls the registered client's
        // onPageFinished itself.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertFalse(activity.loadingDialog.isShowing());
    }
}
