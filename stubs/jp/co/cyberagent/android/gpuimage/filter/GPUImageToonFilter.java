// Stand-in for GPUImage's GPUImageToonFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It keeps its parameter and passes
// the picture through unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageToonFilter extends GPUImageFilter {
    private float lineSize = 1.0f;

    public void setLineSize(float lineSize) {
        this.lineSize = lineSize;
    }
}
