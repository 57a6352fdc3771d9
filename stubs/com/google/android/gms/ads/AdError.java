// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package com.google.android.gms.ads;

/** Why an ad failed to load or to show. */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
