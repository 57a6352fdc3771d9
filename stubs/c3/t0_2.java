// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package c3;

import adlog.AdLog;

/** AdLog with k() warn and h() error; g() logs a line alone. */
public class t0_2 {
    public static void g(String message) {
        AdLog.error(message, null);
    }

    public static void h(String message, Throwable error) {
        AdLog.error(message, error);
    }

    public static void k(String message, Throwable error) {
        AdLog.warn(message, error);
    }
}
