package app.editor;

import android.util.Log;

import d3.a_2;
import d3.b_2;
import u2.j_2;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;

/**
 * Load result handler for the interstitial ad of PhotoEditorActivity2.
 */
public class InterstitialLoaderA extends b_2 {
	public final PhotoEditorActivity2 activity;
	public InterstitialLoaderA(PhotoEditorActivity2 photoEditorActivity1) {
		activity = photoEditorActivity1;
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
        activity.interstitialAd.b(new InterstitialCallbackA(this));
	}
}
