/*
 * Shows a photo passed in through the "imgPath" extra with a decorative overlay blended over it,
 * and lets the user erase, redo, change the backdrop colour and save the result, with banner and
 * interstitial ads around it. onCreate decodes the photo for a square canvas as wide as the
 * screen, blends it through applyOverlay into an OverlayView and starts PrepareImageTask. That
 * task replaces sourceBitmap in the background with a resized copy via scaleSourceBitmap, then
 * blends again on the UI thread. editorView is replaced several times, by onCreate and by the undo
 * button through newEditorView. Every slider and button listener reads that field when it fires,
 * so each acts on the canvas shown at that moment. The four bottom panels follow one rule: showing
 * one hides the other three.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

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
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import app.catalog.CollageApplication;
import app.catalog.DialogDismissListener;
import app.catalog.DrawableIds;
import app.catalog.ExitDialogListener;
import app.catalog.IdTables;
import app.catalog.ImageOverlayClickListener;
import utils.BitmapUtils;
import catalog.SuperimposeAdLoadCallback;
import app.catalog.OverlayHost;
import app.catalog.SavePhotoListener;

import colorpicker.ColorChangeListener;
import colorpicker.ColorPalette;

import com.collage.linecolorpicker.LineColorPicker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;


import imaging.ImageSaver;

import text.StringJoiner;

import utils.AdRequestFactory;
import utils.DialogUtils;
import display.DisplayUtils;
import utils.PathUtils;

/**
 * All editor state sits in public fields, and helper listeners such as SavePhotoListener,
 * CroppedImageClickListener and ImageOverlayClickListener are built with a reference to this
 * activity.
 */
public class SuperimposeActivity extends Activity implements OverlayHost{
	
	public Button cropButton, colorButton, eraserButton, maskButton, saveButton;
	public HorizontalScrollView sdCardGallery;
	public String imagePath;
	public RelativeLayout canvasLayout,maskPanel,colorPanel,clearPanel;
	public FrameLayout adContainer;
	public AdView bannerAd;
	public InterstitialAd interstitialAd ;
	public static final int DEFAULT_INDEX = 0;
	/**
	 * These are defaults only; onCreate overwrites both with the screen width, so the canvas is
	 * always square.
	 */
	public int canvasWidth = 480, canvasHeight = 480;
	public RelativeLayout backgroundLayout;
	/**
	 * This is the canvas currently on screen; every listener reads the field when it fires, so a
	 * replaced view stops receiving input.
	 */
	public OverlayView editorView;
	public SeekBar smoothSeekBar,radiusSeekBar,offsetSeekBar;
	public ImageView originalImage;
	public ProgressDialog progressDialog;
	/**
	 * This starts as a sampled decode of the file, and scaleSourceBitmap later replaces it with a
	 * copy fitted to the canvas.
	 */
	public Bitmap sourceBitmap;
	public Bitmap overlayBitmap;
	/**
	 * Overlay opacity on Paint's 0 to 255 scale, driven by smoothSeekBar; 125 is about 49 percent
	 * opaque.
	 */
	public int overlayAlpha = 125;
	public LinearLayout galleryLayout;
	public ImageButton undoButton,redoButton;
	
