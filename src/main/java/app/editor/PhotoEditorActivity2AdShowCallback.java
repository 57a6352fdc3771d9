/*
 * Created by PhotoEditorActivity2AdLoadCallback.onAdLoaded and attached to the ad it stored. It
 * reaches the activity only through owner.activity, so it writes the same interstitialAd field the
 * load callback fills, and a later reload starts from null.
 */
package app.editor;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the ad reference of PhotoEditorActivity2 once the ad has been dismissed or has failed to
 * show.
 */
public class PhotoEditorActivity2AdShowCallback extends FullScreenContentCallback {
	/**
	 * The load callback that made this object; its activity field is the target of every reset.
	 */
	public final PhotoEditorActivity2AdLoadCallback owner;
	

	public PhotoEditorActivity2AdShowCallback(PhotoEditorActivity2AdLoadCallback interstitialLoader) {
		owner = interstitialLoader;
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		owner.activity.interstitialAd = null;
		Log.d("interstitialAd==>", "The ad was dismissed.");
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		owner.activity.interstitialAd = null;
		Log.d("interstitialAd==>", "The ad failed to show.");
	}

	@Override
	public void onAdShowedFullScreenContent() {
		// Only logs; the ad reference stays set while the ad is shown.
		Log.d("interstitialAd==>", "The ad was shown.");
	}
}
