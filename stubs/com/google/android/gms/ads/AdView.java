// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner: a plain, empty View that takes its calls and shows no ad. */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Empty: no request and no listener callback, unlike the SDK banner, which loads and reports.
     */
    public void loadAd(AdRequest request) {
    }

    /** No ad ever shows, so the banner takes the width it is given and no height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
