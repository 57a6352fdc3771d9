// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package com.google.android.gms.ads;

/** Holds the video lifecycle callbacks that VideoController.b takes. */
public class c_2 {
    public abstract static class a_2 {
        public abstract void a();
    }
}
