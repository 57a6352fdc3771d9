// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package d3;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import u2.j_2;

/** InterstitialAdLoadCallback with a() failed and b() loaded. */
public abstract class b_2 extends InterstitialAdLoadCallback {
    public abstract void a(j_2 error);

    public abstract void b(Object interstitialAd);

    @Override
    public void onAdLoaded(Object interstitialAd) {
        b(interstitialAd);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        a(new j_2(error.message));
    }
}
