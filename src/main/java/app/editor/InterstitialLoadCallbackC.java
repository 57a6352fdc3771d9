package app.editor;

import android.util.Log;

import d3.a_2;
import d3.b_2;
import u2.j_2;

import com.bramerel.collage.maker.phototool.PhotoTextEditActivity;

/**
 * Receives the outcome of one interstitial load and stores the ad on the activity.
 */
public class InterstitialLoadCallbackC extends b_2 {
   public final PhotoTextEditActivity activity;

   public InterstitialLoadCallbackC(PhotoTextEditActivity activity) {
      this.activity = activity;
   }

   /**
    * Load failed: logs the error's text and leaves no ad stored.
    */
   public void a(j_2 loadError) {
      Log.i("interstitialAd==>", loadError.b);
      this.activity.interstitialAd = null;
   }

   public void b(Object loaded) {
      a_2 ad = (a_2) loaded;
      this.activity.interstitialAd = ad;
      Log.i("interstitialAd==>", "onAdLoaded");
      // Attached after storing, so its later callbacks clear this same ad.
      ad.b(new InterstitialContentCallbackC(this));
   }
}
