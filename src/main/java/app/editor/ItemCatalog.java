/*
 * Static tables and current selections shared between activities and strip listeners; having no
 * initializers, the arrays are null and the ints 0 until assigned.
 */
package app.editor;

/**
 * The PIP editor's frame, thumbnail, mask and background tables (filled by PhotoEditorActivity
 * from ResourceIds) and the frame and mask in use. The strip listeners read them by view index.
 */
public class ItemCatalog {
    public static int[] frameIds, frameThumbIds, shapeIds, swatchIds;
    public static int currentFrame, currentMask;
}
