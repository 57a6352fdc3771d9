// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package z2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** OnInitializationCompleteListener whose method is a(). */
public interface c_2 extends OnInitializationCompleteListener {
    void a(InitializationStatus status);

    @Override
    default void onInitializationComplete(InitializationStatus status) {
        a(status);
    }
}
