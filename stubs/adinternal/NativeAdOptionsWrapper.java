// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package adinternal;

import com.google.android.gms.ads.VideoSettings;

/** Video options inside the native ad options. */
public class NativeAdOptionsWrapper {
    public NativeAdOptionsWrapper(VideoSettings videoSettings) {
    }
}
