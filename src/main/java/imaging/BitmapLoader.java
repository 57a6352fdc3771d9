/*
 * Decodes an image file in two passes. The first pass reads only its bounds so that sampleSize can
 * pick a power-of-two step. The second decodes the pixels at that step, and an optional rescale
 * then fits the result to the target box. BitmapUtils also uses sampleSize, for resources.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a picture file for a screen of the given size.
 */
public class BitmapLoader {

    /**
     * Decodes the file at path, subsampled by the largest power of two that keeps it at least
     * maxWidth x maxHeight; when fit is true the result is then scaled, keeping its proportions,
     * to fit inside maxWidth x maxHeight. options are the decode options to start from (null for
     * the defaults). Returns null when the file can't be decoded.
     */
    public static Bitmap loadBitmap(Context context, int maxWidth, int maxHeight, boolean fit,
            BitmapFactory.Options options, String path) {
        // A caller's options object is changed in place: inJustDecodeBounds and inSampleSize stay
        // set on it after the call.
        BitmapFactory.Options opts = options != null ? options : new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no bitmap is
        // returned. If the file can't be read they are -1, sampleSize then returns 1 for positive
        // bounds, and the second decode returns null.
        BitmapFactory.decodeFile(path, opts);
        opts.inSampleSize = sampleSize(opts.outWidth, opts.outHeight, maxWidth, maxHeight);
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null || !fit) {
            return bitmap;
        }
        // Example: a 1000x750 decode fitted into 1080x1920 gives scale min(1.08, 2.56) = 1.08 and
        // a 1080x810 result, so small pictures are enlarged too.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        // Math.max keeps each side at least one pixel, since createScaledBitmap rejects a zero
        // size.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The largest power of two that keeps width x height at least maxWidth x maxHeight. */
    public static int sampleSize(int width, int height, int maxWidth, int maxHeight) {
        int sample = 1;
        // Example: 4000x3000 for 1000x700. Step 2 gives 2000x1500 and step 4 gives 1000x750, but
        // step 8 would give only 500 wide, so 4 is returned. With positive bounds the result is 1
        // whenever the first halving falls short.
        while (width / (sample * 2) >= maxWidth && height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return sample;
    }
}
