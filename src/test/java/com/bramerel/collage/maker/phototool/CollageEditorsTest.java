/*
 * Takes each of four editors from a home picture through its tools to a saved file, using the
 * walkers and storage setup it inherits. Every test starts from a red 200x100 home picture and
 * picks a green 60x60 picture as the new background, so pixel colours tell which picture an editor
 * shows. The walkers' sticker counts are relative, so they can run one after another on the same
 * canvas. saveCancelledOrFailed always comes before save, because it has to restore the save
 * folder that save checks. Two editors read a static path field, which the test sets before open.
 */
package com.bramerel.collage.maker.phototool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;

import com.bramerel.collage.effectnew.PhotoEffectsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.catalog.CollageApplication;
import app.editor.ItemCatalog;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/** Each editor from Home's hand-over, through its tools, to the saved file. */
@RunWith(RobolectricTestRunner.class)
public class CollageEditorsTest extends CollageEditorTestBase {

    /** Effects: PhotoEffectsActivity (request 101) runs on the editor's path; its picture comes back. */
    private void effects(Activity editor, String path, int view) {
        click(editor, R.id.imgeffectclick);
        // The editor must pass its current photo path in the "inputpath" extra.
        Intent request = shadowOf(editor).getNextStartedActivity();
        assertEquals(path, request.getStringExtra("inputpath"));
        PhotoEffectsActivity effects = Robolectric.buildActivity(PhotoEffectsActivity.class, request).setup().get();
        effects.findViewById(R.id.e1).performClick();
        effects.findViewById(R.id.done).performClick();
        reply(editor, request, shadowOf(effects).getResultCode(), shadowOf(effects).getResultIntent());
        assertSame(CollageApplication.overlayBitmap, shown(editor, view));
    }

    /**
     * The saved picture must be the canvas at its laid-out size, so width and height are compared
     * exactly.
     */
    private static void savedIsTheCanvas(Bitmap saved, StickerView canvas) {
        assertEquals(canvas.getWidth(), saved.getWidth());
        assertEquals(canvas.getHeight(), saved.getHeight());
    }

    @Test
    public void textCollageEditor() throws Exception {
        MainEditorActivity editor = open(MainEditorActivity.class, picture("home", 200, 100, Color.RED));
        blur(editor);
        strips(editor);
        // The collage button picks a new background; pixel (5, 5) turning green shows
        // previewBitmap now holds the picked picture.
        pickWith(editor, R.id.imgclgclick, picture("other", 60, 60, Color.GREEN));
        assertEquals(Color.GREEN, CollageApplication.previewBitmap.getPixel(5, 5));
        stickers(editor, editor.stickerView);
        text(editor, editor.stickerView);
        // In this editor, the effects button opens the text art screen.
        textArt(editor, R.id.imgeffectclick, editor.stickerView);
        saveCancelledOrFailed(editor, editor.stickerView);
        savedIsTheCanvas(save(editor), editor.stickerView);
        back(editor);
    }

    @Test
    public void freeCollageEditor() throws Exception {
        PhotoEditorActivity2 editor = open(PhotoEditorActivity2.class, picture("home", 200, 100, Color.RED));
        blur(editor);
        strips(editor);
        pickWith(editor, R.id.imgclgclick, picture("other", 60, 60, Color.GREEN));
        assertEquals(Color.GREEN, CollageApplication.previewBitmap.getPixel(5, 5));
        // Add photo: the picked photo, framed in 10 white pixels, becomes a sticker.
        pickWith(editor, R.id.imgeffectclick, picture("added", 40, 30, Color.YELLOW));
        // The photo sticker is the view's current sticker. Pixel (5, 5) lies within its 10-pixel
        // white frame, and the centre is the yellow photo.
        Bitmap added = ((BitmapDrawable) ((app.editor.DrawableSticker) editor.stickerView.current).drawable).getBitmap();
        assertEquals(Color.WHITE, added.getPixel(5, 5));
        assertEquals(Color.YELLOW, added.getPixel(added.getWidth() / 2, added.getHeight() / 2));
        stickers(editor, editor.stickerView);
        text(editor, editor.stickerView);
        textArt(editor, R.id.imgphototext, editor.stickerView);
        saveCancelledOrFailed(editor, editor.stickerView);
        savedIsTheCanvas(save(editor), editor.stickerView);
        back(editor);
    }

