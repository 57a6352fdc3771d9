// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package b3;

public interface n_2 {
    void D(int value);
}
