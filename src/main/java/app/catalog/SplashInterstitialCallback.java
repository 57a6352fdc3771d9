package app.catalog;

import android.util.Log;

/**
 * Clears the splash activity's interstitialAd in a() and b(), and only logs in c().
 */
public class SplashInterstitialCallback extends u2.i_2 {
    public final SplashAdLoadCallback owner;

    public SplashInterstitialCallback(SplashAdLoadCallback splashAdLoadCallback) {
        this.owner = splashAdLoadCallback;
    }

    @Override
    public void a() {
        // The activity then holds no ad until SplashAdLoadCallback.b stores a new one.
        this.owner.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void b(u2.a_2 adError) {
        this.owner.activity.interstitialAd = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
