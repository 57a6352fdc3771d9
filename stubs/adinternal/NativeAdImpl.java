// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package adinternal;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

/** A native ad with its icon. No native ad loads here, so none exists. */
public abstract class NativeAdImpl extends NativeAd {
    public Image icon;

    public static class Image {
        public Drawable drawable;
    }
}
