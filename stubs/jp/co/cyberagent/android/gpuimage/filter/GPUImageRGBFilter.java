// Stand-in for GPUImage's GPUImageRGBFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It is computed on the CPU as an
// android.graphics.ColorMatrix (see GPUImageFilter).
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageRGBFilter extends GPUImageFilter {
    /** Multiplies the red channel; green and blue stay. */
    private float red = 1.0f;

    public void setRed(float red) {
        this.red = red;
    }

    @Override
    protected ColorMatrix getColorMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        // GPUImage's filter also has setGreen and setBlue, but this stub can change only red.
        matrix.setScale(red, 1, 1, 1);
        return matrix;
    }
}
