/*
 * Computes the feathered picture while a progress dialog shows. It builds the mask, merges the
 * mask's alpha into a copy of the input and leaves the result in slot[0]. Only then does it
 * dismiss the dialog, so FeatherDismissListener finds the slot filled.
 */
package helpers;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.bramerel.auto.eraser.FeatherActivity;

/**
 * Feathers the cut-out's edge by strength pixels: the picture keeps its colours and takes the
 * alpha of the blurred, shrunk mask (FeatherActivity.createFeatheredBitmaps), so the edge fades
 * out inside its old outline. The result goes into slot[0]; the dialog is dismissed at the end.
 */
public class FeatherProcessRunnable implements Runnable {
    public final FeatherActivity activity;
    public final Bitmap[] slot;
    public final Bitmap bitmap;
    public final int strength;
    public final ProgressDialog dialog;

    public FeatherProcessRunnable(FeatherActivity activity, Bitmap[] slot, Bitmap bitmap, int strength, ProgressDialog dialog) {
        this.activity = activity;
        this.slot = slot;
        this.bitmap = bitmap;
        this.strength = strength;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Bitmap mask = activity.createFeatheredBitmaps(bitmap, strength)[0];
        // A mutable copy is needed because a Canvas can only draw into a mutable bitmap; the input
        // bitmap stays as it was.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        // DST_IN keeps the copy's colours and multiplies its alpha by the mask's. A pixel of alpha
        // 255 under mask alpha 128 comes out near 128; under mask alpha 0 it vanishes.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // The mask is drawn at the origin with no scaling, so it is expected to match the
        // picture's size.
        new Canvas(result).drawBitmap(mask, 0, 0, paint);
        slot[0] = result;
        // Dismissing last keeps the order: slot[0] is written before the dismiss listener reads
        // it.
        dialog.dismiss();
    }
}
