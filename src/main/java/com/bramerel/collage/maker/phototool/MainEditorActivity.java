/*
 * Runs a single-screen photo editor: a blurred background image and a square StickerView where the
 * user adds stickers and styled text, changes the background and saves the result. onCreate loads
 * a banner and an interstitial ad, sizes both views to the display width, blurs
 * CollageApplication.previewBitmap and wires the blur seek bar. onClick toggles three mutually
 * exclusive tool panels and builds the sticker and text dialogs, whose picks come back through the
 * SelectionCallback methods; the gallery and effect screens report back through onActivityResult.
 * Saving locks the canvas, captures it to a bitmap and hands it to SaveImageTask, which trims it
 * on a background thread, writes it with ImageSaver and opens PhotoShareActivity. State crosses
 * screens through static fields of CollageApplication and SharedTextState.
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
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import app.catalog.CollageApplication;

import app.editor.AddTextClickListener3;
import app.editor.BlurUtil;
import app.editor.MainEditorFontTabListener;
import app.editor.DismissAndFinishClickListener;
import app.editor.DismissDialogClickListener2;
import app.editor.DrawableSticker;
import app.editor.MainEditorColorTabListener;
import app.editor.MainEditorStickerEmoticonListener;
import app.editor.MainEditorStickerFoodListener;
import app.editor.MainEditorStickerFlowerListener;
import app.editor.MainEditorStickerHandListener;
import app.editor.MainEditorStickerComicListener;
import app.editor.MainEditorStickerVectorListener;
import app.editor.MainEditorStickerFlagListener;
import app.editor.MainEditorStickerFestivalListener;
import app.editor.MainEditorAdLoadCallback;
import app.editor.ItemPopulator;
import app.editor.KeyboardShowClickListener;
import app.editor.MainEditorStickerEmojiListener;
import app.editor.MainEditorStickerLoveListener;
import app.editor.MainEditorStickerSnapListener;
import app.editor.SelectionCallback;
import app.editor.SharedTextState;
import app.editor.Sticker;
import app.editor.TextAlignListener;
import app.editor.MainEditorOpacitySeekBarListener;
import app.editor.TextTextureListener;

import utils.AdRequestFactory;
import utils.DialogUtils;

import display.DisplayUtils;

import com.bramerel.collage.text.sticker.HideKeyboardEditText;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import imaging.BitmapLoader;
import imaging.ImageSaver;

import yuku.ambilwarna.AmbilWarnaDialog;

import adapter.FontAdapter;
import adapter.ColorAdapter2;
import adapter.FontListHolder;
import adapter.FreeColorAdapter;
import adapter.StickerAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PhotoShareActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Editor screen and receiver of the SelectionCallback picks (texture, sticker, font, colors) made
 * in its dialogs and populated rows.
 */
public class MainEditorActivity extends Activity implements View.OnClickListener, SelectionCallback {
    /**
     * Set to 0 in the static block at the end of the class, and used as the reset value for the
     * blur radius and the start value for the pixel bounds in SaveImageTask.
     */
    public static final int DEFAULT_ZERO;
    /**
     * Request code passed to CollageApplication.pickImageFromGallery and matched in
     * onActivityResult to load a new background.
     */
    private static final int PICK_FROM_GALLERY = 300;
    /**
     * Request code for TextCollageActivity; its OK result adds SharedTextState.bitmap as a
     * sticker.
     */
    private static final int STICKER_EFFECT_REQUEST = 500;

    /**
     * Sticker dialog and its views are rebuilt on each tap of the sticker button;
     * onStickerSelected dismisses the latest one.
     */
    public Dialog stickerDialog;
    public GridView stickerGrid;
    public StickerAdapter stickerAdapter;
    public ImageView stickerEmoji, stickerSnap, stickerLove, stickerEmoticon, stickerFood,
            stickerFlower, stickerHand, stickerComic, stickerVector, stickerFlag, stickerFestival;

    public int alignMode = 1;

    /**
     * Views of the text dialog, reassigned each time the text button builds a new dialog, so they
     * always point at the newest one.
     */
    public Dialog textDialog;
    public ImageView keyboardButton, fontButton, colorButton, textureButton, alignButton, textDoneButton;
    public HideKeyboardEditText textEditor;
    public GridView fontGrid, colorGrid, freeColorGrid;
    public FreeColorAdapter freeColorAdapter;
    public LinearLayout textColorLayout;
    public SeekBar opacitySeekBar;
    /**
     * Holds the last background color applied to textEditor, not the text color, as set in
     * onTextBackgroundSelected.
     */
    public int textcolor;

