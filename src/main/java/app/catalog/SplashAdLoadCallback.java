package app.catalog;

import android.util.Log;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.SplashActivity;

/**
 * Stores or clears the SplashActivity's interstitialAd based on the load result.
 */
public class SplashAdLoadCallback extends d3.b_2 {
    public final SplashActivity activity;

    public SplashAdLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void a(u2.j_2 loadAdError) {
        Log.i("interstitialAd==>", loadAdError.b);
        this.activity.interstitialAd = null;
    }

    @Override
    public void b(Object obj) {
        // This throws ClassCastException unless obj is a d3.a_2.
        d3.a_2 interstitialAd = (d3.a_2) obj;
        this.activity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        // The ad is stored first, so the callback attached here clears the same field it was
        // stored in.
        interstitialAd.b(new SplashInterstitialCallback(this));
    }
}
