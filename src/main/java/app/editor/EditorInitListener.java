/*
 * Click listener for the text collage dialog that sets up the collage screen on the activity; its
 * steps match the accepted branch of TextConfirmClickListener, without validation, trimming or
 * typed text.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.view.View;

import com.bramerel.collage.maker.phototool.TextCollageActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Starts the collage with the default text and no user input: it resets the shared text and
 * position, binds views, loads the blank bitmaps and calls selectLetterImage.
 */
public class EditorInitListener implements View.OnClickListener {
    public final TextCollageActivity activity;

    public EditorInitListener(TextCollageActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        activity.textDialog.dismiss();

        SharedTextState.defaultText = "Text Collage";
        activity.position = 0;

        // These lookups write the activity's view fields and must run before sampleText is used
        // below.
        activity.saveLayout = activity.findViewById(R.id.ll_save);
        activity.changeLayout = activity.findViewById(R.id.ll_change);
        activity.photoView = activity.findViewById(R.id.image);
        activity.sampleText = activity.findViewById(R.id.samapleText);
        activity.maskLayout = activity.findViewById(R.id.maskLayout);

        // Shows "TEXT COLLAGE", the default text uppercased.
        activity.sampleText.setText(SharedTextState.defaultText.toUpperCase());

        activity.prepareTempFile();

        // Both strips decode the same drawable but as two separate bitmaps, so changing one does
        // not touch the other.
        activity.maskStripBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.fullspace);
        activity.overlayStripBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.fullspace);

        // Runs last, after the views, the temp file and both strips are set.
        activity.selectLetterImage();
    }
}
