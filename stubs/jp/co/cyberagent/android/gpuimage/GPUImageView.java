// Stand-in for GPUImage's GPUImageView (jp.co.cyberagent.android:gpuimage), which draws through a
// GLSurfaceView with OpenGL ES 2, which Robolectric lacks. It is a plain ImageView that shows its
// image with the filter applied on the CPU (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageView extends ImageView {
    private GPUImageFilter filter = new GPUImageFilter();
    private Bitmap image;
    /** The shown picture: the image with the filter applied at the last render. */
    private Bitmap rendered;
    /** Width to height; 0 lets the view take the size it is given. */
    private float ratio;

    public GPUImageView(Context context) {
        super(context);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        requestRender();
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    /** Filters the image again, so that changes to the filter's parameters show. */
    public void requestRender() {
        if (image != null) {
            // Filters synchronously on the calling thread.
            rendered = filter.apply(image);
            setImageBitmap(rendered);
        }
    }

    /** Returns what the view shows: the image with the filter applied. */
    public Bitmap capture() throws InterruptedException {
        // Returns the last render without waiting, null until an image is set, unlike the library,
        // which renders the surface and blocks until read.
        return rendered;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            if (width > height * ratio) {
                width = Math.round(height * ratio);
            } else {
                height = Math.round(width / ratio);
            }
            setMeasuredDimension(width, height);
        }
    }
}
