/*
 * Runs a photo blend editor: the user sets a background from bundled drawables, the gallery, the
 * camera or a solid colour, then adds overlays that are cropped and layered over it with soft
 * blurred edges, whose blur, opacity and brush clearing are set from panels. Pickers first delete
 * the shared work files, then start other activities with request codes that onActivityResult
 * routes: overlay picks go through a scale-and-save step and the crop screen before addOverlay,
 * and background picks are fitted by scaleToScreen and shown at once. Panel visibility, the active
 * overlay and the finished result live in static fields, and the two hidden flags must stay in
 * step with the panels' visibility. The done button captures the edit canvas into resultBitmap and
 * starts PhotoEditor, while onClick handles the side menu's store, share, privacy and promotion
 * entries. onCreate binds every view, then loads a default background, then calls initViews.
 */
package com.bramerel.overlays.blendertool;

import android.annotation.SuppressLint;
import yuku.ambilwarna.AmbilWarnaDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import utils.DialogUtils;

import app.catalog.CollageApplication;
import app.catalog.SideMenu;

import app.editor2.LegacyDrawView;
import app.editor2.ImageUtils;
import app.editor2.ExitClickListener;
import app.editor2.DismissClickListener;
import app.editor2.ConfirmDeleteListener;
import app.editor2.ConfirmStartOverListener;
import app.editor2.MainActivityOldAdLoadCallback;
import app.editor2.OldOverlayTouchListener;

import java.io.File;
import java.io.IOException;

import display.DisplayUtils;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.PrivacyPolicyActivity;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The activity is itself the click listener only for the 30 side-menu views bound in initViews;
 * every editor control gets its own listener object in onCreate.
 */
