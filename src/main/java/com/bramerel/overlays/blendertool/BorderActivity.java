/*
 * Frames a bitmap with a solid-colour border whose width and colour the user picks, then hands the
 * result back. onCreate reads the source from PhotoEditor.sharedBitmap and finishes at once if it
 * is null. originalBitmap is kept undrawn while currentBitmap holds the latest addBorder result:
 * the seek bar and colour dialog rebuild currentBitmap, and the compare button swaps between the
 * two. Done writes currentBitmap back to PhotoEditor.sharedBitmap and finishes. initViews also
 * builds a side menu whose entries all route through onClick to rating, more apps, sharing, the
 * privacy policy screen, or showPromoDialog for six promoted items.
 */
package com.bramerel.overlays.blendertool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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

import yuku.ambilwarna.AmbilWarnaDialog;

import display.DisplayUtils;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PrivacyPolicyActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class BorderActivity extends Activity implements View.OnClickListener {
    /**
     * Current border settings, read by both listeners. borderWidth is in bitmap pixels and starts
     * at 5, which onCreate also uses as the seek bar's initial progress.
     */
    public int borderColor = 0xff999999, borderWidth = 5;
    public Button colorButton;
    public Button compareButton;
    /**
     * Bordered image shown on screen and returned on Done; each change replaces it with a new
     * bitmap rather than drawing on the old one.
     */
    public Bitmap currentBitmap;
    public Button doneButton;
    public ImageView imageView;
    /**
     * Source image, never drawn on; every border is rebuilt from it so successive width changes do
     * not stack frames.
     */
    public Bitmap originalBitmap;
    public SeekBar seekBar;

    public RelativeLayout footerLayout;
    public LinearLayout itemLayout1;
    public LinearLayout itemLayout2;
    public LinearLayout itemLayout3;
    public LinearLayout itemLayout4;
    public LinearLayout itemLayout5;
    public LinearLayout itemLayout6;
    public LinearLayout moreAppLayout;
    public LinearLayout privacyLayout;
    public LinearLayout rateAppLayout;
    public LinearLayout shareAppLayout;
    public TextView itemLabel1;
    public TextView itemLabel2;
    public TextView itemLabel3;
    public TextView itemLabel4;
    public TextView itemLabel5;
    public TextView itemLabel6;
    public TextView moreAppLabel;
    public TextView privacyLabel;
    public TextView rateAppLabel;
    public TextView shareAppLabel;
    public ImageView moreAppIcon;
    public ImageView privacyIcon;
    public ImageView rateAppIcon;
    public ImageView shareAppIcon;
    public ImageView thumbnail1;
    public ImageView thumbnail2;
    public ImageView thumbnail3;
    public ImageView thumbnail4;
    public ImageView thumbnail5;
    public ImageView thumbnail6;
    public View privacyDivider;
    /**
     * Created in initViews; onClick and showPromoDialog call toggle on it to open or close the
     * side menu.
     */
    public SideMenu menuHelper;

    /**
     * Opens the colour picker preset to the current borderColor; the chosen colour then redraws
     * the border at the current width.
     */
    public class ColorButtonListener implements View.OnClickListener {
        public class BorderColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // The colour is stored first so later seek-bar changes keep using it, and the
                // border is rebuilt from originalBitmap rather than from the already bordered
                // image.
                borderColor = color;
                currentBitmap = BorderActivity.this.addBorder(originalBitmap, borderWidth, color);
                imageView.setImageBitmap(currentBitmap);
            }

            /**
             * Cancelling keeps the previous colour and image.
             */
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        }


        @Override
        public void onClick(View view) {                                        
            new AmbilWarnaDialog(BorderActivity.this, borderColor, false, new BorderColorListener()).show();
        }
    }

    public class CompareTouchListener implements View.OnTouchListener {

        // Shows the original bitmap while pressed and the bordered one on release
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // Pressing shows the unbordered image and ACTION_UP restores the bordered one. Every
            // other action is consumed with no change.
            int action = motionEvent.getAction();  
            if (action != MotionEvent.ACTION_DOWN) {  
                if (action != MotionEvent.ACTION_UP) {
                    return true;
                }
                imageView.setImageBitmap(currentBitmap);
            }
            else {
                imageView.setImageBitmap(originalBitmap);

            }
            return true;
        }

  

    }

    public class DoneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Returns the result through the same static field onCreate read the source from, then
            // closes this screen.
            PhotoEditor.sharedBitmap=currentBitmap;
            finish();
        }
    }

    public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // i runs from 0 to 100 because of setMax in onCreate. With a 400x300 source, i = 20
            // yields a 440x340 bitmap; i = 0 yields a bitmap the size of the source.
            borderWidth = i;
            currentBitmap = BorderActivity.this.addBorder(originalBitmap, borderWidth, borderColor);
            imageView.setImageBitmap(currentBitmap);

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }


        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Shows a full-screen dialog promoting another app, filled from the given title, description,
     * banner and icon resources. When isMenuVisible is true the side menu is toggled closed first.
     * Tapping the top or bottom area dismisses the dialog; Install dismisses it and opens the
     * store page for packageName.
     */
    public final void showPromoDialog(final String title, final String description, final String packageName, int banner, int icon,Boolean isMenuVisible) {
        if(isMenuVisible){
            menuHelper.toggle();
        }
        final Dialog promoDialog = new Dialog(BorderActivity.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        promoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        promoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The views are looked up only after setContentView, because findViewById on the dialog
        // searches this layout.
        promoDialog.setContentView(R.layout.k7531_37);
        promoDialog.setCancelable(true);
        promoDialog.show();
        RelativeLayout layout=(RelativeLayout)promoDialog.findViewById(R.id.main);
        LinearLayout topLayout=(LinearLayout)promoDialog.findViewById(R.id.lintop);
        LinearLayout bottomLayout=(LinearLayout)promoDialog.findViewById(R.id.linbottom);
        Button install=(Button)promoDialog.findViewById(R.id.btninstall);

        // The LayoutParams objects are changed in place, so the new heights apply when the dialog
        // lays out.
        LayoutParams localObject = layout.getLayoutParams();
        // displayWidth holds the display width (set in initViews), so the dialog's main layout is
        // as tall as the screen is wide.
        localObject.height = CollageApplication.displayWidth;
        ImageView bannerImageView = (ImageView)promoDialog.findViewById(R.id.imgbanner);
        ImageView iconImageView=(ImageView)promoDialog.findViewById(R.id.icons);
        TextView promoTitle = (TextView)promoDialog.findViewById(R.id.txt_appname);
        TextView promotionStory = (TextView)promoDialog.findViewById(R.id.txt_dis);


        bannerImageView.setImageResource(banner);
        iconImageView.setImageResource(icon);
        promoTitle.setText(title);
        promotionStory.setText(description);

        LayoutParams localObject2 = bannerImageView.getLayoutParams();
        // The banner is 55% of the display width; for a width of 1080 that is 1080 * 55 / 100 =
        // 594 pixels, computed in integers.
        localObject2.height = (55 * CollageApplication.displayWidth / 100);

        bottomLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view)
            {

                promoDialog.dismiss();
            }
        });
        topLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view)
            {

                promoDialog.dismiss();
            }
        });

        install.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view)
            {

                promoDialog.dismiss();
                try {
                    // Opens the store listing through a market: URI. Any exception, such as no app
                    // handling the intent, is swallowed, and the dialog is already dismissed
                    // either way.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return;
                } catch (Exception localException) {
                }

            }
        });
    }
    @SuppressLint("NewApi")
    public final void initViews(){
        Point size = DisplayUtils.getDisplaySize(getWindowManager().getDefaultDisplay());
        CollageApplication.displayWidth = size.x;    
        menuHelper = new SideMenu(this);
        menuHelper.setMenuLayout(R.layout.k7531_39);
        ImageView menuIcon=findViewById(R.id.Img_menu);
        menuIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                menuHelper.toggle();
            }
        });
        rateAppLayout = findViewById(R.id.lin_rateapp);
        shareAppLayout = findViewById(R.id.lin_shareapp);
        moreAppLayout = findViewById(R.id.lin_moreapp);
        privacyLayout = findViewById(R.id.lin_pp);
        privacyDivider = findViewById(R.id.view_linepp);
        itemLayout1 = findViewById(R.id.lin_1);
        itemLayout2 = findViewById(R.id.lin_2);
        itemLayout3 = findViewById(R.id.lin_3);
        itemLayout4 = findViewById(R.id.lin_4);
        itemLayout5 = findViewById(R.id.lin_5);
        itemLayout6 = findViewById(R.id.lin_6);
        rateAppIcon = findViewById(R.id.img_rateapp);
        moreAppIcon = findViewById(R.id.img_moreapp);
        privacyIcon = findViewById(R.id.img_pp);
        shareAppIcon = findViewById(R.id.img_shareapp);
        thumbnail1 = findViewById(R.id.img_1);
        thumbnail2 = findViewById(R.id.img_2);
        thumbnail3 = findViewById(R.id.img_3);
        thumbnail4 = findViewById(R.id.img_4);
        thumbnail5 = findViewById(R.id.img_5);
        thumbnail6 = findViewById(R.id.img_6);
        // The thumbnails and titles come from the same CollageApplication fields onClick passes to
        // showPromoDialog, so row n and its dialog show the same app.
        thumbnail1.setImageResource(CollageApplication.loveIconRes);
        thumbnail2.setImageResource(CollageApplication.photo3dIconRes);
        thumbnail3.setImageResource(CollageApplication.birthdayIconRes);
        thumbnail4.setImageResource(CollageApplication.creativeIconRes);
        thumbnail5.setImageResource(CollageApplication.hdFrameIconRes);
        thumbnail6.setImageResource(CollageApplication.selfieIconRes);
        moreAppLabel = findViewById(R.id.txt_moreapp);
        privacyLabel = findViewById(R.id.txt_pp);
        shareAppLabel = findViewById(R.id.txt_shareapp);
        rateAppLabel = findViewById(R.id.txt_rateapp);
        itemLabel1 = findViewById(R.id.txt_1);
        itemLabel2 = findViewById(R.id.txt_2);
        itemLabel3 = findViewById(R.id.txt_3);
        itemLabel4 = findViewById(R.id.txt_4);
        itemLabel5 = findViewById(R.id.txt_5);
        itemLabel6 = findViewById(R.id.txt_6);
        TextView text=(TextView)findViewById(R.id.txtacoutname);
        // The account-name text shows CollageApplication.selectedImagePath as it stands.
        text.setText(CollageApplication.selectedImagePath);
        itemLabel1.setText(CollageApplication.loveTitle);
        itemLabel2.setText(CollageApplication.photo3dTitle);
        itemLabel3.setText(CollageApplication.birthdayTitle);
        itemLabel4.setText(CollageApplication.creativeTitle);
        itemLabel5.setText(CollageApplication.hdFrameTitle);
        itemLabel6.setText(CollageApplication.selfieTitle);
        shareAppLayout.setOnClickListener(this);
        rateAppLayout.setOnClickListener(this);
        moreAppLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        itemLayout1.setOnClickListener(this);
        itemLayout2.setOnClickListener(this);
        itemLayout3.setOnClickListener(this);
        itemLayout4.setOnClickListener(this);
        itemLayout5.setOnClickListener(this);
        itemLayout6.setOnClickListener(this);
        rateAppIcon.setOnClickListener(this);
        moreAppIcon.setOnClickListener(this);
        privacyIcon.setOnClickListener(this);
        shareAppIcon.setOnClickListener(this);
        thumbnail1.setOnClickListener(this);
        thumbnail2.setOnClickListener(this);
        thumbnail3.setOnClickListener(this);
        thumbnail4.setOnClickListener(this);
        thumbnail5.setOnClickListener(this);
        thumbnail6.setOnClickListener(this);
        moreAppLabel.setOnClickListener(this);
        privacyLabel.setOnClickListener(this);
        shareAppLabel.setOnClickListener(this);
        rateAppLabel.setOnClickListener(this);
        itemLabel1.setOnClickListener(this);
        itemLabel2.setOnClickListener(this);
        itemLabel3.setOnClickListener(this);
        itemLabel4.setOnClickListener(this);
        itemLabel5.setOnClickListener(this);
        itemLabel6.setOnClickListener(this);
        // The privacy entry and its divider are made visible explicitly.
        privacyDivider.setVisibility(View.VISIBLE);
        privacyLayout.setVisibility(View.VISIBLE);
        
    }	                                  
    /**
     * Builds a new bitmap larger by borderSize on every side, fills it entirely with borderColor,
     * then draws src at (borderSize, borderSize) so only the frame keeps the fill. For example, a
     * 400x300 src with borderSize 5 gives a 410x310 result with src covering (5,5) to (405,305).
     * src is only read, and the result keeps src's pixel config.
     */
    public final Bitmap addBorder(Bitmap src, int borderSize, int borderColor) {
        Bitmap result = Bitmap.createBitmap(src.getWidth() + borderSize * 2, src.getHeight() + borderSize * 2, src.getConfig());

        Canvas canvas = new Canvas(result);
        canvas.drawColor(borderColor);
        canvas.drawBitmap(src, borderSize, borderSize, null);
        return result;
    }

    /**
     * Dispatches side-menu taps by view id, each branch matching a row's layout, icon and label.
     * Rate, more apps, share and privacy close the menu before launching; the six promo branches
     * pass true so showPromoDialog closes it. Any other id falls through with no action.
     */
    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.lin_rateapp||view.getId()==R.id.img_rateapp||view.getId()==R.id.txt_rateapp) {
            menuHelper.toggle(); 
            try {
                // Opens this app's own store page; a failure to launch is ignored with no message.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(("market://details?id=" + getPackageName()))));
            }catch (Exception e) {
            }
        }else if(view.getId()==R.id.lin_moreapp||view.getId()==R.id.img_moreapp||view.getId()==R.id.txt_moreapp)
        {
            menuHelper.toggle();
            try {
                // Opens the store address held in CollageApplication.marketUrl.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(CollageApplication.marketUrl)));
                return;
            } catch (Exception e) {  
            }     
        }
        else if(view.getId()==R.id.lin_shareapp||view.getId()==R.id.img_shareapp||view.getId()==R.id.txt_shareapp)
        {   menuHelper.toggle();
            try {
                Intent localIntent = new Intent(Intent.ACTION_SEND);
                // Shares a plain-text message made of the app name and a store link built from
                // this package name.
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);           
                localIntent.setType("text/plain");
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append(getResources().getString(R.string.app_name));
                localStringBuilder.append(":-\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id=");
                localStringBuilder.append(getPackageName());
                localIntent.putExtra(Intent.EXTRA_TEXT, localStringBuilder.toString());
                startActivity(localIntent);
                return;
            } catch (Exception localException) {
                // Sharing is the only branch that reports a launch failure to the user.
                Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
            }
        }
        else if(view.getId()==R.id.lin_1||view.getId()==R.id.img_1||view.getId()==R.id.txt_1)
        {
            showPromoDialog(CollageApplication.loveTitle,CollageApplication.loveDescription,CollageApplication.lovePackage,CollageApplication.loveBannerRes,CollageApplication.loveIconRes,true); 
        }
        else if(view.getId()==R.id.lin_2||view.getId()==R.id.img_2||view.getId()==R.id.txt_2)
        {
            showPromoDialog(CollageApplication.photo3dTitle,CollageApplication.photo3dDescription,CollageApplication.photo3dPackage,CollageApplication.photo3dBannerRes,CollageApplication.photo3dIconRes,true); 
        }
        else if(view.getId()==R.id.lin_3||view.getId()==R.id.img_3||view.getId()==R.id.txt_3)
        {
            showPromoDialog(CollageApplication.birthdayTitle,CollageApplication.birthdayDescription,CollageApplication.birthdayPackage,CollageApplication.birthdayBannerRes,CollageApplication.birthdayIconRes,true); 
        }
        else if(view.getId()==R.id.lin_4||view.getId()==R.id.img_4||view.getId()==R.id.txt_4)
        {
            showPromoDialog(CollageApplication.creativeTitle,CollageApplication.creativeDescription,CollageApplication.creativePackage,CollageApplication.creativeBannerRes,CollageApplication.creativeIconRes,true); 
        }
        else if(view.getId()==R.id.lin_5||view.getId()==R.id.img_5||view.getId()==R.id.txt_5)
        {
            showPromoDialog(CollageApplication.hdFrameTitle,CollageApplication.hdFrameDescription,CollageApplication.hdFramePackage,CollageApplication.hdFrameBannerRes,CollageApplication.hdFrameIconRes,true); 
        }
        else if(view.getId()==R.id.lin_6||view.getId()==R.id.img_6||view.getId()==R.id.txt_6)
        {
            showPromoDialog(CollageApplication.selfieTitle,CollageApplication.selfieDescription,CollageApplication.selfiePackage,CollageApplication.selfieBannerRes,CollageApplication.selfieIconRes,true); 
        }
        else if(view.getId()==R.id.lin_pp||view.getId()==R.id.img_pp||view.getId()==R.id.txt_pp)
        {
            // The privacy screen opens only when CollageApplication reports a network; when
            // offline the menu stays open and a toast is shown.
            if (CollageApplication.isNetworkAvailable(getApplicationContext()))
            {       menuHelper.toggle();
                Intent privacyIntent = new Intent(this,PrivacyPolicyActivity.class);
                this.startActivity(privacyIntent);            
            }
            else
            {
                Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_borber);
        footerLayout=(RelativeLayout)findViewById(R.id.footer);
        // The footer ends up visible, because it is set visible again after the other views are
        // bound.
        footerLayout.setVisibility(View.INVISIBLE);
        imageView = findViewById(R.id.image);
        doneButton = findViewById(R.id.done);
        colorButton = findViewById(R.id.color_button);
        seekBar = findViewById(R.id.seek);


        compareButton = findViewById(R.id.compare);
        footerLayout.setVisibility(View.VISIBLE);
        // PhotoEditor.sharedBitmap is null when the process was restarted while this screen was
        // open; there is then nothing to border.
        originalBitmap = PhotoEditor.sharedBitmap;
        if (originalBitmap == null) {
            finish();
            return;
        }
        currentBitmap = originalBitmap;
        // The initial border uses the starting width of 5 and the default colour.
        currentBitmap = addBorder(originalBitmap, borderWidth, borderColor);
        this.imageView.setImageBitmap(currentBitmap);
        // Caps the border at 100 pixels per side.
        seekBar.setMax(100);
        // The progress is set before the change listener is attached, so it does not trigger a
        // second border rebuild.
        seekBar.setProgress(borderWidth);
        colorButton.setOnClickListener(new ColorButtonListener());
        seekBar.setOnSeekBarChangeListener(new SeekBarListener());
        doneButton.setOnClickListener(new DoneClickListener());
        // Compare uses a touch listener rather than a click listener, so the original shows only
        // while the button is held.
        compareButton.setOnTouchListener(new CompareTouchListener());
        // Side-menu setup runs last, and any exception from it is swallowed so the border editor
        // stays usable.
        try{
            initViews();
        } catch (Exception e) {

        }        
    }
}