    public FontAdapter fontAdapter;
    public ColorAdapter2 colorAdapter;
    /**
     * Paths under the app's assets folder, in the form onFontSelected passes to
     * Typeface.createFromAsset; 38 entries.
     */
    public String fontPath[] = {"fonts/hellofont1.ttf",
            "fonts/hellofont2.otf",
            "fonts/hellofont3.TTF",
            "fonts/hellofont4.otf",
            "fonts/hellofont5.ttf",
            "fonts/hellofont6.otf",
            "fonts/hellofont7.TTF",
            "fonts/hellofont8.ttf",
            "fonts/hellofont9.ttf",
            "fonts/hellofont10.ttf",
            "fonts/hellofont11.otf",
            "fonts/hellofont12.ttf",
            "fonts/hellofont13.ttf",
            "fonts/hellofont14.otf",
            "fonts/hellofont15.ttf",
            "fonts/hellofont16.ttf",
            "fonts/hellofont17.ttf",
            "fonts/hellofont18.otf",
            "fonts/hellofont19.ttf",
            "fonts/hellofont20.ttf",
            "fonts/hellofont21.ttf",
            "fonts/hellofont22.ttf",
            "fonts/hellofont23.ttf",
            "fonts/hellofont24.ttf",
            "fonts/hellofont25.otf",
            "fonts/hellofont26.ttf",
            "fonts/hellofont27.ttf",
            "fonts/hellofont28.ttf",
            "fonts/hellofont29.otf",
            "fonts/hellofont30.otf",
            "fonts/hellofont31.ttf",
            "fonts/hellofont32.ttf",
            "fonts/hellofont33.otf",
            "fonts/hellofont34.otf",
            "fonts/hellofont35.ttf",
            "fonts/hellofont36.ttf",
            "fonts/hellofont37.ttf",
            "fonts/hellofont38.ttf",
            
    };
    /**
     * Shows either blurredBitmap or, after a texture or color pick, the unblurred
     * CollageApplication.previewBitmap.
     */
    public ImageView previewImage;
    /**
     * Replaced in onCreate by the display width, which becomes the side of both square views.
     */
    public int displayWidth = 400;
    /**
     * Result of the last blur, or previewBitmap itself after the seek bar is released at zero.
     */
    public Bitmap blurredBitmap;
    /**
     * Starts at 25 to match the seek bar's first progress and the first blur in onCreate;
     * onProgressChanged keeps it in step with the bar.
     */
    public int blurRadius = 25;
    public SeekBar blurSeekBar;
    /**
     * Canvas that receives stickers and is captured when saving; setLocked(true) during a save,
     * false otherwise.
     */
    public StickerView stickerView;
    /**
     * Full display size in pixels, used for bitmaps loaded from the gallery and for solid-color
     * backgrounds.
     */
    public Point screenSize;
    public FrameLayout ad_view_container;
    /**
     * Created only inside the runnable posted in onCreate, so it stays null until that runs; the
     * lifecycle methods check for null.
     */
    public AdView adView;
    public InterstitialAd interstitialAd;
    /**
     * Shown while SaveImageTask runs and dismissed in its onPostExecute.
     */
    public ProgressDialog progressDialog;
    /**
     * Three tool panels; at most one is visible, and back closes the visible one before offering
     * to leave.
     */
    public View textPanel, stickerPanel, stylePanel;

    @Override
    public void onBackPressed() {
        // Back is routed through the same path as the on-screen back button.
        handleExitRequest();
    }

    public void onClickBack(View view) {
        handleExitRequest();
    }

    /**
     * isShown also requires every ancestor to be visible. Only one panel is closed per call, in
     * the order text, sticker, style; with none shown, a confirmation dialog is built instead.
     */
    public final void handleExitRequest() {
        if (this.textPanel.isShown()) {
            this.textPanel.setVisibility(View.GONE);
        } else if (this.stickerPanel.isShown()) {
            this.stickerPanel.setVisibility(View.GONE);
        } else if (this.stylePanel.isShown()) {
            this.stylePanel.setVisibility(View.GONE);
        } else {
            // DialogUtils.setupDialog is given the dialog's window, the back layout and
            // R.id.Cancel, and the returned view is cast to a Button.
            final Dialog finalExitDialog = new Dialog(this);
            ((Button) DialogUtils.setupDialog (
                    0,
                    finalExitDialog.getWindow(),
                    finalExitDialog,
                    R.layout.k7531_36back,
                    R.id.Cancel
            )).setOnClickListener(
                    new DismissAndFinishClickListener(this, finalExitDialog)
            );
            
            ((Button) finalExitDialog.findViewById(R.id.ok)).setOnClickListener(
                    new DismissDialogClickListener2(this, finalExitDialog)
            );
            // A new dialog is created on every call when no panel is open.
            finalExitDialog.show();
            
        }
    }