@SuppressWarnings("deprecation")
public class MainActivityold
  extends Activity
  implements View.OnClickListener
{
  /**
   * These view and bitmap fields are static, so code can reach them without an instance, and they
   * outlive a single activity instance for as long as the process lives.
   */
  public static Button backButton;
  public static RelativeLayout backsLayout;
  public static Button camGalButton;
  public static Button clearButton;
  public static Button deleteButton;
  public static Button doneButton;
  /**
   * Source that BlurChangeListener masks on every blur change; this class reads it but does not
   * assign it, and the blur listener needs it non-null.
   */
  public static Bitmap baseBitmap;
  public static Button opacityButton;
  /**
   * Set by the done button to the screen-fitted snapshot of the edit canvas just before
   * PhotoEditor is started.
   */
  public static Bitmap resultBitmap;
  public static SeekBar opacitySeek;
  public static RelativeLayout seekLayout;
  /**
   * The layer that the blur, opacity, clear, undo and redo controls act on; it is null by default,
   * and the clear, opacity and panel handlers check for null before using it.
   */
  public static LegacyDrawView overlayView;
  public static boolean overlayDeselected, overlayTouched;
  /**
   * Its range and position are reset by addOverlay for each new overlay, replacing the starting
   * range set in onCreate.
   */
  public static SeekBar blurSeek;
  public static Button startOverButton;
  public static RelativeLayout clearLayout;
  public static SeekBar clearSeek;
  public static Button undoButton;
  public static Button redoButton;
  /**
   * True while the panel is hidden, so the next press of its button shows it.
   * Opening one of the two panels always hides the other and sets its flag back to true.
   */
  public static Boolean seekHidden = true;
  public static Boolean backsHidden = true;
  public Button colorBackButton;
  public LinearLayout footerLayout;
  public RelativeLayout forCalLayout;
  public Button galleryButton1;
  public ImageView previewImage;
  public RelativeLayout editCanvas;
  public RelativeLayout overlayContainer;
  /**
   * Mirrors blurSeek's position: it starts at 150 to match the initial progress, is set to half
   * the bar's maximum in addOverlay, and is set to the dragged value, with 0 raised to 1, in
   * BlurChangeListener.
   */
  public int blurRadius = 150;
  /**
   * Output file URI handed to the camera in CameraCaptureListener; loadCameraPhoto reads the photo
   * back from it instead of from the result intent.
   */
  public Uri cameraUri;
  /**
   * Kept in a field so addOverlay can detach it while resetting the bar and then attach the same
   * object again.
   */
  public SeekBar.OnSeekBarChangeListener blurSeekListener;
  public Button overlayButton1;
  public Button overlayButton2;
  public Button overlayButton3;
  public Button overlayButton4;
  public Button overlayButton5;
  public Button overlayButton6;
  public Button overlayButton7;
  public Button overlayButton8;
  public Button overlayButton9;
  public Button overlayButton10;
  public Button overlayButton11;
  public Button overlayButton12;
  /**
   * The done button shows this ad only when it is non-null; this class does not assign it.
   */
  public InterstitialAd interstitialAd;
  public Button overlayButton13;
  public Button overlayButton14;
  public Button overlayButton15;
  /**
   * Created in initViews; onClick and showPromoDialog toggle it, so both depend on initViews
   * having got that far.
   */
  public SideMenu sideMenu;
  public Button overlayButton16;
  public Button overlayButton17;
  public LinearLayout rateAppLayout;
  public Button overlayButton18;
  public Button overlayButton19;
  public LinearLayout shareAppLayout;
  public Button overlayButton20;
  public LinearLayout moreAppLayout;
  public Button overlayButton21;
  public LinearLayout privacyLayout;
  public Button overlayButton22;
  public LinearLayout itemLayout1;
  public Button overlayButton23;
  public LinearLayout itemLayout2;
  public Button overlayButton24;
  public LinearLayout itemLayout3;
  public Button overlayButton25;
  public LinearLayout itemLayout4;
  public Button overlayButton26;
  public LinearLayout itemLayout5;
  public Button overlayButton27;
  public LinearLayout itemLayout6;
  public Button overlayButton28;
  public ImageView rateAppIcon;
  public Button overlayButton29;
  public ImageView shareAppIcon;
  public Button overlayButton30;
  public ImageView moreAppIcon;
  public Button overlayButton31;
  public ImageView privacyIcon;
  public Button overlayButton32;
  public ImageView icon1;
  public Button overlayButton33;
  public ImageView icon2;
  public Button overlayButton34;
  public ImageView icon3;
  public Button overlayButton35;
  public ImageView icon4;
  /**
   * Holds the colour last picked and is passed to the picker as its start value.
   */
  public int backgroundColor = Color.WHITE;
  public ImageView icon5;
  public ImageView icon6;
  public TextView moreAppText;
  public TextView privacyText;
  public TextView shareAppText;
  public TextView rateAppText;
  public TextView text1;
  public TextView text2;
  public TextView text3;
  public TextView text4;
  public TextView text5;
  public TextView text6;
  public View privacyDivider;
  /**
   * The current background bitmap after scaleToScreen; its width and height are copied into
   * editCanvas's layout params.
   */
  public Bitmap scaledBitmap;
  public Button cameraButton1;


  /**
   * Only RESULT_OK results are handled, so a cancelled pick, capture or crop leaves everything as
   * it was. Code 1 comes from OverlayPickListener, 3 from GalleryPickListener, 4 from
   * CameraCaptureListener and 5 from both crop starters, while code 2 leads to startCropCamera.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (resultCode == RESULT_OK) {
          switch (requestCode) {
              case 1:
                  // Gallery result for an overlay: the picked image is scaled and saved, then sent
                  // to the crop screen, which comes back here with code 5.
                  MainActivityold.this.startCropGallery(data);
                  break;
              case 2:
                  try {
                      MainActivityold.this.startCropCamera(data);
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
                  break;
              case 3:
                  // Gallery result for the background: it is shown directly, without cropping.
                  MainActivityold.this.loadGalleryPhoto(data);
                  break;
              case 4:
                  try {
                      // Camera result: the image is read from cameraUri, so data is not used here.
                      MainActivityold.this.loadCameraPhoto();
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
                  break;
              case 5:
                  try {
                      // Crop result: the cropped bitmap is taken from the static
                      // CropActivity1.croppedImage, not from the result intent.
                      MainActivityold.this.addOverlay(CropActivity1.croppedImage);
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
                  break;
          }
      }
  }

  /**
   * Removes the MediaStore image rows whose "_data" column equals the file's path, so the gallery
   * stops listing that entry. Any exception, such as a permission error, is printed and ignored so
   * the caller goes on.
   */
  public static void deleteMediaFile(MainActivityold activity, File file) {
    try {
      activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[] { file.getPath() });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Builds one overlay as a holder layout with two LegacyDrawView children: an invisible copy of
   * the full scaled bitmap and, above it, the blurred-edge mask of that bitmap at alpha 125. The
   * holder gets its own OldOverlayTouchListener and is appended to overlayContainer, so each call
   * stacks another overlay over the earlier ones.
   */
  @SuppressLint("NewApi")
  public void addOverlay(Bitmap bitmap) {
    // Scaling first makes the blur range below depend on the on-screen size rather than on the
    // source size.
    Bitmap properBitmap = scaleToScreen(bitmap);
    RelativeLayout relativeLayout = new RelativeLayout(MainActivityold.this.getApplicationContext());
    LegacyDrawView baseLayer = new LegacyDrawView(getApplicationContext());
    baseLayer.setImageBitmap(properBitmap);
    baseLayer.setVisibility(View.INVISIBLE);
    relativeLayout.addView(baseLayer);
    LegacyDrawView overlayLayer = new LegacyDrawView(getApplicationContext());
    // The listener is detached because setProgress would otherwise call BlurChangeListener, which
    // redraws overlayView from baseBitmap rather than from this new bitmap.
    blurSeek.setOnSeekBarChangeListener(null);
    int tempWidth=properBitmap.getWidth();
    int tempHeight=properBitmap.getHeight();
    // the blur range is a third of the shorter side, starting at its middle
    if(tempHeight<tempWidth)
    {
      // Example: a 1080 x 720 scaled bitmap is wider than tall, so the maximum is 720/3 = 240 and
      // the start radius 240/3/2 = 120; integer division drops any remainder.
      blurSeek.setMax(tempHeight/3);
      blurSeek.setProgress(tempHeight/3/2);
      blurRadius=tempHeight/3/2;
    }
    else
    {
      blurSeek.setMax(tempWidth/3);
      blurSeek.setProgress(tempWidth/3/2);
      blurRadius=tempWidth/3/2;
    }
    overlayLayer.setImageBitmap(createBlurredMask(properBitmap, blurRadius));
    // The radius is stored as text in the content description, the same form BlurChangeListener
    // writes.
    overlayLayer.setContentDescription(blurRadius+"");
    // 125 out of 255 makes the new overlay roughly half transparent.
    overlayLayer.setImageAlpha(125);
    relativeLayout.addView(overlayLayer);
    // Reattached only after the bar has settled, so later drags by the user redraw the mask again.
    blurSeek.setOnSeekBarChangeListener(blurSeekListener);
    relativeLayout.setOnTouchListener(new OldOverlayTouchListener());
    overlayContainer.addView(relativeLayout);
  }

  @SuppressLint({"NewApi"})
  public final void initViews()
  {
      // The screen width is stored globally because showPromoDialog sizes its layouts from it.
      CollageApplication.screenWidth = DisplayUtils.getDisplaySize(getWindowManager().getDefaultDisplay()).x;
      sideMenu = new SideMenu(this);

      sideMenu.setMenuLayout(R.layout.k7531_39);
      ((ImageView) findViewById(R.id.Img_menu)).setOnClickListener(new View.OnClickListener()
      {
          @Override
          public void onClick(View view)
          {
              sideMenu.toggle();
          }
      });

      // Four fixed actions (rate, share, more, privacy) and six promotion entries; each entry's
      // layout, icon and label are all bound, so a tap on any of the three reaches the same branch
      // in onClick.
      rateAppLayout = ((LinearLayout) findViewById(R.id.lin_rateapp));
      shareAppLayout = ((LinearLayout) findViewById(R.id.lin_shareapp));
      moreAppLayout = ((LinearLayout) findViewById(R.id.lin_moreapp));
      privacyLayout = ((LinearLayout) findViewById(R.id.lin_pp));
      privacyDivider = findViewById(R.id.view_linepp);
      itemLayout1 = ((LinearLayout) findViewById(R.id.lin_1));
      itemLayout2 = ((LinearLayout) findViewById(R.id.lin_2));
      itemLayout3 = ((LinearLayout) findViewById(R.id.lin_3));
      itemLayout4 = ((LinearLayout) findViewById(R.id.lin_4));
      itemLayout5 = ((LinearLayout) findViewById(R.id.lin_5));
      itemLayout6 = ((LinearLayout) findViewById(R.id.lin_6));
      rateAppIcon = ((ImageView) findViewById(R.id.img_rateapp));
      moreAppIcon = ((ImageView) findViewById(R.id.img_moreapp));
      privacyIcon = ((ImageView) findViewById(R.id.img_pp));
      shareAppIcon = ((ImageView) findViewById(R.id.img_shareapp));
      icon1 = ((ImageView) findViewById(R.id.img_1));
      icon2 = ((ImageView) findViewById(R.id.img_2));
      icon3 = ((ImageView) findViewById(R.id.img_3));
      icon4 = ((ImageView) findViewById(R.id.img_4));
      icon5 = ((ImageView) findViewById(R.id.img_5));
      icon6 = ((ImageView) findViewById(R.id.img_6));
      // Promotion icons and titles come from static CollageApplication fields, so the menu shows
      // whatever those hold when the activity starts.
      icon1.setImageResource(CollageApplication.loveIconRes);
      icon2.setImageResource(CollageApplication.photo3dIconRes);
      icon3.setImageResource(CollageApplication.birthdayIconRes);
      icon4.setImageResource(CollageApplication.creativeIconRes);
      icon5.setImageResource(CollageApplication.hdFrameIconRes);
      icon6.setImageResource(CollageApplication.selfieIconRes);


      moreAppText = ((TextView)findViewById(R.id.txt_moreapp));
      privacyText = ((TextView)findViewById(R.id.txt_pp));
      shareAppText = ((TextView)findViewById(R.id.txt_shareapp));
      rateAppText = ((TextView)findViewById(R.id.txt_rateapp));
      text1 = ((TextView)findViewById(R.id.txt_1));
      text2 = ((TextView)findViewById(R.id.txt_2));
      text3 = ((TextView)findViewById(R.id.txt_3));
      text4 = ((TextView)findViewById(R.id.txt_4));
      text5 = ((TextView)findViewById(R.id.txt_5));
      text6 = ((TextView)findViewById(R.id.txt_6));

    ((TextView)findViewById(R.id.txtacoutname)).setText(CollageApplication.selectedImagePath);


      text1.setText(CollageApplication.loveTitle);
      text2.setText(CollageApplication.photo3dTitle);
      text3.setText(CollageApplication.birthdayTitle);
      text4.setText(CollageApplication.creativeTitle);
      text5.setText(CollageApplication.hdFrameTitle);
      text6.setText(CollageApplication.selfieTitle);


// All 30 views share this activity's onClick, which tells them apart by view id.
rateAppLayout.setOnClickListener(this);
shareAppLayout.setOnClickListener(this);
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
icon1.setOnClickListener(this);
icon2.setOnClickListener(this);
icon3.setOnClickListener(this);
icon4.setOnClickListener(this);
icon5.setOnClickListener(this);
icon6.setOnClickListener(this);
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

      // The privacy row and its divider are shown whatever the network state; onClick checks
      // connectivity only when one of them is tapped.
      privacyDivider.setVisibility(View.VISIBLE);
      privacyLayout.setVisibility(View.VISIBLE);
  }

  /**
   * super is not called, so the back key alone never finishes the activity; it only opens the exit
   * dialog. The button with id Cancel gets ExitClickListener and the button with id ok gets
   * DismissClickListener.
   */
  @Override
  public void onBackPressed()
  {
     Dialog dialog = new Dialog(this);
      // setupDialog returns the view found for R.id.Cancel, cast to Button; the ok button is then
      // looked up on the same dialog.
      Button button = (Button)DialogUtils.setupDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.k7531_36back, R.id.Cancel);
    button.setOnClickListener(new ExitClickListener(this, dialog));
    button = (Button)dialog.findViewById(R.id.ok);
    button.setOnClickListener(new DismissClickListener(this, dialog));
    dialog.show();
  }

  @Override
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    // Both must be set before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.activity_main);
    // Ad setup is wrapped so that any failure is printed and the editor still starts; the
    // completion callback does nothing.
    try
    {
      MobileAds.initialize(this, new OnInitializationCompleteListener()
      {
        @Override
        public void onInitializationComplete(InitializationStatus status) {}
      });
      AdRequest.Builder requestBuilder = new AdRequest.Builder();
      AdRequest adRequest = requestBuilder.build();
      // The load result goes to MainActivityOldAdLoadCallback together with this activity; the
      // done button later shows interstitialAd if it has been set.
      InterstitialAd.load(this, getResources().getString(R.string.ads_Interstitial), adRequest,
          new MainActivityOldAdLoadCallback(this));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    previewImage = (ImageView) findViewById(R.id.image);
    camGalButton = (Button)findViewById(R.id.camgal);
    clearButton = (Button)findViewById(R.id.btn_clear);
    backButton = (Button)findViewById(R.id.backs);
    opacityButton = (Button)findViewById(R.id.opacity);
    doneButton = (Button)findViewById(R.id.done);
    deleteButton = (Button)findViewById(R.id.delete);
    startOverButton = (Button)findViewById(R.id.startover);
    colorBackButton = (Button)findViewById(R.id.colorback);
    cameraButton1 = (Button)findViewById(R.id.cam1);
    galleryButton1 = (Button)findViewById(R.id.gal1);
    forCalLayout = (RelativeLayout)findViewById(R.id.forcalrel);
    footerLayout = (LinearLayout)findViewById(R.id.footer);
    // Hidden here and set visible again once the views are bound, so after onCreate the footer is
    // visible.
    footerLayout.setVisibility(View.INVISIBLE);
    // The opacity bar spans the full alpha range of 0 to 255; OpacityChangeListener inverts it, so
    // the start value 125 maps to alpha 130.
    opacitySeek=(SeekBar)findViewById(R.id.seek);
    opacitySeek.setMax(255);
    opacitySeek.setProgress(125);
    blurSeek = (SeekBar)findViewById(R.id.sideblur_seek);
    // 0 to 300 is only the starting range; addOverlay replaces it with a third of the overlay's
    // shorter side.
    blurSeek.setMax(300);
    blurSeek.setProgress(blurRadius);
    editCanvas = (RelativeLayout) findViewById(R.id.rel);
    // overlayContainer receives the holders built by addOverlay, while editCanvas is the area
    // sized to the background and captured by the done button.
    overlayContainer=(RelativeLayout)findViewById(R.id.rel1);
    backsLayout = (RelativeLayout)findViewById(R.id.backs_rel);
    seekLayout = (RelativeLayout)findViewById(R.id.seek_rel);
    // Buttons b1 to b35 each load the bundled drawable with the same number as the background;
    // they are wired one by one below.
    overlayButton1=(Button)findViewById(R.id.b1);
    overlayButton2=(Button)findViewById(R.id.b2);
    overlayButton3=(Button)findViewById(R.id.b3);
    overlayButton4=(Button)findViewById(R.id.b4);
    overlayButton5=(Button)findViewById(R.id.b5);
    overlayButton6=(Button)findViewById(R.id.b6);
    overlayButton7=(Button)findViewById(R.id.b7);
    overlayButton8=(Button)findViewById(R.id.b8);
    overlayButton9=(Button)findViewById(R.id.b9);
    overlayButton10=(Button)findViewById(R.id.b10);
    overlayButton11=(Button)findViewById(R.id.b11);
    overlayButton12=(Button)findViewById(R.id.b12);
    overlayButton13=(Button)findViewById(R.id.b13);
    overlayButton14=(Button)findViewById(R.id.b14);
    overlayButton15=(Button)findViewById(R.id.b15);
    overlayButton16=(Button)findViewById(R.id.b16);
    overlayButton17=(Button)findViewById(R.id.b17);
    overlayButton18=(Button)findViewById(R.id.b18);
    overlayButton19=(Button)findViewById(R.id.b19);
    overlayButton20=(Button)findViewById(R.id.b20);
    overlayButton21=(Button)findViewById(R.id.b21);
    overlayButton22=(Button)findViewById(R.id.b22);
    overlayButton23=(Button)findViewById(R.id.b23);
    overlayButton24=(Button)findViewById(R.id.b24);
    overlayButton25=(Button)findViewById(R.id.b25);
    overlayButton26=(Button)findViewById(R.id.b26);
    overlayButton27=(Button)findViewById(R.id.b27);
    overlayButton28=(Button)findViewById(R.id.b28);
    overlayButton29=(Button)findViewById(R.id.b29);
    overlayButton30=(Button)findViewById(R.id.b30);
    overlayButton31=(Button)findViewById(R.id.b31);
    overlayButton32=(Button)findViewById(R.id.b32);
    overlayButton33=(Button)findViewById(R.id.b33);
    overlayButton34=(Button)findViewById(R.id.b34);
    overlayButton35=(Button)findViewById(R.id.b35);

    clearLayout=(RelativeLayout) findViewById(R.id.clear_rel);

    footerLayout.setVisibility(View.VISIBLE);



    // Panel toggles and pickers are separate inner classes; the blur listener is also stored in
    // blurSeekListener so addOverlay can reattach it.
    camGalButton.setOnClickListener(new OverlayPickListener());
    backButton.setOnClickListener(new ToggleBacksListener());
    opacityButton.setOnClickListener(new ToggleSeekListener());
    opacitySeek.setOnSeekBarChangeListener(new OpacityChangeListener());
    blurSeekListener=new BlurChangeListener();
    blurSeek.setOnSeekBarChangeListener(blurSeekListener);
    colorBackButton.setOnClickListener(new ColorPickerListener());
    cameraButton1.setOnClickListener(new CameraCaptureListener());
    galleryButton1.setOnClickListener(new GalleryPickListener());
    // Start over asks first: Cancel dismisses through DismissClickListener, and ok runs
    // ConfirmStartOverListener.
    startOverButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        Dialog dialog = new Dialog(MainActivityold.this);
        Button button = (Button)DialogUtils.setupDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.k7531_36startover, R.id.Cancel);
        button.setOnClickListener(new DismissClickListener(MainActivityold.this, dialog));
        button = (Button)dialog.findViewById(R.id.ok);
        button.setOnClickListener(new ConfirmStartOverListener(MainActivityold.this, dialog));
        dialog.show();
      }
    });

     // Deleting an overlay follows the same confirm pattern, with ConfirmDeleteListener on ok.
     deleteButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        Dialog dialog = new Dialog(MainActivityold.this);
        Button button = (Button)DialogUtils.setupDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, R.layout.k7531_36deleteblend, R.id.Cancel);
        button.setOnClickListener(new DismissClickListener(MainActivityold.this, dialog));
        button = (Button)dialog.findViewById(R.id.ok);
        button.setOnClickListener(new ConfirmDeleteListener(MainActivityold.this, dialog));
        dialog.show();
      }

    });
    // Done closes both panels, captures the edit canvas and hands the result to PhotoEditor
    // through the static resultBitmap.
    doneButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        seekLayout.setVisibility(View.GONE);
        seekHidden=true;
        backsLayout.setVisibility(View.GONE);
        backsHidden=true;
        // snapshot the edit canvas before its drawing cache is released
        editCanvas.setDrawingCacheEnabled(true);
        resultBitmap = Bitmap.createBitmap(editCanvas.getDrawingCache());
        editCanvas.setDrawingCacheEnabled(false);
        // The snapshot is fitted again with scaleToScreen, so its size follows the same rules as
        // the background.
        resultBitmap=scaleToScreen(resultBitmap);
        // startActivity returns at once, so the ad is shown while PhotoEditor starts, and only
        // when interstitialAd is set.
        startActivity(new Intent(MainActivityold.this, PhotoEditor.class).setAction("android.intent.action.MAIN"));
        InterstitialAd loadedAd = interstitialAd;
        if (loadedAd != null)
          loadedAd.show(MainActivityold.this);
      }
    });

    overlayButton1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // Each of these buttons only swaps the background bitmap; overlays and open panels are
        // left as they are.
        loadOverlayImage(R.drawable.bgoverlay1);


      }
    });
    overlayButton2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay2);
      }
    });
    overlayButton3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay3);
      }
    });
    overlayButton4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay4);
      }
    });
    overlayButton5.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay5);
      }
    });
    overlayButton6.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay6);
      }
    });
    overlayButton7.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay7);
      }
    });
    overlayButton8.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay8);
      }
    });
    overlayButton9.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay9);
      }
    });
    overlayButton10.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay10);
      }
    });
    overlayButton11.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay11);
      }
    });
    overlayButton12.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay12);
      }
    });
    overlayButton13.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay13);
      }
    });
    overlayButton14.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay14);
      }
    });
    overlayButton15.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay15);
      }
    });
    overlayButton16.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay16);
      }
    });
    overlayButton17.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay17);
      }
    });
    overlayButton18.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay18);
      }
    });
    overlayButton19.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay19);
      }
    });
    overlayButton20.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay20);
      }
    });
    overlayButton21.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay21);
      }
    });
    overlayButton22.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay22);
      }
    });
    overlayButton23.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay23);
      }
    });
    overlayButton24.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay24);
      }
    });
    overlayButton25.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay25);
      }
    });
    overlayButton26.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay26);
      }
    });
    overlayButton27.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay27);
      }
    });
    overlayButton28.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay28);
      }
    });
    overlayButton29.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay29);
      }
    });
    overlayButton30.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay30);
      }
    });
    overlayButton31.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay31);
      }
    });
    overlayButton32.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay32);
      }
    });
    overlayButton33.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay33);
      }
    });
    overlayButton34.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay34);
      }
    });
    overlayButton35.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadOverlayImage(R.drawable.bgoverlay35);
      }
    });
    // The clear panel's bar runs from 0 to 30 and starts at 18.
    clearSeek=(SeekBar)findViewById(R.id.clear_seek);
      clearSeek.setMax(30);
      clearSeek.setProgress(18);
    // Clear toggles brush mode on the current overlay, using overlayView.touchEnabled as the
    // state; with no overlay it only shows a toast.
    clearButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(overlayView==null){
          Toast.makeText(getApplicationContext(),"Select Image First",Toast.LENGTH_LONG).show();
          return;
        }
        if(overlayView.touchEnabled){
          setClearVisible(false);
        }
        else{
          // Turning brush mode on closes the opacity panel (INVISIBLE, so it keeps its space) and
          // the backgrounds panel, so only the clear panel shows.
          setClearVisible(true);
          seekLayout.setVisibility(View.INVISIBLE);
          seekHidden=true;
          backsLayout.setVisibility(View.GONE);
          backsHidden=true;
        }

      }
    });
    undoButton=(Button)findViewById(R.id.undo);
    redoButton=(Button)findViewById(R.id.redo);

    // Example: with currentIndex 2 the loop runs for tempY 2 and 1, replaying paths 0 and 1 with
    // their own widths, so stroke 2 drops out and currentIndex becomes 1. Each path is copied into
    // currentPath, drawn on drawCanvas with the shared paint, and the copy is then reset.
    undoButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // restore the source image and replay the strokes before the current one
        overlayView.setImageBitmap(overlayView.sourceBitmap);
        Log.i("testings"," Curindx "+overlayView.currentIndex);
        int ctr=0;
        for(int tempY=overlayView.currentIndex;tempY>0;tempY--){
          overlayView.currentPath=new Path(overlayView.paths.get(ctr));
          // Widths are stored per stroke and converted with dpToPx before each replay, because the
          // paint is shared and would otherwise keep the last stroke's width.
          overlayView.paint.setStrokeWidth(overlayView.dpToPx(overlayView.getContext(),overlayView.strokeWidths.get(ctr)));
          overlayView.drawCanvas.drawPath(
                  overlayView.currentPath,  overlayView.paint);
          overlayView.currentPath.reset();

          Log.i("testings",tempY+"  "+ctr+" "+overlayView.strokeWidths.get(ctr));
          ctr++;
        }
        // The decrement stops once currentIndex has reached -1, the state where no stroke is
        // replayed.
        if(overlayView.currentIndex>=0)
        { overlayView.currentIndex = overlayView.currentIndex - 1;
          Log.i("testings"," Curindx "+overlayView.currentIndex);
        }
      }
    });
    // Redo acts only when a stroke after currentIndex exists. With currentIndex 1 and four paths,
    // 2 < 4, so paths 0 to 2 are replayed onto the restored source image and currentIndex becomes
    // 2; with currentIndex 3 nothing happens.
    redoButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Log.i("testings",(overlayView.currentIndex+1>=overlayView.paths.size())+" Curindx "+overlayView.currentIndex+" "+overlayView.paths.size());
        if (overlayView.currentIndex+1<overlayView.paths.size()) {

          int ctr=0;
          overlayView.setImageBitmap(overlayView.sourceBitmap);
          Log.i("testings", " Empty " + overlayView.paths.get((overlayView.currentIndex+1))
                  .isEmpty()+"");
          // replay the strokes up to and including the next one
          for(int tempY=0;tempY<=overlayView.currentIndex+1;tempY++){
            overlayView.currentPath=new Path(overlayView.paths.get(ctr));
            overlayView.paint.setStrokeWidth(overlayView.dpToPx(overlayView.getContext(),overlayView.strokeWidths.get(ctr)));
            overlayView.drawCanvas.drawPath(
                    overlayView.currentPath,  overlayView.paint);
            overlayView.currentPath.reset();

            ctr++;
          }
          overlayView.currentIndex = overlayView.currentIndex + 1;
        }
      }
    });
    // This default background is loaded before the first layout pass, so forCalLayout.getHeight()
    // is still 0 and scaleToScreen uses the full screen height.
    loadOverlayImage(R.drawable.bgoverlay4);
    // initViews runs last and any exception from it is swallowed, so a failure there leaves the
    // editor working but the side menu possibly only partly bound.
    try {
      initViews();
    } catch (Exception e) {
    }
  }

    /**
     * Shows a full-screen promotion for another app. toggleSideMenu is unboxed, so it must not be
     * null; every caller here passes true.
     */
    public final void showPromoDialog(String title, String description, final String packageName, int bannerRes, int iconRes, Boolean toggleSideMenu) {
        if (toggleSideMenu)
            sideMenu.toggle();
        final Dialog promoDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        promoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        promoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        promoDialog.setContentView(R.layout.k7531_37);
        promoDialog.setCancelable(true);
        // The content view is set before the dialog is shown, so the lookups below find the
        // layout's views.
        promoDialog.show();
        RelativeLayout main = (RelativeLayout) promoDialog.findViewById(R.id.main);
        LinearLayout lintop = (LinearLayout) promoDialog.findViewById(R.id.lintop);
        LinearLayout linbottom = (LinearLayout) promoDialog.findViewById(R.id.linbottom);
        Button btninstall = (Button) promoDialog.findViewById(R.id.btninstall);

        // Example: with screenWidth 1080 the main block becomes 1080 high, a square, and the
        // banner 1080 * 55 / 100 = 594 high.
        main.getLayoutParams().height = CollageApplication.screenWidth;
        ImageView imgbanner = (ImageView) promoDialog.findViewById(R.id.imgbanner);
        ImageView icons = (ImageView) promoDialog.findViewById(R.id.icons);
        TextView txt_appname = (TextView) promoDialog.findViewById(R.id.txt_appname);
        TextView txt_dis = (TextView) promoDialog.findViewById(R.id.txt_dis);

        imgbanner.setImageResource(bannerRes);
        icons.setImageResource(iconRes);

        txt_appname.setText(title);
        txt_dis.setText(description);

        imgbanner.getLayoutParams().height = (CollageApplication.screenWidth * 55) / 100;
        // Taps on the areas above and below the card close the dialog.
        linbottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promoDialog.dismiss();
            }
        });
        lintop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promoDialog.dismiss();
            }
        });
        // The dialog closes before the market details view for packageName is started; if nothing
        // handles that intent, the exception is ignored.
        btninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promoDialog.dismiss();
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                } catch (Exception e) {
                }
            }
        });
    }
  /**
   * Writes a copy scaled to the screen width to musFileName in saveFolder, then shows it and sizes
   * the edit canvas to match. A failure while scaling is told to the user, and the background
   * stays as it was.
   */
  public final void loadGalleryPhoto(Intent data)
  {
      // getRealPathFromUri turns the result into a file path; the target is
      // saveFolder/musFileName, the same file the pickers delete before they start.
      String sourcePath = CollageApplication.getRealPathFromUri(getApplicationContext(), data);
      String targetPath = CollageApplication.musFileName;
      StringBuilder builder = new StringBuilder();
      builder.append(CollageApplication.saveFolder.getAbsolutePath());
      builder.append("/");
      builder.append(targetPath);
      targetPath = builder.toString();



    try
    {
      DisplayMetrics metrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(metrics);
      // The screen width in pixels is passed as the target width.
      ImageUtils.scaleAndSave(sourcePath, targetPath, metrics.widthPixels);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
      return;
    }
    // The saved file is decoded and fitted again by scaleToScreen, which can shrink it further to
    // the free height.
    scaledBitmap = BitmapFactory.decodeFile(targetPath);
    scaledBitmap= scaleToScreen(scaledBitmap);
    previewImage.setImageBitmap(scaledBitmap);
    // The colour background is cleared so only the image shows, and the canvas takes the bitmap's
    // exact size.
    editCanvas.setBackgroundColor(Color.TRANSPARENT);
    editCanvas.setLayoutParams(new RelativeLayout.LayoutParams(scaledBitmap.getWidth(), scaledBitmap.getHeight()));
    seekLayout.setVisibility(View.GONE);
    seekHidden=true;
    backsLayout.setVisibility(View.GONE);
    backsHidden=true;
  }

  /**
   * Returns a new bitmap fitted to the screen width or to the height left after forCalLayout,
   * keeping the aspect ratio; smaller images are enlarged as well, and scaling is done without
   * filtering. Example with a 1080 x 1920 screen and forCalLayout 300 high (free height 1620):
   * 2160 x 1440 is wider than 1080 and becomes 1080 x 720; 800 x 2000 is taller than 1620 and
   * becomes 648 x 1620; 600 x 400 falls through to 1080 x 720.
   */
  public Bitmap scaleToScreen(Bitmap base) {

    float[] maxImage = new float[2];
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    float width = metrics.widthPixels;
    // The free height reads forCalLayout's current height, which is 0 before the first layout
    // pass.
    float height = metrics.heightPixels - forCalLayout.getHeight();
    float scaledWidth = base.getWidth();
    float scaledHeight = base.getHeight();
    float longAspect = scaledWidth / scaledHeight;
    float shortAspect = scaledHeight / scaledWidth;
    float longDevice = width;
    float shortDevice = height;
    if (scaledWidth > longDevice) {     //Image wider than the screen: fit to width
      maxImage[0] = width;
      maxImage[1] = width * shortAspect;
      // The int casts truncate toward zero, so fractional sizes lose their fraction.
      return (Bitmap.createScaledBitmap(base, (int) maxImage[0], (int) maxImage[1], false));
    } else if (scaledHeight > shortDevice) {    //Image taller than the free space: fit to height
      maxImage[1] = height;
      maxImage[0] = height * longAspect;
      return (Bitmap.createScaledBitmap(base, (int) maxImage[0], (int) maxImage[1], false));
    }else if (longAspect <= 0.75f && shortAspect > 1.5f)     //Tall narrow image: fit to height
    {
      // Example: a 400 x 1000 image has longAspect 0.4 and shortAspect 2.5, so it is fitted to the
      // free height, giving 648 x 1620 on the screen above.
      maxImage[1] = height;
      maxImage[0] = height * longAspect;
      return (Bitmap.createScaledBitmap(base, (int) maxImage[0], (int) maxImage[1], false));
    } else {  //Otherwise fit to width
      maxImage[1] = width * shortAspect;
      maxImage[0] = width;
      return (Bitmap.createScaledBitmap(base, (int) maxImage[0], (int) maxImage[1], false));
    }
  }
  /**
   * Sets the background from a bundled drawable: it decodes the resource, fits it, shows it in
   * previewImage and sizes editCanvas to it. Unlike the gallery and camera loaders it does not
   * close the panels.
   */
  public final void loadOverlayImage(int resInt){
    scaledBitmap = BitmapFactory.decodeResource(getResources(),resInt);
    scaledBitmap = scaleToScreen(scaledBitmap);
    previewImage.setImageBitmap(scaledBitmap);
    editCanvas.setLayoutParams(new RelativeLayout.LayoutParams(scaledBitmap.getWidth(), scaledBitmap.getHeight()));
    editCanvas.setBackgroundColor(Color.TRANSPARENT);
  }

  /**
   * For a content URI the result is the "_data" column of the first row; when the query returns
   * null, the URI's own path is returned. onActivityResult wraps both callers in try, so an
   * exception here is only printed.
   */
  public final String getPathFromUri(Uri uri) {
    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
    if (cursor == null) {
      return uri.getPath();
    }
    cursor.moveToFirst();
    String path = cursor.getString(cursor.getColumnIndex("_data"));
    cursor.close();
    return path;
  }

  /**
   * Dispatches the side-menu views by id, each action being reachable through its layout, icon and
   * label; an id that matches no branch does nothing.
   */
  @Override
  public void onClick(View view)
  {

    Intent marketIntent;
    if ((view.getId() == R.id.lin_rateapp) || (view.getId() == R.id.img_rateapp) || (view.getId() == R.id.txt_rateapp))
    {
      // The menu is toggled before leaving the screen, and a failure to start the market view is
      // ignored silently.
      sideMenu.toggle();
      try
      {
        marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName()));
        startActivity(marketIntent);
        return;
      }
      catch (Exception e)
      {
        return;
      }
    }

    if ((view.getId() == R.id.lin_moreapp) || (view.getId() == R.id.img_moreapp) || (view.getId() == R.id.txt_moreapp))
    {
      sideMenu.toggle();
      try
      {
        marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(CollageApplication.marketUrl));
        startActivity(marketIntent);
        return;
      }
      catch (Exception e)
      {
        return;
      }
    }

    // Share sends plain text with the app name and a store link for this package; unlike rate and
    // more, a failure here shows a toast.
    boolean isShare = (view.getId() == R.id.lin_shareapp) || (view.getId() == R.id.img_shareapp) ||(view.getId() == R.id.txt_shareapp);
    if (isShare)
    {
      sideMenu.toggle();
      try
      {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + ":-\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(intent);
        return;
      }
      catch (Exception e)
      {
        Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
        return;
      }
    }

    if((view.getId() == R.id.lin_pp) || (view.getId() == R.id.img_pp) || (view.getId() == R.id.txt_pp))
    {
      // The privacy page needs a network; without one the menu stays as it is and a toast asks the
      // user to check the connection.
      if (CollageApplication.isNetworkAvailable(getApplicationContext())) {
        sideMenu.toggle();
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
        return;
      }
      Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
      return;
    }

    // 1 Love Dialog
    if((view.getId() == R.id.lin_1) || (view.getId() == R.id.img_1) || (view.getId() == R.id.txt_1))
    {
      // Each promotion branch passes that entry's title, description, package, banner and icon,
      // plus true so the menu toggles first.
      showPromoDialog(CollageApplication.loveTitle, CollageApplication.loveDescription, CollageApplication.lovePackage, CollageApplication.loveBannerRes, CollageApplication.loveIconRes, Boolean.valueOf(true));
      return;
    }
    // 2 3D Dialog
    if((view.getId() == R.id.lin_2) || (view.getId() == R.id.img_2) || (view.getId() == R.id.txt_2))
    {
      showPromoDialog(CollageApplication.photo3dTitle, CollageApplication.photo3dDescription, CollageApplication.photo3dPackage, CollageApplication.photo3dBannerRes, CollageApplication.photo3dIconRes, Boolean.valueOf(true));
      return;
    }
    // 3 BirthDay Dialog
    if((view.getId() == R.id.lin_3) || (view.getId() == R.id.img_3) || (view.getId() == R.id.txt_3))
    {
      showPromoDialog(CollageApplication.birthdayTitle, CollageApplication.birthdayDescription, CollageApplication.birthdayPackage, CollageApplication.birthdayBannerRes, CollageApplication.birthdayIconRes, Boolean.valueOf(true));
      return;
    }
    // 4 Creative Dialog
    if((view.getId() == R.id.lin_4) || (view.getId() == R.id.img_4) || (view.getId() == R.id.txt_4))
    {
      showPromoDialog(CollageApplication.creativeTitle, CollageApplication.creativeDescription, CollageApplication.creativePackage, CollageApplication.creativeBannerRes, CollageApplication.creativeIconRes, Boolean.valueOf(true));
      return;
    }
    // 5. HD Frame Dialog
    if((view.getId() == R.id.lin_5) || (view.getId() == R.id.img_5) || (view.getId() == R.id.txt_5))
    {
      showPromoDialog(CollageApplication.hdFrameTitle, CollageApplication.hdFrameDescription, CollageApplication.hdFramePackage, CollageApplication.hdFrameBannerRes, CollageApplication.hdFrameIconRes, Boolean.valueOf(true));
      return;
    }
    // 6 Selfie Dialog
    if((view.getId() == R.id.lin_6) || (view.getId() == R.id.img_6) || (view.getId() == R.id.txt_6))
    {
      showPromoDialog(CollageApplication.selfieTitle, CollageApplication.selfieDescription, CollageApplication.selfiePackage, CollageApplication.selfieBannerRes, CollageApplication.selfieIconRes, Boolean.valueOf(true));
      return;
    }
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  public void onPause()
  {
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }

  /**
   * Same scale-and-save step as startCropGallery, but the source path comes from getPathFromUri on
   * the result's data URI. On success the saved file's path goes to CropActivity1 under "uri" with
   * code 5, so the crop comes back to addOverlay.
   */
  public final void startCropCamera(Intent data)
  {
    String sourcePath = getPathFromUri(data.getData());
    StringBuilder builder = new StringBuilder();
    builder.append(CollageApplication.saveFolder.getAbsolutePath());
    builder.append("/");
    builder.append(CollageApplication.musFileName);
    String targetPath = builder.toString();
    try
    {
      DisplayMetrics metrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(metrics);
      ImageUtils.scaleAndSave(sourcePath, targetPath, metrics.widthPixels);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
      return;
    }
    Intent cropIntent = new Intent(this, CropActivity1.class);
    cropIntent.putExtra("uri", targetPath);
    startActivityForResult(cropIntent, 5);
  }

  /**
   * Reads the photo the camera wrote to cameraUri, then follows loadGalleryPhoto: scale and save
   * to musFileName, decode, fit, show it as background and close both panels. A failed save shows
   * a toast and keeps the old background.
   */
  public final void loadCameraPhoto()
  {
    String sourcePath = getPathFromUri(cameraUri);
    String targetPath = CollageApplication.musFileName;
    StringBuilder builder = new StringBuilder();
    builder.append(CollageApplication.saveFolder.getAbsolutePath());
    builder.append("/");
    builder.append(targetPath);
    targetPath = builder.toString();
    try
    {
      DisplayMetrics metrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(metrics);
      ImageUtils.scaleAndSave(sourcePath, targetPath, metrics.widthPixels);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
      return;
    }
    scaledBitmap = BitmapFactory.decodeFile(targetPath);
    scaledBitmap=scaleToScreen(scaledBitmap);
    previewImage.setImageBitmap(scaledBitmap);
    editCanvas.setBackgroundColor(Color.TRANSPARENT);
    editCanvas.setLayoutParams(new RelativeLayout.LayoutParams(scaledBitmap.getWidth(), scaledBitmap.getHeight()));
    seekLayout.setVisibility(View.GONE);
    seekHidden=true;
    backsLayout.setVisibility(View.GONE);
    backsHidden=true;
  }

  /**
   * Turns a gallery result into a cropped overlay: the picked file is scaled and saved to
   * saveFolder/musFileName, and that path goes to CropActivity1 under "uri" with code 5. A failed
   * save shows a toast and no crop screen opens.
   */
  public final void startCropGallery(Intent data)
  {
    String sourcePath = CollageApplication.getRealPathFromUri(getApplicationContext(), data);
    String targetPath = CollageApplication.musFileName;

    StringBuilder builder = new StringBuilder();
    builder.append(CollageApplication.saveFolder.getAbsolutePath());
    builder.append("/");
    builder.append(targetPath);
    targetPath = builder.toString();
    try
    {
      DisplayMetrics metrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(metrics);
      ImageUtils.scaleAndSave(sourcePath, targetPath, metrics.widthPixels);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
      return;
    }
    Intent cropIntent = new Intent(this, CropActivity1.class);
    cropIntent.putExtra("uri", targetPath);
    startActivityForResult(cropIntent, 5);
  }

  /**
   * Each change rebuilds the mask from the static baseBitmap and replaces overlayView's image, so
   * both must be set whenever the bar can move; the radius is kept as text in the content
   * description.
   */
  public class BlurChangeListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
      // a blur radius of 0 is not allowed, so 0 is treated as 1
      if(i==0){
        overlayView.setImageBitmap(createBlurredMask(baseBitmap,1));
        overlayView.setContentDescription("1");
        blurRadius = 1;
      }else{
        // Example: progress 45 gives a mask with radius 45 and the content description "45".
        overlayView.setImageBitmap(createBlurredMask(baseBitmap,i));
        overlayView.setContentDescription(i+"");
        blurRadius = i;
      }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
  }


  /**
   * Progress is inverted into alpha: 0 gives 255 (opaque), 255 gives 0 (invisible), and 125 gives
   * 130. With no overlay the change is ignored.
   */
  public class OpacityChangeListener implements SeekBar.OnSeekBarChangeListener {

  @SuppressLint("NewApi")
  @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
      int alpha = opacitySeek.getMax() - i;
      if(overlayView !=null) {
        overlayView.setImageAlpha(alpha);
      }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
  }

  /**
   * Always leaves brush mode first, even when there is no overlay, and then toggles the opacity
   * panel; opening it closes the backgrounds panel.
   */
  public class ToggleSeekListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      setClearVisible(false);
      if(overlayView ==null){
        Toast.makeText(getApplicationContext(),"Select Image First",Toast.LENGTH_LONG).show();
        return;
      }
      if(seekHidden){
        seekLayout.setVisibility(View.VISIBLE);
        seekHidden=false;
          backsLayout.setVisibility(View.GONE);
          backsHidden = true;
      }else{
        seekLayout.setVisibility(View.GONE);
        seekHidden=true;
      }
    }
  }

  /**
   * Opening the backgrounds panel closes the opacity panel; unlike the opacity toggle, this one
   * needs no overlay and leaves brush mode as it is.
   */
  public class ToggleBacksListener implements View.OnClickListener{
    @Override
    public void onClick(View view) {
      if(backsHidden){
        backsLayout.setVisibility(View.VISIBLE);
        backsHidden=false;
          seekLayout.setVisibility(View.GONE);
          seekHidden = true;
      }else{
        backsLayout.setVisibility(View.GONE);
        backsHidden=true;
      }
    }
  }

  /**
   * Closes both panels, clears the three work files, then opens the gallery with code 1, which
   * leads through startCropGallery and CropActivity1 to addOverlay.
   */
  public class OverlayPickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      seekLayout.setVisibility(View.GONE);
      seekHidden = true;
      backsLayout.setVisibility(View.GONE);
      backsHidden = true;

      try {

        // Each work file gets up to three delete attempts: the path as given, its canonical path,
        // and a file of the same name in the app's private files area through Context.deleteFile;
        // its MediaStore row is removed afterwards.
        File tempFile=new File(CollageApplication.saveFolder.getAbsolutePath()+"/"+ CollageApplication.musFileName);
        tempFile.delete();
        // File.delete returns false rather than throwing, so exists() is what decides whether
        // another attempt is made.
        if(tempFile.exists()){
          tempFile.getCanonicalFile().delete();
          if(tempFile.exists()) {
            getApplicationContext().deleteFile(tempFile.getName());
          }
        }
        deleteMediaFile(MainActivityold.this, tempFile);
        File tempUcamFile=new File(CollageApplication.saveFolder.getAbsolutePath()+"/"+ CollageApplication.upmFileName);
        tempUcamFile.delete();
        if(tempUcamFile.exists()){
          tempUcamFile.getCanonicalFile().delete();
          if(tempUcamFile.exists()) {
            getApplicationContext().deleteFile(tempUcamFile.getName());
          }
        }
        deleteMediaFile(MainActivityold.this, tempUcamFile);
        // sharePath holds a URI string, so only its path part is used as the file.
        File shareTempFile=new File(Uri.parse(CollageApplication.sharePath).getPath());
        shareTempFile.delete();
        if(shareTempFile.exists()){
          shareTempFile.getCanonicalFile().delete();
          if(shareTempFile.exists()) {
            getApplicationContext().deleteFile(shareTempFile.getName());
          }
        }
        deleteMediaFile(MainActivityold.this, shareTempFile);
      } catch (IOException e) {
        // getCanonicalFile can throw IOException, which skips the remaining deletions; the gallery
        // is still opened below.
        e.printStackTrace();
      }
      CollageApplication.pickImageFromGallery(1,MainActivityold.this);
    }
  }

  /**
   * Same cleanup as OverlayPickListener, but the gallery opens with code 3, which sets the
   * background directly through loadGalleryPhoto; the panels stay open until that load succeeds.
   */
  public class GalleryPickListener implements View.OnClickListener{
    @Override
    public void onClick(View view) {
      try {

        File tempFile=new File(CollageApplication.saveFolder.getAbsolutePath()+"/"+ CollageApplication.musFileName);
        tempFile.delete();
        if(tempFile.exists()){
          tempFile.getCanonicalFile().delete();
          if(tempFile.exists()) {
            getApplicationContext().deleteFile(tempFile.getName());
          }
        }
        deleteMediaFile(MainActivityold.this, tempFile);
        File tempUcamFile=new File(CollageApplication.saveFolder.getAbsolutePath()+"/"+ CollageApplication.upmFileName);
        tempUcamFile.delete();
        if(tempUcamFile.exists()){
          tempUcamFile.getCanonicalFile().delete();
          if(tempUcamFile.exists()) {
            getApplicationContext().deleteFile(tempUcamFile.getName());
          }
        }
        deleteMediaFile(MainActivityold.this, tempUcamFile);
        File shareTempFile=new File(Uri.parse(CollageApplication.sharePath).getPath());
        shareTempFile.delete();
        if(shareTempFile.exists()){
          shareTempFile.getCanonicalFile().delete();
          if(shareTempFile.exists()) {
            getApplicationContext().deleteFile(shareTempFile.getName());
          }
        }
        deleteMediaFile(MainActivityold.this, shareTempFile);
      } catch (IOException e) {
        e.printStackTrace();
      }
      CollageApplication.pickImageFromGallery(3,MainActivityold.this);
    }
  }

  /**
   * Same cleanup as the gallery pickers, which also removes the upmFileName file the camera then
   * writes to.
   */
  public class CameraCaptureListener implements View.OnClickListener{
    @Override
    public void onClick(View view) {
      try {

          File tempFile=new File(CollageApplication.saveFolder.getAbsolutePath()+"/"+ CollageApplication.musFileName);
          tempFile.delete();
          if(tempFile.exists()){
            tempFile.getCanonicalFile().delete();
            if(tempFile.exists()) {
              getApplicationContext().deleteFile(tempFile.getName());
            }
          }
          deleteMediaFile(MainActivityold.this, tempFile);
          File tempUcamFile=new File(CollageApplication.saveFolder.getAbsolutePath()+"/"+ CollageApplication.upmFileName);
          tempUcamFile.delete();
          if(tempUcamFile.exists()){
            tempUcamFile.getCanonicalFile().delete();
            if(tempUcamFile.exists()) {
              getApplicationContext().deleteFile(tempUcamFile.getName());
            }
          }
         deleteMediaFile(MainActivityold.this, tempUcamFile);
         File shareTempFile=new File(Uri.parse(CollageApplication.sharePath).getPath());
          shareTempFile.delete();
          if(shareTempFile.exists()){
            shareTempFile.getCanonicalFile().delete();
            if(shareTempFile.exists()) {
              getApplicationContext().deleteFile(shareTempFile.getName());
            }
          }
          deleteMediaFile(MainActivityold.this, shareTempFile);
      } catch (IOException e) {
        e.printStackTrace();
      }
      // The output location is a file URI for upmFileName in saveFolder; it is kept in cameraUri
      // because loadCameraPhoto reads the photo from there on code 4.
      Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      Uri uri = Uri.fromFile(new File(CollageApplication.saveFolder.getAbsolutePath(), CollageApplication.upmFileName));
      cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
      cameraUri = uri;
      startActivityForResult(cameraIntent, 4);
    }
  }

  /**
   * Opens AmbilWarnaDialog starting at backgroundColor; cancelling changes nothing.
   */
  public class ColorPickerListener implements View.OnClickListener{

    @Override
    public void onClick(View v) {
      AmbilWarnaDialog colorPickerDialog=new AmbilWarnaDialog(MainActivityold.this,backgroundColor,false,new AmbilWarnaDialog.OnAmbilWarnaListener() {
        @Override
        public void onOk(AmbilWarnaDialog dialog, int color) {
          // OK turns the background into a plain colour: the canvas is filled and stretched to
          // match its parent, and the preview image is removed so it does not cover the colour;
          // the colour is kept as the start value for the next opening.
          editCanvas.setBackgroundColor(color);
          backgroundColor=color;
          editCanvas.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
          previewImage.setImageBitmap(null);
          seekLayout.setVisibility(View.GONE);
          seekHidden = true;
          backsLayout.setVisibility(View.GONE);
          backsHidden = true;
        }

        @Override
        public void onCancel(AmbilWarnaDialog dialog) {

        }
      });
      colorPickerDialog.show();
    }
    }
  /**
   * true shows the clear panel and lets overlayView take brush strokes; false hides the panel with
   * INVISIBLE, which keeps its layout space, and stops strokes. With no overlay only the panel
   * changes.
   */
  public void setClearVisible(boolean isBrushSelected) {
    if(isBrushSelected){
      clearLayout.setVisibility(View.VISIBLE);
      if(overlayView!=null)
      overlayView.setTouchEnabled(true);
    }else{
      clearLayout.setVisibility(View.INVISIBLE);
      if(overlayView!=null)
      overlayView.setTouchEnabled(false);
    }
  }

  // Paints a blurred rectangle inset by the radius, then keeps the bitmap only where it was painted, so its edges fade out
  public Bitmap createBlurredMask(Bitmap bitmap, int radius) {
    // The new bitmap starts fully transparent, so everything outside the blurred rectangle stays
    // see-through.
    Bitmap masked = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    Canvas canvas = new Canvas(masked);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    float inset = radius;
    // Example: for a 1080 x 720 bitmap and radius 120, the rectangle runs from (120,120) to
    // (960,600), and the blur softens its edge over about the radius, so alpha falls toward 0 near
    // the bitmap's borders.
    paint.setMaskFilter(new BlurMaskFilter(inset, BlurMaskFilter.Blur.NORMAL));
    Path path = new Path();
    path.moveTo(inset, inset);
    path.lineTo(canvas.getWidth() - radius, inset);
    path.lineTo(canvas.getWidth() - radius, canvas.getHeight() - radius);
    path.lineTo(inset, canvas.getHeight() - radius);
    path.lineTo(inset, inset);
    path.close();
    canvas.drawPath(path, paint);
    // SRC_IN keeps source pixels only where the mask drawn so far has alpha, scaled by that alpha,
    // so the image takes on the soft edge; this draw has to come after the path for that to work.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
    return masked;
  }
}
