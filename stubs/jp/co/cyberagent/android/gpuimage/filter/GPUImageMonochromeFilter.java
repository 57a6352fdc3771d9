// Stand-in for GPUImage's GPUImageMonochromeFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It is computed on the CPU as an
// android.graphics.ColorMatrix (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageMonochromeFilter extends GPUImageFilter {
    /** The tint that the luminance is shown in. */
    private static final float[] COLOR = {0.9f, 0.75f, 0.55f};
    /** 0 keeps the picture, 1 is fully monochrome. */
    private float intensity = 1.0f;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override
    protected ColorMatrix getColorMatrix() {
        float[] tinted = new float[9];
        for (int i = 0; i < 9; i++) {
            // Multiplies luminance by the tint, not the library's overlay blend, so highlights
            // come out darker.
            tinted[i] = COLOR[i / 3] * LUMINANCE[i % 3];
        }
        return mix(tinted, new float[3], intensity);
    }
}
