/*
 * Runs the main photo-editing screen. It loads a picture from a shared image (ACTION_SEND) or from
 * MainActivityold.resultBitmap (ACTION_MAIN), fits it to the display and shows it. Toolbar buttons
 * either start other activities or open the sticker and text dialogs, and those dialogs report
 * picks back through the SelectionCallback methods, which write into stickerView or the dialog's
 * editText. The static sharedBitmap is what onResume redisplays each time the editor returns to
 * the front, while originalBitmap keeps the loaded picture for the compare button. Done draws
 * stickerView into CollageApplication.cropBitmap and asks for confirmation, and SaveImageTask
 * trims transparent edges in the background, saves the image and opens the share screen.
 */
package com.bramerel.overlays.blendertool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.catalog.CollageApplication;
import app.catalog.SideMenu;

import yuku.ambilwarna.AmbilWarnaDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.editor.DrawableSticker;
import app.editor.SelectionCallback;
import app.editor.Sticker;

import app.editor2.AlignmentClickListener;
import app.editor2.ApplyTextClickListener;
import app.editor2.ColorTabClickListener;
import app.editor2.DismissAndFinishListener;
import app.editor2.DismissOnClickListener;
import app.editor2.FontTabClickListener;
import app.editor2.ImageUtils;
import app.editor2.PhotoEditorAdLoadCallback;
import app.editor2.KeyboardClickListener;
import app.editor2.TextureTabClickListener;
import app.editor2.TextOpacityListener;
import helpers.StickerEmojiListener;
import helpers.StickerSnapListener;
import helpers.StickerLoveListener;
import helpers.StickerEmoticonListener;
import helpers.StickerFoodListener;
import helpers.StickerFlowerListener;
import helpers.StickerHandListener;
import helpers.StickerComicListener;
import helpers.StickerVectorListener;
import helpers.StickerFlagListener;
import helpers.StickerFestivalListener;
import helpers.SaveConfirmListener;

import utils.DialogUtils;
import utils.PathUtils;

import com.bramerel.collage.maker.phototool.StickerView;
import com.bramerel.collage.text.sticker.HideKeyboardEditText;

import adapter.FontAdapter;
import adapter.ColorAdapter2;
import adapter.FontListHolder;
import adapter.FreeColorAdapter;
import adapter.StickerAdapter;

import java.util.Calendar;

import display.DisplayUtils;

