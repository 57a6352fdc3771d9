/*
 * Follows the full-screen lifecycle of the CollageHome interstitial and reaches the activity
 * through owner.activity. Dismissal and a failed show both set interstitialAd to null, so a later
 * check finds no ad, while a successful show only logs.
 */
package app.catalog;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the CollageHomeActivity's interstitialAd when the ad is dismissed or fails to show,
 * and only logs when it shows.
 */
public class CollageHomeInterstitialCallback extends FullScreenContentCallback {
    public final CollageHomeAdLoadCallback owner;

    public CollageHomeInterstitialCallback(CollageHomeAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The field then stays null until CollageHomeAdLoadCallback.onAdLoaded stores a new ad.
        this.owner.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show also leaves no ad stored, so the activity ends up in the same state as
        // after a dismissal.
        this.owner.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
