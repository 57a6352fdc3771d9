// Stand-in for GPUImage's GPUImageContrastFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It is computed on the CPU as an
// android.graphics.ColorMatrix (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageContrastFilter extends GPUImageFilter {
    /** 1 keeps the picture; 0 makes it flat grey. */
    private float contrast = 1.0f;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected ColorMatrix getColorMatrix() {
        float offset = 127.5f * (1 - contrast);
        return new ColorMatrix(new float[] {
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0});
    }
}
