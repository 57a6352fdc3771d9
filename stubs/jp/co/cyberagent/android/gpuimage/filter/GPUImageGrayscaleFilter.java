// Stand-in for GPUImage's GPUImageGrayscaleFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It is computed on the CPU as an
// android.graphics.ColorMatrix (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
    @Override
    protected ColorMatrix getColorMatrix() {
        float[] grey = new float[9];
        for (int i = 0; i < 9; i++) {
            grey[i] = LUMINANCE[i % 3];
        }
        return mix(grey, new float[3], 1);
    }
}
