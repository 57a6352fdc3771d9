/*
 * Lets the user remove parts of a picture by hand, by colour or by lasso, and paint them back.
 * Touches arrive in onTouch, are turned into bitmap pixels from the view size, the parent zoom and
 * the offset, and are drawn at once on editBitmap through drawCanvas; a finished stroke is
 * recorded by addStep, which also tells historyListener. Auto erase runs a flood fill in
 * AutoEraseTask and records the pixels it finds as one step, while a lasso waits for cutLasso.
 * onDraw only draws the red lasso outline and brush circle over the edited picture.
 */
package com.bramerel.auto.eraser;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The eraser canvas (the listeners call it EraseView): an editable copy of the picture. Modes: 0
 * none (zoom), 1 erase along the finger, 2 auto (erase the connected region whose colour is within
 * the threshold of the tapped pixel), 3 lasso (draw a closed path, then cutLasso), 4 restore from
 * the picture that was set. Each step is kept in the index-aligned lists paths, modes, brushSizes,
 * targetPoints and lassoInsides (pathHistory and stateHistory are paths and modes); currentIndex is
 * the last applied step, -1 for none, and redrawHistory replays steps 0..currentIndex.
 */
public class EraserView extends ImageView implements View.OnTouchListener {

    public interface StatusCallback {
        /** Status 5: a lasso is closed and waits for cutLasso. */
        void onStatusChanged(int status);
    }

    public interface HistoryCallback {
        void onUndoStateChanged(boolean enabled, int count);

        void onRedoStateChanged(boolean enabled, int count);
    }

    /** The last auto-erase tap, in bitmap pixels; a new threshold is applied there. */
    public static Point autoEraseInput;

    public int modeErase = 1, modeUnerase = 4, modeTarget = 2, modeLasso = 3;
    /**
     * mode starts at 0, which matches no constant, so onTouch returns false and the touch passes
     * on.
     */
    public int mode = 0;
    /**
     * The five step lists must stay the same length; in this class only addStep changes them.
     */
    public List<Path> paths = new ArrayList<>();
    public List<Integer> modes = new ArrayList<>();
    /**
     * These name the same list objects, not copies, so a change through either name shows through
     * the other.
     */
    public List<Path> pathHistory = paths;
    public List<Integer> stateHistory = modes;
    public List<Integer> brushSizes = new ArrayList<>();
    public List<Vector<Point>> targetPoints = new ArrayList<>();
    public List<Boolean> lassoInsides = new ArrayList<>();
    public int currentIndex = -1;
    /** sourceBitmap: the first picture set, whose colours auto erase compares. */
    public Bitmap sourceBitmap, baseBitmap, editBitmap;
    /**
     * drawCanvas draws on editBitmap and is built again whenever a picture is set, so strokes
     * always land on the current copy; baseBitmap is the latest picture set and the source of the
     * restore brush.
     */
    public Canvas drawCanvas;
    public Path currentPath = new Path();
    public Paint drawPaint;
    public Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int bitmapWidth, bitmapHeight;
    /** True once the closed lasso has been cut, until a new one is drawn. */
    public boolean lassoDone;
    public boolean isDrawing, isAutoErasing;
    /**
     * radius and offset are in screen pixels; threshold is the largest difference per colour
     * channel that auto erase accepts, on the 0 to 255 scale of Color.red and the others.
     */
    public int radius = 20, offset, threshold = 30;
    /**
     * scale is the parent's zoom; cursorX and cursorY hold the last touch in bitmap pixels, for
     * the brush circle.
     */
    public float scale = 1, cursorX, cursorY;
    public HistoryCallback historyListener;
    public StatusCallback statusListener;
    public ProgressDialog progressDialog;

