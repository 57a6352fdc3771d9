/*
 * Adapts EraserView for the superimpose screen. Both toggles map to setTouchEnabled, and history
 * changes go to an optional UndoRedoListener.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import android.content.Context;

import com.bramerel.auto.eraser.EraserView;

/**
 * The superimpose editor's canvas: the background eraser's EraserView under the names that this
 * screen uses (setEraseEnabled and setEditing turn touch on or off, UndoRedoListener hears the
 * history).
 */
public class OverlayView extends EraserView {

    public interface UndoRedoListener {
        void onUndoChanged(boolean enabled, int count);

        void onRedoChanged(boolean enabled, int count);
    }

    public UndoRedoListener undoRedoListener;

    public OverlayView(Context context) {
        super(context);
    }

    public void setUndoRedoListener(UndoRedoListener listener) {
        undoRedoListener = listener;
    }

    public void setEraseEnabled(boolean enabled) {
        setTouchEnabled(enabled);
    }

    public void setEditing(boolean enabled) {
        // Same effect as setEraseEnabled; the two names differ only for their callers.
        setTouchEnabled(enabled);
    }

    @Override
    public void onHistoryChanged() {
        // With no listener set, history changes are ignored.
        if (undoRedoListener != null) {
            // Undo is always reported as available with currentIndex + 1 steps (currentIndex 0
            // gives 1); redo is always reported as off with 0.
            undoRedoListener.onUndoChanged(true, currentIndex + 1);
            undoRedoListener.onRedoChanged(false, 0);
        }
    }
}
