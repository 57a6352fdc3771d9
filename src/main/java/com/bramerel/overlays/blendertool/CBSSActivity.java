/*
 * Lets the user adjust a photo received through PhotoEditor.sharedBitmap with four sliders drawn
 * by GPUImage, and also hosts an adaptive banner ad and a side menu with rate, share, more-apps,
 * privacy and six promotion entries. onCreate reads the shared bitmap, loads it into the
 * GPUImageView and the hidden originalImage, and wires a listener to each slider and button. When
 * a slider is touched, its listener may first capture the current render into a fresh
 * GPUImageView. It then calls applyFilter to pick the filter whose FilterHolder adjuster receives
 * every progress change. The four Pending flags, shared by all listeners, decide when that capture
 * happens. The Done button writes the captured render back to PhotoEditor.sharedBitmap and
 * finishes, and holding Compare shows the unedited input.
 */
package com.bramerel.overlays.blendertool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.catalog.CollageApplication;
import app.catalog.SideMenu;

import utils.AdRequestFactory;
import display.DisplayUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;


import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PrivacyPolicyActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * The activity is the click listener for every side-menu view, and onClick tells them apart by
 * view id.
 */
public class CBSSActivity extends Activity implements OnClickListener {
    public static final int startIndex = 0;

    /**
     * Built inside a Runnable posted in onCreate, so it is still null until that Runnable has run;
     * this is why onPause, onResume and onDestroy check it for null.
     */
    public AdView adBannerView;
    public FrameLayout adViewContainer;
    public RelativeLayout container;
    public Button compareButton;

    public Button doneButton;
    /**
     * The slider listeners replace this field with a new GPUImageView each time they capture a
     * render, so code must read the field each time rather than keep an older reference.
     */
    public GPUImageView gpuImageView;
    public SeekBar contrastSeek;
    public SeekBar brightnessSeek;
    public SeekBar saturationSeek;
    public SeekBar shadowSeek;
    public ImageView originalImage;
    public LinearLayout layoutShareApp;
    public LinearLayout layoutMoreApp;
    public LinearLayout layoutRateApp;
    public LinearLayout layoutPrivacy;
    public LinearLayout layoutTool1;
    public LinearLayout layoutTool2;
    public LinearLayout layoutTool3;
    public LinearLayout layoutTool4;
    public LinearLayout layoutTool5;
    public LinearLayout layoutTool6;
    public ImageView imgShareApp;
    public ImageView imgTool1;
    public ImageView imgRateApp;
    public ImageView imgMoreApp;
    public ImageView imgPrivacy;
    public ImageView imgTool2;
    public ImageView imgTool3;
    public ImageView imgTool4;
    public ImageView imgTool5;
    public ImageView imgTool6;
    public TextView textShareApp;
    public TextView textPrivacy;
    public TextView textMoreApp;
    public TextView textTool1;
    public TextView textTool2;
    public TextView textTool3;
    public TextView textTool4;
    public TextView textTool5;
    public TextView textTool6;
    public TextView textRateApp;
    public View viewDivider;
    /**
     * Created in initMenuViews; onClick and showPromoDialog call toggle on it to close the menu
     * before acting.
     */
    public SideMenu sideMenu;
    /**
     * The bitmap received from PhotoEditor; it stays as the image shown by originalImage even
     * after later renders have been captured into new views.
     */
    public Bitmap sourceBitmap;
    /**
     * The filter currently set on gpuImageView, compared by class in applyFilter to decide whether
     * a slider touch needs a new filter.
     */
    public GPUImageFilter filter;

  /**
   * Wraps the current filter; its adjuster turns slider progress into filter settings and stays
   * null-checked because nothing is set before the first slider touch.
   */
  public FilterFactory.FilterHolder filterHolder;
  /**
   * One flag per slider, all true at first, so the first touch on any slider captures the image;
   * when a slider's touch ends, its own flag becomes false and the other three become true.
   */
  public Boolean contrastPending = true;
  public Boolean brightnessPending = true;
  public Boolean saturationPending = true;
  public Boolean shadowPending = true;

