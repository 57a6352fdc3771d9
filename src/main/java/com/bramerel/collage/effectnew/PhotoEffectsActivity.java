/*
 * Lets the user pick one of 25 GPU image effects for a photo whose path arrives in the launching
 * intent, preview it live, tune its strength and hand the rendered result back. onCreate loads the
 * photo into a GPUImageView, renders each effect onto a small thumbnail to decorate its button,
 * and wires every effect button to applyFilter, which swaps the view's filter and rebuilds the
 * shared filterAdjustment holder. The seek bar listener then drives that holder's adjuster, and
 * the done button captures the view into the static CollageApplication.overlayBitmap before
 * finishing with RESULT_OK. A banner ad is set up inside a guarded block and follows the
 * activity's pause, resume and destroy callbacks.
 */
package com.bramerel.collage.effectnew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import utils.AdRequestFactory;
import display.DisplayUtils;

import app.catalog.CollageApplication;

import com.bramerel.overlays.blendertool.FilterFactory;

import imaging.BitmapLoader;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Full-screen effect picker; all state lives in public fields that the static applyFilter reads
 * and writes through the activity reference it is given.
 */
public class PhotoEffectsActivity extends Activity {
    public Button doneButton;
    /**
     * sourceBitmap is the loaded photo shown in the GPU view; borderedPreview is scratch storage,
     * overwritten for each button's thumbnail in turn.
     */
    public Bitmap sourceBitmap, borderedPreview;
    public Point screenSize;
    /**
     * Each button is paired with one FilterFactory index, used both for its thumbnail and for its
     * click, so the two must stay in step when an index changes.
     */
    public Button effectButton1, effectButton2, effectButton3, effectButton4, effectButton5, effectButton6, effectButton7,
            effectButton8, effectButton9, effectButton10, effectButton11, effectButton12, effectButton13, effectButton14,
            effectButton15, effectButton16, effectButton17, effectButton18, effectButton19, effectButton20, effectButton21,
            effectButton22, effectButton23, effectButton24, effectButton25;
    public ImageView previewImage;
    /**
     * Off-screen renderer used only to draw the button thumbnails, kept apart from gpuView so
     * building previews never disturbs the live filter.
     */
    public GPUImage filterRenderer;
    public GPUImageView gpuView;
    public SeekBar intensitySeekBar;
    /**
     * Last filter passed to applyFilter; its class is compared with each new request so a repeated
     * tap on the same effect changes nothing.
     */
    public GPUImageFilter currentFilter;
    /**
     * Holder rebuilt on every filter switch; the seek bar listener reads its adjuster, so both
     * sides must go through this one field.
     */
    public FilterFactory.FilterHolder filterAdjustment;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Stays null until the posted runnable below runs, which is why every lifecycle method checks
     * it before use.
     */
    public AdView adbanner;
    public FrameLayout admob_banner;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_effects);

        // Any exception thrown while setting up ads is printed and dropped so the editor still
        // opens; the posted runnable runs later, outside this try, so its exceptions are not
        // caught here.
        try {
            // The completion callback is empty, so nothing here waits for initialization before
            // the banner request is built.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // An empty test-device list registers no device as a test device.
            RequestConfiguration requestConfiguration =
                    new RequestConfiguration.Builder()
                            .setTestDeviceIds(new ArrayList<>()).build();
            MobileAds.setRequestConfiguration(requestConfiguration);
            admob_banner = findViewById(R.id.ad_view_container);
           // Posting defers the banner setup until the container has been queued for layout,
           // giving getWidth a chance to return its real size.
           admob_banner.post(new Runnable() {
               @Override
               public void run(){
                   adbanner = new AdView(PhotoEffectsActivity.this);
                   adbanner.setAdUnitId(getResources().getString(R.string.admob_Banner));
                   admob_banner.removeAllViews();
                   admob_banner.addView(adbanner);
                   DisplayMetrics metrics = DisplayUtils.getMetrics(PhotoEffectsActivity.this.getWindowManager().getDefaultDisplay());
                   float density = metrics.density;
                   float frameLayoutWidth = admob_banner.getWidth();
                   // If the container is still unmeasured its width reads 0, so the full screen
                   // width in pixels is used instead.
                   if (frameLayoutWidth == 0) {
                       frameLayoutWidth = metrics.widthPixels;
                   }
                   // Converts pixels to density-independent units for the ad size API, e.g. 1080
                   // px at density 2.75 gives 392.7, truncated to 392.
                   int adWidth = (int) (frameLayoutWidth / density);
                   // Asks for an anchored adaptive banner sized for the current orientation at the
                   // computed width.
                   AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                           PhotoEffectsActivity.this, adWidth);
                   // The request builder comes from the shared factory, given the view and size;
                   // this code only builds and loads it.
                   AdRequest.Builder builder = AdRequestFactory.createBuilder(adbanner, adSize);
                   AdRequest adRequest = builder.build();
                   adbanner.loadAd(adRequest);
               }
           });
}catch (Exception e){
e.printStackTrace();
}


