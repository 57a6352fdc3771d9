// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package u2;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** AdView with b() load, a() destroy, c() pause and d() resume. */
public class g_2 extends AdView {
    public g_2(Context context) {
        super(context);
    }

    public void b(AdRequest request) {
        loadAd(request);
    }

    public void a() {
        destroy();
    }

    public void c() {
        pause();
    }

    public void d() {
        resume();
    }
}
