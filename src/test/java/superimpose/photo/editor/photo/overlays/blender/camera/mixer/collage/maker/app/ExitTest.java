/*
 * Checks what back on the home screen does, depending on the connectivity that HomeTest.setOnline
 * reports. Online, back starts the exit promo screen and finishes home; that screen loads a page
 * built from CollageApplication.exitUrl and the package name, and offers return, which starts home
 * again, and exit, which only finishes. Offline, back shows a confirm dialog instead, and a promo
 * screen started while offline hides its web view.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.catalog.CollageApplication;

/** Leaving home: online through the exit promo screen, offline through the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    @Test
    public void onlineBackOpensTheExitPromoWhichExitsOrReturnsHome() {
        HomeTest.setOnline(true);
        HomeActivity home = HomeTest.home(true);
        home.onBackPressed();
        Intent promo = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitPromoActivity.class.getName(), promo.getComponent().getClassName());
        assertTrue(home.isFinishing());

        // Built from the very intent home started.
        ExitPromoActivity exit = Robolectric.buildActivity(ExitPromoActivity.class, promo).setup().get();
        // The loaded address is exitUrl, then the package name, then ".html".
        assertEquals(CollageApplication.exitUrl + exit.getPackageName() + ".html",
                shadowOf((WebView) exit.findViewById(R.id.webView)).getLastLoadedUrl());
        exit.findViewById(R.id.Reteunsapps).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        // A second instance from the same intent tests the other button, since the first one has
        // already finished.
        ExitPromoActivity leave = Robolectric.buildActivity(ExitPromoActivity.class, promo).setup().get();
        leave.findViewById(R.id.Exitapps).performClick();
        assertTrue(leave.isFinishing());
        // Exit must finish without starting any screen, home included.
        assertNull(shadowOf(leave).getNextStartedActivity());
    }

    @Test
    public void offlineBackAsksFirstNoStaysAndYesExits() {
        HomeTest.setOnline(false);
        HomeActivity home = HomeTest.home(true);
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to Exit ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dismissal the button posted before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Still offline from setOnline(false) above, so the web view must be hidden.
        ExitPromoActivity exit = Robolectric.buildActivity(ExitPromoActivity.class).setup().get();
        assertEquals(View.GONE, exit.findViewById(R.id.webView).getVisibility());
    }
}
