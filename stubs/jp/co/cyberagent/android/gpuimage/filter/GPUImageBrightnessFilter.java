// Stand-in for GPUImage's GPUImageBrightnessFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It is computed on the CPU as an
// android.graphics.ColorMatrix (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    /** Added to each channel, from -1 (black) to 1 (white). */
    private float brightness = 0.0f;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected ColorMatrix getColorMatrix() {
        float offset = 255 * brightness;
        return new ColorMatrix(new float[] {
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0});
    }
}
