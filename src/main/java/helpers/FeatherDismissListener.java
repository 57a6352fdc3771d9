/*
 * Runs when the feather progress dialog closes. The one-element slot array is shared with
 * FeatherProcessRunnable, which writes its result there before dismissing the dialog, so the
 * picture is ready here.
 */
package helpers;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.bramerel.auto.eraser.FeatherActivity;

/** Shows the feathered picture that FeatherProcessRunnable left in slot[0]. */
public class FeatherDismissListener implements DialogInterface.OnDismissListener {
    public final FeatherActivity activity;
    public final Bitmap[] slot;

    public FeatherDismissListener(FeatherActivity activity, Bitmap[] slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The picture is kept in the static field as well, so later steps of FeatherActivity work
        // on the feathered picture.
        FeatherActivity.sourceBitmap = slot[0];
        activity.mainImage.setImageBitmap(slot[0]);
    }
}
