// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package u2;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

/** MobileAds with a() initialize and b() setRequestConfiguration. */
public class l_2 {
    public static void a(Context context, z2.c_2 listener) {
        MobileAds.initialize(context, listener);
    }

    public static void b(RequestConfiguration configuration) {
        MobileAds.setRequestConfiguration(configuration);
    }
}
