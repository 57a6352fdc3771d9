// Stand-in for GPUImage's GPUImageHighlightShadowFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It keeps its parameter and passes
// the picture through unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    private float shadows = 0.0f;

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }
}
