package app.catalog;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the splash activity's interstitialAd when the ad is dismissed or fails to show, and only
 * logs when it shows.
 */
public class SplashInterstitialCallback extends FullScreenContentCallback {
    public final SplashAdLoadCallback owner;

    public SplashInterstitialCallback(SplashAdLoadCallback splashAdLoadCallback) {
        this.owner = splashAdLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The activity then holds no ad until SplashAdLoadCallback.onAdLoaded stores a new one.
        this.owner.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
