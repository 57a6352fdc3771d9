/*
 * Tests the text art screen, which builds a picture of a word from letter pieces, each cut from a
 * photo, one letter per save. Each test sets the static defaultText and clears
 * CollageApplication.resultBitmap before building the activity; the latest dialog after setup is
 * the intro where the text is typed. The main test enters "A b", answers the gallery that opens
 * for lack of a photo, saves twice, and then checks SharedTextState.bitmap, the joined picture.
 * The other tests cover texts kept from before that the screen finishes on at once, and the
 * intro's input checks.
 */
package com.bramerel.collage.maker.phototool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.catalog.CollageApplication;
import app.editor.SharedTextState;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/** Text art: a name behind a photo, one letter per save. */
@RunWith(RobolectricTestRunner.class)
public class TextCollageActivityTest extends CollageEditorTestBase {
    /**
     * The activity under test and its intro dialog, both made fresh before each test.
     */
    private TextCollageActivity activity;
    private Dialog intro;

    @Before
    public void start() {
        // Cleared so no picture left by another test is taken as already chosen.
        CollageApplication.resultBitmap = null;
        SharedTextState.defaultText = "Text Collage";
        // The text has to be set before setup, because the activity reads it while starting.
        activity = Robolectric.buildActivity(TextCollageActivity.class).setup().get();
        intro = ShadowDialog.getLatestDialog();
    }

    /**
     * Types text into the intro and presses OK, which either accepts it or shows a toast.
     */
    private void enter(String text) {
        ((EditText) intro.findViewById(R.id.edittext)).setText(text);
        intro.findViewById(R.id.ok).performClick();
    }

    @Test
    public void buildsTheNameLetterByLetterBehindThePhoto() throws Exception {
        enter("A b");
        assertTrue(!intro.isShowing());
        // The entered text is shown upper-cased.
        assertEquals("A B", ((TextView) activity.findViewById(R.id.samapleText)).getText().toString());
        // No photo yet: the gallery opens.
        Intent request = shadowOf(activity).getNextStartedActivity();
        reply(activity, request, Activity.RESULT_OK, galleryAnswer(picture("photo", 80, 80, Color.GREEN)));
        // The picked 80x80 green photo is shown, checked at its centre.
        assertEquals(Color.GREEN, shown(activity, R.id.image).getPixel(40, 40));
        // The first save cuts the piece for A into CollageApplication.maskBitmap: photo inside the
        // letter, transparent outside.
        click(activity, R.id.ll_save);
        // A's piece: the photo shows in the letter's hole; the frame is cut away.
        Bitmap piece = CollageApplication.maskBitmap;
        assertEquals(Color.GREEN, piece.getPixel(32, 32));
        assertEquals(0, Color.alpha(piece.getPixel(2, 2)));
        assertTrue(!activity.isFinishing());
        // The second save handles B, the last letter, so the screen finishes with RESULT_OK.
        click(activity, R.id.ll_save);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // fullspace, A, one blank for the space, B; halved (ten letters or fewer).
        int space = BitmapFactory.decodeResource(activity.getResources(), R.drawable.fullspace).getWidth();
        Bitmap letter = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bs_pink);
        Bitmap art = SharedTextState.bitmap;
        // The art is the fullspace image, then A, a blank letter width for the space, then B, all
        // halved. For example, a 40-pixel space and 64-pixel letters would give (40 + 192) / 2 =
        // 116 pixels.
        assertEquals((space + 3 * letter.getWidth()) / 2, art.getWidth());
        assertEquals(letter.getHeight() / 2, art.getHeight());
        // A's overlay lies over its piece.
        Bitmap overlay = BitmapFactory.decodeResource(activity.getResources(), R.drawable.as_pink);
        // Halving moves A's pixel (32, 32), at x = space + 32 in the full-size row, to (space / 2
        // + 16, 16).
        assertEquals(overlay.getPixel(32, 32), art.getPixel(space / 2 + 16, 16));
    }

    /** A text kept from before that starts with no letter, is only spaces, or ends in a space. */
    @Test
    public void textsWithoutALetterAtAnEndOpenAndFinish() {
        // Each text is tried on a new activity: a digit first, only spaces, and a trailing space.
        for (String text : new String[] {"1", "  ", "A "}) {
            SharedTextState.defaultText = text;
            TextCollageActivity art = Robolectric.buildActivity(TextCollageActivity.class).setup().get();
            // Idles so any startup work posted by the new activity runs before saving.
            shadowOf(Looper.getMainLooper()).idle();
            // A single save must finish the screen for each of these texts.
            click(art, R.id.ll_save);
            assertTrue(art.isFinishing());
        }
    }

    @Test
    public void checksTheEnteredText() {
        // An empty text and a text ending in a space are both refused with a toast, and the intro
        // stays open.
        enter("");
        assertEquals("Please enter text ", ShadowToast.getTextOfLatestToast());
        enter("ab ");
        assertEquals("Last space not allow", ShadowToast.getTextOfLatestToast());
        assertTrue(intro.isShowing());
        EditText edit = intro.findViewById(R.id.edittext);
        // A text ending in two spaces leaves the field empty.
        edit.setText("ab  ");
        assertEquals("", edit.getText().toString());
        // Cancel keeps the default text.
        intro.findViewById(R.id.Cancel).performClick();
        assertTrue(!intro.isShowing());
        // Cancel keeps the default text set before the test, shown upper-cased.
        assertEquals("TEXT COLLAGE", ((TextView) activity.findViewById(R.id.samapleText)).getText().toString());
    }
}
