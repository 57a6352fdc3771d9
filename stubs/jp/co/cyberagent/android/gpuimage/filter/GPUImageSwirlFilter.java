// Stand-in for GPUImage's GPUImageSwirlFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It keeps its parameter and passes
// the picture through unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSwirlFilter extends GPUImageFilter {
    private float angle = 1.0f;

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
