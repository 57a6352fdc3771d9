package app.editor;

/**
 * ItemGridBuilder calls only onColorSelected and onTextureSelected.
 */
public interface SelectionCallback {
    void onColorSelected(int color);
    void onItemChosen(Object item);
    void onFontSelected(int fontId);
    void onShadowSelected(int shadowId);
    void onOpacitySelected(int opacity);
    void onTextureSelected(int textureId);
}
