// Stand-in for GPUImage's GPUImageBulgeDistortionFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It keeps its parameter and passes
// the picture through unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBulgeDistortionFilter extends GPUImageFilter {
    private float radius = 0.25f;

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
