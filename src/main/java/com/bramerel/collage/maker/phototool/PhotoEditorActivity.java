/*
 * Runs a square photo editor screen: the shared preview photo is blurred as a backdrop, cut to a
 * mask shape with a frame over it, and decorated with stickers and text before saving. onCreate
 * sizes every layer to the screen width, wires the blur seek bar and builds the frame, swatch and
 * mask strips. The SelectionCallback methods then react to picks from adapters and listener
 * classes, redrawing through applyFrame or editing the text field. Photos and text images come
 * back through onActivityResult, keyed by the request code each launch used, mostly via static
 * fields on CollageApplication and SharedTextState. Saving locks the sticker view, captures it to
 * a bitmap and asks for confirmation; SaveImageTask then trims transparent borders, writes the
 * file and opens the share screen.
 */
package com.bramerel.collage.maker.phototool;

import android.annotation.SuppressLint;
import yuku.ambilwarna.AmbilWarnaDialog;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import utils.DialogUtils;
import utils.PathUtils;

import app.catalog.CollageApplication;

import com.bramerel.collage.effectnew.PhotoEffectsActivity;
import com.bramerel.collage.text.sticker.HideKeyboardEditText;

import imaging.BitmapLoader;
import imaging.ImageSaver;

import app.editor.PhotoEditorStickerLoveListener;
import app.editor.PhotoEditorStickerEmoticonListener;
import app.editor.PhotoEditorStickerFoodListener;
import app.editor.PhotoEditorStickerFlowerListener;
import app.editor.PhotoEditorStickerHandListener;
import app.editor.PhotoEditorStickerComicListener;
import app.editor.PhotoEditorStickerVectorListener;
import app.editor.PhotoEditorStickerFlagListener;
import app.editor.PhotoEditorStickerFestivalListener;
import app.editor.PhotoEditorActivityAdLoadCallback;
import app.editor.DismissAndFinishClickListener2;
import app.editor.DismissDialogClickListener3;
import app.editor.PhotoEditorOpacitySeekBarListener;
import app.editor.TextDoneClickListener;
import com.bramerel.auto.eraser.ImageTouchTransformListener;
import app.editor.TextTextureClickListener;
import app.editor.Sticker;
import app.editor.ResourceIds;
import app.editor.DrawableSticker;
import app.editor.PhotoEditorFrameClickListener;
import app.editor.SharedTextState;
import app.editor.PhotoEditorBackgroundClickListener;
import app.editor.ItemCatalog;
import app.editor.BlurUtil;
import app.editor.GravityToggleListener;
import app.editor.SelectionCallback;
import app.editor.PhotoEditorColorTabListener;
import app.editor.PhotoEditorFontTabListener;
import app.editor.PhotoEditorKeyboardTabListener;
import app.editor.PhotoEditorStickerEmojiListener;
import app.editor.PhotoEditorStickerSnapListener;

import adapter.FontAdapter;
import adapter.ColorAdapter2;
import adapter.FreeColorAdapter;
import adapter.StickerAdapter;
import adapter.FontListHolder;

import java.util.ArrayList;
import java.util.Calendar;

import display.DisplayUtils;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PhotoShareActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Acts both as the click handler for the toolbar views and as the SelectionCallback that adapters
 * and listener classes call with picks. Most fields are public, and the listener classes are built
 * with this activity as an argument.
 */
public class PhotoEditorActivity extends Activity implements View.OnClickListener, SelectionCallback{	
 
