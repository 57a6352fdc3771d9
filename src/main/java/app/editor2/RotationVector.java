/*
 * Point type that gives the signed angle in degrees from one vector's direction to another's.
 * angleBetween normalizes both arguments in place before it compares their atan2 angles.
 */
package app.editor2;

import android.graphics.PointF;

public class RotationVector extends PointF {

    public static float angleBetween(RotationVector v1, RotationVector v2) {
        v1.normalize();
        v2.normalize();

        final double deg = 57.29577951308232;

        double a1 = Math.atan2(v1.y, v1.x);
        double a2 = Math.atan2(v2.y, v2.x);
        // Example: (1,0) to (0,1) gives 90. The difference is not wrapped, so going from 170° to
        // −170° gives −340.
        return (float) ((a2 - a1) * deg);
    }

    public void normalize() {
        float len = (float) Math.sqrt(x * x + y * y);
        x /= len;
        y /= len;
    }
}
