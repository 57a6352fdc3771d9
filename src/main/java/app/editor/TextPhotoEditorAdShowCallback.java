/*
 * Ends the life of a TextPhotoEditorActivity interstitial. Dismissal and a failure to show both
 * null the activity's interstitialAd and log, while a shown ad is only logged.
 */
package app.editor;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Drops the activity's interstitial reference when the ad is dismissed or fails to show, so a
 * spent ad object is not kept.
 */
public class TextPhotoEditorAdShowCallback extends FullScreenContentCallback{
    /**
     * Only its activity field is used. No reference to the ad itself is kept here, so whatever ad
     * the activity holds when the callback runs is cleared.
     */
    public final TextPhotoEditorAdLoadCallback interstitialLoadCallback;

    public TextPhotoEditorAdShowCallback(TextPhotoEditorAdLoadCallback interstitialLoadCallback) {
        this.interstitialLoadCallback = interstitialLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        interstitialLoadCallback.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        interstitialLoadCallback.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Showing is not the end state; the reference stays until dismissal or failure.
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
