/*
 * Lets the user rotate and flip the image held in PhotoEditor.sharedBitmap, and writes the result
 * back there when Done is tapped. onCreate reads the shared bitmap and shows it. It wires each
 * edit button to an inner listener that swaps the activity's bitmap field for a transformed copy,
 * so edits stack in tap order. setupViews then builds a side menu with rate, share, more-apps,
 * privacy and six promo entries, all routed to the activity's own onClick, which dispatches by
 * view id. Promo entries open a full-screen dialog whose size comes from the screen width that
 * setupViews stores in CollageApplication.displayWidth.
 */
package com.bramerel.overlays.blendertool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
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
import app.catalog.SideMenu;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PrivacyPolicyActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;
import display.DisplayUtils;

public class OrientationActivity extends Activity implements OnClickListener
{

    public ImageView imageView;
    public Button leftRotateButton;
    public Button rightRotateButton;
    public Button verticalFlipButton;
    public Button horizontalFlipButton;
    public Button doneButton;

    /**
     * The working image. It starts as the shared bitmap and is replaced by every edit. Only
     * DoneListener copies it back to PhotoEditor.sharedBitmap, so leaving the screen any other way
     * leaves the shared field as it was.
     */
    public Bitmap bitmap;

    /**
     * Created in setupViews. Every menu branch of onClick and showPromoDialog calls toggle on it,
     * so those paths rely on setupViews having reached its second statement.
     */
    public SideMenu sideMenu;
    public LinearLayout footer;

    public LinearLayout rateAppLayout;
    public LinearLayout shareAppLayout;
    public LinearLayout moreAppLayout;
    public LinearLayout ppLayout;
    public LinearLayout layout1;
    public LinearLayout layout2;
    public LinearLayout layout3;
    public LinearLayout layout4;
    public LinearLayout layout5;
    public LinearLayout layout6;

    public ImageView rateAppIcon;
    public ImageView shareAppIcon;
    public ImageView moreAppIcon;
    public ImageView ppIcon;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public ImageView image4;
    public ImageView image5;
    public ImageView image6;

    public TextView moreAppText;
    public TextView ppText;
    public TextView shareAppText;
    public TextView rateAppText;
    public TextView text1;
    public TextView text2;
    public TextView text3;
    public TextView text4;
    public TextView text5;
    public TextView text6;
    public View linePp;

