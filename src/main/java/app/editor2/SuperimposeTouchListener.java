package app.editor2;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bramerel.overlays.blendertool.MainActivitySuperimpose;

/**
 * Drags, pinches and rotates one overlay container. Every touch event also makes it the selected
 * overlay in MainActivitySuperimpose's static state and hides extraControls.
 */
public class SuperimposeTouchListener implements View.OnTouchListener {


    public float touchStartX;
    public float touchStartY;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public TransformGestureDetector gestureDetector;

    public SuperimposeTouchListener() {
        gestureDetector = new TransformGestureDetector(new SuperimposeTransformHandler());
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "NewApi"})
    public boolean onTouch(View root, MotionEvent event) {
        // run the transform gesture detector

        gestureDetector.onTouchEvent(root, event);

        // the event is always consumed
        final boolean handled = true;
        root.bringToFront();
        // root must be a RelativeLayout with its ImageView at child 0 and its DrawView at child 1;
        // any other layout throws ClassCastException here or below.
        RelativeLayout layout = (RelativeLayout) root;
        DrawView drawView = (DrawView) layout.getChildAt(1);

        // The previous selection is deactivated even when the same overlay is touched again.
        if (MainActivitySuperimpose.overlayView != null)
            MainActivitySuperimpose.overlayView.setActive(false);
        MainActivitySuperimpose.sdCardGallery.setVisibility(View.GONE);
        MainActivitySuperimpose.overlayView = drawView;

        ImageView iv = (ImageView) layout.getChildAt(0);
        // The seek bar runs opposite to alpha: with a max of 255 and an image alpha of 200 it
        // shows 55.
        MainActivitySuperimpose.opacitySeek.setProgress(MainActivitySuperimpose.opacitySeek.getMax() - MainActivitySuperimpose.overlayView.getImageAlpha());
        // The ImageView must hold a BitmapDrawable, or this cast throws.
        MainActivitySuperimpose.originalBitmap = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        // contentDescription must hold a decimal integer string; null or any other text makes
        // parseInt throw NumberFormatException.
        MainActivitySuperimpose.sideBlurSeek.setProgress(Integer.parseInt((String) drawView.getContentDescription()));
        MainActivitySuperimpose.opacityButton.setVisibility(View.VISIBLE);
        MainActivitySuperimpose.clearButton.setVisibility(View.VISIBLE);
        MainActivitySuperimpose.overlayDeselected = false;
        MainActivitySuperimpose.backsLayout.setVisibility(View.GONE);
        MainActivitySuperimpose.overlayTouched = true;
        MainActivitySuperimpose.clearLayout.setVisibility(View.GONE);

        int action = event.getAction();
        int pointerIndex;

        // All the selection work above runs for every event, including each ACTION_MOVE.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            touchStartX = event.getX();
            touchStartY = event.getY();
            activePointerId = event.getPointerId(0);
            break;

        case MotionEvent.ACTION_MOVE:
            // -1 means the tracked pointer is not in this event, so no drag step is taken.
            pointerIndex = event.findPointerIndex(activePointerId);
            if (pointerIndex != -1) {
                float currentX = event.getX(pointerIndex);
                float currentY = event.getY(pointerIndex);

                // While the detector reports a transform, the handler moves the view, so the
                // single-finger drag is skipped to avoid moving it twice.
                if (!gestureDetector.inProgress) {
                    // The start point stays fixed because event coordinates are local to the view:
                    // after the view has moved by dx, the finger is back at the start point in
                    // local space.
                    float dx = currentX - touchStartX;
                    float dy = currentY - touchStartY;

                    translateView(root, dx, dy);
                }
            }
            break;

        case MotionEvent.ACTION_POINTER_UP:

            final int pointerIndex2 = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                    >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            final int pointerId = event.getPointerId(pointerIndex2);
            if (pointerId == activePointerId) {
                // store the active pointer id and remember the new end points for
                // our drag action

                // This was our active pointer going up. We need to forget about
                // this pointer and choose a new one.
                final int newPointerIndex = pointerIndex2 == 0 ? 1 : 0;
                touchStartX = event.getX(newPointerIndex);
                touchStartY = event.getY(newPointerIndex);
                activePointerId = event.getPointerId(newPointerIndex);
            }
            break;
        case MotionEvent.ACTION_UP:
            // No pointer is tracked again until the next ACTION_DOWN.
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            break;

        case MotionEvent.ACTION_CANCEL:
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            break;
        }

        return handled;
    }


    /**
     * lastVector and focusX/focusY change only in onTransformBegin, so rotation and tx/ty are
     * measured against the values from the start of the gesture.
     */
    public class SuperimposeTransformHandler extends TransformGestureDetector.TransformListener {
        public RotationVector lastVector = new RotationVector();
        public float focusX;
        public float focusY;

        @Override
        public boolean onTransform(final View view, final TransformGestureDetector detector) {
            // lets get some current values

            float sx = view.getScaleX(); // scaleX and scaleY are kept equal
            float sy = sx;
            float scale = detector.getScaleFactor();
            // angleBetween normalizes both vectors in place, including detector.currentVector.
            float rotation = RotationVector.angleBetween(lastVector, detector.currentVector);

            float tx = detector.focusX - focusX; // tx is short for translateX
            float ty = detector.focusY - focusY; // ty is short for translateY

            // set the pivot point on the view to focusX,focusY
            // these correspond to the viewSpace anchor of the pivot in the range [0..width|height] not [0..1]

            float px = focusX;
            float py = focusY;

            if (view.getPivotX() != px || view.getPivotY() != py) {
                // changing the pivot moves the view on screen; measure where the origin
                // ends up before and after the change and compensate with the translation

                float[] lastPoint = new float[]{0, 0};
                view.getMatrix().mapPoints(lastPoint);
                view.setPivotX(px);
                view.setPivotY(py);

                // now map the origin using the new matrix
                float[] newPoint = new float[]{0, 0};
                view.getMatrix().mapPoints(newPoint);

                // Example: at scale 2 with no rotation, moving the pivot from (0,0) to (50,0)
                // shifts the origin by 50·(1−2) = −50, so 50 is added back to translationX.
                float ndx = newPoint[0] - lastPoint[0];
                float ndy = newPoint[1] - lastPoint[1];

                // shift the translation back so the view stays where it was
                float txx = view.getTranslationX() - ndx;
                view.setTranslationX(txx);
                float tyy = view.getTranslationY() - ndy;

                view.setTranslationY(tyy);
            }

            translateView(view, tx, ty);  // add to the view's translation

            // apply the scale, clamped
            final float MaxScale = 10.0f;
            final float MinScale = 0.1f;

            // Example: a scale of 8 times a factor of 1.5 gives 12, which is clamped to 10; X and
            // Y stay equal because sy copies sx.
            final float newScaleX = Math.max(MinScale, Math.min(MaxScale, sx * scale));
            final float newScaleY = Math.max(MinScale, Math.min(MaxScale, sy * scale));

            view.setScaleX(newScaleX);
            view.setScaleY(newScaleY);

            // add to the view's current rotation
            float newrot = view.getRotation() + rotation;
            // Wraps by one turn: 170 + 20 = 190 becomes -170.
            if (newrot > 180.0f) {
                newrot -= 360;
            } else if (newrot < -180.0f) {
                newrot += 360;
            }
            view.setRotation(newrot);

            return false;
        }

        @Override
        public boolean onTransformBegin(final View view, final TransformGestureDetector detector) {
            // save the current focus position and vector
            focusX = detector.focusX;
            focusY = detector.focusY;

            lastVector.set(detector.currentVector);
            return true;
        }

    }

    /**
     * dx and dy are in the view's local space. mapVectors applies scale and rotation but not
     * translation, so at scale 2 a local dx of 10 moves the view 20 pixels.
     */
    @SuppressLint("NewApi")
    public static void translateView(View view, float dx, float dy) {
        final float[] translatedBy = new float[]{dx, dy};
        final Matrix mx = view.getMatrix();
        mx.mapVectors(translatedBy);
        final float newX = view.getTranslationX() + translatedBy[0];
        final float newY = view.getTranslationY() + translatedBy[1];
        view.setTranslationX(newX);
        view.setTranslationY(newY);

    }
}
