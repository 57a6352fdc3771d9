/*
 * Lets the user crop the image left in the static field PhotoEditor.sharedBitmap. onCreate scales
 * that bitmap to fit the screen, less a reserved height, and shows it in a CropImageView. It also
 * wires buttons that either fix an aspect ratio or free it. The done button writes the cropped
 * bitmap back to the same static field and finishes, so the calling screen picks the result up
 * from there. setupViews builds a side menu whose rows all route to this activity's onClick, which
 * opens store pages, a share intent, promo dialogs or a privacy screen; showPromoDialog and those
 * clicks depend on state that setupViews sets first.
 */
package com.bramerel.overlays.blendertool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.catalog.CollageApplication;

import com.edmodo.cropper.CropImageView;

import app.catalog.SideMenu;

import display.DisplayUtils;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PrivacyPolicyActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * The activity itself is the click listener for every side-menu row, while each crop-ratio button
 * gets its own listener object.
 */
public class CropActivity extends Activity implements View.OnClickListener {

    /**
     * Shows the scaled bitmap and keeps the user's crop window and ratio setting until done is
     * pressed.
     */
    public CropImageView cropView;
    /**
     * Holds the shared bitmap at first, then the screen-sized copy made in onCreate, and finally
     * the cropped result in DoneListener.
     */
    public Bitmap currentBitmap;

    public Button doneButton;
    public Button customRatioButton;
    public Button squareButton;
    public Button ratio1Button;
    public Button ratio2Button;
    public Button ratio3Button;
    public Button ratio4Button;
    public Button ratio5Button;
    public Button ratio6Button;
    public Button ratio7Button;
    public Button ratio8Button;
    public Button ratio9Button;
    public Button ratio10Button;
    public Button ratio11Button;
    public Button ratio12Button;
    public Button ratio13Button;
    public Button ratio14Button;
    public Button ratio15Button;

    public RelativeLayout footerLayout;

    /**
     * Stays null until setupViews runs; every menu branch in onClick calls toggle on it, and so
     * does showPromoDialog when closeMenu is true.
     */
    public SideMenu sideMenu;
    public LinearLayout rateAppLayout, shareAppLayout, moreAppLayout,
            privacyLayout;
    public LinearLayout layout1, layout2, layout3, layout4, layout5,
            layout6;

    public ImageView image1;

    public TextView text1;
    public View lineView;
    public ImageView image2;
    public ImageView image3;
    public ImageView image4;
    public ImageView image5;
    public ImageView image6;
    public TextView text2;
    public TextView text3;
    public TextView text4;
    public TextView text5;
    public TextView text6;

