/*
 * Maps the eraser view's undo and redo history callbacks onto the activity's updateHistoryButton.
 * Each call passes the matching label, button and count, and picks one icon when the flag is true
 * and the other when it is false.
 */
package com.bramerel.auto.eraser;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class EraserUndoRedoListener implements EraserView.HistoryCallback {

    public final EraserActivity activity;


    public EraserUndoRedoListener(EraserActivity editor) {
        this.activity = editor;
    }

    /**
     * The flag is forwarded as well, alongside the icon it selected.
     */
    public void onRedoStateChanged(boolean flag, int i) {
        if (flag) {
            activity.updateHistoryButton(activity.redoText, i, activity.redoButton, R.drawable.ic_redo, flag);
        } else {
            activity.updateHistoryButton(activity.redoText, i, activity.redoButton, R.drawable.ic_redo_1, flag);
        }
    }

    public void onUndoStateChanged(boolean flag, int i) {
        if (flag) {
            activity.updateHistoryButton(activity.undoText, i, activity.undoButton, R.drawable.ic_undo, flag);
        } else {
            activity.updateHistoryButton(activity.undoText, i, activity.undoButton, R.drawable.ic_undo_1, flag);
        }
    }
}