    /**
     * Works only while the view is attached, since the window token comes from the view; the flags
     * value 0 hides the input unconditionally.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    
    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        // Ad setup runs first, then display measurement, view setup, listeners and the populated
        // rows; the ad blocks catch their own exceptions so the rest of the setup always runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k753_13);
        // Marks that a canceled result should close this editor; the effect and gallery buttons
        // clear it before they launch.
        CollageApplication.analyticsEnabled = Boolean.TRUE;
        
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {}
            });
            // An empty list, so no device is configured for test ads.
            ArrayList<String> testDeviceIds = new ArrayList<>();
            MobileAds.setRequestConfiguration(
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
            this.ad_view_container = (FrameLayout) findViewById(R.id.ad_view_container);
            // Posting delays the banner setup until after the container is queued for layout, so
            // getWidth can report its real size.
            this.ad_view_container.post(new Runnable() {
                @Override
                public void run() {
                    MainEditorActivity.this.adView = new AdView(MainEditorActivity.this);
                    MainEditorActivity.this.adView.setAdUnitId(MainEditorActivity.this.getResources().getString(R.string.admob_Banner));
                    MainEditorActivity.this.ad_view_container.removeAllViews();
                    MainEditorActivity.this.ad_view_container.addView(MainEditorActivity.this.adView);
                    DisplayMetrics s = DisplayUtils.getMetrics(MainEditorActivity.this.getWindowManager().getDefaultDisplay());
                    // Density turns pixel width into dp. For a 1080 px container at density 2.75,
                    // 1080 / 2.75 = 392.7, cast to 392 dp for the adaptive size.
                    float ad_Width = s.density;
            
                    float ad_devicewidth = (float) MainEditorActivity.this.ad_view_container.getWidth();
                    // fall back to the screen width before the container is laid out
                    if (ad_devicewidth == 0.0f) {
                        ad_devicewidth = (float) s.widthPixels;
                    }
            
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            MainEditorActivity.this, (int) (ad_devicewidth / ad_Width));
                    // AdRequestFactory receives both the view and the computed size and returns
                    // the builder used for the banner request.
                    AdRequest.Builder requestBuilder = AdRequestFactory.createBuilder(MainEditorActivity.this.adView, adSize);
                    AdRequest adRequest4 = requestBuilder.build();
                    MainEditorActivity.this.adView.loadAd(adRequest4);
                }
            });
            
        } catch (Exception ad_e) {
            ad_e.printStackTrace();
        }
        
        try {
                     MobileAds.initialize(this, new OnInitializationCompleteListener() {
                         @Override
                         public void onInitializationComplete(InitializationStatus initializationStatus) {
                         }
                     });
                     AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
                     AdRequest interstitialRequest = interstitialRequestBuilder.build();
                     // MainEditorAdLoadCallback is given this activity; interstitialAd is only
                     // shown after a save when the field is non-null.
                     InterstitialAd.load(this, getResources().getString(R.string.ads_Interstitial), interstitialRequest, new MainEditorAdLoadCallback(this));
        
                 } catch (Exception ireq) {
                     ireq.printStackTrace();
                 }
      
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
     
        try {
           // getSize fills the point; on platforms without it, the NoSuchMethodError branch reads
           // width and height separately.
           display.getSize(size);
        } catch (NoSuchMethodError m) {
           size.x = display.getWidth();
            size.y = display.getHeight();
        }
        
        // Kept for later bitmap sizes; the square views use DisplayUtils instead.
        this.screenSize = size;
        this.stickerView = (StickerView) findViewById(R.id.sticker_view);
        this.stickerView.setBackgroundColor(Color.WHITE);
        // Unlocked for editing from the start; saving locks it again.
        this.stickerView.setLocked(false);
        this.stickerView.setConstrained(true);
        this.textPanel = findViewById(R.id.includetexture);
        this.stickerPanel = findViewById(R.id.includesticker);
        this.stylePanel = findViewById(R.id.includestyle);
        // All three panels start hidden so the first tap of each button shows it.
        this.textPanel.setVisibility(View.GONE);
        this.stickerPanel.setVisibility(View.GONE);
        this.stylePanel.setVisibility(View.GONE);
        this.previewImage = (ImageView) findViewById(R.id.imageView1);
        // Blurs the bitmap already placed in CollageApplication.previewBitmap with the starting
        // radius of 25.
        this.blurredBitmap = BlurUtil.blur(this, CollageApplication.previewBitmap, (float) this.blurRadius);
        this.previewImage.setImageBitmap(this.blurredBitmap);

        // Both views get width and height equal to the display width, so the canvas is square,
        // e.g. 1080 x 1080 on a 1080 px wide display.
        this.displayWidth = DisplayUtils.getDisplaySize(getWindowManager().getDefaultDisplay()).x;
        this.previewImage.getLayoutParams().width = this.displayWidth;
        this.previewImage.getLayoutParams().height = this.displayWidth;
        this.stickerView.getLayoutParams().width = this.displayWidth;
        this.stickerView.getLayoutParams().height = this.displayWidth;

        this.blurSeekBar = findViewById(R.id.seekBar_blur);
        // Matches blurRadius so the bar shows the radius of the first blur.
        this.blurSeekBar.setProgress(25);
        this.blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The blur is recomputed only when the finger lifts; onProgressChanged only records
            // the value, so dragging does no image work.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // a radius of zero shows the unblurred background
                if (MainEditorActivity.this.blurRadius == 0) {
                    MainEditorActivity.this.blurRadius = 1;
                    MainEditorActivity.this.blurredBitmap = CollageApplication.previewBitmap;
                } else {
                    // Always blurs the current previewBitmap, so a texture or color chosen earlier
                    // is what gets blurred.
                    MainEditorActivity.this.blurredBitmap = BlurUtil.blur(MainEditorActivity.this, CollageApplication.previewBitmap, (float) MainEditorActivity.this.blurRadius);
                }
                MainEditorActivity.this.previewImage.setImageBitmap(MainEditorActivity.this.blurredBitmap);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // Also fires for setProgress calls, so resets to DEFAULT_ZERO in the selection
                // methods set blurRadius to 0 here too.
                MainEditorActivity.this.blurRadius = value;
            }
        });
        
        // Each callback only writes a debug log line; no editing state changes on these events.
        this.stickerView.setOnStickerOperationListener(new StickerView.StickerOperationListener() {
            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d ("K96333341", "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d ("K96333341", "onStickerDragFinished");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d ("K96333341", "onStickerFlipped");
            }

            @Override
            public void onDoubleTapped(Sticker sticker) {
                Log.d ("K96333341", "onDoubleTapped: double tap will be with two click");
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d ("K96333341", "onStickerZoomFinished");
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
               Log.d ("K96333341", "onStickerClicked");
            }
        });
        // The activity is passed both as context and as SelectionCallback, so taps in these rows
        // arrive in onStickerSelected, onTextureSelected or onColorSelected.
        ItemPopulator.populateStickers(this, (LinearLayout) findViewById(R.id.linear_frame), this);
        ItemPopulator.populateColors(this, (LinearLayout) findViewById(R.id.linear_frame123), this);
        
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The flag is cleared first so this finishes the editor only once.
        if (resultCode == RESULT_CANCELED && CollageApplication.analyticsEnabled) {
            CollageApplication.analyticsEnabled = Boolean.FALSE;
            finish();
        }
        // Any other result code only passes RESULT_CANCELED on.
        if (resultCode == RESULT_OK) {
            // Request code 101 goes to the else branch, which reads a "savepath" extra; other
            // codes are matched below.
            if (requestCode != 101) {
                if (requestCode == PICK_FROM_GALLERY) {
                    if (resultCode == RESULT_OK && data != null) {
                        // The path may come back null, in which case the background is left as it
                        // was.
                        String path = CollageApplication.getRealPathFromUri(getApplicationContext(), data);
                        if (path != null) {
                            // Decodes at most screen size, then shows a fresh blur at radius 25 of
                            // the new image.
                            CollageApplication.previewBitmap = BitmapLoader.loadBitmap(this, this.screenSize.x, this.screenSize.y, true, null, path);
                            this.blurredBitmap = BlurUtil.blur(this, CollageApplication.previewBitmap, 25.0f);
                            this.previewImage.setImageBitmap(this.blurredBitmap);
                        }
                    }
                } else if (requestCode == STICKER_EFFECT_REQUEST) {
                    try {
                        // SharedTextState.bitmap is wrapped as a drawable sticker; return skips
                        // the rest, and any exception is printed and ignored.
                        this.stickerView.addSticker(new DrawableSticker(
                            new BitmapDrawable(MainEditorActivity.this.getResources(),
                                SharedTextState.bitmap)
                        ));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    String path = data.getExtras().getString("savepath");
                    if (path != null) {
                        BitmapLoader.loadBitmap (this,
                                this.screenSize.x,
                                this.screenSize.y,
                                true,
                                null,
                                path
                        );
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            // Every result other than OK leads to RESULT_CANCELED being set for this activity's
            // own caller.
            setResult(RESULT_CANCELED);
        }
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View view) {
        // The three panels are exclusive. Opening one hides the other two, and tapping the same
        // button again hides it.
        if (view.getId() == R.id.imgtextureclick) {
            // Opening plays the end_top animation before making the panel visible and closing the
            // other two.
            if (this.textPanel.getVisibility() != View.VISIBLE) {
                this.textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                this.stickerPanel.setVisibility(View.GONE);
                this.stylePanel.setVisibility(View.GONE);
                this.textPanel.setVisibility(View.VISIBLE);
                return;
            }
            this.textPanel.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imgstickerclick) {
            if (this.stickerPanel.getVisibility() != View.VISIBLE) {
                this.textPanel.setVisibility(View.GONE);
                this.stylePanel.setVisibility(View.GONE);
                // The sticker button opens a full-screen dialog instead of a panel; it closes on
                // back or on a touch outside.
                this.stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                this.stickerDialog.setContentView(R.layout.k7531_17);
                this.stickerDialog.setCancelable(true);
                this.stickerDialog.setCanceledOnTouchOutside(true);
                this.stickerGrid = (GridView) this.stickerDialog.findViewById(R.id.gridviewstickers);
                // The grid starts with FontListHolder.primaryItems; each category image below gets
                // its own listener, and this activity is passed as the callback for picks.
                this.stickerAdapter = new StickerAdapter(this, R.layout.k7531_23, FontListHolder.primaryItems, this);
                this.stickerGrid.setAdapter(this.stickerAdapter);
                this.stickerEmoji = (ImageView) this.stickerDialog.findViewById(R.id.imgstickeremoji);
                this.stickerSnap = (ImageView) this.stickerDialog.findViewById(R.id.imgstickersnap);
                this.stickerLove = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerlove);
                this.stickerEmoticon = (ImageView) this.stickerDialog.findViewById(R.id.imgstickeremoticon);
                this.stickerFood = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerfood);
                this.stickerFlower = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerflower);
                this.stickerHand = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerhand);
                this.stickerComic = (ImageView) this.stickerDialog.findViewById(R.id.imgstickercomic);
                this.stickerVector = (ImageView) this.stickerDialog.findViewById(R.id.imgstickervector);
                this.stickerFlag = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerflag);
                this.stickerFestival = (ImageView) this.stickerDialog.findViewById(R.id.imgstickerfestival);
                this.stickerEmoji.setOnClickListener(new MainEditorStickerEmojiListener(this));
                this.stickerSnap.setOnClickListener(new MainEditorStickerSnapListener(this));
                this.stickerLove.setOnClickListener(new MainEditorStickerLoveListener(this));
                this.stickerEmoticon.setOnClickListener(new MainEditorStickerEmoticonListener(this));
                this.stickerFood.setOnClickListener(new MainEditorStickerFoodListener(this));
                this.stickerFlower.setOnClickListener(new MainEditorStickerFlowerListener(this));
                this.stickerHand.setOnClickListener(new MainEditorStickerHandListener(this));
                this.stickerComic.setOnClickListener(new MainEditorStickerComicListener(this));
                this.stickerVector.setOnClickListener(new MainEditorStickerVectorListener(this));
                this.stickerFlag.setOnClickListener(new MainEditorStickerFlagListener(this));
                this.stickerFestival.setOnClickListener(new MainEditorStickerFestivalListener(this));
                this.stickerDialog.show();
                return;
            }
            this.stickerPanel.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imgtextclick) {
            this.textPanel.setVisibility(View.GONE);
            this.stickerPanel.setVisibility(View.GONE);
            this.stylePanel.setVisibility(View.GONE);
            // The text dialog and all its view fields are rebuilt on every tap. Later callbacks
            // such as onFontSelected and onTextBackgroundSelected act on the latest dialog's views.
            this.textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            this.textDialog.setContentView(R.layout.k7531_27);
            this.textDialog.setCancelable(true);
            this.textDialog.setCanceledOnTouchOutside(true);
            this.textDialog.show();
            ViewGroup.LayoutParams textTextGridLayoutParams = ((RelativeLayout) this.textDialog.findViewById(R.id.reltextgrid)).getLayoutParams();
            // The text grid area is half the screen height stored in CollageApplication.
            textTextGridLayoutParams.height = (CollageApplication.screenHeight / 2);
            this.keyboardButton = (ImageView) this.textDialog.findViewById(R.id.imgkeyboard);
            this.fontButton = (ImageView) this.textDialog.findViewById(R.id.imgfont);
            this.colorButton = (ImageView) this.textDialog.findViewById(R.id.imgcolor);
            this.textureButton = (ImageView) this.textDialog.findViewById(R.id.imgtexture);
            this.alignButton = (ImageView) this.textDialog.findViewById(R.id.imgalighment);
            this.textDoneButton = (ImageView) this.textDialog.findViewById(R.id.imgtextdones);
            this.textEditor = (HideKeyboardEditText) this.textDialog.findViewById(R.id.customedittext);
            // Focus goes to the editor so the forced keyboard below types into it.
            this.textEditor.requestFocus();
            this.fontGrid = (GridView) this.textDialog.findViewById(R.id.gridviewfont);
            this.colorGrid = (GridView) this.textDialog.findViewById(R.id.gridviewcolor);
            this.freeColorGrid = (GridView) this.textDialog.findViewById(R.id.girdviewfreecolor);
            this.textColorLayout = (LinearLayout) this.textDialog.findViewById(R.id.lintextcolor);
            this.opacitySeekBar = (SeekBar) this.textDialog.findViewById(R.id.seektextopocity);
            // Typed text is centered at first; the align listener can change it later.
            this.textEditor.setGravity(Gravity.CENTER);
            // Each control gets a listener holding this activity, which acts on the fields just
            // assigned above.
            this.opacitySeekBar.setOnSeekBarChangeListener(new MainEditorOpacitySeekBarListener(this));
            this.textDoneButton.setOnClickListener(new AddTextClickListener3(this));
            this.textureButton.setOnClickListener(new TextTextureListener(this));
            this.alignButton.setOnClickListener(new TextAlignListener(this));
            this.colorButton.setOnClickListener(new MainEditorColorTabListener(this));
            this.fontButton.setOnClickListener(new MainEditorFontTabListener(this));
            // After the listeners are set, the keyboard is brought up for the text field.
            this.keyboardButton.setOnClickListener(new KeyboardShowClickListener(this));
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

            return;
        } else if (view.getId() == R.id.imgsaveclick) {
            try {
                // Locked before capture. Cancel in the save dialog, a failed save, or onRestart
                // when the user returns from a later screen unlocks it.
                this.stickerView.setLocked(true);
                // This capture is used only as a check. The bitmap that gets saved is taken again
                // when the user confirms. Bitmap.createBitmap throws on a zero width or
                // height, and that exception ends here silently.
                if (captureStickerBitmap() != null) {
                    showSaveDialog();
                    return;
                }
                Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                return;
            } catch (Exception ex) {
                return;
            }
        } else if (view.getId() == R.id.imgeffectclick) {
            // Clearing the flag stops a canceled effect screen from finishing the editor in
            // onActivityResult.
            CollageApplication.analyticsEnabled = Boolean.FALSE;
            this.textPanel.setVisibility(View.GONE);
            this.stickerPanel.setVisibility(View.GONE);
            this.stylePanel.setVisibility(View.GONE);
            // The result returns with STICKER_EFFECT_REQUEST and adds a sticker when it is OK.
            startActivityForResult(new Intent(this, TextCollageActivity.class), STICKER_EFFECT_REQUEST);
        } else if (view.getId() == R.id.imgclickShape) {
            if (this.stylePanel.getVisibility() != View.VISIBLE) {
                this.textPanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.stylePanel.setVisibility(View.VISIBLE);
                this.stylePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                return;
            }
            // A second tap on the shape button hides the style panel.
            this.stylePanel.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imgclgclick) {
            // Same as the effect button: a canceled pick returns to the editor instead of closing
            // it.
            CollageApplication.analyticsEnabled = Boolean.FALSE;
            this.textPanel.setVisibility(View.GONE);
            this.stickerPanel.setVisibility(View.GONE);
            this.stylePanel.setVisibility(View.GONE);
            CollageApplication.pickImageFromGallery(PICK_FROM_GALLERY, this);
        }
    }

    /**
     * The chosen drawable replaces the shared background bitmap and is shown unblurred; the radius
     * and bar go to 0 so the next release of the bar blurs this texture.
     */
    @Override
    public void onTextureSelected(int drawable) {
        CollageApplication.previewBitmap = BitmapFactory.decodeResource(getResources(), drawable);
        this.previewImage.setImageBitmap(CollageApplication.previewBitmap);
        this.blurRadius = DEFAULT_ZERO;
        this.blurSeekBar.setProgress(DEFAULT_ZERO);
    }

