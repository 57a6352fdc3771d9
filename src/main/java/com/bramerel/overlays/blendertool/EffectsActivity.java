/*
 * Shows a photo taken from PhotoEditor.sharedBitmap in a GPU-rendered preview and lets the user
 * pick one of 25 filters, each offered as a button whose background is a small thumbnail rendered
 * through that filter. A button tap goes through applyFilter, which installs the filter in the
 * preview, builds a FilterFactory.FilterHolder for it and resets the intensity seek bar, whose
 * later moves reach the filter through that holder. Holding the compare button shows the
 * unfiltered photo over the preview, and the done button captures the rendered preview back into
 * PhotoEditor.sharedBitmap and closes the screen. A side menu, wired last in onCreate by
 * setupMenu, offers rating, sharing, more apps, a privacy policy screen and six promoted apps,
 * each shown in a full-screen dialog by showAppDialog.
 */
package com.bramerel.overlays.blendertool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.catalog.CollageApplication;
import app.catalog.SideMenu;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import display.DisplayUtils;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PrivacyPolicyActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Implements View.OnClickListener only for the side-menu entries, which setupMenu registers with
 * this; the filter buttons, seek bar, done and compare controls all carry their own listeners.
 */
public class EffectsActivity extends Activity implements View.OnClickListener
{
    /**
     * Live preview; applyFilter installs every chosen filter here, and the done button captures
     * its rendered output.
     */
    public GPUImageView gpuImageView;
    /**
     * The photo being edited, read once in onCreate; it feeds the preview, the unfiltered compare
     * image and the thumbnails.
     */
    public Bitmap sourceBitmap;
    public RelativeLayout footerLayout;
    public Button compareButton;
    public Button doneButton;
    /**
     * Unfiltered copy of the photo that stays invisible except while the compare button is held
     * down.
     */
    public ImageView originalImage;
    /**
     * Buttons 1 to 25 each show a thumbnail of one filter index and apply that same index when
     * tapped. The index appears twice per button, once in the thumbnail block of onCreate and once
     * in its listener, so both places must be changed together.
     */
    public Button effectButton1;
    public Button effectButton2;
    public Button effectButton3;
    public Button effectButton4;
    public Button effectButton5;
    public Button effectButton6;
    public Button effectButton7;
    public Button effectButton8;
    public Button effectButton9;
    public Button effectButton10;
    public Button effectButton11;
    public Button effectButton12;
    public Button effectButton13;
    public Button effectButton14;
    public Button effectButton15;
    public Button effectButton16;
    public Button effectButton17;
    public Button effectButton18;
    public Button effectButton19;
    public Button effectButton20;
    public Button effectButton21;
    public Button effectButton22;
    public Button effectButton23;
    public Button effectButton24;
    public Button effectButton25;
    /**
     * Intensity control; applyFilter hides it when the new filter's holder has no adjuster and
     * puts it back to 50 on each switch.
     */
    public SeekBar intensitySeek;
    /**
     * Offscreen GPUImage used only to render thumbnails, so building them leaves the preview's
     * filter untouched.
     */
    public GPUImage filterProcessor;
    /**
     * Filter shown in the preview. applyFilter compares its class, not the instance, to decide
     * whether a tap is a change.
     */
    public GPUImageFilter currentFilter;
    /**
     * Scratch bitmap reused by every thumbnail block; each button keeps its own drawable, so
     * overwriting this field does not change earlier buttons.
     */
    public Bitmap framedThumb;
    /**
     * Null until the first filter is chosen; the seek bar listener reads it on every move.
     */
    public FilterFactory.FilterHolder filterHolder;
    /**
     * Created in setupMenu; showAppDialog and onClick toggle it, so they rely on setupMenu having
     * got that far.
     */
    public SideMenu sideMenu;
    /**
     * Fixed menu entries, looked up in setupMenu; the row, icon and text of each entry share one
     * branch in onClick.
     */
    public LinearLayout rateLayout;
    public LinearLayout shareLayout;
    public LinearLayout moreLayout;
    public LinearLayout ppLayout;
    public View ppDivider;


