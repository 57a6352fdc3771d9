/*
 * Receives the result of loading an interstitial ad for PhotoEditorActivity2 and keeps
 * activity.interstitialAd in step with it. A failed load leaves the field null. A successful load
 * stores the ad and attaches a PhotoEditorActivity2AdShowCallback that holds this object, so later
 * show events reach the same activity through owner.activity.
 */
package app.editor;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;

/**
 * Load result handler for the interstitial ad of PhotoEditorActivity2.
 */
public class PhotoEditorActivity2AdLoadCallback extends InterstitialAdLoadCallback {
	/**
	 * The activity whose interstitialAd field both this callback and its show callback write.
	 */
	public final PhotoEditorActivity2 activity;
	public PhotoEditorActivity2AdLoadCallback(PhotoEditorActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		// On failure, the ad reference is cleared.
		Log.i("interstitialAd==>", loadAdError.getMessage());
		this.activity.interstitialAd = null;
	}

	@Override
	public void onAdLoaded(InterstitialAd interstitialAd) {
		// The ad is stored before the callback is registered, because that callback clears this
		// same field.
		activity.interstitialAd = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        activity.interstitialAd.setFullScreenContentCallback(new PhotoEditorActivity2AdShowCallback(this));
	}
}
