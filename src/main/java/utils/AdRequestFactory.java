/*
 * Gives a banner its size before any load, which AdView requires, and hands back an empty request
 * builder for the caller to build and load.
 */
package utils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Sizes a banner and starts its request.
 */
public class AdRequestFactory {

    /** Gives the banner its size and returns a new request builder for it. */
    public static AdRequest.Builder createBuilder(AdView adView, AdSize adSize) {
        adView.setAdSize(adSize);
        return new AdRequest.Builder();
    }
}
