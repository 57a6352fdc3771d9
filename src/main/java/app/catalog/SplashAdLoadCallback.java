/*
 * Load callback for the splash screen's interstitial ad. A failed load logs the message and leaves
 * the activity's interstitialAd null. A successful load stores the ad and attaches a
 * SplashInterstitialCallback, which clears the field again once the ad is dismissed or fails to
 * show.
 */
package app.catalog;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.SplashActivity;

public class SplashAdLoadCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public SplashAdLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("interstitialAd==>", loadAdError.getMessage());
        // Null marks that no ad is ready, so code holding the activity can test the field before
        // showing.
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        // Attached at load time so the show lifecycle is tracked for whichever ad is stored.
        interstitialAd.setFullScreenContentCallback(new SplashInterstitialCallback(this));
    }
}
