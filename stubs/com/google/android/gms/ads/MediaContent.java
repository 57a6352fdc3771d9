// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package com.google.android.gms.ads;

/** A native ad's media. No native ad loads here, so none exists. */
public interface MediaContent {
    VideoController getVideoController();
}
