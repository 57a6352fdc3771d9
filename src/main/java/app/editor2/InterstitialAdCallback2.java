package app.editor2;

import android.util.Log;

public class InterstitialAdCallback2 extends u2.i_2 {

    public final InterstitialAdCallback owner;

    public InterstitialAdCallback2(InterstitialAdCallback owner) {
        this.owner = owner;
    }

    /**
     * Both a() and b() drop the editor's adManager reference; c() only logs and leaves it set.
     */
    @Override
    public void a() {
        owner.editor.adManager = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void b(u2.a_2 adError) {
        owner.editor.adManager = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
