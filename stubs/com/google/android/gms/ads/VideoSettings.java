// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package com.google.android.gms.ads;

/** Video options of native ads. */
public class VideoSettings {
    public VideoSettings(Builder builder) {
    }

    public static class Builder {
        public boolean startMuted;
    }
}