    public ImageView rateAppImage, moreAppImage, privacyImage, shareAppImage;
    public TextView shareAppText, moreAppText, privacyText,
            rateAppText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop);

        footerLayout = (RelativeLayout) findViewById(R.id.footer);
        // Hidden while the buttons are looked up and made visible again further down in this same
        // method, so no frame is drawn in the hidden state.
        footerLayout.setVisibility(View.INVISIBLE);

        cropView = (CropImageView) findViewById(R.id.cropimage);

        doneButton = (Button) findViewById(R.id.done);
        customRatioButton = (Button) findViewById(R.id.cutom);
        squareButton = (Button) findViewById(R.id.square);
        ratio1Button = (Button) findViewById(R.id.ratio1);
        ratio2Button = (Button) findViewById(R.id.ratio2);
        ratio3Button = (Button) findViewById(R.id.ratio3);
        ratio4Button = (Button) findViewById(R.id.ratio4);
        ratio5Button = (Button) findViewById(R.id.ratio5);
        ratio6Button = (Button) findViewById(R.id.ratio6);
        ratio7Button = (Button) findViewById(R.id.ratio7);
        ratio8Button = (Button) findViewById(R.id.ratio8);
        ratio9Button = (Button) findViewById(R.id.ratio9);
        ratio10Button = (Button) findViewById(R.id.ratio10);
        ratio11Button = (Button) findViewById(R.id.ratio11);
        ratio12Button = (Button) findViewById(R.id.ratio12);
        ratio13Button = (Button) findViewById(R.id.ratio13);
        ratio14Button = (Button) findViewById(R.id.ratio14);
        ratio15Button = (Button) findViewById(R.id.ratio15);

        footerLayout.setVisibility(View.VISIBLE);

        // sharedBitmap is null when the process was restarted while this screen was open; there
        // is then nothing to crop.
        currentBitmap = PhotoEditor.sharedBitmap;
        if (currentBitmap == null) {
            finish();
            return;
        }

        // Pixels taken off the screen height before fitting the image; 102 is used when the intent
        // carries no such extra.
        int forcal = getIntent().getIntExtra("forcal", 102);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        float screenWidth = displaymetrics.widthPixels;
        // For a 1080x1920 display with the default extra this gives 1080 by 1818.
        float screenHeight = displaymetrics.heightPixels - forcal;

        float mWidthtemp = currentBitmap.getWidth();
        float mHeighttemp = currentBitmap.getHeight();

        // aspRatio is width over height and aspRatio1 is its inverse; both feed the fit test
        // below.
        float aspRatio = mWidthtemp / mHeighttemp;
        float aspRatio1 = mHeighttemp / mWidthtemp;

        // Fit the bitmap to the screen width or height, keeping its aspect ratio. A bitmap wider
        // than the screen is fitted by width only if its height then fits too.
        if (mWidthtemp > screenWidth && aspRatio1 <= screenHeight / screenWidth || mHeighttemp <= screenHeight
                && (aspRatio > 0.75 || aspRatio1 <= 1.5)) {
            // Fit by width: for a 2000x1500 bitmap on 1080x1818, the width exceeds the screen and
            // 0.75 is within 1818/1080, so the height becomes 1080*0.75 = 810. A 500x400 bitmap
            // takes this path through the second clause and is enlarged to 1080x864.
            screenHeight = screenWidth * aspRatio1;
        } else {
            // Fit by height: a 1000x3000 bitmap on 1080x1818 fails both clauses, so the width
            // becomes 1818*(1/3) = 606, giving 606x1818.
            screenWidth = screenHeight * aspRatio;
        }
        // The int casts drop fractions, and passing false to createScaledBitmap turns off
        // filtering. The crop is then taken from this screen-sized copy rather than the source
        // bitmap.
        Bitmap im1 = Bitmap.createScaledBitmap(currentBitmap,
                (int) screenWidth, (int) screenHeight, false);
        currentBitmap = im1;
        cropView.setImageBitmap(im1);
        doneButton.setOnClickListener(new DoneListener());

        // Turns the fixed ratio off so the crop window can take any shape.
        customRatioButton.setOnClickListener(new FreeRatioListener());

        squareButton.setOnClickListener(new SquareRatioListener());

        ratio1Button.setOnClickListener(new Ratio1x2Listener());

        ratio2Button.setOnClickListener(new Ratio2x1Listener());

        ratio3Button.setOnClickListener(new Ratio2x3Listener());

        ratio4Button.setOnClickListener(new Ratio3x2Listener());

        ratio5Button.setOnClickListener(new Ratio3x4Listener());
        ratio6Button.setOnClickListener(new Ratio3x5Listener());

        // ratio7 through ratio15 use anonymous listeners with the same two calls as the named
        // classes: fix the ratio, then give width and height parts, so 16,9 is wide and 9,16 is
        // tall.
        ratio7Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(4, 3);
            }
        });
        ratio8Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(4, 5);
            }
        });
        ratio9Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(4, 7);
            }
        });
        ratio10Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(5, 3);
            }
        });
        ratio11Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(5, 4);
            }
        });
        ratio12Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(5, 6);
            }
        });
        ratio13Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(5, 7);
            }
        });
        ratio14Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(9, 16);
            }
        });
        ratio15Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cropView.setFixedAspectRatio(true);
                cropView.setAspectRatio(16, 9);
            }
        });

        // An exception anywhere in setupViews is swallowed, so the crop controls wired above stay
        // usable; menu fields not yet assigned when it throws remain null.
        try {
            setupViews();
        } catch (Exception e) {
        }

    }

    /**
     * Replaces the shared static bitmap with the area inside the crop window, so the screen below
     * sees only the crop after finish.
     */
    public class DoneListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            currentBitmap = cropView.getCroppedImage();
            PhotoEditor.sharedBitmap = currentBitmap;
            finish();
        }
    }

    /**
     * Frees the crop window from any ratio chosen before.
     */
    public class FreeRatioListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            cropView.setFixedAspectRatio(false);
        }
    }

    /**
     * Locks the crop window to a square.
     */
    public class SquareRatioListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            cropView.setFixedAspectRatio(true);
            cropView.setAspectRatio(1, 1);
        }
    }

    /**
     * Width 1 to height 2, a tall window.
     */
    public class Ratio1x2Listener implements OnClickListener {

        @Override
        public void onClick(View v) {
            cropView.setFixedAspectRatio(true);
            cropView.setAspectRatio(1, 2);
        }
    }

    /**
     * Width 2 to height 1, a wide window.
     */
    public class Ratio2x1Listener implements OnClickListener {

        @Override
        public void onClick(View v) {
            cropView.setFixedAspectRatio(true);
            cropView.setAspectRatio(2, 1);
        }
    }

    /**
     * Width 2 to height 3.
     */
    public class Ratio2x3Listener implements OnClickListener {

        @Override
        public void onClick(View v) {
            cropView.setFixedAspectRatio(true);
            cropView.setAspectRatio(2, 3);
        }
    }

    /**
     * Width 3 to height 2.
     */
    public class Ratio3x2Listener implements OnClickListener {

        @Override
        public void onClick(View v) {
            cropView.setFixedAspectRatio(true);
            cropView.setAspectRatio(3, 2);
        }
    }

    /**
     * Width 3 to height 4.
     */
    public class Ratio3x4Listener implements OnClickListener {

        @Override
        public void onClick(View v) {
            cropView.setFixedAspectRatio(true);
            cropView.setAspectRatio(3, 4);
        }
    }

    /**
     * Width 3 to height 5.
     */
    public class Ratio3x5Listener implements OnClickListener {

        @Override
        public void onClick(View v) {
            cropView.setFixedAspectRatio(true);
            cropView.setAspectRatio(3, 5);
        }
    }

    /**
     * Shows a full-screen promo dialog for another app. closeMenu true toggles the side menu
     * first. A null Boolean throws when unboxed.
     */
    public final void showPromoDialog(String title, String body, String packageName,
                                      int banner, int icon, Boolean closeMenu) {
        if (closeMenu)
            sideMenu.toggle();
        // The dialog uses the platform's full-screen, no-title black theme, and its window
        // background is then set transparent, so only the layout's own views paint.
        final Dialog dialog = new Dialog(CropActivity.this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.k7531_37);
        // Cancelable, so the back key dismisses it as well as the taps handled below.
        dialog.setCancelable(true);
        dialog.show();

        RelativeLayout main = (RelativeLayout) dialog
                .findViewById(R.id.main);
        LinearLayout lintop = (LinearLayout) dialog
                .findViewById(R.id.lintop);
        LinearLayout linbottom = (LinearLayout) dialog
                .findViewById(R.id.linbottom);

        // The views are looked up after show; the size changes made to them apply on the next
        // layout pass.
        Button btninstall = (Button) dialog.findViewById(R.id.btninstall);

        // displayWidth holds the display width in pixels, set in setupViews. So the dialog's main
        // area is as tall as the screen is wide, and the banner below gets 55% of that: 1080 gives
        // 594.
        main.getLayoutParams().height = CollageApplication.displayWidth;

        ImageView imgbanner = (ImageView) dialog
                .findViewById(R.id.imgbanner);
        ImageView icons = (ImageView) dialog.findViewById(R.id.icons);
        TextView txt_appname = (TextView) dialog
                .findViewById(R.id.txt_appname);
        TextView txt_dis = (TextView) dialog.findViewById(R.id.txt_dis);
        imgbanner.setImageResource(banner);
        icons.setImageResource(icon);
        txt_appname.setText(title);
        txt_dis.setText(body);

        imgbanner.getLayoutParams().height = CollageApplication.displayWidth * 55 / 100;

        // A tap on the area below the content closes the dialog without any action.
        linbottom.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // A tap on the area above the content closes it the same way.
        lintop.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Dismisses first, then asks the system to view the store details page for packageName. If
        // no app handles that link, the exception is swallowed and nothing further happens.
        btninstall.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

                try {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + packageName)));

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Builds the side menu and wires its entries. It must run before showPromoDialog, which reads
     * displayWidth, and before any menu click, which uses sideMenu.
     */
    @SuppressLint("NewApi")
    public final void setupViews() {

        // The display width is stored in the static field before anything else in this method, so
        // later dialogs can size against it even if a view lookup below fails.
        Point size = DisplayUtils.getDisplaySize(getWindowManager().getDefaultDisplay());
        CollageApplication.displayWidth = size.x;

        // The menu is created with its layout here; only Img_menu and the row clicks handled in
        // onClick toggle it.
        sideMenu = new SideMenu(this);
        sideMenu
                .setMenuLayout(R.layout.k7531_39);

        ImageView imgmenu = (ImageView) findViewById(R.id.Img_menu);
        imgmenu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                sideMenu.toggle();
            }
        });

        rateAppLayout = (LinearLayout) findViewById(R.id.lin_rateapp);
        shareAppLayout = (LinearLayout) findViewById(R.id.lin_shareapp);
        moreAppLayout = (LinearLayout) findViewById(R.id.lin_moreapp);
        privacyLayout = (LinearLayout) findViewById(R.id.lin_pp);

        lineView = (View) findViewById(R.id.view_linepp);

        layout1 = (LinearLayout) findViewById(R.id.lin_1);
        layout2 = (LinearLayout) findViewById(R.id.lin_2);
        layout3 = (LinearLayout) findViewById(R.id.lin_3);
        layout4 = (LinearLayout) findViewById(R.id.lin_4);
        layout5 = (LinearLayout) findViewById(R.id.lin_5);
        layout6 = (LinearLayout) findViewById(R.id.lin_6);

        rateAppImage = (ImageView) findViewById(R.id.img_rateapp);
        moreAppImage = (ImageView) findViewById(R.id.img_moreapp);
        privacyImage = (ImageView) findViewById(R.id.img_pp);
        shareAppImage = (ImageView) findViewById(R.id.img_shareapp);

        image1 = (ImageView) findViewById(R.id.img_1);
        image2 = (ImageView) findViewById(R.id.img_2);
        image3 = (ImageView) findViewById(R.id.img_3);
        image4 = (ImageView) findViewById(R.id.img_4);
        image5 = (ImageView) findViewById(R.id.img_5);
        image6 = (ImageView) findViewById(R.id.img_6);

        // Icon slot n and title slot n use the same promo entry that onClick passes to
        // showPromoDialog for row n, so the six lists must stay in the same order.
        image1.setImageResource(CollageApplication.loveIconRes);
        image2.setImageResource(CollageApplication.photo3dIconRes);
        image3.setImageResource(CollageApplication.birthdayIconRes);
        image4.setImageResource(CollageApplication.creativeIconRes);
        image5.setImageResource(CollageApplication.hdFrameIconRes);
        image6.setImageResource(CollageApplication.selfieIconRes);

        moreAppText = (TextView) findViewById(R.id.txt_moreapp);
        privacyText = (TextView) findViewById(R.id.txt_pp);
        shareAppText = (TextView) findViewById(R.id.txt_shareapp);
        rateAppText = (TextView) findViewById(R.id.txt_rateapp);

        text1 = (TextView) findViewById(R.id.txt_1);
        text2 = (TextView) findViewById(R.id.txt_2);
        text3 = (TextView) findViewById(R.id.txt_3);
        text4 = (TextView) findViewById(R.id.txt_4);
        text5 = (TextView) findViewById(R.id.txt_5);
        text6 = (TextView) findViewById(R.id.txt_6);

        TextView txtacoutname = (TextView) findViewById(R.id.txtacoutname);
        txtacoutname.setText(CollageApplication.selectedImagePath);

        text1.setText(CollageApplication.loveTitle);
        text2.setText(CollageApplication.photo3dTitle);
        text3.setText(CollageApplication.birthdayTitle);
        text4.setText(CollageApplication.creativeTitle);
        text5.setText(CollageApplication.hdFrameTitle);
        text6.setText(CollageApplication.selfieTitle);

        // Each row's layout, image and text are all registered, so a tap on any part of a row
        // reaches the same branch in onClick.
        shareAppLayout.setOnClickListener(this);
        rateAppLayout.setOnClickListener(this);
        moreAppLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);
        layout4.setOnClickListener(this);
        layout5.setOnClickListener(this);
        layout6.setOnClickListener(this);
        rateAppImage.setOnClickListener(this);
        moreAppImage.setOnClickListener(this);
        privacyImage.setOnClickListener(this);
        shareAppImage.setOnClickListener(this);
        image1.setOnClickListener(this);
        image2.setOnClickListener(this);
        image3.setOnClickListener(this);
        image4.setOnClickListener(this);
        image5.setOnClickListener(this);
        image6.setOnClickListener(this);
        moreAppText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        shareAppText.setOnClickListener(this);
        rateAppText.setOnClickListener(this);
        text1.setOnClickListener(this);
        text2.setOnClickListener(this);
        text3.setOnClickListener(this);
        text4.setOnClickListener(this);
        text5.setOnClickListener(this);
        text6.setOnClickListener(this);

        // The privacy row and its divider line are forced visible whatever the layout says.
        lineView.setVisibility(View.VISIBLE);
        privacyLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Dispatches on view id, matching three ids per menu row; an id that matches no row does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_rateapp || v.getId() == R.id.img_rateapp
                || v.getId() == R.id.txt_rateapp) {
            // The menu is toggled before leaving, so it is closed when the user comes back.
            sideMenu.toggle();
            try {

                // Opens this app's own store page, built from its package name; a missing handler
                // is swallowed.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=" + getPackageName())));

            } catch (Exception e) {
            }

        } else if (v.getId() == R.id.lin_moreapp
                || v.getId() == R.id.img_moreapp
                || v.getId() == R.id.txt_moreapp) {
            sideMenu.toggle();
            try {

                // Opens the store link held in CollageApplication.marketUrl; failures are
                // swallowed the same way.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(CollageApplication.marketUrl)));

            } catch (Exception e) {
            }

        } else if (v.getId() == R.id.lin_shareapp
                || v.getId() == R.id.img_shareapp
                || v.getId() == R.id.txt_shareapp) {
            sideMenu.toggle();
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                // Starts the send intent in a new task.
                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sharingIntent.setType("text/plain");

                // The text is the app name, a fixed message and a store link that ends with this
                // app's package name.
                String shareBody = getResources().getString(
                        R.string.app_name)
                        + ":-\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id="
                        + getPackageName();

                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        shareBody);
                startActivity(sharingIntent);

            } catch (Exception e) {

                // Any failure while building or starting the share shows a short toast instead.
                Toast.makeText(getApplicationContext(),
                        "Error , Please try Again", Toast.LENGTH_SHORT).show();

            }

        } else if (v.getId() == R.id.lin_1 || v.getId() == R.id.img_1
                || v.getId() == R.id.txt_1) {

            // Each of the six promo branches passes true, so the menu is toggled closed before its
            // dialog appears.
            showPromoDialog(CollageApplication.loveTitle,
                    CollageApplication.loveDescription,
                    CollageApplication.lovePackage,
                    CollageApplication.loveBannerRes,
                    CollageApplication.loveIconRes, true);

        } else if (v.getId() == R.id.lin_2 || v.getId() == R.id.img_2
                || v.getId() == R.id.txt_2) {

            showPromoDialog(CollageApplication.photo3dTitle,
                    CollageApplication.photo3dDescription,
                    CollageApplication.photo3dPackage,
                    CollageApplication.photo3dBannerRes,
                    CollageApplication.photo3dIconRes, true);

        } else if (v.getId() == R.id.lin_3 || v.getId() == R.id.img_3
                || v.getId() == R.id.txt_3) {

            showPromoDialog(CollageApplication.birthdayTitle,
                    CollageApplication.birthdayDescription,
                    CollageApplication.birthdayPackage,
                    CollageApplication.birthdayBannerRes,
                    CollageApplication.birthdayIconRes, true);

        } else if (v.getId() == R.id.lin_4 || v.getId() == R.id.img_4
                || v.getId() == R.id.txt_4) {

            showPromoDialog(CollageApplication.creativeTitle,
                    CollageApplication.creativeDescription,
                    CollageApplication.creativePackage,
                    CollageApplication.creativeBannerRes,
                    CollageApplication.creativeIconRes, true);

        } else if (v.getId() == R.id.lin_5 || v.getId() == R.id.img_5
                || v.getId() == R.id.txt_5) {

            showPromoDialog(CollageApplication.hdFrameTitle,
                    CollageApplication.hdFrameDescription,
                    CollageApplication.hdFramePackage,
                    CollageApplication.hdFrameBannerRes,
                    CollageApplication.hdFrameIconRes, true);

        } else if (v.getId() == R.id.lin_6 || v.getId() == R.id.img_6
                || v.getId() == R.id.txt_6) {

            showPromoDialog(CollageApplication.selfieTitle,
                    CollageApplication.selfieDescription,
                    CollageApplication.selfiePackage,
                    CollageApplication.selfieBannerRes,
                    CollageApplication.selfieIconRes, true);

        } else if (v.getId() == R.id.lin_pp || v.getId() == R.id.img_pp
                || v.getId() == R.id.txt_pp) {

            // The privacy screen opens only when a network is available; otherwise a toast is
            // shown and the menu stays as it is.
            if (CollageApplication.isNetworkAvailable(getApplicationContext())) {
                sideMenu.toggle();

                startActivity(new Intent(this, PrivacyPolicyActivity.class));

            } else {

                Toast.makeText(getApplicationContext(),
                        "Please check your internet connection !!!",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
