/*
 * WebViewClient for the GameAd screen. It hides that screen's loading dialog once a page finishes,
 * keeps every followed link inside the same WebView, and reports load errors as a short toast.
 */
package app.catalog;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.GameAd;

public class GameWebViewClient extends WebViewClient {
    public final GameAd gameAd;

    public GameWebViewClient(GameAd gameAd) {
        this.gameAd = gameAd;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // onPageFinished can fire more than once, so the isShowing check makes later calls skip
        // the dismiss.
        if (this.gameAd.loadingDialog.isShowing()) {
            this.gameAd.loadingDialog.dismiss();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true after loading the URL here keeps navigation in this WebView instead of
        // handing it to another app.
        webView.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.gameAd, "Error:" + description, Toast.LENGTH_SHORT).show();
    }
}
