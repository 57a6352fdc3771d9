/*
 * Full-screen callback that PhotoEditorAdLoadCallback attaches to each loaded interstitial; it
 * reaches the editor through that owner, so after a dismissal or a failure to show, the field
 * stays empty until another load succeeds.
 */
package app.editor2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class PhotoEditorAdShowCallback extends FullScreenContentCallback {

    /**
     * The load callback that created this object; only its editor field is used.
     */
    public final PhotoEditorAdLoadCallback owner;

    public PhotoEditorAdShowCallback(PhotoEditorAdLoadCallback owner) {
        this.owner = owner;
    }

    /**
     * Dismissal and a failure to show drop the editor's adManager reference; showing only logs.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        owner.editor.adManager = null;
        Log.d("interstitialAd==>", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.editor.adManager = null;
        Log.d("interstitialAd==>", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("interstitialAd==>", "The ad was shown.");
    }
}
