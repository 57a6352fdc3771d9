// Stand-in for GPUImage's GPUImageDilationFilter (jp.co.cyberagent.android:gpuimage),
// whose shader needs OpenGL ES 2, which Robolectric lacks. It passes the picture through unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageDilationFilter extends GPUImageFilter {
}
