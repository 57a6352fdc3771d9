// Stand-in for GPUImage's GPUImageExposureFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It is computed on the CPU as an
// android.graphics.ColorMatrix (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageExposureFilter extends GPUImageFilter {
    /** In stops: each channel is multiplied by 2 to this power. */
    private float exposure = 0.0f;

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }

    @Override
    protected ColorMatrix getColorMatrix() {
        float gain = (float) Math.pow(2, exposure);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(gain, gain, gain, 1);
        return matrix;
    }
}
