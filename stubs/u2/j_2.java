// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package u2;

import com.google.android.gms.ads.LoadAdError;

/** LoadAdError with its message in field b. */
public class j_2 extends LoadAdError {
    public final String b;

    public j_2(String message) {
        super(message);
        b = message;
    }
}
