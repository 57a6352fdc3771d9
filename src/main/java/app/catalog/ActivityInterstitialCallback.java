package app.catalog;

import android.util.Log;

/**
 * Clears the CollageHomeActivity's interstitialAd in a() and b(), and only logs in c().
 */
public class ActivityInterstitialCallback extends u2.i_2 {
    public final ActivityAdLoadCallback owner;

    public ActivityInterstitialCallback(ActivityAdLoadCallback activityAdLoadCallback) {
        this.owner = activityAdLoadCallback;
    }

    @Override
    public void a() {
        // The field then stays null until ActivityAdLoadCallback.b stores a new ad.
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