	public GridView fontGrid;
	public GridView colorGrid;
	public GridView freeColorGrid;
	public LinearLayout textColorLayout;
	public SeekBar opacitySeekBar;
	public ImageView keyboardButton;
	public ImageView fontButton;
	public ImageView colorButton; 
	public ImageView textureButton;
	public ImageView alignButton;
	public ColorAdapter2 colorAdapter;
	public FontAdapter fontAdapter;
	public FreeColorAdapter freeColorAdapter;
	public HideKeyboardEditText textEditText;
	public ImageView textDoneButton; 
	public Dialog textDialog;
	/**
	 * Despite its name, holds the text field's background colour set by onTextBackgroundSelected,
	 * with 0 (transparent) stored when the "#123123" value arrives there.
	 */
	public int textColor; 
	public Point screenSize;
	public StickerAdapter stickerAdapter;
	public GridView stickerGrid;
	public Dialog stickerDialog;
	/**
	 * Static path of the last photo picked with request 300, which is the only place in this class
	 * that sets it; it is passed to the effects screen.
	 */
	public static String imagePath;
	public int alignMode = 1;
	/**
	 * Holds the stickers; it is the view captured when saving, so its width and height decide the
	 * size of the saved image.
	 */
	public StickerView stickerView;	
	public ImageView stickerEmoji;
	public ImageView stickerSnap;
	public ImageView stickerLove;
	public ImageView stickerEmoticon;
	public ImageView stickerFood;
	public ImageView stickerFlower;
	public ImageView stickerHand;
	public ImageView stickerComic;
	public ImageView stickerVector;
	public ImageView stickerFlag;
	public ImageView stickerFestival;
	/**
	 * Blurred copy of CollageApplication.previewBitmap shown in previewImageView and fed to
	 * applyFrame; it is rebuilt whenever the radius or the source photo changes.
	 */
	public Bitmap blurredBitmap;
	public ImageView previewImageView;
	public PhotoImageView photoView;
	public View textureLayout;
	public View stickerLayout;
	public View styleLayout;
	/**
	 * Kept as a field so SaveImageTask can dismiss it in onPostExecute.
	 */
	public ProgressDialog saveProgressDialog;
	public String[] PATH = { "fonts/hellofont1.ttf", "fonts/hellofont2.otf", "fonts/hellofont3.TTF",
			"fonts/hellofont4.otf", "fonts/hellofont5.ttf", "fonts/hellofont6.otf",
			"fonts/hellofont7.TTF", "fonts/hellofont8.ttf", "fonts/hellofont9.ttf",
			"fonts/hellofont10.ttf", "fonts/hellofont11.otf", "fonts/hellofont12.ttf",
			"fonts/hellofont13.ttf", "fonts/hellofont14.otf", "fonts/hellofont15.ttf",
			"fonts/hellofont16.ttf", "fonts/hellofont17.ttf", "fonts/hellofont18.otf",
			"fonts/hellofont19.ttf", "fonts/hellofont20.ttf", "fonts/hellofont21.ttf",
			"fonts/hellofont22.ttf", "fonts/hellofont23.ttf", "fonts/hellofont24.ttf",
			"fonts/hellofont25.otf", "fonts/hellofont26.ttf", "fonts/hellofont27.ttf",
			"fonts/hellofont28.ttf", "fonts/hellofont29.otf", "fonts/hellofont30.otf",
			"fonts/hellofont31.ttf", "fonts/hellofont32.ttf", "fonts/hellofont33.otf",
			"fonts/hellofont34.otf", "fonts/hellofont35.ttf", "fonts/hellofont36.ttf",
			"fonts/hellofont37.ttf", "fonts/hellofont38.ttf", };
	/**
	 * Placeholder width replaced in onCreate by the display width, which then sizes every square
	 * layer.
	 */
	public int screenWidth = 400;	

	/**
	 * Passed to applyFrame as the frame resource; it starts as the first mask, but initMasks
	 * replaces it with the first frame before the first draw.
	 */
	public int frameResId = R.drawable.pipmask1;
	public ImageView maskView;
	public ImageView frameView;
	/**
	 * Radius handed to BlurUtil and mirrored by blurSeekBar; 25 is both the start value and the
	 * value restored after a new photo is picked.
	 */
	public int blurRadius = 25;
	public SeekBar blurSeekBar;
	public AdView adView;

	public InterstitialAd interstitialAd;
	public FrameLayout adContainer;
	public RelativeLayout effectLayout;
	public RelativeLayout maskLayout;

