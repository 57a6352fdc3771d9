// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package y3;

/** NativeAdOptionsWrapper: the video options inside the native ad options. */
public class mo {
    public mo(u2.p_2 videoOptions) {
    }
}
