// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package y3;

/** Thrown when a stored offline signal can't be read back. */
public class en1 extends Exception {
    public en1(String message) {
        super(message);
    }
}
