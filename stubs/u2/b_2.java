// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package u2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** AdListener whose failure method is c(). */
public abstract class b_2 extends AdListener {
    public abstract void c(j_2 error);

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        c(new j_2(error.message));
    }
}
