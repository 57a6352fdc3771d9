/*
 * Lets the user lay one of twenty bundled overlay images over a photo handed in through
 * PhotoEditor.sharedBitmap, set the overlay's opacity with a slider, and pass the blended result
 * back through the same static field. onCreate reads the base bitmap and wires each overlay button
 * to decode its drawable and call blend. It also wires the slider to re-blend the last decoded
 * overlay with the new alpha. baseBitmap, overlayBitmap, blendedBitmap and overlayAlpha are the
 * state these listeners share. A side menu, built by initViews at the end of onCreate, offers
 * rate, share, more-apps and privacy entries plus six promoted apps, whose details come from
 * static fields on CollageApplication and open in a full-screen dialog from showAppDialog.
 */
package com.bramerel.overlays.blendertool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import app.catalog.CollageApplication;
import app.catalog.SideMenu;

import display.DisplayUtils;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PrivacyPolicyActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Suppresses the lint check raised by the compare button's touch listener, which handles presses
 * directly instead of going through click handling.
 */
@SuppressLint("ClickableViewAccessibility")
public class OverlaysActivity extends Activity implements OnClickListener
{
    /**
     * baseBitmap is the input photo and is only read, never drawn into; overlayBitmap is the last
     * overlay decoded and stays null until an overlay button is tapped; blendedBitmap is what the
     * preview shows and what Done returns, and it starts as the same object as baseBitmap.
     */
    public Bitmap baseBitmap, overlayBitmap, blendedBitmap;
    /**
     * Buttons o1 to o20 each pick one overlay drawable; doneButton returns the result and
     * compareButton swaps the preview to the base image on press.
     */
    public Button overlay1Button, overlay2Button, overlay3Button, overlay4Button,
            overlay5Button, overlay6Button, overlay7Button, overlay8Button,
            overlay9Button, overlay10Button, overlay11Button, overlay12Button,
            overlay13Button, overlay14Button, overlay15Button, overlay16Button,
            overlay17Button, overlay18Button, overlay19Button, overlay20Button,
            doneButton, compareButton;

    /**
     * Single preview surface; every handler in the activity writes either baseBitmap or
     * blendedBitmap into it.
     */
    public ImageView previewImage;
    public RelativeLayout footerLayout;

    /**
     * Its maximum is set to 255 in onCreate, so slider progress is the same number as the alpha
     * handed to blend.
     */
    public SeekBar alphaSeekBar;
    /**
     * Overlay opacity on the 0 to 255 scale that Drawable.setAlpha takes; the starting 80 draws
     * the overlay at 80/255, about 31 percent. The value survives switching overlays, so a newly
     * chosen overlay is blended at whatever the slider last set.
     */
    public int overlayAlpha = 80;

    /**
     * Created in initViews; menu actions toggle it before they open another screen or dialog.
     */
    public SideMenu menu;
    /**
     * Four fixed rows and six promoted-app rows, layout1 to layout6, each matched by an image and
     * a text view with the same index; all three views of a row lead to the same branch in
     * onClick.
     */
    public LinearLayout rateAppLayout, moreAppLayout, privacyPolicyLayout,
            shareAppLayout, layout1, layout2, layout3, layout4, layout5,
            layout6;
    public ImageView rateAppImage, moreAppImage, privacyPolicyImage,
            shareAppImage, image1, image2, image3, image4, image5, image6;
    public TextView moreAppText, privacyPolicyText, shareAppText,
            rateAppText, text1, text2, text3, text4, text5, text6;
    /**
     * Separator next to the privacy entry, made visible together with it at the end of initViews.
     */
    public View privacyPolicyDivider;

