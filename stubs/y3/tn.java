// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package y3;

import java.util.ArrayList;
import java.util.Collection;

/** AdRequestBuilder; d holds the test device ids. */
public class tn {
    public final Collection<String> d = new ArrayList<>();
}
