// Stand-in for GPUImage's GPUImage (jp.co.cyberagent.android:gpuimage), which renders offscreen
// with OpenGL ES 2, which Robolectric lacks. It applies its filter on the CPU (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    private GPUImageFilter filter = new GPUImageFilter();

    /**
     * Skips the library's OpenGL ES 2 check, so it never throws.
     */
    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** Returns a new bitmap: the given one with the current filter applied. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return filter.apply(bitmap);
    }
}
