// Stand-in for GPUImage's GPUImageLevelsFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It is computed on the CPU as an
// android.graphics.ColorMatrix (see GPUImageFilter) from
// the input black and white points; the middle (gamma) is kept and not applied.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageLevelsFilter extends GPUImageFilter {
    /** Input levels in 0..1: min becomes black and max white. */
    private float min = 0.0f;
    private float mid = 1.0f;
    private float max = 1.0f;

    public void setMin(float min, float mid, float max) {
        this.min = min;
        this.mid = mid;
        this.max = max;
    }

    @Override
    protected ColorMatrix getColorMatrix() {
        float scale = 1 / (max - min);
        float offset = -255 * min * scale;
        return new ColorMatrix(new float[] {
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0});
    }
}
