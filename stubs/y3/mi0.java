// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package y3;

public interface mi0 {
    void g_4(Object target);
}
