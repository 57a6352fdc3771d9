/*
 * Eraser layer for the superimpose screen. It shows a private copy of a bitmap and, while touch is
 * enabled, clears that copy to transparency along the finger's strokes. Each finished stroke is
 * kept with its width in two parallel lists, and currentIndex marks the last stroke in effect.
 * onDraw replays strokes 0 to currentIndex into the displayed bitmap. setImageBitmap must receive
 * a non-null bitmap before any erasing shows.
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

import com.bramerel.overlays.blendertool.MainActivitySuperimpose;

import java.util.ArrayList;

public class DrawView extends ImageView implements View.OnTouchListener {

    /**
     * Unmodified ARGB_8888 copy of the last non-null bitmap passed to setImageBitmap; erasing
     * never writes to it.
     */
    public Bitmap sourceBitmap;
    /**
     * Draws into the bitmap the view actually displays, so paths drawn here erase visible pixels.
     * It stays null until setImageBitmap gets a non-null bitmap.
     */
    public Canvas drawCanvas;
    public float touchX = 0, touchY = 0;
    public boolean touchEnabled = false;
    public boolean drawing = false;
    /**
     * paths and strokeWidths are always added to and removed from at the same index, so entry i of
     * each describes the same stroke.
     */
    public ArrayList<Path> paths = new ArrayList<>();
    public ArrayList<Integer> strokeWidths = new ArrayList<>();
    /**
     * Index of the last stroke in effect; -1 means no stroke yet. When a stroke finishes, any
     * entries above this index are dropped.
     */
    public int currentIndex = -1;
    /**
     * Width in dp, not pixels; dpToPx converts it before it is set on the paint.
     */
    public int strokeWidth = 18;
    public Paint paint;
    public Path drawPathStore;
    public Path currentPath;

    public DrawView(Context context) {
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
        // With the CLEAR transfer mode, the pixels a stroke covers become fully transparent
        // whatever the paint's colour or alpha, which is what turns drawing into erasing.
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
                // The width is read from the seek bar once per stroke, on finger down, so one
                // stroke keeps one width. For example, progress 18 at density 2 gives a 36 px
                // stroke.
                strokeWidth = MainActivitySuperimpose.clearSeek.getProgress();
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
                // A copy is stored because currentPath is reset two lines below; storing the
                // object itself would leave an empty path in the history.
                paths.add(currentIndex + 1, new Path(currentPath));
                strokeWidths.add(currentIndex + 1, strokeWidth);
                currentPath.reset();
                currentIndex++;
                drawing = false;
                // Worked case: with currentIndex 1 and four stored paths, the new stroke goes in
                // at 2, giving five paths and currentIndex 2. The loop then removes indices 3 and
                // 4, leaving three.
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
                // The invalidate on finger up has already run, so this return skips the one below
                // without losing the redraw.
                return true;
            default:
                // Other actions are not consumed and do not change the stored strokes.
                return false;
        }
        // Redrawing after down and move lets onDraw erase along the in-progress path as the finger
        // moves.
        invalidate();
        return true;
    }

    /**
     * Uses the system display density and truncates. For example, 18 dp at density 2.75 is 49.5,
     * which becomes 49 px.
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
     * Touch events reach onTouch only while this view is registered as its own listener, so
     * disabling also stops erasing.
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
        // Before setImageBitmap there is no bitmap to erase, so only the normal image drawing
        // happens.
        if (drawCanvas == null) {
            return;
        }
        // While the finger is down, only the current path is drawn. Cleared pixels stay cleared,
        // so earlier strokes remain erased without being replayed.
        if (drawing) {
            drawCanvas.drawPath(currentPath, paint);
        } else if (currentIndex >= 0) {
            for (int i = 0; i <= currentIndex; i++) {
                // Each stored path is copied before being drawn, so the reset below empties the
                // copy and never the history. Each replayed stroke uses its own recorded width.
                currentPath = new Path(paths.get(i));
                paint.setStrokeWidth(dpToPx(getContext(), strokeWidths.get(i)));
                drawCanvas.drawPath(currentPath, paint);
                currentPath.reset();
            }
        }
    }

    @Override
    public void setImageBitmap(Bitmap bmp) {
        // A null bitmap is ignored, leaving the previous image and canvas in place.
        if (bmp != null) {
            sourceBitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);
            // The view displays a new mutable bitmap painted with bmp, so erasing never alters the
            // caller's bitmap.
            Bitmap cBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas();
            drawCanvas.setBitmap(cBitmap);
            drawCanvas.drawBitmap(bmp, 0, 0, null);
            super.setImageBitmap(cBitmap);
        }
    }
}
