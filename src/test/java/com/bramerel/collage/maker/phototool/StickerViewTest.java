/*
 * Checks StickerView's drawing and touch handling on a 100x100 view laid out by hand, holding a
 * blue child and one 20x20 red sticker. capture() draws the whole view into a bitmap, so pixels
 * show the photo, the sticker and any frame drawn around it. drag() sends one finger's down, move
 * and up along y = 50. A listener records "added" and "dragged" in order, so the tests also check
 * which callbacks fired and when.
 */
package com.bramerel.collage.maker.phototool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.editor.DrawableSticker;
import app.editor.Sticker;

/** A 100x100 StickerView over a blue photo, with a 20x20 red sticker added. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {
    /**
     * Callback names in the order StickerView reported them.
     */
    private final List<String> events = new ArrayList<>();
    private StickerView stickerView;
    private View photo;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        stickerView = new StickerView(context);
        photo = new View(context);
        photo.setBackgroundColor(Color.BLUE);
        stickerView.addView(photo);
        // Measured and laid out at exactly 100x100 with no window, so drawing and hit tests use
        // known coordinates.
        stickerView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        stickerView.layout(0, 0, 100, 100);
        stickerView.setOnStickerOperationListener(new StickerView.StickerOperationListener() {
            public void onStickerAdded(Sticker sticker) { events.add("added"); }
            public void onStickerDragFinished(Sticker sticker) { events.add("dragged"); }
        });
        Bitmap red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // A 20x20 sticker added to the centre of a 100x100 view covers x and y from 40 to 59.
        stickerView.addSticker(new DrawableSticker(new BitmapDrawable(context.getResources(), red)));
    }

    /**
     * Renders the view and all its children into a fresh bitmap of the view's size.
     */
    private Bitmap capture() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        stickerView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The three events come 10 ms apart at y = 50, the sticker's centre row.
     */
    private void drag(float fromX, float toX) {
        stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, 50, 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    @Test
    public void captureHoldsThePhotoAndTheCentredStickerWithAFrameOnlyWhileUnlocked() {
        // (50, 50) is inside the centred sticker and (5, 5) is on the photo. (40, 50) is the
        // sticker's left column, covered by the frame while unlocked; once locked, the same pixel
        // shows the sticker's red.
        assertEquals(Color.RED, capture().getPixel(50, 50));
        assertEquals(Color.BLUE, capture().getPixel(5, 5));
        assertNotEquals(Color.RED, capture().getPixel(40, 50));
        stickerView.setLocked(true);
        assertEquals(Color.RED, capture().getPixel(40, 50));
        // Adding the sticker reported "added" once; drawing and locking report nothing.
        assertEquals("[added]", events.toString());
    }

    @Test
    public void dragMovesTheStickerWithItsCentreKeptInsideAndLockedTouchesReachThePhoto() {
        // Constrained, a move of 200 would put the centre at x = 250. It is kept inside the
        // 100-wide view, so the sticker covers x = 95 and leaves the middle blue.
        stickerView.setConstrained(true);
        drag(50, 250);
        assertEquals(Color.RED, capture().getPixel(95, 50));
        assertEquals(Color.BLUE, capture().getPixel(50, 50));
        // "dragged" arrives once, on the finger's release.
        assertEquals("[added, dragged]", events.toString());
        List<MotionEvent> photoTouches = new ArrayList<>();
        photo.setOnTouchListener((v, event) -> photoTouches.add(event));
        // Locked, the sticker ignores the drag and stays at x = 95, and the photo child receives
        // all three events: down, move and up.
        stickerView.setLocked(true);
        drag(95, 20);
        assertEquals(Color.RED, capture().getPixel(95, 50));
        assertEquals(3, photoTouches.size());
    }
}
