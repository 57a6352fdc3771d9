/*
 * Runs the superimpose screen. A background picture or plain colour fills canvasLayout, and the
 * photo named by the intent's imgPath extra is stacked above it as a layer whose edges fade out
 * through a blurred-rectangle mask. Seek bars set that layer's opacity and edge blur. A clear
 * panel turns on erasing on overlayView, and undo and redo replay its stored paths. Camera,
 * gallery and crop activities return through onActivityResult request codes 1 to 5 to replace the
 * background or add a layer. Panels are kept mutually exclusive by closing the others whenever one
 * opens, and Done captures canvasLayout and starts PhotoEditor.
 */
package com.bramerel.overlays.blendertool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.catalog.CollageApplication;
import app.catalog.SideMenu;

import app.editor2.MainActivitySuperimposeAdLoadCallback;
import app.editor2.DeleteConfirmListener;
import app.editor2.DismissClickListener;
import app.editor2.DrawView;
import app.editor2.ExitClickListener;
import app.editor2.ImageSelectClickListener;
import app.editor2.ImageUtils;
import app.editor2.StartOverConfirmListener;
import app.editor2.SuperimposeTouchListener;

import utils.DialogUtils;
import utils.PathUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import yuku.ambilwarna.AmbilWarnaDialog;

import display.DisplayUtils;

import text.StringJoiner;

import java.io.File;
import java.io.IOException;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PrivacyPolicyActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Implements View.OnClickListener only for the side-menu entries registered in setupMenu; every
 * other control gets its own listener object.
 */
public class MainActivitySuperimpose extends Activity implements View.OnClickListener {
    /**
     * Horizontal strip of cropped-image thumbnails built at the end of onCreate; camGalButton
     * toggles it and the other panel openers hide it.
     */
    public static HorizontalScrollView sdCardGallery;
    public static Button backButton;
    public static RelativeLayout backsLayout;
    public static Button camGalButton;
    public static Button deleteButton;
    public static Button doneButton;
    public static Button clearButton;
    public static Bitmap originalBitmap;
    public static Button opacityButton;
    /**
     * Snapshot of canvasLayout taken by the Done button, kept before it is scaled and handed on.
     */
    public static Bitmap resultBitmap;
    public static SeekBar opacitySeek;
    public static RelativeLayout seekLayout;
    /**
     * The layer that the opacity, blur, clear, undo and redo controls act on; the opacity and
     * clear buttons only show a toast while it is null.
     */
    public static DrawView overlayView;
    public static boolean overlayDeselected, overlayTouched;
    public static SeekBar sideBlurSeek;
    public static Button startOverButton;
    public static RelativeLayout clearLayout;
    public static SeekBar clearSeek;
    public static Button undoButton;
    public static Button redoButton;
    /**
     * Mirrors whether backsLayout is showing; every handler that hides or shows that panel also
     * updates this flag, and BackToggleListener decides from the flag rather than from the view.
     */
    public static Boolean backsLayoutHidden = true;
    /**
     * Mirrors whether the opacity panel is showing; OpacityToggleListener decides from this flag,
     * so each handler that hides the panel also sets it back to true.
     */
    public static Boolean seekLayoutHidden = true;
    /**
     * Icons, texts and layouts of the side menu entries, bound in setupMenu and all routed to
     * onClick.
     */
    public ImageView item1Icon;
    public ImageView item2Icon;
    public ImageView item3Icon;
    public ImageView item4Icon;
    public ImageView item5Icon;
    public ImageView item6Icon;
    public Button colorBackButton;
    public Button cam1Button;
    public Button gal1Button;
    public RelativeLayout forCalLayout;
    public LinearLayout ppLayout;
    public LinearLayout footerLayout;
    public LinearLayout galleryLayout;
    public LinearLayout item1Layout;
    public LinearLayout item2Layout;
    public LinearLayout item3Layout;
    public LinearLayout item4Layout;
    public LinearLayout item5Layout;
    public LinearLayout item6Layout;
    public ImageView imageView;
    public LinearLayout moreAppLayout;
    public ImageView moreAppIcon;
    public TextView moreAppText;
    public LinearLayout rateAppLayout;
    public ImageView rateAppIcon;
    public TextView rateAppText;
    public LinearLayout shareAppLayout;
    public ImageView shareAppIcon;
    public SideMenu sideMenu;
    public TextView shareAppText;
    /**
     * Interstitial shown by the Done handler, and only when non-null.
     */
    public InterstitialAd interstitialAd;
    public TextView item1Text;
    public TextView item2Text;
    public TextView item3Text;
    public TextView item4Text;
    public TextView item5Text;
    public TextView item6Text;
    public TextView ppText;
    public View ppDivider;
    public ImageView ppIcon;
    /**
     * The background picture currently in imageView, already fitted to the screen by
     * scaleToScreen.
     */
    public Bitmap currentBitmap;
    /**
     * Last colour chosen in BackgroundColorClickListener; starts as white.
     */
    public int bgColor = Color.WHITE;
    /**
     * Holds the background and is what Done captures; its size follows the fitted background
     * picture, or MATCH_PARENT for a plain colour.
     */
    public RelativeLayout canvasLayout;
    /**
     * Current edge blur in pixels. 150 only seeds sideBlurSeek in onCreate; addOverlayLayer
     * replaces it with half of a third of the layer's shorter side, and BlurSeekListener keeps it
     * in step with the bar.
     */
    public int blurRadius = 150;
    /**
     * Parent of the layers added by addOverlayLayer; each new layer is appended and so drawn above
     * the earlier ones.
     */
    public RelativeLayout overlayContainer;
    /**
     * Unscaled bitmap the latest layer was built from: the decoded imgPath photo at start, or the
     * cropped image returned under request 5.
     */
    public Bitmap sourceBitmap;
    /**
     * Request bound in pixels per side for decodeSampledBitmap. Sampling only divides by whole
     * factors, so the result can still exceed it: 3000 by 1600 gives 1600 over 1500, which rounds
     * to 1, and stays 3000 by 1600.
     */
    public int maxImageSize = 1500;

    /**
     * Thirty-five background choices; in onCreate, button N is wired to setBackgroundImage with
     * drawable bgoverlayN.
     */
    public Button overlayButton1;
    public Button overlayButton2;
    public Button overlayButton3;
    public Button overlayButton4;
    public Button overlayButton5;
    public Button overlayButton6;
    public Button overlayButton7;
    public Button overlayButton8;
    public Button overlayButton9;
    public Button overlayButton10;
    public Button overlayButton11;
    public Button overlayButton12;
    public Button overlayButton13;
    public Button overlayButton14;
    public Button overlayButton15;
    public Button overlayButton16;
    public Button overlayButton17;
    public Button overlayButton18;
    public Button overlayButton19;
    public Button overlayButton20;
    public Button overlayButton21;
    public Button overlayButton22;
    public Button overlayButton23;
    public Button overlayButton24;
    public Button overlayButton25;
    public Button overlayButton26;
    public Button overlayButton27;
    public Button overlayButton28;
    public Button overlayButton29;
    public Button overlayButton30;
    public Button overlayButton31;
    public Button overlayButton32;
    public Button overlayButton33;
    public Button overlayButton34;
    public Button overlayButton35;

