/*
 * Forwards status changes from the eraser view to the eraser activity. It switches to the UI
 * thread and hides the activity's offset bar when the status is 5.
 */
package com.bramerel.auto.eraser;

import android.view.View;

public class EraserStatusListener implements EraserView.StatusCallback {

    public final EraserActivity activity;

    public EraserStatusListener(EraserActivity editor) {
        this.activity = editor;
    }

    public void onStatusChanged(int status) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (status == 5) {
                    activity.offsetBarLayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