import imaging.ImageSaver;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PhotoShareActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PrivacyPolicyActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class PhotoEditor extends Activity implements OnClickListener, SelectionCallback
{	
	/**
	 * Footer bar with the tool buttons; onCreate hides and then shows it before the first frame is
	 * drawn, so it is visible when the screen appears.
	 */
	public RelativeLayout layoutFooter;
	/**
	 * Its measured height is handed to CropActivity as the "forcal" extra, so the crop screen can
	 * size itself against this area.
	 */
	public RelativeLayout layoutForCal;

	public Button btnEnhancer;	
	public Button btnCrop;
	public Button btnOrientation;
	public Button btnEffects;
	public Button btnOverlays;
	public Button btnFrames;	
	public Button btnBorder;
	public Button btnStickers;
	public Button btnText;	
	public Button btnDone;
	public Button btnCompare;

	/**
	 * Picture as loaded and scaled in onCreate; the compare button shows it while pressed, and the
	 * field is not replaced after onCreate.
	 */
	public Bitmap originalBitmap;
	/**
	 * Static, so it outlives this activity instance and can be read or replaced from other
	 * classes; onResume and releasing the compare button both show whatever it holds at that
	 * moment.
	 */
	public static Bitmap sharedBitmap;

	public ImageView imageMain;
	
	/**
	 * Interstitial ad used by showInterstitialAd; nothing in this class assigns it, and while it
	 * is null no ad is shown.
	 */
	public InterstitialAd adManager;

	
	public StickerView stickerView ;
	/**
	 * Shows the interstitial in adManager over the given editor. A null adManager makes the call
	 * do nothing, so the button listeners can call it unconditionally right after starting their
	 * activity.
	 */
	public static void showInterstitialAd(PhotoEditor photoEditor) {
		InterstitialAd ad = photoEditor.adManager;
		if (ad != null) {
			ad.show(photoEditor);
		}
	}
	/**
	 * Null until the sticker button is pressed for the first time; onStickerSelected relies on it
	 * being set.
	 */
	public Dialog stickerDialog;
	public GridView gridStickers;
	public StickerAdapter stickerAdapter;

	public ImageView imgStickerEmoji;
	public ImageView imgStickerSnap;
	public ImageView imgStickerLove;
	public ImageView imgStickerEmoticon;
	public ImageView imgStickerFood;
	public ImageView imgStickerFlower;
	public ImageView imgStickerHand;
	public ImageView imgStickerComic;
	public ImageView imgStickerVector;
	public ImageView imgStickerFlag;
	public ImageView imgStickerFestival;

	/**
	 * Rebuilt by TextDialogListener on each press of the text button; editText, seekOpacity and
	 * the tab views below are looked up again each time, so they always refer to the newest
	 * dialog.
	 */
	public Dialog textDialog;
	public HideKeyboardEditText editText;
	public ImageView imgKeyboard, imgFont, imgColor, imgTexture, imgAlignment, imgTextDone;
	public View viewDivider;
	public LinearLayout layoutTextColor;
	public SeekBar seekOpacity;
	
	public GridView gridFonts;
	public FontAdapter fontAdapter;
	/**
	 * Starts at 1 and is not changed anywhere in this class; editText itself is centred when the
	 * text dialog opens.
	 */
	public int alignmentIndex=1;
	
	public GridView gridColors;
	public ColorAdapter2 colorAdapter;
	
	public GridView gridFreeColors;
	
	public FreeColorAdapter freeColorAdapter;
	
	/**
	 * 38 asset-relative font paths with mixed .ttf, .otf and .TTF endings. Asset lookups match
	 * names exactly, so each entry must keep the case of the file it names, or
	 * Typeface.createFromAsset fails.
	 */
	public String[] fontAssetPaths=
	{		   
	    "fonts/hellofont1.ttf","fonts/hellofont2.otf","fonts/hellofont3.TTF",
	    
	    "fonts/hellofont4.otf","fonts/hellofont5.ttf",
	    
	    "fonts/hellofont6.otf","fonts/hellofont7.TTF",
	    
	    "fonts/hellofont8.ttf","fonts/hellofont9.ttf","fonts/hellofont10.ttf",
	   
	    "fonts/hellofont11.otf","fonts/hellofont12.ttf",
	    
	    "fonts/hellofont13.ttf","fonts/hellofont14.otf","fonts/hellofont15.ttf",
	    
	    "fonts/hellofont16.ttf","fonts/hellofont17.ttf",
	    
	    "fonts/hellofont18.otf","fonts/hellofont19.ttf","fonts/hellofont20.ttf",
	    
	    "fonts/hellofont21.ttf","fonts/hellofont22.ttf","fonts/hellofont23.ttf",
	   
	    "fonts/hellofont24.ttf","fonts/hellofont25.otf","fonts/hellofont26.ttf",
	    
	    "fonts/hellofont27.ttf","fonts/hellofont28.ttf",
	    
	    "fonts/hellofont29.otf","fonts/hellofont30.otf","fonts/hellofont31.ttf",
	    
	    "fonts/hellofont32.ttf","fonts/hellofont33.otf",
	    
	    "fonts/hellofont34.otf","fonts/hellofont35.ttf","fonts/hellofont36.ttf",
	    
	    "fonts/hellofont37.ttf","fonts/hellofont38.ttf"
	};
	
	/**
	 * Created in initMenuViews; onClick and showPromoDialog call toggle on it, so those paths need
	 * initMenuViews to have succeeded.
	 */
	public SideMenu sideMenu;

    public LinearLayout layoutRateApp,layoutShareApp,layoutMoreApp,layoutPrivacy;

    public ImageView imgRateApp,imgMoreApp,imgPrivacy,imgShareApp;

    /**
     * Last background colour applied to editText, with Color.TRANSPARENT standing for the "no
     * background" choice.
     */
    public int textBackgroundColor;
    public LinearLayout layoutTool1,layoutTool2,layoutTool3,layoutTool4,layoutTool5,layoutTool6;
    public TextView textShareApp,textRateApp,textMoreApp,textPrivacy;
    public ImageView imgTool1, imgTool2,imgTool3,imgTool4,imgTool5,imgTool6;
    public TextView textTool1,textTool2,textTool3,textTool4,textTool5,textTool6;
    /**
     * Never created in this class; SaveImageTask dismisses it only when something else has set it.
     */
    public ProgressDialog progressDialog;
    /**
     * Handles a background pick from the text dialog. A colour equal to #f2f1f0 opens a colour
     * picker that starts at red; OK stores and applies the chosen colour, and Cancel leaves both
     * untouched. Any other colour is applied at once.
     */
    @Override
	public void onTextBackgroundSelected(int color)
	{
    	if(Color.parseColor("#f2f1f0")==color)
    	{
    		new AmbilWarnaDialog(PhotoEditor.this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener()
			{
				@Override
				public void onOk(AmbilWarnaDialog dialog, int color)
				{
					textBackgroundColor=color;
					editText.setBackgroundColor(color);
					
				}
				
				@Override
				public void onCancel(AmbilWarnaDialog dialog)
				{
					
				}
			}).show();
    	}
		else
		{
			int backgroundColor=color;
			
			// Here #123123 means "no background" and is turned into a transparent colour. In
			// onTextColorSelected the same value opens the text-colour picker instead.
			if(Color.parseColor("#123123")==backgroundColor)
			{
				backgroundColor=Color.TRANSPARENT;
			}
			
			textBackgroundColor=backgroundColor;
			
			editText.setBackgroundColor(backgroundColor);
		}
		// The opacity bar goes back to 255 in both branches. In the picker branch this runs as
		// soon as the picker opens, before the user has chosen a colour.
		seekOpacity.setProgress(255);
	}

	/**
	 * Implements SelectionCallback with an empty body, so a texture pick changes nothing on this
	 * screen.
	 */
	@Override
	public void onTextureSelected(int drawableResourceId)
	{
					
	}

	/**
	 * Also empty: a plain colour pick through this callback has no effect here; text colours
	 * arrive through onTextColorSelected instead.
	 */
	@Override
	public void onColorSelected(int color)
	{
		
	}

	/**
	 * The argument is used as a colour despite its name. #123123 opens the colour picker, whose OK
	 * result becomes the text colour; any other value becomes the text colour directly. Unlike the
	 * background, the text colour is not kept in a field.
	 */
	@Override
	public void onTextColorSelected(int opacity)
	{
		if(Color.parseColor("#123123")==opacity)
    	{
    		new AmbilWarnaDialog(PhotoEditor.this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener()
			{
				@Override
				public void onOk(AmbilWarnaDialog dialog, int color)
				{
					editText.setTextColor(color);
					
				}
				
				@Override
				public void onCancel(AmbilWarnaDialog dialog)
				{
					
				}
			}).show();
    	}
		else
		{
			editText.setTextColor(opacity);
		}
	}

	@Override
	public void onStickerSelected(int stickerResId)
	{
		{
			// Loads the drawable through the application context and wraps it in a
			// DrawableSticker, so the new sticker is added on top in stickerView.
			Drawable d = ContextCompat.getDrawable(getApplicationContext(), stickerResId);
			stickerView.addSticker(new DrawableSticker(d));
			// stickerDialog must have been built already, as StickerDialogListener does; the
			// dialog is closed only if it is still showing, so a second call does no harm.
			if (stickerDialog.isShowing()) {
				stickerDialog.dismiss();
			}
		}
	}

	@Override
	public void onFontSelected(Object resource)
	{
	 	// The argument's toString is the asset path, such as an entry of fontAssetPaths; a path
	 	// with no matching asset makes createFromAsset throw before the typeface changes.
	 	Typeface typeface = Typeface.createFromAsset(getAssets(),resource.toString());
	 	editText.setTypeface(typeface);
	}
		
	/**
	 * Static so other classes can close the keyboard with any context. The view's window token
	 * identifies the window, so the view must be attached; 0 means no extra hide flags.
	 */
	public static void hideKeyboard(Context ctx, View editText)
    {
        InputMethodManager imm = (InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

	/**
	 * Enhancer button: opens CBSSActivity and then requests the interstitial.
	 */
	public class CbssButtonListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			startActivity(new Intent(PhotoEditor.this, CBSSActivity.class));
			PhotoEditor.showInterstitialAd(PhotoEditor.this);
		}
	}
	
	/**
	 * super.onBackPressed is never called, so Back only opens this confirmation dialog, and
	 * leaving the editor depends on the listeners attached here.
	 */
	@Override
    public void onBackPressed()
    {
		Dialog dialog=new Dialog(PhotoEditor.this);
		
		// setupDialog returns the view with id Cancel, which is cast to Button; the ok button is
		// found afterwards in the same dialog.
		Button btnNo= (Button) DialogUtils.setupDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.k7531_36back, R.id.Cancel);
		
		Button btnYes=(Button) dialog.findViewById(R.id.ok);
		
		// The Cancel view gets DismissAndFinishListener and the ok view DismissOnClickListener,
		// each holding the editor and this dialog.
		btnNo.setOnClickListener(new DismissAndFinishListener(PhotoEditor.this, dialog));
		btnYes.setOnClickListener(new DismissOnClickListener(PhotoEditor.this, dialog));
		
		dialog.show();
    }

	/**
	 * Crop button. layoutForCal has been laid out by the time a click can happen, so getHeight
	 * gives its real pixel height rather than 0.
	 */
	public class CropButtonListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			Intent intent=new Intent(PhotoEditor.this, CropActivity.class);
			intent.putExtra("forcal",layoutForCal.getHeight());
			
			startActivity(intent);
		}
	}

	/**
	 * Orientation button; unlike effects, frames and overlays it opens its screen without
	 * requesting an ad.
	 */
	public class OrientationButtonListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			startActivity(new Intent(PhotoEditor.this, OrientationActivity.class));
		}
	}

	/**
	 * Effects, frames and overlays each start their activity first and then request the
	 * interstitial.
	 */
	public class EffectsButtonListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			startActivity(new Intent(PhotoEditor.this, EffectsActivity.class));
			showInterstitialAd(PhotoEditor.this);
		}
	}
	
	public class FramesButtonListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			startActivity(new Intent(PhotoEditor.this, FramesActivity.class));
			showInterstitialAd(PhotoEditor.this);
		}
	}
	public class OverlaysButtonListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			startActivity(new Intent(PhotoEditor.this, OverlaysActivity.class));
			showInterstitialAd(PhotoEditor.this);
		}
	}

	/**
	 * Border button, again with no ad request.
	 */
	public class BorderButtonListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			startActivity(new Intent(PhotoEditor.this, BorderActivity.class));
		}
	}

	/**
	 * Builds the full-screen sticker picker. The grid starts with FontListHolder.primaryItems
	 * through StickerAdapter, which gets the editor as its callback, and each of the 11 category
	 * icons gets its own listener that holds the editor.
	 */
	public class StickerDialogListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// A new dialog and adapter are built on every click. This replaces the previous
			// stickerDialog reference that onStickerSelected dismisses.
			stickerDialog=new Dialog(PhotoEditor.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			stickerDialog.setContentView(R.layout.k7531_17);
			stickerDialog.setCancelable(true);
			stickerDialog.setCanceledOnTouchOutside(true);
			
			gridStickers=(GridView)stickerDialog.findViewById(R.id.gridviewstickers);
			// Last argument is the SelectionCallback the adapter reports to, which is this editor.
			stickerAdapter=new StickerAdapter(PhotoEditor.this, R.layout.k7531_23, FontListHolder.primaryItems, PhotoEditor.this);
			
			gridStickers.setAdapter(stickerAdapter);
			
			imgStickerEmoji=(ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
			imgStickerSnap=(ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
			imgStickerLove=(ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
			imgStickerEmoticon=(ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
			imgStickerFood=(ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
			imgStickerFlower=(ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
			imgStickerHand=(ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
			imgStickerComic=(ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
			imgStickerVector=(ImageView) stickerDialog.findViewById(R.id.imgstickervector);
			imgStickerFlag=(ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
			imgStickerFestival=(ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);

			imgStickerEmoji.setOnClickListener(new StickerEmojiListener(PhotoEditor.this));
			imgStickerSnap.setOnClickListener(new StickerSnapListener(PhotoEditor.this));
			imgStickerLove.setOnClickListener(new StickerLoveListener(PhotoEditor.this));
			imgStickerEmoticon.setOnClickListener(new StickerEmoticonListener(PhotoEditor.this));
			imgStickerFood.setOnClickListener(new StickerFoodListener(PhotoEditor.this));
			imgStickerFlower.setOnClickListener(new StickerFlowerListener(PhotoEditor.this));
			imgStickerHand.setOnClickListener(new StickerHandListener(PhotoEditor.this));
			imgStickerComic.setOnClickListener(new StickerComicListener(PhotoEditor.this));
			imgStickerVector.setOnClickListener(new StickerVectorListener(PhotoEditor.this));
			imgStickerFlag.setOnClickListener(new StickerFlagListener(PhotoEditor.this));
			imgStickerFestival.setOnClickListener(new StickerFestivalListener(PhotoEditor.this));

			stickerDialog.show();
		}
	}

	/**
	 * Builds the text dialog and shows it before looking up its views. Every tab icon, the done
	 * icon and the opacity bar get listeners that hold the editor, and the keyboard is forced open
	 * so typing can start at once.
	 */
	public class TextDialogListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{ 
			textDialog=new Dialog(PhotoEditor.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			textDialog.setContentView(R.layout.k7531_27);
			textDialog.setCancelable(true);
			textDialog.setCanceledOnTouchOutside(true);
			textDialog.show();
			
			RelativeLayout relTextGrid=(RelativeLayout) textDialog.findViewById(R.id.reltextgrid);
			// The grid area below the text takes half the screen height from CollageApplication;
			// for a 1920 px tall screen that is 960 px.
			relTextGrid.getLayoutParams().height=CollageApplication.screenHeight/2;
			
			imgKeyboard=(ImageView) textDialog.findViewById(R.id.imgkeyboard);
			imgFont=(ImageView) textDialog.findViewById(R.id.imgfont);
			imgColor=(ImageView) textDialog.findViewById(R.id.imgcolor);
			imgTexture=(ImageView) textDialog.findViewById(R.id.imgtexture);
			imgAlignment=(ImageView) textDialog.findViewById(R.id.imgalighment);
			imgTextDone=(ImageView) textDialog.findViewById(R.id.imgtextdones);
			
			editText=(HideKeyboardEditText) textDialog.findViewById(R.id.customedittext);
			// Focus goes to the new editText so the forced keyboard at the end of this method
			// types into it.
			editText.requestFocus();
			
			gridFonts=(GridView) textDialog.findViewById(R.id.gridviewfont);
			
			gridColors=(GridView) textDialog.findViewById(R.id.gridviewcolor);
			
			gridFreeColors=(GridView) textDialog.findViewById(R.id.girdviewfreecolor);
			
			layoutTextColor=(LinearLayout) textDialog.findViewById(R.id.lintextcolor);
			seekOpacity=(SeekBar) textDialog.findViewById(R.id.seektextopocity);
			
			editText.setGravity(Gravity.CENTER);
			
			seekOpacity.setOnSeekBarChangeListener(new TextOpacityListener(PhotoEditor.this));
			imgTextDone.setOnClickListener(new ApplyTextClickListener(PhotoEditor.this));
			
			imgTexture.setOnClickListener(new TextureTabClickListener(PhotoEditor.this));
			
			imgAlignment.setOnClickListener(new AlignmentClickListener(PhotoEditor.this));
			
			imgColor.setOnClickListener(new ColorTabClickListener(PhotoEditor.this));
			
			imgFont.setOnClickListener(new FontTabClickListener(PhotoEditor.this));
			
			imgKeyboard.setOnClickListener(new KeyboardClickListener(PhotoEditor.this));
			
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// SHOW_FORCED opens the keyboard even though the user has not tapped the field.
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		}
	}

	/**
	 * Dispatcher for the side menu. Each menu row matches three ids, its layout, icon and text,
	 * because initMenuViews registers this activity on all three; a tap on any part of a row acts
	 * the same. Ids that match no branch are ignored.
	 */
	@Override
	public void onClick(View view)
	{
		if((view.getId()==R.id.lin_rateapp)||(view.getId()==R.id.img_rateapp)||(view.getId()==R.id.txt_rateapp))
		{
			// The menu is closed before opening the store page for this app's own package. Any
			// exception, such as no app handling the market scheme, is swallowed, so the tap then
			// just closes the menu.
			sideMenu.toggle();
			try
			{
				Intent goMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id="+getPackageName()));
				startActivity(goMarket);
			} 
			catch (Exception e)
			{
				
			}
		}
		else if((view.getId()==R.id.lin_moreapp)||(view.getId()==R.id.img_moreapp)||(view.getId()==R.id.txt_moreapp))
		{
			sideMenu.toggle();
			try
			{
			 // Opens CollageApplication.marketUrl in a viewer; failures are ignored just as for
			 // rating.
			 Intent viewIntent =  new Intent("android.intent.action.VIEW",Uri.parse(CollageApplication.marketUrl));
			 startActivity(viewIntent);
			 
			}
			catch(Exception e)
			{

			}			
		}
		else if((view.getId()==R.id.lin_shareapp)||(view.getId()==R.id.img_shareapp)||(view.getId()==R.id.txt_shareapp))
		{
			sideMenu.toggle();
			try
			{
			 // Shares plain text made of the app name, a fixed message and the store link for this
			 // package; if no app can take it, a toast reports the error.
			 Intent i = new Intent(Intent.ACTION_SEND);
		     i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		     String shareBody =getResources().getString(R.string.app_name)+":-\n"+"Create your cool photo collage with this awesome app. Please download via below link. "+"\nhttps://play.google.com/store/apps/details?id="+getPackageName();
		     i.setType("text/plain");
		     i.putExtra(Intent.EXTRA_TEXT, shareBody);
		     startActivity(i);
			 
			}
			catch(Exception e)
			{
			  Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
			}			
		}
		else if((view.getId()==R.id.lin_pp)||(view.getId()==R.id.img_pp)||(view.getId()==R.id.txt_pp))
		{
			// The privacy screen opens only with a network connection; without one the menu stays
			// open and a toast asks the user to check it.
			if(CollageApplication.isNetworkAvailable(getApplicationContext()))
			{
				sideMenu.toggle();
				Intent intent=new Intent(this,PrivacyPolicyActivity.class);
				startActivity(intent);			
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
			}
		}
		else if((view.getId()==R.id.lin_1)||(view.getId()==R.id.img_1)||(view.getId()==R.id.txt_1))
		{
			// Rows 1 to 6 each open the promotion dialog with their own title, description,
			// package, banner and icon from CollageApplication; true makes showPromoDialog close
			// the menu first.
			showPromoDialog(CollageApplication.loveTitle, CollageApplication.loveDescription, CollageApplication.lovePackage,  CollageApplication.loveBannerRes,  CollageApplication.loveIconRes, true);
		}
		else if((view.getId()==R.id.lin_2)||(view.getId()==R.id.img_2)||(view.getId()==R.id.txt_2))
		{
			showPromoDialog(CollageApplication.photo3dTitle, CollageApplication.photo3dDescription, CollageApplication.photo3dPackage,  CollageApplication.photo3dBannerRes,  CollageApplication.photo3dIconRes, true);
		}
		else if((view.getId()==R.id.lin_3)||(view.getId()==R.id.img_3)||(view.getId()==R.id.txt_3))
		{
			showPromoDialog(CollageApplication.birthdayTitle, CollageApplication.birthdayDescription, CollageApplication.birthdayPackage,  CollageApplication.birthdayBannerRes,  CollageApplication.birthdayIconRes, true);
		}
		else if((view.getId()==R.id.lin_4)||(view.getId()==R.id.img_4)||(view.getId()==R.id.txt_4))
		{
			showPromoDialog(CollageApplication.creativeTitle, CollageApplication.creativeDescription, CollageApplication.creativePackage,  CollageApplication.creativeBannerRes,  CollageApplication.creativeIconRes, true);
		}
		else if((view.getId()==R.id.lin_5)||(view.getId()==R.id.img_5)||(view.getId()==R.id.txt_5))
		{
			showPromoDialog(CollageApplication.hdFrameTitle, CollageApplication.hdFrameDescription, CollageApplication.hdFramePackage,  CollageApplication.hdFrameBannerRes,  CollageApplication.hdFrameIconRes, true);
		}
		else if((view.getId()==R.id.lin_6)||(view.getId()==R.id.img_6)||(view.getId()==R.id.txt_6))
		{
			showPromoDialog(CollageApplication.selfieTitle, CollageApplication.selfieDescription, CollageApplication.selfiePackage,  CollageApplication.selfieBannerRes,  CollageApplication.selfieIconRes, true);
		}		
	}

	/**
	 * Returning from another screen, for example the share screen after a save, unlocks
	 * stickerView again after Done locked it.
	 */
	@Override
	public void onRestart()
	{
		if(stickerView!=null)
		{
			stickerView.setLocked(false);
		}
		super.onRestart();
	}

	/**
	 * Runs on first start and after each return, so the image view always shows sharedBitmap
	 * rather than what onCreate set.
	 */
	@Override
	public void onResume()
	{
        super.onResume();
        
        imageMain.setImageBitmap(sharedBitmap);
    }

	/**
	 * Order matters: the layout is set before any findViewById, ads are requested inside their own
	 * try, the picture is loaded according to the intent action, and only then are listeners,
	 * stickerView and the side menu set up. The Done and compare listeners may refer to fields
	 * bound later, because they run only on user input.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_photoeditor);


		/*Ads*/
		try {
			// Initialisation and the interstitial load both sit in the try, so an ad failure is
			// printed and the editor still opens.
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
				}
			});
			AdRequest adRequest = new AdRequest.Builder().build();
			// The ad unit id comes from a string resource; PhotoEditorAdLoadCallback receives the
			// editor.
			InterstitialAd.load(this, getResources().getString(R.string.ads_Interstitial), adRequest,
					new PhotoEditorAdLoadCallback(this));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		layoutFooter=(RelativeLayout) findViewById(R.id.footer);		
		layoutFooter.setVisibility(View.INVISIBLE);		
		
		layoutForCal=(RelativeLayout) findViewById(R.id.forcalrel);
	
		btnEnhancer=(Button) findViewById(R.id.enhancer);
		btnCrop=(Button) findViewById(R.id.crop);
		
		btnOrientation=(Button) findViewById(R.id.orientation);
		
		btnEffects=(Button) findViewById(R.id.effects);
		btnOverlays=(Button) findViewById(R.id.overlays);
		btnFrames=(Button) findViewById(R.id.frames);
		
		btnBorder=(Button) findViewById(R.id.border);
		btnStickers=(Button) findViewById(R.id.stickers);
		btnText=(Button) findViewById(R.id.text);
		btnDone=(Button) findViewById(R.id.done);		
		btnCompare=(Button) findViewById(R.id.compare);
		
		imageMain=(ImageView) findViewById( R.id.image);
		layoutFooter.setVisibility(View.VISIBLE);
				
		Intent intent = getIntent();
		
		String action = intent.getAction();
		
		// getAction must return non-null here. Only ACTION_SEND and ACTION_MAIN load a picture;
		// with any other action originalBitmap stays null and the image view is cleared.
		if(action.equals(Intent.ACTION_SEND))
		{
			// A shared item without an EXTRA_STREAM Uri skips loading and opens the editor with no
			// picture.
			Uri fileUri=(Uri)intent.getParcelableExtra(Intent.EXTRA_STREAM);
			
			if(fileUri!=null)
			{
				try
				{				
				
					String pathToImage=null;
					
					// A null cursor, for instance with a plain file Uri, falls back to the Uri's
					// own path. Otherwise the DATA column of the first row is read when it exists;
					// if it does not, pathToImage stays null.
					Cursor cursor=getContentResolver().query(fileUri, null, null, null, null);
					
					if(cursor==null)
					{
						pathToImage=fileUri.getPath();
					}
					else
					{
						// On an empty cursor moveToFirst returns false; the getCount check below
						// then prevents reading from it.
						cursor.moveToFirst();
						int indx=cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
						if(cursor.getCount()>0 && indx!=-1)
						{
							pathToImage=cursor.getString(indx);
						}
						cursor.close();
					}				
				                   
	                // Target file is saveFolder plus "/" plus musFileName, and each shared image
	                // overwrites the same file.
	                String path = CollageApplication.saveFolder.getAbsolutePath();
	                String fileName = CollageApplication.musFileName;
	                
	                String pathToNewImage = path + "/" + fileName;
	                
	                try
	                {
	                    DisplayMetrics metrics = new DisplayMetrics();
	                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	                    		                    
	                    // The shared file is first rescaled to the screen width and written to
	                    // saveFolder/musFileName. A failure here goes on to the outer catch, since
	                    // that path may still hold a previous picture.
	                    ImageUtils.scaleAndSave(pathToImage, pathToNewImage, metrics.widthPixels);
	                    
	                }
	                catch(Exception e)
	                {
	                    e.printStackTrace();
	                    // Rethrown after printing so the outer catch shows the error and ends the
	                    // editor.
	                    throw e;
	                }
					
	                // decodeFile returns null when the file cannot be decoded. getWidth below then
	                // throws, and the outer catch tells the user and closes the editor.
	                originalBitmap=BitmapFactory.decodeFile(pathToNewImage);
	                
	                // Screen size in pixels, used to fit the image to the display.
	                DisplayMetrics metrics=new DisplayMetrics();
	        		getWindowManager().getDefaultDisplay().getMetrics(metrics);
	        		float availableScreenWidth=metrics.widthPixels;
	        		float availableScreenHeight=metrics.heightPixels;
	        		
	                float imageWidth=originalBitmap.getWidth();
	        		float imageHeight=originalBitmap.getHeight();
	        		
	        		// Both ratios are kept so either side can be derived from the other. For a
	        		// 2160 by 1440 image on a 1080 by 1920 screen, the first branch gives height
	        		// 1440/2160*1080 = 720 and width 1080.
	        		float ratioImage=imageWidth/imageHeight;
	        		float ratioImageReverse=imageHeight/imageWidth;
	        		
	        		// fit the image to the screen width or to the screen height
	        		if(imageWidth>availableScreenWidth)
	        		{
	        			imageHeight=ratioImageReverse*availableScreenWidth;
	        			imageWidth=availableScreenWidth;
	        		}
	        		else if(imageHeight>availableScreenHeight)
	        		{
	        			imageHeight=availableScreenHeight;
	        			imageWidth=ratioImage*availableScreenHeight;
	        		}
	        		else
	        		{
	        			// Tall images that fit fill the height: for 540 by 1000 the ratio is 0.54,
	        			// its reverse 1.85, so height 1920 and width 0.54*1920 = 1036.8. Others
	        			// fill the width: 800 by 800 becomes 1080 by 1080.
	        			if((ratioImage<=0.75)&&(ratioImageReverse>1.5))
	        			{
	        				imageHeight=availableScreenHeight;
		        			imageWidth=ratioImage*availableScreenHeight;
	        			}
	        			else
	        			{
	        				imageHeight=ratioImageReverse*availableScreenWidth;
		        			imageWidth=availableScreenWidth;
	        			}
	        		}
	        		
	        		// The float sizes are truncated by the int casts, and false turns off
	        		// filtering. originalBitmap and sharedBitmap then point to the same bitmap.
	        		Bitmap scaledOriginalBitmap=Bitmap.createScaledBitmap(originalBitmap, (int) imageWidth, (int) imageHeight, false);
	        		
	        		originalBitmap=scaledOriginalBitmap;
	        		
	        		sharedBitmap=scaledOriginalBitmap;
				}
				catch(Exception e)
				{
					e.printStackTrace();
					// finish only schedules closing; the rest of onCreate still runs with whatever
					// originalBitmap holds at this point.
					Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
					finish();
				}			
			}		  
		}
		else if(action.equals(Intent.ACTION_MAIN))
		{
			// Both fields reference the same bitmap, so the compare button shows no difference
			// until sharedBitmap is replaced.
			originalBitmap=MainActivityold.resultBitmap;

			sharedBitmap=MainActivityold.resultBitmap;
		}
		
	    imageMain.setImageBitmap(originalBitmap);

	    // Each button gets a fresh listener instance; the inner classes reach the editor's fields
	    // through PhotoEditor.this.
	    btnEnhancer.setOnClickListener(new CbssButtonListener());
		
		btnCrop.setOnClickListener(new CropButtonListener());
		
		btnOrientation.setOnClickListener(new OrientationButtonListener());
		
		btnEffects.setOnClickListener(new EffectsButtonListener());
		btnOverlays.setOnClickListener(new OverlaysButtonListener());
		btnFrames.setOnClickListener(new FramesButtonListener());	
		
		btnBorder.setOnClickListener(new BorderButtonListener());
		
		btnStickers.setOnClickListener(new StickerDialogListener());

		btnText.setOnClickListener(new TextDialogListener());
		
		btnDone.setOnClickListener(new View.OnClickListener()
		{
			@SuppressLint("InlinedApi")
			@Override
			public void onClick(View v)
			{
				// Editing is locked before the view is drawn into the bitmap. Cancel in the save
				// dialog, a failed save or onRestart unlocks it again.
				stickerView.setLocked(true);
				
				// stickerView must have a non-zero size, since createBitmap throws for 0.
				// ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1500 view takes 6,480,000 bytes.
				Bitmap b=Bitmap.createBitmap(stickerView.getWidth(),stickerView.getHeight(),Bitmap.Config.ARGB_8888);
		        
		        Canvas canvas = new Canvas(b);
		        
		        stickerView.draw(canvas);
		        
		        // The drawn bitmap is stored in CollageApplication.cropBitmap for whatever the
		        // save confirmation does next.
		        CollageApplication.cropBitmap=b;
				
				PhotoEditor photoEditor=PhotoEditor.this;
				
				Dialog dialog=new Dialog(photoEditor);
				
				Button btnNo= (Button) DialogUtils.setupDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.k7531_36save, R.id.Cancel);
				Button btnYes= (Button) dialog.findViewById(R.id.ok);
				
				// Cancel gets DismissOnClickListener and the ok button SaveConfirmListener, both
				// holding the editor and this dialog.
				btnNo.setOnClickListener(new DismissOnClickListener(photoEditor, dialog));
				btnYes.setOnClickListener(new SaveConfirmListener(photoEditor, dialog));
				
				dialog.show();
			}
		});
		
		btnCompare.setOnTouchListener(new OnTouchListener()
		{
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{ 
				// Press shows originalBitmap, and release or cancel shows sharedBitmap. Returning
				// true consumes ACTION_DOWN, which is what makes the view receive the matching
				// ACTION_UP.
				int action=event.getAction();
				
				switch(action)
				{
					case MotionEvent.ACTION_DOWN:
					{
						imageMain.setImageBitmap(originalBitmap);
						break;						
					}
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
					{
						imageMain.setImageBitmap(sharedBitmap);
						break;						
					}
				}
				
				return true;
			}
		});

		stickerView=(StickerView)findViewById(R.id.sticker_view);
		
		// View.draw paints this opaque white background, so the bitmap Done builds from this view
		// has no fully transparent pixels.
		stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        // Every callback is empty; the listener is set but no sticker operation needs a reaction
        // on this screen.
        stickerView.setOnStickerOperationListener(new StickerView.StickerOperationListener()
		{
			@Override
			public void onStickerAdded(Sticker sticker)
			{
			}

			@Override
			public void onStickerClicked(Sticker sticker)
			{
			}

			@Override
			public void onStickerDeleted(Sticker sticker)
			{
			}

			@Override
			public void onStickerDragFinished(Sticker sticker)
			{
			}

			@Override
			public void onStickerTouchedDown(Sticker sticker)
			{
			}

			@Override
			public void onStickerZoomFinished(Sticker sticker)
			{
			}
		});

        // Any exception while building the menu is swallowed, so the editor still opens; sideMenu
        // may then be null for onClick and showPromoDialog.
        try
        {
        	initMenuViews();
        }
        catch (Exception e)
	    {
		   
	    } 
	}

	/**
	 * Builds the side menu. It records the display width, inflates the menu layout into a
	 * SideMenu, lets the menu icon toggle it, and fills the six promotion rows with icons and
	 * titles from CollageApplication. It then registers this activity as click listener on the
	 * layout, icon and text of each of the ten rows, and finally makes the privacy row and its
	 * divider visible.
	 */
	@SuppressLint("NewApi")
	public final void initMenuViews()
	{		
		Point point = DisplayUtils.getDisplaySize(getWindowManager().getDefaultDisplay());
		
		// Stores the screen width in displayWidth. showPromoDialog uses it as the dialog height.
		CollageApplication.displayWidth = point.x;

		   sideMenu = new SideMenu(this);                      
		   sideMenu.setMenuLayout(R.layout.k7531_39);

		   
		   ImageView imageView = (ImageView) findViewById(R.id.Img_menu);
			
		   imageView.setOnClickListener(new View.OnClickListener()
			{  
				@Override
				public void onClick(View view)
				{
					sideMenu.toggle();
				}
			});
		
		   layoutRateApp= (LinearLayout) findViewById(R.id.lin_rateapp);
		   layoutShareApp= (LinearLayout) findViewById(R.id.lin_shareapp);
		   layoutMoreApp = (LinearLayout) findViewById(R.id.lin_moreapp);
		   layoutPrivacy = (LinearLayout) findViewById(R.id.lin_pp);
		   viewDivider=findViewById(R.id.view_linepp);
		   
		   layoutTool1 = (LinearLayout) findViewById(R.id.lin_1);
		   layoutTool2 = (LinearLayout) findViewById(R.id.lin_2);
		   layoutTool3 = (LinearLayout) findViewById(R.id.lin_3);
		   layoutTool4 = (LinearLayout) findViewById(R.id.lin_4);
		   layoutTool5 = (LinearLayout) findViewById(R.id.lin_5);
		   layoutTool6 = (LinearLayout) findViewById(R.id.lin_6);
		   
	       imgRateApp= (ImageView) findViewById(R.id.img_rateapp);
		   imgMoreApp= (ImageView) findViewById(R.id.img_moreapp);
		   imgPrivacy= (ImageView) findViewById(R.id.img_pp);
		   imgShareApp= (ImageView) findViewById(R.id.img_shareapp);
		    
		   imgTool1= (ImageView) findViewById(R.id.img_1);
		   imgTool2= (ImageView) findViewById(R.id.img_2);
		   imgTool3= (ImageView) findViewById(R.id.img_3);
		   imgTool4= (ImageView) findViewById(R.id.img_4);
		   imgTool5= (ImageView) findViewById(R.id.img_5);
		   imgTool6= (ImageView) findViewById(R.id.img_6);
		   
		   imgTool1.setImageResource(CollageApplication.loveIconRes);
		   imgTool2.setImageResource(CollageApplication.photo3dIconRes);
		   imgTool3.setImageResource(CollageApplication.birthdayIconRes);
		   imgTool4.setImageResource(CollageApplication.creativeIconRes);
		   imgTool5.setImageResource(CollageApplication.hdFrameIconRes);
		   imgTool6.setImageResource(CollageApplication.selfieIconRes);
		   
		   textMoreApp=(TextView) findViewById(R.id.txt_moreapp);
		   textPrivacy=(TextView) findViewById(R.id.txt_pp);
		   textShareApp=(TextView) findViewById(R.id.txt_shareapp);
		   textRateApp=(TextView) findViewById(R.id.txt_rateapp);
		  	
		   textTool1= (TextView) findViewById(R.id.txt_1);
		   textTool2= (TextView) findViewById(R.id.txt_2);
		   textTool3= (TextView) findViewById(R.id.txt_3);
		   textTool4= (TextView) findViewById(R.id.txt_4);
		   textTool5= (TextView) findViewById(R.id.txt_5); 
		   textTool6= (TextView) findViewById(R.id.txt_6);
		   
		   TextView txt_acoutname=(TextView) findViewById(R.id.txtacoutname);
		   
		   // The account name field shows CollageApplication.selectedImagePath as its text.
		   txt_acoutname.setText(CollageApplication.selectedImagePath);
		   
		   textTool1.setText(CollageApplication.loveTitle);
		   textTool2.setText(CollageApplication.photo3dTitle);
		   textTool3.setText(CollageApplication.birthdayTitle);
		   textTool4.setText(CollageApplication.creativeTitle);
		   textTool5.setText(CollageApplication.hdFrameTitle);
		   textTool6.setText(CollageApplication.selfieTitle);
		   
		   layoutShareApp.setOnClickListener(this);
		   layoutRateApp.setOnClickListener(this);
		   layoutMoreApp.setOnClickListener(this);
		   layoutPrivacy.setOnClickListener(this);
		   
		   layoutTool1.setOnClickListener(this);
		   layoutTool2.setOnClickListener(this);
		   layoutTool3.setOnClickListener(this);
		   layoutTool4.setOnClickListener(this);
		   layoutTool5.setOnClickListener(this);
		   layoutTool6.setOnClickListener(this);
		   
		   imgRateApp.setOnClickListener(this);
		   imgMoreApp.setOnClickListener(this);
		   imgPrivacy.setOnClickListener(this);
		   imgShareApp.setOnClickListener(this);
		   
		   imgTool1.setOnClickListener(this);
		   imgTool2.setOnClickListener(this);
		   imgTool3.setOnClickListener(this);
		   imgTool4.setOnClickListener(this);
		   imgTool5.setOnClickListener(this);
		   imgTool6.setOnClickListener(this);
		   
		   textMoreApp.setOnClickListener(this);
		   textPrivacy.setOnClickListener(this);
		   textShareApp.setOnClickListener(this);
		   textRateApp.setOnClickListener(this);
		   
		   textTool1.setOnClickListener(this);
		   textTool2.setOnClickListener(this);
		   textTool3.setOnClickListener(this);
		   textTool4.setOnClickListener(this);
		   textTool5.setOnClickListener(this);
		   textTool6.setOnClickListener(this);
		    
		   viewDivider.setVisibility(View.VISIBLE);
		   layoutPrivacy.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows a full-screen promotion dialog for another app. The dialog is shown before its views
	 * are looked up. Its root height equals displayWidth, so initMenuViews must have run first;
	 * tapping the top or bottom strip only dismisses it, and install dismisses it and opens the
	 * store page for packageName.
	 */
	public final void showPromoDialog(String AppName, String AppDesc, final String packageName, int BannerRes, int IconRes,
			Boolean isopenmenu) {
		// isopenmenu is a Boolean that gets unboxed here; every caller in this class passes true,
		// so the menu always closes first.
		if (isopenmenu == true)
			sideMenu.toggle();

		final Dialog dialog = new Dialog(PhotoEditor.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.k7531_37);
		dialog.setCancelable(true);
		dialog.show();

		RelativeLayout parent = (RelativeLayout) dialog.findViewById(R.id.main);
		LinearLayout linTop = (LinearLayout) dialog.findViewById(R.id.lintop);
		LinearLayout linBottom = (LinearLayout) dialog.findViewById(R.id.linbottom);
		Button btnInstall = (Button) dialog.findViewById(R.id.btninstall);

		parent.getLayoutParams().height = CollageApplication.displayWidth;

		ImageView imgBanner = (ImageView) dialog.findViewById(R.id.imgbanner);
		ImageView imgIcon = (ImageView) dialog.findViewById(R.id.icons);
		TextView textTitle = (TextView) dialog.findViewById(R.id.txt_appname);
		TextView textDesc = (TextView) dialog.findViewById(R.id.txt_dis);

		imgBanner.setImageResource(BannerRes);
		imgIcon.setImageResource(IconRes);
		textTitle.setText(AppName);
		textDesc.setText(AppDesc);

		// Multiplying before dividing keeps the integer math exact enough: a 1080 px width gives
		// 1080*55/100 = 594 px, while 55/100 alone would be 0.
		imgBanner.getLayoutParams().height = CollageApplication.displayWidth * 55 / 100;

		linBottom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		linTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btnInstall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

				try {
					Intent goMarket = new Intent(Intent.ACTION_VIEW)
							.setData(Uri.parse("market://details?id=" + packageName));
					// A missing store app throws here; the exception is swallowed after the dialog
					// has already closed.
					startActivity(goMarket);
				} catch (Exception e) {

				}
			}
		});
	}
 
	/**
	 * Saves a bitmap off the main thread. The constructor stores it in
	 * CollageApplication.cropBitmap, replacing whatever Done put there. doInBackground trims it
	 * and saves it, and onPostExecute, back on the main thread, either opens PhotoShareActivity or
	 * unlocks stickerView.
	 */
	public class SaveImageTask extends AsyncTask<Void, Void, Void>
	{
		/**
		 * Written in doInBackground and read in onPostExecute; it stays false if the size check
		 * skips saving.
		 */
		public boolean saveSuccess;
		
		public int bitmapWidth,bitmapHeight;
		
		public Context context;
		
		public SaveImageTask(Context context, Bitmap bitmap)
		{
			this.context = context;
			
			// Width and height are read here on the calling thread, so the size check in
			// doInBackground needs no bitmap access.
			bitmapWidth=bitmap.getWidth();
			bitmapHeight=bitmap.getHeight();
			
			CollageApplication.cropBitmap=bitmap;
		}

		@Override
		public void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		public Void doInBackground(Void... params)
		{
			// If either side is 0, nothing is saved, saveSuccess stays false, and onPostExecute
			// reports failure and unlocks editing.
			if(bitmapWidth!=0 & bitmapHeight!=0)
			{				
				Bitmap saveBitmap=CollageApplication.cropBitmap;
				
				// bounding box of the non-transparent pixels
				int startX=saveBitmap.getWidth();
				int endX=0;
				int startY=saveBitmap.getHeight();
				int endY=0;
				
				// Example for the crop below: if the only non-zero pixels lie at x from 2 to 10
				// and y from 3 to 8, the loops leave startX 2, endX 10, startY 3 and endY 8. Each
				// pixel is read once with getPixel, so a 1080 by 1500 bitmap takes 1,620,000
				// calls.
				for (int x = 0; x < saveBitmap.getWidth(); x++) 
				{
				    for(int y = 0; y < saveBitmap.getHeight(); y++) 
				    {
				        // A pixel counts when its whole ARGB int is non-zero, so only fully
				        // transparent black pixels are skipped.
				        if (saveBitmap.getPixel(x, y) != 0) 
				        {
				        	if(startY>y)
				        	{
				        		startY=y;
				        	}
				        	if(endY<y)
				        	{
				        		endY=y;
				        	}
				        	
				        	if(startX>x)
				        	{
				        		startX=x;
				        	}
				        	if(endX<x)
				        	{
				        		endX=x;
				        	}
				        }
				    }
				}
				// With the numbers above, the crop starts at (2,3) and is 9 by 6. If no pixel is
				// non-zero, startX stays at the width and endX at 0, so width is not positive, and
				// the uncropped bitmap is saved.
				int width=endX-startX+1;
				int height=endY-startY+1;
				
				if((width<=0)||(height<=0))
				{
					
				}
				else
				{
					// The trimmed copy replaces cropBitmap, so the saved file and the later path
					// refer to the cropped image.
					saveBitmap=Bitmap.createBitmap(saveBitmap,startX,startY,width,height);
					
					CollageApplication.cropBitmap=saveBitmap;
				}
				
				
				// The name is the app name, an underscore and the current time in milliseconds, so
				// separate saves get different names. tempText is static, and onPostExecute
				// rebuilds the file path from the same value.
				CollageApplication.tempText = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
				// ImageSaver's return value becomes saveSuccess; the application context is
				// reached through the enclosing editor.
				saveSuccess = ImageSaver.saveImage(PhotoEditor.this.getApplicationContext(), CollageApplication.cropBitmap, CollageApplication.tempText);
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result)
		{
			// Dismissed only when set, because this class never creates the progress dialog.
			if(progressDialog!=null)
			{
				progressDialog.dismiss();	
			}
			
			if (saveSuccess)
			{
				Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
				
				Intent shareIntent = new Intent(context, PhotoShareActivity.class);

	            StringBuilder builder = new StringBuilder();
	            
	            // The share screen receives saveFolder, a "/" and tempText with ".PNG" appended as
	            // its "path" extra.
	            PathUtils.appendPath(CollageApplication.saveFolder, builder, "/");
	            builder.append(CollageApplication.tempText).append(".PNG");
	            shareIntent.putExtra("path", builder.toString());

	            context.startActivity(shareIntent);
	            // The interstitial is requested after the share screen has been started.
	            showInterstitialAd(PhotoEditor.this);
			}
			else
			{
				Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
				// After a failed save, editing is unlocked so the user can change the picture and
				// try again.
				stickerView.setLocked(false);
			}
			super.onPostExecute(result);
		}
	}
}