  @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cbss);
        // The whole ad setup sits in one try block, so a failure there is printed and onCreate
        // goes on to set up the editor.
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initStatus) {
                }
            });
            // An empty list marks no device as a test device in the request configuration.
            List<String> testDeviceIds = new ArrayList<>();
            RequestConfiguration conf = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(conf);
            adViewContainer = findViewById(R.id.ad_view_container);
            // Posting defers the banner setup until after the container has been through layout,
            // so getWidth can report its real size instead of zero.
            adViewContainer.post(new Runnable() {
                @Override
                public void run() {
                    adBannerView = new AdView(CBSSActivity.this);
                    adBannerView.setAdUnitId(getResources().getString(R.string.admob_Banner));
                    adViewContainer.removeAllViews();
                    adViewContainer.addView(adBannerView);
                    DisplayMetrics displayMetrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
                    // The name is kept as it stands, but this holds the screen density. The pixel
                    // width is divided by it to get dp; for example, a 1080 px container at
                    // density 2.75 gives 392 dp after the int cast drops 392.7's fraction.
                    float widthPixels = displayMetrics.density;
                    float adWidthPixels = adViewContainer.getWidth();
                    // Falls back to the full display width when the container still reports zero
                    // width.
                    if (adWidthPixels == 0.0f) {
                        adWidthPixels = displayMetrics.widthPixels;
                    }
                    int adWidth = (int) (adWidthPixels / widthPixels);
                    // Asks the ads SDK for an anchored adaptive banner size that fits the computed
                    // dp width in the current orientation.
                    AdSize adRequestHelper = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            CBSSActivity.this, adWidth);
                    AdRequest.Builder adRequestBuilder = AdRequestFactory.createBuilder(adBannerView, adRequestHelper);
                    AdRequest adRequest = adRequestBuilder.build();
                    adBannerView.loadAd(adRequest);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        gpuImageView = findViewById(R.id.gpuimage);
        container = findViewById(R.id.rel);
        contrastSeek = findViewById(R.id.coseek);
        brightnessSeek = findViewById(R.id.brseek);
        saturationSeek = findViewById(R.id.saseek);
        shadowSeek = findViewById(R.id.shseek);
        doneButton = findViewById(R.id.done);
        compareButton = findViewById(R.id.compare);
        originalImage = findViewById(R.id.image1);

        // All four sliders start at 50; the listeners are attached only later, so these calls
        // reach no listener and apply no filter.
        contrastSeek.setProgress(50);
        brightnessSeek.setProgress(50);
        saturationSeek.setProgress(50);
        shadowSeek.setProgress(50);

        // The shared bitmap is null when the process was restarted while this screen was open;
        // there is then nothing to enhance. A zero height would make the ratio infinite or NaN.
        // For example, 1200 by 800 gives a ratio of 1.5.
        sourceBitmap = PhotoEditor.sharedBitmap;
        if (sourceBitmap == null) {
            finish();
            return;
        }
        float ratio = (float) sourceBitmap.getWidth() / sourceBitmap.getHeight();
        gpuImageView.setRatio(ratio);
        gpuImageView.setImage(sourceBitmap);
        originalImage.setImageBitmap(sourceBitmap);
        // Hidden until the Compare button is pressed, so normally only the filtered view is seen.
        originalImage.setVisibility(View.INVISIBLE);

        // Each slider has its own listener class; they differ only in the FilterFactory code they
        // pass and in which Pending flag they clear.
        contrastSeek.setOnSeekBarChangeListener(new ContrastListener());
        brightnessSeek.setOnSeekBarChangeListener(new BrightnessListener());
        saturationSeek.setOnSeekBarChangeListener(new SaturationListener());
        shadowSeek.setOnSeekBarChangeListener(new ShadowListener());

        doneButton.setOnClickListener(new DoneClickListener());
        compareButton.setOnTouchListener(new CompareTouchListener());

        // Any exception from the menu setup is caught and dropped, so onCreate completes even if
        // the menu cannot be built.
        try {
            initMenuViews();
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds and shows a full-screen dialog promoting another app: it fills the banner, icon, name
     * and description, sizes the layout from CollageApplication.displayWidth, and opens the store
     * page for appPackageName when Install is tapped. The onClick calls pass Boolean.TRUE for
     * closeMenu.
     */
    public final void showPromoDialog(String txtappname,String txtappdes, final String appPackageName, int imgBanner,int imgLogo,Boolean closeMenu)//for promo dialog
    {
        // Closes the side menu first, so the dialog is not shown over an open menu.
        if(closeMenu)
            sideMenu.toggle();
        final Dialog dialog = new Dialog(CBSSActivity.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.k7531_37);
        dialog.setCancelable(true);
        dialog.show();
        RelativeLayout relMain = dialog.findViewById(R.id.main);
        LinearLayout linTop = dialog.findViewById(R.id.lintop);
        LinearLayout linBottom = dialog.findViewById(R.id.linbottom);
        Button btnInstall = dialog.findViewById(R.id.btninstall);
        // The main dialog layout is as tall as the display is wide. displayWidth is set in
        // initMenuViews, which wires the only menu views that lead here.
        relMain.getLayoutParams().height = CollageApplication.displayWidth;
        ImageView imgbanner=dialog.findViewById(R.id.imgbanner);
        ImageView icons=dialog.findViewById(R.id.icons);
        TextView txt_appname=dialog.findViewById(R.id.txt_appname);
        TextView txt_dis=dialog.findViewById(R.id.txt_dis);
        imgbanner.setImageResource(imgBanner);
        icons.setImageResource(imgLogo);
        txt_appname.setText(txtappname);
        txt_dis.setText(txtappdes);
        // The banner takes 55 percent of the display width in integer arithmetic; for example,
        // 1080 * 55 / 100 gives 594 px.
        imgbanner.getLayoutParams().height =  (CollageApplication.displayWidth * 55 /100);
        // Tapping the area above or below the dialog content dismisses it, as does the back button
        // because the dialog is cancelable.
        linBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        linTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        btnInstall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0)
            {
                dialog.dismiss();
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder()).append("market://details?id=").append(appPackageName).toString())));
                } catch(Exception ex) {}
            }
        });
    }

    @SuppressLint("NewApi")
  public final void initMenuViews() {
        CollageApplication.displayWidth = DisplayUtils.getDisplaySize(getWindowManager().getDefaultDisplay()).x;
        sideMenu = new SideMenu(this);
        // The menu views below are looked up through the activity's findViewById after this call,
        // so they must be reachable from the activity's view hierarchy once the menu layout is
        // set.
        sideMenu.setMenuLayout(R.layout.k7531_39);
        ImageView imgmenu = findViewById(R.id.Img_menu);
        imgmenu.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                sideMenu.toggle();
            }
        });
        layoutRateApp = findViewById(R.id.lin_rateapp);
        layoutShareApp = findViewById(R.id.lin_shareapp);
        layoutMoreApp = findViewById(R.id.lin_moreapp);
        layoutPrivacy = findViewById(R.id.lin_pp);
        viewDivider = findViewById(R.id.view_linepp);
        layoutTool1 = findViewById(R.id.lin_1);
        layoutTool2 = findViewById(R.id.lin_2);
        layoutTool3 = findViewById(R.id.lin_3);
        layoutTool4 = findViewById(R.id.lin_4);
        layoutTool5 = findViewById(R.id.lin_5);
        layoutTool6 = findViewById(R.id.lin_6);
        imgRateApp = findViewById(R.id.img_rateapp);
        imgMoreApp = findViewById(R.id.img_moreapp);
        imgPrivacy = findViewById(R.id.img_pp);
        imgShareApp = findViewById(R.id.img_shareapp);
        imgTool1 = findViewById(R.id.img_1);
        imgTool2 = findViewById(R.id.img_2);
        imgTool3 = findViewById(R.id.img_3);
        imgTool4 = findViewById(R.id.img_4);
        imgTool5 = findViewById(R.id.img_5);
        imgTool6 = findViewById(R.id.img_6);

        // The six promotion entries take their icons and titles from CollageApplication, and
        // onClick reads the same fields for the dialog, so the list and the dialog stay in step.
        imgTool1.setImageResource(CollageApplication.loveIconRes);
        imgTool2.setImageResource(CollageApplication.photo3dIconRes);
        imgTool3.setImageResource(CollageApplication.birthdayIconRes);
        imgTool4.setImageResource(CollageApplication.creativeIconRes);
        imgTool5.setImageResource(CollageApplication.hdFrameIconRes);
        imgTool6.setImageResource(CollageApplication.selfieIconRes);

        textMoreApp = findViewById(R.id.txt_moreapp);
        textPrivacy = findViewById(R.id.txt_pp);
        textShareApp = findViewById(R.id.txt_shareapp);
        textRateApp = findViewById(R.id.txt_rateapp);
        textTool1 = findViewById(R.id.txt_1);
        textTool2 = findViewById(R.id.txt_2);
        textTool3 = findViewById(R.id.txt_3);
        textTool4 = findViewById(R.id.txt_4);
        textTool5 = findViewById(R.id.txt_5);
        textTool6 = findViewById(R.id.txt_6);
        TextView txtacoutname = findViewById(R.id.txtacoutname);
        txtacoutname.setText(CollageApplication.selectedImagePath);

        textTool1.setText(CollageApplication.loveTitle);
        textTool2.setText(CollageApplication.photo3dTitle);
        textTool3.setText(CollageApplication.birthdayTitle);
        textTool4.setText(CollageApplication.creativeTitle);
        textTool5.setText(CollageApplication.hdFrameTitle);
        textTool6.setText(CollageApplication.selfieTitle);

        // Each entry has three tappable views: the row, its icon and its label. All three share
        // this listener, and onClick tests all three ids for each action.
        layoutShareApp.setOnClickListener(this);
        layoutRateApp.setOnClickListener(this);
        layoutMoreApp.setOnClickListener(this);
        layoutPrivacy.setOnClickListener(this);
        layoutTool1.setOnClickListener(this);
        layoutTool2.setOnClickListener(this);
        layoutTool3.setOnClickListener(this);
        layoutTool4.setOnClickListener(this);
        layoutTool5.setOnClickListener(this);
        layoutTool6.setOnClickListener(this);
        imgRateApp.setOnClickListener(this);
        imgMoreApp.setOnClickListener(this);
        imgPrivacy.setOnClickListener(this);
        imgShareApp.setOnClickListener(this);
        imgTool1.setOnClickListener(this);
        imgTool2.setOnClickListener(this);
        imgTool3.setOnClickListener(this);
        imgTool4.setOnClickListener(this);
        imgTool5.setOnClickListener(this);
        imgTool6.setOnClickListener(this);
        textMoreApp.setOnClickListener(this);
        textPrivacy.setOnClickListener(this);
        textShareApp.setOnClickListener(this);
        textRateApp.setOnClickListener(this);
        textTool1.setOnClickListener(this);
        textTool2.setOnClickListener(this);
        textTool3.setOnClickListener(this);
        textTool4.setOnClickListener(this);
        textTool5.setOnClickListener(this);
        textTool6.setOnClickListener(this);

        // The privacy row and its divider are shown explicitly, so they appear whatever visibility
        // the menu layout gives them.
        viewDivider.setVisibility(View.VISIBLE);
        layoutPrivacy.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches by view id: rate, more-apps and share act at once; the six promotion entries each
     * open showPromoDialog with their own CollageApplication values; privacy needs a network
     * connection. An id that matches no group does nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.lin_rateapp
                || view.getId() == R.id.img_rateapp
                || view.getId() == R.id.txt_rateapp) {
            // The menu is closed before each launch, so it is already shut when the user comes
            // back.
            sideMenu.toggle();
            try {
                // Opens this app's own store page, built from getPackageName.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder()).append("market://details?id=").append(getPackageName()).toString())));
            } catch (Exception ignored) {
            }
        } else if (view.getId() == R.id.lin_moreapp
                || view.getId() == R.id.img_moreapp
                || view.getId() == R.id.txt_moreapp) {
            sideMenu.toggle();
            try {
                // Opens the more-apps address held in CollageApplication.marketUrl; if that fails,
                // the exception is dropped.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(CollageApplication.marketUrl)));
            } catch (Exception ignored) {
            }
        } else if (view.getId() == R.id.lin_shareapp
                || view.getId() == R.id.img_shareapp
                || view.getId() == R.id.txt_shareapp) {
            sideMenu.toggle();
            try {
                Intent sharingIntent = new Intent("android.intent.action.SEND");
                // The share intent is started with FLAG_ACTIVITY_NEW_TASK and sends plain text
                // made of the app name, a fixed message and a store link to this package.
                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + ":-\n" + "Create your cool photo collage with this awesome app. Please download via below link. \n"+ "https://play.google.com/store/apps/details?id="+getPackageName());
                startActivity(sharingIntent);
            } catch (Exception e) {
                // A failure to start the share intent, such as no app to receive it, is reported
                // with a short toast instead of being passed on.
                Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Defaults used only if no promotion id matches; every matching branch overwrites all
            // five before calling showPromoDialog.
            String dialogTitle="";
            String dialogDescription="";
            String dialogPackage="";
            int dialogBanner=0;
            int dialogIcon=0;
            if (view.getId() == R.id.lin_1
                    || view.getId() == R.id.img_1
                    || view.getId() == R.id.txt_1) {
                dialogTitle=CollageApplication.loveTitle;
                dialogDescription=CollageApplication.loveDescription;
                dialogPackage=CollageApplication.lovePackage;
                dialogBanner=CollageApplication.loveBannerRes;
                dialogIcon=CollageApplication.loveIconRes;
                showPromoDialog(dialogTitle, dialogDescription, dialogPackage, dialogBanner, dialogIcon,Boolean.TRUE);
            }
            else if (view.getId() == R.id.lin_2
                    || view.getId() == R.id.img_2
                    || view.getId() == R.id.txt_2) {
                dialogTitle=CollageApplication.photo3dTitle;
                dialogDescription=CollageApplication.photo3dDescription;
                dialogPackage=CollageApplication.photo3dPackage;
                dialogBanner=CollageApplication.photo3dBannerRes;
                dialogIcon=CollageApplication.photo3dIconRes;
                showPromoDialog(dialogTitle, dialogDescription, dialogPackage, dialogBanner, dialogIcon,Boolean.TRUE);
            }
            else if (view.getId() == R.id.lin_3
                    || view.getId() == R.id.img_3
                    || view.getId() == R.id.txt_3) {
                dialogTitle=CollageApplication.birthdayTitle;
                dialogDescription=CollageApplication.birthdayDescription;
                dialogPackage=CollageApplication.birthdayPackage;
                dialogBanner=CollageApplication.birthdayBannerRes;
                dialogIcon=CollageApplication.birthdayIconRes;
                showPromoDialog(dialogTitle, dialogDescription, dialogPackage, dialogBanner, dialogIcon,Boolean.TRUE);
            }
            else if (view.getId() == R.id.lin_4
                    || view.getId() == R.id.img_4
                    || view.getId() == R.id.txt_4) {
                dialogTitle=CollageApplication.creativeTitle;
                dialogDescription=CollageApplication.creativeDescription;
                dialogPackage=CollageApplication.creativePackage;
                dialogBanner=CollageApplication.creativeBannerRes;
                dialogIcon=CollageApplication.creativeIconRes;
                showPromoDialog(dialogTitle, dialogDescription, dialogPackage, dialogBanner, dialogIcon,Boolean.TRUE);
            }
            else if (view.getId() == R.id.lin_5
                    || view.getId() == R.id.img_5
                    || view.getId() == R.id.txt_5) {
                dialogTitle=CollageApplication.hdFrameTitle;
                dialogDescription=CollageApplication.hdFrameDescription;
                dialogPackage=CollageApplication.hdFramePackage;
                dialogBanner=CollageApplication.hdFrameBannerRes;
                dialogIcon=CollageApplication.hdFrameIconRes;
                showPromoDialog(dialogTitle, dialogDescription, dialogPackage, dialogBanner, dialogIcon,Boolean.TRUE);
            }
            else if (view.getId() == R.id.lin_6
                    || view.getId() == R.id.img_6
                    || view.getId() == R.id.txt_6) {
                dialogTitle=CollageApplication.selfieTitle;
                dialogDescription=CollageApplication.selfieDescription;
                dialogPackage=CollageApplication.selfiePackage;
                dialogBanner=CollageApplication.selfieBannerRes;
                dialogIcon=CollageApplication.selfieIconRes;
                showPromoDialog(dialogTitle, dialogDescription, dialogPackage, dialogBanner, dialogIcon,Boolean.TRUE);
            } else if (view.getId() == R.id.lin_pp
                    || view.getId() == R.id.img_pp
                    || view.getId() == R.id.txt_pp) {
                // Without a connection the menu stays open and only a toast is shown; with one,
                // the menu closes and the privacy screen starts.
                if(CollageApplication.isNetworkAvailable(getApplicationContext())) {
                    sideMenu.toggle();
                    startActivity(new Intent(this, PrivacyPolicyActivity.class));
                }else
                {
                    Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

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

    /**
     * Drives the filter for the slider bound to R.id.coseek. Progress changes go to the current
     * adjuster, and a touch start may capture the image and then picks the filter with code 1.
     */
    public class ContrastListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Before the first touch there is no holder, and some filters may have no adjuster; in
            // both cases the image is only re-rendered.
            if (filterHolder != null && filterHolder.adjuster != null) {
                filterHolder.adjuster.adjust(progress);
            }
            gpuImageView.requestRender();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

            // Bake the current result into a fresh view before switching filters
            if (contrastPending) {

                // capture returns the frame as currently rendered, with the active filter's
                // effect, so the new view below starts from the adjusted image rather than from
                // sourceBitmap.
                Bitmap currentBitmap = null;
                try {
                    currentBitmap = gpuImageView.capture();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Removing the old view and adding a new one with the captured bitmap makes the
                // previous adjustments permanent pixels, so the filter chosen next applies on top
                // of them.
                container.removeAllViews();
                gpuImageView = new GPUImageView(CBSSActivity.this.getApplicationContext());
                // The ratio comes from the captured bitmap; for example, a 1000 by 500 capture
                // gives 2.0.
                float ratio = (float) currentBitmap.getWidth() / currentBitmap.getHeight();
                gpuImageView.setRatio(ratio);
                gpuImageView.setImage(currentBitmap);
                gpuImageView.requestRender();
                container.addView(gpuImageView);
            }

            // Code 1 is passed to FilterFactory; applyFilter keeps the existing filter and its
            // adjuster if the new filter is of the same class.
            applyFilter(CBSSActivity.this, FilterFactory.createFilter(CBSSActivity.this, 1));

            gpuImageView.requestRender();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Marks this slider as the last one used, so touching it again skips the capture and
            // keeps adjusting the same layer. Touching any other slider captures the image first.
            contrastPending = false;
            brightnessPending = true;
            saturationPending = true;
            shadowPending = true;
        }
    }

    // Replaces the current filter only when none is set or the new one is of another type
    public static void applyFilter(CBSSActivity cBSSActivity, GPUImageFilter gpuFilter) {
        // When filter is null, the new filter is taken even if it is null. Otherwise a null
        // gpuFilter leaves everything unchanged. A swap also builds a new FilterHolder, so the
        // next progress change goes to the new filter's adjuster.
        if (null == cBSSActivity.filter || gpuFilter != null && !cBSSActivity.filter.getClass().equals(gpuFilter.getClass())) {
            cBSSActivity.filter = gpuFilter;
            cBSSActivity.gpuImageView.setFilter(cBSSActivity.filter);
            cBSSActivity.filterHolder = new FilterFactory.FilterHolder(cBSSActivity.filter);
        }
    }

    /**
     * Same flow as ContrastListener for the slider bound to R.id.brseek, using FilterFactory code
     * 11 and clearing brightnessPending.
     */
    public class BrightnessListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (filterHolder != null && filterHolder.adjuster != null) {
                filterHolder.adjuster.adjust(progress);
            }
            gpuImageView.requestRender();

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Captures only if another slider was used last, or if this is the first touch on this
            // slider.
            if (brightnessPending) {
                Bitmap currentBitmap = null;
                try {
                    currentBitmap = gpuImageView.capture();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                container.removeAllViews();
                gpuImageView = new GPUImageView(CBSSActivity.this.getApplicationContext());
                float ratio = (float) currentBitmap.getWidth() / currentBitmap.getHeight();
                gpuImageView.setRatio(ratio);
                gpuImageView.setImage(currentBitmap);
                gpuImageView.requestRender();
                container.addView(gpuImageView);
            }
            // Code 11 is passed to FilterFactory; if the current filter has the same class,
            // applyFilter leaves it in place.
            applyFilter(CBSSActivity.this, FilterFactory.createFilter(CBSSActivity.this, 11));
gpuImageView.requestRender();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            contrastPending = true;
            // Only this slider's flag is cleared, so a second drag here keeps adjusting without
            // capturing again.
            brightnessPending = false;
            saturationPending = true;
            shadowPending = true;
        }
    }

    /**
     * Same flow as ContrastListener for the slider bound to R.id.saseek, using FilterFactory code
     * 15 and clearing saturationPending.
     */
    public class SaturationListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (filterHolder != null && filterHolder.adjuster != null) {
                filterHolder.adjuster.adjust(progress);
            }
            gpuImageView.requestRender();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // A true flag means the last finished drag was on another slider, or this slider has
            // not been used yet, so that render is captured first.
            if (saturationPending) {

                Bitmap currentBitmap = null;
                try {
                    currentBitmap = gpuImageView.capture();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                container.removeAllViews();
                gpuImageView = new GPUImageView(CBSSActivity.this.getApplicationContext());
                float ratio = (float) currentBitmap.getWidth() / currentBitmap.getHeight();
                gpuImageView.setRatio(ratio);
                gpuImageView.setImage(currentBitmap);
                gpuImageView.requestRender();
                container.addView(gpuImageView);
            }
            // Code 15 is passed to FilterFactory, and applyFilter makes the swap only when the
            // class differs from the current filter.
            applyFilter(CBSSActivity.this, FilterFactory.createFilter(CBSSActivity.this, 15));
            gpuImageView.requestRender();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            contrastPending = true;
            brightnessPending = true;
            // This slider becomes the last one used; the other three will capture before their
            // next drag.
            saturationPending = false;
            shadowPending = true;
        }
    }

    /**
     * Same flow as ContrastListener for the slider bound to R.id.shseek, using FilterFactory code
     * 3 and clearing shadowPending.
     */
    public class ShadowListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (filterHolder != null && filterHolder.adjuster != null) {
                filterHolder.adjuster.adjust(progress);
            }
              gpuImageView.requestRender();

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Captures the current render into a new view unless this slider was also the last one
            // dragged.
            if (shadowPending) {
                Bitmap currentBitmap = null;
                try {
                    currentBitmap = gpuImageView.capture();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                container.removeAllViews();
                gpuImageView = new GPUImageView(CBSSActivity.this.getApplicationContext());
                float ratio = (float) currentBitmap.getWidth() / currentBitmap.getHeight();
                gpuImageView.setRatio(ratio);
                gpuImageView.setImage(currentBitmap);
                gpuImageView.requestRender();
                container.addView(gpuImageView);
            }
            // Code 3 is passed to FilterFactory; the adjuster built by applyFilter then receives
            // this slider's progress.
            applyFilter(CBSSActivity.this, FilterFactory.createFilter(CBSSActivity.this, 3));
            gpuImageView.requestRender();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            contrastPending = true;
            brightnessPending = true;
            saturationPending = true;
            // Clearing only shadowPending means the next touch here reuses the same view and
            // filter.
            shadowPending = false;
        }
    }

    /**
     * Captures the current render, with the filter as last adjusted, into
     * PhotoEditor.sharedBitmap, which hands the result back to whatever reads it after this screen
     * finishes.
     */
    public class DoneClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                PhotoEditor.sharedBitmap = gpuImageView.capture();
                // finish runs only after a successful capture; if capture is interrupted, the
                // trace is printed and the screen stays open.
                finish();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * originalImage holds the unedited sourceBitmap, so pressing and holding the button shows the
     * input, and releasing it hides the input again.
     */
    public class CompareTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN, and ACTION_UP or ACTION_CANCEL, change visibility; other actions
            // leave it as it is. Returning true consumes the touch, so the later ACTION_UP is
            // delivered here.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    originalImage.setVisibility(View.VISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    originalImage.setVisibility(View.INVISIBLE);
                    break;
                default:
            }
            return true;
        }
    }
}