// Screen size in pixels is passed to the loader as the target bounds for the decoded photo.
DisplayMetrics metrics = getResources().getDisplayMetrics();
screenSize = new Point(metrics.widthPixels, metrics.heightPixels);

// The photo path comes from the "inputpath" extra; the activity has no other source for its image.
String fileName = getIntent().getStringExtra("inputpath");
sourceBitmap = BitmapLoader.loadBitmap(this, this.screenSize.x, this.screenSize.y, true, null, fileName);
gpuView = findViewById(R.id.gpuimage);
doneButton = findViewById(R.id.done);
intensitySeekBar = findViewById(R.id.seek);
// Set before the seek bar listener is attached at the end of onCreate, so this initial value
// triggers no adjust call.
intensitySeekBar.setProgress(50);
previewImage = findViewById(R.id.image1);
effectButton1 = findViewById(R.id.e1);
effectButton2 = findViewById(R.id.e2);
effectButton3 = findViewById(R.id.e3);
effectButton4 = findViewById(R.id.e4);
effectButton5 = findViewById(R.id.e5);
effectButton6 = findViewById(R.id.e6);
effectButton7 = findViewById(R.id.e7);
effectButton8 = findViewById(R.id.e8);
effectButton9 = findViewById(R.id.e9);
effectButton10 = findViewById(R.id.e10);
effectButton11 = findViewById(R.id.e11);
effectButton12 = findViewById(R.id.e12);
effectButton13 = findViewById(R.id.e13);
effectButton14 = findViewById(R.id.e14);
effectButton15 = findViewById(R.id.e15);
effectButton16 = findViewById(R.id.e16);
effectButton17 = findViewById(R.id.e17);
effectButton18 = findViewById(R.id.e18);
effectButton19 = findViewById(R.id.e19);
effectButton20 = findViewById(R.id.e20);
effectButton21 = findViewById(R.id.e21);
effectButton22 = findViewById(R.id.e22);
effectButton23 = findViewById(R.id.e23);
effectButton24 = findViewById(R.id.e24);
effectButton25 = findViewById(R.id.e25);
// The float cast avoids integer division, which would give 0 for any portrait photo; a 1080x1920
// image gives a ratio of 0.5625.
gpuView.setRatio((float)sourceBitmap.getWidth()/sourceBitmap.getHeight());
gpuView.setImage(sourceBitmap);
previewImage.setImageBitmap(sourceBitmap);
// The plain ImageView keeps the unfiltered photo but stays hidden; the GPU view is what the user
// sees.
previewImage.setVisibility(View.INVISIBLE);
// ThumbnailUtils scales and center-crops to exactly 100x100, so every button preview has the same
// square size whatever the photo's aspect.
Bitmap thumbnail = ThumbnailUtils.extractThumbnail(sourceBitmap, 100, 100);
// Built from the application context, so this renderer does not hold a reference to the activity.
filterRenderer = new GPUImage(getApplicationContext());
// Render a bordered preview thumbnail of each effect onto its button
filterRenderer.setFilter(FilterFactory.createFilter(this, 4));
// setFilter just above replaced the previous filter, so each call renders the same thumbnail
// through only the newly chosen effect.
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
// A 3-pixel white frame turns the 100x100 preview into 106x106 before it becomes the button
// background.
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton1.setBackground(new BitmapDrawable(getResources(), borderedPreview));

filterRenderer.setFilter(FilterFactory.createFilter(this, 13));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton2.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 14));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton3.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 2));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton4.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 10));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton5.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 9));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton6.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 8));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton7.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 17));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton8.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 20));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton9.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 18));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton10.setBackground(new BitmapDrawable(getResources(), borderedPreview));

filterRenderer.setFilter(FilterFactory.createFilter(this, 21));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton11.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 22));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton12.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 23));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton13.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 48));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton14.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 49));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton15.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 53));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton16.setBackground(new BitmapDrawable(getResources(), borderedPreview));

filterRenderer.setFilter(FilterFactory.createFilter(this, 54));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton17.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 55));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton18.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 57));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton19.setBackground(new BitmapDrawable(getResources(), borderedPreview));

filterRenderer.setFilter(FilterFactory.createFilter(this, 59));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton20.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 16));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton21.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 65));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton22.setBackground(new BitmapDrawable(getResources(), borderedPreview));

