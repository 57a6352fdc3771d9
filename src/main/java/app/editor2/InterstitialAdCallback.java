package app.editor2;

import android.util.Log;

import com.bramerel.overlays.blendertool.PhotoEditor;

import d3.a_2;
import d3.b_2;

import u2.j_2;

public class InterstitialAdCallback extends b_2 {

    public final PhotoEditor editor;

    public InterstitialAdCallback(PhotoEditor photoEditor) {
        this.editor = photoEditor;
    }

    /**
     * A failed load clears the editor's ad field, so no earlier ad is kept.
     */
    @Override
    public void a(j_2 adError) {
        Log.i("interstitialAd==>", adError.b);
        this.editor.adManager = null;
    }

    @Override
    public void b(Object editor1) {
        // Unchecked cast: a loaded object of another type throws ClassCastException.
        a_2 interstitialAd = (a_2) editor1;
        this.editor.adManager = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        interstitialAd.b(new InterstitialAdCallback2(this));
    }
}
