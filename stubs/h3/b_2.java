// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package h3;

import com.google.android.gms.ads.nativead.NativeAd;

import y3.zn;

/**
 * NativeAd under its shrunk names: a() destroy, e() headline, c() body, d() call to action,
 * g() price, i() store, b() advertiser, h() star rating, f() media. No native ad loads here.
 */
public abstract class b_2 extends NativeAd {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract zn f();

    public abstract String g();

    public abstract Double h();

    public abstract String i();

    /** The native ad listener, a() taking the loaded ad. */
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
