// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package adlog;

import android.util.Log;

/** The SDK's log. */
public class AdLog {
    private static final String TAG = "Ads";

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