	public TextView undoText,redoText;
	
	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.superimpose);
		
		/*
		 * Define Top Advertising Banner
		 * */
		try {
			// The banner is built in a posted Runnable so the container has been laid out and
			// getWidth can report its real width.
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
				}
			});

			List<String> testDeviceIds = new ArrayList<String>();
			RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
			MobileAds.setRequestConfiguration(requestConfiguration);

			adContainer = (FrameLayout) this.findViewById(R.id.ad_view_container);

			adContainer.post(new Runnable() {
				@Override
				public void run() {
					bannerAd = new AdView(SuperimposeActivity.this);
					bannerAd.setAdUnitId( getResources().getString( R.string.admob_Banner));
					adContainer.removeAllViews();
					adContainer.addView(bannerAd);

					DisplayMetrics displayMetrics = DisplayUtils.getMetrics(SuperimposeActivity.this.getWindowManager().getDefaultDisplay());

					float density = displayMetrics.density;

					float adWidthPixels = adContainer.getWidth();

					// Before layout the width reads 0, and falling back to the screen width keeps
					// the adaptive size computable.
					if (adWidthPixels == 0f) {
						adWidthPixels = displayMetrics.widthPixels;
					}

					// Adaptive banners take their width in dp, so 1080 px at density 2.75 gives
					// 392 dp after truncation.
					int adWidth = (int) (adWidthPixels / density);
					AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
							SuperimposeActivity.this, adWidth);
					AdRequest.Builder str = AdRequestFactory.createBuilder(bannerAd, adSize);
					AdRequest adRequest = str.build();
					bannerAd.loadAd(adRequest);


				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

		/*
		 * Define InterstitialAd Settings,
		 * Show Ad when new Image is Saved
		 * */


		try {
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
				}
			});
			AdRequest.Builder adBuilder = new AdRequest.Builder();

			AdRequest adRequest = adBuilder.build();

			// The loaded ad goes to SuperimposeAdLoadCallback, which is handed this activity;
			// SaveImageTask shows an interstitial only when interstitialAd is non-null.
			InterstitialAd.load(this,getResources().getString(R.string.ads_Interstitial),adRequest, new SuperimposeAdLoadCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}


		Display display = getWindowManager().getDefaultDisplay();
		android.graphics.Point size = DisplayUtils.getDisplaySize(display);
		canvasWidth = size.x;
		  // This simplifies to size.x, so the height always equals the width: a 1080x1920 display
		  // gives a 1080x1080 canvas.
		  canvasHeight = size.y - (size.y - canvasWidth);
		  
		  	
		  imagePath = getIntent().getStringExtra("imgPath");
	      // Only the sample factor is chosen from the canvas width, so the decoded size can still
	      // differ from the canvas.
	      sourceBitmap = decodeSampledBitmap(imagePath, canvasWidth,canvasWidth );
	      backgroundLayout = ((RelativeLayout)this.findViewById(R.id.rel_main));
	      canvasLayout = ((RelativeLayout)this.findViewById(R.id.main_rel));
	      originalImage = ((ImageView)this.findViewById(R.id.img_impose_orignal));
	      smoothSeekBar =((SeekBar)this.findViewById(R.id.seek_smooth));
	      overlayBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.image3);
	      // The task scales the bitmap off the UI thread while the lines below blend the unscaled
	      // one at once; its onPostExecute blends again once the scaled copy exists.
	      PrepareImageTask task = new PrepareImageTask();
	      task.execute();

	  	editorView=new OverlayView(SuperimposeActivity.this);
	  	applyOverlay(editorView, sourceBitmap, overlayBitmap );
	  	
	  	originalImage.setImageBitmap(sourceBitmap);
	  	canvasLayout.removeAllViews();
	  	canvasLayout.addView(editorView);
	  	canvasLayout.getLayoutParams().height = canvasWidth ;
	  	canvasLayout.getLayoutParams().width = canvasWidth;
	  	backgroundLayout.getLayoutParams().height = canvasWidth ;
	  	backgroundLayout.getLayoutParams().width = canvasWidth;
	  	canvasLayout.setScaleX(1);
	  	canvasLayout.setScaleY(1);
	  	
	  	// The slider spans the full alpha range, so its progress is used as overlayAlpha directly.
	  	smoothSeekBar.setMax(255);
		smoothSeekBar.setProgress(overlayAlpha);
	  	editorView.setEraseEnabled(false);
	    editorView.setMODE( 0);
	    editorView.invalidate(); 
	    
	    smoothSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				overlayAlpha=progress;
				// Every slider step builds a new blend from sourceBitmap and overlayBitmap and
				// hands it to the current view.
				applyOverlay(editorView, sourceBitmap, overlayBitmap );
				
			}
		});
	    
		LinearLayout linearLayoutFrame = (LinearLayout) findViewById(R.id.linear_frame);
		int[] previousIds = IdTables.idTableA;
		int layoutHeightTransparent = (int) getResources().getDimension(R.dimen.textureSize);

		if(linearLayoutFrame!=null){
			linearLayoutFrame.removeAllViewsInLayout();
		}
		// The count comes from idTableA and the images from idTableB, so idTableB must be at least
		// as long as idTableA; each thumbnail's view id is its index.
		IdTables.idTableA = DrawableIds.drawableIdsPrimary;
		IdTables.idTableB = DrawableIds.drawableIdsSecondary;
		for (int i= 0 ;i< IdTables.idTableA.length;i++) {
			LayoutParams param = new LayoutParams(layoutHeightTransparent, layoutHeightTransparent);
			ImageView imageView = new ImageView(this);
			param.setMargins(5, 5, 5, 5);
			imageView.setLayoutParams(param);

			imageView.setImageResource(IdTables.idTableB[i]);
			imageView.setId(i);
			imageView.setOnClickListener(new ImageOverlayClickListener(this, imageView));
			linearLayoutFrame.addView(imageView);
		}
		
		galleryLayout   = (LinearLayout)findViewById(R.id.mygallery);
		
		
		Environment.getExternalStorageDirectory().getAbsolutePath();
		StringBuilder pathBuilder = new StringBuilder();
		PathUtils.appendPath(CollageApplication.saveFolder, pathBuilder, "/");
		// The folder of earlier cropped images is CollageApplication.saveFolder joined with
		// cropFolderName.
		String fullScreenPicPath = StringJoiner.join(pathBuilder, CollageApplication.cropFolderName, "/");
		
		File imgFile = new  File(fullScreenPicPath);
		File[] files = imgFile.listFiles();
		
		// listFiles returns null when the folder does not exist or cannot be read, and then the
		// gallery stays empty.
		if (files != null) {
		for (File file : files) {
			String imagePath = file.getAbsolutePath();
			// Thumbnails are sampled toward 220 px, the size of their ImageView, so large files
			// are not decoded at full size.
			final Bitmap myBitmap = decodeSampledBitmap(imagePath, 220, 220);
			
			LinearLayout imgView = new LinearLayout(getApplicationContext());
			imgView.setLayoutParams(new RelativeLayout.LayoutParams(
					250, 250));
			imgView.setGravity(Gravity.CENTER);
			
			ImageView imageView = new ImageView(getApplicationContext());
			imageView.setLayoutParams(new RelativeLayout.LayoutParams(
					220, 220));
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageView.setImageBitmap(myBitmap);
			// The tag carries the file's full path alongside the thumbnail.
			imageView.setTag(imagePath);
			imageView.setOnClickListener(new CroppedImageClickListener(this));
			imgView.addView(imageView);
			galleryLayout.addView(imgView);
		}
		}
		
		sdCardGallery = ((HorizontalScrollView)findViewById(R.id.SDCardGallery));
		colorPanel = ((RelativeLayout)findViewById(R.id.rel_color_bottom));
		clearPanel = ((RelativeLayout)findViewById(R.id.clear_rel));
		maskPanel = (RelativeLayout)findViewById(R.id.rel_mask_bottom);
		
		// All four bottom panels start hidden; each tool button shows its own panel and hides the
		// others, and a second tap hides it again.
		sdCardGallery.setVisibility(View.GONE);
		colorPanel.setVisibility(View.GONE);
		maskPanel.setVisibility(View.GONE);
		
		colorButton = ((Button)findViewById(R.id.btn_color));
		eraserButton = ((Button)findViewById(R.id.btn_eraser));
		cropButton = ((Button)findViewById(R.id.btn_cropedpic));
		maskButton = ((Button)findViewById(R.id.btn_maks));
		saveButton = ((Button)findViewById(R.id.btn_save));
		
		clearPanel.setVisibility(View.GONE);
		
		eraserButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (clearPanel.getVisibility()!= View.VISIBLE) {
					sdCardGallery.setVisibility(View.GONE);
					clearPanel.setVisibility(View.VISIBLE);
					colorPanel.setVisibility(View.GONE);
					maskPanel.setVisibility(View.GONE);
				}
				else {
					clearPanel.setVisibility(View.GONE);
				}
				
				// Erase mode 1 is switched on whether the panel was just opened or closed, while
				// the other tool buttons switch back to mode 0 with erasing off.
				editorView.setEraseEnabled(true);
			    editorView.setMODE( 1);
			    editorView.invalidate();  
				
			}
		});
		colorButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				editorView.setEraseEnabled(false);
			    editorView.setMODE( 0);
				if (colorPanel.getVisibility()!= View.VISIBLE) {
					sdCardGallery.setVisibility(View.GONE);
					colorPanel.setVisibility(View.VISIBLE);
					maskPanel.setVisibility(View.GONE);
					clearPanel.setVisibility(View.GONE);
				}else {
					colorPanel.setVisibility(View.GONE);
				}
				
			}
		});
		
		cropButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				editorView.setEraseEnabled(false);
			    editorView.setMODE( 0);
			    
			    if (sdCardGallery.getVisibility()!= View.VISIBLE) {
					sdCardGallery.setVisibility(View.VISIBLE);
					colorPanel.setVisibility(View.GONE);
					maskPanel.setVisibility(View.GONE);
					clearPanel.setVisibility(View.GONE);
				}else {
					sdCardGallery.setVisibility(View.GONE);
				}
				
			}
		});
		
		maskButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				editorView.setEraseEnabled(false);
			    editorView.setMODE( 0);
				if (maskPanel.getVisibility()!= View.VISIBLE) {
					sdCardGallery.setVisibility(View.GONE);
					colorPanel.setVisibility(View.GONE);
					maskPanel.setVisibility(View.VISIBLE);
					clearPanel.setVisibility(View.GONE);
				}else {
					maskPanel.setVisibility(View.GONE);
				}
			}
		});
		
		saveButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				editorView.setEraseEnabled(false);
			    editorView.setMODE( 0);
				sdCardGallery.setVisibility(View.GONE);
				colorPanel.setVisibility(View.GONE);
				maskPanel.setVisibility(View.GONE);
				clearPanel.setVisibility(View.GONE);
	// Display the confirmation dialog
				Dialog dialog = new Dialog(SuperimposeActivity.this);

				// In the save confirmation the Cancel button only closes the dialog, and ok hands
				// off to SavePhotoListener.
				Button cancel = (Button) DialogUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.k7531_36save, R.id.Cancel);
				cancel.setOnClickListener(new DialogDismissListener(SuperimposeActivity.this, dialog));

				Button okBtn = (Button) dialog.findViewById(R.id.ok);
				okBtn.setOnClickListener(new SavePhotoListener(SuperimposeActivity.this, dialog));

				dialog.show();
			}
		});
			
				
		
		
		final LineColorPicker lineColorPicker = (LineColorPicker) findViewById(R.id.line_color_picker);
		  
		  
		  lineColorPicker.setColors(ColorPalette.colors);
		  lineColorPicker.setSelectedColor(Color.WHITE);
		  lineColorPicker.setOnColorChangedListener(new ColorChangeListener() {
			 });
		  
		  LinearLayout lin1 = (LinearLayout)findViewById(R.id.lin_color_1);
		  LinearLayout lin2 = (LinearLayout)findViewById(R.id.lin_color_2);
		  LinearLayout lin3 = (LinearLayout)findViewById(R.id.lin_color_3);
		  LinearLayout lin4 = (LinearLayout)findViewById(R.id.lin_color_4);
		  LinearLayout lin5 = (LinearLayout)findViewById(R.id.lin_color_5);
		  LinearLayout lin6 = (LinearLayout)findViewById(R.id.lin_color_6);
		  
		  // Each of the six swatches fills backgroundLayout, the square behind the canvas, with
		  // one fixed colour.
		  lin1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundLayout.setBackgroundColor(Color.parseColor("#ffffff"));		
			}
		});
		  
		  lin2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundLayout.setBackgroundColor(Color.parseColor("#f2f2f2"));				
			}
		});
		  
		  lin3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundLayout.setBackgroundColor(Color.parseColor("#dadada"));				
			}
		});
		  
		  lin4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundLayout.setBackgroundColor(Color.parseColor("#ffe7ef"));				
			}
		});
		  
		  lin5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundLayout.setBackgroundColor(Color.parseColor("#e8e5fe"));				
			}
		});
		  
		  lin6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundLayout.setBackgroundColor(Color.parseColor("#edfee5"));				
			}
		});
		  
		  
		  
		  radiusSeekBar = (SeekBar) findViewById(R.id.radius_seekbar);
		  offsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar);
		  
		  
		  //Undo Redo
		  
		  redoText = (TextView) findViewById(R.id.txt_redo);
		  undoText = (TextView) findViewById(R.id.txt_undo);
		  
		  redoButton = (ImageButton) findViewById(R.id.btn_redo);
		  undoButton = (ImageButton) findViewById(R.id.btn_undo);
		  
		  
		  // Listeners are attached before setProgress so the start values reach the editor:
		  // progress 18 gives radius 20 and progress 225 gives offset 75.
		  radiusSeekBar.setOnSeekBarChangeListener(new RadiusChangeListener());
		  radiusSeekBar.setProgress(16+2); 
		  
		  OffsetChangeListener offsetChangelistener =new OffsetChangeListener ();
		  offsetSeekBar.setOnSeekBarChangeListener(offsetChangelistener);
		  offsetSeekBar.setProgress(150+75); 
		  
		
		   redoButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A non-cancelable dialog covers the redo so no other input arrives while the
					// history is replayed.
					final ProgressDialog progressDialog = new ProgressDialog(SuperimposeActivity.this,ProgressDialog.THEME_HOLO_DARK);
			    	progressDialog.setTitle("Please Wait");
			        progressDialog.setMessage("Redoing...");
			        progressDialog.setIndeterminate(false);
			        progressDialog.setCancelable(false);
			        progressDialog.show();
			        progressDialog.setCancelable(false);
					Thread redoThread = new Thread(new Runnable() {
						
						@Override
						public void run() {
							try {
								// The replay touches views and bitmaps, so it is posted to the UI
								// thread; this worker thread only waits 500 ms and then dismisses
								// the dialog.
								runOnUiThread(new RedoRunnable());
								Thread.sleep(500);
								
							} catch (Exception e) {
								e.printStackTrace();
							}
							progressDialog.dismiss();
						}
						// Redo replays the history from the start instead of applying one step:
						// the view gets its base bitmap back, currentIndex moves forward one, and
						// steps 0 through currentIndex are redrawn in order.
						class RedoRunnable implements Runnable{
							public RedoRunnable() {
								
							}
							@Override
							public void run() {
								OverlayView view = editorView;
								Log.i("testings", (view.currentIndex + 1 >= view.paths.size()) + " Curindx " + view.currentIndex
										+ " " + view.paths.size());
								// There is nothing to redo when the next index would pass the
								// recorded paths, for example with 5 paths and currentIndex 4.
								if (view.currentIndex + 1 >= view.paths.size()) {
									return;
								}
								view.setImageBitmap(view.baseBitmap);
								view.currentIndex++;
								// replay every recorded step up to the new index
								for (int i = 0; i <= view.currentIndex; i++) {
									int mode = view.modes.get(i).intValue();
									// Erase and unerase steps redraw their saved path with a paint
									// rebuilt from that step's mode and brush size.
									if (mode == view.modeErase || mode == view.modeUnerase) {
										view.currentPath = new Path(view.paths.get(i));
										Paint paint = view.drawPaint = view.createPaint(mode, view.brushSizes.get(i).intValue());
										view.drawCanvas.drawPath(view.currentPath, paint);
										view.currentPath.reset();
									}
									// Target steps clear each saved point by writing 0, a fully
									// transparent pixel, into an array copy of editBitmap and then
									// writing the whole array back.
									if (view.modes.get(i).intValue() == view.modeTarget) {
										Vector<Point> points = view.targetPoints.get(i);
										int width = view.bitmapWidth;
										int height = view.bitmapHeight;
										int[] pixels = new int[width * height];
										view.editBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
										for (int j = 0; j < points.size(); j++) {
											Point point = points.get(j);
											pixels[view.pixelIndex(point.x, point.y, view.bitmapWidth)] = 0;
										}
										view.editBitmap.setPixels(pixels, 0, view.bitmapWidth, 0, 0, view.bitmapWidth, view.bitmapHeight);
									}
									if (view.modes.get(i).intValue() == view.modeLasso) {
										Log.i("testings", " onDraw Lassoo ");
										Path path = new Path(view.paths.get(i));
										boolean inside = view.lassoInsides.get(i).booleanValue();
										Log.i("testings", inside + " New PAth false " + path.isEmpty());
										// With inside set, drawing a transparent colour with
										// SRC_IN turns everything under the path transparent.
										if (inside) {
											Paint paint = new Paint();
											paint.setAntiAlias(true);
											paint.setColor(0);
											paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
											view.drawCanvas.drawPath(path, paint);
										} else {
											Bitmap copy = view.editBitmap.copy(view.editBitmap.getConfig(), true);
											new Canvas(copy).drawBitmap(view.editBitmap, 0, 0, null);
											view.drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
											Paint paint = new Paint();
											paint.setAntiAlias(true);
											view.drawCanvas.drawPath(path, paint);
											paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
											view.drawCanvas.drawBitmap(copy, 0, 0, paint);
											copy.recycle();
										}
										view.lassoDone = true;
									}
								}
								// The counts after the step are currentIndex + 1 for undo and the
								// remaining steps for redo; with 5 steps and currentIndex moving
								// from 2 to 3 they are 4 and 1.
								OverlayView.UndoRedoListener listener = view.undoRedoListener;
								if (listener != null) {
									listener.onUndoChanged(true, view.currentIndex + 1);
									listener.onRedoChanged(true, view.modes.size() - (view.currentIndex + 1));
								}
								// At the last step the redo control gets its disabled icon and a
								// count of 0.
								if (view.currentIndex + 1 >= view.paths.size() && view.undoRedoListener != null) {
									view.undoRedoListener.onRedoChanged(false, view.modes.size() - (view.currentIndex + 1));
								}
							}
						}
					});
					redoThread.start();
	        		
				}
			});
			undoButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// Undo does not step back one action: it puts a new OverlayView on the canvas,
					// blends the photo again and leaves the new view in erase mode, so strokes
					// made on the old view no longer appear.
					editorView=newEditorView();
				  	
				  	applyOverlay(editorView, sourceBitmap, overlayBitmap );
				  	
				  	originalImage.setImageBitmap(sourceBitmap);
				  	canvasLayout.removeAllViews();
				  	canvasLayout.addView(editorView);
				  	canvasLayout.getLayoutParams().height = canvasWidth ;
				  	canvasLayout.getLayoutParams().width = canvasWidth;
				  	canvasLayout.setScaleX(1);
				  	canvasLayout.setScaleY(1);
				  	
				  	smoothSeekBar.setMax(255);
					smoothSeekBar.setProgress(overlayAlpha);
				  	editorView.setEraseEnabled(true);
				    editorView.setMODE( 1);
				    editorView.invalidate();  
				}
			});
			
			// This listener is set on the first view only; newEditorView copies it onto each
			// replacement, so the counters keep updating.
			editorView.setUndoRedoListener(new OverlayView.UndoRedoListener (){
				@Override
				public void onRedoChanged(boolean sty, int redoTotalSteps) {
					// sty picks the enabled or disabled icon, and the step count is shown in both
					// cases.
					if (sty) {
						setUndoRedoState(redoText, redoTotalSteps,redoButton,R.drawable.ic_redo,sty);
					}else {
						setUndoRedoState(redoText, redoTotalSteps,redoButton,R.drawable.ic_redo_1,sty);
					}
				}

				@Override
				public void onUndoChanged(boolean sty, int undoTotalSteps) {
					if (sty) {
					setUndoRedoState(undoText, undoTotalSteps,undoButton,R.drawable.ic_undo,sty);
					}else {
						setUndoRedoState(undoText, undoTotalSteps,undoButton,R.drawable.ic_undo_1,sty);
					}
				}
			});

	  editorView.setEraseEnabled(false);
      editorView.setMODE( 0); 
	  // AsyncTask.execute runs tasks one after another, so this second task scales the bitmap that
	  // the first one has already replaced.
	  PrepareImageTask task1 = new PrepareImageTask();
      task1.execute();
	  
	  // This is the canvas the session starts with: a replacement carrying the listener and the
	  // radius and offset taken from the bars, in mode 0 with erasing off.
	  editorView=newEditorView();
  	applyOverlay(editorView, sourceBitmap, overlayBitmap );
  	
  	originalImage.setImageBitmap(sourceBitmap);
  	canvasLayout.removeAllViews();
  	canvasLayout.addView(editorView);
  	canvasLayout.getLayoutParams().height = canvasWidth ;
  	canvasLayout.getLayoutParams().width = canvasWidth;
  	canvasLayout.setScaleX(1);
  	canvasLayout.setScaleY(1);
  	
  	smoothSeekBar.setMax(255);
	smoothSeekBar.setProgress(overlayAlpha);
  	editorView.setEraseEnabled(false);
    editorView.setMODE( 0);
    editorView.invalidate(); 
	
	}

	/**
	 * A new editor canvas that keeps the current one's undo/redo listener and takes the brush
	 * radius and offset from the bars.
	 */
	public OverlayView newEditorView() {
		OverlayView view = new OverlayView(this);
		view.setUndoRedoListener(editorView.undoRedoListener);
		// These use the same mappings as RadiusChangeListener and OffsetChangeListener, so a new
		// view matches what the bars show.
		view.setRadius(radiusSeekBar.getProgress()+2);
		view.setOffset(offsetSeekBar.getProgress()-150);
		return view;
	}

	/**
	 * Runs on PrepareImageTask's worker thread and replaces the activity's sourceBitmap with
	 * mutable copies fitted to the canvas.
	 */
	public static void scaleSourceBitmap(SuperimposeActivity superimposeActivity) throws FileNotFoundException {

   
    Bitmap original = superimposeActivity.sourceBitmap;
    superimposeActivity.sourceBitmap = original.copy(original.getConfig(), true);
    
    if (superimposeActivity.sourceBitmap.getWidth() > superimposeActivity.canvasWidth
    			|| superimposeActivity.sourceBitmap.getHeight() > superimposeActivity.canvasHeight) {
    	}
    
    // The bitmap is resized when either side is too large or when both are too small; on a 1080
    // canvas a 1080x720 bitmap meets neither test and is kept, while an 800x600 one is resized.
    if ( (superimposeActivity.sourceBitmap.getWidth() > superimposeActivity.canvasWidth)
						|| (superimposeActivity.sourceBitmap.getHeight() > superimposeActivity.canvasHeight)
						   || (superimposeActivity.sourceBitmap.getWidth() <superimposeActivity.canvasWidth
						   && superimposeActivity.sourceBitmap.getHeight() <superimposeActivity.canvasHeight)) {
		
         superimposeActivity. sourceBitmap = BitmapUtils.resizeBitmap(superimposeActivity.sourceBitmap, superimposeActivity.canvasWidth, superimposeActivity.canvasHeight);
	}
    
    	if(superimposeActivity.sourceBitmap != null){
    		superimposeActivity.sourceBitmap = superimposeActivity.sourceBitmap.copy(superimposeActivity.sourceBitmap.getConfig(), true);
			// The padding is dpToPx of DEFAULT_INDEX, and the photo is drawn at that inset on a
			// transparent bitmap larger by twice the padding on each axis.
			int padding = BitmapUtils.dpToPx(superimposeActivity, DEFAULT_INDEX);
			Bitmap transparentFirst=Bitmap.createBitmap(superimposeActivity.sourceBitmap.getWidth()+padding+padding, superimposeActivity.sourceBitmap.getHeight()+padding+padding, superimposeActivity.sourceBitmap.getConfig() );
			Canvas canvas = new Canvas(transparentFirst);
			canvas.drawColor(Color.TRANSPARENT);
			canvas.drawBitmap(superimposeActivity.sourceBitmap, padding, padding, null);
			superimposeActivity.sourceBitmap =transparentFirst;
			
			// Padding can push the bitmap past the canvas, so the same fit test runs again.
			if ( (superimposeActivity.sourceBitmap.getWidth() > superimposeActivity.canvasWidth)
				|| (superimposeActivity.sourceBitmap.getHeight() > superimposeActivity.canvasHeight)
				   || (superimposeActivity.sourceBitmap.getWidth() <superimposeActivity.canvasWidth
				   && superimposeActivity.sourceBitmap.getHeight() <superimposeActivity.canvasHeight)) {
		
				superimposeActivity.sourceBitmap = BitmapUtils.resizeBitmap(superimposeActivity.sourceBitmap, superimposeActivity.canvasWidth, superimposeActivity.canvasHeight);
	}
    	}
}
	

	/**
	 * Decodes twice: first only the bounds, then the pixels at a reduced sample size, to limit
	 * memory for large photos.
	 */
	public Bitmap decodeSampledBitmap(String src, int reqWidth, int reqHeight) {
 
    // First decode with inJustDecodeBounds=true to check dimensions
    final BitmapFactory.Options options = new BitmapFactory.Options();
    int inSampleSize = 1;
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(src, options);
 
    // Calculate inSampleSize
    int outHeight = options.outHeight;
    int outWidth = options.outWidth;
    // The factor uses the shorter side: a 4000x3000 file with a 1080 target gives round(3000/1080)
    // = 3. BitmapFactory treats 1 or less as no subsampling and rounds other values down to a
    // power of two.
    if (outHeight > reqHeight || outWidth > reqWidth) {
        if (outWidth > outHeight) {
            inSampleSize = Math.round((float) outHeight / (float) reqHeight);
        } else {
            inSampleSize = Math.round((float) outWidth / (float) reqWidth);
        }
    }
    options.inSampleSize = inSampleSize;
 
    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false;
    // BitmapFactory.decodeFile returns null when the file cannot be decoded.
    return BitmapFactory.decodeFile(src, options);
}

	/**
	 * Produces a blend the size of bitmapSrc, with bitmapApply cropped and scaled to cover it, and
	 * sets it on overlayView.
	 */
	@SuppressLint("NewApi")
	public  void applyOverlay(OverlayView overlayView, Bitmap bitmapSrc, Bitmap bitmapApply ){
	    int w = bitmapSrc.getWidth();
	    int h = bitmapSrc.getHeight();
	    Bitmap bmOverlay = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

	    final int imgWidth = bitmapSrc.getWidth();
		final int imgHeight = bitmapSrc.getHeight();
		final int dstWidth= bitmapApply.getWidth();
		final int dstHeight= bitmapApply.getHeight();
		final float imageRatio= (float)imgWidth/imgHeight;
		final float dscRatio= dstWidth/(float)dstHeight;
		Rect clippedSource= null;
		// The overlay is centre-cropped to the photo's aspect ratio: a 1200x800 overlay over a
		// square photo has ratio 1.5, which is above 1, so the crop is Rect(200, 0, 1000, 800).
		if(dscRatio>imageRatio){
			int TRUNCATED_WIDTH = (int) (dstHeight*imageRatio);
			final int lessSide = (dstWidth-TRUNCATED_WIDTH)/2;
			clippedSource = new Rect(lessSide, 0, TRUNCATED_WIDTH+lessSide, dstHeight);
		}else{
			int TRUNCATED_HEIGHT = (int) (dstWidth/imageRatio);
			final int lessSide = (dstHeight-TRUNCATED_HEIGHT)/2;
			clippedSource = new Rect(0, lessSide, dstWidth, TRUNCATED_HEIGHT+lessSide);
		}
		final int CLIPED_SIDE = bitmapApply.getWidth();
		final int VERTICAL_SIDE = bitmapApply.getHeight();
		
		final Rect clippedTarget = new Rect(0, 0, imgWidth, imgHeight);
		
		
		Bitmap croppedSource = Bitmap.createBitmap(clippedTarget.width(), clippedTarget.height(), Bitmap.Config.ARGB_8888);

		
		Canvas canvasToSource = new Canvas(croppedSource);
		// The crop is scaled, with filtering, to exactly the photo's size.
		canvasToSource.drawBitmap(bitmapApply, clippedSource, clippedTarget, new Paint(Paint.FILTER_BITMAP_FLAG));		
		
	    bmOverlay.setHasAlpha(true);

	    Canvas canvas = new Canvas(bmOverlay);
	    Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
	    Paint alphaPatern =new Paint(Paint.ANTI_ALIAS_FLAG);
	    alphaPatern.setAlpha(overlayAlpha);
	    // The overlay goes down first at overlayAlpha.
	    canvas.drawBitmap(croppedSource, 0, 0, alphaPatern);
	    // DST_ATOP takes the result's alpha from the photo and shows the overlay over the photo's
	    // colours, so areas where the photo is transparent stay transparent.
	    canvas.drawBitmap(bitmapSrc, 0,0, clearPaint);
	    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	    
	    overlayView.setImageBitmap(bmOverlay);
	    
	}

	/**
	 * Wraps scaleSourceBitmap in a non-cancelable progress dialog and blends the new bitmap once
	 * it finishes.
	 */
	public class PrepareImageTask extends AsyncTask<Void, Void, Void>{
		 public  ProgressDialog dialog;

		public PrepareImageTask(){
			
		}
		
		@SuppressLint("InlinedApi")
		@Override
		public void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(SuperimposeActivity.this, ProgressDialog.THEME_HOLO_DARK);
			dialog.setTitle("Please Wait");
	        dialog.setMessage("Import Photo...");
	        dialog.setIndeterminate(false);
	        dialog.setCancelable(false);
	        dialog.show();
		}
		
		@Override
		public Void doInBackground(Void... unused) {

			try {
				// This exception is only logged, and onPostExecute still blends whatever
				// sourceBitmap holds afterwards.
				scaleSourceBitmap(SuperimposeActivity.this);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		public void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			
			
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// The scaled picture is shown as soon as it is ready.
			applyOverlay(editorView, sourceBitmap, overlayBitmap);
			originalImage.setImageBitmap(sourceBitmap);
				
		}
	}
	/**
	 * The update is posted to the UI thread so callers on any thread can use it; background is the
	 * icon resource and strsNo the count shown in text1.
	 */
	public void setUndoRedoState(final  TextView text1, final int strsNo,final ImageView im1,final int background,boolean status) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				im1.setBackgroundResource(background);
				text1.setText(String.valueOf(strsNo));

			}
		});
	}

	@Override
	public void onDestroy() {

		// bannerAd exists only after the Runnable posted in onCreate has run, so it can still be
		// null in these lifecycle callbacks.
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {

		if (bannerAd != null) {
			bannerAd.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (bannerAd != null) {
			bannerAd.resume();
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes the first open panel in the order mask, gallery, colour, clear; only when
		// all are closed does it show the exit dialog.
		if(maskPanel.getVisibility() == View.VISIBLE){
			maskPanel.setVisibility(View.GONE);
		}else if(sdCardGallery.getVisibility() == View.VISIBLE){
			sdCardGallery.setVisibility(View.GONE);
		}else if(colorPanel.getVisibility() == View.VISIBLE){
			colorPanel.setVisibility(View.GONE);
		}else if(clearPanel.getVisibility() == View.VISIBLE){
			clearPanel.setVisibility(View.GONE);
		}else {
			Dialog dialog = new Dialog(SuperimposeActivity.this);

			// In this dialog the Cancel button carries ExitDialogListener, and the ok button only
			// closes the dialog.
			Button cancel = (Button) DialogUtils.setupDialog(0, dialog.getWindow(), dialog, R.layout.k7531_36back, R.id.Cancel);
			cancel.setOnClickListener(new ExitDialogListener(SuperimposeActivity.this, dialog));

			Button okBtn = (Button) dialog.findViewById(R.id.ok);
			okBtn.setOnClickListener(new DialogDismissListener(SuperimposeActivity.this, dialog));

			dialog.show();
		}
	}

    /**
     * Crops a bitmap to the bounding box of its non-zero pixels, saves it under a timestamped name
     * and opens the share screen.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void>{
    	
    	public Context context;
    	public int wd,ht;
    	public boolean res;

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}
    	
		 public SaveImageTask(Context context,Bitmap bitmap) {
			this.context = context; 
			wd = bitmap.getWidth();
			ht=bitmap.getHeight();
			// The bitmap travels through the static CollageApplication.cropBitmap, which
			// doInBackground reads and then replaces with the cropped copy.
			CollageApplication.cropBitmap=bitmap;
			
		}

		@Override
		public Void doInBackground(Void... params) {
			
			// A bitmap with a zero side is skipped; res stays false, so onPostExecute reports
			// failure.
			if (wd==0 || ht==0) {
				return null;
			}
			Bitmap bitmap = CollageApplication.cropBitmap;
			
			int bwidth = bitmap.getWidth();
			int bheight = bitmap.getHeight();
			
			int minX = bwidth;
			int minY = bheight;
			int maxX = 0;
			int maxY = 0;
		
			
			// The scan calls getPixel on every pixel, and any value other than 0 counts as
			// content. Content only at (10,20) and (30,25) gives x from 10 to 30 and y from 20 to
			// 25, which is a 21x6 crop.
			for (int i = 0; i < bwidth; i++) {
				for (int j = 0; j < bheight; j++) {
					if (bitmap.getPixel(i, j) != 0) 
					{
						if (minY > j) {
							minY = j;
						}
						if (maxY < j) {
							maxY = j;
						}
						if (minX > i) {
							minX = i;
						}
						if (maxX < i) {
							maxX = i;
						}
					}
				}
			}

			int newWidth = maxX - minX + 1;
			int newHeight = maxY - minY + 1;
			
			// If no pixel is set, min stays above max, both sizes are not positive, and the
			// bitmap is saved uncropped.
			if (newWidth > 0 && newHeight > 0) {
				bitmap=Bitmap.createBitmap(bitmap, minX, minY, newWidth, newHeight);
				CollageApplication.cropBitmap = bitmap;
			}
			
			
			
			// The name is app_name, an underscore and the current time in milliseconds, kept in
			// CollageApplication.tempText so onPostExecute can build the share path.
			CollageApplication.tempText = new StringBuilder()
			.append(context.getString(R.string.app_name))
			.append("_")
			.append(Calendar.getInstance()
			.getTimeInMillis()).toString();

			res = ImageSaver.saveImage(getApplicationContext(),
			CollageApplication.cropBitmap, CollageApplication.tempText);
			
			
			
		return null;
	}
				
		@Override
		public void onPostExecute(Void v) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			
			if (res==true) {
				Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
				Intent intentPublish = new Intent(context, PhotoShareActivity.class);
                StringBuilder pathBuilder = new StringBuilder();
                PathUtils.appendPath(CollageApplication.saveFolder, pathBuilder, "/");
                // The share path is rebuilt from saveFolder, the same tempText and a .PNG suffix.
                String BG_FINALPICTURE_SHAREPATH = pathBuilder.append(CollageApplication.tempText).append(".PNG").toString();
                intentPublish.putExtra("path", BG_FINALPICTURE_SHAREPATH);
				context.startActivity(intentPublish);
				// The interstitial is shown only after a successful save, and only if one has been
				// assigned to interstitialAd.
				if (interstitialAd != null) {
					interstitialAd.show(SuperimposeActivity.this);
				}
			}
			else {
				Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
			}
		super.onPostExecute(v);
		}
    }

	

	/**
	 * Maps progress to a signed offset: 0 gives -150, 150 gives 0 and 225 gives 75.
	 */
	public class OffsetChangeListener implements OnSeekBarChangeListener{

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
			
		// The current editor is updated and redrawn at once, so the change shows while dragging.
		if (editorView != null) {
			editorView.setOffset(progress-150);
			editorView.invalidate(); 
			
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
	 * The brush radius is progress plus 2, so progress 0 still gives a radius of 2.
	 */
	public class RadiusChangeListener implements OnSeekBarChangeListener{

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
		if (editorView != null) {
			editorView.setRadius(progress+2);
			editorView.invalidate(); 
			
		}
			
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}
		
	}

}
