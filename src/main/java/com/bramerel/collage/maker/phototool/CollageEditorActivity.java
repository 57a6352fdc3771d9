/*
 * Builds a collage by letting the user set a background in photoView and layer stickers and text
 * over it in the StickerView. The background lives in the static CollageApplication.previewBitmap
 * and is replaced by colour, texture and gallery picks. Stickers come from the adapter callbacks,
 * from the text screen (request 500) and from path results (600). Child screens hand data back
 * through static CollageApplication and SharedTextState fields rather than Intents. The
 * analyticsEnabled flag decides whether a cancelled result closes this screen. Saving locks the
 * canvas, captures it, crops and writes it in SaveImageTask, then opens PhotoShareActivity with
 * the saved path.
 */
package com.bramerel.collage.maker.phototool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.catalog.CollageApplication;

import utils.DialogUtils;
import utils.PathUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bramerel.collage.effectnew.PhotoEffectsActivity;
import com.bramerel.collage.text.sticker.HideKeyboardEditText;

import imaging.BitmapLoader;
import imaging.ImageSaver;
import yuku.ambilwarna.AmbilWarnaDialog;

import app.editor.CollageEditorStickerHandListener;
import app.editor.CollageEditorStickerComicListener;
import app.editor.CollageEditorStickerVectorListener;
import app.editor.CollageEditorStickerFlagListener;
import app.editor.CollageEditorStickerFestivalListener;
import app.editor.CollageEditorAdLoadCallback;
import app.editor.DialogExitClickListenerB;
import app.editor.DismissDialogClickListener;
import app.editor.CollageEditorOpacitySeekBarListener;
import app.editor.AddTextClickListener2;
import app.editor.CollageEditorTextureTabListener;
import app.editor.TextGravityClickListener2;
import app.editor.TextColorClickListener;
import app.editor.FontClickListener;
import app.editor.KeyboardClickListener;
import app.editor.Sticker;
import app.editor.DrawableSticker;
import app.editor.SharedTextState;
import app.editor.CollageEditorStickerEmojiListener;
import app.editor.SelectionCallback;
import app.editor.ItemPopulator;
import app.editor.CollageEditorStickerSnapListener;
import app.editor.CollageEditorStickerLoveListener;
import app.editor.CollageEditorStickerEmoticonListener;
import app.editor.CollageEditorStickerFoodListener;
import app.editor.CollageEditorStickerFlowerListener;

import adapter.FontAdapter;
import adapter.ColorAdapter2;
import adapter.FreeColorAdapter;
import adapter.StickerAdapter;
import adapter.FontListHolder;

import java.util.Calendar;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PhotoShareActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Editing screen that layers stickers and text over a background image. Picks from the colour,
 * texture, font and sticker adapters arrive through the SelectionCallback methods.
 */
