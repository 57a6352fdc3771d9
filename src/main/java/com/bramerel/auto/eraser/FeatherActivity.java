/*
 * Shows the eraser's result image over a solid background and lets the user move, scale and rotate
 * it, soften its edges and pick the background colour, then saves it as a PNG. onCreate copies
 * EraserActivity.resultBitmap into the static sourceBitmap and sizes mainImageBg to it. The seek
 * bar reprocesses that same result bitmap on a worker thread. Two bottom panels share one pair of
 * slide animations whose listeners hide and restore the button row. Saving renders mainImageBg
 * into a bitmap and hands it through CropActivity1.croppedImage to SaveImageTask, which trims,
 * doubles, writes and, depending on openEditorAfterSave, opens the next editor.
 */
package com.bramerel.auto.eraser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import helpers.ActivityHelper;
import utils.AdRequestFactory;
import utils.DialogUtils;
import display.DisplayUtils;
import helpers.FeatherDismissListener;
import helpers.FeatherProcessRunnable;
import helpers.OnlySaveClickListener;
import utils.PathUtils;
import helpers.SaveEditClickListener;

import app.catalog.CollageApplication;

import com.bramerel.overlays.blendertool.CropActivity1;
import com.bramerel.overlays.blendertool.MainActivitySuperimpose;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import text.StringJoiner;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;
import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.SuperimposeActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class FeatherActivity extends Activity
  implements View.OnClickListener
{
  /**
   * Static, so it outlives this instance; it holds the bitmap shown in mainImage and is reset from
   * EraserActivity.resultBitmap whenever the seek bar returns to 0.
   */
  public static Bitmap sourceBitmap;
  public LinearLayout buttonsLayout;
  public RelativeLayout colorLayout;
  public FrameLayout adContainer;
  public AdView adView ;
  public ImageView mainImage;
  public RelativeLayout mainImageBg;
  public RelativeLayout mainLayout;
  /**
   * Set by saveImage and dismissed by SaveImageTask.onPostExecute; the feathering step uses its
   * own local dialog instead.
   */
  public ProgressDialog progressDialog;
  public Bitmap previewBitmap;
  public SeekBar seekBar;
  public RelativeLayout smoothLayout;
  public Animation slideDownAnimation;
  public Animation slideUpAnimation;
  /**
   * Read when a save succeeds: true opens the saved file in the next editor, false only shows the
   * toast.
   */
  public Boolean openEditorAfterSave = Boolean.FALSE;
  /**
   * Opaque white at first. It is also the colour the picker opens with.
   */
  public int selectedColor = Color.WHITE;

  public FeatherActivity()
  {
  }

  /**
   * Must run after layout, because mainImageBg's width and height size the capture and
   * Bitmap.createBitmap throws on a zero size. View.draw paints the background colour and the
   * children into the capture but not mainImageBg's own transform, so the 0.9 scale set in
   * onCreate does not shrink the saved image.
   */
  public static void saveImage(final FeatherActivity activity)
  {
    activity.progressDialog = new ProgressDialog(activity, AlertDialog.THEME_HOLO_DARK);
    activity.progressDialog.setTitle("Please Wait");
    activity.progressDialog.setMessage("Saving Photo...");
    activity.progressDialog.setIndeterminate(false);
    activity.progressDialog.setCancelable(false);
    activity.progressDialog.show();

    Bitmap bitmap = Bitmap.createBitmap(activity.mainImageBg.getWidth(), activity.mainImageBg.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    activity.mainImageBg.draw(canvas);
    CropActivity1.croppedImage = bitmap;
    // The task does its work off the UI thread, and the dialog shown above stays up until its
    // onPostExecute.
    activity.new SaveImageTask(activity, bitmap).execute(new Void[0]);
  }

  /**
   * Builds two feathered masks from the bitmap's alpha, each the same size as the input. result[0]
   * has its soft edge pulled inside the original outline, and result[1] has it pushed outside.
   */
  public Bitmap[] createFeatheredBitmaps(Bitmap bitmap, int offset)
  {
    Bitmap bitmapBlurred = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    Bitmap extractAlpha = bitmap.extractAlpha();
    Canvas canvasBlurred = new Canvas();
    canvasBlurred.setBitmap(bitmapBlurred);

    Paint blurPaint = new Paint();
    blurPaint.setAntiAlias(true);
    // BlurMaskFilter needs a radius above 0, so offset must be at least 1.
    blurPaint.setMaskFilter(new BlurMaskFilter(offset, BlurMaskFilter.Blur.NORMAL));

    // Drawing an alpha-only bitmap paints the paint's colour, black by default, through that
    // alpha, so the blurred copy is a black mask with soft edges.
    canvasBlurred.drawBitmap(extractAlpha, 0.0F, 0.0F, blurPaint);
    Bitmap[] result = new Bitmap[2];

    Bitmap bitmapShrink = Bitmap.createBitmap(bitmapBlurred.getWidth(), bitmapBlurred.getHeight(), bitmapBlurred.getConfig());
    // Each side loses offset pixels: a 200x100 bitmap with offset 10 is drawn at 180x80 from
    // (10,10). createScaledBitmap throws if 2*offset reaches the width or height.
    Bitmap bitmapShrinkScaled = Bitmap.createScaledBitmap(bitmapBlurred, bitmapBlurred.getWidth() - 2 * offset, bitmapBlurred.getHeight() - 2 * offset, true);
    Canvas canvasShrink = new Canvas();
    canvasShrink.setBitmap(bitmapShrink);
    canvasShrink.drawBitmap(bitmapShrinkScaled, offset, offset, null);
    result[0] = bitmapShrink;

    Bitmap bitmapEnlarge = Bitmap.createBitmap(bitmapBlurred.getWidth(), bitmapBlurred.getHeight(), bitmapBlurred.getConfig());
    Bitmap bitmapEnlargeScaled = Bitmap.createScaledBitmap(bitmapBlurred, bitmapBlurred.getWidth() + 2 * offset, bitmapBlurred.getHeight() + 2 * offset, true);
    Canvas canvasEnlarge = new Canvas();
    canvasEnlarge.setBitmap(bitmapEnlarge);
    // The larger copy, 220x120 in the same example, is drawn from (-offset,-offset) so its centre
    // stays put, and the bitmap's bounds cut off the overflow.
    canvasEnlarge.drawBitmap(bitmapEnlargeScaled, -offset, -offset, null);
    result[1] = bitmapEnlarge;
    return result;
  }

  @Override
  public void onClick(View view)
  {
    // Dispatches every button on this screen by view id; ids that match no branch are ignored.
    int id = view.getId();
    if (id == R.id.btn_back)
      finish();
    else if ((id == R.id.b1) || (id == R.id.b2) || (id == R.id.b3) || (id == R.id.b4) || (id == R.id.b5) || (id == R.id.b6) || (id == R.id.b7) || (id == R.id.b8) || (id == R.id.b9) || (id == R.id.b10) || (id == R.id.b11) || (id == R.id.b12) || (id == R.id.b13) || (id == R.id.b14) || (id == R.id.b15))
    {
      // Each swatch's tag must be a colour string that Color.parseColor accepts, such as #RRGGBB;
      // a missing or malformed tag throws.
      selectedColor = Color.parseColor(view.getTag().toString());
      mainImageBg.setBackgroundColor(selectedColor);
    }
    else if (id == R.id.smooth_lay)
    {
        smoothLayout.setVisibility(View.VISIBLE);
        smoothLayout.startAnimation(slideUpAnimation);
        // Both panels share slideUpAnimation, so this listener replaces the previous one on each
        // use. Setting it just after startAnimation still works, because the animation only begins
        // on the next frame.
        slideUpAnimation.setAnimationListener(new HideButtonsAnimationListener());
    }
      else
    {
        if (id == R.id.btn_seek_ok) {
            smoothLayout.startAnimation(slideDownAnimation);
            slideDownAnimation.setAnimationListener(new ResetControlsAnimationListener());
        }
            else if (id == R.id.color_lay) {
            colorLayout.setVisibility(View.VISIBLE);
            colorLayout.startAnimation(slideUpAnimation);
            slideUpAnimation.setAnimationListener(new HideButtonsAnimationListener());
        }
            else if (id == R.id.btn_color_ok) {
            colorLayout.startAnimation(slideDownAnimation);
            slideDownAnimation.setAnimationListener(new ResetControlsAnimationListener());
        }
            else if (id == R.id.btn_color_plate) {
            // Opens the picker on the current colour; ColorPickListener applies the choice only on
            // OK.
            new AmbilWarnaDialog(this, selectedColor, false, new ColorPickListener()).show();
        }
            else if (id == R.id.save_image_btn) {
            final Dialog d = new Dialog(this);
            // The view that setupDialog returns serves as the Save Edit button and the R.id.ok
            // view as Only Save; the labels set below replace the layout's text.
            Button save = (Button) DialogUtils.setupDialog(0, d.getWindow(), d, R.layout.k7531_36saved, R.id.Cancel);
            Button only_save = (Button) d.findViewById(R.id.ok);

            save.setText("Save Edit");
            only_save.setText("Only Save");
            save.setOnClickListener(new SaveEditClickListener(this, d));
            only_save.setOnClickListener(new OnlySaveClickListener(this, d));
            d.show();
        }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The title feature has to be requested before setContentView, or Android throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      setContentView(R.layout.activity_feather);

      // Ad setup is wrapped so that a failure there only prints the stack trace and the editor
      // still loads.
      try {
          MobileAds.initialize(this, new OnInitializationCompleteListener() {
              @Override
              public void onInitializationComplete(InitializationStatus initializationStatus) {
              }
          });

          // An empty list marks no device as a test device.
          ArrayList<String> testDevices = new ArrayList<>();
          RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                  .setTestDeviceIds(testDevices).build();
          MobileAds.setRequestConfiguration(requestConfiguration);

          adContainer = (FrameLayout) findViewById(R.id.ad_view_container);

          // Posting delays the banner until adContainer has been laid out, so that its width is
          // known.
          adContainer.post(new Runnable() {
              @Override
              public void run() {
                  adView = new AdView(FeatherActivity.this);
                  adView.setAdUnitId(getResources().getString(R.string.admob_Banner));

                  adContainer.removeAllViews();
                  adContainer.addView(adView);

                  DisplayMetrics outMetrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
                  float density = (float) outMetrics.density;
                  float widthPixels = (float) adContainer.getWidth();
                  // Before layout, or while hidden, the container reports 0, so the screen width
                  // is used instead.
                  if (widthPixels == 0.0f) {
                      widthPixels = (float) outMetrics.widthPixels;
                  }

                  // The adaptive banner size is asked for in dp: 1080 px at density 2.75 gives
                  // 392.
                  int adWidth = (int) (widthPixels / density);
                  AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                          FeatherActivity.this,
                          adWidth
                  );

                  AdRequest.Builder builder = AdRequestFactory.createBuilder(adView, adSize);
                  AdRequest adRequest =  builder.build();
                  adView.loadAd(adRequest);


              }
          });
      } catch (Exception e) {
          e.printStackTrace();
      }

      this.mainImage = (ImageView) findViewById(R.id.main_img);
      this.mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
      this.buttonsLayout = (LinearLayout) findViewById(R.id.buttons_lay);
      this.smoothLayout = (RelativeLayout) findViewById(R.id.smooth_rel);
      this.colorLayout = (RelativeLayout) findViewById(R.id.color_rel);
      this.mainImageBg = (RelativeLayout) findViewById(R.id.main_img_bg_rel);
      // These are plain static reads. EraserActivity must have set resultBitmap before this screen
      // opens, or the posted runnable below fails on a null bitmap.
      try {
          FeatherActivity.this.previewBitmap = EraserActivity.originalBitmap;
          FeatherActivity.sourceBitmap = EraserActivity.resultBitmap;

      } catch (Exception e) {
          e.printStackTrace();
      }
    ActivityHelper.setup(this, 105);
    // Posted so that the layout params change after the first layout pass. mainImageBg takes the
    // bitmap's pixel size and is then drawn at 90% around its pivot.
    mainLayout.post(new Runnable() {
      @SuppressLint("NewApi")
      @Override
      public void run() {
        mainImage.setImageBitmap(sourceBitmap);
        mainImageBg.getLayoutParams().width = sourceBitmap.getWidth();
        mainImageBg.getLayoutParams().height = sourceBitmap.getHeight();
        mainImageBg.setScaleX(0.9f);
        mainImageBg.setScaleY(0.9f);
      }
    });

    // The listener goes on mainImage's parent, so gestures move, scale and rotate that parent with
    // everything inside it, not the image alone. Rotation is off by default and is switched on
    // here.
    ImageTouchTransformListener touchTransformListener = new ImageTouchTransformListener();
    touchTransformListener.rotationEnabled = true;

    RelativeLayout parent = (RelativeLayout)mainImage.getParent();
    parent.setOnTouchListener(touchTransformListener);

      seekBar = (SeekBar) findViewById(R.id.seekbar);
      // Progress 0 means no feathering, which matches the freshly loaded result bitmap.
      seekBar.setProgress(0);
      seekBar.setOnSeekBarChangeListener(new ProcessImageSeekListener());

      TextView headerText = (TextView) findViewById(R.id.headertext);
      // A null typeface resets the text to the default font.
      headerText.setTypeface(null);

      TextView txt_smooth = (TextView) findViewById(R.id.txt_smooth);
      txt_smooth.setTypeface(null);
      this.slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.editor_bottom_up);
      this.slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.editor_bottom_down);

  }

  /**
   * Copies the bitmap, then uses DST_OUT to clear the rectangle inset by 2*value on every side, so
   * only a frame 2*value pixels wide keeps its pixels. For a 100x100 bitmap and value 5, the area
   * from (10,10) to (90,90) becomes transparent and a 10-pixel border remains.
   */
  public Bitmap shrinkBitmap(Bitmap bitmap, int value) {
    int factor = value * 2;
    Bitmap mutBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    Canvas canvas = new Canvas();
    canvas.setBitmap(mutBitmap);
    canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    canvas.drawRect((float) factor, (float) factor, (float) (bitmap.getWidth() - factor), (float) (bitmap.getHeight() - factor), paint);
    paint.setXfermode(null);
    return mutBitmap;
  }

  @Override
  public void onDestroy() {
    // adView is created in a posted runnable and may still be null here. Errors from the ad SDK
    // are swallowed so that teardown always reaches super.
    try {
      if (this.adView != null) {
        this.adView.destroy();
      }
    } catch (Exception unused) {
    }
    super.onDestroy();
  }

  @Override
  public void onPause() {
    // The banner is paused before the activity pauses, while onResume resumes it only after
    // super.onResume.
    try {
      if (this.adView != null) {
        this.adView.pause();
      }
    } catch (Exception unused) {
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    try {
      if (this.adView != null) {
        this.adView.resume();
      }
    } catch (Exception unused) {
    }
  }

    /**
     * Reprocesses only when the user lets go of the thumb, so a drag starts one job rather than
     * one per step.
     */
    public class ProcessImageSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // 0 restores the eraser's result directly, without a worker or dialog.
            if (seekBar.getProgress() == 0) {
                FeatherActivity.sourceBitmap = EraserActivity.resultBitmap;
                mainImage.setImageBitmap(FeatherActivity.sourceBitmap);
            } else {
                FeatherActivity activity = FeatherActivity.this;
                // Work always starts from EraserActivity.resultBitmap rather than the image on
                // screen, so successive adjustments do not stack.
                Bitmap bitmap = EraserActivity.resultBitmap;
                int progress = seekBar.getProgress();
                ProgressDialog progressDialog = new ProgressDialog(activity, AlertDialog.THEME_HOLO_DARK);
                progressDialog.setTitle("Please Wait");
                progressDialog.setMessage("Processing image...");
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
                progressDialog.setCancelable(false);
                progressDialog.setCancelable(false);

                // the worker thread fills this slot and dismisses the dialog when done
                final Bitmap[] bitmaptemp = new Bitmap[1];
                // The runnable receives the activity, the output slot, the source bitmap, the
                // progress and the dialog, and the dismiss listener is handed the same one-slot
                // array.
                new Thread(new FeatherProcessRunnable(activity, bitmaptemp, bitmap, progress, progressDialog)).start();
                progressDialog.setOnDismissListener(new FeatherDismissListener(activity, bitmaptemp));
            }
        }
    }

    /**
     * Used when a panel slides down. The button row reappears as the slide starts, and both panels
     * are hidden when it ends, whichever one was open.
     */
    public class ResetControlsAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
            buttonsLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            smoothLayout.setVisibility(View.GONE);
            colorLayout.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }


    /**
     * Used when a panel slides up; the button row is removed only once the slide has finished.
     */
    public class HideButtonsAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            buttonsLayout.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    public class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
        @Override
        public void onOk(AmbilWarnaDialog dialog, int color) {
            selectedColor = color;
            mainImageBg.setBackgroundColor(color);
        }

        /**
         * Cancelling leaves both the stored colour and the background unchanged.
         */
        @Override
        public void onCancel(AmbilWarnaDialog colorPickerDialog) {

        }
    }


    /**
     * Trims the captured bitmap to its non-transparent bounds, doubles its size and writes it as a
     * PNG named after the app and the current time. The bitmap travels through
     * CropActivity1.croppedImage, which each step replaces.
     */
    public class SaveImageTask extends AsyncTask<Void,Void,Void> {
        public Context context;

        public int imageWidth, imageHeight;
        public boolean saved;

        public SaveImageTask(Context context, Bitmap image) {
            super();
            this.context = context;
            // Only the size is kept here; a zero width or height makes doInBackground skip the
            // work and report failure.
            this.imageWidth = image.getWidth();
            this.imageHeight = image.getHeight();
            CropActivity1.croppedImage = image;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }



        @Override
        public Void doInBackground(Void[] params) {

            if (this.imageWidth != 0 && this.imageHeight != 0) {

                Bitmap tempSaved2 = CropActivity1.croppedImage;

                // bounding box of the non-transparent pixels
                int x1 = tempSaved2.getWidth(), y1 = tempSaved2.getHeight(), x2 = 0, y2 = 0;
                // getPixel returns the whole ARGB value, so only pixels equal to 0 count as empty.
                // For example, content spanning x 10..49 and y 5..24 gives x1=10, x2=49, y1=5 and
                // y2=24.
                int width = tempSaved2.getWidth(), height = tempSaved2.getHeight();
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {

                        int color = tempSaved2.getPixel(x, y);
                        if (color != Color.TRANSPARENT) {
                            if (y1 > y) {
                                y1 = y;
                            }
                            if (y2 < y) {
                                y2 = y;
                            }
                            if (x1 > x) {
                                x1 = x;
                            }
                            if (x2 < x) {
                                x2 = x;
                            }
                        }
                    }
                }
                // The bounds are inclusive, hence the +1; the example above yields 40x20.
                int destwidth = x2 - x1 + 1;
                int destheight = y2 - y1 + 1;
                Bitmap temp;
                // With no content, x2 stays 0 and x1 stays at the width, so the size is not
                // positive. In that case the whole image is kept.
                if (destwidth > 0 && destheight > 0) {
                    temp = Bitmap.createBitmap(tempSaved2, x1, y1, destwidth, destheight);
                } else {
                    temp = tempSaved2;
                }
                CropActivity1.croppedImage = temp;


                // The scale factors are therefore exactly 2, so the 40x20 crop becomes 80x40.
                // Filtering is off, so pixels are duplicated rather than smoothed.
                int newWidth = CropActivity1.croppedImage.getWidth() * 2;
                int newHeight = (CropActivity1.croppedImage.getHeight() * 2);

                int width1 = temp.getWidth();
                int height1 = temp.getHeight();
                float scaleWidth = ((float) newWidth) / ((float) width1);
                float scaleHeight = ((float) newHeight) / ((float) height1);
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                Bitmap resizedBitmap = Bitmap.createBitmap(temp, 0, 0, width1, height1, matrix, false);
                // Only the resized copy is kept in croppedImage. When no content was found, temp
                // is the captured bitmap itself.
                temp.recycle();
                CropActivity1.croppedImage = resizedBitmap;

                // The millisecond timestamp makes each name distinct, and tempText keeps it so
                // that onPostExecute can rebuild the path.
                StringBuilder sb = new StringBuilder();
                sb.append(context.getString(R.string.app_name));
                sb.append("_");
                sb.append(Calendar.getInstance().getTimeInMillis());
                CollageApplication.tempText = sb.toString();

                // The outer activity's application context, used for the scan broadcast.
                Context appContext = getApplicationContext();
                Bitmap bitmap = CropActivity1.croppedImage;
                String filename = CollageApplication.tempText;
                StringBuilder cropPathBuilder = new StringBuilder();
                PathUtils.appendPath(CollageApplication.saveFolder, cropPathBuilder, "/");
                File  cropPath = new File(StringJoiner.join(cropPathBuilder, CollageApplication.cropFolderName, "/"));
                StringBuilder galleryPathBuilder = new StringBuilder();
                PathUtils.appendPath(CollageApplication.saveFolder, galleryPathBuilder, "/");
                String  GalleryPath = StringJoiner.join(galleryPathBuilder, CollageApplication.cropFolderName, "/");

                // mkdirs creates any missing parent folders too; its result is not checked, so a
                // failure shows up as the write below throwing.
                if (!cropPath.exists()) {
                    cropPath.mkdirs();
                }


                try {
                    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File f = new File(GalleryPath, filename + ".png");
                    Uri fileUri = Uri.fromFile(f);
                    intent.setData(fileUri);

                    f.createNewFile();
                    // Opened in append mode; the PNG is encoded fully in memory first and written
                    // in one call.
                    FileOutputStream fo = new FileOutputStream(f, true);

                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
                    fo.write(byteStream.toByteArray());
                    fo.close();
                    // The scan is asked for once the file is written.
                    appContext.sendBroadcast(intent);
                    // Reached only if nothing above threw, so saved stays false on any I/O error.
                    saved = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {



            // This is the outer field set in saveImage.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }



            if (saved) {
                Toast.makeText(context, "Saved Photo in your Croped Gallery", Toast.LENGTH_SHORT).show();

                // openEditorAfterSave is a Boolean that is unboxed here, so it must not be null.
                if (openEditorAfterSave) {
                    StringBuilder pathBuilder = new StringBuilder();
                    PathUtils.appendPath(CollageApplication.saveFolder, pathBuilder, "/");
                    // Rebuilt from the same saveFolder, cropFolderName and tempText values used
                    // for the write.
                    String path = StringJoiner.join(pathBuilder.append(CollageApplication.cropFolderName).append("/"), CollageApplication.tempText, ".png");
                    Intent i;
                    // adFreeFlag picks which activity opens the file, and both receive the path
                    // under imgPath.
                    if (CollageApplication.adFreeFlag) {
                        i = new Intent(context, SuperimposeActivity.class);
                    } else {
                        i = new Intent(context, MainActivitySuperimpose.class);
                    }
                    i.putExtra("imgPath", path);
                    context.startActivity(i);
                }



            } else {
                Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }

}
