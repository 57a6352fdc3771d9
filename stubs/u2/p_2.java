// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package u2;

/** VideoSettings; its builder's a is startMuted. */
public class p_2 {
    public p_2(a_2 builder) {
    }

    public static class a_2 {
        public boolean a;
    }
}
