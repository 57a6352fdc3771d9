/*
 * A value with two final String fields; SavedImageAdapter uses path as the key of its thumbnail
 * cache.
 */
package app.catalog;

/**
 * One saved picture in a grid: the date label shown under it and its file's path.
 */
public class SavedImage {
    public final String dateLabel;
    public final String path;

    public SavedImage(String dateLabel, String path) {
        this.dateLabel = dateLabel;
        this.path = path;
    }
}
