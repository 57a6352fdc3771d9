/*
 * Holds process-wide static state for the app's screens, plus a few static helpers. The public,
 * unsynchronized static fields carry bitmaps between editing steps, file and folder names, web and
 * store URLs, and seven cross-promotion entries. Each entry has a title, package, description,
 * banner and icon. A list of 30 texture drawables completes the fields. The static initializer
 * fills the save folder, URLs and two file names once, at class load. The helpers turn a gallery
 * pick into a file path, test for a usable network, launch the image picker, and decide from
 * connectivity whether a banner row takes space.
 */
package app.catalog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Extends Application, yet every member is static, so the values belong to the class rather than
 * to the instance and start over only with a new process.
 */
public class CollageApplication extends Application {
	public static String pendingFileName = null;
	public static String startUrl;
	public static String exitUrl;
	public static String privacyUrl;
	public static String cropFolderName;
	@SuppressLint("SdCardPath")
	public static String sharePath;
	public static String musFileName;
	public static String tempText = "";
	public static int displayWidth;
	/**
	 * Defaults of 1080 by 1920 hold until some code assigns other sizes.
	 */
	public static int screenWidth = 1080;
	public static int screenHeight = 1920;
	public static String upmFileName = "UPM.jpg";
	public static Boolean adFreeFlag = false;
	/**
	 * While set, these bitmaps stay reachable for the whole process, so a large image kept here is
	 * not freed until its field is set to null or replaced.
	 */
	public static Bitmap previewBitmap = null;
	public static Bitmap resultBitmap = null;
	public static Bitmap maskBitmap = null;
	public static Bitmap cropBitmap;
	public static Bitmap tempBitmap = null;
	public static Bitmap blendBitmap;
	public static Bitmap overlayBitmap;
	public static File saveFolder;

