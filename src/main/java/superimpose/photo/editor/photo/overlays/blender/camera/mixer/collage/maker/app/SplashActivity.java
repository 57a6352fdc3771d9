/*
 * Starts the interstitial load and a fixed timer together. When the timer fires, openHome opens
 * HomeActivity and shows the ad only if SplashAdLoadCallback has stored one by then. It then
 * finishes the splash.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.catalog.SplashAdLoadCallback;

/**
 * The launcher. It shows the app's name while the interstitial loads, then hands on to the home
 * screen, over which the interstitial shows if one loaded.
 */
public class SplashActivity extends Activity {
    /**
     * Three seconds; an ad that loads later than this is not shown by this screen.
     */
    public static final long SPLASH_MILLIS = 3000;
    /** Set by SplashAdLoadCallback when an ad loads; cleared once it is dismissed or fails. */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        InterstitialAd.load(this, getResources().getString(R.string.ads_Interstitial),
                new AdRequest.Builder().build(), new SplashAdLoadCallback(this));
        // Posted to the main looper, so openHome runs on the UI thread. The callback is never
        // removed and still fires after the user leaves, which the isFinishing check covers.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                openHome();
            }
        }, SPLASH_MILLIS);
    }

    /** Starts the home screen unless the user has already left, as CollageHomeActivity shows its ad. */
    public void openHome() {
        if (isFinishing()) {
            return;
        }
        // Home starts before the ad shows, so closing the ad reveals the home screen, not the
        // splash, which finishes right after.
        startActivity(new Intent(this, HomeActivity.class));
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        finish();
    }
}
