// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package d3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** InterstitialAd with a() load, b() set the content callback and d() show. */
public abstract class a_2 extends InterstitialAd {
    public static void a(Context context, String adUnitId, AdRequest request, b_2 callback) {
        load(context, adUnitId, request, callback);
    }

    public abstract void b(u2.i_2 callback);

    public void d(Activity activity) {
        show(activity);
    }
}
