// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package media;

/** An item of the list that g3.a_2 holds. */
public class f_2 {
}
