package app.editor;

import android.util.Log;

import d3.a_2;
import d3.b_2;
import u2.j_2;

import com.bramerel.collage.maker.phototool.MainEditorActivity;

/**
 * Receives the outcome of one interstitial load and stores the ad on the activity.
 */
public class InterstitialLoadCallbackA extends b_2 {
   public final MainEditorActivity activity;

   public InterstitialLoadCallbackA(MainEditorActivity activity) {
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
      // Throws ClassCastException if the loaded object is not an a_2.
      a_2 ad = (a_2) loaded;
      MainEditorActivity editor = this.activity;
      editor.interstitialAd = ad;
      StringBuilder message = new StringBuilder();
      message.append("");
      message.append("onAdLoaded");
      Log.i("interstitialAd==>", message.toString());
      // Attached after storing, so its later callbacks clear this same ad.
      ad.b(new InterstitialContentCallback(this));
   }
}
