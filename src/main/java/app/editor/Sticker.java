/*
 * Base type for drawable items placed by a Matrix. Subclasses supply drawing onto a Canvas, width,
 * height and recycle.
 */
package app.editor;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * A picture that StickerView draws over its children. Its matrix places it: StickerView moves,
 * scales and rotates it by changing the matrix.
 */
public abstract class Sticker {
    public Matrix matrix;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void recycle();
}
