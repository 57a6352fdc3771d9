/*
 * Builds a picture of the text in SharedTextState.defaultText one letter at a time, with the
 * user's photo showing through the shape of each letter. For each letter, selectLetterImage or
 * ComposeTask loads a frame bitmap and an overlay bitmap, and the frame is shown over maskLayout.
 * Pressing save captures maskLayout, cuts the frame's opaque area out of it with subtractMask and
 * passes the result to ComposeTask through CollageApplication.maskBitmap. ComposeTask appends that
 * mask and the letter's overlay to two horizontal strips, adds a blank gap for whitespace and
 * loads the next letter; the field position is the shared cursor into the text for all of these
 * steps. When position reaches the text length, the strips are layered, shrunk by text length and
 * stored in SharedTextState.bitmap, and the activity finishes with RESULT_OK. The same screen also
 * holds a banner ad, a side menu of app links with promotion dialogs, and a gallery picker
 * (request code 300) that sets the photo.
 */
package com.bramerel.collage.maker.phototool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

import app.catalog.CollageApplication;
import app.catalog.SideMenu;

import app.editor.DoubleSpaceWatcher;
import app.editor.EditorInitListener;
import com.bramerel.auto.eraser.ImageTouchTransformListener;
import app.editor.SharedTextState;
import app.editor.TextConfirmClickListener;

import imaging.BitmapLoader;


import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

import utils.AdRequestFactory;
import display.DisplayUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements OnClickListener so that initViews can register the activity itself on every side-menu
 * entry; onClick then tells the entries apart by view id.
 */
public class TextCollageActivity extends Activity implements View.OnClickListener
{
    /**
     * Offset added to position wherever ComposeTask indexes the text; at 0 it leaves position as
     * the plain character index.
     */
    public static final int startIndex = 0;
    /**
     * Overlay image for the letter currently on screen; it is appended to overlayStripBitmap only
     * after that letter's mask has been captured.
     */
    public Bitmap letterOverlayBitmap;
    /**
     * Frame image for the current letter. It is the background of R.id.frame, it sets maskLayout's
     * size, and its alpha is what subtractMask removes from the captured mask.
     */
    public Bitmap letterFrameBitmap;
    public TextView sampleText;
    /**
     * Horizontal strip of letter overlays and blank gaps. onCreate starts it from the fullspace
     * drawable, and it only grows to the right through appendBitmap.
     */
    public Bitmap overlayStripBitmap = null;
    /**
     * Strip of captured masks, built in step with overlayStripBitmap: every append to one strip in
     * ComposeTask and createBitmap is paired with an append to the other, so the pieces line up in
     * the same order.
     */
    public Bitmap maskStripBitmap = null;
    /**
     * File that captureMaskBitmap writes each capture to; prepareTempFile sets it once with a
     * fixed name, so each capture overwrites the one before.
     */
    public File tempFile = null;
    /**
     * Display width in pixels, used by captureMaskBitmap to reset maskLayout to a centred square.
     */
    public int screenWidth;
    public Display display;
    public Point displaySize;
    /**
     * Full display size from onCreate; it bounds the decode size of a photo picked in
     * onActivityResult.
     */
    public Point screenSize;
    /**
     * Created in initViews; onClick and showAppPromo toggle it, so both need initViews to have run
     * first.
     */
    public SideMenu sideMenu;
    public LinearLayout rateAppLayout, shareAppLayout, moreAppLayout, appLayout1, appLayout2, appLayout3, appLayout4, appLayout5, appLayout6;
    public FrameLayout adContainer;
    public ImageView imgRateApp, imgShareApp, imgMoreApp, imgApp1, imgApp2, imgApp3, imgApp4, imgApp5, imgApp6;
    public TextView txtRateApp, txtShareApp, txtMoreApp, txtApp1, txtApp2, txtApp3, txtApp4, txtApp5, txtApp6;
    /**
     * Created inside a posted Runnable in onCreate, so it stays null until that Runnable runs; the
     * lifecycle methods check for null.
     */
    public AdView adView;
    /**
     * Text-entry dialog shown once in onCreate over the activity.
     */
    public Dialog textDialog;
    /**
     * Made anew on each save click and dismissed in ComposeTask.onPostExecute; it is null until
     * the first save.
     */
    public ProgressDialog progressDialog;
    public LinearLayout saveLayout, changeLayout;
    public PhotoImageView photoView;
    /**
     * Index into SharedTextState.defaultText of the next character to load. selectLetterImage and
     * ComposeTask both advance it past the letter they load, so while a letter is on screen it
     * points just after that letter. ComposeTask treats position equal to the text length as the
     * signal to finish.
     */
    public int position = 0;
    /**
     * View whose rendered content becomes the mask. It is sized to the current frame, reset to a
     * screen-width square right after each capture, and resized to the next frame in
     * onPostExecute.
     */
    public RelativeLayout maskLayout;

