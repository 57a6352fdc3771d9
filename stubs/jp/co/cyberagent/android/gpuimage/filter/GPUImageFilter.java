// Stand-in for GPUImage's GPUImageFilter (jp.co.cyberagent.android:gpuimage), whose shaders need
// OpenGL ES 2, which Robolectric lacks. A filter that android.graphics.ColorMatrix can express
// returns its matrix and is computed on the CPU; the others keep their parameter and pass the
// picture through.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class GPUImageFilter {
    /** Rec. 709 luminance weights of red, green and blue. */
    protected static final float[] LUMINANCE = {0.2126f, 0.7152f, 0.0722f};

    /** The colour matrix of this filter; the identity passes the picture through. */
    protected ColorMatrix getColorMatrix() {
        return new ColorMatrix();
    }

    /** Returns a new ARGB_8888 bitmap: the source with this filter applied. */
    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] m = getColorMatrix().getArray();
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float a = p >>> 24, r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            pixels[i] = channel(m, 15, r, g, b, a) << 24 | channel(m, 0, r, g, b, a) << 16
                    | channel(m, 5, r, g, b, a) << 8 | channel(m, 10, r, g, b, a);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int channel(float[] m, int row, float r, float g, float b, float a) {
        float value = m[row] * r + m[row + 1] * g + m[row + 2] * b + m[row + 3] * a + m[row + 4];
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    /**
     * The matrix that mixes the identity with the given 3x3 colour rows (offsets in 0..255 per
     * row): intensity 0 is the picture, 1 the full effect.
     */
    protected static ColorMatrix mix(float[] rows, float[] offsets, float intensity) {
        float[] m = new ColorMatrix().getArray();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                m[row * 5 + col] += intensity * (rows[row * 3 + col] - m[row * 5 + col]);
            }
            m[row * 5 + 4] = intensity * offsets[row];
        }
        return new ColorMatrix(m);
    }
}
