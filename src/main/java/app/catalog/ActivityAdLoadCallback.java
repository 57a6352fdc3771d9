package app.catalog;

import android.util.Log;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.CollageHomeActivity;

/**
 * Stores or clears the CollageHomeActivity's interstitialAd based on the load result.
 */
public class ActivityAdLoadCallback extends d3.b_2 {
    public final CollageHomeActivity activity;

    public ActivityAdLoadCallback(CollageHomeActivity homeActivity) {
        this.activity = homeActivity;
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
        // The ad is stored before its callback is attached, and that callback clears this same
        // field.
        interstitialAd.b(new ActivityInterstitialCallback(this));
    }
}
