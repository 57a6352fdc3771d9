/*
 * Follows the full-screen lifecycle of MainEditorActivity's interstitial, reaching the activity as
 * owner.activity. Dismissal and a failed show both set interstitialAd to null, so the activity has
 * no ad until another load succeeds; a successful show only logs.
 */
package app.editor;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Reacts to one shown interstitial ad, reporting on it through the owning load callback's
 * activity.
 */
public class MainEditorAdShowCallback extends FullScreenContentCallback {
   /**
    * Gives access to the activity whose field is cleared.
    */
   public final MainEditorAdLoadCallback owner;

   public MainEditorAdShowCallback(MainEditorAdLoadCallback owner) {
      this.owner = owner;
   }

   /**
    * Dismissed: clears the activity's reference so a dismissed ad is never held.
    */
   public void onAdDismissedFullScreenContent() {
      this.owner.activity.interstitialAd = null;
      Log.d("interstitialAd==>", "The ad was dismissed.");
   }

   /**
    * Failed to show: the reference is cleared here as well, like on dismissal.
    */
   public void onAdFailedToShowFullScreenContent(AdError error) {
      this.owner.activity.interstitialAd = null;
      Log.d("interstitialAd==>", "The ad failed to show.");
   }

   /**
    * Shown: the reference is kept until dismissal or failure.
    */
   public void onAdShowedFullScreenContent() {
      Log.d("interstitialAd==>", "The ad was shown.");
   }
}