    // Draws the overlay on top of the base bitmap with the given alpha (0-255).
    public static Bitmap blend(OverlaysActivity overlaysActivity,
                                Bitmap baseBitmap, Bitmap overlayBitmap,
                                int overlayAlpha) {
        // The output always takes the base bitmap's size and ARGB_8888, so it has an alpha
        // channel; for a 1080x1440 base the result is 1080x1440 whatever size the overlay is.
        Bitmap blendBitmap = Bitmap.createBitmap(baseBitmap.getWidth(),baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Layer 0 is drawn first, so the base lies underneath and the overlay is painted on top of
        // it.
        Drawable[] layerDrawables = new Drawable[2];
        layerDrawables[0] = new BitmapDrawable(baseBitmap);
        layerDrawables[1] = new BitmapDrawable(overlayBitmap);
        // Only the overlay layer gets the alpha: at 0 the result looks like the base, at 255 the
        // overlay is drawn fully opaque, with its own transparent pixels still letting the base
        // through.
        layerDrawables[1].setAlpha(overlayAlpha);
        LayerDrawable ld = new LayerDrawable(layerDrawables);
        Canvas canvas = new Canvas(blendBitmap);
        // Bounds equal to the whole canvas make each BitmapDrawable, which fills its bounds by
        // default, stretch to the output size; without bounds the drawable area is empty and
        // nothing is drawn.
        ld.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // Drawing into the canvas writes into blendBitmap; a new full-size bitmap is allocated on
        // every call, including each slider step.
        ld.draw(canvas);
        return blendBitmap;
    }

    /**
     * When closeMenu is true the side menu is toggled before the dialog opens. Every call in this
     * class passes true, because every caller is a menu entry.
     */
    public final void showAppDialog(String title, String description, final String apppackage, int bannerRes, int iconRes,Boolean closeMenu) {

        // Changes the menu's open state before the dialog appears, as the other menu actions in
        // onClick do before they start another screen.
        if(closeMenu)
            menu.toggle();

        // Full-screen, no-title theme, so the dialog layout spans the whole screen.
        final Dialog dialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // A window feature has to be requested before setContentView, otherwise the framework
        // throws; the order here keeps that rule.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the dialog layout itself be drawn over the
        // screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.k7531_37);
        // The back button dismisses the dialog.
        dialog.setCancelable(true);

        // The dialog is shown before its views are filled in; setContentView has already inflated
        // them, so the lookups work, and the sizes and texts below are applied on the next layout
        // pass.
        dialog.show();


        // These ids must exist in k7531_37; findViewById returns null for a missing id and the
        // calls below would then throw.
        final RelativeLayout main=(RelativeLayout)dialog.findViewById(R.id.main);
        LinearLayout lintop = (LinearLayout)dialog.findViewById(R.id.lintop);
        LinearLayout linbottom = (LinearLayout)dialog.findViewById(R.id.linbottom);
        Button btninstall = (Button)dialog.findViewById(R.id.btninstall);


        // Makes the main panel as tall as the screen is wide, using the width initViews stored; on
        // a 1080-pixel-wide display it becomes 1080 pixels tall.
        main.getLayoutParams().height = CollageApplication.displayWidth;

        ImageView imgbanner= (ImageView)dialog.findViewById(R.id.imgbanner);
        ImageView icons= (ImageView)dialog.findViewById(R.id.icons);
        TextView txt_appname = (TextView)dialog.findViewById(R.id.txt_appname);
        final TextView txt_dis = (TextView)dialog.findViewById(R.id.txt_dis);

        // Banner and icon are resource ids supplied by the caller; title and description are shown
        // as passed.
        imgbanner.setImageResource(bannerRes);
        icons.setImageResource(iconRes);
        txt_appname.setText(title);
        txt_dis.setText(description);

        // Banner height is 55 percent of screen width in integer math: 1080 * 55 = 59400, then /
        // 100 = 594 pixels.
        imgbanner.getLayoutParams().height=((CollageApplication.displayWidth*55)/100);

        // Taps on the linbottom and lintop areas only close the dialog, with no further action.
        linbottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        lintop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        btninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed first, so it is gone whether or not the store opens.
                dialog.dismiss();
                try {
                    // Opens the market details page for the promoted package; if no app handles
                    // the market scheme, startActivity throws ActivityNotFoundException, the empty
                    // catch swallows it and the user stays on this screen.
                    Intent intent1 = new Intent("android.intent.action.VIEW",Uri.parse("market://details?id="+apppackage));
                    startActivity(intent1);
                }catch (Exception e){

                }

            }
        });


    }


    @SuppressLint("NewApi")
    public final void initViews() {
        // Stores the screen width in a static field on CollageApplication; showAppDialog reads it
        // to size the dialog, so this has to run before any dialog opens, which holds because the
        // rows that open dialogs are wired further down.
        CollageApplication.displayWidth = DisplayUtils.getDisplaySize(this.getWindowManager().getDefaultDisplay()).x;
        this.menu = new SideMenu(this);
        // The menu layout is set before any of its rows are looked up below.
        this.menu.setMenuLayout(R.layout.k7531_39);
        ((ImageView) findViewById(R.id.Img_menu))
                .setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The header menu icon opens and closes the side menu.
                        menu.toggle();
                    }
                });


        this.rateAppLayout = (LinearLayout) findViewById(R.id.lin_rateapp);
        this.shareAppLayout = (LinearLayout) findViewById(R.id.lin_shareapp);
        this.moreAppLayout = (LinearLayout) findViewById(R.id.lin_moreapp);
        this.privacyPolicyLayout = (LinearLayout) findViewById(R.id.lin_pp);
        this.privacyPolicyDivider = findViewById(R.id.view_linepp);
        this.layout1 = (LinearLayout) findViewById(R.id.lin_1);
        this.layout2 = (LinearLayout) findViewById(R.id.lin_2);
        this.layout3 = (LinearLayout) findViewById(R.id.lin_3);
        this.layout4 = (LinearLayout) findViewById(R.id.lin_4);
        this.layout5 = (LinearLayout) findViewById(R.id.lin_5);
        this.layout6 = (LinearLayout) findViewById(R.id.lin_6);
        this.rateAppImage = (ImageView) findViewById(R.id.img_rateapp);
        this.moreAppImage = (ImageView) findViewById(R.id.img_moreapp);
        this.privacyPolicyImage = (ImageView) findViewById(R.id.img_pp);
        this.shareAppImage = (ImageView) findViewById(R.id.img_shareapp);
        this.image1 = (ImageView) findViewById(R.id.img_1);
        this.image2 = (ImageView) findViewById(R.id.img_2);
        this.image3 = (ImageView) findViewById(R.id.img_3);
        this.image4 = (ImageView) findViewById(R.id.img_4);
        this.image5 = (ImageView) findViewById(R.id.img_5);
        this.image6 = (ImageView) findViewById(R.id.img_6);
        // Row icons and titles come from CollageApplication, with indices 1 to 6 matching the
        // promoted app that the same-numbered onClick branch passes to showAppDialog.
        image1.setImageResource(CollageApplication.loveIconRes);
        image2.setImageResource(CollageApplication.photo3dIconRes);
        image3.setImageResource(CollageApplication.birthdayIconRes);
        image4.setImageResource(CollageApplication.creativeIconRes);
        image5.setImageResource(CollageApplication.hdFrameIconRes);
        image6.setImageResource(CollageApplication.selfieIconRes);
        this.moreAppText = (TextView) findViewById(R.id.txt_moreapp);
        this.privacyPolicyText = (TextView) findViewById(R.id.txt_pp);
        this.shareAppText = (TextView) findViewById(R.id.txt_shareapp);
        this.rateAppText = (TextView) findViewById(R.id.txt_rateapp);
        this.text1 = (TextView) findViewById(R.id.txt_1);
        this.text2 = (TextView) findViewById(R.id.txt_2);
        this.text3 = (TextView) findViewById(R.id.txt_3);
        this.text4 = (TextView) findViewById(R.id.txt_4);
        this.text5 = (TextView) findViewById(R.id.txt_5);
        this.text6 = (TextView) findViewById(R.id.txt_6);
        ((TextView) findViewById(R.id.txtacoutname))
                .setText(CollageApplication.selectedImagePath);
        this.text1.setText(CollageApplication.loveTitle);
        this.text2.setText(CollageApplication.photo3dTitle);
        this.text3.setText(CollageApplication.birthdayTitle);
        this.text4.setText(CollageApplication.creativeTitle);
        this.text5.setText(CollageApplication.hdFrameTitle);
        this.text6.setText(CollageApplication.selfieTitle);
        // The activity handles clicks for all thirty menu views, ten rows each with a layout, an
        // image and a text; onClick tells them apart by view id.
        this.shareAppLayout.setOnClickListener(this);
        this.rateAppLayout.setOnClickListener(this);
        this.moreAppLayout.setOnClickListener(this);
        this.privacyPolicyLayout.setOnClickListener(this);
        this.layout1.setOnClickListener(this);
        this.layout2.setOnClickListener(this);
        this.layout3.setOnClickListener(this);
        this.layout4.setOnClickListener(this);
        this.layout5.setOnClickListener(this);
        this.layout6.setOnClickListener(this);
        this.rateAppImage.setOnClickListener(this);
        this.moreAppImage.setOnClickListener(this);
        this.privacyPolicyImage.setOnClickListener(this);
        this.shareAppImage.setOnClickListener(this);
        this.image1.setOnClickListener(this);
        this.image2.setOnClickListener(this);
        this.image3.setOnClickListener(this);
        this.image4.setOnClickListener(this);
        this.image5.setOnClickListener(this);
        this.image6.setOnClickListener(this);
        this.moreAppText.setOnClickListener(this);
        this.privacyPolicyText.setOnClickListener(this);
        this.shareAppText.setOnClickListener(this);
        this.rateAppText.setOnClickListener(this);
        this.text1.setOnClickListener(this);
        this.text2.setOnClickListener(this);
        this.text3.setOnClickListener(this);
        this.text4.setOnClickListener(this);
        this.text5.setOnClickListener(this);
        this.text6.setOnClickListener(this);
        // The privacy entry and its divider are forced visible here, whatever the layout declares.
        privacyPolicyDivider.setVisibility(View.VISIBLE);
        privacyPolicyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each action matches any of its row's three view ids, so a tap on the row background, its
        // icon or its label behaves the same.
        if (v.getId() == R.id.lin_rateapp || v.getId() == R.id.img_rateapp
                || v.getId() == R.id.txt_rateapp) {
            // The menu is toggled before the store is opened; if opening fails the exception is
            // ignored and the toggle is the only visible effect.
            this.menu.toggle();
            try {
                // Store details page for this app's own package name.
                startActivity(new Intent("android.intent.action.VIEW", Uri
                        .parse("market://details?id=" + getPackageName())));
            } catch (Exception e) {
            }
        } else {
            if (v.getId() == R.id.lin_moreapp || v.getId() == R.id.img_moreapp
                    || v.getId() == R.id.txt_moreapp) {
                this.menu.toggle();
                try {
                    // More apps opens the fixed URL in CollageApplication.marketUrl instead of a
                    // page built from a package id.
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(CollageApplication.marketUrl)));
                } catch (Exception e2) {
                }
            } else if (v.getId() == R.id.lin_shareapp
                    || v.getId() == R.id.img_shareapp
                    || v.getId() == R.id.txt_shareapp) {
                this.menu.toggle();
                try {
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    // The send target starts in a new task.
                    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sendIntent.setType("text/plain");
                    // The shared text is the app name from resources, a fixed message and a store
                    // link built from this app's package name.
                    sendIntent
                            .putExtra(
                                    "android.intent.extra.TEXT",
                                    getResources()
                                            .getString(
                                                    R.string.app_name)
                                            + ":-\n"
                                            +"Create your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id="
                                            + getPackageName());
                    startActivity(sendIntent);
                } catch (Exception e3) {
                    // Unlike the rate and more-apps branches, a failure here is reported to the
                    // user with a toast.
                    Toast.makeText(getApplicationContext(), "Error , Please try Again",Toast.LENGTH_SHORT).show();
                }
            } else {
                String title;
                String packageName;
                int bannerres;
                int iconres;
                // Rows 1 to 6 each gather title, description, package, banner and icon from
                // CollageApplication and open the promotion dialog, which toggles the menu itself
                // because closeMenu is true.
                if (v.getId() == R.id.lin_1 || v.getId() == R.id.img_1
                        || v.getId() == R.id.txt_1) {
                    title = CollageApplication.loveTitle;
                    String discription = CollageApplication.loveDescription;
                    packageName = CollageApplication.lovePackage;
                    bannerres = CollageApplication.loveBannerRes;
                    iconres = CollageApplication.loveIconRes;
                    this.showAppDialog(title,discription,packageName,bannerres,iconres, true);
                } else if (v.getId() == R.id.lin_2 || v.getId() == R.id.img_2
                        || v.getId() == R.id.txt_2) {
                    title = CollageApplication.photo3dTitle;
                    String discription3 = CollageApplication.photo3dDescription;
                    packageName = CollageApplication.photo3dPackage;
                    int bannerres2 = CollageApplication.photo3dBannerRes;
                    int iconres2 = CollageApplication.photo3dIconRes;
                    this.showAppDialog(title,discription3,packageName,bannerres2,iconres2, true);
                } else if (v.getId() == R.id.lin_3 || v.getId() == R.id.img_3
                        || v.getId() == R.id.txt_3) {
                    title = CollageApplication.birthdayTitle;
                    String discription4 = CollageApplication.birthdayDescription;
                    packageName = CollageApplication.birthdayPackage;
                    int bannerres3 = CollageApplication.birthdayBannerRes;
                    int iconres3 = CollageApplication.birthdayIconRes;
                    this.showAppDialog(title,discription4,packageName,bannerres3,iconres3, true);
                } else if (v.getId() == R.id.lin_4 || v.getId() == R.id.img_4
                        || v.getId() == R.id.txt_4) {
                    title = CollageApplication.creativeTitle;
                    String discription5 = CollageApplication.creativeDescription;
                    packageName = CollageApplication.creativePackage;
                    int bannerres4 = CollageApplication.creativeBannerRes;
                    int iconres4 = CollageApplication.creativeIconRes;
                    this.showAppDialog(title,discription5,packageName,bannerres4,iconres4, true);
                } else if (v.getId() == R.id.lin_5 || v.getId() == R.id.img_5
                        || v.getId() == R.id.txt_5) {
                    title = CollageApplication.hdFrameTitle;
                    String discription6 = CollageApplication.hdFrameDescription;
                    packageName = CollageApplication.hdFramePackage;
                    int bannerres5 = CollageApplication.hdFrameBannerRes;
                    int iconres5 = CollageApplication.hdFrameIconRes;
                    this.showAppDialog(title,discription6,packageName,bannerres5,iconres5, true);
                } else if (v.getId() == R.id.lin_6 || v.getId() == R.id.img_6
                        || v.getId() == R.id.txt_6) {
                    title = CollageApplication.selfieTitle;
                    String discription7 = CollageApplication.selfieDescription;
                    packageName = CollageApplication.selfiePackage;
                    int bannerres6 = CollageApplication.selfieBannerRes;
                    int iconres6 = CollageApplication.selfieIconRes;
                    this.showAppDialog(title,discription7,packageName,bannerres6,iconres6, true);
                } else if (v.getId() == R.id.lin_pp || v.getId() == R.id.img_pp
                        || v.getId() == R.id.txt_pp) {
                    // The privacy screen opens only when the network is available; otherwise a
                    // toast is shown and the menu is not toggled.
                    if (CollageApplication
                            .isNetworkAvailable(getApplicationContext())) {
                        this.menu.toggle();
                        startActivity(new Intent(this,PrivacyPolicyActivity.class));
                    } else {
                        Toast.makeText(getApplicationContext(),"Please check your internet connection !!!",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature and fullscreen flags are set before setContentView, which window
        // features require.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_overlays);

        footerLayout = (RelativeLayout) findViewById(R.id.footer);
        footerLayout.setVisibility(View.INVISIBLE);
        previewImage = (ImageView) findViewById(R.id.image);
        doneButton = (Button) findViewById(R.id.done);
        alphaSeekBar = (SeekBar) findViewById(R.id.seek);
        compareButton = (Button) findViewById(R.id.compare);
        overlay1Button = (Button) findViewById(R.id.o1);
        overlay2Button = (Button) findViewById(R.id.o2);
        overlay3Button = (Button) findViewById(R.id.o3);
        overlay4Button = (Button) findViewById(R.id.o4);
        overlay5Button = (Button) findViewById(R.id.o5);
        overlay6Button = (Button) findViewById(R.id.o6);
        overlay7Button = (Button) findViewById(R.id.o7);
        overlay8Button = (Button) findViewById(R.id.o8);
        overlay9Button = (Button) findViewById(R.id.o9);
        overlay10Button = (Button) findViewById(R.id.o10);
        overlay11Button = (Button) findViewById(R.id.o11);
        overlay12Button = (Button) findViewById(R.id.o12);
        overlay13Button = (Button) findViewById(R.id.o13);
        overlay14Button = (Button) findViewById(R.id.o14);
        overlay15Button = (Button) findViewById(R.id.o15);
        overlay16Button = (Button) findViewById(R.id.o16);
        overlay17Button = (Button) findViewById(R.id.o17);
        overlay18Button = (Button) findViewById(R.id.o18);
        overlay19Button = (Button) findViewById(R.id.o19);
        overlay20Button = (Button) findViewById(R.id.o20);

        footerLayout.setVisibility(View.VISIBLE);
        // The activity reads its input from a static field. It is null when the process was
        // restarted while this screen was open; there is then nothing to blend.
        baseBitmap = PhotoEditor.sharedBitmap;
        if (baseBitmap == null) {
            finish();
            return;
        }
        // Starting blendedBitmap at the base means Done before any overlay is chosen returns the
        // input unchanged, and releasing the compare button shows that same image.
        blendedBitmap = baseBitmap;

        previewImage.setImageBitmap(baseBitmap);

        // A maximum of 255 matches the full range Drawable.setAlpha accepts.
        alphaSeekBar.setMax(255);
        // The slider starts at the field's current value, 80 on a new instance; the change
        // listener is attached later, so this call does not trigger a blend.
        alphaSeekBar.setProgress(overlayAlpha);

        // Buttons 1 to 9 use the named inner listener classes at the end of the class; buttons 10
        // to 20 use anonymous listeners that carry out the same steps.
        overlay1Button.setOnClickListener(new Overlay1Click());
        overlay2Button.setOnClickListener(new Overlay2Click());
        overlay3Button.setOnClickListener(new Overlay3Click());
        overlay4Button.setOnClickListener(new Overlay4Click());
        overlay5Button.setOnClickListener(new Overlay5Click());
        overlay6Button.setOnClickListener(new Overlay6Click());
        overlay7Button.setOnClickListener(new Overlay7Click());
        overlay8Button.setOnClickListener(new Overlay8Click());
        overlay9Button.setOnClickListener(new Overlay9Click());

        overlay10Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap decodes the overlay again and replaces overlayBitmap, which the slider
                // listener uses for later re-blends.
                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.portoverlay10);

                // Blends with the current overlayAlpha, so the slider position carries over to the
                // newly chosen overlay.
                blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

                previewImage.setImageBitmap(blendedBitmap);

                // The slider is shown once an overlay has been chosen.
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });

        overlay11Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.portoverlay11);

                blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

                previewImage.setImageBitmap(blendedBitmap);

                alphaSeekBar.setVisibility(View.VISIBLE);

            }
        });

        overlay12Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.portoverlay12);

                blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

                previewImage.setImageBitmap(blendedBitmap);

                alphaSeekBar.setVisibility(View.VISIBLE);

            }
        });

        overlay13Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.portoverlay13);

                blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

                previewImage.setImageBitmap(blendedBitmap);

                alphaSeekBar.setVisibility(View.VISIBLE);

            }
        });

        overlay14Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.portoverlay14);

                blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

                previewImage.setImageBitmap(blendedBitmap);

                alphaSeekBar.setVisibility(View.VISIBLE);

            }
        });
        overlay15Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.portoverlay15);

                blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

                previewImage.setImageBitmap(blendedBitmap);

                alphaSeekBar.setVisibility(View.VISIBLE);

            }
        });

        overlay16Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.portoverlay16);

                blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

                previewImage.setImageBitmap(blendedBitmap);

                alphaSeekBar.setVisibility(View.VISIBLE);

            }
        });

        overlay17Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.portoverlay17);

                blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

                previewImage.setImageBitmap(blendedBitmap);

                alphaSeekBar.setVisibility(View.VISIBLE);

            }
        });

        overlay18Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.portoverlay18);

                blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

                previewImage.setImageBitmap(blendedBitmap);

                alphaSeekBar.setVisibility(View.VISIBLE);

            }
        });

        overlay19Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.portoverlay19);

                blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

                previewImage.setImageBitmap(blendedBitmap);

                alphaSeekBar.setVisibility(View.VISIBLE);

            }
        });

        overlay20Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                overlayBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.portoverlay20);

                blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

                previewImage.setImageBitmap(blendedBitmap);

                alphaSeekBar.setVisibility(View.VISIBLE);

            }
        });

        // Only onProgressChanged acts; the start and end of a drag need no handling.
        alphaSeekBar
                .setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar arg0) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar arg0) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar sBar,
                                                  int progress, boolean arg2) {
                        // The new alpha is stored first, so later overlay taps reuse it.
                        overlayAlpha = progress;

                        // Re-blends on every progress change, from the user or from code, so each
                        // drag step allocates a new bitmap through blend.
                        blendedBitmap = blend(OverlaysActivity.this,
                                baseBitmap, overlayBitmap,
                                overlayAlpha);

                        previewImage.setImageBitmap(blendedBitmap);
                    }
                });

        doneButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hands the result back through the same static field onCreate read; with no
                // overlay chosen this is the base bitmap object itself.
                PhotoEditor.sharedBitmap = blendedBitmap;
                finish();
            }
        });

        // While the button is held down the original image is shown.
        compareButton.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {

                // Only press and release change the preview; any other action leaves it as it is.
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // On press the unblended input is shown.
                        previewImage.setImageBitmap(baseBitmap);
                        break;

                    case MotionEvent.ACTION_UP:
                        // On release the current blend returns, including any slider change made
                        // before the press.
                        previewImage.setImageBitmap(blendedBitmap);
                        break;
                }

                // Returning true consumes DOWN, which this view needs in order to receive the
                // later UP; it also means the button never gets click events.
                return true;
            }
        });

        // initViews runs last, after the overlay controls are wired; any exception from it is
        // caught and ignored, so the editing controls above stay in place even if menu setup stops
        // part way.
        try {
            initViews();
        } catch (Exception ex) {

        }
    }

    /**
     * Non-static inner listener, so it can read and write the activity's bitmap fields; it and
     * Overlay2Click to Overlay9Click differ only in the drawable they decode.
     */
    public class Overlay1Click implements OnClickListener {
        @Override
        public void onClick(View v) {
            // decodeResource scales the bitmap for the display density; blend then stretches it to
            // the base size in any case.
            overlayBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.portoverlay1);

            // blend always starts from baseBitmap, never blendedBitmap, so overlays don't stack:
            // choosing a second overlay replaces the first.
            blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

            previewImage.setImageBitmap(blendedBitmap);

            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Decodes portoverlay2; every other step matches Overlay1Click.
     */
    public class Overlay2Click implements OnClickListener {
        @Override
        public void onClick(View v) {
            overlayBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.portoverlay2);

            blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

            previewImage.setImageBitmap(blendedBitmap);

            alphaSeekBar.setVisibility(View.VISIBLE);

        }
    }

    public class Overlay3Click implements OnClickListener {
        @Override
        public void onClick(View v) {
            overlayBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.portoverlay3);

            blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

            previewImage.setImageBitmap(blendedBitmap);

            alphaSeekBar.setVisibility(View.VISIBLE);

        }
    }

    public class Overlay4Click implements OnClickListener {
        @Override
        public void onClick(View v) {
            overlayBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.portoverlay4);

            blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

            previewImage.setImageBitmap(blendedBitmap);

            alphaSeekBar.setVisibility(View.VISIBLE);

        }
    }

    public class Overlay5Click implements OnClickListener {
        @Override
        public void onClick(View v) {
            overlayBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.portoverlay5);

            blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

            previewImage.setImageBitmap(blendedBitmap);

            alphaSeekBar.setVisibility(View.VISIBLE);

        }
    }

    public class Overlay6Click implements OnClickListener {
        @Override
        public void onClick(View v) {
            overlayBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.portoverlay6);

            blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

            previewImage.setImageBitmap(blendedBitmap);

            alphaSeekBar.setVisibility(View.VISIBLE);

        }
    }

    public class Overlay7Click implements OnClickListener {
        @Override
        public void onClick(View v) {
            overlayBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.portoverlay7);

            blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

            previewImage.setImageBitmap(blendedBitmap);

            alphaSeekBar.setVisibility(View.VISIBLE);

        }
    }

    public class Overlay8Click implements OnClickListener {
        @Override
        public void onClick(View v) {
            overlayBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.portoverlay8);

            blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

            previewImage.setImageBitmap(blendedBitmap);

            alphaSeekBar.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Last of the named handlers; overlays 10 to 20 are handled by the anonymous listeners in
     * onCreate.
     */
    public class Overlay9Click implements OnClickListener {
        @Override
        public void onClick(View v) {
            overlayBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.portoverlay9);

            blendedBitmap = blend(OverlaysActivity.this, baseBitmap, overlayBitmap, overlayAlpha);

            previewImage.setImageBitmap(blendedBitmap);

            alphaSeekBar.setVisibility(View.VISIBLE);

        }
    }
}
