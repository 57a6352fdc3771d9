// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import adinternal.AdRequestWrapper;
import adinternal.NativeAdOptionsParcel;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads native ads. The stand-in is its own remote side: every load answers the ad listener's
 * failure method (no fill), so no native ad is ever handed on.
 */
public class AdLoader {
    public final Context context;
    public final AdLoader remoteLoader = this;
    public final AdLoader requestFactory = this;
    private final AdListener adListener;

    AdLoader(Context context, AdListener adListener) {
        this.context = context;
        this.adListener = adListener;
    }

    public AdRequestWrapper toRequestParcel(Context context, AdRequestWrapper request) {
        return request;
    }

    public void loadAd(AdRequestWrapper request) throws RemoteException {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError("No fill."));
        }
    }

    public static class Builder {
        public final Builder remoteBuilder = this;
        private final Context context;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, adListener);
        }
    }
}
