// Stand-in for GPUImage's GPUImageColorBalanceFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It keeps its parameter and passes
// the picture through unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageColorBalanceFilter extends GPUImageFilter {
    private float[] midtones = new float[3];

    public void setMidtones(float[] midtones) {
        this.midtones = midtones;
    }
}
