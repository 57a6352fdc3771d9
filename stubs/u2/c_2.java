// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package u2;

import android.content.Context;
import android.os.RemoteException;

import y3.un;
import y3.zq;

/**
 * AdLoader under its shrunk names: the stand-in is its own remote side (c, a), and every load
 * answers the listener's failure method c() (no fill).
 */
public class c_2 {
    public final c_2 c = this;
    public final c_2 a = this;
    public final Context b;
    private final b_2 listener;

    c_2(Context context, b_2 listener) {
        this.b = context;
        this.listener = listener;
    }

    public un a(Context context, un request) {
        return request;
    }

    public void E0(un request) throws RemoteException {
        if (listener != null) {
            listener.c(new j_2("No fill."));
        }
    }

    /** The builder: b() native listener, field b E3() options, c() ad listener, a() build. */
    public static class a_2 {
        public final a_2 b = this;
        private final Context context;
        private b_2 listener;

        public a_2(Context context, String adUnitId) {
            this.context = context;
        }

        public a_2 b(h3.b_2.c_2 nativeListener) {
            return this;
        }

        public void E3(zq options) throws RemoteException {
        }

        public a_2 c(b_2 adListener) {
            listener = adListener;
            return this;
        }

        public c_2 a() {
            return new c_2(context, listener);
        }
    }
}
