/*
 * Loads an image from a file path passed in the launching intent, scales it to fit the screen and
 * shows it in a crop view where it can be flipped vertically or horizontally before confirming.
 * The done listener stores the crop in the static croppedImage and returns RESULT_OK with an empty
 * intent, so the caller has to read the image from that static field and not from the result
 * intent. Alongside, initViews builds a side menu whose rate, share, more-apps, privacy and six
 * promo entries all route to the activity's own onClick. That method dispatches by view id to
 * store pages, a text share, a privacy screen or showPromoDialog. The flip listeners replace the
 * shared bitmap field each time, so flips build on one another.
 */
package com.bramerel.overlays.blendertool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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

import display.DisplayUtils;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PrivacyPolicyActivity;

/**
 * The activity is itself the click listener for every side-menu view wired in initViews, while the
 * crop buttons use the inner listener classes.
 */
public class CropActivity1 extends Activity implements OnClickListener {

	public CropImageView cropImageView;
	/**
	 * Working image shown in the crop view: first the decoded file scaled to the screen, then the
	 * result of each flip, which replaces it.
	 */
	public Bitmap bitmap;
	public Button verticalFlipButton;
	public Button horizontalFlipButton;
	public Button doneButton;

	/**
	 * Written only by DoneListener and never cleared here. Because the result intent carries no
	 * extras, this field is the only way the crop reaches the caller, and being static it outlives
	 * the activity.
	 */
	public static Bitmap croppedImage;
	/**
	 * Created in initViews. The rate, share, more-apps and privacy branches of onClick toggle it,
	 * and so does showPromoDialog when closeMenu is true.
	 */
	public SideMenu sideMenu;

	/**
	 * Menu views looked up in initViews; the digit suffixes 1 to 6 match the six promo branches in
	 * onClick.
	 */
	public ImageView rateAppImage, moreAppImage, ppImage, shareAppImage, image1,
			image2, image3, image4, image5, image6;
	public LinearLayout rateAppLayout, moreAppLayout, shareAppLayout, ppLayout,
			layout1, layout2, layout3, layout4, layout5, layout6;
	public TextView shareAppText, moreAppText, rateAppText, ppText, text1, text2,
			text3, text4, text5, text6;
	public View lineView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title must be removed before setContentView, since Android rejects window feature
		// requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.layout.activity_crop1);

