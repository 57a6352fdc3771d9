// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package y3;

/** NativeAdOptionsParcel; the stand-in loads no ad, so it reads none of them. */
public class zq {
    public zq(int version, boolean returnUrlsForImageAssets, int imageOrientation,
              boolean requestMultipleImages, int adChoicesPlacement, mo videoOptions,
              boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
