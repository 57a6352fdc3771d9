/*
 * Shows a photo sharp over a blurred copy of itself, lets the user place drawable stickers and
 * text-rendered stickers on a StickerView, then captures that view, trims it in the background and
 * saves it. onCreate blurs CollageApplication.previewBitmap, sizes the preview squares and loads a
 * banner and an interstitial ad. onClick routes toolbar taps: it toggles one of three tool panels,
 * opens the sticker or text dialog, or starts child screens for effects, text and a new gallery
 * pick, whose results onActivityResult applies. Bitmaps move between screens through static
 * CollageApplication fields: previewBitmap comes in, overlayBitmap and SharedTextState.bitmap come
 * back, and cropBitmap and blendBitmap go out. The SelectionCallback methods take font, colour,
 * texture and sticker choices from adapters and helper listeners. Saving locks the sticker view,
 * asks for confirmation, and SaveImageTask then writes the image and opens the share screen.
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
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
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
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import app.catalog.CollageApplication;

import utils.AdRequestFactory;
import utils.DialogUtils;
import display.DisplayUtils;
import utils.PathUtils;

import com.bramerel.collage.effectnew.PhotoEffectsActivity;
import com.bramerel.collage.text.sticker.HideKeyboardEditText;

import app.editor.AlphaSeekListener;
import app.editor.BlurUtil;
import app.editor.DialogDismissListener;
import app.editor.DrawableSticker;
import app.editor.DialogExitListener;
import app.editor.PhotoTextEditFontTabListener;
import app.editor.PhotoTextEditStickerSnapListener;
import app.editor.PhotoTextEditStickerEmoticonListener;
import app.editor.PhotoTextEditStickerFoodListener;
import app.editor.PhotoTextEditStickerFlowerListener;
import app.editor.PhotoTextEditStickerHandListener;
import app.editor.PhotoTextEditAdLoadCallback;
import app.editor.ItemGridBuilder;
import app.editor.PhotoTextEditStickerEmojiListener;
import app.editor.PhotoTextEditStickerLoveListener;
import app.editor.PhotoTextEditStickerComicListener;
import app.editor.PhotoTextEditStickerVectorListener;
import app.editor.PhotoTextEditStickerFlagListener;
import app.editor.PhotoTextEditStickerFestivalListener;
import app.editor.NoopTouchListener;
import app.editor.SelectionCallback;
import app.editor.Sticker;
import app.editor.SharedTextState;
import app.editor.PhotoTextEditTextureTabListener;
import app.editor.TextAlignCycleListener;
import app.editor.PhotoTextEditColorTabListener;
import app.editor.TextSaveClickListener;
import app.editor.ToggleKeyboardClickListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import imaging.BitmapLoader;
import imaging.ImageSaver;
import yuku.ambilwarna.AmbilWarnaDialog;

import adapter.FontAdapter;
import adapter.ColorAdapter2;
import adapter.FontListHolder;
import adapter.FreeColorAdapter;
import adapter.StickerAdapter;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;


import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PhotoShareActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Main photo text editor with blur background & sticker support
public class PhotoTextEditActivity extends Activity implements View.OnClickListener, SelectionCallback {

    /**
     * Asset-relative paths of the 38 bundled fonts, in the same form that onFontSelected passes to
     * Typeface.createFromAsset.
     */
    public String[] fontPaths = new String[]{"fonts/hellofont1.ttf", "fonts/hellofont2.otf", "fonts/hellofont3.TTF", "fonts/hellofont4.otf", "fonts/hellofont5.ttf",
            "fonts/hellofont6.otf", "fonts/hellofont7.TTF", "fonts/hellofont8.ttf", "fonts/hellofont9.ttf",
            "fonts/hellofont10.ttf", "fonts/hellofont11.otf", "fonts/hellofont12.ttf", "fonts/hellofont13.ttf",
            "fonts/hellofont14.otf", "fonts/hellofont15.ttf", "fonts/hellofont16.ttf", "fonts/hellofont17.ttf",
            "fonts/hellofont18.otf", "fonts/hellofont19.ttf", "fonts/hellofont20.ttf", "fonts/hellofont21.ttf",
            "fonts/hellofont22.ttf", "fonts/hellofont23.ttf", "fonts/hellofont24.ttf", "fonts/hellofont25.otf",
            "fonts/hellofont26.ttf", "fonts/hellofont27.ttf", "fonts/hellofont28.ttf", "fonts/hellofont29.otf",
            "fonts/hellofont30.otf", "fonts/hellofont31.ttf", "fonts/hellofont32.ttf", "fonts/hellofont33.otf",
            "fonts/hellofont34.otf", "fonts/hellofont35.ttf", "fonts/hellofont36.ttf", "fonts/hellofont37.ttf",
            "fonts/hellofont38.ttf"};
    //-----------------------------colour and font text Controller----Start------------------------------//

    public ColorAdapter2 colorAdapter;
    public FreeColorAdapter freeColorAdapter;
    public FontAdapter fontAdapter;

    public LinearLayout textColorLayout;
    public SeekBar opacitySeekBar;
    /**
     * Holds the last background colour applied to the text field by onTextBackgroundSelected,
     * including a colour picked in its colour dialog.
     */
    public int textColor;

    public GridView fontGrid;
    public GridView colorGrid;
    public GridView freeColorGrid;

    public ImageView fontButton;
    public ImageView colorButton;
    public ImageView textureButton;
    public ImageView alignButton;
    public ImageView doneButton;

    /**
     * Found again each time the text dialog opens, so onFontSelected, onTextColorSelected and
     * onTextBackgroundSelected need that dialog to have been opened at least once.
     */
    public HideKeyboardEditText textEditText;
    public ImageView keyboardButton;
    public Dialog textDialog;

    //-----------------------------colour and font text Controller----End------------------------------//

    public ImageView blurPreview;
    /**
     * Shows the blurred photo cut to the current mask shape and given an outline, as built by
     * updateMaskPreview.
     */
    public ImageView maskView;
    public PhotoImageView photoView;
    public SeekBar blurSeekBar;
    /**
     * Current blurred background; after the blur bar is released at 0 it is previewBitmap itself,
     * not a copy.
     */
    public Bitmap blurredBitmap;
    /**
     * Screen size in pixels from onCreate, used as the size arguments when a newly picked gallery
     * image is loaded.
     */
    public Point screenSize;
    public FrameLayout adContainer;
    public StickerView stickerView;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    /**
     * Side of the square preview; the default 400 is replaced in onCreate by the display width.
     */
    public int previewSize = 400;

    //---------------------------- Sticker Configer Start------------------------------//
    public View textPanel;
    /**
     * At most one of the three tool panels is visible at a time, because each branch of onClick
     * that shows one first hides the other two.
     */
    public View stickerPanel;
    public View stylePanel;
    /**
     * Rebuilt on every sticker-tool tap, together with its grid, adapter and tab views.
     */
    public Dialog stickerDialog;
    public GridView stickerGrid;
    public StickerAdapter stickerAdapter;

    public ImageView emojiTab;
    public ImageView snapTab;
    public ImageView loveTab;
    public ImageView emoticonTab;
    public ImageView foodTab;
    public ImageView flowerTab;
    public ImageView handTab;
    public ImageView comicTab;
    public ImageView vectorTab;
    public ImageView flagTab;
    public ImageView festivalTab;
    //---------------------------- Sticker Configer End------------------------------//

    public int maskColor = Color.WHITE;
    public int alignMode = 1;

    public static String imagePath;
    /**
     * Drawable used as the shape mask in updateMaskPreview; onTextureSelected replaces it.
     */
    public int maskResId = R.drawable.whitenone;
    /**
     * Follows the blur seek bar; the default 25 matches the bar's starting progress and the radius
     * used for the first blur.
     */
    public int blurRadius = 25;
    /**
     * Shown while SaveImageTask runs and dismissed in its onPostExecute.
     */
    public ProgressDialog progressDialog;

    /**
     * Hides the soft keyboard that belongs to the window of the given view, with no extra flags.
     */
    public static void hideKeyboard(Context ctx, View editText) {
        ((InputMethodManager) ctx.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result finishes this screen only while analyticsEnabled is true. Every child
        // launch in onClick clears the flag first, so cancelling those children returns here
        // instead of closing the editor.
        if (resultCode == RESULT_CANCELED) {
            if (CollageApplication.analyticsEnabled) {
                CollageApplication.analyticsEnabled = false;
                finish();
            }
        }

        // Request codes used by onClick: 101 for the effects screen, 300 for the gallery pick and
        // 500 for the text screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The effects screen hands back its output through
                    // CollageApplication.overlayBitmap, not through the result intent.
                    if (CollageApplication.overlayBitmap != null) {
                        photoView.setImageBitmap(CollageApplication.overlayBitmap);
                    }
                    break;
                case 300:
                    if (resultCode == RESULT_OK && data != null) {
                        imagePath = CollageApplication.getRealPathFromUri(getApplicationContext(), data);
                        if (imagePath != null) {
                            // The picked file replaces previewBitmap, and then the sharp view, the
                            // background blurred at the fixed radius 25 and the mask preview
                            // blurred at the current blurRadius are all rebuilt from it.
                            CollageApplication.previewBitmap = BitmapLoader.loadBitmap(PhotoTextEditActivity.this, screenSize.x, screenSize.y, true, null, imagePath);
                            photoView.setImageBitmap(CollageApplication.previewBitmap);
                            blurredBitmap = BlurUtil.blur(PhotoTextEditActivity.this, CollageApplication.previewBitmap, 25.0f);
                            blurPreview.setImageBitmap(blurredBitmap);
                            updateMaskPreview(maskView, maskResId, BlurUtil.blur(PhotoTextEditActivity.this, CollageApplication.previewBitmap, blurRadius));
                        }
                    }
                    break;
                case 500:
                    try {
                        // The text screen leaves its rendered text in SharedTextState.bitmap,
                        // which is wrapped as a drawable sticker; any failure is only printed, so
                        // the editor stays open.
                        Drawable drawable = new BitmapDrawable(getResources(), SharedTextState.bitmap);
                        stickerView.addSticker(new DrawableSticker(drawable));
                    } catch (Exception ae) {
                        ae.printStackTrace();
                    }
                    break;
            }
        } else {
            // Every result other than OK, cancellation included, is passed on as this screen's own
            // cancelled result.
            setResult(RESULT_CANCELED);
        }
    }

    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k753_11);
        // Turns on the close-on-cancel behaviour that onActivityResult applies until a child
        // launch clears it.
        CollageApplication.analyticsEnabled = Boolean.valueOf(true);

        try {
            // The initialization callback is empty, so the banner setup below does not wait for
            // it.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            ArrayList<String> testDeviceIds = new ArrayList<>();
            MobileAds.setRequestConfiguration(
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
            adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
            // Posting defers the banner until after the container's layout pass, so getWidth can
            // return its measured width; if it is still 0, the screen width is used.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    bannerAd = new AdView(PhotoTextEditActivity.this);
                    bannerAd.setAdUnitId(PhotoTextEditActivity.this.getResources().getString(R.string.admob_Banner));
                    adContainer.removeAllViews();
                    adContainer.addView(bannerAd);
                    DisplayMetrics displayMetrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
                    float density = displayMetrics.density;
                    float width = (float) adContainer.getWidth();
                    if (width == 0.0f) {
                        width = (float) displayMetrics.widthPixels;
                    }
                    // The adaptive banner size needs the width in dp: for example a 1080 px
                    // container at density 3.0 gives 360.
                    AdSize bannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            PhotoTextEditActivity.this, (int) (width / density));
                    AdRequest.Builder builder = AdRequestFactory.createBuilder(bannerAd, bannerAdSize);
                    AdRequest adRequest = builder.build();
                    bannerAd.loadAd(adRequest);
                }
            });
        } catch (Exception ae) {
            ae.printStackTrace();
        }

        try {

            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            AdRequest.Builder builder2 = new AdRequest.Builder();
            AdRequest adRequest2 = builder2.build();

            // interstitialAd is not assigned in this class; onPostExecute checks it for null
            // before showing it.
            InterstitialAd.load(this, getResources().getString(R.string.ads_Interstitial), adRequest2, new PhotoTextEditAdLoadCallback(this));
        } catch (Exception ae) {
            ae.printStackTrace();
        }
        // Screen size with a fallback to the older getWidth and getHeight on platforms where
        // Display.getSize is missing, which throws NoSuchMethodError.
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        Point outSize = new Point();
        try {
            display.getSize(outSize);
        } catch (NoSuchMethodError e) {
            outSize.x = display.getWidth();
            outSize.y = display.getHeight();
        }
        screenSize = outSize;

        stickerView = (StickerView) findViewById(R.id.sticker_view);
        stickerView.setBackgroundColor(Color.WHITE);
        // Unlocked so stickers can be edited; saving locks it and a cancel, a failed save or
        // onRestart unlock it again.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        textPanel = findViewById(R.id.includetexture);
        stickerPanel = findViewById(R.id.includesticker);
        stylePanel = findViewById(R.id.includestyle);
        // All three tool panels start hidden, and at most one is shown at a time.
        textPanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        stylePanel.setVisibility(View.GONE);

        blurPreview = (ImageView) findViewById(R.id.imageView1);
        photoView = (PhotoImageView) findViewById(R.id.imageView6);
        maskView = (ImageView) findViewById(R.id.img_mask);
        // The first blur uses radius 25, the same as the seek bar's start value and the default
        // blurRadius.
        blurredBitmap = BlurUtil.blur(this, CollageApplication.previewBitmap, 25.0f);


        photoView.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        photoView.setOnTouchListener(new NoopTouchListener());

        blurPreview.setImageBitmap(blurredBitmap);
        photoView.setImageBitmap(CollageApplication.previewBitmap);
        // The blurred background and the sticker view are both given a square size whose side is
        // the x of DisplayUtils.getDisplaySize, for example 1080 by 1080 on a 1080 px wide
        // display.
        previewSize = DisplayUtils.getDisplaySize(getWindowManager().getDefaultDisplay()).x;
        blurPreview.getLayoutParams().width = previewSize;
        blurPreview.getLayoutParams().height = previewSize;
        stickerView.getLayoutParams().width = previewSize;
        stickerView.getLayoutParams().height = previewSize;

        blurSeekBar = (SeekBar) findViewById(R.id.seekBar_blur);
        // Starts at 25 so the bar matches blurRadius and the initial blur.
        blurSeekBar.setProgress(25);
        blurSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The blur is redone only when the finger lifts, since onProgressChanged only
                // records the value. A release at 0 shows the unblurred photo and stores 1 in
                // blurRadius, so a later onTextureSelected blurs the mask at radius 1.
                if (blurRadius == 0) {
                    blurRadius = 1;
                    blurredBitmap = CollageApplication.previewBitmap;
                } else {
                    blurredBitmap = BlurUtil.blur(PhotoTextEditActivity.this, CollageApplication.previewBitmap, blurRadius);
                }
                blurPreview.setImageBitmap(blurredBitmap);
                updateMaskPreview(maskView, maskResId, blurredBitmap);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Records the raw progress without redrawing; the work is done in
                // onStopTrackingTouch.
                blurRadius = progress;
            }
        });


        // Every sticker event callback here only writes a debug log line.
        stickerView.setOnStickerOperationListener(new StickerView.StickerOperationListener() {
            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d("K96333321", "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d("K96333321", "onStickerDragFinished");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d("K96333321", "onStickerFlipped");
            }

            @Override
            public void onDoubleTapped(Sticker sticker) {
                Log.d("K96333321", "onDoubleTapped: double tap will be with two click");
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d("K96333321", "onStickerZoomFinished");
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                Log.d("K96333321", "onStickerClicked");
            }
        });


        // This activity is passed both as the context and as the SelectionCallback, so taps on the
        // generated texture and colour items come back to onTextureSelected and onColorSelected.
        ItemGridBuilder.populateTextures(this, (LinearLayout) findViewById(R.id.linear_frame), this);
        ItemGridBuilder.populateColors(this, (LinearLayout) findViewById(R.id.linear_frame123), this);
    }


    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View view) {

        // Texture tool toggle: a hidden panel is animated in with the other two hidden first, and
        // a second tap hides it.
        if (view.getId() == R.id.imgtextureclick) {
            if (textPanel.getVisibility() != View.VISIBLE) {
                textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                stickerPanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.VISIBLE);
                return;
            }
            textPanel.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imgstickerclick) {
            // Nothing in this class makes stickerPanel visible, so this branch usually opens a new
            // full-screen sticker dialog on every tap.
            if (stickerPanel.getVisibility() != View.VISIBLE) {
                textPanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);

                stickerDialog = new Dialog(PhotoTextEditActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                stickerDialog.setContentView(R.layout.k7531_17);

                stickerDialog.setCancelable(true);
                stickerDialog.setCanceledOnTouchOutside(true);

                stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);

                // The grid starts with FontListHolder.primaryItems, and the adapter gets this
                // activity so that a chosen item reaches onStickerSelected.
                stickerAdapter = new StickerAdapter(PhotoTextEditActivity.this, R.layout.k7531_23, FontListHolder.primaryItems, this);

                stickerGrid.setAdapter(stickerAdapter);


                emojiTab = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
                snapTab = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
                loveTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
                emoticonTab = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
                foodTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
                flowerTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
                handTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
                comicTab = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
                vectorTab = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
                flagTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
                festivalTab = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);

                // Each category tab gets its own listener that holds this activity.
                emojiTab.setOnClickListener(new PhotoTextEditStickerEmojiListener(this));

                snapTab.setOnClickListener(new PhotoTextEditStickerSnapListener(this));

                loveTab.setOnClickListener(new PhotoTextEditStickerLoveListener(this));

                emoticonTab.setOnClickListener(new PhotoTextEditStickerEmoticonListener(this));

                foodTab.setOnClickListener(new PhotoTextEditStickerFoodListener(this));

                flowerTab.setOnClickListener(new PhotoTextEditStickerFlowerListener(this));

                handTab.setOnClickListener(new PhotoTextEditStickerHandListener(this));

                comicTab.setOnClickListener(new PhotoTextEditStickerComicListener(this));

                vectorTab.setOnClickListener(new PhotoTextEditStickerVectorListener(this));

                flagTab.setOnClickListener(new PhotoTextEditStickerFlagListener(this));

                festivalTab.setOnClickListener(new PhotoTextEditStickerFestivalListener(this));

                stickerDialog.show();
                return;
            }
            stickerPanel.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imgtextclick) {
            // Text tool: all panels are hidden and a new full-screen text dialog is built on every
            // tap.
            textPanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            stylePanel.setVisibility(View.GONE);

            textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            textDialog.setContentView(R.layout.k7531_27);

            textDialog.setCancelable(true);
            textDialog.setCanceledOnTouchOutside(true);
            textDialog.show();


            RelativeLayout textGrid = (RelativeLayout) textDialog.findViewById(R.id.reltextgrid);
            // The tool area under the text field takes half of CollageApplication.screenHeight.
            textGrid.getLayoutParams().height = CollageApplication.screenHeight / 2;

            keyboardButton = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
            fontButton = (ImageView) textDialog.findViewById(R.id.imgfont);
            colorButton = (ImageView) textDialog.findViewById(R.id.imgcolor);
            textureButton = (ImageView) textDialog.findViewById(R.id.imgtexture);
            alignButton = (ImageView) textDialog.findViewById(R.id.imgalighment);
            doneButton = (ImageView) textDialog.findViewById(R.id.imgtextdones);


            textEditText = (HideKeyboardEditText) textDialog.findViewById(R.id.customedittext);
            // The field takes focus so the forced keyboard shown at the end of this branch types
            // into it.
            textEditText.requestFocus();


            fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
            colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
            freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
            textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
            opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);

            textEditText.setGravity(Gravity.CENTER);

            // Opacity changes are handled by AlphaSeekListener; onTextBackgroundSelected moves
            // this bar back to 255.
            opacitySeekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));

            doneButton.setOnClickListener(new TextSaveClickListener(this));

            textureButton.setOnClickListener(new PhotoTextEditTextureTabListener(this));

            alignButton.setOnClickListener(new TextAlignCycleListener(this));

            colorButton.setOnClickListener(new PhotoTextEditColorTabListener(this));

            fontButton.setOnClickListener(new PhotoTextEditFontTabListener(this));

            keyboardButton.setOnClickListener(new ToggleKeyboardClickListener(this));

            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

            return;


        } else if (view.getId() == R.id.imgsaveclick) {
            try {
                // The sticker view is locked before capturing and stays locked until Cancel in the
                // save dialog, a failed save or onRestart unlocks it.
                stickerView.setLocked(true);
                // This capture only decides whether the save dialog opens; the OK button in that
                // dialog captures again. Any exception, such as a zero-size view making
                // createBitmap throw, is swallowed and leaves the view locked.
                Bitmap combinedBitmap = captureStickerBitmap();
                if (combinedBitmap != null) {
                    showSaveDialog();
                } else {
                    Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception aee) {

            }
        } else if (view.getId() == R.id.imgeffectclick) {
            // The current imagePath goes to the effects screen as "inputpath", and request code
            // 101 makes onActivityResult read overlayBitmap when it returns.
            CollageApplication.analyticsEnabled = Boolean.valueOf(false);
            textPanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            stylePanel.setVisibility(View.GONE);
            Intent intent = new Intent(PhotoTextEditActivity.this, PhotoEffectsActivity.class);
            intent.putExtra("inputpath", imagePath);
            startActivityForResult(intent, 101);
        } else if (view.getId() == R.id.imgphototext) {

            CollageApplication.analyticsEnabled = Boolean.valueOf(false);
            this.textPanel.setVisibility(View.GONE);
            this.stickerPanel.setVisibility(View.GONE);
            this.stylePanel.setVisibility(View.GONE);
            // Request code 500 makes onActivityResult turn SharedTextState.bitmap into a sticker
            // when this screen returns OK.
            Intent intent = new Intent(PhotoTextEditActivity.this, TextCollageActivity.class);
            startActivityForResult(intent, 500);

        } else if (view.getId() == R.id.imgclickShape) {

            // Style tool toggle, with the same show-or-hide rule as the texture tool.
            if (stylePanel.getVisibility() != View.VISIBLE) {
                textPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.VISIBLE);
                stylePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                return;
            }
            stylePanel.setVisibility(View.GONE);
        } else if (view.getId() == R.id.imgclgclick) {
            CollageApplication.analyticsEnabled = Boolean.valueOf(false);
            textPanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            stylePanel.setVisibility(View.GONE);
            // Request code 300 makes onActivityResult load the picked image and rebuild the sharp,
            // blurred and mask views from it.
            CollageApplication.pickImageFromGallery(300, this);
        }

    }

    //--------------------------------Text Related Methods Start---------------------------------//

    @Override
    public void onFontSelected(Object selectedFont) {
        // The chosen item's text is used as an asset path, for example "fonts/hellofont3.TTF";
        // createFromAsset throws if no such asset exists.
        Typeface tf = Typeface.createFromAsset(getAssets(), selectedFont.toString());
        textEditText.setTypeface(tf);
    }

    @Override
    public void onColorSelected(int color) {
        // maskColor is stored first because updateMaskPreview also outlines in this colour.
        maskColor = color;
        onTextureSelected(maskResId);
    }

    @Override
    public void onTextureSelected(int resId) {
        // The mask is rebuilt from a fresh blur of previewBitmap at the current blurRadius rather
        // than from blurredBitmap.
        maskResId = resId;
        updateMaskPreview(maskView, maskResId, BlurUtil.blur(this, CollageApplication.previewBitmap, blurRadius));
    }

    @Override
    public void onStickerSelected(int resId) {
        // The dialog is dismissed only if it is still showing; stickerDialog must already exist,
        // since the selection comes from its grid.
        Context applicationContext = getApplicationContext();
        Drawable drawable = ContextCompat.getDrawable(applicationContext, resId);
        stickerView.addSticker(new DrawableSticker(drawable));
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }
    }

    @Override
    public void onTextBackgroundSelected(int color) {

        // Two colour values are handled apart: #f2f1f0 opens an alpha-enabled picker that starts
        // at red and applies the picked colour only on OK, and #123123 is applied as transparent.
        // Every other colour is applied as it is.
        if (Color.parseColor("#f2f1f0") == color) {

            int init = Color.RED;
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, init, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                }

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    textColor = color;
                    textEditText.setBackgroundColor(color);
                }
            });
            dialog.show();
        } else {
            if (Color.parseColor("#123123") == color) {
                color = Color.TRANSPARENT;
            }
            textColor = color;
            textEditText.setBackgroundColor(color);
        }

        // The opacity bar is reset to 255 in every case, including right after the picker opens
        // and before it returns.
        opacitySeekBar.setProgress(255);

    }

    @Override
    public void onTextColorSelected(int color) {

        // Here #123123 opens an alpha-enabled picker starting at red instead of being applied; a
        // cancel leaves the text colour unchanged.
        if (Color.parseColor("#123123") == color) {

            int init = Color.RED;
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, init, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                }

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    textEditText.setTextColor(color);
                }
            });
            dialog.show();


        } else {
            textEditText.setTextColor(color);
        }

    }

    //--------------------------------Text Related Methods End-----------------------------------//


    @Override
    public void onBackPressed() {
        confirmExit();
    }

    public void onClickBack(View paramView) {
        confirmExit();
    }

    /**
     * Back first closes the first shown panel, in the order texture, sticker, style; only when
     * none is shown does the exit dialog appear. isShown also needs every ancestor to be visible.
     */
    public final void confirmExit() {
        View bar = null;
        if (textPanel.isShown()) {
            bar = textPanel;
        } else if (stickerPanel.isShown()) {
            bar = stickerPanel;
        } else if (stylePanel.isShown()) {
            bar = stylePanel;
        } else {
            Dialog dialog = new Dialog(this);
            Button cancel = (Button) DialogUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.k7531_36back, R.id.Cancel);
            cancel.setOnClickListener(new DialogExitListener(this, dialog));
            Button ok = (Button) dialog.findViewById(R.id.ok);
            ok.setOnClickListener(new DialogDismissListener(this, dialog));
            dialog.show();
            return;
        }
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        try {
            // bannerAd is created inside a posted runnable, so it can still be null here; errors
            // from the ad view are ignored in this and the other lifecycle methods.
            if (bannerAd != null) {
                bannerAd.destroy();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (bannerAd != null) {
                bannerAd.pause();
            }
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    public void onRestart() {
        // Returning from another screen, such as the share screen after a successful save, unlocks
        // the sticker view so editing can go on.
        if (stickerView != null) {
            stickerView.setLocked(false);
        }
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (bannerAd != null) {
                bannerAd.resume();
            }
        } catch (Exception ignored) {
        }
    }

    @SuppressLint("NewApi")
    public void showSaveDialog() {
        final Dialog dialog = new Dialog(this);
        Button cancel = (Button) DialogUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.k7531_36save, R.id.Cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                stickerView.setLocked(false);
            }
        });
        Button ok = (Button) dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                try {
                    if (false) {
                        throw (FileNotFoundException) null;
                    }
                    progressDialog = new ProgressDialog(PhotoTextEditActivity.this, ProgressDialog.THEME_HOLO_DARK);
                    progressDialog.setTitle("Please Wait");
                    progressDialog.setMessage("Saving Photo...");
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    Bitmap captured = captureStickerBitmap();
                    new SaveImageTask(PhotoTextEditActivity.this, captured).execute(new Void[0]);

                } catch (FileNotFoundException fnfe) {
                    fnfe.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * extractAlpha with a blur mask filter returns a soft alpha copy of the shape and, in offset,
     * where to draw it (the blur widens the bounds, so the offset can be negative). That mask is
     * drawn tinted in the given colour and src is drawn over it, which leaves a glow of that
     * colour around the opaque parts. dest keeps src's size, so glow that falls outside is cut
     * off.
     */
    public Bitmap addOutline(Bitmap src, int color) {
        Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
        Paint maskPaint = new Paint();
        maskPaint.setStyle(Style.STROKE);
        maskPaint.setStrokeWidth(8.0f);
        maskPaint.setColor(color);
        maskPaint.setMaskFilter(new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.NORMAL));
        int[] offset = new int[2];
        Bitmap mask = src.extractAlpha(maskPaint, offset);
        Paint paint = new Paint();
        paint.setStyle(Style.STROKE);
        paint.setStrokeWidth(8.0f);
        paint.setColor(color);
        canvas.drawBitmap(mask, (float) offset[0], (float) offset[1], paint);
        mask.recycle();
        canvas.drawBitmap(src, 0.0f, 0.0f, null);
        return dest;

    }

    /**
     * Runs the crop and file write off the UI thread. The constructor runs on the caller's thread
     * and puts the bitmap in CollageApplication.cropBitmap, where doInBackground reads it.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {

        public Context context;
        public int bitmapWidth;
        public int bitmapHeight;
        public boolean saveSucceeded;

        public SaveImageTask(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmapWidth = bitmap.getWidth();
            this.bitmapHeight = bitmap.getHeight();
            CollageApplication.cropBitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A zero width or height skips the work and leaves saveSucceeded false, so
            // onPostExecute reports a failure and unlocks the view.
            if (this.bitmapWidth != 0 && this.bitmapHeight != 0) {
                Bitmap result = CollageApplication.cropBitmap;
                int new_left = result.getWidth();
                int new_top = result.getHeight();
                int new_right = 0;
                int new_bottom = 0;
                int x = 0;
                // Find the bounding box of all non-transparent pixels
                while (x < result.getWidth()) {
                    for (int y = 0; y < result.getHeight(); y++) {
                        // The test is on the whole ARGB value, so only 0x00000000 pixels are
                        // passed over; since onCreate gives the sticker view a white background, a
                        // capture usually keeps its full size. Each pixel is read with getPixel,
                        // so the work grows with width times height.
                        if (result.getPixel(x, y) != 0) {
                            if (new_top > y) {
                                new_top = y;
                            }
                            if (new_bottom < y) {
                                new_bottom = y;
                            }
                            if (new_left > x) {
                                new_left = x;
                            }
                            if (new_right < x) {
                                new_right = x;
                            }
                        }
                    }
                    x++;
                }
                // For a bitmap with no qualifying pixels, new_left stays at the width and
                // new_right at 0, so w is negative and the bitmap is kept uncropped. For pixels
                // found only in columns 10 to 50, w is 41.
                int w = new_right - new_left + 1;
                int h = new_bottom - new_top + 1;
                if (w > 0 && h > 0) {
                    result = Bitmap.createBitmap(result, new_left, new_top, w, h);
                }

                CollageApplication.cropBitmap = result;
                // The file name is the app name, an underscore and the current time in
                // milliseconds; onPostExecute rebuilds the saved path from the same tempText.
                CollageApplication.tempText = this.context.getString(R.string.app_name) + "_" + String.valueOf(Calendar.getInstance().getTimeInMillis());


                saveSucceeded = ImageSaver.saveImage(PhotoTextEditActivity.this.getApplicationContext(), CollageApplication.cropBitmap, CollageApplication.tempText);


            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // On the UI thread, success shows a toast, opens the share screen with saveFolder,
            // "/", tempText and ".PNG" as the path, and shows the interstitial if one is set. The
            // sticker view stays locked until onRestart.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (saveSucceeded) {
                Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                Intent findPhotoIntent = new Intent(this.context, PhotoShareActivity.class);
                StringBuilder imagePath = new StringBuilder();
                PathUtils.appendPath(CollageApplication.saveFolder, imagePath, "/");
                imagePath.append(CollageApplication.tempText).append(".PNG");
                findPhotoIntent.putExtra("path", imagePath.toString());
                this.context.startActivity(findPhotoIntent);
                if (interstitialAd != null) {
                    PhotoTextEditActivity photoTextEditActivity = PhotoTextEditActivity.this;
                    interstitialAd.show(photoTextEditActivity);
                }
            } else {
                Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
                stickerView.setLocked(false);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Draws the sticker view, its white background included, into a new ARGB_8888 bitmap of the
     * view's current size; Bitmap.createBitmap throws if that size is 0, for example before
     * layout.
     */
    public final Bitmap captureStickerBitmap() {
        Bitmap stickerBitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(stickerBitmap);
        stickerView.draw(canvas);
        return stickerBitmap;
    }

    @SuppressLint("NewApi")
    public void updateMaskPreview(ImageView imageView, int maskId, Bitmap blurredBitmap) {
        // The blurred bitmap is scaled to the mask's size: a 1080 by 1080 blur becomes 500 by 500
        // for a 500 by 500 mask.
        Bitmap mask = BitmapFactory.decodeResource(getResources(), maskId);
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap blurredScaledBitmap = Bitmap.createScaledBitmap(blurredBitmap, mask.getWidth(), mask.getHeight(), true);
        result.setHasAlpha(true);
        Canvas mCanvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setStrokeWidth(10.0f);
        // DST_ATOP keeps the mask's alpha and the blurred colour weighted by it, so where the
        // blurred image is opaque, the blur shows inside the mask's opaque area and is cleared
        // outside it.
        paint.setXfermode(new PorterDuffXfermode(Mode.DST_ATOP));
        mCanvas.drawBitmap(blurredScaledBitmap, 0.0f, 0.0f, null);
        mCanvas.drawBitmap(mask, 0.0f, 0.0f, paint);
        paint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
        Paint strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(10.0f);
        strokePaint.setDither(true);
        strokePaint.setStyle(Style.STROKE);
        strokePaint.setStrokeJoin(Join.ROUND);
        strokePaint.setStrokeCap(Cap.ROUND);
        strokePaint.setPathEffect(new PathEffect());
        strokePaint.setAntiAlias(true);
        new Canvas(result).drawBitmap(result, 0.0f, 0.0f, strokePaint);
        // The preview shows the masked result with a glow in maskColor added by addOutline.
        imageView.setImageBitmap(addOutline(result, maskColor));
        // The masked result is kept without its outline.
        CollageApplication.blendBitmap = result;
    }
}
