/*
 * Handles the load result of MainEditorActivity's interstitial. A failure leaves interstitialAd
 * null. A success stores the ad and attaches a MainEditorAdShowCallback, which clears the same
 * field after the ad closes or fails to show. The show callback reaches the activity through this
 * object's activity field.
 */
package app.editor;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.bramerel.collage.maker.phototool.MainEditorActivity;

/**
 * Receives the outcome of one interstitial load and stores the ad on the activity.
 */
public class MainEditorAdLoadCallback extends InterstitialAdLoadCallback {
   public final MainEditorActivity activity;

   public MainEditorAdLoadCallback(MainEditorActivity activity) {
      this.activity = activity;
   }

   /**
    * Load failed: logs the error's text and leaves no ad stored.
    */
   public void onAdFailedToLoad(LoadAdError loadError) {
      Log.i("interstitialAd==>", loadError.getMessage());
      this.activity.interstitialAd = null;
   }

   /**
    * Overwrites any ad stored earlier.
    */
   public void onAdLoaded(InterstitialAd ad) {
      this.activity.interstitialAd = ad;
      Log.i("interstitialAd==>", "onAdLoaded");
      // Attached after storing, so its later callbacks clear this same ad.
      ad.setFullScreenContentCallback(new MainEditorAdShowCallback(this));
   }
}
