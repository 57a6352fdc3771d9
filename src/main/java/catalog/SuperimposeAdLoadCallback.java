/*
 * The activity holds the only copy of the result: each callback overwrites its public
 * interstitialAd field, so a later load replaces an earlier ad.
 */
package catalog;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.SuperimposeActivity;

/**
 * Stores the loaded interstitial on SuperimposeActivity, or clears it when the load fails.
 */
public class SuperimposeAdLoadCallback extends InterstitialAdLoadCallback {
    public final SuperimposeActivity activity;

    public SuperimposeAdLoadCallback(SuperimposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Any ad kept from an earlier load is replaced here; only the log text tells success from
        // failure in logcat.
        activity.interstitialAd = ad;
        Log.i("interstitialAd==>", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Logs the reason first; the reset that follows drops any ad stored by an earlier
        // successful load.
        Log.i("interstitialAd==>", loadAdError.getMessage());
        activity.interstitialAd = null;
    }
}