	@Override
	@SuppressLint({"NewApi", "ClickableViewAccessibility"})
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.k753_12);
		// Set true on entry; each picker or child screen launched below clears it first, which
		// onActivityResult checks before finishing on a cancel.
		CollageApplication.analyticsEnabled = Boolean.TRUE;

		try {
			// Each ad block sits in its own try, so a failure during ad setup is printed and the
			// editor still opens.
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus status) {
				}
			});
			//Ad view
			ArrayList<String> testDeviceIds = new ArrayList<String>();

			RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
					.setTestDeviceIds(testDeviceIds).build();
			MobileAds.setRequestConfiguration(requestConfiguration);

			adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
			// Banner creation is posted to the container, so it runs once the container is
			// attached, when getAdSize can usually read its laid-out width.
			adContainer.post(new Runnable() {
				@Override
				public void run() {
					adView = new AdView(PhotoEditorActivity.this);
					adView.setAdUnitId(getResources().getString(R.string.admob_Banner));
					// Clearing the container first keeps a single banner in it.
					adContainer.removeAllViews();
					adContainer.addView(adView);
					AdRequest adRequest = utils.AdRequestFactory.createBuilder(adView, getAdSize()).build();
					adView.loadAd(adRequest);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		//Interstial AD
		try {
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus status) {
				}
			});

			AdRequest adRequest = new AdRequest.Builder().build();
			// The load result goes to PhotoEditorActivityAdLoadCallback; SaveImageTask shows
			// interstitialAd after a successful save only if it is non-null by then.
			InterstitialAd.load(this, getResources().getString(R.string.ads_Interstitial), adRequest,
				new PhotoEditorActivityAdLoadCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point size = new Point();
		// getSize is tried first; on a runtime that lacks it, the older getWidth and getHeight
		// fill the point instead. screenSize later bounds the size of gallery photos loaded in
		// onActivityResult.
		try {
			display.getSize(size);
		} catch (NoSuchMethodError ignore) {
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		screenSize = size;

		stickerView = findViewById(R.id.sticker_view);
		stickerView.setBackgroundColor(Color.WHITE);
		// Starts unlocked so stickers can be moved; the save path locks it before capturing.
		stickerView.setLocked(false);
		stickerView.setConstrained(true);
		
		textureLayout = findViewById(R.id.includetexture);
		stickerLayout = findViewById(R.id.includesticker);
		styleLayout = findViewById(R.id.includestyle);

		// All three bottom panels start hidden; onClick hides the other two whenever it opens one,
		// so at most one is shown at a time.
		textureLayout.setVisibility(View.GONE);
		stickerLayout.setVisibility(View.GONE);
		styleLayout.setVisibility(View.GONE);

		previewImageView = (ImageView) findViewById(R.id.imageView1);
		effectLayout = (RelativeLayout) findViewById(R.id.relView6);
		maskLayout = (RelativeLayout) findViewById(R.id.relView7);
		photoView = (PhotoImageView) findViewById(R.id.imageView6);
		maskView = (ImageView) findViewById(R.id.img_mask);
		frameView = (ImageView) findViewById(R.id.imageViewframe);

		// Requires CollageApplication.previewBitmap to already hold the photo, because it is
		// blurred here before any picker in this class has run; initMasks at the end of onCreate
		// draws with this result.
		blurredBitmap = BlurUtil.blur(this, CollageApplication.previewBitmap, blurRadius);

		photoView.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		photoView.setOnTouchListener(new ImageTouchTransformListener());		

		// The blurred copy goes into previewImageView and the unblurred original into photoView.
		previewImageView.setImageBitmap(blurredBitmap);
		photoView.setImageBitmap(CollageApplication.previewBitmap);

		
		WindowManager wm = getWindowManager();
		Display display1 = wm.getDefaultDisplay();
		// Every layer is made screenWidth by screenWidth so backdrop, photo, mask, effects, frame
		// and stickers cover the same square; on a 1080 px wide display each becomes 1080 x 1080.
		Point size1 = DisplayUtils.getDisplaySize(display1);
		screenWidth = size1.x;
		previewImageView.getLayoutParams().width = screenWidth;
		previewImageView.getLayoutParams().height = screenWidth;
		
		stickerView.getLayoutParams().width = screenWidth;
		stickerView.getLayoutParams().height = screenWidth;
		
		photoView.getLayoutParams().width = screenWidth;
		photoView.getLayoutParams().height = screenWidth;
		
		effectLayout.getLayoutParams().width = screenWidth;
		effectLayout.getLayoutParams().height = screenWidth;
		
		maskLayout.getLayoutParams().width = screenWidth;
		maskLayout.getLayoutParams().height = screenWidth;
		
		frameView.getLayoutParams().width = screenWidth;
		frameView.getLayoutParams().height = screenWidth;

		blurSeekBar = (SeekBar) findViewById(R.id.seekBar_blur);
		// Progress maps one to one onto the blur radius.
		blurSeekBar.setProgress(blurRadius);
		
		blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}

			// The blur is rebuilt only when the finger lifts, since onProgressChanged just records
			// the value. A radius of 0 shows the unblurred photo, after which blurRadius is set to
			// 1 for later redraws.
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {				
				blurredBitmap = blurRadius == 0?CollageApplication.previewBitmap:BlurUtil.blur(PhotoEditorActivity.this, CollageApplication.previewBitmap, blurRadius);
				if(blurRadius == 0)blurRadius = 1;				
				previewImageView.setImageBitmap(blurredBitmap);
				applyFrame(maskView, frameResId, ItemCatalog.currentMask, blurredBitmap);
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {				
				blurRadius = progress;
			}
		});
		
		// Every callback only logs the event; none of them changes state.
		stickerView.setOnStickerOperationListener(new StickerView.StickerOperationListener() {
			@Override
			public void onStickerDeleted(Sticker sticker) {
				Log.d("K96333331", "onStickerDeleted");
			}

			@Override
			public void onStickerDragFinished(Sticker sticker) {
				Log.d("K96333331", "onStickerDragFinished");
			}

			@Override
			public void onStickerFlipped(Sticker sticker) {
				Log.d("K96333331", "onStickerFlipped");
			}

			@Override
			public void onDoubleTapped(Sticker sticker) {
				Log.d("K96333331", "onDoubleTapped: double tap will be with two click");
			}

			@Override
			public void onStickerZoomFinished(Sticker sticker) {
				Log.d("K96333331", "onStickerZoomFinished");
			}

			@Override
			public void onStickerClicked(Sticker sticker) {
				Log.d("K96333331", "onStickerClicked");
			}			
		});

		// Order matters: initMasks calls applyFrame with blurredBitmap and maskView, both of which
		// are set earlier in this method.
		this.initFrames();
		this.initTextStyles();
		this.initMasks();
	}

	/**
	 * The value is a drawable resource id, not a colour. The changebackground tile clears the flag
	 * and opens the gallery with request 320; any other id is decoded as the new preview photo and
	 * redrawn blurred through the current mask.
	 */
	@Override
	public void onColorSelected(int color) {
		if (color == R.drawable.changebackground) {
			CollageApplication.analyticsEnabled = false;
			CollageApplication.pickImageFromGallery(320, PhotoEditorActivity.this);
		} else {
			CollageApplication.previewBitmap = BitmapFactory.decodeResource(getResources(), color);
			applyFrame(maskView, frameResId, ItemCatalog.currentMask, BlurUtil.blur(this, CollageApplication.previewBitmap, blurRadius));
		}
	}

	@Override
	public void onFontSelected(Object item) {
		// The item's string form must be an asset path like those in PATH; createFromAsset throws
		// when the asset cannot be read.
		Typeface tf = Typeface.createFromAsset(getAssets(), item.toString());	    	
    	textEditText.setTypeface(tf);		
	}

	@Override
	public void onTextBackgroundSelected(int color) {

		// A value equal to the parsed "#f2f1f0" opens a colour picker starting at opaque red that
		// sets the background on OK and changes nothing on cancel; any other value is applied at
		// once.
		if(Color.parseColor("#f2f1f0") == color){			
			AmbilWarnaDialog cpd = new AmbilWarnaDialog(this, 0xFFFF0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
				@Override
				public void onCancel(AmbilWarnaDialog dialog) {
				}

				@Override
				public void onOk(AmbilWarnaDialog dialog, int color) {
					PhotoEditorActivity.this.textColor = color;
					textEditText.setBackgroundColor(color);
				}
			});
			cpd.show();			
		}else{
			textColor = Color.parseColor("#123123") == color?0:color;
			textEditText.setBackgroundColor(textColor);
		}
		// The opacity slider is reset to 255 on every background pick, even before the picker
		// dialog returns.
		opacitySeekBar.setProgress(255);
	}

	@Override
	public void onTextureSelected(int res) {
		// Stored so later redraws after a new blur or photo keep this frame; the mask stays
		// ItemCatalog.currentMask.
		frameResId = res;
		applyFrame(maskView, res, ItemCatalog.currentMask, BlurUtil.blur(this, CollageApplication.previewBitmap, blurRadius));
	}

	@Override
	public void onStickerSelected(int res) {
		// Each pick adds a new sticker built from the drawable id, then closes the picker dialog
		// if it is still showing.
		stickerView.addSticker(new DrawableSticker(androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), res)));
		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
	}

	/**
	 * Builds a masked copy of bitmap at the mask drawable's size, shows it in photoViewFrame and
	 * sets frame as frameView's background. Example: a 1200 x 800 source is cropped from x 200 to
	 * an 800 x 800 square, then scaled to the mask's size. Mask decoding, cropping and scaling are
	 * redone on every call.
	 */
	@SuppressLint("NewApi")
	public void applyFrame(ImageView photoViewFrame, int frame, int mask, Bitmap bitmap) {
		Bitmap overlayBitmap = BitmapFactory.decodeResource(getResources(),mask);
		// result takes the mask's dimensions so the scaled photo lines up pixel for pixel with the
		// mask.
		Bitmap result = Bitmap.createBitmap(overlayBitmap.getWidth(), overlayBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Bitmap scaledBitmap = bitmap;
		// Center-crop to a square before scaling to the mask size
		if (bitmap.getWidth() >= bitmap.getHeight()) {
			scaledBitmap = Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2 - bitmap.getHeight() / 2, 0, bitmap.getHeight(),  bitmap.getHeight());
		} else {
			scaledBitmap = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 2 - bitmap.getWidth() / 2, bitmap.getWidth(),  bitmap.getWidth());
		}
		scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, overlayBitmap.getWidth(), overlayBitmap.getHeight(), true);

		result.setHasAlpha(true);
		Canvas mCanvas = new Canvas(result);
		Paint mPaint = new Paint();
		mPaint.setStrokeWidth(10);
		// The photo is drawn first as the destination, then the mask with DST_ATOP, which keeps
		// photo pixels only where the mask has alpha and clears the rest; an opaque photo
		// therefore takes the mask's outline.
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
		mCanvas.drawBitmap(scaledBitmap, 0, 0, null);
		mCanvas.drawBitmap(overlayBitmap, 0, 0, mPaint);
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(10);
		mPaint.setDither(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setPathEffect(new PathEffect());
		mPaint.setAntiAlias(true);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(result, 0, 0, mPaint);
		photoViewFrame.setImageBitmap(result);
		// Uses the frameView field, not the parameter, so the frame always lands on the same view
		// whichever ImageView receives the masked image.
		frameView.setBackgroundResource(frame);
	}

	/**
	 * A cancelled result finishes the screen only while CollageApplication.analyticsEnabled is
	 * still true, clearing it first; every launch in this class clears that flag beforehand, so
	 * cancelling those pickers just returns here.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode ,Intent intent){
		if(resultCode == Activity.RESULT_CANCELED && CollageApplication.analyticsEnabled) {
			CollageApplication.analyticsEnabled = false;
			finish();
		}
		if (resultCode == RESULT_OK) {				
			switch(requestCode){
			case 320:
				// Request 320 comes from the changebackground tile in onColorSelected. The picked
				// file is loaded within the screen size, the radius is reset to 25 with the seek
				// bar following, and the masked image is redrawn.
				if (resultCode == RESULT_OK && null != intent) {
					String selectedImagePath = CollageApplication.getRealPathFromUri(getApplicationContext(), intent);
					if(selectedImagePath != null){
						CollageApplication.previewBitmap = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, selectedImagePath);
						blurredBitmap = BlurUtil.blur(this, CollageApplication.previewBitmap, blurRadius = 25);						
						blurSeekBar.setProgress(blurRadius);
						applyFrame(maskView, frameResId, ItemCatalog.currentMask, blurredBitmap);
					}
				}			
				break;
			case 101:
				// Request 101 returns from the effects screen, whose output is read from
				// CollageApplication.overlayBitmap; nothing changes if that is null.
				if(CollageApplication.overlayBitmap != null){
					photoView.setImageBitmap(CollageApplication.overlayBitmap);
				}
				break;
			case 300:
				// Request 300 replaces the photo everywhere: it stores the path for the effects
				// screen, resets the blur to 25, reloads previewBitmap and refreshes photoView,
				// the backdrop and the masked image. setProgress from code does not fire
				// onStopTrackingTouch, so no extra blur runs.
				if(resultCode == RESULT_OK && null != intent) {
					String selectedImagePath = CollageApplication.getRealPathFromUri(getApplicationContext(), intent);
					imagePath = selectedImagePath;
					if(selectedImagePath != null){
						blurSeekBar.setProgress(blurRadius = 25);
						CollageApplication.previewBitmap = BitmapLoader.loadBitmap(this, screenSize.x, screenSize.y, true, null, selectedImagePath);
						photoView.setImageBitmap(CollageApplication.previewBitmap);
						blurredBitmap = BlurUtil.blur(this, CollageApplication.previewBitmap, blurRadius);
						previewImageView.setImageBitmap(blurredBitmap);
						applyFrame(maskView, frameResId, ItemCatalog.currentMask, blurredBitmap);
					}				
				}					
				break;
			case 500:
				try{
					// Request 500 returns from TextCollageActivity, whose rendered text image is
					// read from SharedTextState.bitmap and added as a new sticker; any failure
					// while building it is only printed.
					DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(getResources(), SharedTextState.bitmap));
					stickerView.addSticker(drawableSticker);
				}catch(Exception e){
					e.printStackTrace();				
				}
				break;
			}
		}else{
			// Any result other than OK is also recorded as this activity's own cancelled result.
			setResult(RESULT_CANCELED);
		}
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View v) {		
		// The texture and style panels open with the end_top animation after the others are
		// hidden; tapping an open panel's button hides it again.
		if (v.getId() == R.id.imgtextureclick) {
			if (textureLayout.getVisibility() != View.VISIBLE) {
				textureLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
				stickerLayout.setVisibility(View.GONE);
				styleLayout.setVisibility(View.GONE);
				textureLayout.setVisibility(View.VISIBLE);
			} else {
				textureLayout.setVisibility(View.GONE);
			}			
		} else if (v.getId() == R.id.imgstickerclick) {
			// The sticker picker is a new full-screen dialog built on every tap, first filled with
			// FontListHolder.primaryItems. Each category icon gets its own listener class, and
			// picks arrive in onStickerSelected.
			if (stickerLayout.getVisibility() != View.VISIBLE) {
				textureLayout.setVisibility(View.GONE);
				styleLayout.setVisibility(View.GONE);
				
				stickerDialog = new Dialog(this,
						android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				stickerDialog.setContentView(R.layout.k7531_17);
				stickerDialog.setCancelable(true);
				stickerDialog.setCanceledOnTouchOutside(true);				
				
				stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
				stickerAdapter = new StickerAdapter(this,R.layout.k7531_23, FontListHolder.primaryItems, PhotoEditorActivity.this);
				stickerGrid.setAdapter(stickerAdapter);
				
				stickerEmoji = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
				stickerSnap = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
				stickerLove = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
				stickerEmoticon = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
				stickerFood = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
				stickerFlower = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
				stickerHand = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
				stickerComic = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
				stickerVector = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
				stickerFlag = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
				stickerFestival = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);
				
				stickerEmoji.setOnClickListener(new PhotoEditorStickerEmojiListener(this));
				stickerSnap.setOnClickListener(new PhotoEditorStickerSnapListener(this));
				stickerLove.setOnClickListener(new PhotoEditorStickerLoveListener(this));
				stickerEmoticon.setOnClickListener(new PhotoEditorStickerEmoticonListener(this));
				stickerFood.setOnClickListener(new PhotoEditorStickerFoodListener(this));
				stickerFlower.setOnClickListener(new PhotoEditorStickerFlowerListener(this));
				stickerHand.setOnClickListener(new PhotoEditorStickerHandListener(this));
				stickerComic.setOnClickListener(new PhotoEditorStickerComicListener(this));
				stickerVector.setOnClickListener(new PhotoEditorStickerVectorListener(this));
				stickerFlag.setOnClickListener(new PhotoEditorStickerFlagListener(this));
				stickerFestival.setOnClickListener(new PhotoEditorStickerFestivalListener(this));
				
				stickerDialog.show();	
			} else {
				stickerLayout.setVisibility(View.GONE);
			}			
		} else if (v.getId() == R.id.imgtextclick) {			
			// The text editor is also a new full-screen dialog on every tap. After it is shown,
			// its grid area is set to half of CollageApplication.screenHeight, and every tab
			// button gets a listener class that receives this activity so it can reach the fields
			// assigned here.
			textureLayout.setVisibility(View.GONE);stickerLayout.setVisibility(View.GONE);
			textDialog = new Dialog(PhotoEditorActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);			
			textDialog.setContentView(R.layout.k7531_27);
			textDialog.setCancelable(true);
			textDialog.setCanceledOnTouchOutside(true);
			textDialog.show();			
			
			((RelativeLayout)textDialog.findViewById(R.id.reltextgrid)).getLayoutParams().height = CollageApplication.screenHeight/2;
			
			keyboardButton = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
			fontButton = (ImageView) textDialog.findViewById(R.id.imgfont);
			colorButton = (ImageView) textDialog.findViewById(R.id.imgcolor);
			textureButton = (ImageView) textDialog.findViewById(R.id.imgtexture);
			alignButton = (ImageView) textDialog.findViewById(R.id.imgalighment);
			textDoneButton = (ImageView) textDialog.findViewById(R.id.imgtextdones);
			
			textEditText = (HideKeyboardEditText) textDialog.findViewById(R.id.customedittext);
			textEditText.requestFocus();			
			
			fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
			colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
			freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor); 
			textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
			opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);
			
			textEditText.setGravity(Gravity.CENTER);
			opacitySeekBar.setOnSeekBarChangeListener(new PhotoEditorOpacitySeekBarListener(this));
			textDoneButton.setOnClickListener(new TextDoneClickListener(this));
			textureButton.setOnClickListener(new TextTextureClickListener(this));
			alignButton.setOnClickListener(new GravityToggleListener(this));
			colorButton.setOnClickListener(new PhotoEditorColorTabListener(this));
			fontButton.setOnClickListener(new PhotoEditorFontTabListener(this));
			keyboardButton.setOnClickListener(new PhotoEditorKeyboardTabListener(this));
			
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		} else if (v.getId() == R.id.imgeffectclick) {
			// Panels are closed and the flag cleared before imagePath is handed to the effects
			// screen; its result comes back as request 101.
			CollageApplication.analyticsEnabled = false;
			textureLayout.setVisibility(View.GONE);
			stickerLayout.setVisibility(View.GONE);
			styleLayout.setVisibility(View.GONE);
			Intent intent = new Intent(PhotoEditorActivity.this, PhotoEffectsActivity.class);			
			intent.putExtra("inputpath", imagePath);
			startActivityForResult(intent, 101);
		} else if (v.getId() == R.id.imgphototext) {
			// The text screen's result comes back as request 500 and becomes a sticker.
			CollageApplication.analyticsEnabled = false;
			textureLayout.setVisibility(View.GONE);
			stickerLayout.setVisibility(View.GONE);
			styleLayout.setVisibility(View.GONE);
			Intent intent = new Intent(PhotoEditorActivity.this, TextCollageActivity.class);
			startActivityForResult(intent, 500);
		} else if (v.getId() == R.id.imgclickShape) {
			if (styleLayout.getVisibility() != View.VISIBLE) {
				textureLayout.setVisibility(View.GONE);
				stickerLayout.setVisibility(View.GONE);
				styleLayout.setVisibility(View.VISIBLE);
				styleLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
			} else {
				styleLayout.setVisibility(View.GONE);
			}
		} else if (v.getId() == R.id.imgclgclick) {
			// Gallery pick for a new main photo, handled in onActivityResult as request 300.
			CollageApplication.analyticsEnabled = false;
			textureLayout.setVisibility(View.GONE);
			stickerLayout.setVisibility(View.GONE);
			styleLayout.setVisibility(View.GONE);
			CollageApplication.pickImageFromGallery(300, PhotoEditorActivity.this);
		} else if (v.getId() == R.id.imgsaveclick) {
			// captureCanvas runs here only to check for a bitmap and runs again from the dialog's
			// OK button, so the saved image shows the view as it is at confirmation. If the view
			// has no size, createBitmap throws and the empty catch ends the click with no message.
			try {
				// The sticker view stays locked after the capture until Cancel in the save dialog, a
				// failed save or onRestart unlocks it.
				stickerView.setLocked(true);
				if (captureCanvas() != null){
					showSaveDialog();
				}else{
					Toast.makeText(this, "Something Wrong Please Try Again !!!",Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
			}
		} 
	}

	/**
	 * The argument is used as the text colour. A value equal to the parsed "#123123" opens a
	 * picker starting at opaque red, and cancelling it leaves the colour unchanged; any other
	 * value is applied at once.
	 */
	@Override
	public void onTextColorSelected(int opacity) {		
		if(opacity == Color.parseColor("#123123")){
			AmbilWarnaDialog cpd = new AmbilWarnaDialog(this, 0xFFFF0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
				@Override
				public void onCancel(AmbilWarnaDialog dialog) {
				}
				
				@Override
				public void onOk(AmbilWarnaDialog dialog, int color) {
					textEditText.setTextColor(color);
				}
			});
			cpd.show();
		}else{
			textEditText.setTextColor(opacity);
		}
	}

	/**
	 * Copies the ResourceIds arrays into ItemCatalog, then fills the frame strip with one
	 * thumbnail per frame, each textureSize square with 5 px margins. The strip is emptied first,
	 * so a repeat call does not duplicate thumbnails.
	 */
	private void initFrames(){
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear_frame);
		int textureSize = (int) getResources().getDimension(R.dimen.textureSize);
		if(linearLayout != null)linearLayout.removeAllViewsInLayout();
		ItemCatalog.frameIds = ResourceIds.frameIds;
		ItemCatalog.frameThumbIds = ResourceIds.frameThumbIds;
		ItemCatalog.shapeIds = ResourceIds.shapeIds;
		// The loop is bounded by frameIds but reads frameThumbIds, so frameThumbIds must have at
		// least as many entries. Each view's id is its index in the array.
		for(int i = 0; i < ItemCatalog.frameIds.length; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( textureSize, textureSize);
			params.setMargins(5, 5, 5, 5);
			ImageView imgview = new ImageView(this);
			imgview.setLayoutParams(params);
			imgview.setImageResource(ItemCatalog.frameThumbIds[i]);
			imgview.setId(i);
			imgview.setOnClickListener(new PhotoEditorFrameClickListener(imgview, this));
			linearLayout.addView(imgview);
		}
	}

	/**
	 * Same layout as initFrames for the swatch strip; each tap goes to
	 * PhotoEditorBackgroundClickListener, built with this activity and the tapped view, whose id
	 * is its index in swatchIds.
	 */
	private void initTextStyles(){
		LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.linear_frame123);
		int textureSize2 = (int) getResources().getDimension(R.dimen.textureSize);
		if(linearLayout2 != null)linearLayout2.removeAllViewsInLayout();
		ItemCatalog.swatchIds = ResourceIds.swatchIds;
		for(int i = 0; i < ItemCatalog.swatchIds.length; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( textureSize2, textureSize2);
			params.setMargins(5, 5, 5, 5);
			ImageView imgview = new ImageView(this);
			imgview.setLayoutParams(params);
			imgview.setImageResource(ItemCatalog.swatchIds[i]);
			imgview.setId(i);
			imgview.setOnClickListener(new PhotoEditorBackgroundClickListener(this, imgview));
			linearLayout2.addView(imgview);
		}
	} 

	/**
	 * Selects the first frame and the first mask in both the fields and ItemCatalog, then draws
	 * once so the screen opens with a masked, blurred photo.
	 */
	private void initMasks(){
		// frameResId is what applyFrame later uses for frameView's
		// background.
		ItemCatalog.currentFrame = R.drawable.pipframe1;
		frameResId = R.drawable.pipframe1;
		ItemCatalog.currentMask = R.drawable.pipmask1;
		applyFrame(maskView, ItemCatalog.currentFrame, ItemCatalog.currentMask, blurredBitmap);
	}
	
	@Override
	public void onBackPressed() {
		confirmExit();
	}
	
	public void onClickBack(View v) {
		confirmExit();
	}

	/**
	 * Back is handled in stages: an open texture, sticker or style panel is closed first, checked
	 * in that order, and the exit dialog appears only when none is shown.
	 */
	public final void confirmExit(){
		if(textureLayout.isShown()){
			textureLayout.setVisibility(View.GONE);
		}else if(stickerLayout.isShown()){
			stickerLayout.setVisibility(View.GONE);
		}else if(styleLayout.isShown()){
			styleLayout.setVisibility(View.GONE);
		}else{
			final Dialog exitDialog = new Dialog(this);
			((Button) DialogUtils.setupDialog(0, exitDialog.getWindow(), exitDialog, R.layout.k7531_36back, R.id.Cancel)).setOnClickListener(new DismissAndFinishClickListener2(this, exitDialog));
			((Button) exitDialog.findViewById(R.id.ok)).setOnClickListener(new DismissDialogClickListener3(this, exitDialog));
			exitDialog.show();
		}
	}
	
	/**
	 * Static helper that works from any Context; it hides the soft keyboard for the window holding
	 * textView.
	 */
	public static void hideKeyboard(Context context, View textView) {
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
	}

	@Override
	public void onDestroy() {
		// adView is created in a posted runnable, so it can still be null here; each lifecycle
		// hook wraps its ad call so an ad failure cannot stop the super call.
		try {
			if (adView != null)
				adView.destroy();
		} catch (Exception ignored) {
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		try {
			if (adView != null)
				adView.pause();
		} catch (Exception ignored) {
		}
		super.onPause();
	}

	@Override
	public void onRestart() {
		// Unlocks the view before the activity returns to the screen, which covers coming back
		// from the share screen after a successful save.
		if(stickerView != null)stickerView.setLocked(false);
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			if (adView != null)adView.resume();
		} catch (Exception ignored) {
		}
	}

	@SuppressLint("NewApi")	
	public void showSaveDialog() {
		final Dialog savePopup = new Dialog(this);
		((Button) DialogUtils.setupDialog(0, savePopup.getWindow(), savePopup, R.layout.k7531_36save, R.id.Cancel)).setOnClickListener(new View.OnClickListener() {			
			@SuppressLint("DefaultLocale")
			@Override
			public void onClick(View v) {
				savePopup.dismiss();
				stickerView.setLocked(false);
			}
		});
		
		((Button) savePopup.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
			@SuppressLint("DefaultLocale")
			@Override
			public void onClick(View v) {
				savePopup.dismiss();
				saveProgressDialog = new ProgressDialog(PhotoEditorActivity.this, ProgressDialog.THEME_HOLO_DARK);  
				saveProgressDialog.setTitle("Please Wait");
				saveProgressDialog.setMessage("Saving Photo...");
				saveProgressDialog.setIndeterminate(false);	
				saveProgressDialog.setCancelable(false);
				saveProgressDialog.show();
					
				new SaveImageTask(PhotoEditorActivity.this, PhotoEditorActivity.this.captureCanvas()).execute();
			}
		});
		savePopup.show();
	}

	/**
	 * Draws the sticker view, white background included, into a new ARGB_8888 bitmap of its
	 * current size; each call allocates a fresh bitmap.
	 */
	public final Bitmap captureCanvas(){
		Bitmap bitmapFrame = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmapFrame);
		stickerView.draw(canvas);
		return bitmapFrame;
	}
	
	/**
	 * Built on the UI thread with the captured bitmap, which it stores in
	 * CollageApplication.cropBitmap for doInBackground to read; saveSucceeded carries the outcome
	 * to onPostExecute.
	 */
	public class SaveImageTask extends AsyncTask<Void, Void, Void> {
		public Context context;
		public int imageWidth, imageHeight;
		public boolean saveSucceeded;
		public SaveImageTask(Context context, Bitmap frameBitmap) {
			this.context = context;
			this.imageWidth = frameBitmap.getWidth();
			this.imageHeight = frameBitmap.getHeight();
			CollageApplication.cropBitmap = frameBitmap;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public Void doInBackground(Void... params) {
			// A zero-sized capture skips saving entirely, leaving saveSucceeded false, so
			// onPostExecute reports failure and unlocks the view.
			if(imageWidth != 0 && imageHeight != 0){
				Bitmap bitmap = CollageApplication.cropBitmap;
				int right = 0;
				int bottom = 0;
				int left = bitmap.getWidth();
				int top = bitmap.getHeight();
				// Find the bounds of the non-transparent content
				for (int x = 0; x < bitmap.getWidth(); x++) {
					for (int y = 0; y < bitmap.getHeight(); y++) {
						if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
							if (top > y)
								top = y;
							if (bottom < y)
								bottom = y;
							if (left > x)
								left = x;
							if (right < x)
								right = x;
						}
					}
				}
				// The bounds are inclusive, hence the +1: content from x 10 to 89 and y 20 to 59
				// gives an 80 x 40 crop starting at (10, 20).
				int cropWidth = right - left + 1;
				int cropHeight = bottom - top + 1;
				Bitmap combinedBitmap;
				// A fully transparent bitmap leaves left at the width and right at 0,
				// giving a size below 1, and the uncropped bitmap is saved, because createBitmap
				// rejects sizes below 1.
				if (cropWidth > 0 && cropHeight > 0) {
					combinedBitmap = Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
				} else {
					combinedBitmap = bitmap;
				}
				CollageApplication.cropBitmap = combinedBitmap;
				// The file name is the app name, an underscore and the current time in
				// milliseconds, kept in CollageApplication.tempText so onPostExecute can rebuild
				// the saved path.
				CollageApplication.tempText = new StringBuilder(String.valueOf(context.getString(R.string.app_name))).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
				saveSucceeded = ImageSaver.saveImage(getApplicationContext(), CollageApplication.cropBitmap, CollageApplication.tempText);
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			// Runs on the UI thread. On success it opens PhotoShareActivity with a path built by
			// PathUtils.appendPath from saveFolder and "/", followed by the name and ".PNG", then
			// shows the interstitial if one has loaded.
			if(saveProgressDialog != null)saveProgressDialog.dismiss();
			if (saveSucceeded) {
				Toast.makeText(context, "Saving photo in your Creations",Toast.LENGTH_SHORT).show();
				Intent shareIntent = new Intent(context, PhotoShareActivity.class);				
				StringBuilder pathBuilder = new StringBuilder();
				PathUtils.appendPath(CollageApplication.saveFolder, pathBuilder, "/");
				shareIntent.putExtra("path", pathBuilder.append(CollageApplication.tempText).append(".PNG").toString());				
				context.startActivity(shareIntent);
				if (interstitialAd != null) {
					interstitialAd.show(PhotoEditorActivity.this);
				}
			} else {
				Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
				stickerView.setLocked(false);
			}
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Returns an anchored adaptive banner size for the current orientation, using adContainer's
	 * width, or the display width when the container is not laid out yet and reports 0.
	 */
	private AdSize getAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = DisplayUtils.getMetrics(display);

		// The division below turns pixels into dp: for example, 1080 px at density 2.75 gives 392.
		float density = outMetrics.density;

		float adWidthPixels = adContainer.getWidth();
		if (adWidthPixels == 0) {
			adWidthPixels = outMetrics.widthPixels;
		}
		
		int adWidth = (int) (adWidthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
}
