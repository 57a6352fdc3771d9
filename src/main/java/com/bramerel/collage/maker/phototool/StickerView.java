/*
 * Layers freely placed stickers over this FrameLayout's child views and lets the user move, scale
 * and rotate them by touch. Each sticker's own matrix maps its width-by-height box into view
 * coordinates, and drawing, hit testing and every gesture go through that matrix.
 * onInterceptTouchEvent picks the sticker under the first finger and claims the gesture only when
 * one is hit. onTouchEvent then rebuilds current's matrix on each move from a snapshot taken when
 * the gesture began. The listener hears of adds, touches and how each gesture ended.
 */
package com.bramerel.collage.maker.phototool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.editor.Sticker;

/**
 * Holds the editor's photo views as children and draws the stickers over them, so that draw()
 * captures the whole picture. One finger moves a sticker, two fingers scale and rotate it; a touch
 * that misses every sticker goes to the children. Locked, it takes no touches and draws no frame
 * around the selected sticker. Constrained, a sticker's centre stays inside the view.
 */
public class StickerView extends FrameLayout {

    /**
     * Every callback has an empty default, so an implementation overrides only the events it
     * needs; onStickerDeleted, onStickerFlipped and onDoubleTapped are never called from this
     * class.
     */
    public interface StickerOperationListener {
        default void onStickerAdded(Sticker sticker) {}
        default void onStickerClicked(Sticker sticker) {}
        default void onStickerTouchedDown(Sticker sticker) {}
        default void onStickerDragFinished(Sticker sticker) {}
        default void onStickerZoomFinished(Sticker sticker) {}
        default void onStickerDeleted(Sticker sticker) {}
        default void onStickerFlipped(Sticker sticker) {}
        default void onDoubleTapped(Sticker sticker) {}
    }

    /**
     * List order is paint order: later stickers are drawn on top, and findSticker searches from
     * the end so that the topmost one wins.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    /**
     * The selected sticker, which gets the frame and receives gestures; null when a down touch
     * missed every sticker.
     */
    public Sticker current;
    public boolean locked, constrained;
    public StickerOperationListener listener;
    /**
     * moved becomes true once a one-finger drag has gone more than 10 px, and zoomed once a second
     * finger lands; together they decide which listener callback fires on release.
     */
    private boolean moved, zoomed;
    /**
     * current's matrix as it was when the gesture began; each move starts over from this snapshot
     * so that changes never pile up from frame to frame.
     */
    private final Matrix start = new Matrix();
    private final Paint framePaint = new Paint();
    private float downX, downY, startDistance, startAngle, startMidX, startMidY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Grey 3 px outline used only for the selection frame drawn in dispatchDraw.
        framePaint.setColor(Color.GRAY);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        // Redraws at once, because locking hides the selection frame and unlocking shows it again.
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        // Takes effect on the next move only; stickers already placed are not pulled back inside.
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(StickerOperationListener listener) {
        this.listener = listener;
    }

