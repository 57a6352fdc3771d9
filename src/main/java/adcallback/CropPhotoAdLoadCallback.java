/*
 * Writes the result of one interstitial load into CropPhotoActivity.interstitialAd: the ad on
 * success, null on failure. No full-screen callback is attached here, so nothing in this class
 * clears the field after the ad has been shown.
 */
package adcallback;

import android.util.Log;

import com.bramerel.auto.eraser.CropPhotoActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stores the loaded interstitial on CropPhotoActivity, or clears it when the load fails.
 */
public class CropPhotoAdLoadCallback extends InterstitialAdLoadCallback {
    public final CropPhotoActivity activity;

    public CropPhotoAdLoadCallback(CropPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        Log.i("interstitialAd==>", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("interstitialAd==>", loadAdError.getMessage());
        activity.interstitialAd = null;
    }
}
