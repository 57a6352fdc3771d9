/*
 * Edits one photo as a layered square composition: five blurred copies of
 * CollageApplication.previewBitmap are sized as nested squares behind the sharp photo, a texture
 * drawable masks a blurred copy into maskImageView, and stickers or rendered text are added onto
 * stickerView. onCreate must run first, because it sizes every square from the screen width and
 * wires two seek bars that record their value while dragging and rebuild the blur or ring layout
 * only when the drag stops. Effects, text and gallery screens are started with request codes 101,
 * 500 and 300; onActivityResult takes effect and text output from CollageApplication.overlayBitmap
 * and SharedTextState.bitmap, and the gallery path from the returned intent. Saving captures
 * stickerView, crops it on a background task and opens PhotoShareActivity with the saved file's
 * path.
 */
package com.bramerel.collage.maker.phototool;

import static android.view.View.GONE;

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
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PorterDuff;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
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
import app.editor.AlignmentCycleClickListener;
import app.editor.BlurUtil;
import app.editor.TextPhotoEditorFontTabListener;
import app.editor.DialogCloseListener;
import app.editor.DialogExitListener;
import app.editor.DrawableSticker;
import app.editor.TextPhotoEditorStickerEmojiListener;
import com.bramerel.auto.eraser.ImageTouchTransformListener;
import app.editor.TextPhotoEditorAdLoadCallback;
import app.editor.ItemGridBuilder;
import app.editor.KeyboardToggleClickListener;
import app.editor.TextPhotoEditorStickerSnapListener;
import app.editor.TextPhotoEditorStickerLoveListener;
import app.editor.TextPhotoEditorStickerEmoticonListener;
import app.editor.TextPhotoEditorStickerFlowerListener;
import app.editor.TextPhotoEditorStickerHandListener;
import app.editor.TextPhotoEditorStickerComicListener;
import app.editor.TextPhotoEditorStickerIdleListener;
import app.editor.OpacitySeekBarListener;
import app.editor.TextPhotoEditorColorTabListener;
import app.editor.SelectionCallback;
import app.editor.SharedTextState;
import app.editor.Sticker;
import app.editor.TextConfirmClickListener2;
import app.editor.TextPhotoEditorTextureTabListener;

import com.bramerel.collage.effectnew.PhotoEffectsActivity;
import com.bramerel.collage.text.sticker.HideKeyboardEditText;

import utils.AdRequestFactory;
import utils.DialogUtils;
import display.DisplayUtils;
import utils.PathUtils;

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
import java.util.List;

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

/**
 * Toolbar buttons reach this class through onClick. The grids and strips built with this as their
 * callback reach it through the SelectionCallback overrides (onTextureSelected, onStickerSelected,
 * onTextBackgroundSelected, onTextColorSelected, onFontSelected and onColorSelected). All of them
 * run on the UI thread and share the fields below rather than passing state between calls.
 */
public class TextPhotoEditorActivity extends Activity implements View.OnClickListener, SelectionCallback {

    /**
     * Static, so it outlives any one instance of the activity. It is written when a gallery pick
     * returns with a resolvable path, and read when PhotoEffectsActivity is launched as its
     * "inputpath" extra.
     */
    public static String currentPhotoPath;

    /**
     * The view that is rendered into a bitmap on save. Its lock flag is set before a capture and
     * cleared by Cancel, a failed save or onRestart.
     */
    public StickerView stickerView;

    /**
     * Created only when the user confirms saving, and dismissed by SavePhotoTask.onPostExecute,
     * which null-checks it.
     */
    public ProgressDialog progressDialog;
    public AdView adBannerView;
    /**
     * Read only after a successful save, and shown only when it is non-null.
     */
    public InterstitialAd interstitialAd;

    /**
     * The default of 400 is replaced in onCreate by the real display width. Every square view size
     * is a percentage of this value.
     */
    public int screenWidth = 400;
    /**
     * The full display size in pixels. A newly picked gallery image is loaded within these bounds.
     */
    public Point screenSize;

    /**
     * The three toolbar panels are toggled by onClick, and opening one of them hides the other
     * two. handleBackPress closes whichever is shown before it offers to exit.
     */
    public View textureLayout;
    public View stickerLayout;
    public View styleLayout;
    /**
     * imageView1 to imageView5 all show blurredBitmap. onCreate sizes them as nested squares from
     * 100% down to 60% of screenWidth, so each ring of blur frames the next one.
     */
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    public ImageView imageView5;
    /**
     * Shows the sharp photo at 50% of screenWidth, with ImageTouchTransformListener handling
     * touches on it.
     */
    public PhotoImageView photoImageView;
    public RelativeLayout relView6;
    public RelativeLayout relView7;

    /**
     * Receives the output of applyMask: the blurred photo cut to the texture's shape, with a
     * coloured halo added.
     */
    public ImageView maskImageView;
    /**
     * Copied from styleSeekBar progress while dragging. The stop handler handles 0 to 4; any other
     * value matches no branch and leaves the current layout as it is.
     */
    public int layoutStyleIndex = 5;

    /**
     * The drawable that applyMask decodes. Its pixel size, not the photo's, sets the size of the
     * masked bitmap.
     */
    public int maskResourceId = R.drawable.whitenone;

    /**
     * styleSeekBar chooses how many blurred rings show, and blurLevelSeekBar chooses the blur
     * radius. Both apply their change only in onStopTrackingTouch.
     */
    public SeekBar styleSeekBar;
    public SeekBar blurLevelSeekBar;

    /**
     * These fields hold the views' own LayoutParams objects, so writing width and height through
     * them resizes the views directly. The style listener fetches them again before each write.
     */
    public ViewGroup.LayoutParams nView2Params;
    public ViewGroup.LayoutParams nView3Params;
    public ViewGroup.LayoutParams nView4Params;
    public ViewGroup.LayoutParams nView5Params;
    public ViewGroup.LayoutParams nView6Params;
    public ViewGroup.LayoutParams nView7Params;