public class CollageEditorActivity extends Activity implements SelectionCallback,
View.OnClickListener {
	/**
	 * Never assigned in this class; it holds whatever the ad load callback stores, since that
	 * callback is built with this activity, and it is read only after a successful save.
	 */
	public InterstitialAd interstitialAd;
	
	public int mode = 1;
	
	/**
	 * The texture, style and sticker panels are kept mutually exclusive: every button that shows
	 * one of them first hides the other two.
	 */
	public View textureView;
    public View stylePanel;
    
    public View stickerPanel;
    /**
     * Receives every sticker, whether picked from a grid, rendered by the text screen or loaded as
     * a bordered photo. Its on-screen contents are what captureCanvas renders.
     */
    public StickerView stickerCanvas;
    /**
     * The last background applied to the edit box, with the "no background" choice already turned
     * into Color.TRANSPARENT.
     */
    public int textBackgroundColor;
	/**
	 * Static, so it outlives this instance. It is set by the gallery (300) and path (600) results
	 * and sent to the effects screen as the inputpath extra.
	 */
	public static String currentImagePath;
	/**
	 * Replaced by a brand-new dialog on each sticker-button press, so onStickerSelected only
	 * dismisses the most recent one.
	 */
	public Dialog stickerDialog;
	public PhotoImageView photoView;
	/**
	 * These category buttons are looked up again inside each new sticker dialog, so they always
	 * point at the current dialog's views.
	 */
	public ImageView emojiButton;
	public ImageView snapButton;
	public ImageView loveButton;
	public ImageView emoticonButton;
	public ImageView foodButton;
	public ImageView flowerButton;
	public ImageView handButton;
	public ImageView comicButton;
	public ImageView vectorButton;
	public ImageView flagButton;
	public ImageView festivalButton;
	public GridView stickerGrid;
	/**
	 * Built on FontListHolder.primaryItems with this activity as its callback, so a tapped grid
	 * item reaches onStickerSelected.
	 */
	public StickerAdapter stickerAdapter;
	public Dialog textDialog;
	public ImageView keyboardButton;
	public ImageView fontButton;
	public ImageView colorButton;
	public ImageView textureButton;
	public ImageView alignmentButton;
	public ImageView textDoneButton;
	/**
	 * The edit box of the current text dialog. The colour, font and background callbacks all act
	 * on it, so they only work once the text dialog has been opened.
	 */
	public HideKeyboardEditText textEditor;
	public LinearLayout textColorLayout;
	public GridView fontGrid;
	public GridView colorGrid;
	public GridView freeColorGrid;
	public FontAdapter fontAdapter;
	public ColorAdapter2 colorAdapter;
	/**
	 * Created by the save dialog's OK button and dismissed in SaveImageTask.onPostExecute. It is
	 * not cancelable, so it blocks the screen until the task ends.
	 */
	public ProgressDialog progressDialog;
	public FreeColorAdapter freeColorAdapter;
	/**
	 * Its listener is built with this activity. onTextBackgroundSelected sets it back to 255 after
	 * each background choice.
	 */
	public SeekBar textOpacitySeekBar;
	/**
	 * Asset paths are matched case-sensitively, so the mixed .TTF/.ttf suffixes must match the
	 * packaged files exactly.
	 */
	public String[] fontFiles = { "fonts/hellofont1.ttf",
			"fonts/hellofont2.otf", "fonts/hellofont3.TTF",
			"fonts/hellofont4.otf", "fonts/hellofont5.ttf",
			"fonts/hellofont6.otf", "fonts/hellofont7.TTF",
			"fonts/hellofont8.ttf", "fonts/hellofont9.ttf",
			"fonts/hellofont10.ttf", "fonts/hellofont11.otf",
			"fonts/hellofont12.ttf", "fonts/hellofont13.ttf",
			"fonts/hellofont14.otf", "fonts/hellofont15.ttf",
			"fonts/hellofont16.ttf", "fonts/hellofont17.ttf",
			"fonts/hellofont18.otf", "fonts/hellofont19.ttf",
			"fonts/hellofont20.ttf", "fonts/hellofont21.ttf",
			"fonts/hellofont22.ttf", "fonts/hellofont23.ttf",
			"fonts/hellofont24.ttf", "fonts/hellofont25.otf",
			"fonts/hellofont26.ttf", "fonts/hellofont27.ttf",
			"fonts/hellofont28.ttf", "fonts/hellofont29.otf",
			"fonts/hellofont30.otf", "fonts/hellofont31.ttf",
			"fonts/hellofont32.ttf", "fonts/hellofont33.otf",
			"fonts/hellofont34.otf", "fonts/hellofont35.ttf",
			"fonts/hellofont36.ttf", "fonts/hellofont37.ttf",
			"fonts/hellofont38.ttf" };

	/**
	 * Filled in onCreate. The colour, gallery and path handlers read its x and y as the target
	 * bitmap size, so they rely on onCreate having run.
	 */
	public Point screenSize;

	/**
	 * The parameter named opacity is compared with a colour and applied as one, so it carries a
	 * full ARGB value.
	 */
	@Override
	public void onTextColorSelected(int opacity) {
		// #123123 is a sentinel colour that opens the free colour picker instead of being applied.
		// The picker starts at opaque red and only changes the text colour on a pick.
		if (Color.parseColor("#123123") == opacity) {
			int initialColor = 0xFFFF0000;
			// The true argument asks the picker for an alpha slider, so the colour it returns can
			// be translucent.
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(this,
					initialColor, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
						@Override
						public void onCancel(AmbilWarnaDialog dialog) {
						}

						@Override
						public void onOk(AmbilWarnaDialog dialog,
								int color) {
							textEditor.setTextColor(color);
						}

					});
			dialog.show();
		} 
		else {
			// Any non-sentinel value is applied unchanged, alpha included.
			textEditor.setTextColor(opacity);
		}
	}

	/**
	 * Dispatches on the clicked view's id. Ids not listed fall through every branch and do
	 * nothing.
	 */
	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View componentView) {

		if (componentView.getId() == R.id.imgtextureclick) {
			if (textureView.getVisibility() != View.VISIBLE) {
				// The slide-in animation is attached before the panel is made visible, so it plays
				// as the panel appears.
				textureView.startAnimation(AnimationUtils
						.loadAnimation(
								getApplicationContext(),
								R.anim.end_top));

				stickerPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				textureView.setVisibility(View.VISIBLE);
			} else {
				// A second press on the texture button while its panel is open just hides it.
				textureView.setVisibility(View.GONE);
			}
		}

	    else if (componentView.getId() == R.id.imgstickerclick) {
	    	// A new full-screen sticker dialog and adapter are built on every press. The else
	    	// branch hides the inline sticker panel, which this branch never shows.
	    	if (stickerPanel.getVisibility() != View.VISIBLE) {
	    		textureView.setVisibility(View.GONE);
	    		stylePanel.setVisibility(View.GONE);
	    		// The fullscreen no-title theme makes the sticker picker cover the whole editor.
	    		stickerDialog = new Dialog(this,
						android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				stickerDialog.setContentView(R.layout.k7531_17);
				stickerDialog.setCancelable(true);
				stickerDialog.setCanceledOnTouchOutside(true);
				stickerGrid = (GridView) stickerDialog
						.findViewById(R.id.gridviewstickers);
				stickerAdapter = new StickerAdapter(this,
						R.layout.k7531_23,
						FontListHolder.primaryItems, this);
				stickerGrid.setAdapter(stickerAdapter);
				
				emojiButton = (ImageView) stickerDialog
						.findViewById(R.id.imgstickeremoji);
				snapButton = (ImageView) stickerDialog
						.findViewById(R.id.imgstickersnap);
				loveButton = (ImageView) stickerDialog
						.findViewById(R.id.imgstickerlove);
				emoticonButton = (ImageView) stickerDialog
						.findViewById(R.id.imgstickeremoticon);
				foodButton = (ImageView) stickerDialog
						.findViewById(R.id.imgstickerfood);
				flowerButton = (ImageView) stickerDialog
						.findViewById(R.id.imgstickerflower);
				handButton = (ImageView) stickerDialog
						.findViewById(R.id.imgstickerhand);
				comicButton = (ImageView) stickerDialog
						.findViewById(R.id.imgstickercomic);
				vectorButton = (ImageView) stickerDialog
						.findViewById(R.id.imgstickervector);
				flagButton = (ImageView) stickerDialog
						.findViewById(R.id.imgstickerflag);
				festivalButton = (ImageView) stickerDialog
						.findViewById(R.id.imgstickerfestival);

				
				// Each category button gets its own listener built with this activity, so
				// switching categories is handled outside this class.
				emojiButton.setOnClickListener(new CollageEditorStickerEmojiListener(this));                                           
				snapButton.setOnClickListener(new CollageEditorStickerSnapListener(this));
				loveButton.setOnClickListener(new CollageEditorStickerLoveListener(this));
				emoticonButton.setOnClickListener(new CollageEditorStickerEmoticonListener(this));
				foodButton.setOnClickListener(new CollageEditorStickerFoodListener(this));
				flowerButton.setOnClickListener(new CollageEditorStickerFlowerListener(this));
				handButton.setOnClickListener(new CollageEditorStickerHandListener(this));
				comicButton.setOnClickListener(new CollageEditorStickerComicListener(this));
				vectorButton.setOnClickListener(new CollageEditorStickerVectorListener(this));
				flagButton.setOnClickListener(new CollageEditorStickerFlagListener(this));

				festivalButton.setOnClickListener(new CollageEditorStickerFestivalListener(this));

				stickerDialog.show();
			}
	    	else {
	    		stickerPanel.setVisibility(View.GONE);
	    	}
	    }

	    else if (componentView.getId() == R.id.imgtextclick) {
				// The text button has no toggle. Each press builds a new dialog and rebinds every
				// text field to it, discarding the previous dialog's widgets.
				textureView.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				textDialog = new Dialog(this,
						android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				textDialog.setContentView(R.layout.k7531_27);
				textDialog.setCancelable(true);
				textDialog.setCanceledOnTouchOutside(true);
				textDialog.show();

				RelativeLayout relTextGrid = (RelativeLayout) textDialog
						.findViewById(R.id.reltextgrid);
				ViewGroup.LayoutParams relativeLayoutParams = relTextGrid.getLayoutParams();
				// The text grid is set to half the screen height. The value comes from
				// CollageApplication, not from screenSize.
				relativeLayoutParams.height = CollageApplication.screenHeight / 2;
				keyboardButton = (ImageView) textDialog
						.findViewById(R.id.imgkeyboard);
				fontButton = (ImageView) textDialog.findViewById(R.id.imgfont);
				colorButton = (ImageView) textDialog
						.findViewById(R.id.imgcolor);
				textureButton = (ImageView) textDialog
						.findViewById(R.id.imgtexture);
				alignmentButton = (ImageView) textDialog
						.findViewById(R.id.imgalighment);
				textDoneButton = (ImageView) textDialog
						.findViewById(R.id.imgtextdones);
				textEditor = (HideKeyboardEditText) textDialog
						.findViewById(R.id.customedittext);
				// Focus goes to the edit box so the keyboard forced open below types into it.
				textEditor.requestFocus();
				fontGrid = (GridView) textDialog
						.findViewById(R.id.gridviewfont);
				colorGrid = (GridView) textDialog
						.findViewById(R.id.gridviewcolor);
				freeColorGrid = (GridView) textDialog
						.findViewById(R.id.girdviewfreecolor);
				textColorLayout = (LinearLayout) textDialog
						.findViewById(R.id.lintextcolor);
				textOpacitySeekBar = (SeekBar) textDialog
						.findViewById(R.id.seektextopocity);
				// New text starts centred.
				textEditor.setGravity(Gravity.CENTER);
				// Each of these listeners is handed this activity rather than the individual
				// views.
				textOpacitySeekBar
						.setOnSeekBarChangeListener(new CollageEditorOpacitySeekBarListener(this));
				textDoneButton
						.setOnClickListener(new AddTextClickListener2(this));
				textureButton
						.setOnClickListener(new CollageEditorTextureTabListener(this));
				alignmentButton
						.setOnClickListener(new TextGravityClickListener2(this));
				colorButton
						.setOnClickListener(new TextColorClickListener(this));
				fontButton.setOnClickListener(new FontClickListener(this));
				keyboardButton
						.setOnClickListener(new KeyboardClickListener(this));
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						.toggleSoftInput(
								InputMethodManager.SHOW_FORCED,
								InputMethodManager.HIDE_IMPLICIT_ONLY);

			} else if (componentView.getId() == R.id.imgsaveclick) {
				try {

					// The canvas is locked before capture so stickers cannot be edited while
					// saving. Cancel in the save dialog, a failed save or onRestart unlocks it
					// again.
					stickerCanvas.setLocked(true);
					// This capture only checks that the canvas can be drawn; the OK button in
					// showSaveDialog captures again. Bitmap.createBitmap throws on a zero width or
					// height, and the empty catch below swallows that with no message.
					Bitmap resultBitmap = captureCanvas();
					if (resultBitmap != null) {
						showSaveDialog();
					} else {
						Toast.makeText(CollageEditorActivity.this,
								"Something Wrong Please Try Again !!!",
								Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {

				}

			} else

	    	if (componentView.getId() == R.id.imgeffectclick) {
			// analyticsEnabled is cleared before each child launch so the cancelled-result check
			// in onActivityResult does not close this screen.
			CollageApplication.analyticsEnabled = Boolean.FALSE;
			// Open panels are hidden before the effects screen starts, so none remains open on
			// return.
			textureView.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
			Intent intent = new Intent(
					CollageEditorActivity.this,
					PhotoEffectsActivity.class);
			// The effects screen's result comes back as request 101 and is read from
			// CollageApplication.overlayBitmap.
			intent.putExtra("inputpath", currentImagePath);
			// currentImagePath is static and may still be null if no photo has been picked yet.
			startActivityForResult(intent, 101);
		} else if (componentView.getId() == R.id.imgphototext) {
			CollageApplication.analyticsEnabled = Boolean.FALSE;
			textureView.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
			Intent intent = new Intent(
					CollageEditorActivity.this,
					TextCollageActivity.class);
			// Request 500 returns the rendered text, which onActivityResult turns into a sticker.
			startActivityForResult(intent, 500);
		}

		else if (componentView.getId() == R.id.imgclickShape) {
			// Toggles the style panel the same way the texture button toggles its own.
			if (stylePanel.getVisibility() != View.VISIBLE) {
				textureView.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.VISIBLE);
				stylePanel.startAnimation(AnimationUtils
						.loadAnimation(
								getApplicationContext(),
								R.anim.end_top));
			} else {
				stylePanel.setVisibility(View.GONE);
			}
		}

		else if (componentView.getId() == R.id.imgclgclick) {
			CollageApplication.analyticsEnabled=Boolean.FALSE;
			textureView.setVisibility(View.GONE);
			stickerPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
			// The gallery result comes back as request 300.
			CollageApplication.pickImageFromGallery(300, this);
		}


	}

	
	@SuppressLint({"NewApi", "ClickableViewAccessibility"})
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.k753_14);
		CollageApplication.analyticsEnabled=Boolean.TRUE;
		// Ad setup failures are only printed, so the editor still opens without ads.
		try {
			// The completion callback is empty, so the interstitial load below is requested
			// straight away without waiting for initialisation.
			MobileAds.initialize(this, new OnInitializationCompleteListener()
			{
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus)
				{
					
				}
			});
			AdRequest adRequest = new AdRequest.Builder().build();
			// The load result goes to CollageEditorAdLoadCallback, which receives this activity.
			InterstitialAd.load(this, getResources().getString(R.string.ads_Interstitial), adRequest, new CollageEditorAdLoadCallback(this));
		} catch (Exception e) {
			   e.printStackTrace();
		}
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		
		Point point = new Point();
		
		// Display.getSize does not exist before API 13. The older getWidth/getHeight pair is used
		// there instead.
		try {
			display.getSize(point);
		} catch (NoSuchMethodError e) {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		// screenSize is the target size for solid colour backgrounds and for photos loaded from
		// the gallery or path results.
		screenSize = point;
		// The sticker view starts with a white background and unlocked, so stickers can be edited
		// at once.
		stickerCanvas = (StickerView) findViewById(R.id.sticker_view);
		stickerCanvas.setBackgroundColor(Color.WHITE);
		stickerCanvas.setLocked(false);
		stickerCanvas.setConstrained(true);
		textureView = findViewById(R.id.includetexture);
		stickerPanel = findViewById(R.id.includesticker);
		stylePanel = findViewById(R.id.includestyle);
		
		// All three inline panels start hidden, which confirmExit relies on to decide when back
		// should offer to exit.
		textureView.setVisibility(View.GONE);
		stickerPanel.setVisibility(View.GONE);
		stylePanel.setVisibility(View.GONE);
		
		photoView = (PhotoImageView) findViewById(R.id.imageView1);
		// Shows whatever CollageApplication.previewBitmap holds when the screen opens; colour,
		// texture and photo picks later replace it.
		photoView.setImageBitmap(CollageApplication.previewBitmap);
		photoView.setVisibility(View.VISIBLE);
		// Every sticker event is only logged. None of them changes editor state.
		this.stickerCanvas
								.setOnStickerOperationListener(new StickerView.StickerOperationListener() {
									@Override
									public void onStickerClicked(Sticker paramSticker) {
										Log.d("K96333351", "onStickerClicked");
									}

									@Override
									public void onStickerDeleted(Sticker paramSticker) {
										Log.d("K96333351", "onStickerDeleted");
									}

									@Override
									public void onStickerDragFinished(Sticker paramSticker) {
										Log.d("K96333351", "onStickerDragFinished");
									}

									@Override
									public void onStickerFlipped(Sticker paramSticker) {
										Log.d("K96333351", "onStickerFlipped");
									}

									@Override
									public void onDoubleTapped(Sticker paramSticker) {
										Log.d("K96333351", "onDoubleTapped: double tap will be with two click");
									}

									@Override
									public void onStickerZoomFinished(Sticker paramSticker) {
										Log.d("K96333351", "onStickerZoomFinished");
									}
								});
		// Both strips are filled with this activity as the SelectionCallback, so their picks come
		// back through the callback methods of this class.
		ItemPopulator.populateStickers(this, (LinearLayout) findViewById(R.id.linear_frame), this);
		ItemPopulator.populateColors(this, (LinearLayout) findViewById(R.id.linear_frame123), this);
		
	}

	/**
	 * On a 1080 by 1920 screen each pick allocates 1080 × 1920 × 4 = 8,294,400 bytes, because
	 * ARGB_8888 uses four bytes per pixel.
	 */
	@Override
	public void onColorSelected(int color) {
		
		// Each colour pick allocates a new screen-sized bitmap and replaces the shared
		// previewBitmap, rather than recolouring the old one.
		Bitmap bitmap=Bitmap.createBitmap(screenSize.x, screenSize.y,Bitmap.Config.ARGB_8888);
		CollageApplication.previewBitmap=bitmap;
		CollageApplication.previewBitmap.eraseColor(color);
		photoView.setImageBitmap(CollageApplication.previewBitmap);
		
	}

	/**
	 * texture is a drawable resource id. It is decoded at the resource's own size, not scaled to
	 * screenSize as colour backgrounds are.
	 */
	@Override
	public void onTextureSelected(int texture) {
		Bitmap bitmap=BitmapFactory.decodeResource(getResources(),texture);
		CollageApplication.previewBitmap=bitmap;
		photoView.setImageBitmap(CollageApplication.previewBitmap);

	}

	/**
	 * shadow is a drawable resource id. Each pick wraps a fresh Drawable in a new DrawableSticker,
	 * so picking the same item twice adds two independent stickers.
	 */
	@Override
	public void onStickerSelected(int shadow) {
		final Drawable drawable = ContextCompat.getDrawable(getApplicationContext(),shadow);
		DrawableSticker sticker = new DrawableSticker(drawable);
		stickerCanvas.addSticker(sticker);
		// stickerDialog is only created by the sticker button, so this callback assumes that
		// dialog was opened first. It closes the dialog once the sticker is added.
		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
	}

	/**
	 * Every pick decodes the typeface again; nothing is cached between selections.
	 */
	@Override
	public void onFontSelected(Object fonttype) {

		// fonttype must be an asset path such as one from fontFiles. createFromAsset throws when
		// the asset is missing.
		Typeface tf = Typeface.createFromAsset(getAssets(),
				fonttype.toString());
		textEditor.setTypeface(tf);

	}

	/**
	 * fontcolor is an ARGB value from the colour grids or one of the two sentinels.
	 */
	@Override
	public void onTextBackgroundSelected(int fontcolor) {
		// #f2f1f0 is a sentinel that opens the picker for the text background, and #123123 stands
		// for "no background", mapped to fully transparent.
		if (Color.parseColor("#f2f1f0") == fontcolor) {
			int initialColor = 0xFFFF0000;
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(this,
					initialColor, true,
					new AmbilWarnaDialog.OnAmbilWarnaListener() {
						@Override
						public void onCancel(AmbilWarnaDialog dialog) {
						}

						@Override
						public void onOk(AmbilWarnaDialog dialog,
								int color) {
							textBackgroundColor = color;
							textEditor.setBackgroundColor(textBackgroundColor);
						}

					});
			dialog.show();
		} else {
			if (Color.parseColor("#123123") == fontcolor) {
				fontcolor = Color.TRANSPARENT;
			}
			// The chosen colour keeps its own alpha until the opacity bar changes it.
			textBackgroundColor = fontcolor;
			textEditor.setBackgroundColor(textBackgroundColor);
		}
		// The opacity bar is reset to fully opaque (255) after every background choice, including
		// before the picker returns.
		textOpacitySeekBar.setProgress(255);
	}

	/**
	 * Trace of a cancelled child while analyticsEnabled is TRUE: the flag is cleared and finish is
	 * called. Because the result is not RESULT_OK, the else branch below also sets RESULT_CANCELED
	 * before the activity closes.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A cancelled result closes this screen only while analyticsEnabled is still TRUE.
		// onCreate sets it, and every launch from this screen clears it first, so cancelling a
		// child started here keeps the editor open.
		if (resultCode == RESULT_CANCELED && CollageApplication.analyticsEnabled) {

			CollageApplication.analyticsEnabled = Boolean.FALSE;
			finish();
		}

		// Any result other than RESULT_OK falls to the else branch and marks this activity's own
		// result as cancelled.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 101:
				// A null overlayBitmap keeps the current background. Otherwise the effect result
				// is shown directly, without updating previewBitmap.
				if (CollageApplication.overlayBitmap == null) {

				} else {
					photoView.setImageBitmap(CollageApplication.overlayBitmap);
				}
				break;

			case 300: {
				// Within this RESULT_OK block, only a null Intent skips loading.
				if (resultCode == RESULT_OK && data != null) {
					// The returned path is stored in currentImagePath even when it is null.
					String path = CollageApplication.getRealPathFromUri(
							getApplicationContext(), data);
					currentImagePath = path;
					// A null path means the URI could not be resolved, and the current background
					// is kept.
					if (path != null) {
						
						// Loaded toward screenSize, the same target size used for solid colour
						// backgrounds.
						Bitmap bitmap = BitmapLoader.loadBitmap(this,
								screenSize.x, screenSize.y, true, null,
								path);
						CollageApplication.previewBitmap=bitmap;
						photoView.setImageBitmap(CollageApplication.previewBitmap);
					} else {
						
					}

				}

			}
				break;
			// The text screen hands its rendered text back through the static
			// SharedTextState.bitmap, not through the Intent. A missing bitmap only prints a stack
			// trace and adds no sticker.
			case 500:
				try {
					Drawable d = new BitmapDrawable(getResources(),
							SharedTextState.bitmap);
					DrawableSticker sticker = new DrawableSticker(d);
					stickerCanvas.addSticker(sticker);
				} catch (Exception e2) {
					e2.printStackTrace();
				}

				break;
			// No button in onClick starts request 600. The result only needs a non-null path
			// string extra.
			case 600:
				if (resultCode == RESULT_OK && data != null) {
					if (data.getStringExtra("path") != null) {
						currentImagePath = data.getStringExtra("path");
					    Point point=screenSize;					
						Bitmap bitmap=BitmapLoader.loadBitmap(this, 
								point.x, point.y, true, null,
								data.getStringExtra("path"));
						CollageApplication.tempBitmap=bitmap;
						
						// add a 10px white border around the picked photo
					    Bitmap bg = Bitmap.createBitmap(CollageApplication.tempBitmap.getWidth() + 20, CollageApplication.tempBitmap.getHeight() + 20, CollageApplication.tempBitmap.getConfig());
					    Canvas canvas = new Canvas(bg);
					    canvas.drawColor(Color.WHITE);
					    canvas.drawBitmap(CollageApplication.tempBitmap, 10, 10, null);
					    CollageApplication.tempBitmap = bg;
					// Unlike the gallery result, this photo becomes a movable sticker and the
					// background is left untouched.
					Drawable borderedDrawable = new BitmapDrawable(
							getResources(),
							CollageApplication.tempBitmap);

					DrawableSticker sticker = new DrawableSticker(
							borderedDrawable);
					stickerCanvas.addSticker(sticker);
					}
				}
			}

		} else
			setResult(RESULT_CANCELED);

	}

	/**
	 * Back never falls through to the default behaviour, so the activity closes only through the
	 * exit dialog's listeners or a cancelled child result.
	 */
	@Override
	public void onBackPressed() {
		confirmExit();
	}

	
	/**
	 * Takes a View so it can be used as a click handler. It follows the same path as the system
	 * back key.
	 */
	public void onClickBack(View view) {
		confirmExit();
	}
	
	/**
	 * Back first closes whichever panel is shown, checked in the order texture, sticker, style.
	 * The exit dialog appears only when none is visible.
	 */
	public final void confirmExit() {
		View local = null;
		if (textureView.isShown()) {
			local = textureView;
		} else if (stickerPanel.isShown()) {
			local = stickerPanel;
		} else {
			if (stylePanel.isShown()) {
				local = stylePanel;
			} else {
				// The Cancel button gets DialogExitClickListenerB and the ok button gets
				// DismissDialogClickListener. Both hold this activity and the dialog, and what
				// each button does is decided inside those listeners.
				final Dialog dialog = new Dialog(this);
				Button cancelDialogButton = (Button) DialogUtils.setupDialog(0,
						dialog.getWindow(), dialog,
						R.layout.k7531_36back,
						R.id.Cancel);
			
				cancelDialogButton
						.setOnClickListener(new DialogExitClickListenerB(this, dialog));
				Button okDialogButton = (Button) dialog.findViewById(R.id.ok);
				okDialogButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
				dialog.show();
				// Returning here keeps local, still null, from being used below.
				return;
			}
		}

		local.setVisibility(View.GONE);
	}

	/**
	 * Hides the soft keyboard that was forced open by the text dialog. The view only supplies the
	 * window token.
	 */
	public static void hideKeyboard(Context context, View view) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Renders the sticker view at its current on-screen size into a new ARGB_8888 bitmap. It must
	 * be called after layout, or the size is 0 and createBitmap throws.
	 */
	public final Bitmap captureCanvas() {
		// View.draw paints the view's background as well, so the capture includes the white
		// background set in onCreate.
		Bitmap bitmap = Bitmap.createBitmap(stickerCanvas.getWidth(),stickerCanvas.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		stickerCanvas.draw(c);
		return bitmap;
	}
	
    /**
     * Cancel closes the dialog and unlocks the canvas. OK shows a progress dialog and starts the
     * save task with a fresh capture.
     */
    @SuppressLint("NewApi")
	public void showSaveDialog() {
        final Dialog dialog = new Dialog(this);
        ((Button) DialogUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.k7531_36save, R.id.Cancel)).setOnClickListener(new View.OnClickListener() {
            
            @SuppressLint("DefaultLocale")
			@Override
            public void onClick(View v) {
                dialog.dismiss();
                stickerCanvas.setLocked(false);
            }
        });
        ((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
            
            	@SuppressLint("DefaultLocale")
				@Override
            public void onClick(View v) {
                dialog.dismiss();
                // The holo dark progress dialog is stored in a field so the task can dismiss it
                // after the save finishes.
                progressDialog = new ProgressDialog(CollageEditorActivity.this, ProgressDialog.THEME_HOLO_DARK);
                progressDialog.setTitle("Please Wait");
                progressDialog.setMessage("Saving Photo...");
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The capture is taken on the main thread before the task starts. The task only
                // runs the crop and the file write in the background.
                new SaveImageTask(CollageEditorActivity.this, captureCanvas()).execute(new Void[0]);
            }
        });
        dialog.show();
    }
    
    /**
     * Crops the captured canvas to its non-transparent bounds and saves it off the main thread. It
     * then opens the viewer with the saved file's path.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        /**
         * Starts false and is set only by a save attempt, so a skipped save reads as a failure in
         * onPostExecute.
         */
        public boolean saved;
        public Context context;
        public int mBitmapHeight;
        public int mBitmapWidth;

        /**
         * Runs on the main thread, before execute, so cropBitmap is in place before doInBackground
         * reads it.
         */
        public SaveImageTask(Context context, Bitmap bitmap) {
            this.context = context;
            this.mBitmapWidth = bitmap.getWidth();
            this.mBitmapHeight = bitmap.getHeight();
            
            // The bitmap goes through the static cropBitmap rather than a field, and
            // doInBackground reads it back from there. Only the dimensions are kept on the task.
            CollageApplication.cropBitmap = bitmap;
            
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            
        }
       

		@Override
        public Void doInBackground(Void... voids) {
            // A width or height of 0 skips the crop and the save entirely, so saved stays false
            // and onPostExecute reports failure.
            if (!(this.mBitmapWidth == 0 || this.mBitmapHeight == 0)) {
                Bitmap bitmap = CollageApplication.cropBitmap;
                // find the bounds of the non-transparent pixels
                int top = bitmap.getHeight();
                int bottom = 0;
                int left = bitmap.getWidth();
                int right = 0;
                // The scan walks column by column and calls getPixel once per pixel: 1080 × 1920 =
                // 2,073,600 calls for a full-screen capture. A pixel counts as content when any
                // ARGB bit is set.
                for (int k = 0; k < bitmap.getWidth(); k++) {
                    for (int l = 0; l < bitmap.getHeight(); l++) {
                        if (bitmap.getPixel(k, l) != 0) {
                            if (top > l) {
                                top = l;
                            }
                            if (bottom < l) {
                                bottom = l;
                            }
                            if (left > k) {
                                left = k;
                            }
                            if (right < k) {
                                right = k;
                            }
                        }
                    }
                }
                // Example: if the only content pixels are (5, 7) and (9, 12), then left 5, right
                // 9, top 7 and bottom 12 give a 5 by 6 crop. The +1 makes both edges inclusive.
                int cropWidth = right - left + 1;
                int cropHeight = bottom - top + 1;
                // When no content pixel exists, top stays at the height and bottom at 0, so
                // cropHeight is below 1 and the uncropped bitmap is saved.
                if (cropWidth > 0 && cropHeight > 0) {
                    // Copies just the bounding box, starting at (left, top).
                    bitmap = Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
                }
                CollageApplication.cropBitmap = bitmap;
                // The file name is the app name, an underscore and the current time in
                // milliseconds. onPostExecute rebuilds the viewer path from this same static
                // tempText, so it must not change between the two calls.
                CollageApplication.tempText = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
                // saved becomes true only when ImageSaver reports success for this bitmap and
                // name.
                this.saved = ImageSaver.saveImage(getApplicationContext(),CollageApplication.cropBitmap, CollageApplication.tempText);
            }
			return null;
        }
        
        
        @Override
        public void onPostExecute(Void result) {
            // The null check covers a task that was started without the save dialog's OK button
            // creating the progress dialog.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (this.saved) {
                Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this.context, PhotoShareActivity.class);
                StringBuilder stringBuilder = new StringBuilder();
                // appendPath writes saveFolder and the separator into the builder before the file
                // name is appended.
                PathUtils.appendPath(CollageApplication.saveFolder, stringBuilder, "/");
                // The viewer path is saveFolder, then "/", then tempText with an upper-case ".PNG"
                // suffix.
                intent.putExtra("path", stringBuilder.append(CollageApplication.tempText).append(".PNG").toString());
                // context is this activity, so the viewer starts on top of the editor, which stays
                // locked until onRestart.
                this.context.startActivity(intent);
                // The interstitial is null unless an ad finished loading, so a failed or pending
                // load just skips the ad.
                if (CollageEditorActivity.this.interstitialAd != null) {
                CollageEditorActivity.this.interstitialAd.show(CollageEditorActivity.this);
                }
            } else {
                Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
                // A failed save unlocks the canvas here, since onRestart will not run without
                // leaving the screen.
                stickerCanvas.setLocked(false);
            }
            super.onPostExecute(result);
        }
    }

    @Override
	public void onDestroy() {
    	 super.onDestroy();
    	
	}


	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onRestart() {
		// Unlocks editing when returning after a save, for example from the viewer.
		if (stickerCanvas != null) {
			// The null check covers a restart in which onCreate never assigned the sticker view.
			stickerCanvas.setLocked(false);
		}
 		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
		
	}


}