filterRenderer.setFilter(FilterFactory.createFilter(this, 67));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton23.setBackground(new BitmapDrawable(getResources(), borderedPreview));

filterRenderer.setFilter(FilterFactory.createFilter(this, 68));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton24.setBackground(new BitmapDrawable(getResources(), borderedPreview));
filterRenderer.setFilter(FilterFactory.createFilter(this, 69));
borderedPreview = filterRenderer.getBitmapWithFilterApplied(thumbnail);
borderedPreview = addBorder(borderedPreview, 3, Color.WHITE);
effectButton25.setBackground(new BitmapDrawable(getResources(), borderedPreview));



// Buttons 1 to 9 use named listener classes and 10 to 25 use anonymous ones; every one calls
// applyFilter with a fresh filter and then requests a render.
effectButton1.setOnClickListener(new ApplyEffect4Listener());
effectButton2.setOnClickListener(new ApplyEffect13Listener());
effectButton3.setOnClickListener(new ApplyEffect14Listener());
effectButton4.setOnClickListener(new ApplyEffect2Listener());
effectButton5.setOnClickListener(new ApplyEffect10Listener());
effectButton6.setOnClickListener(new ApplyEffect9Listener());
effectButton7.setOnClickListener(new ApplyEffect8Listener());
effectButton8.setOnClickListener(new ApplyEffect17Listener());
effectButton9.setOnClickListener(new ApplyEffect20Listener());
// Each click builds a new filter instance; applyFilter discards it unchanged if its class matches
// the active one.
effectButton10.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 18));
gpuView.requestRender();
}
});
effectButton11.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 21));
gpuView.requestRender();
}
});
effectButton12.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 22));
gpuView.requestRender();
}
});
effectButton13.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 23));
gpuView.requestRender();
}
});
effectButton14.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 48));
gpuView.requestRender();
}
});
effectButton15.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 49));
gpuView.requestRender();
}
});
effectButton16.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 53));
gpuView.requestRender();
}
});
effectButton17.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 54));
gpuView.requestRender();
}
});
effectButton18.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 55));
gpuView.requestRender();
}
});
effectButton19.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 57));
gpuView.requestRender();
}
});
effectButton20.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 59));
gpuView.requestRender();
}
});
effectButton21.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 16));
gpuView.requestRender();
}
});
effectButton22.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 65));
gpuView.requestRender();
}
});
effectButton23.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 67));
gpuView.requestRender();
}
});
effectButton24.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 68));
gpuView.requestRender();
}
});
effectButton25.setOnClickListener(new View.OnClickListener(){
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 69));
gpuView.requestRender();
}
});

// Start and stop of a drag are ignored; only progress changes reach the active filter.
intensitySeekBar.setOnSeekBarChangeListener((new SeekBar.OnSeekBarChangeListener() {
public void onStartTrackingTouch(SeekBar seekBar) {
}

public void onStopTrackingTouch(SeekBar seekBar) {
}

// Fires for user drags and for programmatic setProgress changes alike, since fromUser is not
// checked.
public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
FilterFactory.FilterHolder holder = filterAdjustment;
// Before any effect is chosen filterAdjustment is null, and effects without an adjuster leave it
// empty, so both checks keep early drags harmless.
if (holder != null) {
FilterFactory.FilterHolder.FilterAdjuster adjuster = holder.adjuster;
if (adjuster != null) {
adjuster.adjust(progress);
}
}

// Renders even when nothing was adjusted, so the view redraws on every progress change.
gpuView.requestRender();

}
}));
// Captures what the GPU view shows with the current filter and its adjusted strength, not the
// untouched source.
doneButton.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
try {
// The result travels through this static field rather than the intent, so the caller must read
// CollageApplication.overlayBitmap after RESULT_OK.
CollageApplication.overlayBitmap = gpuView.capture();
Intent returnIntent = new Intent();
// The returned intent carries no extras; RESULT_OK alone tells the caller that a new bitmap is
// waiting.
setResult(RESULT_OK, returnIntent);
PhotoEffectsActivity.this.finish();
} catch (InterruptedException e) {
e.printStackTrace();
}
}
});
}


    /**
     * Returns a new bitmap larger by borderSize on each side; the input is only drawn from, and
     * the result keeps its pixel config.
     */
    public final Bitmap addBorder(Bitmap bmp, int borderSize, int color) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // Both dimensions grow by twice the border, e.g. 100x100 with borderSize 3 becomes
        // 106x106.
        Bitmap bmpWithBorder = Bitmap.createBitmap(width + 2 * borderSize, height + 2 * borderSize,bmp.getConfig());
        Canvas canvas = new Canvas(bmpWithBorder);
        // Filling the whole canvas first and then drawing the image on top leaves the color
        // visible only in the outer ring.
        canvas.drawColor(color);
        // Offsetting by borderSize on both axes centers the image, leaving a frame of equal width
        // on all four sides.
        canvas.drawBitmap(bmp, borderSize, borderSize, null);
        return bmpWithBorder;
    }
    /**
     * The banner is paused before the activity pauses; any error it throws is swallowed so the
     * lifecycle call always completes.
     */
    @Override
    public void onPause() {
        try{
            if(adbanner != null){
                adbanner.pause();
            }
        }catch(Exception e){}
        super.onPause();
    }

    /**
     * Resumes the banner only after the activity has resumed, the reverse of the order used in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (adbanner != null) {
                adbanner.resume();
            }
        }catch (Exception e ){

        }

    }

    /**
     * The banner is destroyed before the activity's own teardown, with the same null guard for
     * when the posted setup never ran.
     */
    @Override
    public void onDestroy() {
        try {
            if(adbanner != null){
                adbanner.destroy();
            }
        }catch (Exception e ){

        }
        super.onDestroy();
    }
    /**
     * Listener for the first effect button, paired with FilterFactory index 4, the same index used
     * for that button's thumbnail.
     */
    public class ApplyEffect4Listener implements View.OnClickListener {
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 4));
gpuView.requestRender();
}
}