    /**
     * Mirrors blurLevelSeekBar progress. A value of 0 is turned into 1 when the drag stops, and
     * the unblurred photo is used in that case.
     */
    public int blurRadius = 25;

    /**
     * The bitmap that the five ring views show. It is replaced when the blur level changes or a
     * new photo is picked.
     */
    public Bitmap blurredBitmap;

    public FrameLayout adContainer;
    /**
     * Passed to addOutline on every applyMask call. onColorSelected changes it.
     */
    public int outlineColor = Color.WHITE;

    /**
     * Stores the texture and builds a fresh blur of previewBitmap at the current blurRadius for
     * each call, so a large radius makes every tap cost a full blur.
     */
    @Override
    public void onTextureSelected(int textureResId) {
        maskResourceId = textureResId;
        // This local shadows the blurredBitmap field, so the ring views keep their bitmap and only
        // the mask is redrawn.
        Bitmap blurredBitmap = BlurUtil.blur(this, CollageApplication.previewBitmap, blurRadius);
        applyMask(maskImageView, maskResourceId, blurredBitmap);
    }

    /**
     * These are rebuilt every time the sticker button is clicked, and they always refer to the
     * most recently opened sticker dialog.
     */
    public Dialog stickerDialog;
    public GridView stickerGrid;
    public StickerAdapter stickerAdapter;
    public ImageView stickerEmojiButton, stickerSnapButton, stickerLoveButton,
            stickerEmoticonButton, stickerFoodButton, stickerFlowerButton,
            stickerHandButton, stickerComicButton, stickerVectorButton,
            stickerFlagButton, stickerFestivalButton;

