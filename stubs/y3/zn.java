// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package y3;

import adinternal.MediaContentImpl;
import com.google.android.gms.ads.VideoController;

/** MediaContentImpl whose a() is the video controller. */
public abstract class zn extends MediaContentImpl {
    public abstract VideoController a();
}
