// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package com.google.android.gms.ads;

/** a(): whether the ad has video; b(): sets the video's callbacks. No ad loads, so none exists. */
public abstract class VideoController {
    public abstract boolean a();

    public abstract void b(c_2.a_2 callbacks);
}
