// Stand-in for GPUImage's GPUImageSepiaToneFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It is computed on the CPU as an
// android.graphics.ColorMatrix (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageSepiaToneFilter extends GPUImageFilter {
    /** 0 keeps the picture, 1 is full sepia. */
    private float intensity = 1.0f;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override
    protected ColorMatrix getColorMatrix() {
        return mix(new float[] {
                0.393f, 0.769f, 0.189f,
                0.349f, 0.686f, 0.168f,
                0.272f, 0.534f, 0.131f}, new float[3], intensity);
    }
}
