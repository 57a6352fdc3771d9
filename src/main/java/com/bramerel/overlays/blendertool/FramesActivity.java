/*
 * Applies a border frame to a photo taken from PhotoEditor.sharedBitmap, and hosts a side menu of
 * store, share, privacy and promo entries. onCreate reads the photo and stops at once if it is
 * missing. Otherwise it binds thirty frame buttons, each of which decodes one drawable and passes
 * it with the untouched original to blendBitmaps; the result goes into currentBitmap and the
 * preview. The compare button swaps the preview while held, and the done button hands
 * currentBitmap back. initViews runs last and wires the menu rows to onClick, which reads its
 * labels, icons, package ids and URLs from static fields of CollageApplication.
 */
package com.bramerel.overlays.blendertool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.catalog.CollageApplication;
import app.catalog.SideMenu;

import display.DisplayUtils;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PrivacyPolicyActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Screen that lays one of thirty border frames over the photo handed in through PhotoEditor.sharedBitmap,
 * and also hosts the side menu with rate, share, more-apps, privacy and six promo entries. Only
 * the done button writes a result back, so leaving any other way discards the chosen frame.
 */
public class FramesActivity extends Activity
        implements OnClickListener {
    /**
     * Shows the unframed photo only while it is held down; its touch listener is set in onCreate.
     */
    public Button compareButton;
    /**
     * The only control that publishes a result; see its listener near the end of onCreate.
     */
    public Button doneButton;

    /**
     * Found by layout ids f1 to f30 in onCreate, and button N always shows drawable borderframeN.
     * Buttons 1 to 9 use the named listener classes below, and buttons 10 to 30 use anonymous
     * listeners.
     */
    public Button frameButton1;
    public Button frameButton10;
    public Button frameButton11;
    public Button frameButton12;
    public Button frameButton13;
    public Button frameButton14;
    public Button frameButton15;
    public Button frameButton16;
    public Button frameButton17;
    public Button frameButton18;
    public Button frameButton19;
    public Button frameButton2;
    public Button frameButton20;
    public Button frameButton21;
    public Button frameButton22;
    public Button frameButton23;
    public Button frameButton24;
    public Button frameButton25;
    public Button frameButton26;
    public Button frameButton27;
    public Button frameButton28;
    public Button frameButton29;
    public Button frameButton3;
    public Button frameButton30;
    public Button frameButton4;
    public Button frameButton5;
    public Button frameButton6;
    public Button frameButton7;
    public Button frameButton8;
    public Button frameButton9;
    /**
     * Set invisible right after setContentView and visible again once all button lookups are done.
     */
    public RelativeLayout footerLayout;
    /**
     * Holds the last blended result, or the original itself until a frame is tapped. The done
     * button publishes this bitmap, and the compare button restores it on release.
     */
    public Bitmap currentBitmap;
    /**
     * Every frame is drawn onto this unframed input, never onto currentBitmap, so picking a second
     * frame replaces the first rather than stacking on it.
     */
    public Bitmap originalBitmap;
    /**
     * The single preview that frame taps, the compare button and onCreate all write to.
     */
    public ImageView previewImage;

    /**
     * A non-static inner class, so it can reach getResources() and the activity's bitmap fields;
     * Frame1 to Frame9 differ only in the drawable they decode.
     */
    public class Frame1ClickListener implements OnClickListener {
        public void onClick(View v) {

            // The frame is decoded from resources on every tap, so each tap yields a newly decoded
            // frame bitmap and a new result bitmap.
            Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.borderframe1);
            // Blending starts from originalBitmap, so tapping frame 1 after frame 2 shows frame 1
            // alone.
            currentBitmap = FramesActivity.blendBitmaps(FramesActivity.this, originalBitmap,
                    frameBitmap);

            // Only the preview and currentBitmap change here; PhotoEditor.sharedBitmap stays as it
            // was until done is pressed.
            previewImage.setImageBitmap(currentBitmap);
        }
    }

    /**
     * Same three steps as Frame1ClickListener, with drawable borderframe2.
     */
    public class Frame2ClickListener implements OnClickListener {
        public void onClick(View v) {

            Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.borderframe2);
            currentBitmap = FramesActivity.blendBitmaps(FramesActivity.this, originalBitmap,
                    frameBitmap);

            previewImage.setImageBitmap(currentBitmap);
        }
    }

    public class Frame3ClickListener implements OnClickListener {
        public void onClick(View v) {

            Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.borderframe3);
            currentBitmap = FramesActivity.blendBitmaps(FramesActivity.this, originalBitmap,
                    frameBitmap);

            previewImage.setImageBitmap(currentBitmap);
        }
    }

    public class Frame4ClickListener implements OnClickListener {
        public void onClick(View v) {

            Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.borderframe4);
            currentBitmap = FramesActivity.blendBitmaps(FramesActivity.this, originalBitmap,
                    frameBitmap);

            previewImage.setImageBitmap(currentBitmap);
        }
    }

    public class Frame5ClickListener implements OnClickListener {
        public void onClick(View v) {

            Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.borderframe5);
            currentBitmap = FramesActivity.blendBitmaps(FramesActivity.this, originalBitmap,
                    frameBitmap);

            previewImage.setImageBitmap(currentBitmap);
        }
    }

    public class Frame6ClickListener implements OnClickListener {
        public void onClick(View v) {

            Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.borderframe6);
            currentBitmap = FramesActivity.blendBitmaps(FramesActivity.this, originalBitmap,
                    frameBitmap);

            previewImage.setImageBitmap(currentBitmap);
        }
    }

    public class Frame7ClickListener implements OnClickListener {
        public void onClick(View v) {

            Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.borderframe7);
            currentBitmap = FramesActivity.blendBitmaps(FramesActivity.this, originalBitmap,
                    frameBitmap);

            previewImage.setImageBitmap(currentBitmap);
        }
    }

    public class Frame8ClickListener implements OnClickListener {
        public void onClick(View v) {

            Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.borderframe8);
            currentBitmap = FramesActivity.blendBitmaps(FramesActivity.this, originalBitmap,
                    frameBitmap);

            previewImage.setImageBitmap(currentBitmap);
        }
    }

    public class Frame9ClickListener implements OnClickListener {
        public void onClick(View v) {

            Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.borderframe9);
            currentBitmap = FramesActivity.blendBitmaps(FramesActivity.this, originalBitmap,
                    frameBitmap);

            previewImage.setImageBitmap(currentBitmap);
        }
    }

    // Draws the frame bitmap over the main bitmap into a new bitmap of the main bitmap's size.
    public static Bitmap blendBitmaps(FramesActivity activity, Bitmap mainBitmap, Bitmap frameBitmap) {

        // The output takes the main bitmap's size in ARGB_8888, four bytes per pixel, so a 1000 by
        // 800 photo gives a 3,200,000-byte result.
        Bitmap resultBitmap = Bitmap.createBitmap(mainBitmap.getWidth(),
                mainBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        // Array order sets drawing order: index 0 is painted first and index 1 on top. The frame
        // therefore covers the photo except where its pixels are transparent.
        Drawable[] layers = new Drawable[2];
        layers[0] = new BitmapDrawable(mainBitmap);
        layers[1] = new BitmapDrawable(frameBitmap);

        // The LayerDrawable has no insets set, so both layers get the same bounds as the whole
        // drawable.
        LayerDrawable layerDrawable = new LayerDrawable(layers);

        Canvas canvas = new Canvas(resultBitmap);
        // Giving the stack the canvas bounds stretches each layer to fill it, so a frame of any
        // size is scaled to the photo. For example, a 1200 by 1200 frame over a 600 by 400 photo
        // is drawn at 600 by 400, and the photo itself is drawn at its own size.
        layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        layerDrawable.draw(canvas);
        // Drawing into the canvas writes only to resultBitmap, so neither input bitmap is changed
        // and originalBitmap stays available for the next frame.
        return resultBitmap;
    }

    /**
     * Six promo entries, slots 1 to 6, each with a row, an icon and a label. All three views of a
     * slot lead to the same branch in onClick.
     */
    public LinearLayout categoryLayout1, categoryLayout2, categoryLayout3, categoryLayout4, categoryLayout5,
            categoryLayout6;

    public ImageView moreIcon, rateIcon, shareIcon, categoryImage1,
            categoryImage2, categoryImage3, categoryImage4, categoryImage5, categoryImage6, privacyIcon;

    public TextView moreText, rateText, shareText, categoryText1,
            categoryText2, categoryText3, categoryText4, categoryText5, categoryText6, privacyText;
    /**
     * Rows for the fixed menu actions; each also has an icon and a label registered to the same
     * branch.
     */
    public LinearLayout rateLayout, privacyLayout, shareLayout, moreLayout;
    /**
     * Made visible together with the privacy row at the end of initViews.
     */
    public View ppDivider;
    /**
     * Created in initViews. Every menu action toggles it except the privacy entry when no network
     * is reported.
     */
    public SideMenu sideMenu;

    /**
     * Full-screen promo dialog for one entry. packageName is the store listing id.
     * isSideMenuOpen is unboxed, so passing null throws before anything is shown.
     */
    public final void showPromoDialog(final String appName, String dis, String packageName, int bannerResId, int iconResId, Boolean isSideMenuOpen) {
        // This toggles rather than closes, so passing true while the menu is shut would open it
        // behind the dialog. Every call in onClick passes true.
        if (isSideMenuOpen)
            sideMenu.toggle();
        // Uses a fullscreen black theme, and the next lines make the window background transparent
        // so the layout's own areas decide what shows.
        final Dialog dialog = new Dialog(FramesActivity.this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.k7531_37);
        dialog.setCancelable(true);
        // setContentView has already inflated the layout by this point, so the lookups below find
        // their views even though they run after show().
        dialog.show();
        final Button download = (Button) dialog.findViewById(R.id.btninstall);
        final LinearLayout linbottom = (LinearLayout) dialog.findViewById(R.id.linbottom);
        final LinearLayout lintop = (LinearLayout) dialog.findViewById(R.id.lintop);
        RelativeLayout mainBanner = (RelativeLayout) dialog.findViewById(R.id.main);
        // The banner container is sized by CollageApplication.displayWidth, which initViews sets
        // to the display width. If initViews did not run or failed, whatever value that field
        // already held is used instead.
        mainBanner.getLayoutParams().height = CollageApplication.displayWidth;
        ImageView imgBanner = (ImageView) dialog.findViewById(R.id.imgbanner);
        ImageView img_icons = (ImageView) dialog.findViewById(R.id.icons);
        TextView txt_appName = (TextView) dialog.findViewById(R.id.txt_appname);
        TextView txt_appdis = (TextView) dialog.findViewById(R.id.txt_dis);

        imgBanner.setImageResource(bannerResId);
        img_icons.setImageResource(iconResId);
        txt_appName.setText(appName);
        txt_appdis.setText(dis);
        // The banner image is 55 percent of displayWidth, while its container is a full
        // displayWidth tall. With a width of 1080 the image is 1080*55/100 = 594. Integer division
        // truncates, so 1081 also gives 594.
        imgBanner.getLayoutParams().height = (CollageApplication.displayWidth * 55 / 100);
        // The linbottom and lintop areas only dismiss the dialog. Since the dialog is also
        // cancelable, the back key closes it too.
        linbottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        lintop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        download.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Dismissed before the launch, so the dialog is gone whether or not the store
                // opens.
                dialog.dismiss();
                try {
                    // Opens the store listing for packageName. If no app handles the market URI,
                    // the exception is caught and nothing more happens.
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)));
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Builds the side menu and wires its rows. onCreate calls this last, inside a try, so an
     * exception here stops the wiring at the failing step while frame editing keeps working.
     */
    @SuppressLint("NewApi")
    public final void initViews() {

        CollageApplication.displayWidth = DisplayUtils.getDisplaySize(this
                .getWindowManager().getDefaultDisplay()).x;

        // The menu content comes from layout k7531_39. The rows below are looked up through the
        // activity, so an id that is not found gives null, and the first call on it throws and
        // ends initViews there.
        sideMenu = new SideMenu(this);
        sideMenu.setMenuLayout(R.layout.k7531_39);
        // The menu icon only toggles the menu; it is not routed through onClick.
        final ImageView menuo = (ImageView) findViewById(R.id.Img_menu);
        menuo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                sideMenu.toggle();
            }
        });
        rateLayout = (LinearLayout) findViewById(R.id.lin_rateapp);
        shareLayout = (LinearLayout) findViewById(R.id.lin_shareapp);
        moreLayout = (LinearLayout) findViewById(R.id.lin_moreapp);
        privacyLayout = (LinearLayout) findViewById(R.id.lin_pp);
        ppDivider = (View) findViewById(R.id.view_linepp);
        categoryLayout1 = (LinearLayout) findViewById(R.id.lin_1);
        categoryLayout2 = (LinearLayout) findViewById(R.id.lin_2);
        categoryLayout3 = (LinearLayout) findViewById(R.id.lin_3);
        categoryLayout4 = (LinearLayout) findViewById(R.id.lin_4);
        categoryLayout5 = (LinearLayout) findViewById(R.id.lin_5);
        categoryLayout6 = (LinearLayout) findViewById(R.id.lin_6);

        rateIcon = (ImageView) findViewById(R.id.img_rateapp);
        moreIcon = (ImageView) findViewById(R.id.img_moreapp);
        privacyIcon = (ImageView) findViewById(R.id.img_pp);
        shareIcon = (ImageView) findViewById(R.id.img_shareapp);
        categoryImage1 = (ImageView) findViewById(R.id.img_1);
        categoryImage2 = (ImageView) findViewById(R.id.img_2);
        categoryImage3 = (ImageView) findViewById(R.id.img_3);
        categoryImage4 = (ImageView) findViewById(R.id.img_4);
        categoryImage5 = (ImageView) findViewById(R.id.img_5);
        categoryImage6 = (ImageView) findViewById(R.id.img_6);
        // Icons and titles follow the same slot order as the promo branches in onClick: 1 love, 2
        // photo3d, 3 birthday, 4 creative, 5 hdFrame, 6 selfie.
        categoryImage1.setImageResource(CollageApplication.loveIconRes);
        categoryImage2.setImageResource(CollageApplication.photo3dIconRes);
        categoryImage3.setImageResource(CollageApplication.birthdayIconRes);
        categoryImage4.setImageResource(CollageApplication.creativeIconRes);
        categoryImage5.setImageResource(CollageApplication.hdFrameIconRes);
        categoryImage6.setImageResource(CollageApplication.selfieIconRes);

        moreText = (TextView) findViewById(R.id.txt_moreapp);
        privacyText = (TextView) findViewById(R.id.txt_pp);
        shareText = (TextView) findViewById(R.id.txt_shareapp);
        rateText = (TextView) findViewById(R.id.txt_rateapp);
        categoryText1 = (TextView) findViewById(R.id.txt_1);
        categoryText2 = (TextView) findViewById(R.id.txt_2);
        categoryText3 = (TextView) findViewById(R.id.txt_3);
        categoryText4 = (TextView) findViewById(R.id.txt_4);
        categoryText5 = (TextView) findViewById(R.id.txt_5);
        categoryText6 = (TextView) findViewById(R.id.txt_6);
        TextView txtAppName = (TextView) findViewById(R.id.txtacoutname);
        txtAppName.setText(CollageApplication.selectedImagePath);
        categoryText1.setText(CollageApplication.loveTitle);
        categoryText2.setText(CollageApplication.photo3dTitle);
        categoryText3.setText(CollageApplication.birthdayTitle);
        categoryText4.setText(CollageApplication.creativeTitle);
        categoryText5.setText(CollageApplication.hdFrameTitle);
        categoryText6.setText(CollageApplication.selfieTitle);
        // Each row, its icon and its label get their own registration, so a tap on any of the
        // three reaches onClick. A view left out here would not react at all.
        shareLayout.setOnClickListener((OnClickListener) this);
        rateLayout.setOnClickListener((OnClickListener) this);
        moreLayout.setOnClickListener((OnClickListener) this);
        privacyLayout.setOnClickListener((OnClickListener) this);
        categoryLayout1.setOnClickListener((OnClickListener) this);
        categoryLayout2.setOnClickListener((OnClickListener) this);
        categoryLayout3.setOnClickListener((OnClickListener) this);
        categoryLayout4.setOnClickListener((OnClickListener) this);
        categoryLayout5.setOnClickListener((OnClickListener) this);
        categoryLayout6.setOnClickListener((OnClickListener) this);
        rateIcon.setOnClickListener((OnClickListener) this);
        moreIcon.setOnClickListener((OnClickListener) this);
        privacyIcon.setOnClickListener((OnClickListener) this);
        shareIcon.setOnClickListener((OnClickListener) this);
        categoryImage1.setOnClickListener((OnClickListener) this);
        categoryImage2.setOnClickListener((OnClickListener) this);
        categoryImage3.setOnClickListener((OnClickListener) this);
        categoryImage4.setOnClickListener((OnClickListener) this);
        categoryImage5.setOnClickListener((OnClickListener) this);
        categoryImage6.setOnClickListener((OnClickListener) this);

        moreText.setOnClickListener((OnClickListener) this);
        privacyText.setOnClickListener((OnClickListener) this);
        shareText.setOnClickListener((OnClickListener) this);
        rateText.setOnClickListener((OnClickListener) this);
        categoryText1.setOnClickListener((OnClickListener) this);
        categoryText2.setOnClickListener((OnClickListener) this);
        categoryText3.setOnClickListener((OnClickListener) this);
        categoryText4.setOnClickListener((OnClickListener) this);
        categoryText5.setOnClickListener((OnClickListener) this);
        categoryText6.setOnClickListener((OnClickListener) this);
        // Forces the privacy row and its divider to show, whatever visibility the layout gives
        // them.
        ppDivider.setVisibility(View.VISIBLE);
        privacyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches on the tapped view's id; each menu entry answers to three ids, one each for row,
     * icon and label. An id that matches no branch falls through and nothing happens.
     */
    public void onClick(View v) {
        Intent local1;
        if (v.getId() == R.id.lin_rateapp || v.getId() == R.id.img_rateapp
                || v.getId() == R.id.txt_rateapp) {
            // The menu is toggled before the launch is tried, so it changes state even if the
            // store cannot be opened.
            sideMenu.toggle();

            try {
                // Targets this app's own listing through getPackageName(). If building the intent
                // throws, the method returns without trying to launch.
                local1 = new Intent("android.intent.action.VIEW", Uri
                        .parse("market://details?id=" + getPackageName()));
            } catch (Exception e) {
                return;
            }
            try {
                // A launch failure, for example when no app handles the market URI, is caught and
                // ignored.
                startActivity(local1);
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.lin_moreapp || v.getId() == R.id.img_moreapp
                || v.getId() == R.id.txt_moreapp) {
            sideMenu.toggle();

            try {
                // Uses CollageApplication.marketUrl as it is, with no package id added.
                Intent local = new Intent("android.intent.action.VIEW",
                        Uri.parse(CollageApplication.marketUrl));
                try {
                    startActivity(local);
                } catch (Exception e) {
                }
                return;
            } catch (Exception e) {
                return;
            }
        } else if (v.getId() == R.id.lin_shareapp || v.getId() == R.id.img_shareapp
                || v.getId() == R.id.txt_shareapp) {
            sideMenu.toggle();
            try {
                // ACTION_SEND with type text/plain lets the system offer any app that accepts
                // plain text. The message is the app name, a fixed line of text and a store
                // address ending in getPackageName().
                Intent localIntent = new Intent(
                        Intent.ACTION_SEND);
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setType("text/plain");
                localIntent
                        .putExtra(
                                "android.intent.extra.TEXT",
                                getResources().getString(R.string.app_name)
                                        + ":-"
                                        + "\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id="
                                        + getPackageName());
                startActivity(localIntent);
            } catch (Exception localException) {
                // The share row is the only menu action that reports a launch failure to the
                // user.
                Toast.makeText(getApplicationContext(),
                        "Error , Please try Again", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.lin_1 || v.getId() == R.id.img_1
                || v.getId() == R.id.txt_1) {
            // Each promo slot passes its own title, description, package id, banner and icon.
            // Passing true makes showPromoDialog toggle the menu before the dialog opens.
            showPromoDialog(CollageApplication.loveTitle, CollageApplication.loveDescription, CollageApplication.lovePackage, CollageApplication.loveBannerRes, CollageApplication.loveIconRes, true);
        } else if (v.getId() == R.id.lin_2 || v.getId() == R.id.img_2
                || v.getId() == R.id.txt_2) {
            showPromoDialog(CollageApplication.photo3dTitle, CollageApplication.photo3dDescription, CollageApplication.photo3dPackage, CollageApplication.photo3dBannerRes, CollageApplication.photo3dIconRes, true);
        } else if (v.getId() == R.id.lin_3 || v.getId() == R.id.img_3
                || v.getId() == R.id.txt_3) {
            showPromoDialog(CollageApplication.birthdayTitle, CollageApplication.birthdayDescription, CollageApplication.birthdayPackage, CollageApplication.birthdayBannerRes, CollageApplication.birthdayIconRes, true);
        } else if (v.getId() == R.id.lin_4 || v.getId() == R.id.img_4
                || v.getId() == R.id.txt_4) {
            showPromoDialog(CollageApplication.creativeTitle, CollageApplication.creativeDescription, CollageApplication.creativePackage, CollageApplication.creativeBannerRes, CollageApplication.creativeIconRes, true);
        } else if (v.getId() == R.id.lin_5 || v.getId() == R.id.img_5
                || v.getId() == R.id.txt_5) {
            showPromoDialog(CollageApplication.hdFrameTitle, CollageApplication.hdFrameDescription, CollageApplication.hdFramePackage, CollageApplication.hdFrameBannerRes, CollageApplication.hdFrameIconRes, true);
        } else if (v.getId() == R.id.lin_6 || v.getId() == R.id.img_6
                || v.getId() == R.id.txt_6) {
            showPromoDialog(CollageApplication.selfieTitle, CollageApplication.selfieDescription, CollageApplication.selfiePackage, CollageApplication.selfieBannerRes, CollageApplication.selfieIconRes, true);
        } else if (v.getId() == R.id.lin_pp || v.getId() == R.id.img_pp
                || v.getId() == R.id.txt_pp) {
            // The menu is toggled and PrivacyPolicyActivity opened only when a network is
            // reported. Offline, the menu is left as it is and a toast is shown instead.
            if (CollageApplication.isNetworkAvailable(getApplicationContext())) {
                sideMenu.toggle();
                Intent privacy = new Intent(FramesActivity.this, PrivacyPolicyActivity.class);
                startActivity(privacy);
            } else {
                Toast.makeText(getApplicationContext(),
                        "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The order here is: window setup, view lookups, reading the shared photo and leaving if it is
     * absent, frame, done and compare handlers, then initViews.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar and fullscreen flag are set before setContentView, as requestWindowFeature
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_frames);
        this.footerLayout = ((RelativeLayout) findViewById(R.id.footer));
        this.footerLayout.setVisibility(View.INVISIBLE);
        this.previewImage = ((ImageView) findViewById(R.id.image));
        this.doneButton = ((Button) findViewById(R.id.done));
        this.compareButton = ((Button) findViewById(R.id.compare));
        // Ids f1 to f30 map one to one onto frameButton1 to frameButton30.
        this.frameButton1 = ((Button) findViewById(R.id.f1));
        this.frameButton2 = ((Button) findViewById(R.id.f2));
        this.frameButton3 = ((Button) findViewById(R.id.f3));
        this.frameButton4 = ((Button) findViewById(R.id.f4));
        this.frameButton5 = ((Button) findViewById(R.id.f5));
        this.frameButton6 = ((Button) findViewById(R.id.f6));
        this.frameButton7 = ((Button) findViewById(R.id.f7));
        this.frameButton8 = ((Button) findViewById(R.id.f8));
        this.frameButton9 = ((Button) findViewById(R.id.f9));
        this.frameButton10 = ((Button) findViewById(R.id.f10));
        this.frameButton11 = ((Button) findViewById(R.id.f11));
        this.frameButton12 = ((Button) findViewById(R.id.f12));
        this.frameButton13 = ((Button) findViewById(R.id.f13));
        this.frameButton14 = ((Button) findViewById(R.id.f14));
        this.frameButton15 = ((Button) findViewById(R.id.f15));
        this.frameButton16 = ((Button) findViewById(R.id.f16));
        this.frameButton17 = ((Button) findViewById(R.id.f17));
        this.frameButton18 = ((Button) findViewById(R.id.f18));
        this.frameButton19 = ((Button) findViewById(R.id.f19));
        this.frameButton20 = ((Button) findViewById(R.id.f20));
        this.frameButton21 = ((Button) findViewById(R.id.f21));
        this.frameButton22 = ((Button) findViewById(R.id.f22));
        this.frameButton23 = ((Button) findViewById(R.id.f23));
        this.frameButton24 = ((Button) findViewById(R.id.f24));
        this.frameButton25 = ((Button) findViewById(R.id.f25));
        this.frameButton26 = ((Button) findViewById(R.id.f26));
        this.frameButton27 = ((Button) findViewById(R.id.f27));
        this.frameButton28 = ((Button) findViewById(R.id.f28));
        this.frameButton29 = ((Button) findViewById(R.id.f29));
        this.frameButton30 = ((Button) findViewById(R.id.f30));
        this.footerLayout.setVisibility(View.VISIBLE);

        // The photo is read from the same static field that the done button writes the result back
        // to. It is null when the process was restarted while this screen was open.
        this.originalBitmap = PhotoEditor.sharedBitmap;
        if (this.originalBitmap == null) {
            // finish() does not end onCreate, so the return is needed; without it, the code below
            // would call setImageBitmap and bind all handlers with no photo to work on.
            finish();
            return;
        }

        // Until a frame is tapped, both fields refer to the same object, so pressing done right
        // away writes back the very bitmap that was read.
        this.currentBitmap = this.originalBitmap;
        this.previewImage.setImageBitmap(this.originalBitmap);
        // Buttons 1 to 9 are bound to the named inner classes. Each has the same effect as the
        // anonymous listeners used from button 10 on.
        this.frameButton1.setOnClickListener(new Frame1ClickListener());
        this.frameButton2.setOnClickListener(new Frame2ClickListener());
        this.frameButton3.setOnClickListener(new Frame3ClickListener());
        this.frameButton4.setOnClickListener(new Frame4ClickListener());
        this.frameButton5.setOnClickListener(new Frame5ClickListener());
        this.frameButton6.setOnClickListener(new Frame6ClickListener());
        this.frameButton7.setOnClickListener(new Frame7ClickListener());
        this.frameButton8.setOnClickListener(new Frame8ClickListener());
        this.frameButton9.setOnClickListener(new Frame9ClickListener());
        // Buttons 10 to 30 decode borderframe10 to borderframe30 and blend against originalBitmap,
        // just like the inner classes.
        frameButton10.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Decoded again on every tap, like the named listeners, so repeated taps keep
                // creating new frame and result bitmaps.
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe10);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton11.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe11);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton12.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe12);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton13.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe13);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton14.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe14);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton15.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe15);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton16.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe16);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton17.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe17);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton18.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe18);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton19.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe19);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        // Each of these listeners replaces currentBitmap, so the last frame tapped before done is
        // the one kept.
        frameButton20.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe20);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton21.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe21);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton22.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe22);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton23.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe23);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton24.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe24);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton25.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe25);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton26.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe26);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton27.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe27);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton28.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe28);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        frameButton29.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe29);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        // The last of the thirty buttons. Adding a frame takes a new button id, a borderframe
        // drawable, a field and a listener in this block.
        frameButton30.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap framePic = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe30);
                currentBitmap = blendBitmaps(FramesActivity.this, originalBitmap, framePic);
                previewImage.setImageBitmap(currentBitmap);
            }
        });
        this.doneButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                // Replacing the static field is the only way a result leaves this screen; no
                // activity result is set. Leaving by back or any other route keeps the photo that
                // was read in.
                PhotoEditor.sharedBitmap = currentBitmap;
                finish();
            }
        });
        // Returning true consumes every touch on this button, so no click handling fires on it.
        this.compareButton.setOnTouchListener(new OnTouchListener() {
            @SuppressLint({"ClickableViewAccessibility"})
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // Pressing shows the original without changing currentBitmap.
                        previewImage.setImageBitmap(originalBitmap);
                        break;
                    // Other actions, such as move, leave the preview as it is.
                    case MotionEvent.ACTION_UP:

                        // Release shows currentBitmap again. If no frame was chosen, that is the
                        // original, so both states look the same.
                        previewImage.setImageBitmap(currentBitmap);
                        break;
                }
                return true;
            }
        });
        // A failure anywhere in side-menu setup is swallowed here. The frame editor keeps working,
        // and any menu rows wired before the failure stay wired.
        try {
            initViews();
        } catch (Exception localException) {
        }

    }
}