    /**
     * Kept in a field so addOverlayLayer can detach it while it resets the bar's range, and then
     * reattach the same instance.
     */
    public SeekBar.OnSeekBarChangeListener blurSeekListener;

    /**
     * File Uri handed to the camera as EXTRA_OUTPUT by CameraRetakeListener; handleCameraResult
     * reads the captured photo back from it.
     */
    public Uri cameraUri;

    /**
     * Removes the MediaStore image rows whose DATA column equals this file's path. The returned
     * row count is ignored, and any exception is printed and swallowed, so the caller carries on
     * either way.
     */
    public static void deleteMediaFile(final MainActivitySuperimpose activity , final File musFile) {
        try {
            ContentResolver cr = activity.getContentResolver();
            cr.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{musFile.getPath()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the file at a whole-number sample size chosen from the image's shorter side. A
     * bounds-only first pass reads the dimensions without allocating pixels, and sampling is
     * applied only when either side exceeds its request. For 4000 by 3000 against 1500 by 1500,
     * the shorter side 3000 over 1500 gives 2, so the image decodes at about 2000 by 1500.
     */
    public Bitmap decodeSampledBitmap(String path,int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        int inSampleSize = 1;

        // Inside this branch the rounding can give 0, as for 3000 by 600, where 600 over 1500 is
        // 0.4. BitmapFactory treats any sample size of 1 or less as 1, so such images decode at
        // full size.
        if (imageHeight > reqHeight || imageWidth > reqWidth) {

            // Compare the shorter side of the image with its requested size
            final float ratioSize;
            float realImage;
            // Squares take the else branch and compare width with reqWidth.
            if (imageWidth > imageHeight) {
                realImage = imageHeight;
                ratioSize = reqHeight;
            } else {
                realImage = imageWidth;
                ratioSize = reqWidth;
            }

            inSampleSize = Math.round(realImage / ratioSize);
        }

        options.inSampleSize = inSampleSize;
        // The second pass decodes the pixels; BitmapFactory returns null when the file cannot be
        // decoded.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with a confirmation dialog, and super is not called.
        // The view DialogUtils.setupDialog returns for R.id.Cancel gets ExitClickListener, and the
        // R.id.ok button gets DismissClickListener.
        final Dialog dialog = new Dialog(this);
        ((Button) DialogUtils.setupDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.k7531_36back, R.id.Cancel)).setOnClickListener(new ExitClickListener(this , dialog));
        ((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new DismissClickListener( this , dialog));
        dialog.show();
    }

    /**
     * Builds the screen in a fixed order: window flags and layout, ads, view lookup and listeners,
     * the default background and the side menu. It then adds the starting layer from the imgPath
     * extra and fills the thumbnail strip.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        try {
            // Ads setup is best-effort. Initialization ignores its status, the interstitial is
            // requested with the ad unit id from resources, MainActivitySuperimposeAdLoadCallback
            // receives the outcome, and any exception is only printed, so the editor still opens.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            InterstitialAd.load(this, getResources().getString(R.string.ads_Interstitial),
                    new AdRequest.Builder().build(),
                    new MainActivitySuperimposeAdLoadCallback( this));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        ((TextView) findViewById(R.id.appname)).setText("Cut Paste");
        imageView = findViewById(R.id.image);
        camGalButton = findViewById(R.id.camgal);
        clearButton = findViewById(R.id.btn_clear);
        backButton = findViewById(R.id.backs);
        opacityButton = findViewById(R.id.opacity);
        doneButton = findViewById(R.id.done);
        deleteButton = findViewById(R.id.delete);
        startOverButton = findViewById(R.id.startover);
        colorBackButton = findViewById(R.id.colorback);
        cam1Button = findViewById(R.id.cam1);
        gal1Button = findViewById(R.id.gal1);
        forCalLayout = findViewById(R.id.forcalrel);
        footerLayout = findViewById(R.id.footer);
        // Hidden here and shown again once the background buttons are bound, further down.
        footerLayout.setVisibility(View.INVISIBLE);
        opacitySeek = findViewById(R.id.seek);
        // The opacity bar runs 0 to 255 and OpacitySeekListener inverts it, so the starting
        // progress 125 stands for alpha 130. It is set before the listener is attached, so it
        // changes no layer here.
        opacitySeek.setMax(255);
        opacitySeek.setProgress(125); //---- Change this to adjust initial progress
        sideBlurSeek = findViewById(R.id.sideblur_seek);
        // Starts at 0 to 300 with progress 150; addOverlayLayer replaces both with values derived
        // from the layer's size.
        sideBlurSeek.setMax(300);
        sideBlurSeek.setProgress(blurRadius);
        canvasLayout = findViewById(R.id.rel);
        overlayContainer = findViewById(R.id.rel1);
        backsLayout = findViewById(R.id.backs_rel);
        seekLayout = findViewById(R.id.seek_rel);
        overlayButton1 = findViewById(R.id.b1);
        overlayButton2 = findViewById(R.id.b2);
        overlayButton3 = findViewById(R.id.b3);
        overlayButton4 = findViewById(R.id.b4);
        overlayButton5 = findViewById(R.id.b5);
        overlayButton6 = findViewById(R.id.b6);
        overlayButton7 = findViewById(R.id.b7);
        overlayButton8 = findViewById(R.id.b8);
        overlayButton9 = findViewById(R.id.b9);
        overlayButton10 = findViewById(R.id.b10);
        overlayButton11 = findViewById(R.id.b11);
        overlayButton12 = findViewById(R.id.b12);
        overlayButton13 = findViewById(R.id.b13);
        overlayButton14 = findViewById(R.id.b14);
        overlayButton15 = findViewById(R.id.b15);
        overlayButton16 = findViewById(R.id.b16);
        overlayButton17 = findViewById(R.id.b17);
        overlayButton18 = findViewById(R.id.b18);
        overlayButton19 = findViewById(R.id.b19);
        overlayButton20 = findViewById(R.id.b20);
        overlayButton21 = findViewById(R.id.b21);
        overlayButton22 = findViewById(R.id.b22);
        overlayButton23 = findViewById(R.id.b23);
        overlayButton24 = findViewById(R.id.b24);
        overlayButton25 = findViewById(R.id.b25);
        overlayButton26 = findViewById(R.id.b26);
        overlayButton27 = findViewById(R.id.b27);
        overlayButton28 = findViewById(R.id.b28);
        overlayButton29 = findViewById(R.id.b29);
        overlayButton30 = findViewById(R.id.b30);
        overlayButton31 = findViewById(R.id.b31);
        overlayButton32 = findViewById(R.id.b32);
        overlayButton33 = findViewById(R.id.b33);
        overlayButton34 = findViewById(R.id.b34);
        overlayButton35 = findViewById(R.id.b35);
        clearLayout = findViewById(R.id.clear_rel);
        footerLayout.setVisibility(View.VISIBLE);
        // Toggles the thumbnail strip. A visible strip is simply hidden; otherwise the clear,
        // backgrounds and opacity panels are closed, with their flags set, before the strip is
        // shown.
        camGalButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (sdCardGallery.getVisibility() == View.VISIBLE) {
                    sdCardGallery.setVisibility(View.GONE);
                    return;
                }
                setClearVisible(false);
                backsLayout.setVisibility(View.GONE);
                backsLayoutHidden = true;
                seekLayout.setVisibility(View.GONE);
                seekLayoutHidden = true;
                sdCardGallery.setVisibility(View.VISIBLE);
            }
        });
        backButton.setOnClickListener(new BackToggleListener());
        opacityButton.setOnClickListener(new OpacityToggleListener());
        opacitySeek.setOnSeekBarChangeListener(new OpacitySeekListener());
        blurSeekListener = new BlurSeekListener();
        sideBlurSeek.setOnSeekBarChangeListener(blurSeekListener);
        colorBackButton.setOnClickListener(new BackgroundColorClickListener());
        cam1Button.setOnClickListener(new CameraRetakeListener());
        gal1Button.setOnClickListener(new GalleryPickListener());
        // Start over asks for confirmation first: only the ok button's StartOverConfirmListener
        // acts, and Cancel just dismisses the dialog.
        startOverButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final MainActivitySuperimpose activity = MainActivitySuperimpose.this;
                final Dialog dialog = new Dialog(activity);
                ((Button) DialogUtils.setupDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.k7531_36startover, R.id.Cancel)).setOnClickListener(new DismissClickListener(activity, dialog));
                ((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new StartOverConfirmListener(activity, dialog));
                dialog.show();
            }
        });
        // Same confirmation pattern as start over, with DeleteConfirmListener on the ok button.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final MainActivitySuperimpose activity = MainActivitySuperimpose.this;
                final Dialog dialog = new Dialog(activity);
                ((Button) DialogUtils.setupDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.k7531_36deleteblend, R.id.Cancel)).setOnClickListener(new DismissClickListener(activity, dialog));
                ((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new DeleteConfirmListener(activity, dialog));
                dialog.show();
            }
        });
        // Closes all panels and resets their flags, then captures canvasLayout as it is on screen.
        // The result goes to PhotoEditor through the static MainActivityold.resultBitmap.
        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                seekLayout.setVisibility(View.GONE);
                seekLayoutHidden = true;
                sdCardGallery.setVisibility(View.GONE);
                backsLayout.setVisibility(View.GONE);
                backsLayoutHidden = true;
                canvasLayout.setDrawingCacheEnabled(true);
                resultBitmap = Bitmap.createBitmap(canvasLayout.getDrawingCache());
                canvasLayout.setDrawingCacheEnabled(false);
                // Scaled again with the same screen fit used for every background and layer before
                // it is handed on.
                MainActivityold.resultBitmap = scaleToScreen(resultBitmap);
                Intent intent = new Intent(MainActivitySuperimpose.this, PhotoEditor.class);
                intent.setAction(Intent.ACTION_MAIN);
                MainActivitySuperimpose.this.startActivity(intent);
                // The interstitial appears after PhotoEditor has been started, and only if one is
                // stored in interstitialAd.
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivitySuperimpose.this);
                }
            }
        });
        // Each of the thirty-five handlers swaps in its own numbered background drawable; the
        // bodies differ only in the resource id.
        overlayButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay1);
            }
        });
        overlayButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay2);
            }
        });
        overlayButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay3);
            }
        });
        overlayButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay4);
            }
        });
        overlayButton5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay5);
            }
        });
        overlayButton6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay6);
            }
        });
        overlayButton7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay7);
            }
        });
        overlayButton8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay8);
            }
        });
        overlayButton9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay9);
            }
        });
        overlayButton10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay10);
            }
        });
        overlayButton11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay11);
            }
        });
        overlayButton12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay12);
            }
        });
        overlayButton13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay13);
            }
        });
        overlayButton14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay14);
            }
        });
        overlayButton15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay15);
            }
        });
        overlayButton16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay16);
            }
        });
        overlayButton17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay17);
            }
        });
        overlayButton18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay18);
            }
        });
        overlayButton19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay19);
            }
        });
        overlayButton20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay20);
            }
        });
        overlayButton21.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay21);
            }
        });
        overlayButton22.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay22);
            }
        });
        overlayButton23.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay23);
            }
        });
        overlayButton24.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay24);
            }
        });
        overlayButton25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay25);
            }
        });
        overlayButton26.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay26);
            }
        });
        overlayButton27.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay27);
            }
        });
        overlayButton28.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay28);
            }
        });
        overlayButton29.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay29);
            }
        });
        overlayButton30.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay30);
            }
        });
        overlayButton31.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay31);
            }
        });
        overlayButton32.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay32);
            }
        });
        overlayButton33.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay33);
            }
        });
        overlayButton34.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay34);
            }
        });
        overlayButton35.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setBackgroundImage(R.drawable.bgoverlay35);
            }
        });
        // The clear bar runs 0 to 30 and starts at 18.
        clearSeek = findViewById(R.id.clear_seek);
        clearSeek.setMax(30);
        clearSeek.setProgress(18);
        // Toggles on overlayView.touchEnabled. When erasing is already on, the clear panel closes,
        // which also switches touch off. Otherwise the panel opens, touch is switched on through
        // setClearVisible, and the other panels close.
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (overlayView == null) {
                    Toast.makeText(getApplicationContext(), "Select Image First", Toast.LENGTH_LONG).show();
                } else if (overlayView.touchEnabled) {
                    setClearVisible(false);
                } else {
                    setClearVisible(true);
                    // INVISIBLE rather than GONE keeps the opacity panel's space in the layout
                    // while the clear panel is shown.
                    seekLayout.setVisibility(View.INVISIBLE);
                    seekLayoutHidden = true;
                    backsLayout.setVisibility(View.GONE);
                    sdCardGallery.setVisibility(View.GONE);
                    backsLayoutHidden = true;
                }
            }
        });
        undoButton = findViewById(R.id.undo);
        redoButton = findViewById(R.id.redo);
        // Undo rebuilds the drawing from scratch: the image goes back to overlayView.sourceBitmap,
        // the first currentIndex stored paths are replayed, and currentIndex drops by one. With
        // three paths and currentIndex 2, paths 0 and 1 are redrawn and currentIndex becomes 1, so
        // path 2 disappears from view but stays in the list for redo.
        undoButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                int pathIndex=0;
                overlayView.setImageBitmap(overlayView.sourceBitmap);
                Log.i("testings", " Curindx "+ overlayView.currentIndex);
                // curindx counts how many paths to replay. pathIndex walks the list from the first
                // path.
                int curindx=overlayView.currentIndex;
                while(curindx>0){
                    // Redraw each stored path onto the canvas
                    overlayView.currentPath = new Path(overlayView.paths.get(pathIndex));
                    // The stroke width comes from strokeWidths at the same index and is converted
                    // from dp, so paths and strokeWidths must stay the same length and in the same
                    // order.
                    overlayView.paint.setStrokeWidth(overlayView.dpToPx(overlayView.getContext(),overlayView.strokeWidths.get(pathIndex)));
                    overlayView.drawCanvas.drawPath(overlayView.currentPath, overlayView.paint);
                    // Reset clears the copy made from the list, not the stored path, so later
                    // replays still find the stored path intact.
                    overlayView.currentPath.reset();
                    Log.i("testings", curindx + "  " + pathIndex + " " + overlayView.strokeWidths.get(pathIndex));
                    curindx--;
                    pathIndex++;
                }
                // Because of this guard, currentIndex falls no lower than -1. At 0 nothing is
                // replayed and it becomes -1; at -1 nothing is replayed, it stays put, and the
                // layer shows sourceBitmap alone.
                if(overlayView.currentIndex>=0) {
                    overlayView.currentIndex -= 1;
                    Log.i("testings", " Curindx " + overlayView.currentIndex);
                }
            }
        });

        // Redo acts only while a later path exists. With currentIndex 1 and three paths, it resets
        // to sourceBitmap, replays paths 0 to 2 and sets currentIndex to 2; with currentIndex 2
        // nothing happens. From -1 it replays just path 0.
        redoButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                int pathIndex=0;
                int curindx=overlayView.currentIndex+1;
                Log.i("testings", (curindx>=overlayView.paths.size())+ " Curindx "+overlayView.currentIndex+ " "+overlayView.paths.size());
                if(overlayView.currentIndex+1<overlayView.paths.size()) {
                    overlayView.setImageBitmap(overlayView.sourceBitmap);
                    Log.i("testings", " Empty " + overlayView.paths.get(overlayView.currentIndex + 1).isEmpty());
                    while (pathIndex <= (overlayView.currentIndex+1)) {
                        // Redraw each stored path onto the canvas
                        overlayView.currentPath = new Path(overlayView.paths.get(pathIndex));
                        overlayView.paint.setStrokeWidth(overlayView.dpToPx(overlayView.getContext(),overlayView.strokeWidths.get(pathIndex)));
                        overlayView.drawCanvas.drawPath(overlayView.currentPath, overlayView.paint);
                        overlayView.currentPath.reset();
                        pathIndex++;
                    }
                    overlayView.currentIndex = overlayView.currentIndex + 1;
                }
            }
        });
        // bgoverlay4 is the background shown before the user picks anything.
        setBackgroundImage(R.drawable.bgoverlay4);
        // Any exception from side-menu setup is ignored, so the editor opens even if the menu is
        // incomplete.
        try {
            setupMenu();
        } catch (Exception e1) {
        }
        // The starting photo is decoded within maxImageSize and stored both as
        // CropActivity1.croppedImage and as sourceBitmap, then becomes the first layer.
        String imgpath = this.getIntent().getStringExtra("imgPath");
        Bitmap bitmap = decodeSampledBitmap(imgpath,maxImageSize,maxImageSize);
        CropActivity1.croppedImage=bitmap;
        try {
            sourceBitmap = bitmap;
            addOverlayLayer(bitmap);
            sdCardGallery.setVisibility(View.GONE);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        galleryLayout = findViewById(R.id.mygallery);
        File[] listFile;
        StringBuilder builder = new StringBuilder();
        PathUtils.appendPath(CollageApplication.saveFolder, builder, "/");
        // listFiles returns the crop folder's entries in no guaranteed order, and the thumbnails
        // appear in that order.
        File file = new File(StringJoiner.join(builder, CollageApplication.cropFolderName, "/"));
        listFile = file.listFiles();
        for (File aListFile : listFile) {
            // Each file becomes a 250 by 250 centred cell holding a 220 by 220 CENTER_INSIDE
            // thumbnail decoded near that size. The ImageView's tag carries the absolute path for
            // ImageSelectClickListener.
            LinearLayout linlayout = new LinearLayout(getApplicationContext());
            linlayout.setLayoutParams(new RelativeLayout.LayoutParams(250, 250));
            linlayout.setGravity(Gravity.CENTER);
            final ImageView imageview = new ImageView(getApplicationContext());
            imageview.setLayoutParams(new RelativeLayout.LayoutParams(220, 220));
            imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Bitmap thumbnail = decodeSampledBitmap(aListFile.getAbsolutePath(), 220, 220);
            imageview.setImageBitmap(thumbnail);
            imageview.setTag(aListFile.getAbsolutePath());
            imageview.setOnClickListener(new ImageSelectClickListener(this));
            linlayout.addView(imageview);
            galleryLayout.addView(linlayout);
        }
        // Bound at the end of onCreate and hidden straight away, so the strip starts closed.
        sdCardGallery = findViewById(R.id.SDCardGallery);
        sdCardGallery.setVisibility(View.GONE);
    }

    /**
     * Shows a full-screen promotion card for another app: banner, icon, title and description are
     * filled in, and tapping the top or bottom area closes it. The outer layout is made as tall as
     * CollageApplication.screenWidth, which setupMenu sets, and the banner takes 55 percent of
     * that width. On a 1080-pixel-wide screen the card is 1080 high and the banner 594.
     */
    public final void showPromoDialog(String title, String description, String packageName, int bannerRes, int iconRes, Boolean closeMenu) {
        // onClick always passes true here, so the side menu closes before the card appears.
        if (closeMenu) {
            sideMenu.toggle();
        }

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.k7531_37);
        dialog.setCancelable(true);
        // Shown before its views are filled; setContentView has already inflated them, so the
        // lookups below find them.
        dialog.show();

        RelativeLayout itemOuterLayout = dialog.findViewById(R.id.main);
        LinearLayout itemTopLayout = dialog.findViewById(R.id.lintop);
        LinearLayout itemBottomLayout = dialog.findViewById(R.id.linbottom);
        Button btnInstall = dialog.findViewById(R.id.btninstall);
        itemOuterLayout.getLayoutParams().height = CollageApplication.screenWidth;
        ImageView imgBanner = dialog.findViewById(R.id.imgbanner);
        ImageView imgIcon = dialog.findViewById(R.id.icons);
        TextView textTitle = dialog.findViewById(R.id.txt_appname);
        TextView textDesc = dialog.findViewById(R.id.txt_dis);
        imgBanner.setImageResource(bannerRes);
        imgIcon.setImageResource(iconRes);
        textTitle.setText(title);
        textDesc.setText(description);

        imgBanner.getLayoutParams().height = ((CollageApplication.screenWidth * 55) / 100);

        itemBottomLayout.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                }
                                            }
        );
        itemTopLayout.setOnClickListener(new View.OnClickListener() {
                                             public void onClick(View view) {
                                                 dialog.dismiss();
                                             }
                                         }
        );
        // Install closes the card and opens the store listing for packageName; if no activity can
        // handle the intent, the exception is ignored.
        btnInstall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Records the screen width in CollageApplication.screenWidth, builds the SideMenu from its
     * layout, and wires the menu icon to toggle it. Each entry's layout, icon and text register
     * this activity as their click listener, so a tap anywhere on an entry reaches onClick with
     * that view's id. The six promo entries first take their icons and titles from
     * CollageApplication.
     */
    @SuppressLint("NewApi")
    public final void setupMenu() {
        CollageApplication.screenWidth = DisplayUtils.getDisplaySize(getWindowManager().getDefaultDisplay()).x;
        sideMenu = new SideMenu(this);
        sideMenu.setMenuLayout(R.layout.k7531_39);
        ((ImageView) findViewById(R.id.Img_menu)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sideMenu.toggle();
            }
        });
        rateAppLayout = findViewById(R.id.lin_rateapp);
        shareAppLayout = findViewById(R.id.lin_shareapp);
        moreAppLayout = findViewById(R.id.lin_moreapp);
        ppLayout = findViewById(R.id.lin_pp);
        ppDivider = findViewById(R.id.view_linepp);
        item1Layout = findViewById(R.id.lin_1);
        item2Layout = findViewById(R.id.lin_2);
        item3Layout = findViewById(R.id.lin_3);
        item4Layout = findViewById(R.id.lin_4);
        item5Layout = findViewById(R.id.lin_5);
        item6Layout = findViewById(R.id.lin_6);
        rateAppIcon = findViewById(R.id.img_rateapp);
        moreAppIcon = findViewById(R.id.img_moreapp);
        ppIcon = findViewById(R.id.img_pp);
        shareAppIcon = findViewById(R.id.img_shareapp);
        item1Icon = findViewById(R.id.img_1);
        item2Icon = findViewById(R.id.img_2);
        item3Icon = findViewById(R.id.img_3);
        item4Icon = findViewById(R.id.img_4);
        item5Icon = findViewById(R.id.img_5);
        item6Icon = findViewById(R.id.img_6);
        item1Icon.setImageResource(CollageApplication.loveIconRes);
        item2Icon.setImageResource(CollageApplication.photo3dIconRes);
        item3Icon.setImageResource(CollageApplication.birthdayIconRes);
        item4Icon.setImageResource(CollageApplication.creativeIconRes);
        item5Icon.setImageResource(CollageApplication.hdFrameIconRes);
        item6Icon.setImageResource(CollageApplication.selfieIconRes);
        moreAppText = findViewById(R.id.txt_moreapp);
        ppText = findViewById(R.id.txt_pp);
        shareAppText = findViewById(R.id.txt_shareapp);
        rateAppText = findViewById(R.id.txt_rateapp);
        item1Text = findViewById(R.id.txt_1);
        item2Text = findViewById(R.id.txt_2);
        item3Text = findViewById(R.id.txt_3);
        item4Text = findViewById(R.id.txt_4);
        item5Text = findViewById(R.id.txt_5);
        item6Text = findViewById(R.id.txt_6);
        ((TextView) findViewById(R.id.txtacoutname)).setText(CollageApplication.selectedImagePath);
        item1Text.setText(CollageApplication.loveTitle);
        item2Text.setText(CollageApplication.photo3dTitle);
        item3Text.setText(CollageApplication.birthdayTitle);
        item4Text.setText(CollageApplication.creativeTitle);
        item5Text.setText(CollageApplication.hdFrameTitle);
        item6Text.setText(CollageApplication.selfieTitle);
        shareAppLayout.setOnClickListener(this);
        rateAppLayout.setOnClickListener(this);
        moreAppLayout.setOnClickListener(this);
        ppLayout.setOnClickListener(this);
        item1Layout.setOnClickListener(this);
        item2Layout.setOnClickListener(this);
        item3Layout.setOnClickListener(this);
        item4Layout.setOnClickListener(this);
        item5Layout.setOnClickListener(this);
        item6Layout.setOnClickListener(this);
        rateAppIcon.setOnClickListener(this);
        moreAppIcon.setOnClickListener(this);
        ppIcon.setOnClickListener(this);
        shareAppIcon.setOnClickListener(this);
        item1Icon.setOnClickListener(this);
        item2Icon.setOnClickListener(this);
        item3Icon.setOnClickListener(this);
        item4Icon.setOnClickListener(this);
        item5Icon.setOnClickListener(this);
        item6Icon.setOnClickListener(this);
        moreAppText.setOnClickListener(this);
        ppText.setOnClickListener(this);
        shareAppText.setOnClickListener(this);
        rateAppText.setOnClickListener(this);
        item1Text.setOnClickListener(this);
        item2Text.setOnClickListener(this);
        item3Text.setOnClickListener(this);
        item4Text.setOnClickListener(this);
        item5Text.setOnClickListener(this);
        item6Text.setOnClickListener(this);
        ppDivider.setVisibility(View.VISIBLE);
        ppLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one layer from a bitmap and adds it to overlayContainer. The image is fitted to the
     * screen and kept unchanged in an invisible DrawView. A second DrawView shows the blurred-edge
     * mask at alpha 125, and a SuperimposeTouchListener on the wrapping RelativeLayout handles
     * touches on the layer. Each call adds another layer above the earlier ones.
     */
    @SuppressLint({"NewApi"})
    public void addOverlayLayer(Bitmap image) {
        Bitmap scaledBitmap = scaleToScreen(image);
        final RelativeLayout relativeLayout = new RelativeLayout(getApplicationContext());
        final DrawView drawView1 = new DrawView(getApplicationContext());
        drawView1.setImageBitmap(scaledBitmap);
        drawView1.setVisibility(View.INVISIBLE);
        relativeLayout.addView(drawView1);
        final DrawView maskView = new DrawView(getApplicationContext());
        // Detached while the range and progress change, so those changes do not reach
        // BlurSeekListener, which would rebuild overlayView's mask. It is reattached once the new
        // mask is in place.
        sideBlurSeek.setOnSeekBarChangeListener(null);
        int imgw = scaledBitmap.getWidth();
        int imgh = scaledBitmap.getHeight();

        // The blur range is a third of the shorter side, starting at half of it
        if (imgh < imgw) {
            sideBlurSeek.setMax(imgh / 3);
            sideBlurSeek.setProgress(imgh / 3 / 2);
            blurRadius = imgh / 3 / 2;
        } else {
            // For a 1080 by 1620 layer the width is the shorter side, so the bar becomes 0 to 360,
            // with progress and blurRadius at 180; square images also land here.
            sideBlurSeek.setMax(imgw / 3);
            sideBlurSeek.setProgress(imgw / 3 / 2);
            blurRadius = imgw / 3 / 2;
        }
        // The mask is built at the scaled image's size, so the blur inset is measured in the
        // layer's on-screen pixels.
        Bitmap blurredMask = createBlurMask(scaledBitmap, blurRadius);
        maskView.setImageBitmap(blurredMask);
        // The radius is stored as the view's content description text; BlurSeekListener writes the
        // same field whenever the radius changes.
        maskView.setContentDescription(String.valueOf(blurRadius));
        // Alpha 125 out of 255 makes the new layer roughly half transparent from the start.
        maskView.setImageAlpha(125);
        relativeLayout.addView(maskView);
        sideBlurSeek.setOnSeekBarChangeListener(blurSeekListener);
        relativeLayout.setOnTouchListener(new SuperimposeTouchListener());
        overlayContainer.addView(relativeLayout);
    }

    /**
     * Dispatches results by request code and ignores anything not RESULT_OK. Codes 1 and 2 copy
     * the picked image and send it to CropActivity1 under code 5. Codes 3 and 4 replace the
     * background with a picked or camera picture, and 5 turns the cropped image into a new layer.
     * Exceptions under codes 2, 4 and 5 are printed rather than thrown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageUri) {
        super.onActivityResult(requestCode, resultCode, imageUri);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                handleGalleryResult(imageUri);
            } else if (requestCode == 2) {
                try {
                    handleGalleryPick(imageUri);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else if (requestCode == 3) {
                handleDocumentResult(imageUri);
            } else if (requestCode == 4) {
                try {
                    handleCameraResult();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else if (requestCode == 5) {
                try {
                    // The cropped bitmap comes back through the static CropActivity1.croppedImage,
                    // not through the result intent.
                    sourceBitmap = CropActivity1.croppedImage;
                    addOverlayLayer(sourceBitmap);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles side-menu taps by view id, reading the nested conditions from the outside in: rate,
     * more apps, share, the six promo entries, then privacy policy. Each entry matches its layout,
     * icon or text id, and any other id returns at once. The promo branches only fill title,
     * description, package, banner and icon from CollageApplication, then fall through to a single
     * showPromoDialog call.
     */
    @Override
    public void onClick(View v) {
        MainActivitySuperimpose activity;
        String title = "";
        String desc = "";
        String pkgName = "";
        int banner = 0;
        int icon = 0;
        boolean menu = false;
        if (v.getId() != R.id.lin_rateapp && v.getId() != R.id.img_rateapp && v.getId() != R.id.txt_rateapp) {
            if (v.getId() != R.id.lin_moreapp && v.getId() != R.id.img_moreapp && v.getId() != R.id.txt_moreapp) {
                if (v.getId() != R.id.lin_shareapp && v.getId() != R.id.img_shareapp && v.getId() != R.id.txt_shareapp) {
                    if (v.getId() != R.id.lin_1 && v.getId() != R.id.img_1 && v.getId() != R.id.txt_1) {
                        if (v.getId() != R.id.lin_2 && v.getId() != R.id.img_2 && v.getId() != R.id.txt_2) {
                            if (v.getId() != R.id.lin_3 && v.getId() != R.id.img_3 && v.getId() != R.id.txt_3) {
                                if (v.getId() != R.id.lin_4 && v.getId() != R.id.img_4 && v.getId() != R.id.txt_4) {
                                    if (v.getId() != R.id.lin_5 && v.getId() != R.id.img_5 && v.getId() != R.id.txt_5) {
                                        if (v.getId() != R.id.lin_6 && v.getId() != R.id.img_6 && v.getId() != R.id.txt_6) {
                                            if (v.getId() != R.id.lin_pp && v.getId() != R.id.img_pp && v.getId() != R.id.txt_pp) {
                                                return;
                                            }
                                            // The privacy page needs a connection; without one
                                            // only a toast is shown, and the menu stays open.
                                            activity = this;
                                            if (!CollageApplication.isNetworkAvailable(activity.getApplicationContext())) {
                                                activity = this;
                                                Toast.makeText(activity.getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
                                                return;
                                            } else {
                                                sideMenu.toggle();
                                                startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                                                return;
                                            }
                                        } else {
                                            title = CollageApplication.selfieTitle;
                                            desc = CollageApplication.selfieDescription;
                                            pkgName = CollageApplication.selfiePackage;
                                            banner = CollageApplication.selfieBannerRes;
                                            icon = CollageApplication.selfieIconRes;
                                            menu = true;
                                        }
                                    } else {
                                        title = CollageApplication.hdFrameTitle;
                                        desc = CollageApplication.hdFrameDescription;
                                        pkgName = CollageApplication.hdFramePackage;
                                        banner = CollageApplication.hdFrameBannerRes;
                                        icon = CollageApplication.hdFrameIconRes;
                                        menu = true;
                                    }
                                } else {
                                    title = CollageApplication.creativeTitle;
                                    desc = CollageApplication.creativeDescription;
                                    pkgName = CollageApplication.creativePackage;
                                    banner = CollageApplication.creativeBannerRes;
                                    icon = CollageApplication.creativeIconRes;
                                    menu = true;
                                }
                            } else {
                                title = CollageApplication.birthdayTitle;
                                desc = CollageApplication.birthdayDescription;
                                pkgName = CollageApplication.birthdayPackage;
                                banner = CollageApplication.birthdayBannerRes;
                                icon = CollageApplication.birthdayIconRes;
                                menu = true;
                            }
                        } else {
                            title = CollageApplication.photo3dTitle;
                            desc = CollageApplication.photo3dDescription;
                            pkgName = CollageApplication.photo3dPackage;
                            banner = CollageApplication.photo3dBannerRes;
                            icon = CollageApplication.photo3dIconRes;
                            menu = true;
                        }
                    } else {
                        title = CollageApplication.loveTitle;
                        desc = CollageApplication.loveDescription;
                        pkgName = CollageApplication.lovePackage;
                        banner = CollageApplication.loveBannerRes;
                        icon = CollageApplication.loveIconRes;
                        menu = true;
                    }
                    showPromoDialog(title, desc, pkgName, banner, icon, menu);
                    return;
                }
                // Share closes the menu and sends a plain-text message naming the app and its
                // store page; a failure to start the send activity shows an error toast.
                sideMenu.toggle();
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + ":-\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(i);
                    return;
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // More apps opens CollageApplication.marketUrl; a failure is silently ignored.
            sideMenu.toggle();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CollageApplication.marketUrl)));
                return;
            } catch (Exception e) {
                return;
            }
        }
        // Rate opens the store listing for this app's own package name; failures are ignored.
        sideMenu.toggle();
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e4) {
        }
    }

    /**
     * Resolves a content Uri to a file path through its _data column. When the query gives no
     * cursor, the Uri's own path is returned instead.
     */
    public final String getPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        cursor.moveToFirst();
        String data = cursor.getString(cursor.getColumnIndex("_data"));
        cursor.close();
        return data;
    }

    /**
     * Request 2: resolves the picked image's path and passes it, the screen width and
     * saveFolder/musFileName to ImageUtils.scaleAndSave. It then opens CropActivity1 on that
     * output under request 5. If saving throws, a toast is shown and cropping is not started.
     */
    public final void handleGalleryPick(Intent imageUri) {
        String inputPath = getPathFromUri(imageUri.getData());
        StringBuilder builder = new StringBuilder();
        PathUtils.appendPath(CollageApplication.saveFolder, builder, "/");
        String outputPath = builder.append(CollageApplication.musFileName).toString();
        try {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            ImageUtils.scaleAndSave(inputPath, outputPath, width);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, CropActivity1.class);
        intent.putExtra("uri", outputPath);
        startActivityForResult(intent, 5);
    }

    /**
     * Request 4: reads the photo from cameraUri, saves it through ImageUtils.scaleAndSave to
     * saveFolder/musFileName, then decodes that copy as the new background. canvasLayout is
     * resized to the fitted picture and made transparent, and the opacity and backgrounds panels
     * close.
     */
    public final void handleCameraResult() {
        String realURI = getPathFromUri(cameraUri);
        StringBuilder builder = new StringBuilder();
        PathUtils.appendPath(CollageApplication.saveFolder, builder, "/");
        String saveURI = builder.append(CollageApplication.musFileName).toString();
        try {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            ImageUtils.scaleAndSave(realURI, saveURI, width);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
            return;
        }

        currentBitmap = BitmapFactory.decodeFile(saveURI);
        currentBitmap = scaleToScreen(currentBitmap);
        imageView.setImageBitmap(currentBitmap);
        // The transparent colour clears any plain colour chosen earlier, so only the photo shows
        // behind the layers.
        canvasLayout.setBackgroundColor(Color.TRANSPARENT);
        // canvasLayout takes exactly the photo's fitted size, so the Done capture covers just the
        // picture.
        canvasLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
        seekLayout.setVisibility(View.GONE);
        seekLayoutHidden = true;
        backsLayout.setVisibility(View.GONE);
        backsLayoutHidden = true;
    }

    /**
     * Request 1: the same copy-then-crop flow as handleGalleryPick, but the path is resolved by
     * CollageApplication.getRealPathFromUri from the whole result intent.
     */
    public final void handleGalleryResult(Intent imageUri) {
        String realURI = CollageApplication.getRealPathFromUri(getApplicationContext(), imageUri);
        StringBuilder builder = new StringBuilder();
        PathUtils.appendPath(CollageApplication.saveFolder, builder, "/");
        String saveURI = builder.append(CollageApplication.musFileName).toString();
        try {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            ImageUtils.scaleAndSave(realURI, saveURI, width);
        } catch (Exception e1) {
            e1.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, CropActivity1.class);
        intent.putExtra("uri", saveURI);
        startActivityForResult(intent, 5);
    }

    /**
     * Request 3, started by GalleryPickListener: the same save-and-show-as-background flow as
     * handleCameraResult, with the path resolved from the result intent by
     * CollageApplication.getRealPathFromUri.
     */
    public final void handleDocumentResult(Intent imageUri) {
        String realURI = CollageApplication.getRealPathFromUri(getApplicationContext(), imageUri);
        StringBuilder builder = new StringBuilder();
        PathUtils.appendPath(CollageApplication.saveFolder, builder, "/");
        String saveURI = builder.append(CollageApplication.musFileName).toString();
        try {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            ImageUtils.scaleAndSave(realURI, saveURI, width);
        } catch (Exception e1) {
            e1.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
            return;
        }

        currentBitmap = BitmapFactory.decodeFile(saveURI);
        currentBitmap = scaleToScreen(currentBitmap);
        imageView.setImageBitmap(currentBitmap);
        canvasLayout.setBackgroundColor(Color.TRANSPARENT);
        canvasLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
        seekLayout.setVisibility(View.GONE);
        seekLayoutHidden = true;
        backsLayout.setVisibility(View.GONE);
        backsLayoutHidden = true;
    }

    /**
     * Fits a bitmap to the area below forCalLayout, keeping its aspect ratio and scaling up as
     * well as down. It fits to the available height when the image is no wider than the screen and
     * is either too tall or taller than 2:3, meaning height over 1.5 times width. Otherwise it
     * fits to the full screen width.
     */
    public Bitmap scaleToScreen(Bitmap imageIn) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float displayWidth = (float) displayMetrics.widthPixels;
        // Uses forCalLayout's current height; before that view has been laid out, getHeight is 0
        // and the full screen height is used.
        float displayHeight = ((float) displayMetrics.heightPixels) - ((float) forCalLayout.getHeight());
        float uriWidth = (float) imageIn.getWidth();
        float uriHeight = (float) imageIn.getHeight();
        float uriRatio = uriWidth / uriHeight;
        float inverse = uriHeight / uriWidth;
        // On a 1080 by 1920 screen with a 200-pixel forCalLayout, the height limit is 1720. A 600
        // by 1800 image is too tall and becomes about 573 by 1720. An 800 by 1200 image is exactly
        // 2:3, fails the strict 1.5 test and widens to 1080 by 1620. A 2000 by 1000 image is wider
        // than the screen and becomes 1080 by 540.
        if (uriWidth <= displayWidth && (uriHeight > displayHeight || (uriRatio <= ((float) 3) / ((float) 4) && inverse > ((float) 3) / ((float) 2)))) {
            displayWidth = displayHeight * uriRatio;
        } else {
            displayHeight = displayWidth * inverse;
        }
        // The casts truncate fractions, and the false argument turns off filtering while scaling.
        return Bitmap.createScaledBitmap(imageIn, (int) displayWidth, (int) displayHeight, false);
    }

    /**
     * Decodes a drawable resource, fits it to the screen, shows it in imageView, and sizes
     * canvasLayout exactly to it, so the Done capture covers only the picture. The transparent
     * colour removes any plain colour set earlier by the picker.
     */
    public final void setBackgroundImage(int imgId) {

        currentBitmap = BitmapFactory.decodeResource(getResources(), imgId);
        currentBitmap = scaleToScreen(currentBitmap);
        imageView.setImageBitmap(currentBitmap);
        canvasLayout.setLayoutParams(new RelativeLayout.LayoutParams(currentBitmap.getWidth(), currentBitmap.getHeight()));
        canvasLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Shows or hides the clear panel and switches erasing touch on overlayView to match; with no
     * layer, only the panel changes. Hiding uses INVISIBLE, so the panel keeps its space.
     */
    public void setClearVisible(boolean visible) {
        if (visible) {
            clearLayout.setVisibility(View.VISIBLE);
            if (overlayView != null) {
                overlayView.setTouchEnabled(true);
            }
        } else {
            clearLayout.setVisibility(View.INVISIBLE);
            if (overlayView != null) {
                overlayView.setTouchEnabled(false);
            }
        }
    }

    /**
     * Maps bar progress to layer alpha in reverse: progress 0 gives full opacity 255 and progress
     * 255 gives alpha 0, so dragging right fades overlayView. With no layer, moves change nothing.
     */
    public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        @SuppressLint({"NewApi"})
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            int alpha = opacitySeek.getMax() - progress;
            ImageView drawView = overlayView;
            if (drawView != null) {
                drawView.setImageAlpha(alpha);
            }
        }
    }

    /**
     * Opens the colour picker; on OK, a plain colour replaces the picture background, and
     * cancelling leaves everything as it was.
     */
    public class BackgroundColorClickListener implements View.OnClickListener {

        public class ColorSelectionListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                canvasLayout.setBackgroundColor(color);
                bgColor = color;
                // The colour background is exclusive with the image background. The layout returns
                // to MATCH_PARENT and the image is removed.
                canvasLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setImageBitmap(null);
                seekLayout.setVisibility(View.GONE);
                seekLayoutHidden = true;
                backsLayout.setVisibility(View.GONE);
                backsLayoutHidden = true;
            }
        }

        @Override
        public void onClick(View v) {
            // The picker opens on the last chosen colour, or white the first time.
            new AmbilWarnaDialog(MainActivitySuperimpose.this, bgColor,false, new ColorSelectionListener()).show();
        }
    }

    /**
     * Toggles the backgrounds panel from backsLayoutHidden. Opening it also closes the clear
     * panel, the opacity panel and the thumbnail strip, and sets the opacity flag.
     */
    public class BackToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (backsLayoutHidden) {
                backsLayout.setVisibility(View.VISIBLE);
                backsLayoutHidden = false;
                setClearVisible(false);
                seekLayout.setVisibility(View.GONE);
                sdCardGallery.setVisibility(View.GONE);
                seekLayoutHidden = true;
                return;
            }
            backsLayout.setVisibility(View.GONE);
            backsLayoutHidden = true;
        }
    }

    /**
     * Always closes the clear panel first, even when there is no layer and only a toast is shown.
     * Otherwise it toggles the opacity panel from seekLayoutHidden, closing the backgrounds panel
     * and the strip when opening.
     */
    public class OpacityToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            setClearVisible(false);
            if (overlayView == null) {
                Toast.makeText(getApplicationContext(), "Select Image First", Toast.LENGTH_LONG).show();
            } else if (seekLayoutHidden) {
                seekLayout.setVisibility(View.VISIBLE);
                seekLayoutHidden = false;
                backsLayout.setVisibility(View.GONE);
                sdCardGallery.setVisibility(View.GONE);
                backsLayoutHidden = true;
            } else {
                seekLayout.setVisibility(View.GONE);
                seekLayoutHidden = true;
            }
        }
    }

    /**
     * Rebuilds overlayView's mask from originalBitmap at the bar's value on every change,
     * including changes made in code while it is attached. It stores the radius in blurRadius and
     * in the view's content description. Progress 0 is raised to 1 because BlurMaskFilter needs a
     * radius above zero.
     */
    public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int blurAmount, boolean fromUser) {
            if (blurAmount == 0) {
                overlayView.setImageBitmap(createBlurMask(originalBitmap, 1));
                overlayView.setContentDescription("1");
                blurRadius = 1;
                return;
            }
            overlayView.setImageBitmap(createBlurMask(originalBitmap, blurAmount));
            overlayView.setContentDescription("" + blurAmount);
            blurRadius = blurAmount;
        }
    }

    /**
     * Clears the previous work files before a new background photo is taken: the musFileName and
     * upmFileName copies in saveFolder and the file at CollageApplication.sharePath. Each is tried
     * with File.delete, then through its canonical path, then with Context.deleteFile by name, and
     * its MediaStore row is removed. An IOException from the canonical lookup skips the remaining
     * deletes, but the camera still starts.
     */
    public class CameraRetakeListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                File musFile = new File(CollageApplication.saveFolder.getAbsolutePath() + "/" + CollageApplication.musFileName);
                musFile.delete();
                if (musFile.exists()) {
                    musFile.getCanonicalFile().delete();
                    if (musFile.exists()) {
                        getApplicationContext().deleteFile(musFile.getName());
                    }
                }
                deleteMediaFile(MainActivitySuperimpose.this, musFile);
                File upmFile = new File(CollageApplication.saveFolder.getAbsolutePath() + "/" + CollageApplication.upmFileName);
                upmFile.delete();
                if (upmFile.exists()) {
                    upmFile.getCanonicalFile().delete();
                    if (upmFile.exists()) {
                        getApplicationContext().deleteFile(upmFile.getName());
                    }
                }
                deleteMediaFile(MainActivitySuperimpose.this, upmFile);
                File musFile2 = new File(Uri.parse(CollageApplication.sharePath).getPath());
                musFile2.delete();
                if (musFile2.exists()) {
                    musFile2.getCanonicalFile().delete();
                    if (musFile2.exists()) {
                        getApplicationContext().deleteFile(musFile2.getName());
                    }
                }
                deleteMediaFile(MainActivitySuperimpose.this, musFile2);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Uri mHighQualityImageUri;
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The capture is written to saveFolder/upmFileName, and its Uri is kept in cameraUri,
            // because request 4 reads the image from there rather than from the result intent.
            mHighQualityImageUri = Uri.fromFile(new File(CollageApplication.saveFolder.getAbsolutePath(),  CollageApplication.upmFileName));
            i.putExtra(MediaStore.EXTRA_OUTPUT, mHighQualityImageUri);
            cameraUri = mHighQualityImageUri;
            startActivityForResult(i, 4);
        }
    }

    /**
     * Performs the same clean-up of the three work files as CameraRetakeListener. It then asks
     * CollageApplication.pickImageFromGallery to start a picker under request 3, whose result goes
     * to handleDocumentResult and becomes the background.
     */
    public class GalleryPickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                File musFile = new File(CollageApplication.saveFolder.getAbsolutePath() + "/" + CollageApplication.musFileName);
                musFile.delete();
                if (musFile.exists()) {
                    musFile.getCanonicalFile().delete();
                    if (musFile.exists()) {
                        getApplicationContext().deleteFile(musFile.getName());
                    }
                }
                deleteMediaFile(MainActivitySuperimpose.this, musFile);

                File upmFile = new File(CollageApplication.saveFolder.getAbsolutePath() + "/" + CollageApplication.upmFileName);
                upmFile.delete();
                if (upmFile.exists()) {
                    upmFile.getCanonicalFile().delete();
                    if (upmFile.exists()) {
                        getApplicationContext().deleteFile(upmFile.getName());
                    }
                }
                deleteMediaFile(MainActivitySuperimpose.this, upmFile);

                File musFile2 = new File(Uri.parse(CollageApplication.sharePath).getPath());
                musFile2.delete();
                if (musFile2.exists()) {
                    musFile2.getCanonicalFile().delete();
                    if (musFile2.exists()) {
                        getApplicationContext().deleteFile(musFile2.getName());
                    }
                }
                deleteMediaFile(MainActivitySuperimpose.this, musFile2);
            } catch (IOException e) {
                e.printStackTrace();
            }
            CollageApplication.pickImageFromGallery(3, MainActivitySuperimpose.this);
        }
    }

    /**
     * Produces a copy of the image whose edges fade to transparent. A rectangle inset by
     * blurAmount on every side is drawn with a NORMAL blur of that radius, giving an opaque centre
     * whose alpha falls off around its border. SRC_IN then keeps each image pixel only as far as
     * that alpha allows. For a 1080 by 1620 image and 180, the solid rectangle spans 180 to 900
     * across and 180 to 1440 down, and the image fades out beyond it.
     */
    public Bitmap createBlurMask(Bitmap image, int blurAmount) {
        // Create a new bitmap of the same size to hold the result
        Bitmap blurredMask = Bitmap.createBitmap(image.getWidth(), image.getHeight(), image.getConfig());

        Canvas canvas = new Canvas(blurredMask);

        // Paint that blurs the edges of whatever it draws
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // BlurMaskFilter requires a radius greater than zero, which is why BlurSeekListener never
        // passes 0.
        paint.setMaskFilter(new BlurMaskFilter(blurAmount, BlurMaskFilter.Blur.NORMAL));

        // Draw a rectangle inset by the blur amount on every side
        Path rectPath = new Path();
        // The blur bar's ceiling of a third of the shorter side keeps the inset from crossing
        // over: at 360 on a 1080-wide image the rectangle still spans 360 to 720 across.
        int cutoutLeft = blurAmount;
        int cutoutTop = blurAmount;
        int cutoutRight = canvas.getWidth() - blurAmount;
        int cutoutBottom = canvas.getHeight() - blurAmount;
        rectPath.moveTo(cutoutLeft, cutoutTop);
        rectPath.lineTo(cutoutRight, cutoutTop);
        rectPath.lineTo(cutoutRight, cutoutBottom);
        rectPath.lineTo(cutoutLeft, cutoutBottom);
        rectPath.lineTo(cutoutLeft, cutoutTop);
        rectPath.close();
        canvas.drawPath(rectPath, paint);

        // Keep only the image pixels that fall inside the blurred rectangle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Drawn at the origin at full size, so each image pixel lines up with the mask pixel
        // beneath it.
        canvas.drawBitmap(image, 0, 0, paint);

        return blurredMask;
    }
}
