/*
 * Writes a bitmap as a PNG into the shared save folder, creating the folder first, and reports
 * success as a boolean instead of throwing.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.catalog.CollageApplication;

/**
 * Saves a picture as CollageApplication.saveFolder/&lt;name&gt;.PNG, the path that the callers
 * hand on to the share screen.
 */
public class ImageSaver {

    /** Creates the folder when needed; returns whether the file was written. */
    public static boolean saveImage(Context context, Bitmap bitmap, String name) {
        File folder = CollageApplication.saveFolder;
        folder.mkdirs();
        // An existing file with the same name is overwritten. If the folder could not be made,
        // opening the stream throws and false is returned.
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".PNG"))) {
            // PNG is lossless, so the quality 100 is ignored; the result is compress's own success
            // flag.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
