/*
 * Handles the load of CollageHomeActivity's interstitial. On failure it logs the message and sets
 * interstitialAd to null. On success it stores the ad and attaches a
 * CollageHomeInterstitialCallback. That callback holds this object as its owner and reaches the
 * activity through it, clearing the field once the ad closes or fails to show.
 */
package app.catalog;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.CollageHomeActivity;

/**
 * Stores or clears the CollageHomeActivity's interstitialAd based on the load result.
 */
public class CollageHomeAdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * CollageHomeInterstitialCallback reads this through its owner field, so it must be the
     * activity whose field gets cleared.
     */
    public final CollageHomeActivity activity;

    public CollageHomeAdLoadCallback(CollageHomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("interstitialAd==>", loadAdError.getMessage());
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        // The ad is stored before its callback is attached, and that callback clears this same
        // field.
        interstitialAd.setFullScreenContentCallback(new CollageHomeInterstitialCallback(this));
    }
}
