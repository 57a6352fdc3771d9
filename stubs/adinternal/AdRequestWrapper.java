// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package adinternal;

/** A native ad request. */
public class AdRequestWrapper {
    public AdRequestWrapper(AdRequestBuilder builder) {
    }
}
