/*
 * Shows a picked image in a crop view scaled to fit the screen, lets the user mirror it vertically
 * or horizontally, and on Done stores the cropped result in a static field and starts
 * EraserActivity. onCreate starts an interstitial ad load, decodes the file path from the "uri"
 * intent extra, scales the bitmap, wires the three crop buttons to inner listener classes, then
 * calls setupViews to build a side menu. Every side menu row routes to this class's onClick, which
 * opens store pages, a share sheet, a privacy policy screen, or showAppDialog filled from
 * CollageApplication static fields. currentBitmap is the one image shared by the flip listeners
 * and the crop view.
 */
package com.bramerel.auto.eraser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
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

import com.edmodo.cropper.CropImageView;


import adcallback.CropPhotoAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import display.DisplayUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PrivacyPolicyActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class CropPhotoActivity
		extends Activity
		implements
			View.OnClickListener {
	/**
	 * Static, so the crop result outlives this activity instance; DoneClickListener sets it just
	 * before EraserActivity is started.
	 */
	public static Bitmap croppedBitmap;

	public LinearLayout lin_rateapp, lin_shareapp, lin_moreapp, lin_pp, lin_1, lin_2,
			lin_3, lin_4, lin_5, lin_6;
	public ImageView img_rateapp, img_moreapp, img_pp, img_shareapp, img_1, img_2,
			img_3, img_4, img_5, img_6;
	public TextView txt_shareapp, txt_moreapp, txt_pp, txt_rateapp, txt_1, txt_2,
			txt_3, txt_4, txt_5, txt_6;
	public View view_pp;
	public SideMenu sideMenu;
	public CropImageView cropView;
	/**
	 * The screen-scaled image currently shown in cropView; each flip replaces it with a mirrored
	 * copy and hands that copy back to cropView.
	 */
	public Bitmap currentBitmap;
	public Button flipVerticalButton;
	public Button flipHorizontalButton;
	public Button doneButton;
	/**
	 * Read only by DoneClickListener, which skips showing the ad while this is still null.
	 */
	public InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_crop1);
		// Ad setup sits in its own try block, so any exception it throws is printed and the crop
		// screen still loads.
		try {
			// The completion listener is empty, so the ad load below starts without waiting for
			// initialization to finish.
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
				}
			});
			AdRequest.Builder adRequest = new AdRequest.Builder();
			AdRequest adRequest2 = adRequest.build();
			String adUnitId = getResources().getString(
					R.string.ads_Interstitial);

			// CropPhotoAdLoadCallback receives this activity; whether an ad ever shows depends on
			// interstitialAd being non-null when Done is tapped.
			InterstitialAd.load(this, adUnitId, adRequest2,
					new CropPhotoAdLoadCallback(CropPhotoActivity.this));

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The "uri" extra must be a decodable file path: decodeFile returns null when it cannot
		// decode the file, and the getWidth call below then throws.
		String path = getIntent().getStringExtra("uri");
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		currentBitmap = bitmap;

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		float screenWidth = displayMetrics.widthPixels;
		float screenHeight = displayMetrics.heightPixels;
		float bitmapWidth = bitmap.getWidth();
		float bitmapHeight = bitmap.getHeight();
		// Both ratios are float divisions, e.g. a 600x900 image gives 0.667 and 1.5.
		float ratioWtoH = bitmapWidth / bitmapHeight;
		float ratioHtoW = bitmapHeight / bitmapWidth;
		// Fit the image to the screen width, or to the screen height for tall images
		if ((bitmapWidth > screenWidth && screenWidth * ratioHtoW <= screenHeight)
				|| !(bitmapHeight > screenHeight) && (ratioWtoH > 0.75f
						|| !(ratioHtoW > 1.5f))) {
			// Width-fit branch, taken when a wide image overflows the screen width yet fits its
			// height once scaled, or when the image is no taller than the screen and not narrower
			// than 3:4 (or H/W at most 1.5). On a 1080x1920 screen, 2000x1000 gives 1080x540 and
			// 600x900 gives 1080x1620, so small images are enlarged as well.
			bitmapHeight = screenWidth * ratioHtoW;
			bitmapWidth = screenWidth;
		} else {
			// Height-fit branch: on a 1080x1920 screen, 800x2400 is taller than the screen and
			// gives 640x1920, and 400x1000 (H/W 2.5) gives 768x1920.
			bitmapWidth = screenHeight * ratioWtoH;
			bitmapHeight = screenHeight;
		}
		// The int casts drop any fraction, and filter false skips bilinear filtering. From here
		// on, flips and cropping work on this screen-scale copy, not on the decoded original.
		bitmap = Bitmap.createScaledBitmap(bitmap, (int) bitmapWidth,
				(int) bitmapHeight, false);
		currentBitmap = bitmap;

		cropView = (CropImageView) findViewById(R.id.cropimage);
		// Free aspect ratio lets the user drag the crop window to any shape.
		cropView.setFixedAspectRatio(false);
		cropView.setImageBitmap(currentBitmap);

		flipVerticalButton = (Button) findViewById(R.id.verticalflip);
		flipHorizontalButton = (Button) findViewById(R.id.horizontalflip);
		doneButton = (Button) findViewById(R.id.done);

		flipVerticalButton.setOnClickListener(new FlipVerticalListener());
		flipHorizontalButton.setOnClickListener(new FlipHorizontalListener());
		doneButton.setOnClickListener(new DoneClickListener());
		try {
			// setupViews must run before any click can reach showAppDialog, because it sets the
			// CollageApplication.displayWidth read there. Any exception it throws is dropped, so
			// the crop screen still opens.
			setupViews();
		} catch (Exception e) {
		}
	}

	/**
	 * When closeMenu is true, the side menu is closed before the dialog opens. Every caller here
	 * passes true.
	 */
	public final void showAppDialog(String title, String desp, final String pckg,
			int banner, int icon, Boolean closeMenu) {
		// sideMenu is created in setupViews, which must have run before this toggle.
		if (closeMenu) {
			sideMenu.toggle();
		}
		// The full-screen theme with a transparent background makes the dialog cover the whole
		// screen, with the layout's own areas as the visible content.
		final Dialog dialog = new Dialog(CropPhotoActivity.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.k7531_37);
		dialog.setCancelable(true);
		dialog.show();

		RelativeLayout main = (RelativeLayout) dialog.findViewById(R.id.main);
		LinearLayout lintop = (LinearLayout) dialog.findViewById(R.id.lintop);
		LinearLayout lin_bottom = (LinearLayout) dialog
				.findViewById(R.id.linbottom);
		Button btn_Continue = (Button) dialog.findViewById(R.id.btninstall);

		// displayWidth holds the display width in pixels, so the dialog's main layout is as tall
		// as the screen is wide.
		main.getLayoutParams().height = CollageApplication.displayWidth;

		ImageView imgbanner = (ImageView) dialog.findViewById(R.id.imgbanner);
		ImageView icons = (ImageView) dialog.findViewById(R.id.icons);
		TextView txt_title = (TextView) dialog.findViewById(R.id.txt_appname);
		TextView txt_dis = (TextView) dialog.findViewById(R.id.txt_dis);

		imgbanner.setImageResource(banner);
		icons.setImageResource(icon);
		txt_title.setText(title);
		txt_dis.setText(desp);

		// Integer math makes the banner height 55% of the display width, e.g. 1080 * 55 / 100 =
		// 594 pixels.
		int img_banner_width = CollageApplication.displayWidth * 55 / 100;
		imgbanner.getLayoutParams().height = img_banner_width;

		// Tapping the areas above or below the content dismisses the dialog, and because it is
		// cancelable the Back key does too.
		lin_bottom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		lintop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btn_Continue.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Dismissing first means the dialog closes whether or not the store intent can
				// start.
				dialog.dismiss();

				// The market: scheme needs an installed app that handles it; if none does,
				// startActivity throws, the exception is dropped, and the tap only closes the
				// dialog.
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id="
									+ pckg));
					startActivity(intent);
				} catch (Exception e) {
				}
			}

		});

	}

	@SuppressLint("NewApi")
	public final void setupViews() {
		Display display = getWindowManager().getDefaultDisplay();
		Point size = DisplayUtils.getDisplaySize(display);
		CollageApplication.displayWidth = size.x;
		// SideMenu is built over this activity with its own menu layout; the Img_menu icon opens
		// and closes it.
		sideMenu = new SideMenu(this);
		sideMenu.setMenuLayout(R.layout.k7531_39);
		ImageView img_menu = (ImageView) findViewById(R.id.Img_menu);
		img_menu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				sideMenu.toggle();
			}
		});
		lin_rateapp = (LinearLayout) findViewById(R.id.lin_rateapp);
		lin_shareapp = (LinearLayout) findViewById(R.id.lin_shareapp);
		lin_moreapp = (LinearLayout) findViewById(R.id.lin_moreapp);
		lin_pp = (LinearLayout) findViewById(R.id.lin_pp);
		view_pp = (View) findViewById(R.id.view_linepp);
		lin_1 = (LinearLayout) findViewById(R.id.lin_1);
		lin_2 = (LinearLayout) findViewById(R.id.lin_2);
		lin_3 = (LinearLayout) findViewById(R.id.lin_3);
		lin_4 = (LinearLayout) findViewById(R.id.lin_4);
		lin_5 = (LinearLayout) findViewById(R.id.lin_5);
		lin_6 = (LinearLayout) findViewById(R.id.lin_6);
		img_rateapp = (ImageView) findViewById(R.id.img_rateapp);
		img_moreapp = (ImageView) findViewById(R.id.img_moreapp);
		img_pp = (ImageView) findViewById(R.id.img_pp);
		img_shareapp = (ImageView) findViewById(R.id.img_shareapp);
		img_1 = (ImageView) findViewById(R.id.img_1);
		img_2 = (ImageView) findViewById(R.id.img_2);
		img_3 = (ImageView) findViewById(R.id.img_3);
		img_4 = (ImageView) findViewById(R.id.img_4);
		img_5 = (ImageView) findViewById(R.id.img_5);
		img_6 = (ImageView) findViewById(R.id.img_6);
		// The six promoted-app slots take icons and titles from the same CollageApplication fields
		// that onClick passes to showAppDialog, so each slot's label matches the dialog it opens.
		img_1.setImageResource(CollageApplication.loveIconRes);
		img_2.setImageResource(CollageApplication.photo3dIconRes);
		img_3.setImageResource(CollageApplication.birthdayIconRes);
		img_4.setImageResource(CollageApplication.creativeIconRes);
		img_5.setImageResource(CollageApplication.hdFrameIconRes);
		img_6.setImageResource(CollageApplication.selfieIconRes);
		txt_moreapp = (TextView) findViewById(R.id.txt_moreapp);
		txt_pp = (TextView) findViewById(R.id.txt_pp);
		txt_shareapp = (TextView) findViewById(R.id.txt_shareapp);
		txt_rateapp = (TextView) findViewById(R.id.txt_rateapp);

		txt_1 = (TextView) findViewById(R.id.txt_1);
		txt_2 = (TextView) findViewById(R.id.txt_2);
		txt_3 = (TextView) findViewById(R.id.txt_3);
		txt_4 = (TextView) findViewById(R.id.txt_4);
		txt_5 = (TextView) findViewById(R.id.txt_5);
		txt_6 = (TextView) findViewById(R.id.txt_6);
		TextView txt_one = (TextView) findViewById(R.id.txtacoutname);
		txt_one.setText(CollageApplication.selectedImagePath);
		txt_1.setText(CollageApplication.loveTitle);
		txt_2.setText(CollageApplication.photo3dTitle);
		txt_3.setText(CollageApplication.birthdayTitle);
		txt_4.setText(CollageApplication.creativeTitle);
		txt_5.setText(CollageApplication.hdFrameTitle);
		txt_6.setText(CollageApplication.selfieTitle);

		// The row, icon and label of each menu entry all register this activity, so onClick treats
		// a tap on any of the three the same way.
		lin_shareapp.setOnClickListener(this);
		lin_rateapp.setOnClickListener(this);
		lin_moreapp.setOnClickListener(this);
		lin_pp.setOnClickListener(this);
		lin_1.setOnClickListener(this);
		lin_2.setOnClickListener(this);
		lin_3.setOnClickListener(this);
		lin_4.setOnClickListener(this);
		lin_5.setOnClickListener(this);
		lin_6.setOnClickListener(this);
		img_rateapp.setOnClickListener(this);
		img_moreapp.setOnClickListener(this);
		img_pp.setOnClickListener(this);
		img_shareapp.setOnClickListener(this);
		img_1.setOnClickListener(this);
		img_2.setOnClickListener(this);
		img_3.setOnClickListener(this);
		img_4.setOnClickListener(this);
		img_5.setOnClickListener(this);
		img_6.setOnClickListener(this);
		txt_moreapp.setOnClickListener(this);
		txt_pp.setOnClickListener(this);
		txt_shareapp.setOnClickListener(this);
		txt_rateapp.setOnClickListener(this);
		txt_1.setOnClickListener(this);
		txt_2.setOnClickListener(this);
		txt_3.setOnClickListener(this);
		txt_4.setOnClickListener(this);
		txt_5.setOnClickListener(this);
		txt_6.setOnClickListener(this);
		// The privacy policy row and its divider line are made visible here with no condition.
		view_pp.setVisibility(View.VISIBLE);
		lin_pp.setVisibility(View.VISIBLE);

	}

	@Override
	public void onClick(final View v) {
		String title, desp, pckg;
		int banner, icon;
		// Each branch matches the row, icon or label id of one menu entry; a view whose id matches
		// none of them does nothing.
		if (v.getId() == R.id.lin_rateapp || v.getId() == R.id.img_rateapp
				|| v.getId() == R.id.txt_rateapp) {
			// The menu is closed before leaving the screen; a failed store launch, such as no
			// handler for market: URIs, is silently ignored.
			sideMenu.toggle();
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + getPackageName()));
				startActivity(intent);
			} catch (Exception ex) {
			}

		} else if (v.getId() == R.id.lin_moreapp || v.getId() == R.id.img_moreapp
				|| v.getId() == R.id.txt_moreapp) {
			sideMenu.toggle();
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(CollageApplication.marketUrl));
				startActivity(intent);
			} catch (Exception ex) {
			}

		} else if (v.getId() == R.id.lin_shareapp || v.getId() == R.id.img_shareapp
				|| v.getId() == R.id.txt_shareapp) {
			sideMenu.toggle();
			try {
				Intent share = new Intent(Intent.ACTION_SEND);
				// FLAG_ACTIVITY_NEW_TASK starts the chosen share target in its own task rather
				// than on top of this one.
				share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				share.setType("text/plain");
				share.putExtra(
						Intent.EXTRA_TEXT,
						this.getResources().getString(R.string.app_name)
								+ ":-\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id="
								+ getPackageName());
				startActivity(share);
			} catch (Exception e) {
				// Unlike the store branches, a failed share shows a toast to the user.
				Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
			}

		} else if (v.getId() == R.id.lin_1 || v.getId() == R.id.img_1
				|| v.getId() == R.id.txt_1) {
			// Branches 1 to 6 differ only in which CollageApplication group they read; passing
			// true makes showAppDialog close the side menu first.
			title = CollageApplication.loveTitle;
			desp = CollageApplication.loveDescription;
			pckg = CollageApplication.lovePackage;
			banner = CollageApplication.loveBannerRes;
			icon = CollageApplication.loveIconRes;
			showAppDialog(title, desp, pckg, banner, icon, true);

		} else if (v.getId() == R.id.lin_2 || v.getId() == R.id.img_2
				|| v.getId() == R.id.txt_2) {
			title = CollageApplication.photo3dTitle;
			desp = CollageApplication.photo3dDescription;
			pckg = CollageApplication.photo3dPackage;
			banner = CollageApplication.photo3dBannerRes;
			icon = CollageApplication.photo3dIconRes;
			showAppDialog(title, desp, pckg, banner, icon, true);

		} else if (v.getId() == R.id.lin_3 || v.getId() == R.id.img_3
				|| v.getId() == R.id.txt_3) {
			title = CollageApplication.birthdayTitle;
			desp = CollageApplication.birthdayDescription;
			pckg = CollageApplication.birthdayPackage;
			banner = CollageApplication.birthdayBannerRes;
			icon = CollageApplication.birthdayIconRes;
			showAppDialog(title, desp, pckg, banner, icon, true);

		} else if (v.getId() == R.id.lin_4 || v.getId() == R.id.img_4
				|| v.getId() == R.id.txt_4) {
			title = CollageApplication.creativeTitle;
			desp = CollageApplication.creativeDescription;
			pckg = CollageApplication.creativePackage;
			banner = CollageApplication.creativeBannerRes;
			icon = CollageApplication.creativeIconRes;
			showAppDialog(title, desp, pckg, banner, icon, true);

		} else if (v.getId() == R.id.lin_5 || v.getId() == R.id.img_5
				|| v.getId() == R.id.txt_5) {
			title = CollageApplication.hdFrameTitle;
			desp = CollageApplication.hdFrameDescription;
			pckg = CollageApplication.hdFramePackage;
			banner = CollageApplication.hdFrameBannerRes;
			icon = CollageApplication.hdFrameIconRes;
			showAppDialog(title, desp, pckg, banner, icon, true);

		} else if (v.getId() == R.id.lin_6 || v.getId() == R.id.img_6
				|| v.getId() == R.id.txt_6) {
			title = CollageApplication.selfieTitle;
			desp = CollageApplication.selfieDescription;
			pckg = CollageApplication.selfiePackage;
			banner = CollageApplication.selfieBannerRes;
			icon = CollageApplication.selfieIconRes;
			showAppDialog(title, desp, pckg, banner, icon, true);

		} else if (v.getId() == R.id.lin_pp || v.getId() == R.id.img_pp
				|| v.getId() == R.id.txt_pp) {
			// The privacy policy screen opens only when a network is available; otherwise a toast
			// appears and the side menu stays open.
			if(CollageApplication.isNetworkAvailable(getApplicationContext()))
			{
				sideMenu.toggle();
				
				Intent i = new Intent(this, PrivacyPolicyActivity.class);
				startActivity(i);
			}else
			{
				Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
			}
		}
	}

	public class FlipVerticalListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			Matrix matrix = new Matrix();
			// preScale(1, -1) mirrors top to bottom; createBitmap with this matrix returns a new
			// bitmap of the same size, so two vertical flips restore the original orientation.
			matrix.preScale(1.0f, -1.0f);
			currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0,
					currentBitmap.getWidth(), currentBitmap.getHeight(), matrix,
					true);
			// cropView gets the new bitmap so the crop is taken from the flipped image.
			cropView.setImageBitmap(currentBitmap);
		}
	}

	public class FlipHorizontalListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			Matrix matrix = new Matrix();
			// preScale(-1, 1) mirrors left to right, with the same same-size copy and double-flip
			// behaviour as the vertical flip.
			matrix.preScale(-1.0f, 1.0f);
			currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0,
					currentBitmap.getWidth(), currentBitmap.getHeight(), matrix,
					true);
			cropView.setImageBitmap(currentBitmap);
		}
	}

	public class DoneClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {

			// The crop comes from whatever bitmap cropView holds, so any flips are included; it is
			// stored before startActivity so the field is set by the time EraserActivity is
			// created.
			croppedBitmap = cropView.getCroppedImage();
			Intent intent = new Intent(CropPhotoActivity.this,
					EraserActivity.class);
			startActivity(intent);
			// The ad is shown after EraserActivity has been started, and only when one has been
			// assigned; otherwise the tap just opens the eraser screen.
			if (interstitialAd != null) {
				interstitialAd.show(CropPhotoActivity.this);
			}

		}
	}
}
