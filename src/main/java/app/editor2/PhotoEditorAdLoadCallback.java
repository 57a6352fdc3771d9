/*
 * Receives an interstitial load result for PhotoEditor: a loaded ad goes into the editor's
 * adManager field and gets a PhotoEditorAdShowCallback, which clears that field again once the ad
 * is dismissed or fails to show.
 */
package app.editor2;

import android.util.Log;

import com.bramerel.overlays.blendertool.PhotoEditor;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class PhotoEditorAdLoadCallback extends InterstitialAdLoadCallback {

    public final PhotoEditor editor;

    public PhotoEditorAdLoadCallback(PhotoEditor photoEditor) {
        this.editor = photoEditor;
    }

    /**
     * A failed load clears the editor's ad field, so no earlier ad is kept.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.i("interstitialAd==>", adError.getMessage());
        this.editor.adManager = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.editor.adManager = interstitialAd;
        Log.i("interstitialAd==>", "onAdLoaded");
        // The show callback gets this object, and through its editor field it reaches the same
        // editor.
        interstitialAd.setFullScreenContentCallback(new PhotoEditorAdShowCallback(this));
    }
}