    /**
     * Handles one save: adds the just-captured letter to both strips, then either finishes the
     * picture or loads the next letter. A new instance runs per save click, and the save button
     * stays disabled until onPostExecute, so two runs never advance position or grow the strips at
     * the same time.
     */
    public class ComposeTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            // Reached when the previous run loaded the last letter: position was advanced past it
            // and now equals the length. createBitmap appends that letter's mask and overlay, and
            // the two strips are then merged.
            if (SharedTextState.defaultText.length() == startIndex + position) {
                createBitmap();
                // overlay draws the mask strip first and the overlay strip on top, at the overlay
                // strip's size.
                SharedTextState.bitmap = overlay(maskStripBitmap, overlayStripBitmap);
                // Longer texts are scaled down more
                if (SharedTextState.defaultText.length() <= 10) {
                    // Integer halving, for 10 characters or fewer: a 2000 x 400 strip becomes 1000
                    // x 200. scaleBitmap recycles the merged bitmap it is handed, which is safe
                    // because nothing else holds it.
                    Bitmap bitmap = SharedTextState.bitmap;
                    SharedTextState.bitmap = scaleBitmap(bitmap, bitmap.getWidth() / 2, SharedTextState.bitmap.getHeight() / 2);
                } else if (SharedTextState.defaultText.length() == 11 || SharedTextState.defaultText.length() == 12 || SharedTextState.defaultText.length() == 13 || SharedTextState.defaultText.length() == 14 || SharedTextState.defaultText.length() == 15) {
                    // Lengths count whitespace too: "HAPPY BIRTHDAY" has 14 characters, so its
                    // strip is cut to a third, 3000 pixels wide becoming 1000.
                    Bitmap bitmap = SharedTextState.bitmap;
                    SharedTextState.bitmap = scaleBitmap(bitmap, bitmap.getWidth() / 3, SharedTextState.bitmap.getHeight() / 3);
                } else if (SharedTextState.defaultText.length() == 16 || SharedTextState.defaultText.length() == 17 || SharedTextState.defaultText.length() == 18 || SharedTextState.defaultText.length() == 19 || SharedTextState.defaultText.length() == 20) {
                    // For 16 to 20 characters the strip is cut to a quarter, so 4000 x 800 becomes
                    // 1000 x 200.
                    Bitmap bitmap = SharedTextState.bitmap;
                    SharedTextState.bitmap = scaleBitmap(bitmap, bitmap.getWidth() / 4, SharedTextState.bitmap.getHeight() / 4);
                } else {
                    // Any length over 20 lands here and is divided by five.
                    Bitmap bitmap = SharedTextState.bitmap;
                    SharedTextState.bitmap = scaleBitmap(bitmap, bitmap.getWidth() / 5, SharedTextState.bitmap.getHeight() / 5);
                }
                // The caller gets the finished picture through
                // SharedTextState.bitmap, not through the empty Intent.
                TextCollageActivity.this.setResult(RESULT_OK, new Intent());
                // finish only asks for the activity to close; the method still returns, and
                // onPostExecute still runs on the UI thread afterwards.
                TextCollageActivity.this.finish();
                return null;
            }
            // Stores the letter whose mask was just captured: its overlay goes to one strip and
            // CollageApplication.maskBitmap, set by the save click just before this task started,
            // goes to the other.
            overlayStripBitmap = appendBitmap(overlayStripBitmap, letterOverlayBitmap);
            maskLayout.setDrawingCacheEnabled(false);
            maskStripBitmap = appendBitmap(maskStripBitmap, CollageApplication.maskBitmap);