/**
 * Listener for effect button 2, paired with index 13.
 */
public class ApplyEffect13Listener implements View.OnClickListener {
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 13));
gpuView.requestRender();
}
}

/**
 * Listener for effect button 3, paired with index 14.
 */
public class ApplyEffect14Listener implements View.OnClickListener {
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 14));
gpuView.requestRender();
}
}

/**
 * Listener for effect button 4, paired with index 2.
 */
public class ApplyEffect2Listener implements View.OnClickListener {
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 2));
gpuView.requestRender();
}
}

/**
 * Listener for effect button 5, paired with index 10.
 */
public class ApplyEffect10Listener implements View.OnClickListener {
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 10));
gpuView.requestRender();
}
}

/**
 * Listener for effect button 6, paired with index 9.
 */
public class ApplyEffect9Listener implements View.OnClickListener {
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 9));
gpuView.requestRender();
}
}

/**
 * Listener for effect button 7, paired with index 8.
 */
public class ApplyEffect8Listener implements View.OnClickListener {
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 8));
gpuView.requestRender();
}
}

/**
 * Listener for effect button 8, paired with index 17.
 */
public class ApplyEffect17Listener implements View.OnClickListener {
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 17));
gpuView.requestRender();
}
}

/**
 * Listener for effect button 9, paired with index 20.
 */
public class ApplyEffect20Listener implements View.OnClickListener {
public void onClick(View v) {
applyFilter(PhotoEffectsActivity.this, FilterFactory.createFilter(PhotoEffectsActivity.this, 20));
gpuView.requestRender();
}
}


    // Switches to the given filter unless a filter of the same class is already active
    public static void applyFilter(PhotoEffectsActivity activity, GPUImageFilter gpuFilter) {
        // Because && binds tighter than ||, a first call is accepted whatever it is given, while a
        // later call needs a non-null filter of a different class; a repeat tap on the same effect
        // leaves the filter and the user's seek position unchanged.
        if (activity.currentFilter == null || gpuFilter != null && !activity.currentFilter.getClass().equals(gpuFilter.getClass())) {
            activity.currentFilter = gpuFilter;
            activity.gpuView.setFilter(gpuFilter);
            // A new holder is built for each switch, so the seek bar always steers the filter now
            // shown rather than the previous one.
            activity.filterAdjustment = new FilterFactory.FilterHolder(activity.currentFilter);
            // The seek bar is shown only when the new filter has an adjuster, so effects without a
            // strength control hide it.
            activity.intensitySeekBar.setVisibility(activity.filterAdjustment.adjuster == null ? View.GONE : View.VISIBLE);
            // setProgress notifies the seek bar listener only when the value really changes, so
            // the explicit adjust below also covers the case where the bar already stood at 50.
            activity.intensitySeekBar.setProgress(50);
            FilterFactory.FilterHolder filterHolder = activity.filterAdjustment;
            int currentProgress = activity.intensitySeekBar.getProgress();
            FilterFactory.FilterHolder.FilterAdjuster adjuster = filterHolder.adjuster;
            // Applies the mid-point strength straight away, so a new effect always starts at
            // progress 50 whatever value the previous effect was left at.
            if (adjuster != null) {
                adjuster.adjust(currentProgress);
            }
            // Callers request another render after this returns, so a switch can trigger two
            // redraws; a rejected call skips this one.
            activity.gpuView.requestRender();
        }
    }
}
