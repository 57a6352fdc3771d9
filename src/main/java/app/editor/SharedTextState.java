/*
 * Process-wide static fields: a bitmap and the current collage text, shared by all code that reads
 * them.
 */
package app.editor;

import android.graphics.Bitmap;

public class SharedTextState {
    public static Bitmap bitmap;
    public static String defaultText = "Text Collage";
}
