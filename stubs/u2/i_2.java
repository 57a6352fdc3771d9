// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package u2;

/** Full-screen content callbacks: a() dismissed, b() failed to show, c() shown. */
public abstract class i_2 {
    public abstract void a();

    public abstract void b(a_2 adError);

    public abstract void c();
}