    /**
     * Rows of the six promoted-app entries; row N, icon N and text N lead to the same dialog.
     */
    public LinearLayout sideLayout1;
    public LinearLayout sideLayout2;
    public LinearLayout sideLayout3;
    public LinearLayout sideLayout4;
    public LinearLayout sideLayout5;
    public LinearLayout sideLayout6;

    /**
     * Icons of the fixed entries, clickable like their rows.
     */
    public ImageView rateIcon;
    public ImageView moreIcon;
    public ImageView ppIcon;
    public ImageView shareIcon;

    /**
     * Icons of the promoted entries, filled from CollageApplication in setupMenu.
     */
    public ImageView sideIcon1;
    public ImageView sideIcon2;
    public ImageView sideIcon3;
    public ImageView sideIcon4;
    public ImageView sideIcon5;
    public ImageView sideIcon6;

    /**
     * Labels of the fixed entries, also routed to onClick.
     */
    public TextView moreText;
    public TextView ppText;
    public TextView shareText;
    public TextView rateText;

    /**
     * Labels of the promoted entries, set from CollageApplication titles.
     */
    public TextView sideText1;
    public TextView sideText2;
    public TextView sideText3;
    public TextView sideText4;
    public TextView sideText5;
    public TextView sideText6;

    /**
     * Builds the screen in a fixed order: window flags, layout, view lookups, a bail-out when no
     * photo is available, thumbnails, listeners, and finally the side menu.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so these two calls
        // have to stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_effects2);

        footerLayout = (RelativeLayout) findViewById(R.id.footer);
        footerLayout.setVisibility(View.INVISIBLE);
        gpuImageView = (GPUImageView) findViewById(R.id.gpuimage);
        doneButton = (Button) findViewById(R.id.done);
        intensitySeek = (SeekBar) findViewById(R.id.seek);
        // Set before the seek bar listener is attached further down, so this initial value
        // triggers no adjustment.
        intensitySeek.setProgress(50);
        compareButton = (Button) findViewById(R.id.compare);
        originalImage = (ImageView) findViewById(R.id.image1);
        effectButton1 = (Button) findViewById(R.id.e1);
        effectButton2 = (Button) findViewById(R.id.e2);
        effectButton3 = (Button) findViewById(R.id.e3);
        effectButton4 = (Button) findViewById(R.id.e4);
        effectButton5 = (Button) findViewById(R.id.e5);
        effectButton6 = (Button) findViewById(R.id.e6);
        effectButton7 = (Button) findViewById(R.id.e7);
        effectButton8 = (Button) findViewById(R.id.e8);
        effectButton9 = (Button) findViewById(R.id.e9);
        effectButton10 = (Button) findViewById(R.id.e10);
        effectButton11 = (Button) findViewById(R.id.e11);
        effectButton12 = (Button) findViewById(R.id.e12);
        effectButton13 = (Button) findViewById(R.id.e13);
        effectButton14 = (Button) findViewById(R.id.e14);
        effectButton15 = (Button) findViewById(R.id.e15);
        effectButton16 = (Button) findViewById(R.id.e16);
        effectButton17 = (Button) findViewById(R.id.e17);
        effectButton18 = (Button) findViewById(R.id.e18);
        effectButton19 = (Button) findViewById(R.id.e19);
        effectButton20 = (Button) findViewById(R.id.e20);
        effectButton21 = (Button) findViewById(R.id.e21);
        effectButton22 = (Button) findViewById(R.id.e22);
        effectButton23 = (Button) findViewById(R.id.e23);
        effectButton24 = (Button) findViewById(R.id.e24);
        effectButton25 = (Button) findViewById(R.id.e25);

        footerLayout.setVisibility(View.VISIBLE);
        // The photo comes from the static PhotoEditor.sharedBitmap. It is null when the process was
        // restarted while this screen was open; there is then nothing to filter.
        sourceBitmap = PhotoEditor.sharedBitmap;
        if (sourceBitmap == null) {
            finish();
            return;
        }
        // The float cast keeps the fraction: a 1200 by 800 photo gives a ratio of 1.5, while
        // integer division would give 1 and distort the preview.
        gpuImageView.setRatio((float) sourceBitmap.getWidth() / sourceBitmap.getHeight());
        gpuImageView.setImage(sourceBitmap);
        originalImage.setImageBitmap(sourceBitmap);
        // The original is loaded now but hidden; the compare button's touch listener only toggles
        // its visibility.
        originalImage.setVisibility(View.INVISIBLE);

        // One 100 by 100 thumbnail, scaled and centre-cropped from the photo, is shared by all 25
        // thumbnail blocks.
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(sourceBitmap, 100, 100);
        // Built with the application context, so the thumbnail renderer holds no reference to this
        // activity.
        filterProcessor = new GPUImage(getApplicationContext());
        // Each block sets one filter index, renders it from the unfiltered thumbnail variable
        // rather than from the previous result, so filters never stack, then frames it and sets it
        // as a button background.
        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 4));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        // A 3-pixel white frame turns the 100 by 100 thumbnail into a 106 by 106 bitmap.
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        // Passing the resources lets the drawable scale the bitmap for the screen density.
        effectButton1.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 13));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton2.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 14));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton3.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 2));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton4.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 10));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton5.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 9));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton6.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 8));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton7.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 17));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton8.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 20));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton9.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 18));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton10.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 21));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton11.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 22));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton12.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 23));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton13.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 48));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton14.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 49));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton15.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 53));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton16.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 54));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton17.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 55));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton18.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 57));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton19.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 59));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton20.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 16));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton21.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 65));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton22.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 67));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton23.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 68));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton24.setBackground(new BitmapDrawable(getResources(), framedThumb));

        filterProcessor.setFilter(FilterFactory.createFilter(EffectsActivity.this, 69));
        framedThumb = filterProcessor.getBitmapWithFilterApplied(thumbnail);
        framedThumb = addBorder(framedThumb, 3, Color.WHITE);
        effectButton25.setBackground(new BitmapDrawable(getResources(), framedThumb));

        // Buttons 1 to 9 use the named inner listener classes further down; each class hard-codes
        // the same index as that button's thumbnail block above.
        effectButton1.setOnClickListener(new FirstFilterListener());
        effectButton2.setOnClickListener(new SecondFilterListener());
        effectButton3.setOnClickListener(new ThirdFilterListener());
        effectButton4.setOnClickListener(new FourthFilterListener());
        effectButton5.setOnClickListener(new FifthFilterListener());
        effectButton6.setOnClickListener(new SixthFilterListener());
        effectButton7.setOnClickListener(new SeventhFilterListener());
        effectButton8.setOnClickListener(new EighthFilterListener());
        effectButton9.setOnClickListener(new NinthFilterListener());
        // Buttons 10 to 25 use anonymous listeners that do the same two steps as the named
        // classes, each with the index of its own thumbnail.
        effectButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 18));
                // applyFilter already asks for a render when it switches; this extra request also
                // redraws when the same filter class is tapped again and applyFilter changes
                // nothing.
                gpuImageView.requestRender();
            }
        });
        effectButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 21));
                gpuImageView.requestRender();
            }
        });
        effectButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 22));
                gpuImageView.requestRender();
            }
        });
        effectButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 23));
                gpuImageView.requestRender();
            }
        });
        effectButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 48));
                gpuImageView.requestRender();
            }
        });
        effectButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 49));
                gpuImageView.requestRender();
            }
        });
        effectButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 53));
                gpuImageView.requestRender();
            }
        });
        effectButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 54));
                gpuImageView.requestRender();
            }
        });
        effectButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 55));
                gpuImageView.requestRender();
            }
        });
        effectButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 57));
                gpuImageView.requestRender();
            }
        });
        effectButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 59));
                gpuImageView.requestRender();
            }
        });
        effectButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 16));
                gpuImageView.requestRender();
            }
        });
        effectButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 65));
                gpuImageView.requestRender();
            }
        });
        effectButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 67));
                gpuImageView.requestRender();
            }
        });
        effectButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 68));
                gpuImageView.requestRender();
            }
        });
        effectButton25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 69));
                gpuImageView.requestRender();
            }
        });

        // Passes the raw progress value to the current filter's adjuster; no scaling happens here,
        // so the holder decides what each position means.
        intensitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // filterHolder stays null until the first effect is chosen, so moving the bar
                // before that only triggers a redraw.
                FilterFactory.FilterHolder holder = filterHolder;

                if (holder != null)
                {
                    // applyFilter hides the bar when the adjuster is null, and this check also
                    // covers a callback arriving while no adjuster exists.
                    FilterFactory.FilterHolder.FilterAdjuster adjuster = holder.adjuster;

                    if (adjuster != null)
                    {
                        adjuster.adjust(progress);
                    }
                }

                // Runs on every change, even when nothing was adjusted, so the preview always
                // reflects the bar's latest position.
                gpuImageView.requestRender();
            }

            // No work is needed when a drag starts or ends; each intermediate value is already
            // applied in onProgressChanged.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });
        // Hands the filtered image back by replacing the shared static bitmap, then closes the
        // screen.
        doneButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // capture renders the preview's current output into a new bitmap and can be
                    // interrupted, which is why it sits in a try block.
                    PhotoEditor.sharedBitmap = gpuImageView.capture();
                    finish();
                }
                catch (InterruptedException e)
                {
                    // After an interruption the stack trace is printed, the shared bitmap keeps
                    // its previous value and the screen stays open, so the user can tap done
                    // again.
                    e.printStackTrace();
                }
            }
        });
        // A press-and-hold comparison: the unfiltered image covers the preview only between finger
        // down and finger up.
        compareButton.setOnTouchListener(new View.OnTouchListener()
        {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Only down and up are handled; move events fall through and leave the current
                // visibility as it is.
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        originalImage.setVisibility(View.VISIBLE);
                        break;

                    case MotionEvent.ACTION_UP:
                        originalImage.setVisibility(View.INVISIBLE);
                        break;
                }

                // Returning true consumes every touch, so the button's normal click handling never
                // runs.
                return true;
            }
        });
        // Any exception while wiring the menu is swallowed here; the filter editor still works,
        // with the menu wired only up to the step that failed.
        try
        {
            setupMenu();
        }
        catch (Exception e)
        {
        }
    }

    // Switches to the given filter unless a filter of the same class is already active.
    public static void applyFilter(EffectsActivity activity, GPUImageFilter filter) {
        // The first call always switches. Later calls switch only for a non-null filter of a
        // different class, so tapping the button of the active filter again keeps the current
        // intensity instead of resetting it to 50.
        if (activity.currentFilter == null || (filter != null && !activity.currentFilter.getClass().equals(filter.getClass()))) {
            activity.currentFilter = filter;
            // The new filter replaces the previous one in the preview; filters are not chained.
            activity.gpuImageView.setFilter(activity.currentFilter);
            // The holder must be replaced before the progress reset below, because
            // onProgressChanged reads filterHolder. In the other order, a reset that does fire
            // the callback would adjust the previous filter.
            activity.filterHolder = new FilterFactory.FilterHolder(activity.currentFilter);
            // A holder without an adjuster means the seek bar would have nothing to act on, so it
            // is removed from the layout with GONE.
            boolean canAdjust = activity.filterHolder.adjuster != null;
            activity.intensitySeek.setVisibility(canAdjust ? View.VISIBLE : View.GONE);
            // Every switch starts the new filter at the bar's middle position, whatever the
            // previous filter was set to.
            activity.intensitySeek.setProgress(50);
            // setProgress does not notify the listener when the value is unchanged, so when the
            // bar already sat at 50 this explicit call is what applies the starting intensity to
            // the new filter.
            activity.filterHolder.adjust(activity.intensitySeek.getProgress());
            // Redraws with the new filter and its starting intensity in place.
            activity.gpuImageView.requestRender();
        }
    }

    /**
     * Named listener for button 1; its index must match the first thumbnail block in onCreate.
     */
    public class FirstFilterListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 4));
            gpuImageView.requestRender();
        }
    }

    /**
     * Listener for button 2, paired with the thumbnail block that uses index 13.
     */
    public class SecondFilterListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 13));
            gpuImageView.requestRender();
        }
    }

    /**
     * Listener for button 3, paired with the thumbnail block that uses index 14.
     */
    public class ThirdFilterListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 14));
            gpuImageView.requestRender();
        }
    }

    /**
     * Listener for button 4, paired with the thumbnail block that uses index 2.
     */
    public class FourthFilterListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 2));
            gpuImageView.requestRender();
        }
    }

    /**
     * Listener for button 5, paired with the thumbnail block that uses index 10.
     */
    public class FifthFilterListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 10));
            gpuImageView.requestRender();
        }
    }

    /**
     * Listener for button 6, paired with the thumbnail block that uses index 9.
     */
    public class SixthFilterListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 9));
            gpuImageView.requestRender();
        }
    }

    /**
     * Listener for button 7, paired with the thumbnail block that uses index 8.
     */
    public class SeventhFilterListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 8));
            gpuImageView.requestRender();
        }
    }

    /**
     * Listener for button 8, paired with the thumbnail block that uses index 17.
     */
    public class EighthFilterListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 17));
            gpuImageView.requestRender();
        }
    }

    /**
     * Listener for button 9, paired with the thumbnail block that uses index 20.
     */
    public class NinthFilterListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            applyFilter(EffectsActivity.this, FilterFactory.createFilter(EffectsActivity.this, 20));
            gpuImageView.requestRender();
        }
    }

    /**
     * Shows one promoted app in a full-screen dialog with banner, icon, title and description;
     * dismissing it by either close area or by the install button returns to the editor. The
     * heights come from CollageApplication.displayWidth, which setupMenu sets.
     */
    public final void showAppDialog(String appTitle, String appDescription, final String packageCode, int bannerImage, int appIcon,Boolean closeMenu)
    {

        // closeMenu is a boxed Boolean and is unboxed here; every caller in onClick passes true,
        // so the menu is closed before the dialog opens.
        if(closeMenu){sideMenu.toggle();}

        // A full-screen theme with no title bar; the layout itself decides what is visible.
        final Dialog dialog = new Dialog(EffectsActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The transparent window background lets the areas outside the dialog layout show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.k7531_37);
        // Cancelable, so the back button dismisses the dialog as well as the two close areas.
        dialog.setCancelable(true);
        // The dialog is shown before its views are filled in; the lookups below work because
        // setContentView has already inflated the layout.
        dialog.show();

        RelativeLayout llmain = (RelativeLayout) dialog.findViewById(R.id.main);
        LinearLayout llclose1 = (LinearLayout) dialog.findViewById(R.id.lintop);
        LinearLayout llclose = (LinearLayout) dialog.findViewById(R.id.linbottom);
        Button btninstall = (Button) dialog.findViewById(R.id.btninstall);
        // Makes the main panel as tall as the display is wide, a square on a 1080-pixel-wide
        // screen.
        llmain.getLayoutParams().height = CollageApplication.displayWidth;

        ImageView imgbanner = (ImageView) dialog.findViewById(R.id.imgbanner);
        ImageView icons = (ImageView) dialog.findViewById(R.id.icons);
        TextView txt_appname = (TextView) dialog.findViewById(R.id.txt_appname);
        TextView txt_dis = (TextView) dialog.findViewById(R.id.txt_dis);

        imgbanner.setImageResource(bannerImage);
        icons.setImageResource(appIcon);
        txt_appname.setText(appTitle);
        txt_dis.setText(appDescription);

        // Integer arithmetic: on a 1080-pixel-wide display the banner gets 1080 * 55 / 100 = 594
        // pixels.
        imgbanner.getLayoutParams().height = CollageApplication.displayWidth * 55/100;

        // The top and bottom areas both just dismiss, giving two ways to close without installing.
        llclose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        llclose1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // Dismisses first, so the dialog is gone whether or not the store can be opened.
        btninstall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                try {
                    // Opens the store listing for packageCode through the market scheme; if no app
                    // handles it the exception is swallowed and nothing further happens.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageCode)));
                } catch (Exception e) {
                }
            }
        });

    }





    /**
     * Wires the side menu. It stores the display size for dialog sizing and fills the six promoted
     * entries from CollageApplication. Every row, icon and text is routed to onClick.
     */
    @SuppressLint("NewApi")
    public final void setupMenu()
    {
        // The x component of the display size is stored in CollageApplication.displayWidth. showAppDialog
        // reads it for its heights, so this must run before any dialog opens.
        CollageApplication.displayWidth =DisplayUtils.getDisplaySize(getWindowManager().getDefaultDisplay()).x;

        // Created after displayWidth is stored, so showAppDialog has its sizes by the time any
        // entry can be tapped.
        sideMenu = new SideMenu(EffectsActivity.this);
        sideMenu.setMenuLayout(R.layout.k7531_39);

        // The header icon opens and closes the menu through the same toggle that the entries use.
        ImageView Img_menu=(ImageView)this.findViewById(R.id.Img_menu);

        Img_menu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sideMenu.toggle();

            }
        });


        // The menu views are looked up through the activity, so they must be reachable in its view
        // tree once setMenuLayout has run; a missing one ends setupMenu at its first use, caught
        // in onCreate.
        rateLayout = (LinearLayout) findViewById(R.id.lin_rateapp);
        shareLayout = (LinearLayout) findViewById(R.id.lin_shareapp);
        moreLayout = (LinearLayout) findViewById(R.id.lin_moreapp);
        ppLayout = (LinearLayout) findViewById(R.id.lin_pp);
        ppDivider = (View) findViewById(R.id.view_linepp);

        sideLayout1 = (LinearLayout) findViewById(R.id.lin_1);
        sideLayout2 = (LinearLayout) findViewById(R.id.lin_2);
        sideLayout3 = (LinearLayout) findViewById(R.id.lin_3);
        sideLayout4 = (LinearLayout) findViewById(R.id.lin_4);
        sideLayout5 = (LinearLayout) findViewById(R.id.lin_5);
        sideLayout6 = (LinearLayout) findViewById(R.id.lin_6);

        rateIcon = (ImageView) findViewById(R.id.img_rateapp);
        moreIcon = (ImageView) findViewById(R.id.img_moreapp);
        ppIcon = (ImageView) findViewById(R.id.img_pp);
        shareIcon = (ImageView) findViewById(R.id.img_shareapp);

        sideIcon1 = (ImageView) findViewById(R.id.img_1);
        sideIcon2 = (ImageView) findViewById(R.id.img_2);
        sideIcon3 = (ImageView) findViewById(R.id.img_3);
        sideIcon4 = (ImageView) findViewById(R.id.img_4);
        sideIcon5 = (ImageView) findViewById(R.id.img_5);
        sideIcon6 = (ImageView) findViewById(R.id.img_6);

        // Icon resources come from CollageApplication fields, and onClick reuses the same values
        // as the dialog icon for each entry.
        sideIcon1.setImageResource(CollageApplication.loveIconRes);
        sideIcon2.setImageResource(CollageApplication.photo3dIconRes);
        sideIcon3.setImageResource(CollageApplication.birthdayIconRes);
        sideIcon4.setImageResource(CollageApplication.creativeIconRes);
        sideIcon5.setImageResource(CollageApplication.hdFrameIconRes);
        sideIcon6.setImageResource(CollageApplication.selfieIconRes);

        moreText = (TextView) findViewById(R.id.txt_moreapp);
        ppText = (TextView) findViewById(R.id.txt_pp);
        shareText = (TextView) findViewById(R.id.txt_shareapp);
        rateText = (TextView) findViewById(R.id.txt_rateapp);

        sideText1 = (TextView) findViewById(R.id.txt_1);
        sideText2 = (TextView) findViewById(R.id.txt_2);
        sideText3 = (TextView) findViewById(R.id.txt_3);
        sideText4 = (TextView) findViewById(R.id.txt_4);
        sideText5 = (TextView) findViewById(R.id.txt_5);
        sideText6 = (TextView) findViewById(R.id.txt_6);

        TextView txtacoutname = (TextView)this.findViewById(R.id.txtacoutname);
        // The menu header text is taken from CollageApplication.selectedImagePath.
        txtacoutname.setText(CollageApplication.selectedImagePath);

        // Titles shown here are the same CollageApplication fields that onClick passes to
        // showAppDialog, so a row and its dialog always agree.
        sideText1.setText(CollageApplication.loveTitle);
        sideText2.setText(CollageApplication.photo3dTitle);
        sideText3.setText(CollageApplication.birthdayTitle);
        sideText4.setText(CollageApplication.creativeTitle);
        sideText5.setText(CollageApplication.hdFrameTitle);
        sideText6.setText(CollageApplication.selfieTitle);

        // Every part of every entry points to this activity's onClick, which tells them apart only
        // by view id.
        shareLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        ppLayout.setOnClickListener(this);

        sideLayout1.setOnClickListener(this);
        sideLayout2.setOnClickListener(this);
        sideLayout3.setOnClickListener(this);
        sideLayout4.setOnClickListener(this);
        sideLayout5.setOnClickListener(this);
        sideLayout6.setOnClickListener(this);

        rateIcon.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        ppIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);

        sideIcon1.setOnClickListener(this);
        sideIcon2.setOnClickListener(this);
        sideIcon3.setOnClickListener(this);
        sideIcon4.setOnClickListener(this);
        sideIcon5.setOnClickListener(this);
        sideIcon6.setOnClickListener(this);

        moreText.setOnClickListener(this);
        ppText.setOnClickListener(this);
        shareText.setOnClickListener(this);
        rateText.setOnClickListener(this);

        sideText1.setOnClickListener(this);
        sideText2.setOnClickListener(this);
        sideText3.setOnClickListener(this);
        sideText4.setOnClickListener(this);
        sideText5.setOnClickListener(this);
        sideText6.setOnClickListener(this);

        // The privacy policy entry and its divider are forced visible regardless of their state in
        // the layout.
        ppDivider.setVisibility(View.VISIBLE);
        ppLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns a new bitmap with a solid band of the given colour and thickness around the input;
     * the input bitmap is not changed.
     */
    public final Bitmap addBorder(Bitmap frame, int thickness, int color) {
        // Each side grows by twice the thickness: a 100 by 100 input with thickness 3 gives 106 by
        // 106, in the input's pixel config.
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth() + 2 * thickness, frame.getHeight() + 2 * thickness, frame.getConfig());
        Canvas canvas = new Canvas(bitmap);
        // Filling the whole canvas first leaves the colour visible only in the band that the image
        // drawn next does not cover.
        canvas.drawColor(color);
        // Drawn at an offset of thickness on both axes, which centres the image and leaves equal
        // bands on all four sides.
        canvas.drawBitmap(frame, thickness, thickness, null);
        return bitmap;
    }

    /**
     * Handles every side-menu entry; views whose id matches no branch are ignored.
     */
    @Override
    public void onClick(View v) {
        // Defaults that only the promoted-app branches overwrite before calling showAppDialog; the
        // other branches never read them.
        String appTitle = null;
        String appDescription = null;
        String packageCode = null;
        int bannerImage =  0;
        int appIcon = 0;

        // Rate entry: closes the menu, then opens this app's own store listing using the running
        // package name.
        if (v.getId() == R.id.lin_rateapp|| v.getId() == R.id.img_rateapp|| v.getId() == R.id.txt_rateapp) {

            sideMenu.toggle();

            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));

            // Failure to start the store, for example when no app handles the market scheme, is
            // swallowed and the user sees nothing.
            try {
                startActivity(intent);
            } catch (Exception e) {
            }

        } else if (v.getId() == R.id.lin_moreapp|| v.getId() == R.id.img_moreapp|| v.getId() == R.id.txt_moreapp) {

            // More apps entry: opens the address held in CollageApplication.marketUrl; a parse or
            // launch failure is swallowed.
            sideMenu.toggle();

            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(CollageApplication.marketUrl));
                startActivity(intent);
            } catch (Exception e) {
            }


        } else if (v.getId() == R.id.lin_shareapp|| v.getId() == R.id.img_shareapp|| v.getId() == R.id.txt_shareapp) {

            // Share entry: sends a plain-text message built from the app name and this app's store
            // address.
            sideMenu.toggle();

            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The new-task flag starts the share target in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name)+  ":-\nCreate your cool photo collage with this awesome app. Please download via below link. \n" + "https://play.google.com/store/apps/details?id="+ this.getPackageName());
                startActivity(intent);
            } catch (Exception e) {
                // Unlike the other entries, a failed share is reported with a short toast.
                Toast.makeText(getApplicationContext(),"Error , Please try Again", Toast.LENGTH_SHORT).show();
            }


        }
        else if (v.getId() == R.id.lin_1|| v.getId() == R.id.img_1|| v.getId() == R.id.txt_1) {

            // Promoted entry 1: every field sent to showAppDialog comes from the matching
            // CollageApplication values.
            appTitle = CollageApplication.loveTitle;
            appDescription = CollageApplication.loveDescription;
            packageCode = CollageApplication.lovePackage;
            bannerImage = CollageApplication.loveBannerRes;
            appIcon = CollageApplication.loveIconRes;

            // true makes showAppDialog close the menu first; the other five promoted branches pass
            // it as well.
            showAppDialog(appTitle, appDescription, packageCode, bannerImage, appIcon,true);

        } else if (v.getId() == R.id.lin_2|| v.getId() == R.id.img_2|| v.getId() == R.id.txt_2) {

            // Promoted entry 2, built from its own set of CollageApplication fields.
            appTitle = CollageApplication.photo3dTitle;
            appDescription = CollageApplication.photo3dDescription;
            packageCode = CollageApplication.photo3dPackage;
            bannerImage = CollageApplication.photo3dBannerRes;
            appIcon = CollageApplication.photo3dIconRes;

            showAppDialog(appTitle, appDescription, packageCode, bannerImage, appIcon,true);

        } else if (v.getId() == R.id.lin_3|| v.getId() == R.id.img_3|| v.getId() == R.id.txt_3) {

            // Promoted entry 3, same pattern as the others.
            appTitle = CollageApplication.birthdayTitle;
            appDescription = CollageApplication.birthdayDescription;
            packageCode = CollageApplication.birthdayPackage;
            bannerImage = CollageApplication.birthdayBannerRes;
            appIcon = CollageApplication.birthdayIconRes;

            showAppDialog(appTitle, appDescription, packageCode, bannerImage, appIcon,true);

        }
        else if (v.getId() == R.id.lin_4|| v.getId() == R.id.img_4|| v.getId() == R.id.txt_4) {

            // Promoted entry 4, same pattern as the others.
            appTitle = CollageApplication.creativeTitle;
            appDescription = CollageApplication.creativeDescription;
            packageCode = CollageApplication.creativePackage;
            bannerImage = CollageApplication.creativeBannerRes;
            appIcon = CollageApplication.creativeIconRes;

            showAppDialog(appTitle, appDescription, packageCode, bannerImage, appIcon,true);


        }  else if (v.getId() == R.id.lin_5|| v.getId() == R.id.img_5|| v.getId() == R.id.txt_5) {

            // Promoted entry 5, same pattern as the others.
            appTitle = CollageApplication.hdFrameTitle;
            appDescription = CollageApplication.hdFrameDescription;
            packageCode = CollageApplication.hdFramePackage;
            bannerImage = CollageApplication.hdFrameBannerRes;
            appIcon = CollageApplication.hdFrameIconRes;

            showAppDialog(appTitle, appDescription, packageCode, bannerImage, appIcon,true);

        }
        else if (v.getId() == R.id.lin_6|| v.getId() == R.id.img_6|| v.getId() == R.id.txt_6) {

            // Promoted entry 6, same pattern as the others.
            appTitle = CollageApplication.selfieTitle;
            appDescription = CollageApplication.selfieDescription;
            packageCode = CollageApplication.selfiePackage;
            bannerImage = CollageApplication.selfieBannerRes;
            appIcon = CollageApplication.selfieIconRes;

            showAppDialog(appTitle, appDescription, packageCode, bannerImage, appIcon,true);

        }

        else if (v.getId() == R.id.lin_pp|| v.getId() == R.id.img_pp|| v.getId() == R.id.txt_pp) {

            // The policy screen opens only when CollageApplication reports a network connection;
            // otherwise a toast is shown and the menu is left open.
            if(CollageApplication.isNetworkAvailable(getApplicationContext()))
            {
                sideMenu.toggle();
                // Opens PrivacyPolicyActivity on top of this screen, which stays in place
                // underneath.
                Intent intent = new Intent(EffectsActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }else {Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();}
        }

    }
}