    /** Adds the sticker at the centre, shrunk to fit the view if it is larger, and selects it. */
    public void addSticker(Sticker sticker) {
        // Shrinks but never enlarges: a 2000x400 sticker in a 1000x800 view gets min(1, 0.5, 2) =
        // 0.5. Before layout, when the size is 0, the scale stays 1.
        float scale = getWidth() > 0 && getHeight() > 0
                ? Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight())) : 1f;
        sticker.matrix.setScale(scale, scale);
        // Centres the scaled box: 1000x200 in 1000x800 moves by (0, 300). With a size of 0 this
        // becomes a shift by minus half the sticker, so its centre sits at the view's origin.
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        current = sticker;
        invalidate();
        if (listener != null) listener.onStickerAdded(sticker);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so stickers always cover the photo views beneath them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
        if (current != null && !locked) {
            float[] p = corners(current);
            // Joins corner i to the next corner, wrapping from the fourth back to the first with %
            // 8, so a rotated sticker gets a rotated quadrilateral rather than an axis-aligned
            // box.
            for (int i = 0; i < 8; i += 2) canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], framePaint);
        }
    }

    private static float[] corners(Sticker sticker) {
        float w = sticker.getWidth(), h = sticker.getHeight();
        // The four corners in clockwise order as x,y pairs, mapped in place into view coordinates.
        float[] p = {0, 0, w, 0, w, h, 0, h};
        sticker.matrix.mapPoints(p);
        return p;
    }

    /** The topmost sticker under the point, or null. */
    private Sticker findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        // Searches from the top of the paint order, so where stickers overlap the one drawn last
        // is returned.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            float[] p = {x, y};
            // A matrix that cannot be inverted, such as one scaled to zero, makes that sticker
            // untouchable; the point is mapped back into the sticker's own box and tested against
            // 0..width and 0..height.
            if (sticker.matrix.invert(inverse)) {
                inverse.mapPoints(p);
                if (p[0] >= 0 && p[1] >= 0 && p[0] <= sticker.getWidth() && p[1] <= sticker.getHeight()) return sticker;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only a down touch chooses the sticker; returning true takes over the whole gesture from
        // the children, and returning false lets them have it.
        if (locked || event.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
        // A miss sets current to null, which also clears the frame on the next draw.
        current = findSticker(event.getX(), event.getY());
        invalidate();
        return current != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no sticker selected, every event is declined, so the touch passes to whatever view
        // lies below.
        if (locked || current == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                start.set(current.matrix);
                moved = zoomed = false;
                if (listener != null) listener.onStickerTouchedDown(current);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third finger changes nothing. The
                // snapshot is retaken, so the pinch starts from wherever the drag had left the
                // sticker.
                if (event.getPointerCount() == 2) {
                    start.set(current.matrix);
                    startDistance = distance(event);
                    startAngle = angle(event);
                    startMidX = (event.getX(0) + event.getX(1)) / 2;
                    startMidY = (event.getY(0) + event.getY(1)) / 2;
                    zoomed = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zoomed && event.getPointerCount() >= 2) {
                    // Rebuilds from the snapshot with scale, then rotation, both about the
                    // starting midpoint, then a shift by how far the midpoint has moved. Two
                    // fingers that begin 100 px apart and end 150 px apart give a scale of 1.5.
                    current.matrix.set(start);
                    float scale = distance(event) / startDistance;
                    current.matrix.postScale(scale, scale, startMidX, startMidY);
                    current.matrix.postRotate(angle(event) - startAngle, startMidX, startMidY);
                    current.matrix.postTranslate((event.getX(0) + event.getX(1)) / 2 - startMidX, (event.getY(0) + event.getY(1)) / 2 - startMidY);
                } else if (!zoomed) {
                    current.matrix.set(start);
                    current.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    // Sticky: a drag that goes past 10 px and comes back still counts as moved, so
                    // release reports a drag rather than a click.
                    moved |= Math.hypot(event.getX() - downX, event.getY() - downY) > 10;
                }
                // Runs after the gesture's transform so that the clamp applies to the final
                // position of this frame.
                if (constrained) keepCentreInside(current);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    // A pinch outranks a drag, and a touch that neither pinched nor moved past 10
                    // px counts as a click.
                    if (zoomed) listener.onStickerZoomFinished(current);
                    else if (moved) listener.onStickerDragFinished(current);
                    else listener.onStickerClicked(current);
                }
                break;
        }
        // Claims every event of a gesture it has accepted, so later moves keep arriving here.
        return true;
    }

    private void keepCentreInside(Sticker sticker) {
        // Maps the sticker's centre into the view and shifts it back by however far it lies
        // outside: in a 500 px wide view, a centre at x = 620 moves by -120.
        float[] c = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.matrix.mapPoints(c);
        sticker.matrix.postTranslate(Math.max(0, Math.min(getWidth(), c[0])) - c[0], Math.max(0, Math.min(getHeight(), c[1])) - c[1]);
    }

    private static float distance(MotionEvent event) {
        // Distance between the first two pointers, used as the pinch's scale base.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // Direction in degrees from pointer 0 to pointer 1; move handling uses only the change
        // since the pinch began, passed to postRotate in the same screen coordinates.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