            // Skip up to nine consecutive whitespace characters and insert a blank gap
            if (Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
                // A run of whitespace collapses into a single blank gap, so the three spaces in "A
                // B" give one blank_image piece, not three. Each later check is bounded by the
                // length, so a trailing run stops at the end of the text and reaches the finish
                // branch below. A tenth whitespace in a row is not skipped here; it goes to the
                // letter chain, matches no branch and is consumed there.
                position++;
                if (position < SharedTextState.defaultText.length() && Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
                    position++;
                }
                if (position < SharedTextState.defaultText.length() && Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
                    position++;
                }
                if (position < SharedTextState.defaultText.length() && Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
                    position++;
                }
                if (position < SharedTextState.defaultText.length() && Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
                    position++;
                }
                if (position < SharedTextState.defaultText.length() && Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
                    position++;
                }
                if (position < SharedTextState.defaultText.length() && Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
                    position++;
                }
                if (position < SharedTextState.defaultText.length() && Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
                    position++;
                }
                if (position < SharedTextState.defaultText.length() && Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
                    position++;
                }
                maskLayout.setDrawingCacheEnabled(false);
                // The same blank image goes to both strips so the gap keeps the two strips' pieces
                // in matching order.
                Bitmap blankImage = BitmapFactory.decodeResource(getResources(), R.drawable.blank_image);
                overlayStripBitmap = appendBitmap(overlayStripBitmap, blankImage);
                maskStripBitmap = appendBitmap(maskStripBitmap, blankImage);
            }
            // Checked again because skipping trailing whitespace can bring position to the end of
            // the text. createBitmap still runs here, appending CollageApplication.maskBitmap and
            // letterOverlayBitmap after the gap before the strips are merged.
            if (SharedTextState.defaultText.length() == startIndex + position) {
                createBitmap();
                SharedTextState.bitmap = overlay(maskStripBitmap, overlayStripBitmap);
                // Same length-based shrink as the first finish branch; if the thresholds change,
                // both copies must change together.
                if (SharedTextState.defaultText.length() <= 10) {
                    final Bitmap bitmap2 = SharedTextState.bitmap;
                    SharedTextState.bitmap = scaleBitmap(bitmap2, bitmap2.getWidth() / 2, SharedTextState.bitmap.getHeight() / 2);
                } else if (SharedTextState.defaultText.length() == 11 || SharedTextState.defaultText.length() == 12 || SharedTextState.defaultText.length() == 13 || SharedTextState.defaultText.length() == 14 || SharedTextState.defaultText.length() == 15) {
                    final Bitmap bitmap2 = SharedTextState.bitmap;
                    SharedTextState.bitmap = scaleBitmap(bitmap2, bitmap2.getWidth() / 3, SharedTextState.bitmap.getHeight() / 3);
                } else if (SharedTextState.defaultText.length() == 16 || SharedTextState.defaultText.length() == 17 || SharedTextState.defaultText.length() == 18 || SharedTextState.defaultText.length() == 19 || SharedTextState.defaultText.length() == 20) {
                    final Bitmap bitmap2 = SharedTextState.bitmap;
                    SharedTextState.bitmap = scaleBitmap(bitmap2, bitmap2.getWidth() / 4, SharedTextState.bitmap.getHeight() / 4);
                } else {
                    final Bitmap bitmap2 = SharedTextState.bitmap;
                    SharedTextState.bitmap = scaleBitmap(bitmap2, bitmap2.getWidth() / 5, SharedTextState.bitmap.getHeight() / 5);
                }
                TextCollageActivity.this.setResult(RESULT_OK, new Intent());
                TextCollageActivity.this.finish();
            } else {
                // Loads the frame and overlay pair for the next character, ignoring case.
                // Characters outside A–Z, such as digits or punctuation, match no branch, so both
                // fields keep the previous letter's bitmaps and that letter is shown again.
                if (SharedTextState.defaultText.charAt(startIndex + position) == 'A' || SharedTextState.defaultText.charAt(startIndex + position) == 'a') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.a_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.as_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'B' || SharedTextState.defaultText.charAt(startIndex + position) == 'b') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.b_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.bs_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'c' || SharedTextState.defaultText.charAt(startIndex + position) == 'C') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.c_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.cs_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'd' || SharedTextState.defaultText.charAt(startIndex + position) == 'D') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.d_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.ds_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'e' || SharedTextState.defaultText.charAt(startIndex + position) == 'E') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.e_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.es_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'f' || SharedTextState.defaultText.charAt(startIndex + position) == 'F') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.f_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.fs_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'g' || SharedTextState.defaultText.charAt(startIndex + position) == 'G') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.g_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.gs_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'h' || SharedTextState.defaultText.charAt(startIndex + position) == 'H') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.h_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.hs_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'i' || SharedTextState.defaultText.charAt(startIndex + position) == 'I') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.i_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.is_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'j' || SharedTextState.defaultText.charAt(startIndex + position) == 'J') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.j_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.js_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'k' || SharedTextState.defaultText.charAt(startIndex + position) == 'K') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.k_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.ks_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'l' || SharedTextState.defaultText.charAt(startIndex + position) == 'L') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.l_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.ls_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'm' || SharedTextState.defaultText.charAt(startIndex + position) == 'M') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.m_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.ms_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'n' || SharedTextState.defaultText.charAt(startIndex + position) == 'N') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.n_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.ns_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'o' || SharedTextState.defaultText.charAt(startIndex + position) == 'O') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.o_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.os_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'p' || SharedTextState.defaultText.charAt(startIndex + position) == 'P') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.p_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.ps_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'q' || SharedTextState.defaultText.charAt(startIndex + position) == 'Q') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.q_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.qs_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'r' || SharedTextState.defaultText.charAt(startIndex + position) == 'R') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.r_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.rs_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 's' || SharedTextState.defaultText.charAt(startIndex + position) == 'S') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.s_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.ss_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 't' || SharedTextState.defaultText.charAt(startIndex + position) == 'T') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.t_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.ts_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'u' || SharedTextState.defaultText.charAt(startIndex + position) == 'U') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.u_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.us_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'v' || SharedTextState.defaultText.charAt(startIndex + position) == 'V') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.v_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.vs_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'w' || SharedTextState.defaultText.charAt(startIndex + position) == 'W') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.w_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.ws_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'x' || SharedTextState.defaultText.charAt(startIndex + position) == 'X') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.x_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.xs_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'y' || SharedTextState.defaultText.charAt(startIndex + position) == 'Y') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.y_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.ys_pink);
                } else if (SharedTextState.defaultText.charAt(startIndex + position) == 'z' || SharedTextState.defaultText.charAt(startIndex + position) == 'Z') {
                    letterFrameBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.z_pink);
                    letterOverlayBitmap = BitmapFactory.decodeResource(TextCollageActivity.this.getResources(), R.drawable.zs_pink);
                }
                // Advanced whether or not a letter matched, so each character is consumed once and
                // the next save finds position just past it.
                position++;
                Log.i("", "position=" + position);
            }
            return null;
        }

        ComposeTask() {
        }

        @Override
        @SuppressLint({"InlinedApi"})
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        @SuppressLint({"NewApi"})
        public void onPostExecute(Void aVoid) {
            // Runs on the UI thread after the background step. It sizes maskLayout to the newly
            // loaded frame and centres it, replacing the
            // screen-width square set by captureMaskBitmap.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(letterFrameBitmap.getWidth(), letterFrameBitmap.getHeight());
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            maskLayout.setLayoutParams(layoutParams);
            // Shows the newly loaded frame as the background of R.id.frame, as selectLetterImage
            // does for the first letter.
            findViewById(R.id.frame).setBackground(new BitmapDrawable(letterFrameBitmap));
            // Opens the gallery again if no photo has been picked yet, using request code 300, the
            // only one onActivityResult acts on.
            if (CollageApplication.resultBitmap == null) {
                CollageApplication.pickImageFromGallery(300, TextCollageActivity.this);
            }
            // The null check covers a run that started without a save click having created the
            // dialog.
            ProgressDialog dialog = progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // Re-enables saving, which the click handler disabled, now that position and the
            // strips are settled for the next letter; this also runs on the finishing pass after
            // finish was requested.
            saveLayout.setClickable(true);
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Sets up ads, the text dialog, the views and the first letter, in that order.
     * selectLetterImage needs maskLayout and the strips bound first, and initViews sets
     * CollageApplication.displayWidth, which showAppPromo reads later.
     */
    @Override
    @SuppressLint({"DefaultLocale", "NewApi", "ClickableViewAccessibility"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.k7531_2);
        try {
            // Ad setup sits in its own try so a failure there does not stop the rest of onCreate.
            // The completion callback is empty, so the banner request below does not wait for
            // initialization.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // An empty list sets no test-device ids on the request configuration.
            ArrayList asList = new ArrayList();
            MobileAds.setRequestConfiguration(
                    new RequestConfiguration.Builder().setTestDeviceIds(asList).build());
            adContainer = findViewById(R.id.ad_view_container);
            // Posted so it runs after layout, when getWidth can return the container's real width.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    adView = new AdView(TextCollageActivity.this);
                    adView.setAdUnitId(TextCollageActivity.this.getResources().getString(R.string.admob_Banner));
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                    DisplayMetrics metrics = DisplayUtils.getMetrics(TextCollageActivity.this.getWindowManager().getDefaultDisplay());
                    float density = metrics.density;
                    // Example: a 1080-pixel container at density 2.625 gives 411 dp after the int
                    // cast; before layout the width is 0 and the screen width is used instead.
                    float containerWidth = adContainer.getWidth();
                    // Banner width in dp, falling back to the screen width before layout
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            TextCollageActivity.this,
                            (int) ((containerWidth == 0.0f ? metrics.widthPixels : containerWidth) / density));
                    AdRequest.Builder builder = AdRequestFactory.createBuilder(adView, adSize);
                    adView.loadAd(builder.build());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // getSize fills the point; the catch falls back to the older getWidth and getHeight pair
        // on a platform that lacks getSize.
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        Point point = new Point();
        try {
            defaultDisplay.getSize(point);
        } catch (NoSuchMethodError unused) {
            point = new Point(defaultDisplay.getWidth(), defaultDisplay.getHeight());
        }
        screenSize = point;
        // show() below does not block, so the rest of onCreate, including sampleText and
        // selectLetterImage, runs with defaultText as it stands at creation.
        textDialog = new Dialog(this);
        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textDialog.setContentView(R.layout.k7531_36);
        Button btn_cancel = textDialog.findViewById(R.id.Cancel);
        EditText edt_text = textDialog.findViewById(R.id.edittext);
        edt_text.addTextChangedListener(new DoubleSpaceWatcher(TextCollageActivity.this, edt_text));
        btn_cancel.setOnClickListener(new EditorInitListener(TextCollageActivity.this));
        ((Button) textDialog.findViewById(R.id.ok)).setOnClickListener(new TextConfirmClickListener(TextCollageActivity.this, edt_text));
        textDialog.show();

        // Reset so the walk through the text starts at the first character each time the activity
        // is created.
        position = 0;
        display = ((WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        displaySize = new Point();
        display.getSize(displaySize);
        screenWidth = displaySize.x;
        saveLayout = findViewById(R.id.ll_save);
        changeLayout = findViewById(R.id.ll_change);
        photoView = findViewById(R.id.image);
        sampleText = findViewById(R.id.samapleText);
        maskLayout = findViewById(R.id.maskLayout);
        // The preview shows the text upper-cased; the letter lookup ignores case, so the frames
        // chosen are the same either way.
        sampleText.setText(SharedTextState.defaultText.toUpperCase());
        // Must run before any save, since captureMaskBitmap writes to tempFile.
        prepareTempFile();
        // A photo already held in CollageApplication.resultBitmap from an earlier pick is shown at
        // once instead of asking again.
        if (CollageApplication.resultBitmap != null) {
            photoView.setImageBitmap(CollageApplication.resultBitmap);
        }
        // Both strips start from the same fullspace image, so each begins with the same lead-in
        // piece before the first letter.
        maskStripBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fullspace);
        overlayStripBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fullspace);
        changeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollageApplication.pickImageFromGallery(300, TextCollageActivity.this);
            }
        });
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A dark, non-cancelable progress dialog that stays up until onPostExecute
                    // dismisses it.
                    progressDialog = new ProgressDialog(TextCollageActivity.this, ProgressDialog.THEME_HOLO_DARK);
                    progressDialog.setTitle("Please Wait");
                    progressDialog.setMessage("Create Name Behind Photo...");
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // Disabled so a second tap cannot start another task against the same position
                    // and strips; onPostExecute turns it back on.
                    saveLayout.setClickable(false);
                    // The mask is taken here on the UI thread while maskLayout still has the
                    // current letter's size and letterFrameBitmap still holds its frame;
                    // ComposeTask changes both only afterwards. Arguments are evaluated left to
                    // right, so captureMaskBitmap runs and resets maskLayout to a square before
                    // letterFrameBitmap is read, which that reset does not touch.
                    CollageApplication.maskBitmap = subtractMask(TextCollageActivity.this, captureMaskBitmap(), letterFrameBitmap);
                    // execute returns at once; the background step and onPostExecute carry the
                    // work on.
                    new ComposeTask().execute();
                } catch (Exception unused) {
                }
            }
        });
        // Loads the first letter and advances position past it, so the first save stores that
        // letter.
        selectLetterImage();
        photoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint({"ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        photoView.setOnTouchListener(new ImageTouchTransformListener());
        try {
            // initViews sits in a try so a failure while binding the side menu does not stop
            // creation.
            initViews();
        } catch (Exception e2) {
        }
    }

    /**
     * Appends the current mask and overlay to their strips, the same pair ComposeTask appends for
     * each letter; the finish branches call it so the last captured letter is part of the merge.
     */
    private void createBitmap() {
        maskLayout.setDrawingCacheEnabled(false);
        maskStripBitmap = appendBitmap(maskStripBitmap, CollageApplication.maskBitmap);
        overlayStripBitmap = appendBitmap(overlayStripBitmap, letterOverlayBitmap);
    }

    /**
     * Loads the letter shown when the screen opens: it skips leading whitespace, picks the frame
     * and overlay for the character at position, then increments position. defaultText must be
     * non-empty, since charAt(position) is read with no bounds check. Example: for "  Hi" it skips
     * two spaces, shows the H frame and leaves position at 3.
     */
    public final void selectLetterImage() {
        // Skip up to nine consecutive whitespace characters, stopping at the last character
        if (position < SharedTextState.defaultText.length() - 1 && Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
            // The bound is length minus one, not length, so an all-whitespace text stops on its
            // last character instead of running past the end, and that character then gets the
            // blank image.
            position++;
            if (position < SharedTextState.defaultText.length() - 1 && Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
                position++;
            }
            if (position < SharedTextState.defaultText.length() - 1 && Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
                position++;
            }
            if (position < SharedTextState.defaultText.length() - 1 && Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
                position++;
            }
            if (position < SharedTextState.defaultText.length() - 1 && Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
                position++;
            }
            if (position < SharedTextState.defaultText.length() - 1 && Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
                position++;
            }
            if (position < SharedTextState.defaultText.length() - 1 && Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
                position++;
            }
            if (position < SharedTextState.defaultText.length() - 1 && Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
                position++;
            }
            if (position < SharedTextState.defaultText.length() - 1 && Character.isWhitespace(SharedTextState.defaultText.charAt(position))) {
                position++;
            }
        }
        // The first character has no letter before it: outside A–Z it shows a blank gap, as
        // whitespace does in the strips.
        letterFrameBitmap = letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blank_image);
        // These are independent ifs, but at most one can match a given character.
        if (SharedTextState.defaultText.charAt(position) == 'A' || SharedTextState.defaultText.charAt(position) == 'a') {
            // Each letter maps to a frame image and its matching overlay image; a new character
            // needs a branch both here and in the chain inside ComposeTask.doInBackground.
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.a_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.as_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'B' || SharedTextState.defaultText.charAt(position) == 'b') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.b_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bs_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'C' || SharedTextState.defaultText.charAt(position) == 'c') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.c_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cs_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'D' || SharedTextState.defaultText.charAt(position) == 'd') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.d_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ds_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'E' || SharedTextState.defaultText.charAt(position) == 'e') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.e_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.es_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'F' || SharedTextState.defaultText.charAt(position) == 'f') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fs_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'G' || SharedTextState.defaultText.charAt(position) == 'g') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.g_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gs_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'H' || SharedTextState.defaultText.charAt(position) == 'h') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.h_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hs_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'I' || SharedTextState.defaultText.charAt(position) == 'i') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.i_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.is_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'J' || SharedTextState.defaultText.charAt(position) == 'j') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.j_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.js_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'K' || SharedTextState.defaultText.charAt(position) == 'k') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.k_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ks_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'L' || SharedTextState.defaultText.charAt(position) == 'l') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.l_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ls_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'M' || SharedTextState.defaultText.charAt(position) == 'm') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ms_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'N' || SharedTextState.defaultText.charAt(position) == 'n') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ns_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'O' || SharedTextState.defaultText.charAt(position) == 'o') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'P' || SharedTextState.defaultText.charAt(position) == 'p') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ps_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'Q' || SharedTextState.defaultText.charAt(position) == 'q') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.q_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qs_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'R' || SharedTextState.defaultText.charAt(position) == 'r') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.r_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rs_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'S' || SharedTextState.defaultText.charAt(position) == 's') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.s_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ss_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'T' || SharedTextState.defaultText.charAt(position) == 't') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.t_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ts_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'U' || SharedTextState.defaultText.charAt(position) == 'u') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.u_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.us_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'V' || SharedTextState.defaultText.charAt(position) == 'v') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.v_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vs_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'W' || SharedTextState.defaultText.charAt(position) == 'w') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.w_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ws_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'X' || SharedTextState.defaultText.charAt(position) == 'x') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.x_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xs_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'Y' || SharedTextState.defaultText.charAt(position) == 'y') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.y_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ys_pink);
        }
        if (SharedTextState.defaultText.charAt(position) == 'Z' || SharedTextState.defaultText.charAt(position) == 'z') {
            letterFrameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.z_pink);
            letterOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zs_pink);
        }
        // The mask area takes the frame's size and is centred.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(letterFrameBitmap.getWidth(), letterFrameBitmap.getHeight());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        maskLayout.setLayoutParams(layoutParams);
        // Shows the frame as the background of R.id.frame, matching what onPostExecute does for
        // each later letter.
        findViewById(R.id.frame).setBackground(new BitmapDrawable(letterFrameBitmap));
        // Asks for a photo straight away when none has been picked yet, with request code 300.
        if (CollageApplication.resultBitmap == null) {
            CollageApplication.pickImageFromGallery(300, TextCollageActivity.this);
        }
        // From here position points just past the letter on screen, which is what ComposeTask
        // expects when the first save runs.
        position++;
        Log.i("", "position=" + position);
    }

    // Removes the letter's opaque area from the captured mask
    public static  Bitmap subtractMask(TextCollageActivity textCollageActivity, Bitmap mask, Bitmap frame) {
        // The result has the frame's size: any part of the mask beyond it is cut off, and any area
        // the mask does not cover stays transparent.
        Bitmap result = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // DST_OUT keeps the destination scaled by one minus the source alpha. Where the frame is
        // fully opaque the mask pixel becomes transparent, where the frame is fully transparent
        // the mask stays, and a frame alpha of 128 over an opaque mask leaves an alpha of about
        // 127.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The mask is drawn first, with no paint, so it is the destination that the frame is then
        // cut from.
        canvas.drawBitmap(mask, 0.0f, 0.0f, null);
        canvas.drawBitmap(frame, 0.0f, 0.0f, paint);
        paint.setXfermode(null);

        return result;
    }

    /**
     * Shows a full-screen promotion for another app. displayWidth must already be set by
     * initViews, since it gives the panel height; sideMenu must exist when toggleMenu is true.
     */
    public final void showAppPromo(String title, String description, final String packageName, int bannerRes, int iconRes, Boolean toggleMenu) {
        // toggleMenu is unboxed, so it must be non-null; every call in onClick passes true, which
        // closes the side menu before the dialog opens.
        if (toggleMenu.booleanValue()) {
            sideMenu.toggle();
        }
        // Full-screen theme with no title; it is cancelable, so the back key also dismisses it.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.k7531_37);
        dialog.setCancelable(true);
        dialog.show();

        RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.main);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.lintop);
        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.linbottom);
        Button btn_Install = (Button) dialog.findViewById(R.id.btninstall);
        // The main area is made a square one screen width tall, which is why displayWidth must be
        // set first.
        relativeLayout.getLayoutParams().height = CollageApplication.displayWidth;
        ImageView imageView = (ImageView) dialog.findViewById(R.id.imgbanner);
        ImageView imageView2 = (ImageView) dialog.findViewById(R.id.icons);
        TextView textView = (TextView) dialog.findViewById(R.id.txt_appname);
        TextView textView2 = (TextView) dialog.findViewById(R.id.txt_dis);
        imageView.setImageResource(bannerRes);
        imageView2.setImageResource(iconRes);
        textView.setText(title);
        textView2.setText(description);
        // The banner is 55 percent of the width in integer math: a width of 1080 gives 594.
        imageView.getLayoutParams().height = CollageApplication.displayWidth * 55 / 100;
        // Taps on the bottom and top areas only dismiss the dialog.
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_Install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the store link opens; if no app handles the market
                // scheme, startActivity throws and the exception is dropped.
                dialog.dismiss();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (Exception unused) {
                }
            }
        });
    }

    @SuppressLint({"NewApi"})
    public final void initViews() {
        // Sets the width that showAppPromo reads, so initViews must run before any promotion can
        // be shown.
        CollageApplication.displayWidth = DisplayUtils.getDisplaySize(getWindowManager().getDefaultDisplay()).x;
        sideMenu = new SideMenu(this);
        sideMenu.setMenuLayout(R.layout.k7531_39);
        ((ImageView) findViewById(R.id.Img_menu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sideMenu.toggle();
            }
        });
        rateAppLayout = (LinearLayout) findViewById(R.id.lin_rateapp);
        shareAppLayout = (LinearLayout) findViewById(R.id.lin_shareapp);
        moreAppLayout = (LinearLayout) findViewById(R.id.lin_moreapp);
        appLayout1 = (LinearLayout) findViewById(R.id.lin_1);
        appLayout2 = (LinearLayout) findViewById(R.id.lin_2);
        appLayout3 = (LinearLayout) findViewById(R.id.lin_3);
        appLayout4 = (LinearLayout) findViewById(R.id.lin_4);
        appLayout5 = (LinearLayout) findViewById(R.id.lin_5);
        appLayout6 = (LinearLayout) findViewById(R.id.lin_6);
        imgRateApp = (ImageView) findViewById(R.id.img_rateapp);
        imgMoreApp = (ImageView) findViewById(R.id.img_moreapp);
        imgShareApp = (ImageView) findViewById(R.id.img_shareapp);
        imgApp1 = (ImageView) findViewById(R.id.img_1);
        imgApp2 = (ImageView) findViewById(R.id.img_2);
        imgApp3 = (ImageView) findViewById(R.id.img_3);
        imgApp4 = (ImageView) findViewById(R.id.img_4);
        imgApp5 = (ImageView) findViewById(R.id.img_5);
        imgApp6 = (ImageView) findViewById(R.id.img_6);
        // Icons and titles for the six entries come from CollageApplication in the same order that
        // onClick passes them to showAppPromo: love, 3D photo, birthday, creative, HD frame,
        // selfie.
        imgApp1.setImageResource(CollageApplication.loveIconRes);
        imgApp2.setImageResource(CollageApplication.photo3dIconRes);
        imgApp3.setImageResource(CollageApplication.birthdayIconRes);
        imgApp4.setImageResource(CollageApplication.creativeIconRes);
        imgApp5.setImageResource(CollageApplication.hdFrameIconRes);
        imgApp6.setImageResource(CollageApplication.selfieIconRes);
        txtMoreApp = (TextView) findViewById(R.id.txt_moreapp);
        txtShareApp = (TextView) findViewById(R.id.txt_shareapp);
        txtRateApp = (TextView) findViewById(R.id.txt_rateapp);
        txtApp1 = (TextView) findViewById(R.id.txt_1);
        txtApp2 = (TextView) findViewById(R.id.txt_2);
        txtApp3 = (TextView) findViewById(R.id.txt_3);
        txtApp4 = (TextView) findViewById(R.id.txt_4);
        txtApp5 = (TextView) findViewById(R.id.txt_5);
        txtApp6 = (TextView) findViewById(R.id.txt_6);

        ((TextView) findViewById(R.id.txtacoutname)).setText(CollageApplication.selectedImagePath);

        txtApp1.setText(CollageApplication.loveTitle);
        txtApp2.setText(CollageApplication.photo3dTitle);
        txtApp3.setText(CollageApplication.birthdayTitle);
        txtApp4.setText(CollageApplication.creativeTitle);
        txtApp5.setText(CollageApplication.hdFrameTitle);
        txtApp6.setText(CollageApplication.selfieTitle);

        // Each entry registers its row, its icon and its label, so a tap on any of the three
        // reaches onClick; the id groups there must list all three.
        shareAppLayout.setOnClickListener(this);
        rateAppLayout.setOnClickListener(this);
        moreAppLayout.setOnClickListener(this);
        appLayout1.setOnClickListener(this);
        appLayout2.setOnClickListener(this);
        appLayout3.setOnClickListener(this);
        appLayout4.setOnClickListener(this);
        appLayout5.setOnClickListener(this);
        appLayout6.setOnClickListener(this);
        imgRateApp.setOnClickListener(this);
        imgMoreApp.setOnClickListener(this);
        imgShareApp.setOnClickListener(this);
        imgApp1.setOnClickListener(this);
        imgApp2.setOnClickListener(this);
        imgApp3.setOnClickListener(this);
        imgApp4.setOnClickListener(this);
        imgApp5.setOnClickListener(this);
        imgApp6.setOnClickListener(this);

        txtMoreApp.setOnClickListener(this);
        txtShareApp.setOnClickListener(this);
        txtRateApp.setOnClickListener(this);
        txtApp1.setOnClickListener(this);
        txtApp2.setOnClickListener(this);
        txtApp3.setOnClickListener(this);
        txtApp4.setOnClickListener(this);
        txtApp5.setOnClickListener(this);
        txtApp6.setOnClickListener(this);
    }

    /**
     * Places bitmap2 to the right of bitmap in a new bitmap. The height comes from bitmap2 alone:
     * a taller first bitmap is cropped at the bottom, and a shorter one leaves transparent rows.
     * Example: 300 x 400 followed by 200 x 500 gives 500 x 500. Neither input is recycled here.
     */
    public Bitmap appendBitmap(final Bitmap bitmap, final Bitmap bitmap2) {
        final Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth() + bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(createBitmap);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        canvas.drawBitmap(bitmap2, (float) bitmap.getWidth(), 0.0f, null);
        return createBitmap;
    }

    /**
     * Draws bitmap, then bitmap2 over it, both at the top-left, into a new bitmap the size of
     * bitmap2. Where bitmap2 is opaque it hides bitmap, and any part of bitmap outside bitmap2's
     * bounds is cut off. ComposeTask passes the mask strip first and the overlay strip second.
     */
    public Bitmap overlay(final Bitmap bitmap, final Bitmap bitmap2) {
        final Bitmap createBitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(createBitmap);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        canvas.drawBitmap(bitmap2, 0.0f, 0.0f, null);
        return createBitmap;
    }

    /**
     * Resizes to targetWidth x targetHeight through a scale matrix, without filtering, then
     * recycles the input, so callers must not use the bitmap they passed in afterwards. Example:
     * 1000 x 200 to 500 x 100 scales both axes by 0.5.
     */
    public Bitmap scaleBitmap(final Bitmap bitmap, final int targetWidth, final int targetHeight) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Matrix matrix = new Matrix();
        matrix.postScale(targetWidth / (float) width, targetHeight / (float) height);
        final Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        bitmap.recycle();
        return createBitmap;
    }

    /**
     * Renders maskLayout at its measured size into its drawing cache and returns that cache
     * bitmap, which the save click hands straight to subtractMask to be copied. The layout call
     * puts the view at its measured bounds from the origin before the cache is built.
     */
    public Bitmap captureMaskBitmap() {
        maskLayout.setDrawingCacheEnabled(true);
        maskLayout.layout(0, 0, maskLayout.getMeasuredWidth(), maskLayout.getMeasuredHeight());
        Bitmap drawingCache = maskLayout.getDrawingCache(true);

        try (FileOutputStream out = new FileOutputStream(tempFile)) {
            // PNG is lossless, so the quality argument of 90 has no effect; a copy of the capture
            // goes to tempFile.
            drawingCache.compress(Bitmap.CompressFormat.PNG, 90, out);
            // maskLayout is reset to a centred screen-width square only after the file is written;
            // if writing fails, the catch skips this reset and the layout keeps the letter's size
            // until onPostExecute sets the next one.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            maskLayout.setLayoutParams(layoutParams);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned even when writing the file failed, so the save still proceeds with the capture.
        return drawingCache;
    }

    /**
     * Chooses tempFile: Image_1.jpg in the temp folder under CollageApplication.saveFolder when
     * external storage is mounted, otherwise the same name in the app's private files directory.
     * The name is fixed, so a single file is reused.
     */
    public final void prepareTempFile() {
        String absolutePath = CollageApplication.saveFolder.getAbsolutePath();
        // The folder is created before the storage check, whichever branch is then taken.
        new File(absolutePath + "/temp").mkdirs();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String join = absolutePath + "/temp/";
            StringBuilder sb = new StringBuilder();
            sb.append("Image_");
            sb.append("1");
            sb.append(".jpg");
            tempFile = new File(join, sb.toString());
            try {
                // Opening and closing a FileOutputStream creates the file, or truncates an
                // existing one to zero length.
                new FileOutputStream(tempFile).close();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        String str = "Image_";
        tempFile = new File(getFilesDir(), str + "1" + ".jpg");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful pick with request code 300 and non-null data changes the photo. A
        // result other than RESULT_OK, from any request, marks this activity's own result as
        // cancelled; a later finish through ComposeTask replaces it with RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 300) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String realPathFromUri = CollageApplication.getRealPathFromUri(getApplicationContext(), intent);
                if (realPathFromUri != null) {
                    // Decoded within the screen's pixel size and stored where the other screens
                    // and onPostExecute check for a photo; a null path leaves the current photo in
                    // place.
                    CollageApplication.resultBitmap = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, realPathFromUri);
                    photoView.setImageBitmap(CollageApplication.resultBitmap);
                    return;
                }
                return;
            }
            return;
        }
        setResult(RESULT_CANCELED);
    }


    /**
     * Dispatches by view id; each menu entry has three ids (row, icon, label) handled as one. The
     * rate, more and share entries close the side menu before starting their intent, and the six
     * app entries let showAppPromo close it.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lin_rateapp || view.getId() == R.id.img_rateapp || view.getId() == R.id.txt_rateapp) {
            sideMenu.toggle();
            try {
                // Opens this app's own store page through the market scheme; if nothing handles it
                // the exception is dropped, with the menu already closed.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (Exception unused) {
            }
        } else if (view.getId() == R.id.lin_moreapp || view.getId() == R.id.img_moreapp || view.getId() == R.id.txt_moreapp) {
            sideMenu.toggle();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CollageApplication.marketUrl)));
            } catch (Exception unused2) {
            }
        } else if (view.getId() == R.id.lin_shareapp || view.getId() == R.id.img_shareapp || view.getId() == R.id.txt_shareapp) {
            sideMenu.toggle();
            try {
                // FLAG_ACTIVITY_NEW_TASK starts the chosen share target in its own task; the text
                // joins the app name with a store link built from this package name.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + ":-" + "\nCreate your cool photo collage with this awesome app. Please download via below link. \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(intent);
            } catch (Exception unused3) {
                // Any failure while building or starting the share intent shows a short toast
                // instead.
                Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.lin_1 || view.getId() == R.id.img_1 || view.getId() == R.id.txt_1) {
            showAppPromo(CollageApplication.loveTitle, CollageApplication.loveDescription, CollageApplication.lovePackage, CollageApplication.loveBannerRes, CollageApplication.loveIconRes, Boolean.valueOf(true));
        } else if (view.getId() == R.id.lin_2 || view.getId() == R.id.img_2 || view.getId() == R.id.txt_2) {
            showAppPromo(CollageApplication.photo3dTitle, CollageApplication.photo3dDescription, CollageApplication.photo3dPackage, CollageApplication.photo3dBannerRes, CollageApplication.photo3dIconRes, Boolean.valueOf(true));
        } else if (view.getId() == R.id.lin_3 || view.getId() == R.id.img_3 || view.getId() == R.id.txt_3) {
            showAppPromo(CollageApplication.birthdayTitle, CollageApplication.birthdayDescription, CollageApplication.birthdayPackage, CollageApplication.birthdayBannerRes, CollageApplication.birthdayIconRes, Boolean.valueOf(true));
        } else if (view.getId() == R.id.lin_4 || view.getId() == R.id.img_4 || view.getId() == R.id.txt_4) {
            showAppPromo(CollageApplication.creativeTitle, CollageApplication.creativeDescription, CollageApplication.creativePackage, CollageApplication.creativeBannerRes, CollageApplication.creativeIconRes, Boolean.valueOf(true));
        } else if (view.getId() == R.id.lin_5 || view.getId() == R.id.img_5 || view.getId() == R.id.txt_5) {
            showAppPromo(CollageApplication.hdFrameTitle, CollageApplication.hdFrameDescription, CollageApplication.hdFramePackage, CollageApplication.hdFrameBannerRes, CollageApplication.hdFrameIconRes, Boolean.valueOf(true));
        } else if (view.getId() == R.id.lin_6 || view.getId() == R.id.img_6 || view.getId() == R.id.txt_6) {
            showAppPromo(CollageApplication.selfieTitle, CollageApplication.selfieDescription, CollageApplication.selfiePackage, CollageApplication.selfieBannerRes, CollageApplication.selfieIconRes, Boolean.valueOf(true));
        }
    }

    @Override
    public void onDestroy() {
        // adView is made later inside a posted Runnable, so it may still be null if the activity
        // goes away first or ad setup failed; the same check guards onPause and onResume.
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception unused) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            // Pauses the banner before the activity leaves the foreground.
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception unused) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumed only after super.onResume, once the activity is back in the foreground.
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception unused) {
        }
    }
}
