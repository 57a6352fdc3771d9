/*
 * Routes one interstitial load result into TextPhotoEditorActivity.interstitialAd. On success it
 * stores the ad, logs it and attaches a TextPhotoEditorAdShowCallback that holds this object. On
 * failure it logs the error message and stores null.
 */
package app.editor;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.bramerel.collage.maker.phototool.TextPhotoEditorActivity;

public class TextPhotoEditorAdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Shared with the show callback, which reaches the activity through this field to clear the
     * same interstitialAd.
     */
    public final TextPhotoEditorActivity activity;

    public TextPhotoEditorAdLoadCallback(TextPhotoEditorActivity activity) {
        this.activity = activity;
    }

    /**
     * The show callback is attached here so dismissal later clears activity.interstitialAd.
     */
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        interstitialAd.setFullScreenContentCallback(new TextPhotoEditorAdShowCallback(this));
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("interstitialAd==>", loadAdError.getMessage());
        // null marks that no ad is ready to show.
        activity.interstitialAd = null;
    }
}
