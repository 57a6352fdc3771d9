/*
 * Checks the text typed in the collage dialog. If it is accepted, it stores the text in
 * SharedTextState, binds the activity's views, shows the text uppercased, prepares the temp file
 * and strip bitmaps and calls selectLetterImage. Empty text and text ending in a space are refused
 * with a toast, and the dialog stays open.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bramerel.collage.maker.phototool.TextCollageActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class TextConfirmClickListener implements View.OnClickListener {
    public final TextCollageActivity activity;
    public final EditText editText;

    public TextConfirmClickListener(TextCollageActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        // The text is stored before the checks, so rejected text still replaces the shared value.
        SharedTextState.defaultText = editText.getText().toString();
        if (SharedTextState.defaultText.length() == 0) {
            Toast.makeText(activity, "Please enter text ", Toast.LENGTH_LONG).show();
        } else if (SharedTextState.defaultText.substring(SharedTextState.defaultText.length() - 1).toString().equalsIgnoreCase(" ")) {
            Toast.makeText(activity, "Last space not allow", Toast.LENGTH_LONG).show();
        } else {
            activity.textDialog.dismiss();

            activity.position = 0;

            activity.saveLayout = activity.findViewById(R.id.ll_save);
            activity.changeLayout = activity.findViewById(R.id.ll_change);
            activity.photoView = activity.findViewById(R.id.image);
            activity.sampleText = activity.findViewById(R.id.samapleText);
            activity.maskLayout = activity.findViewById(R.id.maskLayout);

            // The trailing-space check ensures the last split token is non-empty and ends the
            // string, so the cut keeps the full text: "Hi you" gives "you", 'u' at index 5, and
            // substring(0, 6) = "Hi you".
            String[] textArray = SharedTextState.defaultText.split(" ");
            String lastWord = textArray[textArray.length - 1];
            int lastLetterIndex = SharedTextState.defaultText.lastIndexOf(lastWord.charAt(lastWord.length() - 1));
            SharedTextState.defaultText = SharedTextState.defaultText.substring(0, lastLetterIndex + 1);

            activity.sampleText.setText(SharedTextState.defaultText.toUpperCase());

            // Same order as EditorInitListener: views, text, temp file, strips, then
            // selectLetterImage last.
            activity.prepareTempFile();

            activity.maskStripBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.fullspace);
            activity.overlayStripBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.fullspace);

            activity.selectLetterImage();
        }
    }
}
