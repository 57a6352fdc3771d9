/*
 * Hosts the background-eraser screen: it builds the toolbar and seek bars, loads a banner ad, and
 * one second after creation starts an image import on a worker thread. Until editorView is set,
 * every click except back only shows a toast. Toolbar clicks go through onClick, which switches
 * the editor's MODE, highlights the matching buttons through selectMode and slides the button
 * panel with animateButtonPanel. Undo and redo move editorView.currentIndex and redraw its history
 * on the UI thread behind a short progress dialog. Saving crops and scales the editor's result
 * into the static resultBitmap, masks it with originalBitmap and opens FeatherActivity; a
 * successful return from there also closes this screen with RESULT_OK.
 */
package com.bramerel.auto.eraser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import utils.BitmapUtils;
import utils.ImageImportRunnable;
import utils.ImportCompleteListener;

import utils.AdRequestFactory;
import display.DisplayUtils;

import app.catalog.CollageApplication;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class EraserActivity extends Activity implements OnClickListener {

	/**
	 * Static, so the values outlive this instance; resultBitmap receives the masked save output
	 * just before FeatherActivity starts, and originalBitmap is the first argument to
	 * BitmapUtils.applyMask.
	 */
	public static Bitmap resultBitmap, originalBitmap;
	/**
	 * backgroundIndex runs from 1 to 6 and picks which background the next press of btn_bg loads;
	 * onCreate resets it to 1 because the static value would otherwise carry over from an earlier
	 * visit. imageWidth and imageHeight are the size the saved result is scaled back to.
	 */
	public static int backgroundIndex = 1, imageWidth,
			imageHeight;

	public EraserView editorView;
	public SeekBar offsetSeekBar, radiusSeekBar, thresholdSeekBar, autoOffsetSeekBar,
			lassoOffsetSeekBar;
	public Animation slideUpAnim, slideDownAnim;
	public ImageButton undoButton, redoButton, upButton, autoButton, eraseButton,
			restoreButton, saveButton, backButton, zoomButton, lassoButton,
			backgroundButton;
	public RelativeLayout upButtonsLayout,
			downLayout, downButtonsLayout;
	public RelativeLayout offsetBarLayout;
	public RelativeLayout outsideCutLayout;
	public RelativeLayout seekContainerLayout;
	public RelativeLayout insideCutLayout;
	/**
	 * Parallel arrays in the order auto, erase, restore, lasso, zoom; selectMode relies on index i
	 * naming the same mode in both arrays.
	 */
	public View[] modeLayouts = new View[5],
			modeLayoutsSecondary = new View[5];
	public LinearLayout offsetSeekLayout, thresholdSeekLayout, lassoCutLayout;
	public RelativeLayout mainLayout;
	public AdView adView;
	/**
	 * screenWidth is the display width in pixels, and availableHeight is the display height minus
	 * the toolbar allowance worked out in onCreate; both size the background bitmaps.
	 */
	public int screenWidth, availableHeight;
	/**
	 * Recycled and cleared in onDestroy when set.
	 */
	public Bitmap tempBitmap = null;

	public TextView undoText, redoText, headerText;
	public ImageView indicatorView, backgroundImage;
	public FrameLayout adContainer;
	/**
	 * Set back to false each time ImportImageTask runs.
	 */
	public boolean isImporting = false;

	@SuppressLint({ "ShowToast", "InlinedApi" })
	@Override
	public void onClick(View v) {
		// Every case except back dereferences editorView, so until it exists only the back button
		// works and any other click shows a toast.
		if (editorView != null || (v.getId() == R.id.btn_back)) {

			switch (v.getId()) {

			case R.id.auto_btn:
			case R.id.auto_btn_lay1:

			// Auto mode is MODE 2: the editor takes the touches and mainLayout's own touch
			// listener is removed. A click from the secondary row (auto_btn_lay1) leaves the panel
			// where it is; the other ids slide the panel down.
			case R.id.auto_btn_rel: {
				selectMode(R.id.auto_btn_lay);
				editorView.setTouchEnabled(true);
				mainLayout.setOnTouchListener(null);
				editorView.setMODE(2);
				editorView.invalidate();
				if (v.getId() != R.id.auto_btn_lay1)
					animateButtonPanel(false);
			}
				break;

			// Cuts along the lasso with cutLasso(false) and stops any running animation on both
			// cut buttons.
			case R.id.outside_cut_lay: {

				offsetBarLayout.setVisibility(View.VISIBLE);
				editorView.cutLasso(false);
				insideCutLayout.clearAnimation();
				outsideCutLayout.clearAnimation();
			}

				break;

			case R.id.erase_btn:
			case R.id.erase_btn_lay1:
			// Manual erase is MODE 1 and follows the same panel rule as auto.
			case R.id.erase_btn_rel: {
				selectMode(R.id.erase_btn_lay);
				editorView.setTouchEnabled(true);
				mainLayout.setOnTouchListener(null);
				editorView.setMODE(1);
				editorView.invalidate();
				if (v.getId() != R.id.erase_btn_lay1)
					animateButtonPanel(false);
			}
				break;

			case R.id.rel_down:
				animateButtonPanel(false);
				break;
			case R.id.restore_btn:
			case R.id.restore_btn_lay1:
			// Restore is MODE 4; selectMode shows indicatorView for this mode only.
			case R.id.restore_btn_rel: {
				selectMode(R.id.restore_btn_lay);
				editorView.setTouchEnabled(true);
				mainLayout.setOnTouchListener(null);
				editorView.setMODE(4);
				editorView.invalidate();
				if (v.getId() != R.id.restore_btn_lay1)
					animateButtonPanel(false);
			}
				break;

			case R.id.btn_back: {
				onBackPressed();
			}
				break;

			case R.id.btn_undo: {

				// The dialog cannot be cancelled. A worker thread posts UndoTask to the UI thread,
				// sleeps 500 ms and then dismisses the dialog, so the dialog stays up for about
				// half a second.
				final ProgressDialog dialog = new ProgressDialog(
						EraserActivity.this, AlertDialog.THEME_HOLO_DARK);
				dialog.setTitle("Please Wait");
				dialog.setMessage("Undoing...");
				dialog.setIndeterminate(false);
				dialog.setCancelable(false);
				dialog.show();
				dialog.setCancelable(false);
				Thread t = new Thread(new Runnable() {
					@Override
					public void run() {
						try {

							runOnUiThread(new UndoTask());

							Thread.sleep(500);
						} catch (Exception e) {
							e.printStackTrace();
						}

						dialog.dismiss();

					}

					class UndoTask implements Runnable {

						@Override
						public void run() {
							// Stops any stroke in progress and puts baseBitmap back before the
							// index moves and redrawHistory runs.
							editorView.isDrawing = false;
							editorView.setImageBitmap(editorView.baseBitmap);
							Log.i("testings",
									"Performing UNDO Curindx " + editorView.currentIndex
											+ "  " + editorView.pathHistory.size());

							// A currentIndex of -1 means there is nothing left to undo. Example:
							// with currentIndex 1 and three stored states, undo moves to 0 and
							// reports an undo count of 1 and a redo count of 3 - 1 = 2.
							if (editorView.currentIndex >= 0) {
								editorView.currentIndex--;

								editorView.redrawHistory();
								Log.i("testings", " Curindx " + editorView.currentIndex
										+ "  " + editorView.pathHistory.size());

								// notify the listener so the undo/redo controls can be updated
								if (editorView.historyListener != null) {
									editorView.historyListener.onUndoStateChanged(true, editorView.currentIndex + 1);
									editorView.historyListener.onRedoStateChanged(
											true, editorView.stateHistory.size() - (editorView.currentIndex + 1));
								}
								// After undoing the first entry, currentIndex is -1, so undo is
								// reported disabled with a count of 0.
								if (editorView.currentIndex < 0) {
									if (editorView.historyListener != null) {
										editorView.historyListener.onUndoStateChanged(false, editorView.currentIndex + 1);
									}
								}

							}

						}

					}

				});

				t.start();
			}

				break;
			case R.id.btn_redo: {

				// Same dialog-and-worker pattern as undo, with RedoTask posted to the UI thread.
				final ProgressDialog dialog = new ProgressDialog(
						EraserActivity.this, AlertDialog.THEME_HOLO_DARK);
				dialog.setTitle("Please Wait");
				dialog.setMessage("Redoing...");
				dialog.setIndeterminate(false);
				dialog.setCancelable(false);
				dialog.show();
				dialog.setCancelable(false);
				Thread t = new Thread(new Runnable() {
					@Override
					public void run() {
						try {

							runOnUiThread(new RedoTask());

							Thread.sleep(500);
						} catch (Exception e) {
							e.printStackTrace();
						}

						dialog.dismiss();

					}

					class RedoTask implements Runnable {

						@Override
						public void run() {
							editorView.isDrawing = false;
							Log.i("testings",
									((editorView.currentIndex + 1) >= editorView.pathHistory.size())
											+ " Curindx " + editorView.currentIndex + " "
											+ editorView.pathHistory.size());

							// Redo runs only when an entry exists past currentIndex. Example:
							// currentIndex -1 with two paths moves to 0 and, because 0 + 1 < 2,
							// redo stays enabled; a second redo moves to 1 and then reports redo
							// disabled.
							if ((editorView.currentIndex + 1) < editorView.pathHistory.size()) {
								editorView.setImageBitmap(editorView.baseBitmap);
								editorView.currentIndex++;
								editorView.redrawHistory();
								if (editorView.historyListener != null) {
									editorView.historyListener.onUndoStateChanged(true, editorView.currentIndex + 1);
									editorView.historyListener.onRedoStateChanged(
											true, editorView.stateHistory.size()
											- (editorView.currentIndex + 1));

								}
								if ((editorView.currentIndex + 1) >= editorView.pathHistory.size()) {
									if (editorView.historyListener != null) {
										editorView.historyListener.onRedoStateChanged(
												false, editorView.stateHistory.size() - (editorView.currentIndex + 1));

									}
								}

							}

						}

					}

				});

				t.start();
			}

				break;
			case R.id.zoom_btn_rel:
			case R.id.zoom_btn_lay1:
			// Zoom is MODE 0: the editor stops taking touches and mainLayout gets an
			// ImageTouchTransformListener instead.
			case R.id.zoom_btn: {

				editorView.setTouchEnabled(false);
				ImageTouchTransformListener itl = new ImageTouchTransformListener();
				mainLayout.setOnTouchListener(itl);
				selectMode(R.id.zoom_btn_lay);
				editorView.setMODE(0);
				editorView.invalidate();
				if (v.getId() != R.id.zoom_btn_lay1)
					animateButtonPanel(false);

			}

				break;
			// Same as the outside cut, but calls cutLasso(true).
			case R.id.inside_cut_lay: {
				offsetBarLayout.setVisibility(View.VISIBLE);
				editorView.cutLasso(true);
				insideCutLayout.clearAnimation();
				outsideCutLayout.clearAnimation();
			}
				break;

			// The three bitmap steps remove a 42 dp border. The result is resized to the image
			// size plus padding on each side, the padding is cut off again, and the bitmap is
			// scaled to imageWidth x imageHeight. Example: with a padding of 84 px and a 500 x 400
			// image, it is resized to 668 x 568, cropped from (84, 84) to 500 x 400, and scaled to
			// 500 x 400.
			case R.id.save_image_btn: {

				resultBitmap = editorView.getFinalBitmap();
				// A null result finishes the activity without opening FeatherActivity.
				if (resultBitmap != null) {
					try {
						int padding = BitmapUtils.dpToPx(EraserActivity.this, 42);
						resultBitmap = BitmapUtils.resizeBitmap(resultBitmap, imageWidth
								+ padding + padding, imageHeight + padding
								+ padding);
						resultBitmap = Bitmap.createBitmap(resultBitmap,
								padding, padding, resultBitmap.getWidth()
								- (padding + padding),
								resultBitmap.getHeight() - (padding + padding));

						resultBitmap = Bitmap.createScaledBitmap(resultBitmap,
								imageWidth, imageHeight, true);

						// The masked result is left in the static field before FeatherActivity
						// starts with request code 224, which onActivityResult checks for.
						resultBitmap = BitmapUtils.applyMask(originalBitmap,
								resultBitmap);
						Intent it = new Intent(EraserActivity.this,
								FeatherActivity.class);
						startActivityForResult(it, 224);
					} catch (OutOfMemoryError ex) {
						// On out of memory, nothing is started and the user stays on this screen.
						ex.printStackTrace();
					}
				} else {
					finish();
				}
			}

				break;
			case R.id.lasso_btn:
			case R.id.lasso_btn_rel:
			// Lasso is MODE 3 and also makes the offset bar visible.
			case R.id.lasso_btn_lay1: {
				offsetBarLayout.setVisibility(View.VISIBLE);
				selectMode(R.id.lasso_btn_lay);
				editorView.setTouchEnabled(true);
				mainLayout.setOnTouchListener(null);
				editorView.setMODE(3);

				editorView.invalidate();
				if (v.getId() != R.id.lasso_btn_lay1)
					animateButtonPanel(false);

			}
				break;
			case R.id.btn_up:
				animateButtonPanel(true);
				break;

			case R.id.btn_bg: {

				// Each press shows the background one step behind the button's new image, so the
				// button always previews what the next press loads. Example: at index 1 a press
				// sets 2, shows tbg1 and puts tbg2 on the button; at 6 it wraps to 1, shows tbg
				// and puts tbg1 on the button.
				switch (backgroundIndex) {
				case 1:
					backgroundIndex = 2;
					backgroundImage.setImageBitmap(null);
					backgroundImage.setImageBitmap(BitmapUtils.loadScaledResource(
							EraserActivity.this, R.drawable.tbg1, screenWidth,
							availableHeight));
					backgroundButton.setBackgroundResource(R.drawable.tbg2);
					break;
				case 2:
					backgroundIndex = 3;
					backgroundImage.setImageBitmap(null);
					backgroundImage.setImageBitmap(BitmapUtils.loadScaledResource(
							EraserActivity.this, R.drawable.tbg2, screenWidth,
							availableHeight));
					backgroundButton.setBackgroundResource(R.drawable.tbg3);

					break;
				case 3:
					backgroundIndex = 4;
					backgroundImage.setImageBitmap(null);
					backgroundImage.setImageBitmap(BitmapUtils.loadScaledResource(
							EraserActivity.this, R.drawable.tbg3, screenWidth,
							availableHeight));
					backgroundButton.setBackgroundResource(R.drawable.tbg4);
					break;
				case 4:
					backgroundIndex = 5;
					backgroundImage.setImageBitmap(null);
					backgroundImage.setImageBitmap(BitmapUtils.loadScaledResource(
							EraserActivity.this, R.drawable.tbg4, screenWidth,
							availableHeight));
					backgroundButton.setBackgroundResource(R.drawable.tbg5);
					break;
				case 5:
					backgroundIndex = 6;
					backgroundImage.setImageBitmap(null);
					backgroundImage.setImageBitmap(BitmapUtils.loadScaledResource(
							EraserActivity.this, R.drawable.tbg5, screenWidth,
							availableHeight));
					backgroundButton.setBackgroundResource(R.drawable.tbg);
					break;
				case 6:
					backgroundIndex = 1;
					backgroundImage.setImageBitmap(null);
					backgroundImage.setImageBitmap(BitmapUtils.loadScaledResource(
							EraserActivity.this, R.drawable.tbg, screenWidth,
							availableHeight));
					backgroundButton.setBackgroundResource(R.drawable.tbg1);

					break;
				}
			}

				break;

			}
		} else {
			Toast.makeText(EraserActivity.this, "Please import image!!!",
					Toast.LENGTH_LONG).show();

		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Removing the title bar has to happen before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_eraser);
		try {

			// The ad setup is wrapped so a failure there is only logged and the rest of onCreate
			// still runs. The test device list is empty, so the request configuration names no
			// test devices.
			MobileAds.initialize(EraserActivity.this, new OnInitializationCompleteListener() {

				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {

				}
			});
			List<String> testDeviceIds = new ArrayList<String>();

			RequestConfiguration requestConfig = new RequestConfiguration.Builder()
					.setTestDeviceIds(testDeviceIds).build();
			MobileAds.setRequestConfiguration(requestConfig);

			adContainer = findViewById(R.id.ad_view_container);
			// Posted so the container has been laid out and getWidth has a value; if the width is
			// still 0, the screen width is used. The pixel width is divided by density to get the
			// dp width the adaptive banner needs: 1080 px at density 3 gives 360.
			adContainer.post(new Runnable() {
				@Override
				public void run() {

					adView = new AdView(EraserActivity.this);
					adView.setAdUnitId(getResources().getString(
							R.string.admob_Banner));
					adContainer.removeAllViews();
					adContainer.addView(adView);

					DisplayMetrics displayMetrics = DisplayUtils
							.getMetrics(getWindowManager()
									.getDefaultDisplay());
					float density = displayMetrics.density;
					float adWidthPixels = adContainer.getWidth();

					if (adWidthPixels == 0) {
						adWidthPixels = displayMetrics.widthPixels;

					}
					int adWidth = (int) (adWidthPixels / density);

					AdSize adSize = AdSize
							.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
									EraserActivity.this, adWidth);

					AdRequest.Builder builder = AdRequestFactory
							.createBuilder(adView, adSize);
					AdRequest ar = builder.build();
					adView.loadAd(ar);

				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Animations used by animateButtonPanel to slide the upper button row.
		slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_up);
		slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_down);
		AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.scale_anim);

		RelativeLayout rel_color, rel_bw, rel_lasso, rel_zoom, rel_desc;
		LinearLayout rel_instr;
		final RelativeLayout rel_instr1, rel_instr2;
		RelativeLayout erase_btn_rel, restore_btn_rel, lasso_btn_rel, zoom_btn_rel;

		rel_color = (RelativeLayout) findViewById(R.id.rel_color);
		rel_bw = (RelativeLayout) findViewById(R.id.rel_bw);
		rel_lasso = (RelativeLayout) findViewById(R.id.rel_lasso);
		rel_zoom = (RelativeLayout) findViewById(R.id.rel_zoom);
		rel_desc = (RelativeLayout) findViewById(R.id.rel_desc);
		rel_instr = (LinearLayout) findViewById(R.id.rel_instr);
		rel_instr1 = (RelativeLayout) findViewById(R.id.rel_instr1);
		rel_instr2 = (RelativeLayout) findViewById(R.id.rel_instr2);
		offsetBarLayout = (RelativeLayout) findViewById(R.id.offset_seekbar_lay);
		seekContainerLayout = (RelativeLayout) findViewById(R.id.rel_seek_container);
		erase_btn_rel = (RelativeLayout) findViewById(R.id.erase_btn_rel);
		restore_btn_rel = (RelativeLayout) findViewById(R.id.restore_btn_rel);
		lasso_btn_rel = (RelativeLayout) findViewById(R.id.lasso_btn_rel);
		zoom_btn_rel = (RelativeLayout) findViewById(R.id.zoom_btn_rel);

		headerText = (TextView) findViewById(R.id.headertext);
		mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
		thresholdSeekLayout = (LinearLayout) findViewById(R.id.lay_threshold_seek);
		offsetSeekLayout = (LinearLayout) findViewById(R.id.lay_offset_seek);
		lassoCutLayout = (LinearLayout) findViewById(R.id.lay_lasso_cut);
		insideCutLayout = (RelativeLayout) findViewById(R.id.inside_cut_lay);
		outsideCutLayout = (RelativeLayout) findViewById(R.id.outside_cut_lay);
		undoButton = (ImageButton) findViewById(R.id.btn_undo);
		redoButton = (ImageButton) findViewById(R.id.btn_redo);
		upButton = (ImageButton) findViewById(R.id.btn_up);
		upButtonsLayout = (RelativeLayout) findViewById(R.id.rel_up_btns);
		downButtonsLayout = (RelativeLayout) findViewById(R.id.rel_down_btns);
		downLayout = (RelativeLayout) findViewById(R.id.rel_down);
		autoButton = (ImageButton) findViewById(R.id.auto_btn);
		eraseButton = (ImageButton) findViewById(R.id.erase_btn);
		restoreButton = (ImageButton) findViewById(R.id.restore_btn);
		lassoButton = (ImageButton) findViewById(R.id.lasso_btn);
		zoomButton = (ImageButton) findViewById(R.id.zoom_btn);
		backButton = (ImageButton) findViewById(R.id.btn_back);

		saveButton = (ImageButton) findViewById(R.id.save_image_btn);
		backgroundButton = (ImageButton) findViewById(R.id.btn_bg);
		backgroundImage = (ImageView) findViewById(R.id.tbg_img);

		undoText = (TextView) findViewById(R.id.txt_undo);
		redoText = (TextView) findViewById(R.id.txt_redo);

		upButton.setOnClickListener(this);
		downLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);

		undoButton.setOnClickListener(this);
		redoButton.setOnClickListener(this);
		// Undo and redo start disabled.
		undoButton.setEnabled(false);
		redoButton.setEnabled(false);

		saveButton.setOnClickListener(this);
		backgroundButton.setOnClickListener(this);

		eraseButton.setOnClickListener(this);
		autoButton.setOnClickListener(this);
		lassoButton.setOnClickListener(this);
		restoreButton.setOnClickListener(this);

		zoomButton.setOnClickListener(this);

		insideCutLayout.setOnClickListener(this);
		outsideCutLayout.setOnClickListener(this);

		// The ids stored here are what selectMode compares against its argument.
		modeLayouts[0] = findViewById(R.id.auto_btn_lay);
		modeLayouts[1] = findViewById(R.id.erase_btn_lay);
		modeLayouts[2] = findViewById(R.id.restore_btn_lay);
		modeLayouts[3] = findViewById(R.id.lasso_btn_lay);
		modeLayouts[4] = findViewById(R.id.zoom_btn_lay);

		modeLayoutsSecondary[0] = findViewById(R.id.auto_btn_lay1);
		modeLayoutsSecondary[1] = findViewById(R.id.erase_btn_lay1);
		modeLayoutsSecondary[2] = findViewById(R.id.restore_btn_lay1);
		modeLayoutsSecondary[3] = findViewById(R.id.lasso_btn_lay1);
		modeLayoutsSecondary[4] = findViewById(R.id.zoom_btn_lay1);

		offsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar);
		autoOffsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar1);
		lassoOffsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar2);
		// A single listener serves all three offset bars, so each of them writes the same editor
		// offset.
		OffsetSeekListener oSL = new OffsetSeekListener();
		offsetSeekBar.setOnSeekBarChangeListener(oSL);
		autoOffsetSeekBar.setOnSeekBarChangeListener(oSL);
		lassoOffsetSeekBar.setOnSeekBarChangeListener(oSL);
		radiusSeekBar = (SeekBar) findViewById(R.id.radius_seekbar);
		radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener());
		thresholdSeekBar = (SeekBar) findViewById(R.id.threshold_seekbar);
		thresholdSeekBar
				.setOnSeekBarChangeListener(new ThresholdSeekListener());

		Typeface face2;
		face2 = null;
		((TextView) findViewById(R.id.headertext)).setTypeface(face2);
		((TextView) findViewById(R.id.txt_offset)).setTypeface(face2);
		((TextView) findViewById(R.id.txt_offset1)).setTypeface(face2);
		((TextView) findViewById(R.id.txt_offset2)).setTypeface(face2);

		((TextView) findViewById(R.id.txt_radius)).setTypeface(face2);
		((TextView) findViewById(R.id.txt_threshold)).setTypeface(face2);
		((TextView) findViewById(R.id.txt_inside)).setTypeface(face2);
		((TextView) findViewById(R.id.txt_outside)).setTypeface(face2);
		((TextView) findViewById(R.id.txt_erase)).setTypeface(face2);
		((TextView) findViewById(R.id.txt_auto)).setTypeface(face2);
		((TextView) findViewById(R.id.txt_lasso)).setTypeface(face2);
		((TextView) findViewById(R.id.txt_restore)).setTypeface(face2);
		((TextView) findViewById(R.id.txt_zoom)).setTypeface(face2);
		((TextView) findViewById(R.id.txt_erase1)).setTypeface(face2);
		((TextView) findViewById(R.id.txt_auto1)).setTypeface(face2);
		((TextView) findViewById(R.id.txt_lasso1)).setTypeface(face2);
		((TextView) findViewById(R.id.txt_restore1)).setTypeface(face2);
		((TextView) findViewById(R.id.txt_zoom1)).setTypeface(face2);
		SharedPreferences settings = EraserActivity.this
				.getSharedPreferences("MyPrefs", MODE_PRIVATE);

		// availableHeight leaves 120 dp of the display for toolbars, or 170 dp when
		// CollageApplication.needsExtraSpace is true. Example: on a 1920 px display where 120 dp
		// comes to 360 px, it is 1560.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		screenWidth = displaymetrics.widthPixels;
		availableHeight = height - BitmapUtils.dpToPx(EraserActivity.this, 120);

		if (CollageApplication.needsExtraSpace(getApplicationContext())) {

			availableHeight = height - BitmapUtils.dpToPx(EraserActivity.this, 170);
		}

		backgroundIndex = 1;

		// The import runs one second after onCreate rather than during it.
		mainLayout.postDelayed(new ImportImageTask(), 1000);

	}

	/**
	 * Posts the change to the UI thread, so it can be called from a worker. It sets the button's
	 * background and enabled state, and the number shown in textView.
	 */
	public void updateHistoryButton(final TextView textView, final int value, final ImageView imageView, final int bgRes,
							final boolean enabled) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				imageView.setBackgroundResource(bgRes);
				imageView.setEnabled(enabled);
				textView.setText(String.valueOf(value));

			}
		});
	}

	/**
	 * Highlights the chosen mode, shows only the seek bar group that belongs to it, sets the
	 * header text and syncs the matching seek bar to the editor's offset. It needs editorView and
	 * indicatorView to be set.
	 */
	@SuppressLint({ "NewApi", "NewApi" })
	public void selectMode(int id) {
		// The chosen mode's main and secondary layouts get crop_buttons1; every other pair is
		// reset, with the secondary layout made transparent.
		for (int i = 0; i < modeLayouts.length; i++) {
			if (modeLayouts[i].getId() == id) {
				((RelativeLayout) modeLayouts[i])
						.setBackgroundResource(R.drawable.crop_buttons1);
				modeLayoutsSecondary[i]
						.setBackgroundResource(R.drawable.crop_buttons1);
			} else {
				((RelativeLayout) modeLayouts[i])
						.setBackgroundResource(R.drawable.crop_buttons);
				(modeLayoutsSecondary[i]).setBackgroundColor(Color.TRANSPARENT);
			}
		}

		if (id == R.id.erase_btn_lay) {
			// Seek bars hold offset + 150, and OffsetSeekListener subtracts 150 again, so an
			// offset of -30 shows as progress 120.
			offsetSeekBar.setProgress(editorView.getOffset() + 150);
			offsetSeekLayout.setVisibility(View.VISIBLE);
			thresholdSeekLayout.setVisibility(View.GONE);
			lassoCutLayout.setVisibility(View.GONE);
			headerText.setText("Manual");
		}

		if (id == R.id.auto_btn_lay) {

			autoOffsetSeekBar
					.setProgress(editorView.getOffset() + 150);
			offsetSeekLayout.setVisibility(View.GONE);
			thresholdSeekLayout.setVisibility(View.VISIBLE);
			lassoCutLayout.setVisibility(View.GONE);
			headerText.setText("Auto");

		}
		if (id == R.id.lasso_btn_lay) {
			lassoOffsetSeekBar
					.setProgress(editorView.getOffset() + 150);
			offsetSeekLayout.setVisibility(View.GONE);
			thresholdSeekLayout.setVisibility(View.GONE);
			lassoCutLayout.setVisibility(View.VISIBLE);
			headerText.setText("Extract");
		}

		if (id == R.id.restore_btn_lay) {
			offsetSeekBar.setProgress(editorView.getOffset() + 150);
			offsetSeekLayout.setVisibility(View.VISIBLE);
			thresholdSeekLayout.setVisibility(View.GONE);
			lassoCutLayout.setVisibility(View.GONE);
			headerText.setText("Restore");
		}

		if (id == R.id.zoom_btn_lay) {
			offsetSeekLayout.setVisibility(View.GONE);
			thresholdSeekLayout.setVisibility(View.GONE);
			lassoCutLayout.setVisibility(View.GONE);
			headerText.setText("Zoom");
		}

		// indicatorView is visible only in restore mode.
		if (id == R.id.restore_btn_lay) {
			indicatorView.setVisibility(View.VISIBLE);
		} else {
			indicatorView.setVisibility(View.GONE);
		}

		// For every mode except zoom, the editor is given mainLayout's current horizontal scale.
		if (id != R.id.zoom_btn_lay) {
			editorView.updateScale(mainLayout.getScaleX());

		}
	}

	/**
	 * Slides upButtonsLayout in (up) or out, and does nothing when it is already in the requested
	 * state. Going up, downButtonsLayout is hidden once the slide ends. Going down,
	 * downButtonsLayout appears as the slide starts, and upButtonsLayout becomes GONE when it
	 * ends.
	 */
	public final void animateButtonPanel(boolean up) {

		if (up) {

			if (upButtonsLayout.getVisibility() == View.VISIBLE) {
				return;
			}
			upButtonsLayout.setVisibility(View.VISIBLE);
			upButtonsLayout.startAnimation(slideUpAnim);
			slideUpAnim.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation arg0) {

				}

				@Override
				public void onAnimationRepeat(Animation arg0) {

				}

				@Override
				public void onAnimationEnd(Animation arg0) {

					downButtonsLayout.setVisibility(View.INVISIBLE);
				}
			});

		} else {

			if (upButtonsLayout.getVisibility() != View.VISIBLE) {
				return;
			}

			upButtonsLayout.startAnimation(slideDownAnim);
			slideDownAnim.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation arg0) {
					downButtonsLayout.setVisibility(View.VISIBLE);

				}

				@Override
				public void onAnimationRepeat(Animation arg0) {

				}

				@Override
				public void onAnimationEnd(Animation arg0) {

					upButtonsLayout.setVisibility(View.GONE);

				}
			});

		}

	}

	/**
	 * Cancels the dialog; used for the "No" choice of the exit prompt.
	 */
	public class DismissDialogListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			// 224 is the request code the save path uses for FeatherActivity; a successful return
			// from it is passed on to this activity's own caller.
			if (requestCode == 224) {
				setResult(RESULT_OK);
				finish();
			}

		}

	}

	@SuppressLint({"NewApi", "NewApi"})
	@Override
	public void onBackPressed() {
		// The negative button, labelled "Yes", closes the activity; the positive button, "No",
		// only cancels the dialog.
		AlertDialog dialog = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog)
				.setTitle("Unsaved work.")
				.setIcon(R.mipmap.ic_launcher)
				.setMessage("Do you want to exit without saving?")
				.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						EraserActivity.this.finish();

					}
				})
				.setPositiveButton("No", new DismissDialogListener())
				.create();

		// The dialog animation style is set through the window attributes before show.
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
		dialog.show();

	}

	@Override
	public void onDestroy() {
		if (tempBitmap != null) {
			tempBitmap.recycle();
			tempBitmap = null;
		}
		// The editor's dialog is dismissed only when the activity is not finishing; until the
		// import has made the editor, there is none.
		if (!isFinishing() && editorView != null
				&& editorView.progressDialog != null
				&& editorView.progressDialog.isShowing()) {
			editorView.progressDialog.dismiss();
		}
		// Ad lifecycle calls are forwarded, and any exception they throw is ignored so teardown
		// continues.
		try {
			if (adView != null) {
				adView.destroy();
			}
		} catch (Exception ex) {
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		try {
			// The banner is paused along with the activity, and errors are ignored.
			if (adView != null) {
				adView.pause();
			}
		} catch (Exception ex) {
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// The banner is resumed after the activity, and errors are ignored.
			if (adView != null) {
				adView.resume();
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Runs on the UI thread through postDelayed. It shows the default background, then a
	 * non-cancelable progress dialog that is handed to ImageImportRunnable on a new thread;
	 * ImportCompleteListener is registered to run when that dialog is dismissed.
	 */
	public class ImportImageTask implements Runnable {

		@Override
		public void run() {

			backgroundImage.setImageBitmap(BitmapUtils.loadScaledResource(
					EraserActivity.this,
					R.drawable.tbg, screenWidth,
					availableHeight));

			isImporting = false;
			final ProgressDialog dialog = new ProgressDialog(
					EraserActivity.this,
					AlertDialog.THEME_HOLO_DARK);
			dialog.setTitle("Please Wait");
			dialog.setMessage("Importing image...");
			dialog.setIndeterminate(false);
			dialog.setCancelable(false);
			dialog.show();
			dialog.setCancelable(false);

			Thread t = new Thread(new ImageImportRunnable(EraserActivity.this, dialog));
			t.start();

			dialog.setOnDismissListener(new ImportCompleteListener(EraserActivity.this));

		}
	}

	public class ThresholdSeekListener implements
			SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
									  boolean fromUser) {

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Acts only when the thumb is released, with threshold = progress + 10, so progress 0
			// gives 10. A new AutoEraseTask starts only if the editor has a source bitmap and none
			// is marked as running; isAutoErasing is set before execute, so a second release
			// cannot start another task.
			if (editorView != null) {
				editorView.setThreshold(seekBar.getProgress() + 10);
				if (editorView.sourceBitmap != null
						&& !editorView.isAutoErasing) {
					editorView.isAutoErasing = true;
					editorView.new AutoEraseTask(EraserView.autoEraseInput).execute();
				}
			}
		}
	}

	public class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
									  boolean fromUser) {

			if (editorView != null) {

				// Offset = progress - 150, so progress 150 is an offset of 0 and progress 100 is
				// -50.
				editorView.setOffset(progress - 150);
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

	public class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
									  boolean fromUser) {

			if (editorView != null) {
				// Radius = progress + 2, so the smallest radius, at progress 0, is 2.
				editorView.setRadius(progress + 2);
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
