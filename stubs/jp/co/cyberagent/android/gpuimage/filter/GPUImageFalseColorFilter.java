// Stand-in for GPUImage's GPUImageFalseColorFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It is computed on the CPU as an
// android.graphics.ColorMatrix (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageFalseColorFilter extends GPUImageFilter {
    /** Dark parts turn to the first colour, light parts to the second. */
    private static final float[] FIRST = {0.0f, 0.0f, 0.5f};
    /**
     * Both colours are constants here; the library lets callers set them.
     */
    private static final float[] SECOND = {1.0f, 0.0f, 0.0f};

    @Override
    protected ColorMatrix getColorMatrix() {
        float[] rows = new float[9];
        float[] offsets = new float[3];
        for (int i = 0; i < 9; i++) {
            rows[i] = (SECOND[i / 3] - FIRST[i / 3]) * LUMINANCE[i % 3];
        }
        for (int i = 0; i < 3; i++) {
            offsets[i] = 255 * FIRST[i];
        }
        return mix(rows, offsets, 1);
    }
}
