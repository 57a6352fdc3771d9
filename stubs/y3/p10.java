// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package y3;

public interface p10 {
    void z(int value);
}
