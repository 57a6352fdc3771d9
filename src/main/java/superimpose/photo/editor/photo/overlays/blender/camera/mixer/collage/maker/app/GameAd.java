/*
 * Opens a web page with JavaScript, zoom controls and a wide viewport. A loading dialog is shown
 * first, and GameWebViewClient receives this activity, through which it can reach loadingDialog.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.catalog.GameWebViewClient;

import dmax.dialog.SpotsDialog;

public class GameAd extends Activity {
    public AlertDialog loadingDialog;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamezop);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // Shown before the load starts; this class never dismisses it.
        loadingDialog = new SpotsDialog(this, "Loading...", R.style.Custom);
        loadingDialog.show();
        webView.setWebViewClient(new GameWebViewClient(this));
        webView.loadUrl("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID");
    }
}
