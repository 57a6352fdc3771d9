/*
 * Static helper for preparing a photo file: it decodes a downsampled image, shrinks it to a size
 * limit, rotates it upright from EXIF, and writes it as PNG.
 */
package app.editor2;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build.VERSION;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Writes srcPath to dstPath as PNG: downsampled, then scaled so the longer side equals
     * maxSize, then rotated per EXIF. Throws FileNotFoundException if srcPath cannot be decoded or
     * dstPath cannot be opened.
     */
    public static void scaleAndSave(String srcPath, String dstPath, int maxSize) throws IOException {
        Options srcDim = new Options();
        srcDim.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, srcDim);
        Options opt = new Options();
        int srcImHeight = Math.max(srcDim.outWidth, srcDim.outHeight);
        int multi;
        // Finds the largest multi with multi * maxSize not above the longer side. For example, a
        // longer side of 4000 with maxSize 1024 stops at 4 (4096 > 4000) and steps back to 3.
        for (multi = 1; multi < Integer.MAX_VALUE; multi++) {
            if (multi * maxSize > srcImHeight) {
                multi--;
                break;
            }
        }
        // If the longer side is below maxSize, the loop breaks at 1 and steps back to 0; clamping
        // to 1 decodes at full size. Failed bounds decoding lands here too.
        if (multi <= 0) {
            multi = 1;
        }
        opt.inSampleSize = multi;
        Bitmap b = BitmapFactory.decodeFile(srcPath, opt);
        if (b == null) {
            throw new FileNotFoundException(srcPath);
        }
        Matrix t = new Matrix();
        // Only images larger than maxSize are scaled, so small images are never enlarged.
        if (b.getWidth() > maxSize || b.getHeight() > maxSize) {
            int width1 = b.getWidth();
            int height = b.getHeight();

            // This Options object only carries the target width and height; it is never used for
            // decoding.
            Options newSize = new Options();
            // Scale so that the longer side fits maxSize
            float ratio;
            // The condition is true whenever width is at least height, so the longer side sets the
            // ratio. For example, 1333 x 1000 with maxSize 1024 gives a ratio of about 0.768 and a
            // 1024 x 768 result.
            if (width1 > height || height <= width1) {
                ratio = (float) maxSize / (float) width1;
            } else {
                ratio = (float) maxSize / (float) height;
            }
            // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
            int nw = (int) (((float) width1 * ratio) + 0.5f);
            int nh = (int) (((float) height * ratio) + 0.5f);
            newSize.outWidth = nw;
            newSize.outHeight = nh;

            t.postScale(((float) newSize.outWidth / b.getWidth()), ((float) newSize.outHeight / b.getHeight()));
        }
        // VERSION.SDK is a string, so it is parsed before comparing; rotation is read only above
        // level 4.
        if (new Integer(VERSION.SDK).intValue() > 4) {
            int rotate = 0;
            try {
                ExifInterface exif = new ExifInterface(srcPath);
                String orient = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
                if (!TextUtils.isEmpty(orient)) {
                    // EXIF orientations 3, 6 and 8 are the plain 180, 90 and 270 degree rotations.
                    // Other values, including mirrored ones, leave rotate at 0.
                    switch (Integer.parseInt(orient)) {
                        case 3:
                            rotate = 180;
                            break;
                        case 6:
                            rotate = 90;
                            break;
                        case 8:
                            rotate = 270;
                            break;
                    }
                }
            } catch (Exception exc) {
            }
            if (rotate != 0) {
                t.postRotate((float) rotate);
            }
        }
        // Scale and rotation are applied together in one filtered copy, so width and height swap
        // here for 90 and 270 degrees.
        b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), t, true);
        // On the first run nothing has made the folder yet.
        new File(dstPath).getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(dstPath);
        b.compress(CompressFormat.PNG, 100, out);
        out.close();
    }
}
