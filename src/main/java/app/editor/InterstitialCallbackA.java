package app.editor;

import android.util.Log;

import u2.a_2;
import u2.i_2;

/**
 * Clears the ad reference of PhotoEditorActivity2 once the ad has been dismissed or has failed to
 * show.
 */
public class InterstitialCallbackA extends i_2 {
	public final InterstitialLoaderA owner;
	

	public InterstitialCallbackA(InterstitialLoaderA interstitialLoader) {
		owner = interstitialLoader;
	}

	@Override
	public void a() {
		owner.activity.interstitialAd = null;
		Log.d("interstitialAd==>", "The ad was dismissed.");
	}

	@Override
	public void b(a_2 adError) {
		owner.activity.interstitialAd = null;
		Log.d("interstitialAd==>", "The ad failed to show.");
	}

	@Override
	public void c() {
		// Only logs; the ad reference stays set while the ad is shown.
		Log.d("interstitialAd==>", "The ad was shown.");
	}
}
