/*
 * Eraser layer for the older main screen. It shows a private copy of a bitmap and, while touch is
 * enabled, clears that copy to transparency along the finger's strokes. Each finished stroke is
 * kept with its width in two parallel lists, with currentIndex as the last stroke in effect.
 * onDraw replays strokes 0 to currentIndex into the displayed bitmap. Erasing shows only after
 * setImageBitmap gets a non-null bitmap.
 */
package app.editor2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bramerel.overlays.blendertool.MainActivityold;

import java.util.ArrayList;

public class LegacyDrawView extends ImageView implements View.OnTouchListener {

    /**
     * Unmodified ARGB_8888 copy of the last non-null bitmap given to setImageBitmap; strokes never
     * touch it.
     */
    public Bitmap sourceBitmap;
    /**
     * Targets the bitmap the view displays, so paths drawn through it remove visible pixels. It is
     * null until setImageBitmap receives a non-null bitmap.
     */
    public Canvas drawCanvas;
    public float touchX = 0, touchY = 0;
    public boolean touchEnabled = false;
    public boolean drawing = false;
    /**
     * Both lists change only at the same index together, so entry i in each belongs to the same
     * stroke.
     */
    public ArrayList<Path> paths = new ArrayList<>();
    public ArrayList<Integer> strokeWidths = new ArrayList<>();
    /**
     * Position of the last stroke in effect; -1 when there is none. Entries above it are dropped
     * once a new stroke finishes.
     */
    public int currentIndex = -1;
    /**
     * Kept in dp; dpToPx turns it into pixels before it reaches the paint.
     */
    public int strokeWidth = 18;
    public Paint paint;
    public Path drawPathStore;
    public Path currentPath;

    public LegacyDrawView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);

        this.paint = new Paint();
        this.drawPathStore = new Path();
        this.currentPath = new Path();
        paint.setAlpha(0);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The CLEAR transfer mode makes covered pixels fully transparent regardless of the paint's
        // colour and alpha, so every stroke erases.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(getContext(), strokeWidth));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The picture is shown scaled to the view, so the finger's point is mapped back to the
        // bitmap point under it.
        float[] point = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        touchX = point[0];
        touchY = point[1];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drawing = true;
                // The width comes from the old screen's seek bar once per stroke, at finger down.
                // For example, progress 10 at density 3 gives a 30 px stroke for the whole stroke.
                strokeWidth = MainActivityold.clearSeek.getProgress();
                paint.setStrokeWidth(dpToPx(getContext(), strokeWidth));
                currentPath = new Path();
                currentPath.moveTo(touchX, touchY);
                drawPathStore.moveTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                drawPathStore.lineTo(touchX, touchY);
                currentPath.lineTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                drawPathStore.lineTo(touchX, touchY);
                currentPath.lineTo(touchX, touchY);
                invalidate();
                // A copy goes into the history because currentPath is reset just below; the
                // original object would end up empty.
                paths.add(currentIndex + 1, new Path(currentPath));
                strokeWidths.add(currentIndex + 1, strokeWidth);
                currentPath.reset();
                currentIndex++;
                drawing = false;
                // Example: currentIndex 0 with three stored paths. The new stroke is inserted at
                // 1, giving four paths and currentIndex 1, and the loop removes indices 2 and 3,
                // leaving two.
                int totalPaths = paths.size();
                int indx = currentIndex + 1;
                Log.i("testings", " Curindx " + currentIndex + " Size " + totalPaths);
                // Drop any paths beyond the current index (redo history)
                while (totalPaths > indx) {
                    Log.i("testings", " indx " + indx);
                    paths.remove(indx);
                    strokeWidths.remove(indx);
                    totalPaths = paths.size();
                }
                // invalidate already ran for finger up, so leaving here before the call below
                // still redraws.
                return true;
            default:
                // Actions other than down, move and up are not consumed and leave the stroke
                // history unchanged.
                return false;
        }
        // Redrawing on down and move lets onDraw erase along the path while the finger is still
        // moving.
        invalidate();
        return true;
    }

    /**
     * Converts with the system display density and truncates. For example, 18 dp at density 1.5
     * gives exactly 27 px.
     */
    public final int dpToPx(Context context, int dp) {
        context.getResources();
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Called with false on the layer that loses the selection: it stops taking eraser strokes.
     */
    public void setActive(boolean active) {
        if (!active) {
            setTouchEnabled(false);
        }
    }

    /**
     * onTouch runs only while the view is registered as its own touch listener, so turning it off
     * ends erasing.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
        if (enabled) {
            this.setOnTouchListener(this);
        } else {
            this.setOnTouchListener(null);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a bitmap from setImageBitmap there is nothing to erase, so only the normal image
        // is drawn.
        if (drawCanvas == null) {
            return;
        }
        // During a stroke, only the in-progress path is drawn. Pixels already cleared stay
        // transparent, so earlier strokes need no replay yet.
        if (drawing) {
            drawCanvas.drawPath(currentPath, paint);
        } else if (currentIndex >= 0) {
            for (int i = 0; i <= currentIndex; i++) {
                // Drawing a copy of each stored path lets the reset below empty only the copy.
                // Each stroke is replayed with the width recorded for it.
                currentPath = new Path(paths.get(i));
                paint.setStrokeWidth(dpToPx(getContext(), strokeWidths.get(i)));
                drawCanvas.drawPath(currentPath, paint);
                currentPath.reset();
            }
        }
    }

    @Override
    public void setImageBitmap(Bitmap bmp) {
        // A null argument is ignored, leaving the current image and canvas as they were.
        if (bmp != null) {
            sourceBitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);
            // The displayed bitmap is a new mutable one painted with bmp, so strokes never change
            // the bitmap that was passed in.
            Bitmap cBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas();
            drawCanvas.setBitmap(cBitmap);
            drawCanvas.drawBitmap(bmp, 0, 0, null);
            super.setImageBitmap(cBitmap);
        }
    }
}
