// Stand-in for GPUImage's GPUImageHueFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It is computed on the CPU as an
// android.graphics.ColorMatrix (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageHueFilter extends GPUImageFilter {
    /** Turn of the hue in degrees, around the grey axis. */
    private float hue = 180.0f;

    public void setHue(float hue) {
        this.hue = hue;
    }

    @Override
    protected ColorMatrix getColorMatrix() {
        float c = (float) Math.cos(Math.toRadians(hue));
        float s = (float) Math.sin(Math.toRadians(hue));
        float r = 0.213f, g = 0.715f, b = 0.072f;
        // A luminance-keeping rotation matrix, not the library's YIQ rotation, so colours can
        // differ from the library's.
        return new ColorMatrix(new float[] {
                r + c * (1 - r) - s * r, g - c * g - s * g, b - c * b + s * (1 - b), 0, 0,
                r - c * r + s * 0.143f, g + c * (1 - g) + s * 0.140f, b - c * b - s * 0.283f, 0, 0,
                r - c * r - s * (1 - r), g - c * g + s * g, b + c * (1 - b) + s * b, 0, 0,
                0, 0, 0, 1, 0});
    }
}
