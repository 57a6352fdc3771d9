/*
 * Runs an editor screen where a square background sits beneath a StickerView. The background is a
 * blurred copy of the shared preview bitmap, a flat color or a texture, and the StickerView
 * collects drawable stickers, bordered photo stickers and text bitmaps. onClick routes the toolbar
 * taps: it toggles three option panels, builds fullscreen sticker and text dialogs, or launches
 * the gallery and text screens, whose results return through onActivityResult by request code.
 * Adapters report picks through the SelectionCallback methods, which change the background or the
 * current text editor. Saving locks the canvas, asks for confirmation, captures the view and hands
 * the bitmap to SaveImageTask, which crops, writes the file and opens the share screen. Much state
 * passes through static CollageApplication fields, so the order of writes to them matters.
 */
package com.bramerel.collage.maker.phototool;

import android.annotation.SuppressLint;
import yuku.ambilwarna.AmbilWarnaDialog;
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
import android.graphics.drawable.Drawable;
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

import app.editor.AddTextClickListener;
import app.editor.BlurUtil;
import app.editor.PhotoEditor2FontTabListener;
import app.editor.DialogDismissClickListener;
import app.editor.DialogExitClickListener;
import app.editor.PhotoEditor2StickerEmoticonListener;
import app.editor.PhotoEditor2StickerFlowerListener;
import app.editor.PhotoEditor2ColorTabListener;
import app.editor.PhotoEditor2StickerFoodListener;
import app.editor.PhotoEditor2StickerHandListener;
import app.editor.PhotoEditor2StickerComicListener;
import app.editor.PhotoEditor2StickerVectorListener;
import app.editor.PhotoEditor2StickerFlagListener;
import app.editor.PhotoEditor2StickerFestivalListener;
import app.editor.PhotoEditorActivity2AdLoadCallback;
import app.editor.ItemPopulator;
import app.editor.KeyboardShowListener;
import app.editor.DrawableSticker;
import app.editor.PhotoEditor2StickerLoveListener;
import app.editor.PhotoEditor2StickerEmojiListener;
import app.editor.SelectionCallback;
import app.editor.PhotoEditor2TextureTabListener;
import app.editor.SharedTextState;
import app.editor.PhotoEditor2StickerSnapListener;
import app.editor.Sticker;
import app.editor.PhotoEditor2OpacitySeekBarListener;
import app.editor.TextGravityClickListener;

import com.bramerel.collage.text.sticker.HideKeyboardEditText;

import utils.AdRequestFactory;
import utils.DialogUtils;
import display.DisplayUtils;
import utils.PathUtils;


import imaging.BitmapLoader;
import imaging.ImageSaver;

import adapter.FontAdapter;
import adapter.ColorAdapter2;
import adapter.FontListHolder;
import adapter.FreeColorAdapter;
import adapter.StickerAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PhotoShareActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Editor screen that places stickers, text and picked photos over a square, blurred or plain
 * background and saves the result as an image.
 */
