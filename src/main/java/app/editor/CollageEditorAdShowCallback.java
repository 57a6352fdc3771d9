/*
 * Follows one shown CollageEditor interstitial through the owning load callback, reaching the
 * activity as owner.activity. Dismissal and a failed show both set the stored ad to null, so a new
 * ad appears only after the next successful load.
 */
package app.editor;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the ad reference of CollageEditorActivity once the ad has been dismissed or has failed to
 * show.
 */
public class CollageEditorAdShowCallback extends FullScreenContentCallback {
	public final CollageEditorAdLoadCallback owner;

	public CollageEditorAdShowCallback(CollageEditorAdLoadCallback interstitialLoader) {
		this.owner = interstitialLoader;
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		this.owner.activity.interstitialAd = null;
		Log.d("interstitialAd==>", "The ad was dismissed.");
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		// A failed show also clears the reference, so the activity holds no ad in either case.
		this.owner.activity.interstitialAd = null;
		Log.d("interstitialAd==>", "The ad failed to show.");
	}

	@Override
	public void onAdShowedFullScreenContent() {
		// Only logs; the ad reference stays set while the ad is shown.
		Log.d("interstitialAd==>", "The ad was shown.");
	}
}
