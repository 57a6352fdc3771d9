/*
 * Moves, scales and optionally rotates the view this listener is attached to. Each event first
 * goes to a TransformGestureDetector, whose ScaleListener handles two-finger scaling, rotation and
 * focus movement. onTouch itself handles one-finger panning by following a single active pointer.
 * Panning in onTouch is skipped while the detector reports a gesture in progress, so the two paths
 * do not both drag the view during a pinch.
 */
package com.bramerel.auto.eraser;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import app.editor2.RotationVector;
import app.editor2.TransformGestureDetector;

public class ImageTouchTransformListener implements View.OnTouchListener {
    public float lastTouchX;

    public float lastTouchY;

    public boolean panEnabled = true;

    public boolean rotationEnabled = false;

    /**
     * -1 means no pointer is being followed.
     */
    public int activePointerId = -1;

    public TransformGestureDetector scaleDetector = new TransformGestureDetector(new ScaleListener());


    /**
     * The scale limits, applied after each transform step.
     */
    public float maxScale = 8f;

    public float minScale = 0.5f;


    @SuppressLint({ "ClickableViewAccessibility", "NewApi" })
    @Override
    public boolean onTouch(View view, MotionEvent event) {


        scaleDetector.onTouchEvent(view,event);

        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                // The first finger becomes the pointer that panning follows.
                lastTouchX = event.getX();
                lastTouchY = event.getY();

                activePointerId = event.getPointerId(0);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:

                break;

            case MotionEvent.ACTION_MOVE: {

                int pointerIndex = event.findPointerIndex(activePointerId);
                // -1 means the followed pointer is missing from this event.
                if (pointerIndex == -1) {
                    break;
                }

                float x = event.getX(pointerIndex);
                float y = event.getY(pointerIndex);

                if (scaleDetector.inProgress || !panEnabled) {
                    break;
                }

                // lastTouch is not updated after moving. Touch coordinates are local to the view,
                // and once the view follows the finger the touch point is back at lastTouch, so
                // each delta is only the new drift.
                float dx = x - lastTouchX;
                float dy = y - lastTouchY;

                translateView(view, dx, dy);


                break;
            }

            case MotionEvent.ACTION_UP: {
                activePointerId = -1;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                activePointerId = -1;
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {

                // Decodes from the action bits which pointer went up.
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the followed finger lifts, panning switches to another pointer and
                    // restarts from its position, so the view does not jump.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;

                    lastTouchX = event.getX(newPointerIndex);
                    lastTouchY = event.getY(newPointerIndex);

                    activePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            }
        }
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }


    @SuppressLint("NewApi")
    public static void translateView(View view, float dx, float dy) {

        // mapVectors applies the view's scale and rotation but not its translation, which turns a
        // local delta into parent space. At scale 2, a local 5 px move shifts the view by 10.
        float[] deltaVector = new float[] { dx, dy };
        view.getMatrix().mapVectors(deltaVector);

        view.setTranslationX(view.getTranslationX() + deltaVector[0]);
        view.setTranslationY(view.getTranslationY() + deltaVector[1]);
    }


    public class ScaleListener extends TransformGestureDetector.TransformListener {

        public float focusX;

        public float focusY;

        public RotationVector startVector = new RotationVector();


        @Override
        public boolean onTransformBegin(View view, TransformGestureDetector detector) {
            // The focus and finger vector from the start are kept for the whole gesture.
            focusX = detector.focusX;
            focusY = detector.focusY;
            startVector.set(detector.currentVector);
            return true;
        }

        @Override
        public boolean onTransform(View view, TransformGestureDetector detector) {


            float scale =  detector.getScaleFactor();


            // The angle is measured from the vector saved at begin and is then added to the view's
            // current rotation below.
            float rotationDegrees = RotationVector.angleBetween(startVector, detector.currentVector);


            // How far the focus has moved since the gesture began, in the view's own coordinates.
            float dx = detector.focusX - focusX;
            float dy = detector.focusY - focusY;


            float focusPivotX = focusX;
            float focusPivotY = focusY;


            float minimumScale = minScale;
            float maximumScale = maxScale;


            // move the pivot to the gesture focus without visually shifting the view
            if (view.getPivotX() != focusPivotX || view.getPivotY() != focusPivotY) {


                // These record where the local origin lands before and after the pivot change;
                // translating back by the difference cancels the jump.
                float[] prevPoint = new float[] { 0.0f, 0.0f };
                view.getMatrix().mapPoints(prevPoint);


                view.setPivotX(focusPivotX);
                view.setPivotY(focusPivotY);


                float[] currPoint = new float[] { 0.0f, 0.0f };
                view.getMatrix().mapPoints(currPoint);


                float offsetX = currPoint[0] - prevPoint[0];
                float offsetY = currPoint[1] - prevPoint[1];


                view.setTranslationX(view.getTranslationX() - offsetX);
                view.setTranslationY(view.getTranslationY() - offsetY);
            }


            if (panEnabled) {
                translateView(view, dx, dy);
            }


            // The detector's factor multiplies the current scale and the result is clamped: 6 x
            // 1.5 = 9 becomes 8.
            scale = view.getScaleX() * scale;
            scale = Math.max(minimumScale, Math.min(maximumScale, scale));
            view.setScaleX(scale);
            view.setScaleY(scale);


            if (rotationEnabled) {
                float rotation = view.getRotation() + rotationDegrees;
                // Keeps the rotation within -180..180: 170 + 20 = 190 becomes -170.
                if (rotation > 180) {
                    rotation -= 360;
                } else if (rotation < -180) {
                    rotation += 360;
                }
                view.setRotation(rotation);
            }

            return false;
        }

    }
}
