/*
 * Returns a new bitmap at 40% of the source's size, blurred with the RenderScript intrinsic blur;
 * every RenderScript object it needs is created and destroyed within the call.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtil {

    @SuppressLint("NewApi")
    public static Bitmap blur(Context context, Bitmap bitmap, float radius) {
        // Downscaling cuts the pixels to blur: a 1000×500 source yields 400×200, and the result is
        // not scaled back up.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 0.4f), Math.round(bitmap.getHeight() * 0.4f), false);
        Bitmap outputBitmap = Bitmap.createBitmap(scaledBitmap);

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation input = Allocation.createFromBitmap(rs, scaledBitmap);
        Allocation output = Allocation.createFromBitmap(rs, outputBitmap);

        // The intrinsic accepts radii above 0 and up to 25 only; setRadius throws for other
        // values.
        intrinsicBlur.setRadius(radius);
        intrinsicBlur.setInput(input);
        intrinsicBlur.forEach(output);
        // The blurred pixels are copied out before the allocations and the context are destroyed.
        output.copyTo(outputBitmap);
        input.destroy();
        output.destroy();
        intrinsicBlur.destroy();
        rs.destroy();

        return outputBitmap;
    }
}
