/*
 * Sticker backed by a Drawable: draw applies the sticker's matrix, sizes the drawable to bounds
 * and paints it; width and height come from the drawable's intrinsic size.
 */
package app.editor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    public Rect bounds;
    public Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        this.matrix = new Matrix();
        // Bounds are fixed here from the intrinsic size; a drawable without one reports -1, giving
        // an empty rect.
        this.bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.bounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public void recycle() {
        // After recycle, draw, getWidth and getHeight dereference a null drawable, so none of them
        // may be called.
        if (this.drawable != null) {
            this.drawable = null;
        }
    }
}
