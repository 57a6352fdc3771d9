// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package u2;

import com.google.android.gms.ads.AdError;

/** AdError under the name that u2.i_2 hands on. */
public class a_2 extends AdError {
}