public class PhotoEditorActivity2 extends Activity implements View.OnClickListener,
        SelectionCallback {

          /**
           * The sticker category buttons are looked up again inside each new sticker dialog and
           * get new listeners every time. Until the sticker button is first tapped they are null
           * or unset.
           */
          public ImageView comicButton;

       public ImageView vectorButton = null;

       public ImageView flagButton = null;

       public ImageView festivalButton = null;

       /**
        * A new dialog is built on every text-button tap, and the previous instance is replaced
        * without being reused.
        */
       public Dialog textDialog;

          /**
           * This stays null until the runnable posted in onCreate runs. Every lifecycle method
           * checks it before use.
           */
          public AdView adView;

     public FrameLayout adContainer;

     /**
      * This is reassigned from the text dialog layout each time that dialog opens.
      */
     public LinearLayout textColorLayout;

     /**
      * This is the full display size measured in onCreate. It bounds picked images when they are
      * decoded, and it sets the size of flat color backgrounds.
      */
     public Point screenSize;

    /**
     * This is the editable canvas that is captured on save. Its locked flag is set true while
     * saving and cleared on cancel, on failure or in onRestart.
     */
    public StickerView stickerView;


    /**
     * This is null until the text dialog has been opened. The color, font and background callbacks
     * all dereference it.
     */
    public HideKeyboardEditText textEditor;

    /**
     * This class only reads this field, after a successful save, and only when it is non-null.
     * Nothing in this class assigns it.
     */
    public InterstitialAd interstitialAd;

    /**
     * This is created when the save is confirmed and dismissed in SaveImageTask.onPostExecute,
     * once the save has either succeeded or failed.
     */
    public ProgressDialog saveProgressDialog;


    /**
     * onClick keeps at most one of these panels visible. handleBackNavigation hides the first
     * visible one before it ever offers the exit dialog.
     */
    public View textPanel, stickerPanel, stylePanel;


    /**
     * A new adapter over FontListHolder.primaryItems is created for each sticker dialog, and this
     * activity is its callback.
     */
    public StickerAdapter stickerAdapter;
    /**
     * This shows the current background, sized in onCreate to a previewSize square.
     */
    public ImageView previewImage;

     /**
      * This is null until the sticker button is tapped. onStickerSelected dismisses it after
      * adding a sticker.
      */
     public Dialog stickerDialog;
    /**
     * fontGrid, colorGrid and freeColorGrid come from the latest text dialog, and stickerGrid
     * comes from the latest sticker dialog.
     */
    public GridView fontGrid,stickerGrid,colorGrid,freeColorGrid;
    public FontAdapter fontAdapter;
    public FreeColorAdapter colorAdapter;
    public ColorAdapter2 colorPresetAdapter;
    /**
     * This is the bitmap currently shown as the background. It is either a blurred copy of
     * CollageApplication.previewBitmap or, at radius 0, that same bitmap.
     */
    public Bitmap blurredBitmap;


    public ImageView emojiButton, snapButton, loveButton, emoticonButton
            , foodButton, flowerButton, handButton;

         public ImageView keyboardButton, fontButton, colorButton, textureButton,
            alignButton,doneButton;

       /**
        * This holds the last background color applied to the text editor. Before any pick it is 0,
        * which Android treats as transparent.
        */
       public int textBackgroundColor;

    /**
     * The value 400 is replaced in onCreate by the display width. blurRadius mirrors the blur seek
     * bar's progress, except that a release at 0 bumps it to 1.
     */
    public int previewSize = 400, blurRadius = 25;


    /**
     * blurSeekBar re-blurs the background only when the user releases it. opacitySeekBar is found
     * in each new text dialog.
     */
    public SeekBar blurSeekBar;
    public SeekBar opacitySeekBar;
    /**
     * These are asset paths. Asset lookup is case-sensitive, so the mixed ".ttf"/".TTF"/".otf"
     * endings must match the packaged file names exactly.
     */
    public String[] fontPaths = new String[] {
            "fonts/hellofont1.ttf",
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
     * alignMode starts at defaultIndex + 1, which is 1.
     */
    public static final int defaultIndex = 0;
    public int alignMode = defaultIndex + 1;

    /**
     * The setup order matters. The layout is inflated first, then the ads are set up, then the
     * views are found and the square size is applied, and only then are the seek bar, the sticker
     * listener and the item rows wired.
     */
    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any findViewById call below, or those lookups return null.
        setContentView(R.layout.k753_15);


        // Setting the flag true makes a cancelled result in onActivityResult close this screen
        // until some action clears it again.
        CollageApplication.analyticsEnabled = true;
        try {
            // Any exception from the banner setup is caught by the surrounding try and only
            // printed, so the editor still opens without ads.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
               // The request configuration is built from this list and applied globally before any
               // ad is loaded.
               ArrayList<String> testDeviceIds = new ArrayList<String>();
                    RequestConfiguration requestConfiguration
                            = new RequestConfiguration.Builder()
                                    .setTestDeviceIds(testDeviceIds).build();
                    MobileAds.setRequestConfiguration(requestConfiguration);


            // The banner container must exist in the layout, because it is used right away to post
            // the banner runnable.
            adContainer = findViewById(R.id.ad_view_container);
            // The banner is built in a posted runnable so the container has been laid out and its
            // width is known.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    adView = new AdView(PhotoEditorActivity2.this);
                    adView.setAdUnitId(getResources().getString(R.string.admob_Banner));
                    // Clearing the container first leaves exactly one banner view inside it.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                    DisplayMetrics metrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
                    // The width is converted to dp for sizing. For example, 1080 px at density 3.0
                    // gives 360.
                    float density = metrics.density;
                    float adWidth = adContainer.getWidth();
                    // Fall back to the screen width while the container is not laid out yet
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            PhotoEditorActivity2.this,
                            (int) ((adWidth == 0.0F ? metrics.widthPixels : adWidth) / density));
                    // The adaptive size computed above is passed to the request factory together
                    // with the view that will load it.
                    AdRequest adRequest = AdRequestFactory.createBuilder(adView, adSize).build();
                    adView.loadAd(adRequest);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The interstitial load is wrapped in its own try, so a banner failure does not stop it
        // and its own failure is only printed.
        try {
            MobileAds.initialize(PhotoEditorActivity2.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load callback is given this activity. Whatever it does with the loaded ad is up
            // to that callback.
            InterstitialAd.load(this, getResources().getString(R.string
                            .ads_Interstitial)
                    , adRequest, new PhotoEditorActivity2AdLoadCallback(PhotoEditorActivity2.this));
        } catch (Exception e) {
            e.printStackTrace();
        }



        // getSize is missing on very old platform versions. The NoSuchMethodError branch falls
        // back to the deprecated width and height getters.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The Point is filled in place by getSize or by the fallback branch.
        Point size = new Point();
        try {
            display.getSize(size);
        } catch (java.lang.NoSuchMethodError e) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        // This is stored for later decode bounds and for color backgrounds. It is the full screen
        // size and is not squared.
        screenSize = size;



        stickerView = findViewById(R.id.sticker_view);
        // The white background is drawn into every capture, which is why the save crop rarely
        // finds transparent pixels.
        stickerView.setBackgroundColor(Color.WHITE);
        // The canvas starts unlocked so stickers can be moved at once. The constrained flag is
        // passed to StickerView as true.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

            textPanel = findViewById(R.id.includetexture);
        stickerPanel = findViewById(R.id.includesticker);
        stylePanel = findViewById(R.id.includestyle);

        // All option panels start hidden, so back on a fresh screen goes straight to the exit
        // dialog.
        textPanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        stylePanel.setVisibility(View.GONE);





        // previewImage and the blur below need CollageApplication.previewBitmap to be set already
        // by the screen that started this one.
        previewImage = findViewById(R.id.imageView1);
        // The initial radius of 25 matches the seek bar's starting progress and the default of
        // blurRadius.
        blurredBitmap = BlurUtil.blur(this,CollageApplication.previewBitmap,25f);
        // The blurred copy is shown at once, so the screen opens with a blurred background.
        previewImage.setImageBitmap(blurredBitmap);

        // Preview and sticker view share one square side equal to the display width, so stickers
        // line up with the background beneath them.
        previewSize = DisplayUtils.getDisplaySize(getWindowManager().getDefaultDisplay()).x;

        // The layout params are changed in place before the first layout pass, so both views come
        // up square. For example, a 1080 px wide display gives two 1080x1080 views.
        previewImage.getLayoutParams().width = previewSize;
        previewImage.getLayoutParams().height = previewSize;
        stickerView.getLayoutParams().width = previewSize;
        stickerView.getLayoutParams().height = previewSize;



        // The starting progress of 25 keeps the slider in step with the blur applied above.
        blurSeekBar = findViewById(R.id.seekBar_blur);
        blurSeekBar.setProgress(25);
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging only records the radius. The bitmap is re-blurred once, on release,
                // rather than on every progress step.
                blurRadius = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A zero radius shows the unblurred bitmap without calling BlurUtil. blurRadius is
                // then raised to 1 while the seek bar itself still reads 0.
                if(blurRadius == 0) {
                    blurredBitmap = CollageApplication.previewBitmap;
                    blurRadius=1;
                } else {
                    // This always blurs from previewBitmap, not from the bitmap already shown, so
                    // blur strengths never stack.
                    blurredBitmap = BlurUtil.blur(PhotoEditorActivity2.this,CollageApplication.previewBitmap,blurRadius);
                }
                previewImage.setImageBitmap(blurredBitmap);

            }
        });






        // Every sticker event is only logged, and none of them changes editor state.
        stickerView.setOnStickerOperationListener(new StickerView.StickerOperationListener() {
            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d("K9633336","onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d("K9633336","onStickerDragFinished");

            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d("K9633336","onStickerFlipped");
            }

            @Override
            public void onDoubleTapped(Sticker sticker) {
                Log.d("K9633336","onDoubleTapped: double tap will be with two click");
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d("K9633336","onStickerZoomFinished");

            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                Log.d("K9633336","onStickerClicked");

            }
        });







        // linearFrame receives the sticker row and linearFrameTexture receives the color row. In
        // both, this activity is passed as the SelectionCallback.
        LinearLayout linearFrame = findViewById(R.id.linear_frame);
           LinearLayout linearFrameTexture = findViewById(R.id.linear_frame123);
           ItemPopulator.populateStickers(PhotoEditorActivity2.this,linearFrame,PhotoEditorActivity2.this);
        ItemPopulator.populateColors(PhotoEditorActivity2.this,linearFrameTexture,PhotoEditorActivity2.this);

   }
    /**
     * Picks made from the text background palette arrive here. The color is applied to the current
     * textEditor, and textBackgroundColor is updated to match.
     */
    @Override
    public void onTextBackgroundSelected(int color) {
        // #f2f1f0 opens a free color picker, and #123123 stands for a transparent background.
        // textEditor and opacitySeekBar exist only after the text dialog has been opened at least
        // once.
        if (Color.parseColor("#f2f1f0") == color) {
            // The picker opens with red preselected. Only OK changes the background, and cancel
            // leaves it as it was.
            new AmbilWarnaDialog(PhotoEditorActivity2.this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int colorResponse) {
                    textBackgroundColor = colorResponse;
                    textEditor.setBackgroundColor(colorResponse);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }
            }).show();
        } else {
            // Any other color, including one already transparent, is stored as given.
            if (Color.parseColor("#123123") == color) {
                color = Color.TRANSPARENT;
            }
            textBackgroundColor = color;
            textEditor.setBackgroundColor(color);
        }
        // Every background change resets the text opacity slider to fully opaque, 255.
        opacitySeekBar.setProgress(255);
    }

    /**
     * Picks from the text color palette arrive here and are applied directly to the current
     * textEditor's text color.
     */
    @Override
    public void onTextColorSelected(int color) {
        // Here #123123 opens the picker for the text color instead of meaning transparent.
        if (Color.parseColor("#123123") == color) {
            new AmbilWarnaDialog(PhotoEditorActivity2.this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                @Override
                public void onOk(AmbilWarnaDialog dialog, int colorResponse) {
                    // Only a confirmed pick changes the text color, and cancel leaves it
                    // unchanged.
                    textEditor.setTextColor(colorResponse);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }
            }).show();
        } else {
            textEditor.setTextColor(color);
        }
    }


    /**
     * item is a drawable resource id from the sticker adapter. Each pick adds one new sticker to
     * the canvas.
     */
    @Override
    public void onStickerSelected(int item) {
        // The drawable is resolved with the application context. An invalid id returns nothing
        // usable for the sticker.
        Drawable stickerDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), item);
        stickerView.addSticker(new DrawableSticker(stickerDrawable));
        // stickerDialog is only created by the sticker button, so this callback assumes that
        // dialog has been built.
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }
    }

    /**
     * Font grid picks arrive here and change only the typeface of the current textEditor.
     */
    @Override
    public void onFontSelected(Object chosenItem) {
        // chosenItem's toString must be an asset path such as "fonts/hellofont1.ttf".
        // createFromAsset fails on a path that does not exist.
        Typeface typeface = Typeface.createFromAsset(getAssets(), chosenItem.toString());
        textEditor.setTypeface(typeface);
    }



    /**
     * System back shares its logic with the on-screen back button through handleBackNavigation.
     */
    @Override
    public void onBackPressed() {

        handleBackNavigation();
    }

    /**
     * This has the same behavior as the system back key.
     */
    public void onClickBack(View view){
        handleBackNavigation();

    }

    /**
     * The banner is destroyed before super.onDestroy so it is released while the activity still
     * exists.
     */
    @Override
    public void onDestroy() {
        try {
            // adView is only assigned once the posted runnable has run, so it may still be null
            // here. Errors from the ad calls are ignored so they cannot block teardown.
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (adView != null) {
                // The banner is paused before super.onPause and resumed after super.onResume, so
                // it runs only while the activity is in front.
                adView.pause();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    /**
     * Resuming after super.onResume keeps the banner inactive until the activity is fully resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {
        }
    }

    /**
     * This runs before onStart when the user returns to this screen. A canvas left locked by a
     * successful save becomes editable again here.
     */
    @Override
    public void onRestart() {
        if (stickerView != null) {
            // This unlocks the canvas that was locked for saving once the user comes back, for
            // example from the saved-photo screen.
            stickerView.setLocked(false);
        }
        super.onRestart();
    }

    /**
     * Request codes 300, 600 and 500 come from the background picker, the photo sticker picker and
     * the text screen. The cancel handling above the switch runs before and independently of it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The screen closes on a cancel only while
        // analyticsEnabled is still true. The gallery and text launches clear the flag first, so
        // cancelling those pickers keeps the editor open, and the flag is only reset to true in
        // onCreate.
        if(resultCode == RESULT_CANCELED) {
            if(CollageApplication.analyticsEnabled) {
                CollageApplication.analyticsEnabled = false;
                finish();
            }

        }
        // Only RESULT_OK results reach the switch. Any other code also sets this activity's own
        // result to cancelled.
        if (resultCode == RESULT_OK) {

            // Unknown request codes return from the default case without any action.
            switch (requestCode) {
                // getExtras is called on data without a null check. Any exception here, including
                // a missing extra, is printed and skipped.
                case 101:
                    try {
                        String imagePath = data.getExtras().getString("savepath");
                        if (imagePath != null) {
                            BitmapLoader.loadBitmap(this,screenSize.x,screenSize.y,true,null,imagePath);
                        }
                    } catch (Exception e) {e.printStackTrace();}
                    break;
                // Code 300 replaces the background. The new image is decoded to fit the screen
                // bounds and becomes the shared previewBitmap.
                case 300:
                    if (data != null) {
                        // The returned Uri is resolved to a file path before decoding. A null path
                        // leaves the background unchanged.
                        String imagePath = CollageApplication.getRealPathFromUri(this.getApplicationContext(), data);
                        if (imagePath != null && imagePath != null) {
                            CollageApplication.previewBitmap = BitmapLoader.loadBitmap(
                                    this,screenSize.x,screenSize.y,
                                    true,null,imagePath);
                                    // A newly picked background is always blurred with radius 25,
                                    // whatever the seek bar currently shows.
                                    blurredBitmap = BlurUtil.blur(this,CollageApplication.previewBitmap,25f);
                            previewImage.setImageBitmap(blurredBitmap);

                        }
                    }
                    break;
                // Code 600 turns a picked photo into a sticker with a white frame and stores it in
                // CollageApplication.tempBitmap.
                case 600:
                    if (resultCode == RESULT_OK && data != null) {
                        String imagePath = CollageApplication.getRealPathFromUri(getApplicationContext(), data);
                        if (imagePath != null) {
                            // The decoded bitmap is briefly stored in tempBitmap, and then
                            // tempBitmap is replaced by the bordered copy.
                            Bitmap bitmap = CollageApplication.tempBitmap = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, imagePath);
                            // Add a 10px white border around the picked image
                            Bitmap dstBitmap = Bitmap.createBitmap(bitmap.getWidth() + 20, bitmap.getHeight() + 20, bitmap.getConfig());
                            // Worked example: a 300x200 photo becomes a 320x220 white bitmap with
                            // the photo drawn at (10,10).
                            Canvas canvas = new Canvas(dstBitmap);
                            canvas.drawColor(Color.WHITE);
                            canvas.drawBitmap(bitmap, 10, 10, null);
                            CollageApplication.tempBitmap = dstBitmap;
                            // The bordered bitmap is wrapped as a drawable so StickerView can
                            // treat it like any other sticker.
                            Drawable stickerDrawable = new BitmapDrawable(getResources(), CollageApplication.tempBitmap);
                            stickerView.addSticker(new DrawableSticker(stickerDrawable));

                        }
                    }
                    break;
                // Code 500 is the text screen's result. The sticker comes from
                // SharedTextState.bitmap, which that screen is expected to fill.
                case 500:
                    try {
                        // The text bitmap comes from the static SharedTextState rather than from
                        // the result Intent. Any failure, such as a missing bitmap, is printed and
                        // no sticker is added.
                        Drawable stickerDrawable = new BitmapDrawable(getResources(), SharedTextState.bitmap);
                        stickerView.addSticker(new DrawableSticker(stickerDrawable));
                    } catch (Exception e) {e.printStackTrace();}
                    break;
                default:
                    return;
            }
        }
        else {setResult(Activity.RESULT_CANCELED);}
    }

    /**
     * The system back key and the on-screen back button both route through here.
     */
    public final void handleBackNavigation() {
        View panelToHide;
        // Back closes the first visible panel, checked in the order text, sticker, style. The exit
        // dialog appears only when no panel is shown.
        if (textPanel.isShown()) {
            panelToHide = textPanel;
        } else if (stickerPanel.isShown()) {
            panelToHide = stickerPanel;
        } else if (stylePanel.isShown()) {
            panelToHide = stylePanel;
        } else {
            // A new exit dialog is built on every back press with no panel open, and it is never
            // cached.
            Dialog dialog = new Dialog(this);
            // By this code, the button with id Cancel gets the exit listener and the one with id
            // ok only dismisses the dialog.
            Button exitButton = (Button) DialogUtils.setupDialog(0, dialog.getWindow(), dialog,
                    R.layout.k7531_36back, R.id.Cancel);
            // The exit listener gets both the activity and the dialog, so it can act on either
            // one.
            exitButton.setOnClickListener(new DialogExitClickListener(this,dialog));

            // The ok button must exist in the same layout, because it is looked up right after
            // setupDialog.
            Button cancelButton = (Button) dialog.findViewById(R.id.ok);
            cancelButton.setOnClickListener(new DialogDismissClickListener(this,dialog));
            dialog.show();
            return;
        }
        // Only the one panel selected above is hidden, so the next back press checks the remaining
        // panels.
        panelToHide.setVisibility(View.GONE);
    }

    /**
     * This is static and takes any context, so it needs no activity instance. Flag 0 asks for no
     * special hide behavior.
     */
    public static void hideKeyboard(Context context, View view) {
        // The view must be attached to a window; otherwise there is no window token to hide the
        // keyboard from.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }



    /**
     * This replaces the background with a flat color filling a screen-sized bitmap. For example,
     * 1080x2280 in ARGB_8888 takes 1080*2280*4 = 9,849,600 bytes.
     */
    @Override
    public void onColorSelected(int color) {
        Bitmap originalBitmap = Bitmap.createBitmap(screenSize.x, screenSize.y, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel, so a transparent pick gives a fully transparent background
        // over the white sticker view.
        originalBitmap.eraseColor(color);
        CollageApplication.previewBitmap = originalBitmap;
        previewImage.setImageBitmap(CollageApplication.previewBitmap);
        // setProgress does not fire onStopTrackingTouch, so the new flat color stays unblurred
        // until the user drags the seek bar again.
        blurRadius=0;
        blurSeekBar.setProgress(0);
    }

    /**
     * drawable is a resource id from the texture row. It is decoded at its resource density
     * without screen-size bounds.
     */
    @Override
    public void onTextureSelected(int drawable) {
         Bitmap bitmap = BitmapFactory.decodeResource(getResources(),drawable);
         CollageApplication.previewBitmap = bitmap;
          previewImage.setImageBitmap(bitmap);
          // As in onColorSelected, resetting the seek bar does not re-blur, so the texture is
          // shown as decoded.
          blurRadius=0;
         blurSeekBar.setProgress(0);
    }


    /**
     * Taps are dispatched by view id. Each branch first clears the panels that should not stay
     * open, so at most one panel shows.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgtextureclick) {
            if (textPanel.getVisibility() != View.VISIBLE) {
                // The animation is started before the panel becomes visible, so the panel slides
                // in on its first frame.
                textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                stickerPanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.VISIBLE);
            } else {
                textPanel.setVisibility(View.GONE);
            }
        }
        else if (v.getId() == R.id.imgstickerclick) {
            // Opening shows a sticker dialog, not the sticker panel. That panel is never made
            // visible here, so a second tap opens another dialog.
            if (stickerPanel.getVisibility() != View.VISIBLE) {
                textPanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                // Every tap builds a new fullscreen dialog, a new adapter and new category button
                // listeners. Older dialogs are not reused.
                stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                stickerDialog.setContentView(R.layout.k7531_17);
                stickerDialog.setCancelable(true);
                stickerDialog.setCanceledOnTouchOutside(true);
                stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
                // The adapter starts on FontListHolder.primaryItems. The category listeners
                // receive this activity, presumably to swap the grid's items.
                stickerAdapter = new StickerAdapter(PhotoEditorActivity2.this, R.layout.k7531_23, FontListHolder.primaryItems, PhotoEditorActivity2.this);
                stickerGrid.setAdapter(stickerAdapter);
                emojiButton = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
                snapButton = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
                loveButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
                emoticonButton = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
                foodButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
                flowerButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
                handButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
                comicButton = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
                vectorButton = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
                flagButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
                festivalButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);

                emojiButton.setOnClickListener(new PhotoEditor2StickerEmojiListener(this));
                snapButton.setOnClickListener(new PhotoEditor2StickerSnapListener(this));
                loveButton.setOnClickListener(new PhotoEditor2StickerLoveListener(this));
                emoticonButton.setOnClickListener(new PhotoEditor2StickerEmoticonListener(this));
                foodButton.setOnClickListener(new PhotoEditor2StickerFoodListener(this));
                flowerButton.setOnClickListener(new PhotoEditor2StickerFlowerListener(this));
                handButton.setOnClickListener(new PhotoEditor2StickerHandListener(this));
                comicButton.setOnClickListener(new PhotoEditor2StickerComicListener(this));
                vectorButton.setOnClickListener(new PhotoEditor2StickerVectorListener(this));
                flagButton.setOnClickListener(new PhotoEditor2StickerFlagListener(this));
                festivalButton.setOnClickListener(new PhotoEditor2StickerFestivalListener(this));

                // Picks in this dialog reach onStickerSelected, which adds the sticker and
                // dismisses the dialog.
                stickerDialog.show();
            } else {
                stickerPanel.setVisibility(View.GONE);
            }
        }
        else if (v.getId() == R.id.imgtextclick) {
            // Opening the text editor closes every panel first.
            textPanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            stylePanel.setVisibility(View.GONE);
            // Every open replaces textEditor and the other text widgets. Later callbacks such as
            // onTextBackgroundSelected act on the most recent dialog.
            textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            textDialog.setContentView(R.layout.k7531_27);
            textDialog.setCancelable(true);
            textDialog.setCanceledOnTouchOutside(true);
            // The dialog is shown before its views are configured, so the view changes below apply
            // to a live window.
            textDialog.show();




            // The height is changed in place on the existing params object. For example, a
            // screenHeight of 2000 gives 1000.
            RelativeLayout layout = textDialog.findViewById(R.id.reltextgrid);
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            // The text options area takes half the screen height stored in CollageApplication.
            params.height = CollageApplication.screenHeight / 2;
            keyboardButton = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
            fontButton = (ImageView) textDialog.findViewById(R.id.imgfont);
            colorButton = textDialog.findViewById(R.id.imgcolor);
            textureButton = (ImageView) textDialog.findViewById(R.id.imgtexture);
            alignButton = (ImageView) textDialog.findViewById(R.id.imgalighment);
            doneButton = (ImageView) textDialog.findViewById(R.id.imgtextdones);
            // This replaces the editor reference that all the text callbacks use, so older dialogs
            // stop receiving picks.
            textEditor = (HideKeyboardEditText) textDialog.findViewById(R.id.customedittext);
            textEditor.requestFocus();
            fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
            colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
            freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
            textColorLayout =  textDialog.findViewById(R.id.lintextcolor);
            opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);
            // Text starts centered. The alignment button's listener then changes gravity.
            textEditor.setGravity(Gravity.CENTER);

            // The listeners receive this activity rather than the dialog, so they act on the
            // activity's fields for the newest dialog.
            opacitySeekBar.setOnSeekBarChangeListener(new PhotoEditor2OpacitySeekBarListener(this));
            doneButton.setOnClickListener(new AddTextClickListener(this));
            textureButton.setOnClickListener(new PhotoEditor2TextureTabListener(this));
            alignButton.setOnClickListener(new TextGravityClickListener(this));
            colorButton.setOnClickListener(new PhotoEditor2ColorTabListener(this));
            fontButton.setOnClickListener(new PhotoEditor2FontTabListener(this));
            keyboardButton.setOnClickListener(new KeyboardShowListener(this));
            // The keyboard is forced open through the activity's input method service.
            InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // The keyboard is forced open so typing can start on the focused editor at once.
            imm1.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        else if (v.getId() == R.id.imgsaveclick) {
            // Any exception in this branch is swallowed, so the save button simply does nothing in
            // that case.
            try {
                // The canvas is locked before capture so no sticker can be moved while saving.
                // Cancel in the save dialog, a failed save or onRestart (when the user comes back)
                // unlocks it.
                stickerView.setLocked(true);
                // A zero-sized view makes Bitmap.createBitmap throw. The empty catch then leaves
                // the tap without any visible effect.
                Bitmap bmp = captureStickerViewBitmap();
                if (bmp != null) {
                    showSaveDialog();
                } else {
                  Toast.makeText(PhotoEditorActivity2.this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) { }
        } else if (v.getId() == R.id.imgeffectclick) {
            // Opening the photo sticker picker closes every panel first.
            textPanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            stylePanel.setVisibility(View.GONE);
             // The flag is cleared before leaving for the gallery, so a cancelled pick does not
             // close this screen in onActivityResult.
             CollageApplication.analyticsEnabled = false;
            // The result returns under request code 600, where the picked photo becomes a framed
            // sticker.
            CollageApplication.pickImageFromGallery(600, PhotoEditorActivity2.this);
        } else if (v.getId() == R.id.imgphototext) {
            // The flag is cleared so that cancelling the text screen does not close this editor.
            CollageApplication.analyticsEnabled = false;
            textPanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            stylePanel.setVisibility(View.GONE);

            Intent startMain = new Intent(PhotoEditorActivity2.this,TextCollageActivity.class);
            // The text screen's result arrives under code 500 and is read from SharedTextState.
            startActivityForResult(startMain, 500);
        }
        else if (v.getId() == R.id.imgclickShape) {
            // The style panel toggles. Opening it hides the other two panels first and then slides
            // it in.
            if (stylePanel.getVisibility() != View.VISIBLE){
                textPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.VISIBLE);
                stylePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            } else {
                stylePanel.setVisibility(View.GONE);
            }
        }
        else if (v.getId() == R.id.imgclgclick) {
            // The flag is cleared so that a cancelled background pick keeps the editor open.
            CollageApplication.analyticsEnabled = false;
            textPanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            stylePanel.setVisibility(View.GONE);
            // The picked image arrives under code 300 and replaces the background.
            CollageApplication.pickImageFromGallery(300, PhotoEditorActivity2.this);
        }
    }




    /**
     * This draws the whole view, including its white background and any sticker handles it paints,
     * at the view's current pixel size in ARGB_8888.
     */
    public final Bitmap captureStickerViewBitmap() {
        // The size follows the laid-out view, so the view must have been measured first. For
        // example, a 1080x1080 view gives 1080*1080*4 = 4,665,600 bytes.
        Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the view's background and its children into the bitmap in the same order
        // used on screen.
        stickerView.draw(canvas);
        return bitmap;
    }


    /**
     * A new confirmation dialog is built each time. Only OK starts the save, and the canvas stays
     * locked until a choice is made or the activity restarts.
     */
    @SuppressLint("NewApi")
    public void showSaveDialog() {
        final Dialog dialog = new Dialog(this);
        // setupDialog returns the button with id Cancel, which here undoes the lock set by the
        // save tap.
        Button cancelButton = (Button) DialogUtils.setupDialog(0, dialog.getWindow(), dialog,
                R.layout.k7531_36save, R.id.Cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                stickerView.setLocked(false);
            }
        });

        // The OK button is looked up in the same dialog layout after setupDialog has inflated it.
        Button okButton = (Button) dialog.findViewById(R.id.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The progress dialog cannot be cancelled, so the user waits until onPostExecute
                // dismisses it.
                saveProgressDialog = new ProgressDialog(PhotoEditorActivity2.this, ProgressDialog.THEME_HOLO_DARK);
                saveProgressDialog.setTitle("Please Wait");
                saveProgressDialog.setMessage("Saving Photo...");
                saveProgressDialog.setIndeterminate(false);
                saveProgressDialog.setCancelable(false);
                saveProgressDialog.show();
                // The canvas is captured again here rather than reusing the bitmap from the save
                // tap, so it reflects the view at the moment of confirmation.
                Bitmap bitmap = captureStickerViewBitmap();
                // The bitmap is handed to the task, whose constructor publishes it through
                // CollageApplication.cropBitmap before the background work starts.
                new SaveImageTask(PhotoEditorActivity2.this, bitmap).execute();
            }

        });


        dialog.show();
    }



    /**
     * This is an inner class, so it keeps a reference to the activity and uses its
     * saveProgressDialog and interstitialAd fields.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {

        /**
         * These hold the captured bitmap's size, recorded in the constructor and tested in
         * doInBackground.
         */
        public int imageWidth, imageHeight;
        /**
         * This is written on the background thread and read in onPostExecute on the main thread,
         * after the work has finished.
         */
        public boolean saveSucceeded;
        /**
         * This is the activity, used for strings, toasts and starting the share screen.
         */
        public Context context;

        /**
         * The constructor stores the bitmap in the static cropBitmap and keeps only its size here.
         */
        public SaveImageTask(Context context, Bitmap croppedImage) {
            // The constructor runs on the calling thread, so cropBitmap is already set before
            // execute starts the background work.
            this.context = context;
            imageWidth = croppedImage.getWidth();
            imageHeight = croppedImage.getHeight();
            CollageApplication.cropBitmap = croppedImage;

        }

         /**
          * The progress dialog is already shown by the caller, so nothing more is prepared here.
          */
         @Override
       public void onPreExecute() {
           super.onPreExecute();
           }
        /**
         * This runs off the main thread and reads and writes only the static crop fields and the
         * local pixels, with no views.
         */
        @Override
        public Void doInBackground(Void... params) {
           // A zero width or height skips both the crop and the save. saveSucceeded then stays
           // false, and onPostExecute reports "Saving Failed".
           if (imageWidth != 0 && imageHeight != 0) {
                // This reads the static cropBitmap set in the constructor, not a field of this
                // task. Anything that replaces cropBitmap before this runs changes what gets
                // saved.
                Bitmap resultBitmap = CollageApplication.cropBitmap;
              // The bounds start inverted: left and top at the full size, right and bottom at 0.
              // The first non-zero pixel then narrows them.
              int mLeft = resultBitmap.getWidth();
              int mTop = resultBitmap.getHeight();
              int mRight = 0, mBottom = 0;
            int width = resultBitmap.getWidth();
              int height = resultBitmap.getHeight();

                // Find the bounding box of the non-transparent pixels
                for (int x = 0; x < resultBitmap.getWidth(); x++) {
                    for (int y = 0; y < resultBitmap.getHeight(); y++) {
                        // getPixel returns 0 only for fully transparent black. Because the sticker
                        // view is drawn over its white background, normally every pixel is
                        // non-zero and the crop keeps almost the whole canvas.
                        if (resultBitmap.getPixel(x, y) != 0) {
                             if (mTop > y) {
                                mTop = y;
                            }
                            if (mBottom < y) {
                                mBottom = y;
                            }
                              if (mLeft > x) {
                                mLeft = x;
                            }
                            if (mRight < x) {
                                mRight = x;
                            }

                          }
                    }
                }
                // The bounds are inclusive, so 1 is added. For example, mLeft 10 and mRight 19
                // give a width of 10 columns.
                width = mRight - mLeft + 1;
                height = mBottom - mTop + 1;
                // If no pixel matched, mRight stays 0 and mLeft stays at the bitmap width, so
                // width is below 1 and the uncropped bitmap is saved.
                if (width > 0 && height > 0) {
                    // This copies out only the bounding box, which replaces the static bitmap that
                    // was captured.
                    CollageApplication.cropBitmap = Bitmap.createBitmap(resultBitmap, mLeft, mTop, width, height);
                } else {
                    CollageApplication.cropBitmap = resultBitmap;
                }

                // The name is the app name plus "_" plus the current epoch milliseconds, so saves
                // made in different milliseconds get different names.
                CollageApplication.tempText = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
                // The result flag decides which branch onPostExecute takes.
                saveSucceeded = ImageSaver.saveImage(getApplicationContext(),CollageApplication.cropBitmap, CollageApplication.tempText);
            }
            return null;
        }

        /**
         * This runs on the main thread, so it can touch views, dialogs and activities.
         */
        @Override
        public void onPostExecute(Void result) {
            // The null check covers a task started without going through the OK button.
            if (saveProgressDialog != null) {
                saveProgressDialog.dismiss();
            }

            // After success the canvas stays locked, and onRestart unlocks it when the user
            // returns from the share screen.
            if (saveSucceeded) {
                Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, PhotoShareActivity.class);
                // The path is rebuilt from the tempText set in doInBackground. It is only
                // meaningful after a successful save by this task, and it must agree with the name
                // and extension ImageSaver writes.
                StringBuilder builder = new StringBuilder();
                // The path is built as the save folder, a "/" separator, the file name and the
                // ".PNG" suffix.
                PathUtils.appendPath(CollageApplication.saveFolder, builder, "/");
                builder.append(CollageApplication.tempText);
                builder.append(".PNG");
                intent.putExtra("path",builder.toString());
                // The share screen is started from the activity context, so it joins this
                // activity's task.
                context.startActivity(intent);

                 // The interstitial is shown only if one has been assigned; otherwise the result
                 // screen opens alone.
                 if (interstitialAd != null) {
                    // The interstitial is shown after the share screen starts, so it appears above
                    // it.
                    interstitialAd.show(PhotoEditorActivity2.this);
                }


            } else {
                // On failure the canvas is unlocked so the user can keep editing and try again.
                Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
                stickerView.setLocked(false);
            }
            // The superclass call comes last, after all the result handling.
            super.onPostExecute(result);
        }

    }
}
