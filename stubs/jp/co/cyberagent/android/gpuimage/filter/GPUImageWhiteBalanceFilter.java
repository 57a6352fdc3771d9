// Stand-in for GPUImage's GPUImageWhiteBalanceFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It is computed on the CPU as an
// android.graphics.ColorMatrix (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    /** In kelvin; 5000 keeps the picture, higher warms it (more red, less blue), lower cools it. */
    private float temperature = 5000.0f;

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    @Override
    protected ColorMatrix getColorMatrix() {
        float warmth = (temperature - 5000) / 10000;
        ColorMatrix matrix = new ColorMatrix();
        // GPUImage's filter also takes a tint through setTint, but this stub has no tint.
        matrix.setScale(1 + warmth, 1, 1 - warmth, 1);
        return matrix;
    }
}
