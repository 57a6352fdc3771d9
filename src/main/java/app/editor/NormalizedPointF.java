/*
 * A PointF that can scale its own vector to unit length in place.
 */
package app.editor;

import android.graphics.PointF;

public class NormalizedPointF extends PointF {
    public static final int DEFAULT = 0;

    public NormalizedPointF() {
        super();
    }

    /**
     * Divides both coordinates by the vector's length, so (3, 4), whose length is 5, becomes (0.6,
     * 0.8).
     */
    public void normalize() {
        float x = this.x;
        float y = this.y;
        float length = ((float)Math.sqrt(y * y + x * x));
        this.x /= length;
        this.y /= length;
    }
}
