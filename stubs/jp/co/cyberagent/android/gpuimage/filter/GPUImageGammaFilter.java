// Stand-in for GPUImage's GPUImageGammaFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It keeps its parameter and passes
// the picture through unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGammaFilter extends GPUImageFilter {
    private float gamma = 1.0f;

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }
}
