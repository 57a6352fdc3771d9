/*
 * Receives the result of an interstitial load for MainActivitySuperimpose and puts it in the
 * activity's public interstitialAd field; each result overwrites the field, so only the latest
 * load counts.
 */
package app.editor2;

import android.util.Log;

import com.bramerel.overlays.blendertool.MainActivitySuperimpose;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stores the loaded interstitial on MainActivitySuperimpose, or clears it when the load fails.
 */
public class MainActivitySuperimposeAdLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivitySuperimpose activity;

    public MainActivitySuperimposeAdLoadCallback(MainActivitySuperimpose activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // The load error's text is logged under the same tag as a success, so both outcomes show
        // up together in the log.
        Log.i("interstitialAd==>", adError.getMessage());
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.activity.interstitialAd = ad;
        Log.i("interstitialAd==>", "onAdLoaded");
    }
}
