/*
 * Draws a circle using textSize as its radius, then draws the drawable on top the same way
 * DrawableSticker does.
 */
package app.editor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class CircleDrawableSticker extends DrawableSticker {
    public float centerX;
    public float centerY;
    public float textSize = 30f;

    public CircleDrawableSticker(Drawable drawable) {
        super(drawable);
    }

    public void drawContent(Canvas canvas, Paint paint) {
        // The circle is drawn before the matrix is applied, so centerX and centerY are in
        // unmatrixed canvas coordinates.
        canvas.drawCircle(this.centerX, this.centerY, this.textSize, paint);
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.bounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }
}