    static {
        // Only builds the File for a subfolder of the public Pictures directory; nothing here
        // creates it on disk.
        saveFolder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES),
                "Superimpose Photo Editor");
        startUrl = "http://www.sampleapps.example/Start/";
        exitUrl = "http://www.sampleapps.example/Exit/";
        privacyUrl = "http://www.sampleapps.example/Privacy/";
        cropFolderName = "Superimpose_Croped";
        CollageApplication.sharePath = "file:///sdcard/" + Environment.DIRECTORY_PICTURES + "/" + "share.png";
        CollageApplication.musFileName = "MUS.png";
    }
	public static String marketUrl = "market://search?q=pub:Sample+Apps";
	public static String selectedImagePath = "";
	public static Boolean analyticsEnabled = false;
	/**
	 * Seven cross-promotion entries follow, each as a title, package name, description, banner
	 * drawable and icon drawable; banner and icon numbers run 1 to 7 in this order.
	 */
	public static String loveTitle = "Love Collage & Frame";
	public static String lovePackage = "love.collage.photo.frame.lovephotocollage.maker.Romantic.photo.editor.status.love.shayari";
	public static String loveDescription = "Celebrate your special Love moments with Love Collage Maker App. This Love Photo Collage App Include everything you want.";
	public static int loveBannerRes = R.drawable.bannerads1;
	public static int loveIconRes = R.drawable.iconads1;
	public static String photo3dTitle = "3D Photo Collage";
	public static String photo3dPackage = "photo3d.frame.editor.collage.maker.mixer.photocollageapp.photoframe.photoeditor";
	public static String photo3dDescription = "3D Photo Collage Maker is an application helps you edit and collage picture with over 100+ 3d layout very beautiful and romantic then share it at a time!";
	public static int photo3dBannerRes = R.drawable.bannerads2;
	public static int photo3dIconRes = R.drawable.iconads2;
	public static String birthdayTitle = "Happy Birthday Collage";
	public static String birthdayPackage = "com.birthday.photo.collage.frame.status.cake.card.maker.editor.wishes.app";
	public static String birthdayDescription = "Capture your special birthday moments with HAPPY BIRTHDAY PHOTO COLLAGE. You can combine ordinary photos into worth-share photo collages with perfect design layout for Social media.";
	public static int birthdayBannerRes = R.drawable.bannerads3;
	public static int birthdayIconRes = R.drawable.iconads3;
	public static String creativeTitle = "Creative Photo Collage";
	public static String creativePackage = "stylish.collage.maker.pic.grid.mixer.shapecollage.photocollage.editor.piccollage.pip.camera.blur";
	public static String creativeDescription = "We bring you the trendy collage maker with the easiest editable options to make a whole big bunch of good memories.";
	public static int creativeBannerRes = R.drawable.bannerads4;
	public static int creativeIconRes = R.drawable.iconads4;
	public static String hdFrameTitle = "HD Photo Frame & Collage";
	public static String hdFramePackage = "photo.frame.photo.collage.maker.pip.editor.photo.frame.free.download.hd";
	public static String hdFrameDescription = "Take the best Photo Frames app for free and decorate your images with the most beautiful special effects and glossy stars.";
	public static int hdFrameBannerRes = R.drawable.bannerads5;
	public static int hdFrameIconRes = R.drawable.iconads5;
	public static String selfieTitle = "Best Selfie Photo Collage";
	public static String selfiePackage = "selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps";
	public static String selfieDescription = "If you are a fan of selfies and you enjoy creating super fun pictures of yourself.";
	public static int selfieBannerRes = R.drawable.bannerads6;
	public static int selfieIconRes = R.drawable.iconads6;
	public static String crazySnapTitle = "Crazy Snap Photo Effect";
	public static String crazySnapPackage = "crazy.snap.photo.effect.editor.snap.pic.collage.insta.square.snap.effect.app.free";
	public static String crazySnapDescription = "Crazy Snap Photo Effect make wonderful photos with Snap Effects and Filters and get more likes and more followers by using this app.";
	public static int crazySnapBannerRes = R.drawable.bannerads7;
	public static int crazySnapIconRes = R.drawable.iconads7;
	/**
	 * Thirty texture drawables, so valid indexes are 0 to 29.
	 */
	public static int[] colorTextureIds = new int[] {
			R.drawable.colorfulltexture1,
			R.drawable.colorfulltexture2,
			R.drawable.colorfulltexture3,
			R.drawable.colorfulltexture4,
			R.drawable.colorfulltexture5,
			R.drawable.colorfulltexture6,
			R.drawable.colorfulltexture7,
			R.drawable.colorfulltexture8,
			R.drawable.colorfulltexture9,
			R.drawable.colorfulltexture10,
			R.drawable.colorfulltexture11,
			R.drawable.colorfulltexture12,
			R.drawable.colorfulltexture13,
			R.drawable.colorfulltexture14,
			R.drawable.colorfulltexture15,
			R.drawable.colorfulltexture16,
			R.drawable.colorfulltexture17,
			R.drawable.colorfulltexture18,
			R.drawable.colorfulltexture19,
			R.drawable.colorfulltexture20,
			R.drawable.colorfulltexture21,
			R.drawable.colorfulltexture22, 
			R.drawable.colorfulltexture23,
			R.drawable.colorfulltexture24, 
			R.drawable.colorfulltexture25,
			R.drawable.colorfulltexture26,
			R.drawable.colorfulltexture27, 
			R.drawable.colorfulltexture28,
			R.drawable.colorfulltexture29,
			R.drawable.colorfulltexture30
	};

    /**
     * Resolves the intent's content URI to a file path by querying its MediaStore DATA column and
     * reading the first row. Failures surface as exceptions, not a null result. A null cursor
     * gives a NullPointerException at getColumnIndexOrThrow, and a missing column gives an
     * IllegalArgumentException. An empty result fails in getString after moveToFirst returns
     * false.
     */
    public static String getRealPathFromUri(Context context, Intent intent) {
		Cursor cursor = null;
        try {
            Uri contentUri = intent.getData();
			String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
			String path = cursor.getString(column_index);
            // Closed before returning because the path is already read into a String.
            cursor.close();
			return path;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
	}

	/**
	 * Returns true only when an active network exists and reports NET_CAPABILITY_VALIDATED on API
	 * 23 and later, or is connected or connecting on older APIs.
	 */
	public static boolean isNetworkAvailable(Context context) {
		// Never changes: every success path returns true, and each failure path returns false
		// directly.
		boolean z = true;
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
		// From API 23 the check uses the active network's capabilities; older releases fall back
		// to NetworkInfo.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
			// VALIDATED is set only after the system confirms internet access, so a network stuck
			// behind a sign-in portal counts as unavailable.
			if (networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
				return false;

			}
			return z;
		}
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Looser than the API 23 path: a network that is still connecting already counts as
		// available.
		if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
			return false;

		} else {
			return z;
		}
	}

	/**
	 * The requestCode comes back with the result in the activity's onActivityResult, so the caller
	 * can tell which pick finished.
	 */
	public static void pickImageFromGallery(int requestCode, Activity activity) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        activity.startActivityForResult(photoPickerIntent, requestCode);
	}

	/**
	 * The ad banner row (50 dp) is there only when a network is available, so screens that leave
	 * room for it need that much more space then.
	 */
	public static boolean needsExtraSpace(Context context) {
		// Queries connectivity again on every call, so the answer follows the current network
		// state.
		return isNetworkAvailable(context);
	}
}
