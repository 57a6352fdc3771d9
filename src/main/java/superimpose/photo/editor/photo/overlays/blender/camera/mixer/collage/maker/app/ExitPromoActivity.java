/*
 * Shows an exit screen with a promotional web page and two buttons. When online, the page is
 * loaded from CollageApplication.exitUrl plus this package name plus ".html", with JavaScript and
 * DOM storage enabled. One button finishes this screen; the other restarts HomeActivity and
 * finishes.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import app.catalog.CollageApplication;

public class ExitPromoActivity
extends Activity
{
  public WebView webView;
  @SuppressLint({"SetJavaScriptEnabled"})
  public ImageView exitButton;
  @SuppressLint({"SetJavaScriptEnabled"})
  public ImageView returnButton;
  
  @Override
  @SuppressLint({"SetJavaScriptEnabled"})
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.k7531_34);
    try
    {
      this.webView = ((WebView)findViewById(R.id.webView));

      // Offline, the WebView is hidden and only the two buttons remain.
      if (CollageApplication.isNetworkAvailable(getApplicationContext()))
      {
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        // A wide viewport with overview mode scales the page to fit the view's width.
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.loadUrl(CollageApplication.exitUrl + getPackageName() + ".html");
        // A color of 0 is fully transparent, so the layout behind shows through.
        this.webView.setBackgroundColor(0);
        this.webView.setVisibility(View.VISIBLE);
      }
      else
      {
        this.webView.setVisibility(View.GONE);
      }
    }
    catch (Exception e) {}
    this.exitButton = ((ImageView)findViewById(R.id.Exitapps));
    this.returnButton = ((ImageView)findViewById(R.id.Reteunsapps));
    this.exitButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        ExitPromoActivity.this.finish();
      }
    });
    
    this.returnButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      @SuppressLint({"InlinedApi"})
      public void onClick(View view)
      {
        // Starts HomeActivity with the clear-task and clear-top flags, then finishes this screen.
        Intent intent = new Intent(ExitPromoActivity.this.getApplicationContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ExitPromoActivity.this.startActivity(intent);
        ExitPromoActivity.this.finish();
      }
    });
  }
}