    @Test
    public void stickerEditor() throws Exception {
        String home = picture("home", 200, 100, Color.RED);
        // This editor reads its photo path from the static field, so the field is set before open.
        CollageEditorActivity.currentImagePath = home;
        CollageEditorActivity editor = open(CollageEditorActivity.class, home);
        // The background view shows previewBitmap itself here rather than a blurred copy, which is
        // why blur is not run for this editor.
        assertSame(CollageApplication.previewBitmap, shown(editor, R.id.imageView1));
        strips(editor);
        String other = picture("other", 60, 60, Color.GREEN);
        pickWith(editor, R.id.imgclgclick, other);
        assertEquals(Color.GREEN, shown(editor, R.id.imageView1).getPixel(5, 5));
        // The pick above made the green picture the editor's path, so the effects screen must get
        // that path.
        effects(editor, other, R.id.imageView1);
        stickers(editor, editor.stickerCanvas);
        text(editor, editor.stickerCanvas);
        textArt(editor, R.id.imgphototext, editor.stickerCanvas);
        saveCancelledOrFailed(editor, editor.stickerCanvas);
        savedIsTheCanvas(save(editor), editor.stickerCanvas);
        back(editor);
    }

    @Test
    public void pipEditor() throws Exception {
        String home = picture("home", 200, 100, Color.RED);
        PhotoEditorActivity.imagePath = home;
        PhotoEditorActivity editor = open(PhotoEditorActivity.class, home);
        // Over the sharp photo lies the blurred background, with the frame's window cut out.
        assertSame(CollageApplication.previewBitmap, shown(editor, R.id.imageView6));
        Bitmap mask = shown(editor, R.id.img_mask);
        assertEquals(0, Color.alpha(mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 2)));
        assertEquals(255, Color.alpha(mask.getPixel(0, 0)));
        // Frames: the fourth thumbnail brings frame 4 with mask 4.
        click(editor, R.id.imgtextureclick);
        ((LinearLayout) editor.findViewById(R.id.linear_frame)).getChildAt(3).performClick();
        // The fourth frame thumbnail must select mask pipmask4 in ItemCatalog.currentMask.
        assertEquals(R.drawable.pipmask4, ItemCatalog.currentMask);
        // The resource is decoded the same way as the shown frame, so a pixel can be compared at
        // the same coordinates.
        Bitmap frame = BitmapFactory.decodeResource(editor.getResources(), R.drawable.pipframe4);
        Bitmap shownFrame = ((BitmapDrawable) editor.findViewById(R.id.imageViewframe).getBackground()).getBitmap();
        // On the ring, below the window.
        assertEquals(frame.getPixel(32, 51), shownFrame.getPixel(32, 51));
        // Backgrounds: a swatch, or (the first one) a photo from the gallery.
        click(editor, R.id.imgclickShape);
        LinearLayout backgrounds = editor.findViewById(R.id.linear_frame123);
        // The sixth background swatch must become previewBitmap, compared at pixel (10, 10) with
        // the decoded swatch resource.
        backgrounds.getChildAt(5).performClick();
        Bitmap swatch = BitmapFactory.decodeResource(editor.getResources(), ItemCatalog.swatchIds[5]);
        assertEquals(swatch.getPixel(10, 10), CollageApplication.previewBitmap.getPixel(10, 10));
        String other = picture("other", 60, 60, Color.GREEN);
        // The first background entry opens the gallery instead of applying a swatch.
        backgrounds.getChildAt(0).performClick();
        Intent request = shadowOf(editor).getNextStartedActivity();
        reply(editor, request, Activity.RESULT_OK, galleryAnswer(other));
        assertEquals(Color.GREEN, CollageApplication.previewBitmap.getPixel(5, 5));
        // Blur is checked only after the background was replaced, against the new previewBitmap.
        blur(editor);
        pickWith(editor, R.id.imgclgclick, other);
        // Picking with the collage button changes the editor's photo path, which effects then
        // passes on.
        assertEquals(other, PhotoEditorActivity.imagePath);
        assertSame(CollageApplication.previewBitmap, shown(editor, R.id.imageView6));
        effects(editor, other, R.id.imageView6);
        // The saved picture: the effect's photo in the frame's window, the background around it.
        saveCancelledOrFailed(editor, editor.stickerView);
        Bitmap saved = save(editor);
        savedIsTheCanvas(saved, editor.stickerView);
        // The centre of the saved picture falls in the frame's window and shows the effect's
        // photo. Corner (3, 3) shows the green background.
        assertEquals(CollageApplication.overlayBitmap.getPixel(5, 5), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertEquals(Color.GREEN, saved.getPixel(3, 3));
        // Stickers and text are still editable after saving, since a save unlocks the sticker view
        // again.
        stickers(editor, editor.stickerView);
        text(editor, editor.stickerView);
        textArt(editor, R.id.imgphototext, editor.stickerView);
        back(editor);
    }
}
