// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package adinternal;

import java.util.ArrayList;
import java.util.Collection;

/** The parts of a native ad request. */
public class AdRequestBuilder {
    public final Collection<String> testDeviceIds = new ArrayList<>();
}
