/*
 * Listener for the emoticon sticker tab. The PhotoEditor argument is dropped, and a click changes
 * nothing.
 */
package helpers;

import android.view.View;

import com.bramerel.overlays.blendertool.PhotoEditor;

/**
 * The emoticon sticker category has no list yet, so a click does nothing (as in the other editors).
 */
public class StickerEmoticonListener implements View.OnClickListener {
    public StickerEmoticonListener(PhotoEditor editor) {}

    @Override
    public void onClick(View view) {}
}
