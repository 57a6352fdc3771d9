/*
 * Builds a path prefix in the caller's builder: folder /a/b with "/" gives "/a/b/".
 */
package utils;

import java.io.File;

public class PathUtils {

    /**
     * Appends the folder's absolute path and the separator, so that a file name can follow.
     */
    public static void appendPath(File folder, StringBuilder builder, String separator) {
        builder.append(folder.getAbsolutePath()).append(separator);
    }
}
