// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package adinternal;

import com.google.android.gms.ads.VideoController;

/** A native ad's media. No native ad loads here, so none exists. */
public abstract class MediaContentImpl {
    public abstract VideoController getVideoController();
}
