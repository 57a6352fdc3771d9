/*
 * Shows the home screen. It lists saved PNG collages newest first in a grid, shows a native ad and
 * requests an interstitial, and offers a side menu plus six tiles that each open a dialog
 * promoting another app's package. onCreate loads ads only when the network is up, then calls
 * setupViews, which creates sideMenu, stores the display width and routes every tile and menu view
 * to onClick. onResume rescans the save folder each time the screen returns, and either builds the
 * adapter once or swaps its items. onDestroy releases the adapter and destroys the native ad.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.catalog.CollageHomeAdLoadCallback;
import app.catalog.CollageApplication;
import app.catalog.CollageHomeVideoCallbacks;
import app.catalog.SavedImage;
import app.catalog.SavedImageAdapter;
import app.catalog.SideMenu;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

@SuppressLint("SimpleDateFormat")
public class CollageHomeActivity extends Activity
        implements View.OnClickListener {
    /**
     * Formats each file's last-modified time as the grid label, in the default locale. For
     * example, a file changed at 15:05 on March 4 shows as "Mar 04 03:05 PM". SimpleDateFormat
     * keeps mutable state; here it is called from onResume on the UI thread.
     */
    public final static SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
    /**
     * Rebuilt from scratch in onResume. SavedItemClickListener looks up entries by grid position,
     * so this list must stay in the same order as the adapter's items.
     */
    public ArrayList<SavedImage> savedItems = new ArrayList<SavedImage>();
    /**
     * Created on the first onResume that finds at least one file. Later resumes replace its items
     * instead of creating a new adapter, and onDestroy calls release on it.
     */
    public SavedImageAdapter savedAdapter;
    /**
     * Holds the ad currently on screen, so it can be destroyed when a newer ad arrives and again
     * in onDestroy.
     */
    public NativeAd nativeAd;
    public GridView savedGrid;
    public ImageView itemImage1, itemImage2, itemImage3, itemImage4, itemImage5, itemImage6;
    public LinearLayout rateAppLayout, shareAppLayout, moreAppLayout;
    public ImageView rateAppImage, moreAppImage, shareAppImage;
    public TextView rateAppText, moreAppText, shareAppText;
    public LinearLayout itemLayout1, itemLayout2, itemLayout3, itemLayout4, itemLayout5, itemLayout6;
    public TextView itemText1, itemText2, itemText3, itemText4, itemText5, itemText6;
    /**
     * Never assigned in this class. SavedItemClickListener shows it only when something else has
     * set it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created in setupViews. onClick calls toggle on it for menu entries, and showAppDialog calls
     * toggle when closeSideMenu is true, so it must exist before any of those clicks is handled.
     */
    public SideMenu sideMenu;

    /**
     * Requests one native ad using the ad unit id from resources, with video starting muted. The
     * loaded ad is drawn into fl_adplaceholder through populateNativeAdView. onCreate calls this
     * only when the network is available.
     */
    public final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getResources().getString(R.string.admob_NativeAd));

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                // Destroy the ad if the activity is going away.
                if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                    // A late ad for a dying activity is freed at once and never attached to a
                    // view.
                    nativeAd.destroy();
                    return;
                }
                // Destroy the previous ad before keeping the new one.
                if (CollageHomeActivity.this.nativeAd != null) {
                    CollageHomeActivity.this.nativeAd.destroy();
                }
                // Keeping the reference lets both the next load and onDestroy destroy this ad.
                CollageHomeActivity.this.nativeAd = nativeAd;
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);
                // Inflated with no parent because the placeholder is cleared and the view is added
                // to it just below.
                NativeAdView adView =
                        (NativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified_200, null);
                populateNativeAdView(nativeAd, adView);
                // Clearing first makes a new ad replace the previous view instead of stacking
                // under it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }


        });

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video assets start muted. The option takes effect only because it is wrapped in
        // NativeAdOptions and passed to the builder below.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        // Apply the native ad options carrying the video options.
        builder.withNativeAdOptions(
                new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

        // Load failures are ignored. The placeholder keeps whatever it already holds, which is
        // nothing on the first attempt.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });

        AdLoader adLoader = builder.build();
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Marks requests from the listed device id as test requests.
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = adRequestBuilder.build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Registers each asset view with the NativeAdView, fills in the assets, hides the ones the ad
     * lacks, and only then binds the ad with setNativeAd. A missing body, call to action, price,
     * store, rating or advertiser is made INVISIBLE, so its slot keeps its space. A missing icon
     * uses GONE, so its slot collapses.
     */
    private void populateNativeAdView(NativeAd nativeAd,
                                      NativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // The remaining assets may be missing, so check them before displaying.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // INVISIBLE rather than GONE keeps the surrounding layout from shifting when the body is
        // absent.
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

        // The icon is the one asset whose absence collapses its slot entirely.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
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
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bind the native ad to the populated view.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController videoController = nativeAd.getMediaContent().getVideoController();

        // Set video callbacks only if the ad has a video asset.
        if (videoController.hasVideoContent()) {
            // Lifecycle callbacks are attached only for video ads and receive this activity.
            videoController.setVideoLifecycleCallbacks(new CollageHomeVideoCallbacks(this));
        }

    }

    /**
     * Runs three independently guarded steps, so an exception in one does not skip the next. First
     * the native ad is loaded, or the ad container is collapsed when offline. Next an interstitial
     * is loaded. Last, setupViews binds the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k7531_32);
        try {
            RelativeLayout adView = findViewById(R.id.adViewarel);
            if (CollageApplication.isNetworkAvailable(getApplicationContext())) {

                List<String> testDevices = new ArrayList<>();
                // Tags every request for child-directed treatment and passes an empty test-device
                // list.
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                        .setTagForChildDirectedTreatment(
                                RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                        .setTestDeviceIds(testDevices).build());
                MobileAds.initialize(this, new OnInitializationCompleteListener() {

                    @Override
                    public void onInitializationComplete(final InitializationStatus initializationStatus) {
                    }
                });
                loadNativeAd();
            } else {
                // Without a network the ad container stays in the layout but is given zero height.
                adView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(final InitializationStatus initializationStatus) {
                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();

            // The load result goes to CollageHomeAdLoadCallback, which is constructed with this
            // activity.
            InterstitialAd.load(this,
                    getResources().getString(R.string.ads_Interstitial), adRequest,
                    new CollageHomeAdLoadCallback(this));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            setupViews();
        } catch (Exception exception2) {
        }

    }

    /**
     * Rescans the save folder every time the activity comes to the front, so collages saved on
     * other screens appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();

        // A new list object each time. The adapter branch below hands this same list to the
        // adapter, so the adapter and the click listener read identical data.
        this.savedItems = new ArrayList<SavedImage>();

        // The trailing "/" does not change which directory the File refers to.
        File selectedFile = new File(CollageApplication.saveFolder.getAbsolutePath()
                + "/");
        // If the folder does not exist or cannot be listed, the list stays empty and the grid is
        // hidden below.
        if (selectedFile.exists()) {
            File[] savedFiles = selectedFile.listFiles(new PngFileFilter());
            // listFiles returns null when the path is not a readable directory. An empty array
            // keeps the sort and the loop working and leaves the list empty.
            if (savedFiles == null) {
                savedFiles = new File[0];
            }

            // sort the saved files from newest to oldest
            Arrays.sort(savedFiles, new NewestFirstComparator());
            // Each file becomes one SavedImage, holding its formatted date and absolute path, in
            // newest-first order.
            for (int i = 0; i < savedFiles.length; i++) {
                // add the saved collage item to our saved items list
                this.savedItems
                        .add(new SavedImage(dateFormat.format(new Date(
                                savedFiles[i].lastModified())), savedFiles[i]
                                .getAbsolutePath()));
            }
        }

        savedGrid = findViewById(R.id.collagegrid);
        TextView savedText = findViewById(R.id.textview_saved_item);
        // With at least one file, the grid replaces the empty-state text.
        if (this.savedItems.size() > 0) {
            savedText.setVisibility(View.GONE);
            savedGrid.setVisibility(View.VISIBLE);
            // On the first fill, the adapter is created with the item layout and the click
            // listener is attached. The listener reads savedItems at click time, so later list
            // replacements are picked up without re-attaching it.
            if (this.savedAdapter == null) {
                this.savedAdapter = new SavedImageAdapter(this, R.layout.k7531_21,
                        this.savedItems);
                this.savedGrid.setAdapter(this.savedAdapter);
                this.savedGrid
                        .setOnItemClickListener(new SavedItemClickListener());
            } else {
                // Reusing the adapter and notifying it keeps grid positions aligned with the
                // freshly built savedItems.
                this.savedAdapter.items = savedItems;
                this.savedAdapter.notifyDataSetChanged();
            }
        } else {
            // With no files, the grid is hidden and the adapter keeps its old items unseen until
            // files reappear.
            savedGrid.setVisibility(View.GONE);
            savedText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Accepts names ending in ".png" in any letter case. For example, "a.PNG" passes and "a.jpg"
     * is rejected. The lowercasing uses the default locale, which is what the lint suppression
     * covers.
     */
    public class PngFileFilter implements FilenameFilter {
        @SuppressLint("DefaultLocale")
        @Override
        public boolean accept(File dir, String name) {
            return name.toLowerCase().endsWith(".png");
        }

    }

    /**
     * Sorts by last-modified time, descending. Tracing two files: file1 at 1000 ms and file2 at
     * 2000 ms compare as Long(2000).compareTo(1000) = 1, so the newer file2 sorts first. Equal
     * times give 0, and Arrays.sort on objects is stable, so such files keep their listing order.
     */
    public class NewestFirstComparator implements Comparator<File> {

        @Override
        public int compare(File file1, File file2) {
            return Long.valueOf(file2.lastModified()).compareTo(
                    file1.lastModified());
        }
    }

    /**
     * Stores the chosen path both in CollageApplication.pendingFileName and in the "imgPath"
     * extra, then starts SavedImageActivity. The position indexes savedItems, which matches the
     * adapter's order.
     */
    public class SavedItemClickListener implements
            android.widget.AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            Intent i = new Intent(CollageHomeActivity.this,
                    SavedImageActivity.class);
            CollageApplication.pendingFileName = savedItems.get(position).path;
            i.putExtra("imgPath", savedItems.get(position).path);
            startActivity(i);

            if (interstitialAd != null) {
                // Shown after the viewer has been started, and only when an interstitial has been
                // set.
                interstitialAd.show(CollageHomeActivity.this);
            }
        }
    }

    /**
     * Opens a full-screen dialog for another app's package. When closeSideMenu is true, sideMenu
     * must already exist, and sizes come from CollageApplication.displayWidth. setupViews sets
     * both.
     */
    public final void showAppDialog(final String title, String description, final String packageName, int imageResId, int iconResId, Boolean closeSideMenu) {
        if (closeSideMenu) {
            sideMenu.toggle();
        }
        // A full-screen dialog; ColorDrawable(0) is a fully transparent color, so only the
        // layout's own views are visible.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.k7531_37);
        dialog.setCancelable(true);
        // The dialog is shown before its views are looked up. Since the content view is already
        // set, findViewById finds them either way.
        dialog.show();

        RelativeLayout linearLayout = dialog.findViewById(R.id.main);
        LinearLayout linearLayout2 = dialog.findViewById(R.id.lintop);
        LinearLayout linearLayout3 = dialog.findViewById(R.id.linbottom);
        Button buttonInstall = dialog.findViewById(R.id.btninstall);
        // The root height equals displayWidth, the x value stored in setupViews.
        linearLayout.getLayoutParams().height = CollageApplication.displayWidth;
        ImageView imgIcon = dialog.findViewById(R.id.imgbanner);
        ImageView imgIcons = dialog.findViewById(R.id.icons);
        TextView textView = dialog.findViewById(R.id.txt_appname);
        TextView txtdis = dialog.findViewById(R.id.txt_dis);

        imgIcon.setImageResource(imageResId);
        imgIcons.setImageResource(iconResId);
        textView.setText(title);
        txtdis.setText(description);
        // The banner takes 55% of the display width; for example, a 1080 px wide display gives a
        // 594 px tall banner.
        imgIcon.getLayoutParams().height = (CollageApplication.displayWidth * 55) / 100;
        // Tapping the top or bottom strip only dismisses the dialog.
        linearLayout3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        linearLayout2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        buttonInstall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                try {
                    // Opens the store listing through the market scheme. If no app handles it, the
                    // exception is swallowed; the dialog is already gone, so nothing visible
                    // happens.
                    startActivity(new Intent("android.intent.action.VIEW", Uri
                            .parse("market://details?id=" + packageName)));
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * This must run before onClick or showAppDialog are used, since it creates sideMenu and sets
     * displayWidth.
     */
    @SuppressLint("NewApi")
    public final void setupViews() {
        // Stores the screen width in pixels as a shared value. showAppDialog derives the dialog
        // and banner heights from it.
        CollageApplication.displayWidth = display.DisplayUtils.getDisplaySize(getWindowManager().getDefaultDisplay()).x;

        this.sideMenu = new SideMenu(this);
        // The side menu's contents come from its own layout. The rate, share and more-app views
        // looked up below are reached through findViewById on this activity.
        this.sideMenu.setMenuLayout(R.layout.k7531_39);
        ((ImageView) findViewById(R.id.Img_menu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sideMenu.toggle();
            }
        });
        this.itemLayout1 = findViewById(R.id.lin_1);
        this.itemLayout2 = findViewById(R.id.lin_2);
        this.itemLayout3 = findViewById(R.id.lin_3);
        this.itemLayout4 = findViewById(R.id.lin_4);
        this.itemLayout5 = findViewById(R.id.lin_5);
        this.itemLayout6 = findViewById(R.id.lin_6);
        this.rateAppLayout = findViewById(R.id.lin_rateapp);
        this.shareAppLayout = findViewById(R.id.lin_shareapp);
        this.moreAppLayout = findViewById(R.id.lin_moreapp);
        this.rateAppImage = findViewById(R.id.img_rateapp);
        this.moreAppImage = findViewById(R.id.img_moreapp);
        this.shareAppImage = findViewById(R.id.img_shareapp);
        this.itemImage1 = findViewById(R.id.img_1);
        this.itemImage2 = findViewById(R.id.img_2);
        this.itemImage3 = findViewById(R.id.img_3);
        this.itemImage4 = findViewById(R.id.img_4);
        this.itemImage5 = findViewById(R.id.img_5);
        this.itemImage6 = findViewById(R.id.img_6);
        // Tile icons and titles come from static fields on CollageApplication. They follow the
        // same tile order that onClick maps to dialogs.
        this.itemImage1.setImageResource(CollageApplication.loveIconRes);
        this.itemImage2.setImageResource(CollageApplication.photo3dIconRes);
        this.itemImage3.setImageResource(CollageApplication.birthdayIconRes);
        this.itemImage4.setImageResource(CollageApplication.creativeIconRes);
        this.itemImage5.setImageResource(CollageApplication.hdFrameIconRes);
        this.itemImage6.setImageResource(CollageApplication.selfieIconRes);
        this.moreAppText = findViewById(R.id.txt_moreapp);
        this.shareAppText = findViewById(R.id.txt_shareapp);
        this.rateAppText = findViewById(R.id.txt_rateapp);
        this.itemText1 = findViewById(R.id.txt_1);
        this.itemText2 = findViewById(R.id.txt_2);
        this.itemText3 = findViewById(R.id.txt_3);
        this.itemText4 = findViewById(R.id.txt_4);
        this.itemText5 = findViewById(R.id.txt_5);
        this.itemText6 = findViewById(R.id.txt_6);
        ((TextView) findViewById(R.id.txtacoutname)).setText(CollageApplication.selectedImagePath);
        this.itemText1.setText(CollageApplication.loveTitle);
        this.itemText2.setText(CollageApplication.photo3dTitle);
        this.itemText3.setText(CollageApplication.birthdayTitle);
        this.itemText4.setText(CollageApplication.creativeTitle);
        this.itemText5.setText(CollageApplication.hdFrameTitle);
        this.itemText6.setText(CollageApplication.selfieTitle);
        // Each layout, image and label of an entry routes to onClick, so a tap anywhere on one
        // entry triggers the same action.
        this.shareAppLayout.setOnClickListener(this);
        this.rateAppLayout.setOnClickListener(this);
        this.moreAppLayout.setOnClickListener(this);
        this.itemLayout1.setOnClickListener(this);
        this.itemLayout2.setOnClickListener(this);
        this.itemLayout3.setOnClickListener(this);
        this.itemLayout4.setOnClickListener(this);
        this.itemLayout5.setOnClickListener(this);
        this.itemLayout6.setOnClickListener(this);
        this.rateAppImage.setOnClickListener(this);
        this.moreAppImage.setOnClickListener(this);
        this.shareAppImage.setOnClickListener(this);
        this.itemImage1.setOnClickListener(this);
        this.itemImage2.setOnClickListener(this);
        this.itemImage3.setOnClickListener(this);
        this.itemImage4.setOnClickListener(this);
        this.itemImage5.setOnClickListener(this);
        this.itemImage6.setOnClickListener(this);
        this.moreAppText.setOnClickListener(this);
        this.shareAppText.setOnClickListener(this);
        this.rateAppText.setOnClickListener(this);
        this.itemText1.setOnClickListener(this);
        this.itemText2.setOnClickListener(this);
        this.itemText3.setOnClickListener(this);
        this.itemText4.setOnClickListener(this);
        this.itemText5.setOnClickListener(this);
        this.itemText6.setOnClickListener(this);
    }

    /**
     * Dispatches on the view id. Each entry accepts its layout, image or text id. The three menu
     * entries toggle the side menu and then launch an external intent, swallowing failures except
     * for share. The six tiles open showAppDialog with closeSideMenu true, so the menu is toggled
     * there as well.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.lin_rateapp || v.getId() == R.id.img_rateapp || v.getId() == R.id.txt_rateapp) {
            this.sideMenu.toggle();
            try {
                // Rate opens the store listing for this app's own package.
                startActivity(new Intent("android.intent.action.VIEW", Uri
                        .parse("market://details?id=" + getPackageName())));

            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.lin_moreapp || v.getId() == R.id.img_moreapp || v.getId() == R.id.txt_moreapp) {
            this.sideMenu.toggle();
            try {
                // More-apps opens the address held in CollageApplication.marketUrl.
                startActivity(new Intent("android.intent.action.VIEW", Uri
                        .parse(CollageApplication.marketUrl)));

            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.lin_shareapp || v.getId() == R.id.img_shareapp || v.getId() == R.id.txt_shareapp) {
            this.sideMenu.toggle();
            try {
                // Share sends plain text made of the app name, a fixed message and a store link
                // built from this package name. If starting the chooser fails, a short toast is
                // shown.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("text/plain");
                String announcement = getResources().getString(R.string.app_name);
                shareIntent
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                announcement
                                        + ":-\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id="
                                        + getPackageName());
                startActivity(shareIntent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.lin_1 || v.getId() == R.id.img_1 || v.getId() == R.id.txt_1) {
            // Tiles 1 through 6 map, in order, to the love, photo3d, birthday, creative, hdFrame
            // and selfie fields of CollageApplication.
            showAppDialog(CollageApplication.loveTitle, CollageApplication.loveDescription, CollageApplication.lovePackage, CollageApplication.loveBannerRes, CollageApplication.loveIconRes, true);
        } else if (v.getId() == R.id.lin_2 || v.getId() == R.id.img_2 || v.getId() == R.id.txt_2) {
            showAppDialog(CollageApplication.photo3dTitle, CollageApplication.photo3dDescription, CollageApplication.photo3dPackage, CollageApplication.photo3dBannerRes, CollageApplication.photo3dIconRes, true);
        } else if (v.getId() == R.id.lin_3 || v.getId() == R.id.img_3 || v.getId() == R.id.txt_3) {
            showAppDialog(CollageApplication.birthdayTitle, CollageApplication.birthdayDescription, CollageApplication.birthdayPackage, CollageApplication.birthdayBannerRes, CollageApplication.birthdayIconRes, true);
        } else if (v.getId() == R.id.lin_4 || v.getId() == R.id.img_4 || v.getId() == R.id.txt_4) {
            showAppDialog(CollageApplication.creativeTitle, CollageApplication.creativeDescription, CollageApplication.creativePackage, CollageApplication.creativeBannerRes, CollageApplication.creativeIconRes, true);
        } else if (v.getId() == R.id.lin_5 || v.getId() == R.id.img_5 || v.getId() == R.id.txt_5) {
            showAppDialog(CollageApplication.hdFrameTitle, CollageApplication.hdFrameDescription, CollageApplication.hdFramePackage, CollageApplication.hdFrameBannerRes, CollageApplication.hdFrameIconRes, true);
        } else if (v.getId() == R.id.lin_6 || v.getId() == R.id.img_6 || v.getId() == R.id.txt_6) {
            showAppDialog(CollageApplication.selfieTitle, CollageApplication.selfieDescription, CollageApplication.selfiePackage, CollageApplication.selfieBannerRes, CollageApplication.selfieIconRes, true);
        }

    }

    @Override
    public void onDestroy() {
        // The adapter is released and the native ad destroyed before super.onDestroy. A native ad
        // that arrives after this point is destroyed inside its own listener by the isDestroyed
        // check.
        if (this.savedAdapter != null) {
            this.savedAdapter.release();
        }
        try {
            if (this.nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception e2) {
        }
        super.onDestroy();
    }
}
