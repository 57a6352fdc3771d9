/*
 * Runs the app's home screen. Each feature button first makes sure the storage write permission is
 * held, then either opens a gallery picker with a request code or starts a screen directly.
 * onActivityResult routes the picked image by that code to an editor, handing it over through
 * static fields: the resolved path goes into a field of the target editor class and a
 * screen-bounded bitmap into CollageApplication.previewBitmap. onCreate measures the screen into
 * CollageApplication and the screenSize field, loads a native ad and a web panel only when the
 * network is up, and builds the side menu, whose entries all funnel into onClick. The back key
 * leads to an exit screen when online and to a confirm dialog when offline.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import utils.PathUtils;

import app.catalog.CollageApplication;
import app.catalog.HomeVideoCallbacks;
import app.catalog.DismissDialogListener;
import app.catalog.PermissionSettingsListener;
import app.catalog.SideMenu;

import app.editor2.ImageUtils;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.bramerel.auto.eraser.CropPhotoActivity;
import com.bramerel.collage.maker.phototool.TextPhotoEditorActivity;
import com.bramerel.collage.maker.phototool.PhotoTextEditActivity;
import com.bramerel.collage.maker.phototool.PhotoEditorActivity;
import com.bramerel.collage.maker.phototool.MainEditorActivity;
import com.bramerel.collage.maker.phototool.CollageEditorActivity;
import com.bramerel.collage.maker.phototool.PhotoEditorActivity2;
import com.bramerel.overlays.blendertool.MainActivityold;

import imaging.BitmapLoader;

import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import display.DisplayUtils;

import permission.PermissionCompat;
import permission.PermissionRequestRunnable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class HomeActivity extends Activity implements View.OnClickListener {
    /**
     * Screen width in pixels. It is 480 only until onCreate overwrites it with the measured width,
     * and being static it holds the last measured value for every instance.
     */
    public static int displayWidth = 480;
    public ImageView privacyPolicyImage;
    public ImageView app1Image;
    public ImageView app2Image;
    public ImageView app3Image;
    public ImageView app4Image;
    public ImageView app5Image;
    public ImageView app6Image;
    public TextView rateAppText;
    public TextView shareAppText;
    public TextView moreAppText;
    public TextView privacyPolicyText;
    public TextView app1Text;
    public TextView app2Text;
    public TextView app3Text;
    public TextView app4Text;
    public TextView app5Text;
    public TextView app6Text;
    /**
     * Native ad currently shown in the placeholder. A newer load destroys and replaces it, and
     * onDestroy releases it.
     */
    public NativeAd nativeAd;
    public WebView webView1;
    public ImageView photoSlider;
    /**
     * Set in onCreate from display.getSize. onActivityResult uses it as the width and height
     * bounds when loading a picked image, so it must be filled before a picker result arrives. A
     * recreated activity runs onCreate before onActivityResult, so the field is filled again.
     */
    public Point screenSize;
    public View privacyPolicyLine;
    /**
     * Created in initSideMenu and toggled by the menu icon, by most entries in onClick, and by
     * showAppPromoDialog when its flag is true.
     */
    public SideMenu sideMenu;
    public LinearLayout rateAppLayout;
    public LinearLayout shareAppLayout;
    public LinearLayout moreAppLayout;
    public LinearLayout privacyPolicyLayout;
    public LinearLayout app1Layout;
    public LinearLayout app2Layout;
    public LinearLayout app3Layout;
    public LinearLayout app4Layout;
    public LinearLayout app5Layout;
    public LinearLayout app6Layout;
    public ImageView rateAppImage;
    public ImageView shareAppImage;
    public ImageView moreAppImage;

    /**
     * Both superimpose buttons use request code 1, which onActivityResult sends to
     * cropSelectedImage. They differ only in the static CollageApplication.adFreeFlag, which is
     * set to true here.
     */
    public void SuperimposePro(View view) {
        // When the permission is missing, checkStoragePermission starts the request and returns
        // false, so this tap does nothing more and the user must tap again after granting.
        if (!checkStoragePermission()) {
            return;
        }
        CollageApplication.adFreeFlag = Boolean.valueOf(true);
        CollageApplication.pickImageFromGallery(1, this);
    }

    /**
     * Same flow as SuperimposePro with adFreeFlag set to false. The flag is written before the
     * picker opens, so the last superimpose button tapped decides its value.
     */
    public void Superimpose(View view) {
        if (!checkStoragePermission()) {
            return;
        }
        CollageApplication.adFreeFlag = Boolean.valueOf(false);
        CollageApplication.pickImageFromGallery(1, this);
    }

    /**
     * Request codes of the picker buttons and the editors onActivityResult starts for them: 504
     * MainEditorActivity, 505 CollageEditorActivity, 501 TextPhotoEditorActivity, 502
     * PhotoTextEditActivity, 503 PhotoEditorActivity, 506 PhotoEditorActivity2. A new button needs
     * a matching case there, or its result falls into the default branch and is ignored.
     */
    public void TextCollage(View view) {
        if (!checkStoragePermission()) {
            return;
        }
        CollageApplication.pickImageFromGallery(504, this);
    }

    public void Sticker(View view) {
        if (!checkStoragePermission()) {
            return;
        }
        CollageApplication.pickImageFromGallery(505, this);
    }

    public void Cascade(View view) {
        if (!checkStoragePermission()) {
            return;
        }
        CollageApplication.pickImageFromGallery(501, this);
    }

    public void InstaSquare(View view) {
        if (!checkStoragePermission()) {
            return;
        }
        CollageApplication.pickImageFromGallery(502, this);
    }

    public void PIP(View view) {
        if (!checkStoragePermission()) {
            return;
        }
        CollageApplication.pickImageFromGallery(503, this);
    }

    public void FreeCollage(View view) {
        if (!checkStoragePermission()) {
            return;
        }
        CollageApplication.pickImageFromGallery(506, this);
    }

    public void Creation(View view) {
        if (!checkStoragePermission()) {
            return;
        }
        // An empty folder, or one that cannot be listed, counts as no creations and opens the
        // intro screen.
        File ImagesFolder = new File(CollageApplication.saveFolder.getAbsolutePath());
        File[] files = ImagesFolder.listFiles();
        if (files != null && files.length > 0) {
            startActivity(new Intent(this, CollageHomeActivity.class));
        } else {
            startActivity(new Intent(this, CreationIntroActivity.class));
        }
    }

    public void CropedGallery(View view) {
        if (!checkStoragePermission()) {
            return;
        }
        // The cut-outs folder that FeatherActivity writes.
        File ImagesFolder = new File(CollageApplication.saveFolder, CollageApplication.cropFolderName);
        File[] files = ImagesFolder.listFiles();
        if (files != null && files.length > 0) {
            startActivity(new Intent(this, CroppedGalleryActivity.class));
        } else {
            startActivity(new Intent(this, CreationIntroActivity.class));
        }
    }

    /**
     * Starts MainActivityold directly without a picker, so no request code or result is involved.
     */
    public void Collage(View view) {
        if (!checkStoragePermission()) {
            return;
        }
        startActivity(new Intent(this, MainActivityold.class));
    }

    /**
     * Only a network check guards this, with no storage permission asked. Offline it shows a toast
     * instead of starting GameAd.
     */
    public void GameZone(View view) {
        if (CollageApplication.isNetworkAvailable(getApplicationContext())) {
            startActivity(new Intent(this, GameAd.class));
        } else {
            Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when the write permission is already held, or when the device is below API 23,
     * where permissions are granted at install. Otherwise it asks for the permission with request
     * code 1 and returns false at once without waiting for the answer. The answer comes back later
     * through onRequestPermissionsResult.
     */
    @SuppressLint("NewApi")
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                return true;
            }
            String[] strings = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            int requestCode = PermissionCompat.defaultRequestCode;
            int c = 0;
            // Rejects any null or empty permission name with IllegalArgumentException before a
            // request is made. The single constant entry here passes the check.
            while (c < strings.length) {
                if (TextUtils.isEmpty(strings[c])) {
                    throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(strings) + " must not contain null or empty values");
                }
                c++;
            }
            if (Build.VERSION.SDK_INT >= 23) {
                // If this activity implements PermissionRequestCallback, it is told about request
                // 1 before the system request starts.
                if (this instanceof PermissionCompat.PermissionRequestCallback) {
                    ((PermissionCompat.PermissionRequestCallback) this).notifyRequest(1);
                }
                requestPermissions(strings, 1);
            } else if (this instanceof PermissionCompat.LegacyCallback) {
                new Handler(Looper.getMainLooper()).post(new PermissionRequestRunnable(strings, this, 1));
            }
            return false;
        }
        return true;
    }

    /**
     * Reacts only to a refusal of the first permission: a non-zero first grant result shows a
     * full-screen dialog with a later button and a settings button. An empty result array shows
     * nothing. The request code is not checked, so a refusal from any request opens the dialog.
     */
    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] strings, int[] iArr) {
        super.onRequestPermissionsResult(requestCode, strings, iArr);
        if (iArr.length > 0 && iArr[0] != 0) {
            Dialog permtionsDialog = new Dialog(this, 16973834);
            permtionsDialog.requestWindowFeature(1);
            permtionsDialog.setContentView(R.layout.k7531_18);
            // The transparent window background lets the layout draw its own shape. Touches
            // outside do not close the dialog, so one of its two buttons must be used.
            permtionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            permtionsDialog.setCanceledOnTouchOutside(false);
            Button btn_exit_no = (Button) permtionsDialog.findViewById(R.id.permitionbtnLater);
            Button btn_exit_yes = (Button) permtionsDialog.findViewById(R.id.permitionbtnletsdo);
            // Each button listener receives this activity and the dialog, so either button can
            // close it.
            btn_exit_no.setOnClickListener(new DismissDialogListener(this, permtionsDialog));
            btn_exit_yes.setOnClickListener(new PermissionSettingsListener(this, permtionsDialog));
            permtionsDialog.show();
        }
    }

    /**
     * Requests one native ad with the ad unit id from resources and returns at once. The binding
     * into the fl_adplaceholder frame runs later in the load callback. Video assets start muted,
     * and a failed load leaves the placeholder as it was. onCreate calls this only when the
     * network is up.
     */
    public final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_NativeAd));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The ad can arrive after the screen is gone. For a destroyed or finishing
                // activity, or one being recreated for a configuration change, binding is skipped
                // and the ad is released below. A recreated activity requests its own ad from
                // onCreate.
                if (!HomeActivity.this.isDestroyed() && !HomeActivity.this.isFinishing() && !HomeActivity.this.isChangingConfigurations()) {
                    // Only one ad is kept: the previous ad is destroyed before the field points at
                    // the new one.
                    if (HomeActivity.this.nativeAd != null) {
                        HomeActivity.this.nativeAd.destroy();
                    }
                    HomeActivity.this.nativeAd = nativeAd;
                    FrameLayout frameLayout = (FrameLayout) HomeActivity.this.findViewById(R.id.fl_adplaceholder);
                    // Inflated without a parent. It is attached to the frame only after all asset
                    // views are registered and filled.
                    NativeAdView adView = (NativeAdView) HomeActivity.this.getLayoutInflater().inflate(R.layout.ad_unified_custom, null);
                    adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                    adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                    // Each optional asset is checked for null. A missing body, call to action,
                    // price, store, rating or advertiser makes its view INVISIBLE, which keeps its
                    // space so the card layout does not shift.
                    if (nativeAd.getBody() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    }
                    if (nativeAd.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }
                    if (nativeAd.getIcon() == null) {
                        // A missing icon uses GONE instead, so the icon's space collapses.
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    if (nativeAd.getPrice() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                    }
                    if (nativeAd.getStore() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                    }
                    if (nativeAd.getStarRating() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                    if (nativeAd.getAdvertiser() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }
                    // setNativeAd comes after every asset view is registered and filled, and the
                    // view joins the frame only after that.
                    adView.setNativeAd(nativeAd);
                    VideoController vc = nativeAd.getMediaContent().getVideoController();
                    // Video lifecycle callbacks are attached only when the media holds a video.
                    // HomeVideoCallbacks receives this activity.
                    if (vc.hasVideoContent()) {
                        vc.setVideoLifecycleCallbacks(new HomeVideoCallbacks(HomeActivity.this));
                    }
                    // Clearing the frame first keeps a single ad card in it when a later load
                    // replaces an earlier one.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                    return;
                }
                // The screen is going away, so the freshly loaded ad is released right away
                nativeAd.destroy();
            }
        });
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        builder.withNativeAdOptions(
                new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
        AdLoader adLoader = builder.build();
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = adRequestBuilder.build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Sets up the screen in a fixed order: ads, screen measurements, the animated slider, the web
     * panel, then the side menu. The ad, web panel and menu blocks each sit in their own try, so a
     * failure there leaves the rest of the screen working. Their exceptions are swallowed without
     * any message.
     */
    @Override
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView((int) R.layout.k7531_0);
        try {
            RelativeLayout rl_ad = (RelativeLayout) findViewById(R.id.Rel_nativeads);
            if (CollageApplication.isNetworkAvailable(getApplicationContext())) {
                // Online, the Mobile Ads request configuration is set with child-directed
                // treatment and an empty test device list before initialize. The ad is then
                // requested right away, without waiting for the initialization callback.
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                        .setTagForChildDirectedTreatment(
                                RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                        .setTestDeviceIds(new ArrayList<>()).build());
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                loadNativeAd();
            } else {
                // Offline, the ad container is collapsed to zero height so it takes no room.
                rl_ad.getLayoutParams().height = 0;
            }
        } catch (Exception e2) {
        }
        WindowManager windowmanager = (WindowManager) getSystemService(WINDOW_SERVICE);
        final Display display = windowmanager.getDefaultDisplay();
        final Point outPoint = new Point();
        // If display.getSize is missing on the platform, the NoSuchMethodError fallback reads the
        // older getWidth and getHeight instead.
        try {
            display.getSize(outPoint);
        } catch (NoSuchMethodError e) {
            outPoint.x = display.getWidth();
            outPoint.y = display.getHeight();
        }
        screenSize = outPoint;
        // This local screenSize hides the field. The field keeps the getSize result, while the
        // sizes stored in CollageApplication come from DisplayUtils.getDisplaySize.
        Point screenSize = DisplayUtils.getDisplaySize(getWindowManager().getDefaultDisplay());
        displayWidth = screenSize.x;
        int screenHeight = screenSize.y;
        CollageApplication.screenWidth = displayWidth;
        CollageApplication.screenHeight = screenHeight;
        // CollageApplication.displayWidth holds the screen width in pixels, and showAppPromoDialog
        // uses it as a height. initSideMenu assigns the same value again.
        CollageApplication.displayWidth = CollageApplication.screenWidth;
        screenHeight = CollageApplication.screenHeight;
        File filePhoto = CollageApplication.saveFolder;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        photoSlider = (ImageView) findViewById(R.id.img_photoSlider);
        // The slider is 60 percent of the screen width, using integer division: 1080 px gives 1080
        // * 60 / 100 = 648, and 479 px gives 28740 / 100 = 287.
        photoSlider.getLayoutParams().height = (displayWidth * 60) / 100;
        photoSlider.setBackgroundResource(R.drawable.photoslider);
        ((AnimationDrawable) photoSlider.getBackground()).start();
        try {
            webView1 = (WebView) findViewById(R.id.webView);
            // Online, the web panel gets JavaScript and DOM storage, fits the page to its width
            // and draws on a transparent background. Offline it is collapsed to zero height
            // instead.
            if (CollageApplication.isNetworkAvailable(getApplicationContext())) {
                webView1.getSettings().setJavaScriptEnabled(true);
                webView1.getSettings().setLoadWithOverviewMode(true);
                webView1.getSettings().setUseWideViewPort(true);
                webView1.getSettings().setDomStorageEnabled(true);
                // The URL is startUrl followed directly by the package name and .html: for a
                // package a.b it is startUrl + "a.b.html", so any separator must already be part
                // of startUrl.
                webView1.loadUrl(CollageApplication.startUrl + getPackageName() + ".html");
                webView1.setBackgroundColor(0);
                webView1.setVisibility(View.VISIBLE);
            } else {
                webView1.getLayoutParams().height = 0;
            }
        } catch (Exception e3) {
        }
        // initSideMenu runs last, after setContentView, because it looks up its views in this
        // layout. An exception there is swallowed and leaves the remaining menu entries unwired.
        try {
            initSideMenu();
        } catch (Exception e) {
        }
    }

    /**
     * Builds the side menu from layout k7531_39 and wires every entry to this activity's onClick.
     * Each entry has a row layout, an image and a text view, and all three get the same listener,
     * so a tap anywhere on the row acts. The six promotion rows take their icons and titles from
     * CollageApplication.
     */
    @SuppressLint("NewApi")
    public final void initSideMenu() {
        CollageApplication.displayWidth = DisplayUtils.getDisplaySize(getWindowManager().getDefaultDisplay()).x;
        File filePhoto = CollageApplication.saveFolder;
        this.sideMenu = new SideMenu(this);
        this.sideMenu.setMenuLayout(R.layout.k7531_39);
        ((ImageView) findViewById(R.id.Img_menu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.this.sideMenu.toggle();
            }
        });
        this.rateAppLayout = (LinearLayout) findViewById(R.id.lin_rateapp);
        this.shareAppLayout = (LinearLayout) findViewById(R.id.lin_shareapp);
        this.moreAppLayout = (LinearLayout) findViewById(R.id.lin_moreapp);
        this.privacyPolicyLayout = (LinearLayout) findViewById(R.id.lin_pp);
        this.privacyPolicyLine = findViewById(R.id.view_linepp);
        this.app1Layout = (LinearLayout) findViewById(R.id.lin_1);
        this.app2Layout = (LinearLayout) findViewById(R.id.lin_2);
        this.app3Layout = (LinearLayout) findViewById(R.id.lin_3);
        this.app4Layout = (LinearLayout) findViewById(R.id.lin_4);
        this.app5Layout = (LinearLayout) findViewById(R.id.lin_5);
        this.app6Layout = (LinearLayout) findViewById(R.id.lin_6);
        this.rateAppImage = (ImageView) findViewById(R.id.img_rateapp);
        this.moreAppImage = (ImageView) findViewById(R.id.img_moreapp);
        this.privacyPolicyImage = (ImageView) findViewById(R.id.img_pp);
        this.shareAppImage = (ImageView) findViewById(R.id.img_shareapp);
        this.app1Image = (ImageView) findViewById(R.id.img_1);
        this.app2Image = (ImageView) findViewById(R.id.img_2);
        this.app3Image = (ImageView) findViewById(R.id.img_3);
        this.app4Image = (ImageView) findViewById(R.id.img_4);
        this.app5Image = (ImageView) findViewById(R.id.img_5);
        this.app6Image = (ImageView) findViewById(R.id.img_6);

        // Rows 1 to 6 follow the same order as the branches in onClick, which pass the matching
        // description, package and banner to showAppPromoDialog. Changing a row here means
        // changing its branch there too.
        this.app1Image.setImageResource(CollageApplication.loveIconRes);
        this.app2Image.setImageResource(CollageApplication.photo3dIconRes);
        this.app3Image.setImageResource(CollageApplication.birthdayIconRes);
        this.app4Image.setImageResource(CollageApplication.creativeIconRes);
        this.app5Image.setImageResource(CollageApplication.hdFrameIconRes);
        this.app6Image.setImageResource(CollageApplication.selfieIconRes);
        this.moreAppText = (TextView) findViewById(R.id.txt_moreapp);
        this.privacyPolicyText = (TextView) findViewById(R.id.txt_pp);
        this.shareAppText = (TextView) findViewById(R.id.txt_shareapp);
        this.rateAppText = (TextView) findViewById(R.id.txt_rateapp);
        this.app1Text = (TextView) findViewById(R.id.txt_1);
        this.app2Text = (TextView) findViewById(R.id.txt_2);
        this.app3Text = (TextView) findViewById(R.id.txt_3);
        this.app4Text = (TextView) findViewById(R.id.txt_4);
        this.app5Text = (TextView) findViewById(R.id.txt_5);
        this.app6Text = (TextView) findViewById(R.id.txt_6);
        ((TextView) findViewById(R.id.txtacoutname)).setText(CollageApplication.selectedImagePath);
        this.app1Text.setText(CollageApplication.loveTitle);
        this.app2Text.setText(CollageApplication.photo3dTitle);
        this.app3Text.setText(CollageApplication.birthdayTitle);
        this.app4Text.setText(CollageApplication.creativeTitle);
        this.app5Text.setText(CollageApplication.hdFrameTitle);
        this.app6Text.setText(CollageApplication.selfieTitle);


        this.shareAppLayout.setOnClickListener(this);
        this.rateAppLayout.setOnClickListener(this);
        this.moreAppLayout.setOnClickListener(this);
        this.privacyPolicyLayout.setOnClickListener(this);
        this.app1Layout.setOnClickListener(this);
        this.app2Layout.setOnClickListener(this);
        this.app3Layout.setOnClickListener(this);
        this.app4Layout.setOnClickListener(this);
        this.app5Layout.setOnClickListener(this);
        this.app6Layout.setOnClickListener(this);
        this.rateAppImage.setOnClickListener(this);
        this.moreAppImage.setOnClickListener(this);
        this.privacyPolicyImage.setOnClickListener(this);
        this.shareAppImage.setOnClickListener(this);
        this.app1Image.setOnClickListener(this);
        this.app2Image.setOnClickListener(this);
        this.app3Image.setOnClickListener(this);
        this.app4Image.setOnClickListener(this);
        this.app5Image.setOnClickListener(this);
        this.app6Image.setOnClickListener(this);
        this.moreAppText.setOnClickListener(this);
        this.privacyPolicyText.setOnClickListener(this);
        this.shareAppText.setOnClickListener(this);
        this.rateAppText.setOnClickListener(this);
        this.app1Text.setOnClickListener(this);
        this.app2Text.setOnClickListener(this);
        this.app3Text.setOnClickListener(this);
        this.app4Text.setOnClickListener(this);
        this.app5Text.setOnClickListener(this);
        this.app6Text.setOnClickListener(this);
        // The privacy row and its divider line are made visible explicitly, whatever the layout's
        // default.
        this.privacyPolicyLine.setVisibility(View.VISIBLE);
        this.privacyPolicyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens this app's store listing through a market: link. When no app handles the link, the
     * exception is swallowed and nothing happens.
     */
    public void onRateUS(View v) {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e) {
        }
    }

    /**
     * Dispatches by view id, with three ids per action. Rate, more apps and share toggle the side
     * menu and then start an external activity. Rows 1 to 6 open the promotion dialog, which
     * toggles the menu itself. The privacy entry depends on the network, and any other id does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_rateapp || v.getId() == R.id.img_rateapp || v.getId() == R.id.txt_rateapp) {
            this.sideMenu.toggle();
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.lin_moreapp || v.getId() == R.id.img_moreapp || v.getId() == R.id.txt_moreapp) {
            this.sideMenu.toggle();
            try {
                // CollageApplication.marketUrl is opened as it stands. A missing handler is
                // swallowed.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(CollageApplication.marketUrl)));
            } catch (Exception e2) {
            }
        } else if (v.getId() == R.id.lin_shareapp || v.getId() == R.id.img_shareapp || v.getId() == R.id.txt_shareapp) {
            this.sideMenu.toggle();
            try {
                // The share text joins the app name, a fixed message and a store link for this
                // package. If building or sending it throws, a toast asks the user to try again.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", new StringBuilder(String.valueOf(getResources().getString(R.string.app_name))).append(":-\nCreate your cool photo collage with this awesome app. Please download via below link. \n").append("https://play.google.com/store/apps/details?id=" + getPackageName()).toString());
                startActivity(shareIntent);
                return;
            } catch (Exception e3) {
                Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (v.getId() == R.id.lin_1 || v.getId() == R.id.img_1 || v.getId() == R.id.txt_1) {
            // The true flag makes showAppPromoDialog toggle the side menu before the dialog opens.
            showAppPromoDialog(CollageApplication.loveTitle, CollageApplication.loveDescription, CollageApplication.lovePackage, CollageApplication.loveBannerRes, CollageApplication.loveIconRes, Boolean.valueOf(true));
        } else if (v.getId() == R.id.lin_2 || v.getId() == R.id.img_2 || v.getId() == R.id.txt_2) {
            showAppPromoDialog(CollageApplication.photo3dTitle, CollageApplication.photo3dDescription, CollageApplication.photo3dPackage, CollageApplication.photo3dBannerRes, CollageApplication.photo3dIconRes, Boolean.valueOf(true));
        } else if (v.getId() == R.id.lin_3 || v.getId() == R.id.img_3 || v.getId() == R.id.txt_3) {
            showAppPromoDialog(CollageApplication.birthdayTitle, CollageApplication.birthdayDescription, CollageApplication.birthdayPackage, CollageApplication.birthdayBannerRes, CollageApplication.birthdayIconRes, Boolean.valueOf(true));
        } else if (v.getId() == R.id.lin_4 || v.getId() == R.id.img_4 || v.getId() == R.id.txt_4) {
            showAppPromoDialog(CollageApplication.creativeTitle, CollageApplication.creativeDescription, CollageApplication.creativePackage, CollageApplication.creativeBannerRes, CollageApplication.creativeIconRes, Boolean.valueOf(true));
        } else if (v.getId() == R.id.lin_5 || v.getId() == R.id.img_5 || v.getId() == R.id.txt_5) {
            showAppPromoDialog(CollageApplication.hdFrameTitle, CollageApplication.hdFrameDescription, CollageApplication.hdFramePackage, CollageApplication.hdFrameBannerRes, CollageApplication.hdFrameIconRes, Boolean.valueOf(true));
        } else if (v.getId() == R.id.lin_6 || v.getId() == R.id.img_6 || v.getId() == R.id.txt_6) {
            showAppPromoDialog(CollageApplication.selfieTitle, CollageApplication.selfieDescription, CollageApplication.selfiePackage, CollageApplication.selfieBannerRes, CollageApplication.selfieIconRes, Boolean.valueOf(true));
        } else if (v.getId() != R.id.lin_pp && v.getId() != R.id.img_pp && v.getId() != R.id.txt_pp) {
        } else {
            // Offline, the menu is left as it is and only a toast is shown. Online, the menu is
            // toggled and PrivacyPolicyActivity starts.
            if (CollageApplication.isNetworkAvailable(getApplicationContext())) {
                this.sideMenu.toggle();
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                return;
            }
            Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a cancelable, full-screen promotion dialog for another app. The banner, icon, title
     * and description go into layout k7531_37, and the install button opens the store page for
     * packageName. flagSideMenu decides whether the side menu is toggled first. Tapping the top
     * area, the bottom area or install dismisses the dialog.
     */
    public final void showAppPromoDialog(String title, String Decs, final String packageName, int bannerId, int iconId, Boolean flagSideMenu) {
        if (flagSideMenu.booleanValue()) {
            this.sideMenu.toggle();
        }
        final Dialog appPromoDialog = new Dialog(this, 16973834);
        appPromoDialog.requestWindowFeature(1);
        appPromoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        appPromoDialog.setContentView(R.layout.k7531_37);
        appPromoDialog.setCancelable(true);
        // The dialog is shown before its views are looked up and sized. setContentView has already
        // inflated them, so the lookups find them.
        appPromoDialog.show();
        final RelativeLayout exitPromolayout = (RelativeLayout) appPromoDialog.findViewById(R.id.main);
        LinearLayout toplay = (LinearLayout) appPromoDialog.findViewById(R.id.lintop);
        LinearLayout buttomlay = (LinearLayout) appPromoDialog.findViewById(R.id.linbottom);
        Button btn_install = (Button) appPromoDialog.findViewById(R.id.btninstall);
        // The banner height is 55 percent of the same width: for 1080 px the body is 1080 tall and
        // the banner 1080 * 55 / 100 = 594.
        exitPromolayout.getLayoutParams().height = CollageApplication.displayWidth;
        ((ImageView) appPromoDialog.findViewById(R.id.imgbanner)).setImageResource(bannerId);
        ((ImageView) appPromoDialog.findViewById(R.id.icons)).setImageResource(iconId);
        ((TextView) appPromoDialog.findViewById(R.id.txt_appname)).setText(title);
        ((TextView) appPromoDialog.findViewById(R.id.txt_dis)).setText(Decs);
        ((ImageView) appPromoDialog.findViewById(R.id.imgbanner)).getLayoutParams().height = (CollageApplication.displayWidth * 55) / 100;

        buttomlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appPromoDialog.dismiss();
            }
        });
        toplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appPromoDialog.dismiss();
            }
        });
        btn_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the store opens, so it is not on screen when the
                // user returns. If no app can open the market link, the exception is swallowed.
                appPromoDialog.dismiss();
                try {
                    HomeActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Handles picker results only when the result code is -1; any other code, such as a cancelled
     * pick, does nothing. Code 1 goes to cropSelectedImage. Codes 501 to 506 resolve the picked
     * image to a file path, load a bitmap bounded by screenSize into
     * CollageApplication.previewBitmap and start the matching editor.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path;
        if (resultCode == -1 && resultCode == -1) {
            switch (requestCode) {
                case 1:
                    cropSelectedImage(data);
                    return;
                case 501:
                    // The path is written to the editor's static field even when it is null, so a
                    // failed lookup clears any earlier path. A null path then stops before
                    // anything is loaded or started.
                    path = CollageApplication.getRealPathFromUri(getApplicationContext(), data);
                    TextPhotoEditorActivity.currentPhotoPath = path;
                    if (path != null) {
                        CollageApplication.previewBitmap = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, path);
                        startActivity(new Intent(this, TextPhotoEditorActivity.class));
                        return;
                    }
                    return;
                case 502:
                    path = CollageApplication.getRealPathFromUri(getApplicationContext(), data);
                    PhotoTextEditActivity.imagePath = path;
                    if (path != null) {
                        CollageApplication.previewBitmap = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, path);
                        startActivity(new Intent(this, PhotoTextEditActivity.class));
                        return;
                    }
                    return;
                case 503:
                    path = CollageApplication.getRealPathFromUri(getApplicationContext(), data);
                    PhotoEditorActivity.imagePath = path;
                    if (path != null) {
                        CollageApplication.previewBitmap = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, path);
                        startActivity(new Intent(this, PhotoEditorActivity.class));
                        return;
                    }
                    return;
                case 504:
                    // Codes 504 and 506 keep no path in an editor field, so only the preview
                    // bitmap carries the picture to the editor.
                    path = CollageApplication.getRealPathFromUri(getApplicationContext(), data);
                    int initialIndex = MainEditorActivity.DEFAULT_ZERO;
                    if (path != null) {
                        CollageApplication.previewBitmap = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, path);
                        startActivity(new Intent(this, MainEditorActivity.class));
                        return;
                    }
                    return;
                case 505:
                    path = CollageApplication.getRealPathFromUri(getApplicationContext(), data);
                    CollageEditorActivity.currentImagePath = path;
                    if (path != null) {
                        CollageApplication.previewBitmap = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, path);
                        startActivity(new Intent(this, CollageEditorActivity.class));
                        return;
                    }
                    return;
                case 506:
                    path = CollageApplication.getRealPathFromUri(getApplicationContext(), data);
                    int value = PhotoEditorActivity2.defaultIndex;
                    if (path != null) {
                        CollageApplication.previewBitmap = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, path);
                        startActivity(new Intent(this, PhotoEditorActivity2.class));
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Resolves the picked image and writes a copy, scaled to the screen width, into a fixed work
     * file named CollageApplication.musFileName in the save folder. It then starts
     * CropPhotoActivity with that file's path. Every call overwrites the same work file.
     */
    public final void cropSelectedImage(Intent data) {
        String imageFilePath = CollageApplication.getRealPathFromUri(getApplicationContext(), data);
        StringBuilder photoPathBuilder = new StringBuilder();
        PathUtils.appendPath(CollageApplication.saveFolder, photoPathBuilder, "/");
        String photoPath = photoPathBuilder.append(CollageApplication.musFileName).toString();
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Scales the picked picture to the screen width into the work file
            ImageUtils.scaleAndSave(imageFilePath, photoPath, metrics.widthPixels);
        } catch (Exception e) {
            // On a scaling failure the work file holds the previous picture or nothing, so the
            // crop screen is not opened.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, CropPhotoActivity.class);
        // The extra named uri carries a plain file path string, not a content Uri.
        intent.putExtra("uri", photoPath);
        startActivity(intent);
    }

    /**
     * Online, the back key opens ExitPromoActivity and finishes this screen. Offline it asks for
     * confirmation: only Yes finishes, while No or a cancel leaves the screen open. Any exception
     * is swallowed, and the key then does nothing.
     */
    @Override
    @SuppressLint("InlinedApi")
    public void onBackPressed() {
        try {
            if (CollageApplication.isNetworkAvailable(getApplicationContext())) {
                Intent intent1 = new Intent(this, ExitPromoActivity.class);
                // setFlags replaces the intent's flags first, and addFlags then adds CLEAR_TOP, so
                // both flags end up set.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                finish();
                return;
            }
            AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
            alt_bld.setMessage("Are you sure want to Exit ?");
            alt_bld.setCancelable(true);
            alt_bld.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                @Override
                @SuppressLint({"InlinedApi"})
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        HomeActivity.this.finish();
                    } catch (Exception e) {
                    }
                }
            });
            alt_bld.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            alt_bld.create().show();
        } catch (Exception e) {
        }
    }

    /**
     * Releases the current native ad before teardown. A failure there is ignored, so
     * super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