    /**
     * Runs the setup in a fixed order: window flags, layout, view lookups, the shared-bitmap
     * check, edit listeners, then the side menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content;
        // otherwise requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_orientation);
        footer = (LinearLayout) findViewById(R.id.footer);
        footer.setVisibility(View.INVISIBLE);
        imageView = (ImageView) findViewById(R.id.image);
        leftRotateButton = (Button) findViewById(R.id.leftrotate);
        rightRotateButton = (Button) findViewById(R.id.rightrotate);
        verticalFlipButton = (Button) findViewById(R.id.verticalflip);
        horizontalFlipButton = (Button) findViewById(R.id.horizontalflip);
        doneButton = (Button) findViewById(R.id.done);

        footer.setVisibility(View.VISIBLE);

        // This is the bitmap we are going to play with
        this.bitmap = PhotoEditor.sharedBitmap;
        // It is null when the process was restarted while this screen was open.
        if (bitmap == null) {
            // Returning right after finish stops the remaining setup from running on a null
            // bitmap.
            finish();
            return;
        }

        // Put our original bitmap into the ImageView to display it
        imageView.setImageBitmap(bitmap);

        // Attach listeners to the buttons
        leftRotateButton.setOnClickListener(new OrientationActivity.RotateCounterClockwiseListener());
        // Each button gets its own inner listener instance. The listeners share only the outer
        // bitmap field and imageView, so their order of use is the user's tap order.
        rightRotateButton.setOnClickListener(new OrientationActivity.RotateClockwiseListener());
        verticalFlipButton.setOnClickListener(new OrientationActivity.VerticalFlipListener());
        horizontalFlipButton.setOnClickListener(new OrientationActivity.HorizontalFlipListener());
        // The edit listeners are attached before setupViews, so the rotate, flip and Done buttons
        // are in place even if the menu setup below throws.
        doneButton.setOnClickListener(new OrientationActivity.DoneListener());
        try
        {
            // Any exception from setupViews is caught and dropped, so a menu setup error does not
            // stop the activity from opening.
            setupViews();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Rotates the bitmap by 90 degrees.
     */
    public class RotateClockwiseListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Create a matrix to manipulate the orientation of the bitmap
            Matrix matrix = new Matrix();
            // On a fresh identity matrix this is just a quarter turn. Positive angles turn
            // clockwise in Android's y-down screen coordinates. createBitmap with filter true
            // applies it with bilinear smoothing and sizes the output to the rotated bounds.
            matrix.postRotate(90);
            // Each tap transforms the result of the previous tap, so edits accumulate. A 90 degree
            // turn swaps the sides, e.g. 800x600 becomes 600x800.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Rotates the bitmap by 270 degrees.
     */
    public class RotateCounterClockwiseListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            Matrix matrix = new Matrix();
            // 270 degrees is one quarter turn counterclockwise, so 800x600 again becomes 600x800.
            // One tap of this button after one tap of the clockwise button returns the image to
            // its starting orientation.
            matrix.postRotate(270);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Flips the bitmap vertically.
     */
    public class VerticalFlipListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            Matrix matrix = new Matrix();
            // A y scale of -1 mirrors top to bottom. createBitmap moves the mirrored bounds back
            // to the origin, so the size stays the same, e.g. 800x600 stays 800x600. Two taps
            // restore the original layout.
            matrix.preScale(1, -1);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Flips the bitmap horizontally.
     */
    public class HorizontalFlipListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            Matrix matrix = new Matrix();
            // An x scale of -1 mirrors left to right with the size unchanged. Combined with a
            // vertical flip, it gives the same image as two clockwise turns.
            matrix.preScale(-1, 1);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Hands the bitmap back to the photo editor and closes this screen.
     */
    public class DoneListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // No result Intent is set. Whatever next reads PhotoEditor.sharedBitmap gets the
            // edited copy, because this static field is the only hand-back.
            PhotoEditor.sharedBitmap = bitmap;
            finish();
        }
    }

    /**
     * Builds the side menu and fills its entries from static fields in CollageApplication. It must
     * run before showPromoDialog, because it sets both sideMenu and
     * CollageApplication.displayWidth, which the dialog reads.
     */
    @SuppressLint("NewApi")
    public final void setupViews()
    {
        // screen width, later used to size the promo dialog
        CollageApplication.displayWidth = DisplayUtils.getDisplaySize(getWindowManager()
                .getDefaultDisplay()).x;

        // The menu is bound to this activity and given its layout before any entry views are
        // looked up below.
        sideMenu = new SideMenu(OrientationActivity.this);
        sideMenu.setMenuLayout(R.layout.k7531_39);

        // The menu icon only toggles the menu. The entries inside it are handled by this
        // activity's onClick.
        ImageView menu = (ImageView) findViewById(R.id.Img_menu);
        menu.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                sideMenu.toggle();

            }
        });
        rateAppLayout = (LinearLayout) findViewById(R.id.lin_rateapp);
        shareAppLayout = (LinearLayout) findViewById(R.id.lin_shareapp);
        moreAppLayout = (LinearLayout) findViewById(R.id.lin_moreapp);
        ppLayout = (LinearLayout) findViewById(R.id.lin_pp);

        linePp = findViewById(R.id.view_linepp);
        layout1 = (LinearLayout) findViewById(R.id.lin_1);
        layout2 = (LinearLayout) findViewById(R.id.lin_2);
        layout3 = (LinearLayout) findViewById(R.id.lin_3);
        layout4 = (LinearLayout) findViewById(R.id.lin_4);
        layout5 = (LinearLayout) findViewById(R.id.lin_5);
        layout6 = (LinearLayout) findViewById(R.id.lin_6);

        rateAppIcon = (ImageView) findViewById(R.id.img_rateapp);
        moreAppIcon = (ImageView) findViewById(R.id.img_moreapp);
        ppIcon = (ImageView) findViewById(R.id.img_pp);
        shareAppIcon = (ImageView) findViewById(R.id.img_shareapp);
        image1 = (ImageView) findViewById(R.id.img_1);
        image2 = (ImageView) findViewById(R.id.img_2);
        image3 = (ImageView) findViewById(R.id.img_3);
        image4 = (ImageView) findViewById(R.id.img_4);
        image5 = (ImageView) findViewById(R.id.img_5);
        image6 = (ImageView) findViewById(R.id.img_6);

        // Icons and titles (set below) come in the same 1 to 6 order as the promo branches in
        // onClick, so entry n always shows and opens the same item.
        image1.setImageResource(CollageApplication.loveIconRes);
        image2.setImageResource(CollageApplication.photo3dIconRes);
        image3.setImageResource(CollageApplication.birthdayIconRes);
        image4.setImageResource(CollageApplication.creativeIconRes);
        image5.setImageResource(CollageApplication.hdFrameIconRes);
        image6.setImageResource(CollageApplication.selfieIconRes);

        TextView acoutnTxt = (TextView) findViewById(R.id.txtacoutname);
        // Shows CollageApplication.selectedImagePath as the text of the txtacoutname view.
        acoutnTxt.setText(CollageApplication.selectedImagePath);

        moreAppText = (TextView) findViewById(R.id.txt_moreapp);
        ppText = (TextView) findViewById(R.id.txt_pp);
        shareAppText = (TextView) findViewById(R.id.txt_shareapp);
        rateAppText = (TextView) findViewById(R.id.txt_rateapp);
        text1 = (TextView) findViewById(R.id.txt_1);
        text2 = (TextView) findViewById(R.id.txt_2);
        text3 = (TextView) findViewById(R.id.txt_3);
        text4 = (TextView) findViewById(R.id.txt_4);
        text5 = (TextView) findViewById(R.id.txt_5);
        text6 = (TextView) findViewById(R.id.txt_6);

        text1.setText(CollageApplication.loveTitle);
        text2.setText(CollageApplication.photo3dTitle);
        text3.setText(CollageApplication.birthdayTitle);
        text4.setText(CollageApplication.creativeTitle);
        text5.setText(CollageApplication.hdFrameTitle);
        text6.setText(CollageApplication.selfieTitle);

        // The layout, icon and text of each entry all get this activity as their listener, so a
        // tap on any of the three parts reaches onClick, which checks all three ids for each
        // entry.
        shareAppLayout.setOnClickListener(OrientationActivity.this);
        rateAppLayout.setOnClickListener(OrientationActivity.this);
        moreAppLayout.setOnClickListener(OrientationActivity.this);
        ppLayout.setOnClickListener(OrientationActivity.this);

        layout1.setOnClickListener(OrientationActivity.this);
        layout2.setOnClickListener(OrientationActivity.this);
        layout3.setOnClickListener(OrientationActivity.this);
        layout4.setOnClickListener(OrientationActivity.this);
        layout5.setOnClickListener(OrientationActivity.this);
        layout6.setOnClickListener(OrientationActivity.this);

        rateAppIcon.setOnClickListener(OrientationActivity.this);
        moreAppIcon.setOnClickListener(OrientationActivity.this);
        ppIcon.setOnClickListener(OrientationActivity.this);
        shareAppIcon.setOnClickListener(OrientationActivity.this);
        image1.setOnClickListener(OrientationActivity.this);
        image2.setOnClickListener(OrientationActivity.this);
        image3.setOnClickListener(OrientationActivity.this);
        image4.setOnClickListener(OrientationActivity.this);
        image5.setOnClickListener(OrientationActivity.this);
        image6.setOnClickListener(OrientationActivity.this);

        moreAppText.setOnClickListener(OrientationActivity.this);
        ppText.setOnClickListener(OrientationActivity.this);
        shareAppText.setOnClickListener(OrientationActivity.this);
        rateAppText.setOnClickListener(OrientationActivity.this);
        text1.setOnClickListener(OrientationActivity.this);
        text2.setOnClickListener(OrientationActivity.this);
        text3.setOnClickListener(OrientationActivity.this);
        text4.setOnClickListener(OrientationActivity.this);
        text5.setOnClickListener(OrientationActivity.this);
        text6.setOnClickListener(OrientationActivity.this);

        // The privacy entry and its divider line are made visible here, after their listeners are
        // set.
        linePp.setVisibility(View.VISIBLE);
        ppLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Dispatches by view id, one branch per menu entry. Ids that match no branch do nothing, such
     * as the edit buttons, which have their own listeners.
     */
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.lin_rateapp || v.getId() == R.id.img_rateapp
                || v.getId() == R.id.txt_rateapp)
        {
            // The menu is toggled before the store page opens. If no activity can handle the store
            // URI, the exception is caught and the tap has no further effect.
            sideMenu.toggle();
            try
            {
                startActivity(new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + getPackageName())));
            }
            catch (Exception ex)
            {
                return;
            }
        }
        else if (v.getId() == R.id.lin_moreapp || v.getId() == R.id.img_moreapp
                || v.getId() == R.id.txt_moreapp)
        {
            // Opens whatever URI CollageApplication.marketUrl holds. A missing handler or a
            // malformed value is caught and ignored.
            sideMenu.toggle();
            try
            {
                startActivity(new Intent("android.intent.action.VIEW", Uri
                        .parse(CollageApplication.marketUrl)));
                return;
            }
            catch (Exception ex)
            {
                return;
            }

        }
        else if (v.getId() == R.id.lin_shareapp || v.getId() == R.id.img_shareapp
                || v.getId() == R.id.txt_shareapp)
        {

            sideMenu.toggle();
            try
            {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                // FLAG_ACTIVITY_NEW_TASK is set on the send intent. Unlike the store branches, a
                // failure here shows a toast instead of passing silently.
                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sharingIntent.setType("text/plain");
                // The shared text is the app name, a fixed message and a store link ending in this
                // app's own package name, so it always points to the installed app.
                String shareBody = getResources().getString(
                        R.string.app_name)
                        + ":-\n"
                        + "Create your cool photo collage with this awesome app. Please download via below link. \n"
                        + "https://play.google.com/store/apps/details?id="
                        + getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(sharingIntent);
                return;
            }
            catch (Exception ex)
            {
                Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
                return;
            }

        }
        else if (v.getId() == R.id.lin_1 || v.getId() == R.id.img_1
                || v.getId() == R.id.txt_1)
        {
            // Each promo branch passes the title, description, package, banner and icon of one
            // entry together. The trailing true asks showPromoDialog to toggle the side menu
            // first.
            showPromoDialog(CollageApplication.loveTitle,
                    CollageApplication.loveDescription,
                    CollageApplication.lovePackage,
                    CollageApplication.loveBannerRes,
                    CollageApplication.loveIconRes, true);
        }
        else if (v.getId() == R.id.lin_2 || v.getId() == R.id.img_2
                || v.getId() == R.id.txt_2)
        {
            showPromoDialog(CollageApplication.photo3dTitle,
                    CollageApplication.photo3dDescription,
                    CollageApplication.photo3dPackage,
                    CollageApplication.photo3dBannerRes,
                    CollageApplication.photo3dIconRes, true);
        }
        else if (v.getId() == R.id.lin_3 || v.getId() == R.id.img_3
                || v.getId() == R.id.txt_3)
        {
            showPromoDialog(CollageApplication.birthdayTitle,
                    CollageApplication.birthdayDescription,
                    CollageApplication.birthdayPackage,
                    CollageApplication.birthdayBannerRes,
                    CollageApplication.birthdayIconRes, true);
        }
        else if (v.getId() == R.id.lin_4 || v.getId() == R.id.img_4
                || v.getId() == R.id.txt_4)
        {
            showPromoDialog(CollageApplication.creativeTitle,
                    CollageApplication.creativeDescription,
                    CollageApplication.creativePackage,
                    CollageApplication.creativeBannerRes,
                    CollageApplication.creativeIconRes, true);
        }
        else if (v.getId() == R.id.lin_5 || v.getId() == R.id.img_5
                || v.getId() == R.id.txt_5)
        {
            showPromoDialog(CollageApplication.hdFrameTitle,
                    CollageApplication.hdFrameDescription,
                    CollageApplication.hdFramePackage,
                    CollageApplication.hdFrameBannerRes,
                    CollageApplication.hdFrameIconRes, true);
        }
        else if (v.getId() == R.id.lin_6 || v.getId() == R.id.img_6
                || v.getId() == R.id.txt_6)
        {
            showPromoDialog(CollageApplication.selfieTitle,
                    CollageApplication.selfieDescription,
                    CollageApplication.selfiePackage,
                    CollageApplication.selfieBannerRes,
                    CollageApplication.selfieIconRes, true);
        }
        else if (v.getId() == R.id.lin_pp || v.getId() == R.id.img_pp
                || v.getId() == R.id.txt_pp)
        {
            // The privacy policy opens only when a network is available. Without one,
            // sideMenu is not toggled and a toast is shown instead.
            if (CollageApplication.isNetworkAvailable(getApplicationContext()))
            {
                // The menu is toggled only on the online path. The offline path leaves it as it
                // is.
                sideMenu.toggle();
                startActivity(new Intent(OrientationActivity.this,
                        PrivacyPolicyActivity.class));
                return;

            }
            else
            {
                Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Each entry passes its title, description, store package, banner and icon together.
     * closeMenu is unboxed, so passing null would throw. Every caller shown passes true.
     */
    public final void showPromoDialog(final String name, final String disc,
                                 final String packageName, int image, int icon, Boolean closeMenu)
    {
        // This toggles rather than closes, so the call assumes the menu is currently open, which
        // holds when the tap comes from a menu entry.
        if (closeMenu)
        {
            sideMenu.toggle();
        }
        // A full-screen theme with a transparent window background lets the layout's own
        // backgrounds define what is seen around the dialog.
        final Dialog dialog = new Dialog(OrientationActivity.this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // As with the activity, the feature request comes before setContentView so it takes
        // effect.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.k7531_37);
        // Cancelable lets the back key close the dialog. The top and bottom areas wired below also
        // dismiss it.
        dialog.setCancelable(true);
        // The dialog is shown before its views are sized. The height changes below go into each
        // view's existing LayoutParams.
        dialog.show();

        RelativeLayout main = (RelativeLayout) dialog.findViewById(R.id.main);
        LinearLayout lintop = (LinearLayout) dialog.findViewById(R.id.lintop);
        LinearLayout linbottom = (LinearLayout) dialog
                .findViewById(R.id.linbottom);
        // The dialog's views are looked up on the dialog itself, not the activity, because they
        // belong to the dialog's own layout.
        Button install = (Button) dialog.findViewById(R.id.btninstall);

        // displayWidth holds the screen width set in setupViews, so the dialog body becomes a
        // square as tall as the screen is wide. setupViews must have run first.
        main.getLayoutParams().height = CollageApplication.displayWidth;

        ImageView banner = (ImageView) dialog.findViewById(R.id.imgbanner);
        ImageView icons = (ImageView) dialog.findViewById(R.id.icons);
        TextView app_name = (TextView) dialog.findViewById(R.id.txt_appname);
        TextView app_disc = (TextView) dialog.findViewById(R.id.txt_dis);

        banner.setImageResource(image);
        icons.setImageResource(icon);
        app_name.setText(name);
        app_disc.setText(disc);

        // The banner is 55 percent of the screen width, multiplied before dividing so integer
        // division truncates only once. For example, a width of 1080 gives 55 * 1080 / 100 = 594,
        // and 1001 gives 55055 / 100 = 550.
        banner.getLayoutParams().height = 55
                * CollageApplication.displayWidth / 100;

        // Taps on the area below the content close the dialog without any other action.
        linbottom.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        // Taps on the area above the content do the same, so a tap outside the banner and text
        // leaves the dialog.
        lintop.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        install.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The dialog is dismissed before the store opens, so it is gone even when the
                // launch fails. packageName is captured from the final parameter, so each dialog
                // opens the entry it was built for.
                dialog.dismiss();
                try
                {
                    // If no activity handles the store URI, the exception is caught and dropped,
                    // leaving only the dismissed dialog.
                    startActivity(new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id="
                                    + packageName)));
                }
                catch (Exception e)
                {
                }

            }
        });
    }
}
