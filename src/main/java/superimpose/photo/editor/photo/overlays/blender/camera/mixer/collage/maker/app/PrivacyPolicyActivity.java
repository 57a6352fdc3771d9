/*
 * Shows the privacy policy in a full-screen WebView. The page address is built from
 * CollageApplication.privacyUrl and the package name.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.catalog.CollageApplication;

/**
 * Shows the privacy policy page: privacyUrl, then this app's package name, then ".html".
 */
public class PrivacyPolicyActivity extends Activity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_privacy_policy);
        webView = (WebView) findViewById(R.id.webView);
        // Links open inside this screen.
        webView.setWebViewClient(new WebViewClient());
        // Nothing is inserted between the parts, so privacyUrl itself must carry any trailing
        // slash.
        webView.loadUrl(CollageApplication.privacyUrl + getPackageName() + ".html");
    }
}