		// The "uri" extra is read as a file path, not parsed as a Uri. If decoding fails the
		// screen closes without a result.
		bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("uri"));
		if (bitmap == null) {
			Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Screen size in pixels; both values are overwritten below to become the target size of
		// the scaled image.
		float width = displayMetrics.widthPixels;
		float height = displayMetrics.heightPixels;
		float imageWidth = bitmap.getWidth();
		float imageHeight = bitmap.getHeight();
		// Both ratios are kept so that either dimension can be derived from the other without
		// dividing again.
		float aspect_ratio_image = imageWidth / imageHeight;
		float inverse_ratio_image = imageHeight / imageWidth;

		// Fit the image to the screen width or height, keeping its aspect ratio
		if (imageWidth > width || (!(imageHeight > height)
				&& (aspect_ratio_image > 0.75f || !(inverse_ratio_image > 1.5f)))) {

			// Width fit. Taken when the image is wider than the screen, or when it is no taller
			// than the screen and its height is at most 1.5 times its width (an aspect above 0.75
			// already implies this). Example, screen 1080x1920: an 800x1000 image gives 1080x1350,
			// and a 2000x1500 image gives 1080x810. A 1200x2400 image is wider, so it gets
			// 1080x2160, taller than the screen.
			height = width * inverse_ratio_image;

		} else {

			// Height fit, used for images taller than the screen or narrower than 2:3. Example,
			// screen 1080x1920 with a 600x1200 image: the aspect is 0.5, so the size is 960x1920.
			// Small images are scaled up as well.
			width = height * aspect_ratio_image;
		}

		// Float sizes are truncated to int, and filtering is off, so scaling uses
		// nearest-neighbour sampling. The decoded bitmap reference is replaced by the scaled one.
		bitmap = Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
		cropImageView = (CropImageView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.cropimage);
		// The crop rectangle may take any shape instead of keeping a fixed ratio.
		cropImageView.setFixedAspectRatio(false);
		cropImageView.setImageBitmap(bitmap);

		verticalFlipButton = (Button) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.verticalflip);
		horizontalFlipButton = (Button) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.horizontalflip);
		doneButton = (Button) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.done);
		verticalFlipButton.setOnClickListener(new FlipVerticalListener());
		horizontalFlipButton.setOnClickListener(new FlipHorizontalListener());
		doneButton.setOnClickListener(new DoneListener());

		// An exception from the menu setup is swallowed so that cropping still works. Views after
		// the failing step are then left unset or without listeners.
		try {
			initViews();
		} catch (Exception e) {

		}

	}

	/**
	 * Mirrors the current image top to bottom. preScale(1, -1) negates y, and createBitmap returns
	 * a new bitmap of the same size. Two presses bring back the original orientation.
	 */
	public class FlipVerticalListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			Matrix flipVerticalMatrix = new Matrix();
			flipVerticalMatrix.preScale(1, -1);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), flipVerticalMatrix, true);
			cropImageView.setImageBitmap(bitmap);
		}
	}

	/**
	 * Mirrors the current image left to right with preScale(-1, 1). Like the vertical flip, it
	 * replaces the bitmap field, so it combines with earlier flips.
	 */
	public class FlipHorizontalListener implements OnClickListener {

		@Override
		public void onClick(View v) {

			Matrix FlipHorizontalMatrix = new Matrix();
			FlipHorizontalMatrix.preScale(-1, 1);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), FlipHorizontalMatrix, true);
			cropImageView.setImageBitmap(bitmap);
		}
	}

	/**
	 * Takes the crop from the view's current (possibly flipped) image into the static field, then
	 * finishes.
	 */
	public class DoneListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			croppedImage = cropImageView.getCroppedImage();
			Intent returnIntent = new Intent();
			// When the activity is embedded in a parent activity, the result is set on that parent
			// instead, so that it reaches the parent's caller.
			Activity activity = getParent() == null ? CropActivity1.this
					: CropActivity1.this.getParent();
			activity.setResult(Activity.RESULT_OK, returnIntent);
			finish();
		}
	}

	/**
	 * Shows a full-screen dialog promoting another app. Tapping the top or bottom area closes it,
	 * and install closes it and opens the store page for packageName.
	 */
	public final void showPromoDialog(String title, String description,
			final String packageName, int bannerRes,
			int iconRes, Boolean closeMenu) {
		// closeMenu is a Boolean, and this comparison unboxes it, so it must not be null.
		if (true == closeMenu) {
			sideMenu.toggle();
		}
		// A fullscreen black no-title theme makes the promo cover the whole screen.
		final Dialog dialog = new Dialog(CropActivity1.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background lets only the layout's own backgrounds show.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.layout.k7531_37);
		dialog.setCancelable(true);
		dialog.show();
		RelativeLayout rel = (RelativeLayout) dialog
				.findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.main);
		LinearLayout lintop = (LinearLayout) dialog
				.findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lintop);
		LinearLayout linbottom = (LinearLayout) dialog
				.findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.linbottom);
		Button install = (Button) dialog
				.findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.btninstall);
		LayoutParams params = rel.getLayoutParams();
		// The main area is made square, as tall as the screen width that initViews stored in
		// CollageApplication.displayWidth. That width must already be set when this runs.
		params.height = CollageApplication.displayWidth;
		ImageView imgbanner = (ImageView) dialog
				.findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.imgbanner);
		ImageView icon = (ImageView) dialog
				.findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.icons);
		TextView appname = (TextView) dialog
				.findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_appname);
		TextView dis = (TextView) dialog
				.findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_dis);
		imgbanner.setImageResource(bannerRes);
		icon.setImageResource(iconRes);
		appname.setText(title);
		dis.setText(description);
		LayoutParams banner = imgbanner.getLayoutParams();
		// The banner takes 55% of the screen width as its height, for example 1080 * 55 / 100 =
		// 594 pixels.
		banner.height = CollageApplication.displayWidth * 55 / 100;
		linbottom.setOnClickListener(new OnClickListener() {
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
		install.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes before the store is opened. A failure to start the market
				// view, for example when no app handles the market scheme, is ignored and nothing
				// else happens.
				dialog.dismiss();
				try {
					startActivity(new Intent(
							"android.intent.action.VIEW",
							Uri.parse("market://details?id="
									+ packageName)));
				} catch (Exception e) {
				}
			}
		});

	}

	/**
	 * Wires the side menu: it records the screen width, attaches the menu layout, fills the six
	 * promo entries from CollageApplication and routes all entry views to onClick.
	 */
	@SuppressLint("NewApi")
	public final void initViews() {

		Display display = getWindowManager().getDefaultDisplay();
		Point size = DisplayUtils.getDisplaySize(display);
		// Shared static width, later read by showPromoDialog to size the dialog and its banner.
		CollageApplication.displayWidth = size.x;

		sideMenu = new SideMenu(CropActivity1.this);
		sideMenu.setMenuLayout(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.layout.k7531_39);
		// The menu icon in the activity layout opens and closes the side menu.
		ImageView imageView = (ImageView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.Img_menu);
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sideMenu.toggle();
			}
		});

		rateAppLayout = (LinearLayout) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_rateapp);
		shareAppLayout = (LinearLayout) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_shareapp);
		moreAppLayout = (LinearLayout) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_moreapp);
		ppLayout = (LinearLayout) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_pp);
		lineView = (View) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.view_linepp);

		layout1 = (LinearLayout) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_1);
		layout2 = (LinearLayout) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_2);
		layout3 = (LinearLayout) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_3);
		layout4 = (LinearLayout) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_4);
		layout5 = (LinearLayout) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_5);
		layout6 = (LinearLayout) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_6);

		rateAppImage = (ImageView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_rateapp);
		moreAppImage = (ImageView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_moreapp);
		ppImage = (ImageView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_pp);
		shareAppImage = (ImageView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_shareapp);

		image1 = (ImageView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_1);
		image2 = (ImageView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_2);
		image3 = (ImageView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_3);
		image4 = (ImageView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_4);
		image5 = (ImageView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_5);
		image6 = (ImageView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_6);

		// Promo icons and titles come from static fields in CollageApplication, the same ones
		// onClick passes to showPromoDialog, so each entry matches its dialog.
		image1.setImageResource(CollageApplication.loveIconRes);
		image2.setImageResource(CollageApplication.photo3dIconRes);
		image3.setImageResource(CollageApplication.birthdayIconRes);
		image4.setImageResource(CollageApplication.creativeIconRes);
		image5.setImageResource(CollageApplication.hdFrameIconRes);
		image6.setImageResource(CollageApplication.selfieIconRes);

		moreAppText = (TextView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_moreapp);
		ppText = (TextView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_pp);
		shareAppText = (TextView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_shareapp);
		rateAppText = (TextView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_rateapp);

		text1 = (TextView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_1);
		text2 = (TextView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_2);
		text3 = (TextView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_3);
		text4 = (TextView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_4);
		text5 = (TextView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_5);
		text6 = (TextView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_6);

		TextView textView = (TextView) findViewById(superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txtacoutname);
		// This text view shows the stored selected image path.
		textView.setText(CollageApplication.selectedImagePath);

		text1.setText(CollageApplication.loveTitle);
		text2.setText(CollageApplication.photo3dTitle);
		text3.setText(CollageApplication.birthdayTitle);
		text4.setText(CollageApplication.creativeTitle);
		text5.setText(CollageApplication.hdFrameTitle);
		text6.setText(CollageApplication.selfieTitle);
		// Each menu entry registers its layout, image and text, so a tap on any part of an entry
		// reaches the same branch of onClick.
		shareAppLayout.setOnClickListener(this);
		rateAppLayout.setOnClickListener(this);
		moreAppLayout.setOnClickListener(this);
		ppLayout.setOnClickListener(this);

		layout1.setOnClickListener(this);
		layout2.setOnClickListener(this);
		layout3.setOnClickListener(this);
		layout4.setOnClickListener(this);
		layout5.setOnClickListener(this);
		layout6.setOnClickListener(this);

		rateAppImage.setOnClickListener(this);
		moreAppImage.setOnClickListener(this);
		ppImage.setOnClickListener(this);
		shareAppImage.setOnClickListener(this);

		image1.setOnClickListener(this);
		image2.setOnClickListener(this);
		image3.setOnClickListener(this);
		image4.setOnClickListener(this);
		image5.setOnClickListener(this);
		image6.setOnClickListener(this);

		moreAppText.setOnClickListener(this);
		ppText.setOnClickListener(this);
		shareAppText.setOnClickListener(this);
		rateAppText.setOnClickListener(this);

		text1.setOnClickListener(this);
		text2.setOnClickListener(this);
		text3.setOnClickListener(this);
		text4.setOnClickListener(this);
		text5.setOnClickListener(this);
		text6.setOnClickListener(this);

		// The privacy entry and its divider line are forced visible whatever the layout's default.
		lineView.setVisibility(View.VISIBLE);
		ppLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Dispatches menu taps by view id, where each entry matches three ids (layout, image and
	 * text). Ids that match no entry are ignored.
	 */
	@Override
	public void onClick(View v) {

		if (v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_rateapp
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_rateapp
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_rateapp) {

			// The menu is toggled closed before the store page for this app's own package is
			// opened. A failure to open it is ignored.
			sideMenu.toggle();
			try {
				startActivity(new Intent(
						"android.intent.action.VIEW",
						Uri.parse("market://details?id="
								+ getPackageName())));
			} catch (Exception ex) {
			}

		} else if (v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_moreapp
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_moreapp
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_moreapp) {

			sideMenu.toggle();
			try {

				// Opens the store link held in CollageApplication.marketUrl, and ignores any
				// failure.
				startActivity(new Intent("android.intent.action.VIEW", Uri
						.parse(CollageApplication.marketUrl)));

			} catch (Exception ex) {

			}

		} else if (v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_shareapp
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_shareapp
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_shareapp) {

			sideMenu.toggle();
			try {
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				// The new-task flag starts the share target in its own task.
				sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				sendIntent.setType("text/plain");
				// The shared text is the app name, a fixed message and a web store link built from
				// this app's package name. A failure shows a toast instead.
				String shareBody = getResources().getString(
						superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.string.app_name)
						+ ":-\nCreate your cool photo collage with this awesome app. Please download via below link."
						+ " \nhttps://play.google.com/store/apps/details?id="
						+ getPackageName();
				sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(sendIntent);
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						"Error , Please try Again", Toast.LENGTH_SHORT).show();
			}

		} else if (v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_1
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_1
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_1) {
			// These branches pass true so showPromoDialog toggles the menu itself, which is why
			// they have no sideMenu.toggle() call.
			showPromoDialog(CollageApplication.loveTitle,
					CollageApplication.loveDescription,
					CollageApplication.lovePackage,
					CollageApplication.loveBannerRes,
					CollageApplication.loveIconRes, true);

		} else if (v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_2
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_2
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_2) {
			showPromoDialog(CollageApplication.photo3dTitle,
					CollageApplication.photo3dDescription,
					CollageApplication.photo3dPackage,
					CollageApplication.photo3dBannerRes,
					CollageApplication.photo3dIconRes, true);

		} else if (v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_3
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_3
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_3) {

			showPromoDialog(CollageApplication.birthdayTitle,
					CollageApplication.birthdayDescription,
					CollageApplication.birthdayPackage,
					CollageApplication.birthdayBannerRes,
					CollageApplication.birthdayIconRes, true);

		} else if (v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_4
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_4
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_4) {

			showPromoDialog(CollageApplication.creativeTitle,
					CollageApplication.creativeDescription,
					CollageApplication.creativePackage,
					CollageApplication.creativeBannerRes,
					CollageApplication.creativeIconRes, true);

		} else if (v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_5
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_5
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_5) {

			showPromoDialog(CollageApplication.hdFrameTitle,
					CollageApplication.hdFrameDescription,
					CollageApplication.hdFramePackage,
					CollageApplication.hdFrameBannerRes,
					CollageApplication.hdFrameIconRes, true);

		} else if (v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_6
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_6
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_6) {
			showPromoDialog(CollageApplication.selfieTitle,
					CollageApplication.selfieDescription,
					CollageApplication.selfiePackage,
					CollageApplication.selfieBannerRes,
					CollageApplication.selfieIconRes, true);

		} else if (v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.lin_pp
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.img_pp
				|| v.getId() == superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R.id.txt_pp) {

			// The privacy screen opens only when a network is available. Otherwise a toast is
			// shown and the menu stays open, because the toggle happens only inside the success
			// branch.
			if (CollageApplication
					.isNetworkAvailable(getApplicationContext())) {
				sideMenu.toggle();
				Intent intent = new Intent(
						CropActivity1.this,
						PrivacyPolicyActivity.class);
				startActivity(intent);
			} else {
				Toast.makeText(getApplicationContext(),
						"Please check your internet connection !!!",
						Toast.LENGTH_SHORT).show();
			}
		}

	}
}