    /**
     * stickerDialog is assigned before the StickerAdapter that calls back here is created, so it
     * is set when this runs. The drawable is wrapped in a DrawableSticker and handed to
     * stickerView.
     */
    @Override
    public void onStickerSelected(int drawableId) {
        Context context = getApplicationContext();
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        stickerView.addSticker(new DrawableSticker(drawable));
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }
    }

    /**
     * The text dialog and its controls are looked up again on each text click. Earlier instances
     * are simply replaced.
     */
    public Dialog textDialog;
    public ImageView keyboardButton;
    public ImageView fontButton;
    public ImageView colorButton;
    public ImageView textureButton;
    public ImageView alignmentButton;
    public ImageView textDoneButton;
    public HideKeyboardEditText textEditText;
    /**
     * The text field background last chosen. Color.TRANSPARENT means the field has no background.
     */
    public int backgroundColor;
    public int alignMode=1;

    public GridView fontGrid;
    public FontAdapter fontAdapter;
    public GridView colorGrid;
    public ColorAdapter2 colorAdapter;
    public FreeColorAdapter freeColorAdapter;
    public GridView freeColorGrid;
    public LinearLayout textColorLayout;
    /**
     * Reset to 255 whenever a background swatch is picked.
     */
    public SeekBar textOpacitySeekBar;

    /**
     * The swatch colour is compared against values from Color.parseColor, which are always fully
     * opaque, so a swatch only matches if it is passed with full alpha.
     */
    @Override
    public void onTextBackgroundSelected(int colorInt) {
        // This swatch opens a custom colour picker for the text background
        if (Color.parseColor("#f2f1f0") == colorInt) {
            // The picker opens at red. Only onOk changes the background, so Cancel leaves the
            // previous one in place.
            AmbilWarnaDialog cpd_custom = new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {

                @Override
                public void onOk(AmbilWarnaDialog dialog, int colorInt) {
                    backgroundColor = colorInt;
                    textEditText.setBackgroundColor(backgroundColor);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                }
            });
            cpd_custom.show();
        } else {
            // This swatch clears the text background
            if (Color.parseColor("#123123") == colorInt) {
                // Fully transparent, so the text field has no background.
                backgroundColor = Color.TRANSPARENT;
            } else {
                backgroundColor = colorInt;
            }
            textEditText.setBackgroundColor(backgroundColor);
        }
        // This runs on every path, including before the custom picker returns, so opacity is back
        // at full whenever a new background is chosen.
        textOpacitySeekBar.setProgress(255);
    }

    /**
     * The swatch value that clears the background in onTextBackgroundSelected opens the colour
     * picker here instead.
     */
    @Override
    public void onTextColorSelected(int selectedColor) {
        // This swatch opens a custom colour picker for the text colour
        if (Color.parseColor("#123123") == selectedColor) {
            // A cancelled picker leaves the current text colour unchanged.
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    textEditText.setTextColor(color);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {

                }
            });

            dialog.show();
        } else {
            textEditText.setTextColor(selectedColor);
        }
    }

    /**
     * The asset's string form is used as a path relative to the assets root, such as
     * "fonts/hellofont1.ttf". If no font asset exists at that path, Typeface.createFromAsset
     * throws.
     */
    @Override
    public void onFontSelected(Object asset) {
        String fontPath = asset.toString();
        Typeface typeface = Typeface.createFromAsset(getAssets(), fontPath);
        textEditText.setTypeface(typeface);
    }

    /**
     * Holds 38 asset paths. The extensions differ in case (.ttf, .TTF, .otf), so each entry must
     * match its file's name exactly.
     */
    public String fontAssetPaths[] = {"fonts/hellofont1.ttf", "fonts/hellofont2.otf", "fonts/hellofont3.TTF", "fonts/hellofont4.otf",
            "fonts/hellofont5.ttf", "fonts/hellofont6.otf", "fonts/hellofont7.TTF", "fonts/hellofont8.ttf",
            "fonts/hellofont9.ttf", "fonts/hellofont10.ttf", "fonts/hellofont11.otf", "fonts/hellofont12.ttf",
            "fonts/hellofont13.ttf", "fonts/hellofont14.otf", "fonts/hellofont15.ttf", "fonts/hellofont16.ttf",
            "fonts/hellofont17.ttf", "fonts/hellofont18.otf", "fonts/hellofont19.ttf", "fonts/hellofont20.ttf",
            "fonts/hellofont21.ttf", "fonts/hellofont22.ttf", "fonts/hellofont23.ttf", "fonts/hellofont24.ttf",
            "fonts/hellofont25.otf", "fonts/hellofont26.ttf", "fonts/hellofont27.ttf", "fonts/hellofont28.ttf",
            "fonts/hellofont29.otf", "fonts/hellofont30.otf", "fonts/hellofont31.ttf", "fonts/hellofont32.ttf",
            "fonts/hellofont33.otf", "fonts/hellofont34.otf", "fonts/hellofont35.ttf", "fonts/hellofont36.ttf",
            "fonts/hellofont37.ttf", "fonts/hellofont38.ttf"};

    /**
     * System back and the on-screen back control share one path: close an open panel first, and
     * only then ask to exit.
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    public void onClickBack(View view) {
        handleBackPress();
    }

    /**
     * Dispatches on the clicked view's id. The three panel buttons act as toggles, and each screen
     * launch hides all panels first.
     */
    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View v)

        {
            switch (v.getId()) {
                case R.id.imgtextureclick:

                    if (textureLayout.getVisibility() != View.VISIBLE) {

                        // The enter animation plays only when the panel opens. Closing it is
                        // immediate.
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top);
                        textureLayout.startAnimation(anim);
                        stickerLayout.setVisibility(GONE);
                        styleLayout.setVisibility(GONE);
                        textureLayout.setVisibility(View.VISIBLE);

                    } else {
                        textureLayout.setVisibility(GONE);
                    }

                    break;

                // The sticker picker opens as a full-screen dialog rather than in the inline
                // panel.
                case R.id.imgstickerclick:
                    if (stickerLayout.getVisibility() != View.VISIBLE) {
                        textureLayout.setVisibility(GONE);
                        styleLayout.setVisibility(GONE);

                        // A new full-screen dialog, adapter and set of listeners is built on every
                        // click. onStickerSelected dismisses whichever dialog is current.
                        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        stickerDialog.setContentView(R.layout.k7531_17);
                        stickerDialog.setCancelable(true);
                        stickerDialog.setCanceledOnTouchOutside(true);

                        stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
                        // The grid starts with FontListHolder.primaryItems. Picks go to
                        // onStickerSelected, because this activity is passed as the callback.
                        stickerAdapter = new StickerAdapter(this, R.layout.k7531_23, FontListHolder.primaryItems, this);
                        stickerGrid.setAdapter(stickerAdapter);

                        stickerEmojiButton = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
                        stickerSnapButton = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
                        stickerLoveButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
                        stickerEmoticonButton = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
                        stickerFoodButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
                        stickerFlowerButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
                        stickerHandButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
                        stickerComicButton = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
                        stickerVectorButton = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
                        stickerFlagButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
                        stickerFestivalButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);

                        stickerEmojiButton.setOnClickListener(new TextPhotoEditorStickerEmojiListener(this));
                        stickerSnapButton.setOnClickListener(new TextPhotoEditorStickerSnapListener(this));
                        stickerLoveButton.setOnClickListener(new TextPhotoEditorStickerLoveListener(this));
                        stickerEmoticonButton.setOnClickListener(new TextPhotoEditorStickerEmoticonListener(this));
                        // The food, vector, flag and festival buttons all share
                        // TextPhotoEditorStickerIdleListener. Each of the other category buttons
                        // has its own listener class.
                        stickerFoodButton.setOnClickListener(new TextPhotoEditorStickerIdleListener(this));
                        stickerFlowerButton.setOnClickListener(new TextPhotoEditorStickerFlowerListener(this));
                        stickerHandButton.setOnClickListener(new TextPhotoEditorStickerHandListener(this));
                        stickerComicButton.setOnClickListener(new TextPhotoEditorStickerComicListener(this));
                        stickerVectorButton.setOnClickListener(new TextPhotoEditorStickerIdleListener(this));
                        stickerFlagButton.setOnClickListener(new TextPhotoEditorStickerIdleListener(this));
                        stickerFestivalButton.setOnClickListener(new TextPhotoEditorStickerIdleListener(this));
                        stickerDialog.show();
                    } else {
                        stickerLayout.setVisibility(GONE);
                    }

                    break;
                // Unlike the other panel buttons, this case leaves styleLayout as it is.
                case R.id.imgtextclick: {
                    textureLayout.setVisibility(GONE);
                    stickerLayout.setVisibility(GONE);
                    textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    textDialog.setContentView(R.layout.k7531_27);
                    textDialog.setCancelable(true);
                    textDialog.setCanceledOnTouchOutside(true);
                    textDialog.show();
                    RelativeLayout gridTextRelativeLayout = (RelativeLayout) textDialog.findViewById(R.id.reltextgrid);
                    // The tool grid area is set to half the screen height, taken from
                    // CollageApplication.screenHeight.
                    gridTextRelativeLayout.getLayoutParams().height = CollageApplication.screenHeight / 2;
                    keyboardButton = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
                    fontButton = (ImageView) textDialog.findViewById(R.id.imgfont);
                    colorButton = (ImageView) textDialog.findViewById(R.id.imgcolor);
                    textureButton = (ImageView) textDialog.findViewById(R.id.imgtexture);
                    alignmentButton = (ImageView) textDialog.findViewById(R.id.imgalighment);
                    textDoneButton = (ImageView) textDialog.findViewById(R.id.imgtextdones);
                    textEditText = (HideKeyboardEditText) textDialog.findViewById(R.id.customedittext);
                    // Focus is requested first so that the keyboard forced open below types into
                    // this field.
                    textEditText.requestFocus();
                    fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
                    colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
                    freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
                    textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
                    textOpacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);

                    // Text starts centred. AlignmentCycleClickListener handles later changes.
                    textEditText.setGravity(Gravity.CENTER);
                    textOpacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
                    textDoneButton.setOnClickListener(new TextConfirmClickListener2(this));
                    textureButton.setOnClickListener(new TextPhotoEditorTextureTabListener(this));
                    alignmentButton.setOnClickListener(new AlignmentCycleClickListener(this));
                    colorButton.setOnClickListener(new TextPhotoEditorColorTabListener(this));
                    fontButton.setOnClickListener(new TextPhotoEditorFontTabListener(this));
                    keyboardButton.setOnClickListener(new KeyboardToggleClickListener(this));
                    InputMethodManager lManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for
                    // example through hideKeyboard.
                    lManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    break;
                }
                case R.id.imgsaveclick:
                    try {
                        // Locks stickers before the capture; Cancel in the save dialog, a failed
                        // save or onRestart (when this activity is restarted) unlocks them.
                        stickerView.setLocked(true);
                        // This capture only tests that the view can be rendered. The saved image
                        // comes from a second capture made when the user confirms, so the stickers
                        // must stay locked between the two.
                        Bitmap bitmap = captureStickerView();
                        if (bitmap != null) {
                            showSaveDialog();
                        } else {
                            Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                    }
                    break;
                case R.id.imgeffectclick:
                    // The flag is cleared before each launch so that cancelling the child does not
                    // finish this editor.
                    CollageApplication.analyticsEnabled = false;
                    textureLayout.setVisibility(GONE);
                    stickerLayout.setVisibility(GONE);
                    styleLayout.setVisibility(GONE);
                    // The result comes back under request code 101 through
                    // CollageApplication.overlayBitmap, not through the intent.
                    Intent intentPhoto = new Intent(this, PhotoEffectsActivity.class);
                    intentPhoto.putExtra("inputpath", currentPhotoPath);
                    startActivityForResult(intentPhoto, 101);
                    break;
                case R.id.imgclickShape:
                    if (styleLayout.getVisibility() != View.VISIBLE) {
                        textureLayout.setVisibility(GONE);
                        stickerLayout.setVisibility(GONE);

                        styleLayout.setVisibility(View.VISIBLE);
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top);

                        styleLayout.startAnimation(anim);
                    } else {
                        styleLayout.setVisibility(GONE);
                    }
                    break;
                case R.id.imgphototext:
                    CollageApplication.analyticsEnabled = false;
                    textureLayout.setVisibility(GONE);
                    stickerLayout.setVisibility(GONE);
                    styleLayout.setVisibility(GONE);
                    // The rendered text comes back under request code 500 through
                    // SharedTextState.bitmap.
                    Intent intent1 = new Intent(this, TextCollageActivity.class);
                    startActivityForResult(intent1, 500);
                    break;
                case R.id.imgclgclick:
                    CollageApplication.analyticsEnabled = false;
                    textureLayout.setVisibility(GONE);
                    stickerLayout.setVisibility(GONE);
                    styleLayout.setVisibility(GONE);
                    // The gallery result comes back under request code 300, and its intent carries
                    // the picked image.
                    CollageApplication.pickImageFromGallery(300, this);
                    break;
                default:
                    break;
            }
        }

    /**
     * Expects CollageApplication.previewBitmap to be set before launch, because it is blurred and
     * displayed here. Steps run in this order: ads, display size, sticker view, panels, view
     * sizing, seek bar listeners, then the texture and colour strips.
     */
    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.k753_10);

        // onActivityResult reads this flag to decide whether a cancelled child should also close
        // this activity.
        CollageApplication.analyticsEnabled = true;
        try {
            OnInitializationCompleteListener onInitializationCompleteListener = new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            };
            MobileAds.initialize(this, onInitializationCompleteListener);
            List<String> adapterStatusMap = new ArrayList<>();
            // The test device list is empty, so no devices are registered as test devices.
            MobileAds.setRequestConfiguration(
                    new RequestConfiguration.Builder().setTestDeviceIds(adapterStatusMap).build());
            adContainer = this.findViewById(R.id.ad_view_container);
            // Posting defers loading until the container has been laid out and may report a width.
            // loadBannerAd falls back to the display width when it is still 0.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    loadBannerAd();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            OnInitializationCompleteListener onInitializationCompleteListener = new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            };
            // The interstitial request gets its own initialize call. TextPhotoEditorAdLoadCallback
            // receives the load outcome.
            MobileAds.initialize(this, onInitializationCompleteListener);

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();

            TextPhotoEditorAdLoadCallback adLoadCallback =
                    new TextPhotoEditorAdLoadCallback(TextPhotoEditorActivity.this);
            InterstitialAd.load(TextPhotoEditorActivity.this, getResources().getString(R.string.ads_Interstitial), adRequest, adLoadCallback);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Display localDisplay = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        try {
            // On platforms without Display.getSize, the older getWidth and getHeight calls give
            // the same values.
            localDisplay.getSize(point);
        } catch (NoSuchMethodError nsme) {
            point.x = localDisplay.getWidth();
            point.y = localDisplay.getHeight();
        }
        screenSize = point;

        stickerView = findViewById(R.id.sticker_view);
        stickerView.setBackgroundColor(Color.WHITE);

        // Stickers stay editable until a save locks them.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        // Init layout
        textureLayout = findViewById(R.id.includetexture);
        stickerLayout = findViewById(R.id.includesticker);
        styleLayout = findViewById(R.id.includestyle);

        textureLayout.setVisibility(GONE);
        stickerLayout.setVisibility(GONE);
        styleLayout.setVisibility(GONE);

        imageView1 = findViewById(R.id.imageView1);
        imageView2 = findViewById(R.id.imageView2);
        imageView3 = findViewById(R.id.imageView3);
        imageView4 = findViewById(R.id.imageView4);
        imageView5 = findViewById(R.id.imageView5);
        relView6 = findViewById(R.id.relView6);
        relView7 = findViewById(R.id.relView7);

        photoImageView = findViewById(R.id.imageView6);
        maskImageView = findViewById(R.id.img_mask);

        // A radius of 25 matches blurRadius's default and the blur seek bar's starting progress,
        // so the controls and the image agree at start.
        blurredBitmap = BlurUtil.blur(this, CollageApplication.previewBitmap, 25);

        // Set touch event
        photoImageView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // A view keeps only one touch listener, so this one replaces the listener set just above
        // and handles all touches on the photo.
        photoImageView.setOnTouchListener(new ImageTouchTransformListener());
        // Set bitmap
        imageView1.setImageBitmap(blurredBitmap);
        imageView2.setImageBitmap(blurredBitmap);
        imageView3.setImageBitmap(blurredBitmap);
        imageView4.setImageBitmap(blurredBitmap);
        imageView5.setImageBitmap(blurredBitmap);
        photoImageView.setImageBitmap(CollageApplication.previewBitmap);

        // Everything below is sized from this width. With 1080 px, the outer square and
        // stickerView become 1080 × 1080.
        screenWidth = DisplayUtils.getDisplaySize(getWindowManager().getDefaultDisplay()).x;

        // set size layout for imageview

        imageView1.getLayoutParams().width = screenWidth;
        imageView1.getLayoutParams().height = screenWidth;
        stickerView.getLayoutParams().width = screenWidth;
        stickerView.getLayoutParams().height = screenWidth;

        // These defaults are the style-4 layout. At 1080 px the squares are 972, 864, 756 and 648,
        // and the photo is 540, which is why styleSeekBar starts at 4.
        nView2Params = imageView2.getLayoutParams();
        nView2Params.width = nView2Params.height = screenWidth * 90 / 100;

        nView3Params = imageView3.getLayoutParams();
        nView3Params.width = nView3Params.height = screenWidth * 80 / 100;

        nView4Params = imageView4.getLayoutParams();
        nView4Params.width = nView4Params.height = screenWidth * 70 / 100;

        nView5Params = imageView5.getLayoutParams();
        nView5Params.width = nView5Params.height = screenWidth * 60 / 100;

        nView6Params = photoImageView.getLayoutParams();
        nView6Params.width = nView6Params.height = screenWidth * 50 / 100;

        nView7Params = relView6.getLayoutParams();
        nView7Params.width = nView7Params.height = screenWidth * 50 / 100;
        relView7.getLayoutParams().width = relView7.getLayoutParams().height = screenWidth * 50 / 100;

        styleSeekBar = findViewById(R.id.seekBar_number);
        blurLevelSeekBar = findViewById(R.id.seekBar_blur);
        blurLevelSeekBar.setProgress(25);

        blurLevelSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Example: dragging to 0 stores 0, and on release the radius becomes 1 and the
                // rings show the unblurred photo. Later texture or colour picks then blur at
                // radius 1.
                if (blurRadius == 0) {
                    blurRadius = 1;
                    blurredBitmap = CollageApplication.previewBitmap;
                } else {
                    blurredBitmap = BlurUtil.blur(TextPhotoEditorActivity.this, CollageApplication.previewBitmap, blurRadius);
                }
                imageView1.setImageBitmap(blurredBitmap);
                imageView2.setImageBitmap(blurredBitmap);
                imageView3.setImageBitmap(blurredBitmap);
                imageView4.setImageBitmap(blurredBitmap);
                imageView5.setImageBitmap(blurredBitmap);
                // The mask is rebuilt from the same bitmap so that its blur matches the rings.
                applyMask(maskImageView, maskResourceId, blurredBitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                blurRadius = progress;

            }
        });

        // Set before the listener is attached, so it does not trigger a relayout. It only shows
        // the position matching the style-4 layout built above.
        styleSeekBar.setProgress(4);

        styleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Style n shows n rings between the outer square and the photo, with sizes spaced
                // evenly from 100% down to 50%. Rings that are hidden keep their old sizes.
                if (layoutStyleIndex == 0) {
                    imageView2.setVisibility(GONE);
                    imageView3.setVisibility(GONE);
                    imageView4.setVisibility(GONE);
                    imageView5.setVisibility(GONE);
                    photoImageView.setVisibility(View.VISIBLE);
                    nView6Params = photoImageView.getLayoutParams();
                    nView6Params.width = nView6Params.height = screenWidth * 50 / 100;
                    nView7Params = relView6.getLayoutParams();
                    nView7Params.width = nView7Params.height = screenWidth * 50 / 100;

                } else if (layoutStyleIndex == 1) {
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(GONE);
                    imageView4.setVisibility(GONE);
                    imageView5.setVisibility(GONE);
                    photoImageView.setVisibility(View.VISIBLE);
                    nView2Params = imageView2.getLayoutParams();
                    // A single ring sits halfway, so 1080 px gives 810.
                    nView2Params.height = nView2Params.width = screenWidth * 75 / 100;

                    nView6Params = photoImageView.getLayoutParams();
                    nView6Params.width = nView6Params.height = screenWidth * 50 / 100;
                    nView7Params = relView6.getLayoutParams();
                    nView7Params.width = nView7Params.height = screenWidth * 50 / 100;
                } else if (layoutStyleIndex == 2) {
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(GONE);
                    imageView5.setVisibility(GONE);
                    photoImageView.setVisibility(View.VISIBLE);
                    nView2Params = imageView2.getLayoutParams();
                    // Fractional percentages are computed in double and then truncated. At 1080
                    // px, 83.33% gives 899 and 66.66% gives 719.
                    nView2Params.width = nView2Params.height = (int) ((double) screenWidth * 83.33 / 100);

                    nView3Params = imageView3.getLayoutParams();
                    nView3Params.width = nView3Params.height = (int) ((double) screenWidth * 66.66 / 100);

                    nView6Params = photoImageView.getLayoutParams();
                    nView6Params.width = nView6Params.height = screenWidth * 50 / 100;
                    nView7Params = relView6.getLayoutParams();
                    nView7Params.width = nView7Params.height = screenWidth * 50 / 100;
                } else if (layoutStyleIndex == 3) {
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.VISIBLE);
                    imageView5.setVisibility(GONE);
                    photoImageView.setVisibility(View.VISIBLE);
                    nView2Params = imageView2.getLayoutParams();
                    // With three rings, 1080 px gives 945, 810 and 675.
                    nView2Params.width = nView2Params.height = (int) ((double) screenWidth * 87.5 / 100);

                    nView3Params = imageView3.getLayoutParams();
                    nView3Params.width = nView3Params.height = screenWidth * 75 / 100;

                    nView4Params = imageView4.getLayoutParams();
                    nView4Params.width = nView4Params.height = (int) ((double) screenWidth * 62.5 / 100);

                    nView6Params = photoImageView.getLayoutParams();
                    nView6Params.width = nView6Params.height = screenWidth * 50 / 100;
                    nView7Params = relView6.getLayoutParams();
                    nView7Params.width = nView7Params.height = screenWidth * 50 / 100;

                } else if (layoutStyleIndex == 4) {
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    imageView4.setVisibility(View.VISIBLE);
                    imageView5.setVisibility(View.VISIBLE);
                    photoImageView.setVisibility(View.VISIBLE);
                    nView2Params = imageView2.getLayoutParams();
                    nView2Params.width = nView2Params.height = screenWidth * 90 / 100;

                    nView3Params = imageView3.getLayoutParams();
                    nView3Params.width = nView3Params.height = screenWidth * 80 / 100;

                    nView4Params = imageView4.getLayoutParams();
                    nView4Params.width = nView4Params.height = screenWidth * 70 / 100;

                    nView5Params = imageView5.getLayoutParams();
                    nView5Params.width = nView5Params.height = screenWidth * 60 / 100;

                    nView6Params = photoImageView.getLayoutParams();
                    nView6Params.width = nView6Params.height = screenWidth * 50 / 100;
                    nView7Params = relView6.getLayoutParams();
                    nView7Params.width = nView7Params.height = screenWidth * 50 / 100;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                layoutStyleIndex = progress;
            }
        });

        // Every callback here only logs under the tag shown. No sticker event changes editor
        // state.
        stickerView.setOnStickerOperationListener(new StickerView.StickerOperationListener() {
            @Override
            public void onStickerClicked(Sticker sticker) {
                Log.d("K96333311", "onStickerClicked");
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d("K96333311", "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d("K96333311", "onStickerDragFinished");
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d("K96333311", "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d("K96333311", "onStickerFlipped");
            }

            @Override
            public void onDoubleTapped(Sticker sticker) {
                Log.d("K96333311", "onDoubleTapped: double tap will be with two click");
            }
        });

        // Builds the texture strip and the colour strip with this as their callback.
        ItemGridBuilder.populateTextures(this, (LinearLayout) findViewById(R.id.linear_frame), this);
        ItemGridBuilder.populateColors(this, (LinearLayout) findViewById(R.id.linear_frame123), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_CANCELED the activity finishes only while analyticsEnabled is
        // true. Each child launch in onClick clears the flag first, so cancelling those children
        // leaves the editor open. The flag is cleared again here, so this finish happens at most
        // once.
        if (resultCode == RESULT_CANCELED) {
            if (CollageApplication.analyticsEnabled) {
                CollageApplication.analyticsEnabled = false;
                this.finish();
            }
        }
        // Only RESULT_OK results are acted on, and the request code says where the result is
        // stored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 500:
                    try {
                        // If the text screen left no bitmap, the exception is logged and no
                        // sticker is added.
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), SharedTextState.bitmap);
                        stickerView.addSticker(new DrawableSticker(drawable));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 101:
                    // If no effect bitmap is stored, the photo is left unchanged.
                    if (CollageApplication.overlayBitmap != null) {
                        photoImageView.setImageBitmap(CollageApplication.overlayBitmap);
                    }
                    break;
                case 300:
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            currentPhotoPath = CollageApplication.getRealPathFromUri(this.getApplicationContext(), data);
                            if (currentPhotoPath != null) {
                                // The new photo replaces CollageApplication.previewBitmap. Later
                                // blurs and texture picks in this activity then use it.
                                CollageApplication.previewBitmap = BitmapLoader.loadBitmap(TextPhotoEditorActivity.this, screenSize.x, screenSize.y, true, null, currentPhotoPath);
                                photoImageView.setImageBitmap(CollageApplication.previewBitmap);
                                // The rings are blurred at a fixed radius of 25, while the mask
                                // below uses the current blurRadius, so the two can differ until
                                // the blur seek bar is moved again.
                                blurredBitmap = BlurUtil.blur(TextPhotoEditorActivity.this, CollageApplication.previewBitmap, 25f);
                                imageView1.setImageBitmap(blurredBitmap);
                                imageView2.setImageBitmap(blurredBitmap);
                                imageView3.setImageBitmap(blurredBitmap);
                                imageView4.setImageBitmap(blurredBitmap);
                                imageView5.setImageBitmap(blurredBitmap);

                                applyMask(maskImageView, maskResourceId, BlurUtil.blur(TextPhotoEditorActivity.this, CollageApplication.previewBitmap, blurRadius));
                            }

                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Any result other than RESULT_OK marks this activity's own result as cancelled for
            // whoever started it.
            setResult(RESULT_CANCELED);
        }
    }

    @Override
    public void onColorSelected(int selectedColor) {
        // The colour is kept for later applyMask calls, and the current shape is masked again
        // from this photo so that the outline goes around it.
        outlineColor = selectedColor;
        onTextureSelected(maskResourceId);
    }

    /**
     * isShown also requires every ancestor to be visible. Panels are closed in a fixed order
     * (texture, sticker, style), one per back press.
     */
    public final void handleBackPress() {
        if (textureLayout.isShown()) {
            textureLayout.setVisibility(GONE);
        } else if (stickerLayout.isShown()) {
            stickerLayout.setVisibility(GONE);
        } else if (styleLayout.isShown()) {
            styleLayout.setVisibility(GONE);
        } else {
            TextPhotoEditorActivity.this.showExitDialog();
        }
    }

    private void showExitDialog() {

        final Dialog dialog = new Dialog(TextPhotoEditorActivity.this);

        // setupDialog returns the Cancel button; the OK button is then looked up in the same
        // dialog.
        Button ok = (Button) DialogUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.k7531_36back, R.id.Cancel);
        ok.setOnClickListener(new DialogExitListener(this, dialog));
        ok = (Button) dialog.findViewById(R.id.ok);

        ok.setOnClickListener(new DialogCloseListener(this, dialog));
        dialog.show();
    }

    /**
     * Static, so it can be called with any context. The keyboard is hidden for the window that the
     * given view is attached to.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Each call creates a new AdView and clears the container first, so only one banner is ever
     * attached.
     */
    public void loadBannerAd() {
        adBannerView = new AdView(this);
        adBannerView.setAdUnitId(getResources().getString(R.string.admob_Banner));
        adContainer.removeAllViews();
        adContainer.addView(adBannerView);

        DisplayMetrics display = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
        float density = display.density;
        int adWidth = adContainer.getWidth();
        if (adWidth == 0) {
            adWidth = display.widthPixels;
        }
        // The width is converted from pixels to dp, as the adaptive size call expects. For
        // example, 1080 px at density 2.75 gives 392 dp.
        int adWidthDp = (int) (adWidth / density);
        AdSize helper = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);

        AdRequest adRequest = AdRequestFactory.createBuilder(adBannerView, helper).build();
        adBannerView.loadAd(adRequest);
    }

    // Crops the captured image to its non-transparent area and saves it
    public class SavePhotoTask extends AsyncTask<Void, Void, Void> {

        /**
         * The fields start at 0, so += stores the bitmap's size. The size is kept only for the
         * zero check in doInBackground.
         */
        public int bitmapWidth;
        public int bitmapHeight;
        public Context context;
        public boolean saveSucceeded;

        public SavePhotoTask(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmapWidth += bitmap.getWidth();
            this.bitmapHeight += bitmap.getHeight();
            // The bitmap is handed over through the shared static field. A second task started
            // before this one finishes would replace it.
            CollageApplication.cropBitmap = bitmap;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // A zero-sized capture skips both crop and save, so saveSucceeded stays false and the
            // failure path runs.
            if ((this.bitmapWidth != 0) && (this.bitmapHeight != 0)) {
                Bitmap bmOverlay = CollageApplication.cropBitmap;
                int width = bmOverlay.getWidth();
                int height = bmOverlay.getHeight();
                int left = width;
                int right = 0;
                int top = height;
                int bottom = 0;
                // Every pixel is read one at a time, so a 1080 × 1080 capture makes 1,166,400
                // getPixel calls. Because onCreate gives stickerView a white background, the
                // bounds normally cover the whole capture.
                for (int x = 0; x < bmOverlay.getWidth(); x++) {
                    for (int y = 0; y < bmOverlay.getHeight(); y++) {
                        int pixel = bmOverlay.getPixel(x, y);
                        // Only an ARGB value of exactly 0 counts as empty, so a transparent pixel
                        // with nonzero colour bits still widens the bounds.
                        if (pixel != 0) {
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
                    }
                }
                // The bounds are inclusive, so pixels found at x 10 through 50 give a newW of 41.
                // If no pixel is non-zero, left stays at width and right at 0, the size is
                // negative, and the uncropped capture is saved.
                int newW = right - left + 1;
                int newH = bottom - top + 1;
                if (newW > 0 && newH > 0) {
                    Bitmap cropped = Bitmap.createBitmap(bmOverlay, left, top, newW, newH);
                    CollageApplication.cropBitmap = cropped;
                }
                final Calendar c = Calendar.getInstance();
                // The file name is the app name plus the current time in milliseconds, so
                // successive saves get different names.
                CollageApplication.tempText = context.getString(R.string.app_name) + "_" + c.getTimeInMillis();
                // saveSucceeded records whether ImageSaver reports success, and onPostExecute
                // branches on it.
                saveSucceeded = ImageSaver.saveImage(TextPhotoEditorActivity.this.getApplicationContext(), CollageApplication.cropBitmap, CollageApplication.tempText);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (progressDialog != null)
                progressDialog.dismiss();
            if (saveSucceeded) {
                Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this.context, PhotoShareActivity.class);
                StringBuilder stringBuilder = new StringBuilder();
                // The path passed on is saveFolder, then "/", then the same tempText used as the
                // file name, then ".PNG".
                PathUtils.appendPath(CollageApplication.saveFolder, stringBuilder, "/");
                stringBuilder.append(CollageApplication.tempText);
                stringBuilder.append(".PNG");
                intent.putExtra("path", stringBuilder.toString());
                this.context.startActivity(intent);
                if (interstitialAd != null) {
                    interstitialAd.show(TextPhotoEditorActivity.this);
                }
            } else {
                Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
                // On failure the stickers are unlocked at once so the user can keep editing.
                stickerView.setLocked(false);
            }
            super.onPostExecute(result);
        }

    }

    /**
     * Renders stickerView's background and stickers into a new ARGB_8888 bitmap at the view's
     * current size. At 1080 × 1080 that is 4,665,600 bytes.
     */
    public final Bitmap captureStickerView() {
        Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        stickerView.draw(new Canvas(bitmap));
        return bitmap;
    }

    @SuppressLint("NewApi")
    public void showSaveDialog() {
        final Dialog dialog = new Dialog(this);
        Button ok = (Button) DialogUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.k7531_36save, R.id.Cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onClick(View v) {
                dialog.dismiss();
                stickerView.setLocked(false);
            }
        });
        ok = (Button) dialog.findViewById(R.id.ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onClick(View v) {
                dialog.dismiss();
                // The progress dialog cannot be cancelled, so the editor cannot be touched until
                // onPostExecute dismisses it.
                progressDialog = new ProgressDialog(TextPhotoEditorActivity.this, ProgressDialog.THEME_HOLO_DARK);

                // Setting Dialog Title
                progressDialog.setTitle("Please Wait");

                // Setting Dialog Message
                progressDialog.setMessage("Saving Photo...");

                // Setting Cancelable
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(false);

                // Showing Dialog
                progressDialog.show();

                // The capture is taken again after the confirm dialog is dismissed, with the
                // stickers still locked.
                Bitmap bmFinal = captureStickerView();

                new SavePhotoTask(TextPhotoEditorActivity.this, bmFinal).execute();
            }
        });

        dialog.show();
    }

    /**
     * Returns a bitmap the same size as the original: a blurred colour halo of the original's
     * alpha shape, with the original drawn on top. The halo shows only where the blur spreads past
     * opaque pixels, and any part beyond the bitmap's edges is cut off.
     */
    public Bitmap addOutline(Bitmap original, int color) {
        int width = original.getWidth();
        int height = original.getHeight();

        Bitmap outline = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outline);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // Create a paint object for the outline
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8); // set outline thickness
        paint.setColor(color);   // set outline color
        paint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));

        int[] offsets = new int[2];
        // extractAlpha applies the paint's blur mask filter and writes into offsets where the
        // blurred mask must be drawn. The offsets can be negative because the blur spreads past
        // the original's bounds.
        Bitmap alpha = original.extractAlpha(paint, offsets);
        Paint alphaPaint = new Paint();
        alphaPaint.setStyle(Paint.Style.STROKE);
        alphaPaint.setStrokeWidth(8); // set outline thickness
        alphaPaint.setColor(color);
        // The alpha-only bitmap is drawn using the paint's colour, which is what tints the halo.
        canvas.drawBitmap(alpha, offsets[0], offsets[1], alphaPaint);
        alpha.recycle();

        // Draw the original bitmap on top of the outline
        canvas.drawBitmap(original, 0, 0, null);
        return outline;
    }

     @SuppressLint("NewApi")
    public void applyMask(ImageView maskImageView, int resource, Bitmap bitmap) {
         Bitmap image = BitmapFactory.decodeResource(getResources(), resource);
         Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
         Bitmap mutableBitmap = Bitmap.createScaledBitmap(bitmap, image.getWidth(), image.getHeight(), true);
         result.setHasAlpha(true);
         Canvas mCanvas = new Canvas(result);
         Paint paint = new Paint();
         float strokeWidth = 10;
         paint.setStrokeWidth(strokeWidth);
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
         mCanvas.drawBitmap(mutableBitmap, 0, 0, null);
         // With DST_ATOP over an opaque photo, the photo's colours are kept and the mask's alpha
         // is taken, so the result is the photo cut to the texture's shape.
         mCanvas.drawBitmap(image, 0, 0, paint);
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
         Paint p = new Paint();
         p.setColor(Color.WHITE);
         p.setStrokeWidth(strokeWidth);
         p.setDither(true);
         p.setStyle(Paint.Style.STROKE);
         p.setStrokeJoin(Paint.Join.ROUND);
         p.setStrokeCap(Paint.Cap.ROUND);
         p.setPathEffect(new PathEffect());
         p.setAntiAlias(true);
         Canvas canvas = new Canvas(result);
         canvas.drawBitmap(result, 0, 0, p);
         // Only the displayed copy gets the outline, drawn with the current outlineColor.
         Bitmap blendBitmapWithOutline = addOutline(result, outlineColor);
         maskImageView.setImageBitmap(blendBitmapWithOutline);
         // The masked image is stored without its outline.
         CollageApplication.blendBitmap = result;
     }

    /**
     * Releases the banner before the activity goes away. Any exception from the ad view is
     * swallowed.
     */
    @Override
    public void onDestroy() {
        try {
            if (adBannerView != null) {
                adBannerView.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Pauses banner refresh while the activity is not in front.
     */
    @Override
    public void onPause() {
        try {
            if (adBannerView != null) {
                adBannerView.pause();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    /**
     * Returning to this activity, for example from PhotoShareActivity after a save, makes the
     * stickers editable again.
     */
    @Override
    public void onRestart() {
        if (stickerView != null)
            stickerView.setLocked(false);
        super.onRestart();
    }

    /**
     * Resumes the banner that onPause paused, if one was created.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (adBannerView != null) {
                adBannerView.resume();
            }
        } catch (Exception e) {
        }
    }
}