    public EraserView(Context context) {
        super(context);
        // The picture fills the view, so a touch maps to a pixel by the view's size.
        setScaleType(ScaleType.FIT_XY);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2);
        outlinePaint.setColor(Color.RED);
    }

    /** Shows an editable copy of bitmap; the history stays, so undo and redo replay it on this. */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Only the first picture ever set becomes sourceBitmap, so auto erase keeps comparing
        // against it after later pictures.
        if (sourceBitmap == null) {
            sourceBitmap = bitmap;
        }
        baseBitmap = bitmap;
        // The copy is mutable ARGB_8888, so a Canvas can draw on it and cleared pixels become
        // transparent; drawing never touches the bitmap passed in.
        editBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        drawCanvas = new Canvas(editBitmap);
        super.setImageBitmap(editBitmap);
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setTouchEnabled(boolean enabled) {
        // null removes the listener, so the view stops taking touches.
        setOnTouchListener(enabled ? this : null);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /** The zoom of the parent layout: brush and offset keep their size on the screen. */
    public void updateScale(float scale) {
        this.scale = scale;
    }

    /** Bitmap pixels per screen pixel. */
    public float pixelScale() {
        // Example: a 1000-pixel-wide bitmap in a 500-pixel view zoomed by 2 gives 1000 / 500 / 2 =
        // 1; before layout the width is 0 and 1 is returned.
        return getWidth() == 0 ? 1 : bitmapWidth / (float) getWidth() / scale;
    }

    public Bitmap getFinalBitmap() {
        // A copy is returned, so later edits leave a bitmap already handed out unchanged; null
        // before any picture is set.
        return editBitmap == null ? null : editBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public int pixelIndex(int x, int y, int width) {
        // Row-major index; x must be below width for the index to be unique.
        return y * width + x;
    }

    /** Brush paint of a step: erase clears, restore paints the set picture back. */
    public Paint createPaint(int mode, int brush) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width is the diameter, twice the brush radius in bitmap pixels.
        paint.setStrokeWidth(brush * 2);
        if (mode == modeUnerase) {
            // SRC with a shader of baseBitmap copies the set picture's pixels back under the
            // stroke at the same coordinates.
            paint.setShader(new BitmapShader(baseBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else {
            // CLEAR makes the stroked pixels transparent whatever the paint colour.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float k = pixelScale();
        // The brush works offset screen pixels above the finger.
        float x = event.getX() * bitmapWidth / Math.max(1, getWidth());
        float y = event.getY() * bitmapHeight / Math.max(1, getHeight()) - offset * k;
        cursorX = x;
        cursorY = y;
        int action = event.getActionMasked();
        if (mode == modeTarget) {
            // Auto erase acts once per tap, on lift; isAutoErasing makes a tap during a running
            // search do nothing.
            if (action == MotionEvent.ACTION_UP && !isAutoErasing) {
                autoEraseInput = new Point((int) x, (int) y);
                isAutoErasing = true;
                new AutoEraseTask(autoEraseInput).execute();
            }
            return true;
        }
        if (mode != modeErase && mode != modeUnerase && mode != modeLasso) {
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            isDrawing = true;
            lassoDone = false;
            currentPath = new Path();
            currentPath.moveTo(x, y);
        } else if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            currentPath.lineTo(x, y);
            if (mode != modeLasso) {
                // The brush width is worked out from the current zoom on each event, and the whole
                // path so far is drawn again onto editBitmap.
                drawPaint = createPaint(mode, Math.max(1, (int) (radius * k)));
                drawCanvas.drawPath(currentPath, drawPaint);
            }
            if (action == MotionEvent.ACTION_UP) {
                isDrawing = false;
                // A lasso draws nothing on the bitmap while moving; it becomes a step only through
                // cutLasso.
                if (mode == modeLasso) {
                    currentPath.close();
                    if (statusListener != null) {
                        statusListener.onStatusChanged(5);
                    }
                } else {
                    // A copy of the path is stored because currentPath is reset next and used
                    // again.
                    addStep(mode, new Path(currentPath), Math.max(1, (int) (radius * k)), null, false);
                    currentPath.reset();
                }
            }
        }
        invalidate();
        return true;
    }

    /** Cuts along the closed lasso: inside true clears what it encloses, false what lies outside. */
    public void cutLasso(boolean inside) {
        // Returns if the lasso was already cut or nothing was drawn, so a second call adds no
        // duplicate step.
        if (lassoDone || currentPath.isEmpty()) {
            return;
        }
        addStep(modeLasso, new Path(currentPath), 0, null, inside);
        // The step is added first so currentIndex points at it when applied.
        applyStep(currentIndex);
        lassoDone = true;
        invalidate();
    }

    /** Records a step after currentIndex, dropping the steps that redo could have reached. */
    public void addStep(int stepMode, Path path, int brush, Vector<Point> points, boolean inside) {
        // Example: with 5 steps and currentIndex 2, currentIndex becomes 3, steps 3 and 4 are
        // removed, and the new step is appended at 3.
        currentIndex++;
        while (paths.size() > currentIndex) {
            int last = paths.size() - 1;
            paths.remove(last);
            modes.remove(last);
            brushSizes.remove(last);
            targetPoints.remove(last);
            lassoInsides.remove(last);
        }
        paths.add(path);
        modes.add(stepMode);
        brushSizes.add(brush);
        targetPoints.add(points);
        lassoInsides.add(inside);
        onHistoryChanged();
    }

    /** After a new step: undo has currentIndex + 1 steps, redo none. */
    public void onHistoryChanged() {
        if (historyListener != null) {
            historyListener.onUndoStateChanged(true, currentIndex + 1);
            historyListener.onRedoStateChanged(false, 0);
        }
    }

    public void applyStep(int i) {
        int stepMode = modes.get(i);
        if (stepMode == modeErase || stepMode == modeUnerase) {
            drawCanvas.drawPath(paths.get(i), createPaint(stepMode, brushSizes.get(i)));
        } else if (stepMode == modeTarget) {
            // Target steps read the current pixels, set the stored points to 0, which is
            // transparent, and write them back; each point must lie inside the current bitmap or
            // the index is out of range.
            int[] pixels = new int[bitmapWidth * bitmapHeight];
            editBitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
            for (Point point : targetPoints.get(i)) {
                pixels[pixelIndex(point.x, point.y, bitmapWidth)] = 0;
            }
            editBitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        } else if (stepMode == modeLasso) {
            Path path = new Path(paths.get(i));
            if (!lassoInsides.get(i)) {
                // Inverting the fill type makes the fill cover everything outside the path, so
                // false clears the outside.
                path.toggleInverseFillType();
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            drawCanvas.drawPath(path, paint);
        }
    }

    /** Replays steps 0..currentIndex onto the picture that was set last. */
    public void redrawHistory() {
        // Steps are applied to whatever editBitmap holds now; called after setImageBitmap, they
        // start from the fresh copy, while calling it on an already edited bitmap applies them
        // twice.
        for (int i = 0; i <= currentIndex; i++) {
            applyStep(i);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path and circle are in bitmap pixels, so the canvas is scaled by view width over
        // bitmap width; Math.max keeps this from dividing by zero before a picture is set.
        float toView = getWidth() / (float) Math.max(1, bitmapWidth);
        canvas.save();
        canvas.scale(toView, toView);
        if (mode == modeLasso && !lassoDone) {
            canvas.drawPath(currentPath, outlinePaint);
        }
        if (isDrawing && mode != modeLasso) {
            // radius * pixelScale() is the brush radius in bitmap pixels, the same size the stroke
            // uses.
            canvas.drawCircle(cursorX, cursorY, radius * pixelScale(), outlinePaint);
        }
        canvas.restore();
    }

    /** Finds the region around seed in the background, then applies it on the UI thread as a step. */
    public class AutoEraseTask extends AsyncTask<Void, Void, Vector<Point>> {
        public final Point seed;

        public AutoEraseTask(Point seed) {
            this.seed = seed;
        }

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before the search starts; onPostExecute dismisses it.
            progressDialog = ProgressDialog.show(getContext(), "Please Wait", "Processing image...");
        }

        @Override
        public Vector<Point> doInBackground(Void... unused) {
            Vector<Point> points = new Vector<>();
            int w = bitmapWidth, h = bitmapHeight;
            // A tap outside the bitmap gives an empty result, and onPostExecute then adds no step.
            if (seed == null || seed.x < 0 || seed.y < 0 || seed.x >= w || seed.y >= h) {
                return points;
            }
            int[] pixels = new int[w * h];
            sourceBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            int seedColor = pixels[pixelIndex(seed.x, seed.y, w)];
            // seen marks a pixel when it is pushed, so each pixel enters the stack at most once
            // and w * h entries are always enough.
            boolean[] seen = new boolean[w * h];
            int[] stack = new int[w * h];
            int size = 0;
            stack[size++] = pixelIndex(seed.x, seed.y, w);
            seen[stack[0]] = true;
            while (size > 0) {
                int i = stack[--size];
                int color = pixels[i];
                // Transparent pixels and those whose red, green or blue differ from the seed's by
                // more than threshold are skipped and do not spread further; with threshold 30 and
                // seed red 100, reds 70 to 130 pass.
                if (Color.alpha(color) == 0
                        || Math.abs(Color.red(color) - Color.red(seedColor)) > threshold
                        || Math.abs(Color.green(color) - Color.green(seedColor)) > threshold
                        || Math.abs(Color.blue(color) - Color.blue(seedColor)) > threshold) {
                    continue;
                }
                int x = i % w, y = i / w;
                points.add(new Point(x, y));
                // Four neighbours, with -1 for those past an edge; diagonal pixels are not
                // visited.
                int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
                for (int n : next) {
                    if (n >= 0 && !seen[n]) {
                        seen[n] = true;
                        stack[size++] = n;
                    }
                }
            }
            return points;
        }

        @Override
        public void onPostExecute(Vector<Point> points) {
            progressDialog.dismiss();
            // Cleared before the result is used, so the next tap is accepted.
            isAutoErasing = false;
            if (!points.isEmpty()) {
                // The points are stored in the step, so redrawHistory can clear them again without
                // another search.
                addStep(modeTarget, new Path(), 0, points, false);
                applyStep(currentIndex);
                invalidate();
            }
        }
    }
}
