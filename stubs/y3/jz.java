// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): it never calls a server.
package y3;

import android.graphics.drawable.Drawable;

/** NativeAdImpl; c is its icon, whose b is the drawable. No native ad loads here. */
public abstract class jz extends h3.b_2 {
    public Image c;

    public static class Image {
        public Drawable b;
    }
}
