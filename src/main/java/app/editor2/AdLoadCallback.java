package app.editor2;

import android.util.Log;

import com.bramerel.overlays.blendertool.MainActivitySuperimpose;

import d3.a_2;
import d3.b_2;
import u2.j_2;

/**
 * Stores the loaded interstitial on MainActivitySuperimpose, or clears it when the load fails.
 */
public class AdLoadCallback extends b_2 {
    public final MainActivitySuperimpose activity;

    public AdLoadCallback(MainActivitySuperimpose activity) {
        this.activity = activity;
    }

    @Override
    public void a(j_2 adError) {
        Log.i("interstitialAd==>", adError.b);
        this.activity.interstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        this.activity.interstitialAd = (a_2) ad;
        Log.i("interstitialAd==>", "onAdLoaded");
    }
}
