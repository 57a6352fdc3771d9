/*
 * Reports a picker's choice: color, font, text background, sticker, text color or texture.
 */
package app.editor;

public interface SelectionCallback {
    void onColorSelected(int color);
    void onFontSelected(Object item);
    void onTextBackgroundSelected(int color);
    void onStickerSelected(int stickerId);
    void onTextColorSelected(int color);
    void onTextureSelected(int textureId);
}
