/*
 * Small static helpers for the eraser. They convert dp to pixels, resize in proportion, mask a
 * picture by an erased copy's alpha, and load a resource subsampled through
 * BitmapLoader.sampleSize and stretched to an exact size.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import imaging.BitmapLoader;

/**
 * Bitmap helpers of the background eraser.
 */
public class BitmapUtils {

    public static int dpToPx(Context context, int dp) {
        // Rounded to the nearest pixel: 15 dp at density 1.5 is 22.5, which gives 23.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Scales the bitmap, keeping its proportions, to fit inside width x height.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // Example: 2000x1000 into 500x500 gives scale 0.25 and a 500x250 result; Math.max keeps
        // each side at least one pixel.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * The original picture, kept only where the erased copy (of the same size) still has alpha.
     */
    public static Bitmap applyMask(Bitmap original, Bitmap erased) {
        Bitmap result = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Drawing the original first makes it the destination. The DST_IN pass below then keeps
        // its colours and takes alpha from erased, which is drawn at the origin and should match
        // in size.
        canvas.drawBitmap(original, 0, 0, null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(erased, 0, 0, paint);
        return result;
    }

    /**
     * Decodes a drawable resource, subsampled for width x height, and scales it to that size.
     */
    public static Bitmap loadScaledResource(Context context, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inSampleSize = BitmapLoader.sampleSize(options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        // Unlike resizeBitmap, this stretches to exactly width x height, so proportions change
        // when the aspect ratios differ.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
