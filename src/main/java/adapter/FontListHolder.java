/*
 * Holds static lists shared by the adapters and editors: two sticker drawable tables chosen
 * through the MODE constants, and two arrays of colour strings.
 * StickerAdapter.notifyDataSetChanged tells the categories apart by comparing its items reference
 * with secondaryItems, so these tables are compared by identity, not by content. The arrays are
 * public and their elements can be written, so a change to an element shows in every grid built on
 * that array.
 */
package adapter;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * The lists that the editors' sticker grid, text colour grids and colour strips show.
 */
public class FontListHolder {
    /** StickerAdapter.mode: MODE_ONE shows primaryItems, MODE_TWO secondaryItems. */
    public static final int MODE_ONE = 1;
    /**
     * Must differ from MODE_ONE, because StickerAdapter compares mode against these two values to
     * pick a table.
     */
    public static final int MODE_TWO = 2;

    /** Drawable ids of the first sticker category. */
    public static final int[] primaryItems = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3,
            R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6};

    /** Drawable ids of the "love" sticker category. */
    public static final int[] secondaryItems = {R.drawable.stickerlove1, R.drawable.stickerlove2,
            R.drawable.stickerlove3, R.drawable.stickerlove4};

    /**
     * Colours of the text dialog's grids. In the text colour grid #123123 opens a colour picker;
     * in the background grid #f2f1f0 opens a colour picker and #123123 means no background.
     */
    public static final String[] colors = {"#123123", "#f2f1f0", "#FFFFFF", "#000000", "#F44336", "#E91E63",
            "#9C27B0", "#3F51B5", "#2196F3", "#00BCD4", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548"};

    /** Colours of the editors' background and outline strips. */
    public static final String[] colorCodes = {"#FFFFFF", "#000000", "#9E9E9E", "#F44336", "#E91E63", "#9C27B0",
            "#3F51B5", "#2196F3", "#00BCD4", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548"};
}
