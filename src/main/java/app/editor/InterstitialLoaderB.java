package app.editor;

import android.util.Log;

import d3.a_2;
import d3.b_2;
import u2.j_2;

import com.bramerel.collage.maker.phototool.CollageEditorActivity;

/**
 * Load result handler for the interstitial ad of CollageEditorActivity.
 */
public class InterstitialLoaderB extends b_2 {
	public final CollageEditorActivity activity;

	public InterstitialLoaderB(CollageEditorActivity collageEditorActivity1) {
		this.activity = collageEditorActivity1;
	}

	@Override
	public void a(j_2 loadAdError) {
		// On failure, the ad reference is cleared.
		Log.i("interstitialAd==>", loadAdError.b);
		this.activity.interstitialAd = null;
	}

	@Override
	public void b(Object obj) {
		// The ad is stored before the callback is registered, because that callback clears this
		// same field.
		activity.interstitialAd = (a_2) obj;
        Log.i("interstitialAd==>", "onAdLoaded");
        activity.interstitialAd.b(new InterstitialCallbackB(this));
	}
}