    @Override
    public void onStickerSelected(int name) {
            // name is a drawable resource id, loaded through the application context and added as
            // a new sticker.
            this.stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(getApplicationContext(), name)));
        
        // Checked because a pick can arrive when the dialog is not showing.
        if (this.stickerDialog.isShowing()) {
            this.stickerDialog.dismiss();
        }
    }

    @Override
    public void onFontSelected(Object object) {
        // object.toString() must be an asset path such as an entry of fontPath; the typeface is
        // loaded on every pick.
        Typeface tf = Typeface.createFromAsset(getAssets(), object.toString());
        this.textEditor.setTypeface(tf);
    }

    @Override
    public void onColorSelected(int color) {
        // A screen-sized bitmap filled with one color becomes the new shared background, e.g. 1080
        // x 2340 for a display of that size, shown unblurred with the radius reset to 0.
        CollageApplication.previewBitmap = Bitmap.createBitmap(this.screenSize.x, this.screenSize.y, Bitmap.Config.ARGB_8888);
        CollageApplication.previewBitmap.eraseColor(color);
        this.previewImage.setImageBitmap(CollageApplication.previewBitmap);
        this.blurRadius = DEFAULT_ZERO;
        this.blurSeekBar.setProgress(DEFAULT_ZERO);
    }

    @Override
    public void onTextBackgroundSelected(int color) {
        // A pick equal to this parsed color opens a color picker that sets the background on OK;
        // any other value is applied directly.
        if (Color.parseColor("#f2f1f0") == color) {
            // The picker starts at red.
            new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    MainEditorActivity.this.textcolor = color;
                    MainEditorActivity.this.textEditor.setBackgroundColor(MainEditorActivity.this.textcolor);
                }
            }).show();
        } else {
            if (Color.parseColor("#123123") == color) {
                // This value maps to 0, which in Android's ARGB form is fully transparent, so the
                // editor background is cleared.
                color = DEFAULT_ZERO;
            }
            this.textcolor = color;
            this.textEditor.setBackgroundColor(this.textcolor);
        }
        // Resets the opacity bar to 255, the top of an 8-bit alpha range; this runs right away,
        // even while the picker is still open.
        this.opacitySeekBar.setProgress(255);
    }

    @Override
    public void onTextColorSelected(int color) {
        // A pick equal to this parsed color opens the picker, starting at red, and its OK sets the
        // text color; any other value sets it directly.
        if (Color.parseColor("#123123") == color) {
            new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    MainEditorActivity.this.textEditor.setTextColor(color);
                }
            }).show();
        } else {
            this.textEditor.setTextColor(color);
        }
    }

    @SuppressLint("NewApi")
    public void showSaveDialog() {
        final Dialog SaveDialog = new Dialog(this);
        ((Button) DialogUtils.setupDialog(
                0,
                SaveDialog.getWindow(),
                SaveDialog,
                R.layout.k7531_36save,
                R.id.Cancel
        )).setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onClick(View v) {
                SaveDialog.dismiss();
                stickerView.setLocked(false);
            }
        });
        ((Button) SaveDialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onClick(View v) {
                SaveDialog.dismiss();
                progressDialog = new ProgressDialog(MainEditorActivity.this, ProgressDialog.THEME_HOLO_DARK);
                progressDialog.setTitle("Please Wait");
                progressDialog.setMessage("Saving Photo...");
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The capture happens here on the UI thread, while the canvas is still locked; the
                // task only trims and writes it.
                new SaveImageTask(MainEditorActivity.this, MainEditorActivity.this.captureStickerBitmap()).execute(new Void[0]);
            }
        });
        SaveDialog.show();
    }

    /**
     * Draws the whole StickerView, background included, into a new ARGB_8888 bitmap of its current
     * size; Bitmap.createBitmap throws if either size is zero.
     */
    public final Bitmap captureStickerBitmap() {
        Bitmap captureBitmap = Bitmap.createBitmap(this.stickerView.getWidth(), this.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        this.stickerView.draw(new Canvas(captureBitmap));
        return captureBitmap;
    }

    @Override
    public void onDestroy() {
        // adView is null until the posted banner runnable has run, and any exception during
        // destroy is ignored.
        try {
            if (this.adView != null) {
                this.adView.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Same null check as onDestroy; pausing stops banner activity while the screen is hidden.
        try {
            if (this.adView != null) {
                this.adView.pause();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onRestart() {
        // Unlocks the canvas when returning from another screen, e.g. back from PhotoShareActivity
        // after a save.
        if (this.stickerView != null) {
            this.stickerView.setLocked(false);
        }
        super.onRestart();
    }

    @Override
    public void onResume() {
        // The superclass call comes first, then the banner resumes if it exists.
        super.onResume();
        try {
            if (this.adView != null) {
                this.adView.resume();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Inner task so it can reach progressDialog, stickerView and interstitialAd; the bitmap
     * travels through the static CollageApplication.cropBitmap.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        public boolean saved;
        public Context activity_context;
        public int img_height;
        public int img_width;

        /**
         * Runs on the UI thread; the size is read here and the bitmap is stored in the shared
         * static field that doInBackground reads.
         */
        public SaveImageTask(Context context, Bitmap bmp) {
            this.activity_context = context;
            this.img_width = bmp.getWidth();
            this.img_height = bmp.getHeight();
            CollageApplication.cropBitmap = bmp;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // A zero-size bitmap skips all work, so saved stays false and onPostExecute reports
            // failure.
            if (!(this.img_width == 0 || this.img_height == 0)) {
                Bitmap source = CollageApplication.cropBitmap;
                // find the bounds of the non-transparent pixels
                int left = source.getWidth();
                int top = source.getHeight();
                int right = DEFAULT_ZERO;
                int bottom = DEFAULT_ZERO;
                int x = DEFAULT_ZERO;
                // Scans every pixel column by column, so the cost grows with width times height,
                // e.g. about 1.17 million getPixel calls for 1080 x 1080.
                while (x < source.getWidth()) {
                    int y = DEFAULT_ZERO;
                    while (y < source.getHeight()) {
                        // Any pixel whose ARGB value is not 0 widens the box, so only fully zero
                        // pixels count as empty.
                        if (source.getPixel(x, y) != 0) {
                            if (top > y) {
                                top = y;
                            }
                            if (bottom < y) {
                                bottom = y;
                            }
                            if (left > x) {
                                left = x;
                            }
                            if (right < x) {
                                right = x;
                            }
                        }
                        y++;
                    }
                    x++;
                }
                Bitmap bmpTrimmed = source;
                // If no pixel was found, right - left is negative and the source is kept. For
                // non-empty columns 10 to 109, left is 10 and the width passed is 100.
                if (right - left >= 0 && bottom - top >= 0) {
                    // The bounds are inclusive, hence the +1: rows 5 to 54 give a height of 50.
                    bmpTrimmed = Bitmap.createBitmap(source, left, top, right - left + 1, bottom - top + 1);
                }
                CollageApplication.cropBitmap = bmpTrimmed;
                // The file name is the app name, an underscore and the current time in
                // milliseconds, so two saves a millisecond apart get different names.
                CollageApplication.tempText = this.activity_context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
                // ImageSaver gets the trimmed bitmap and the name; its boolean decides which
                // branch onPostExecute takes.
                this.saved = ImageSaver.saveImage(MainEditorActivity.this.getApplicationContext(), CollageApplication.cropBitmap, CollageApplication.tempText);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Null-checked because progressDialog is only set when the save dialog's OK is
            // pressed.
            if (MainEditorActivity.this.progressDialog != null) {
                MainEditorActivity.this.progressDialog.dismiss();
            }
            if (this.saved) {
                Toast.makeText(this.activity_context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                Intent mIntent = new Intent(this.activity_context, PhotoShareActivity.class);
                // The path is built from saveFolder, tempText and a .PNG suffix, the same name
                // given to ImageSaver.saveImage.
                mIntent.putExtra("path", new StringBuilder(String.valueOf(CollageApplication.saveFolder + "/" + CollageApplication.tempText)).append(".PNG").toString());
                this.activity_context.startActivity(mIntent);
                if (MainEditorActivity.this.interstitialAd != null) {
                    MainEditorActivity.this.interstitialAd.show(MainEditorActivity.this);
                }
            } else {
                Toast.makeText(this.activity_context, "Saving Failed", Toast.LENGTH_SHORT).show();
                // On failure the canvas is unlocked here so editing can continue without leaving
                // the screen.
                stickerView.setLocked(false);
            }
            super.onPostExecute(result);
        }
    }

    static {
        DEFAULT_ZERO = 0;
    }
}
