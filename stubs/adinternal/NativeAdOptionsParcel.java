// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package adinternal;

/** Native ad options; the stand-in loads no ad, so it reads none of them. */
public class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation,
                                 boolean requestMultipleImages, int adChoicesPlacement,
                                 NativeAdOptionsWrapper videoOptions, boolean customMuteThisAd,
                                 int mediaAspectRatio) {
    }
}
