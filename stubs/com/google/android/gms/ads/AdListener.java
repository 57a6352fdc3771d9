// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
