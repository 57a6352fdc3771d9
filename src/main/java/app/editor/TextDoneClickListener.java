/*
 * Turns the text typed in PhotoEditorActivity's dialog into a sticker. After an empty-text check,
 * it takes focus away from the field, highlights the done button and hides the keyboard. It then
 * renders the field into a bitmap at its current size and adds that bitmap to stickerView as a
 * DrawableSticker. The dialog is closed last.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.bramerel.collage.maker.phototool.PhotoEditorActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

/**
 * Done in PhotoEditorActivity's text dialog: the typed text, drawn as it shows, becomes a sticker
 * and the dialog closes. Empty text only shows a toast.
 */
public class TextDoneClickListener implements View.OnClickListener {
    public final PhotoEditorActivity editor;

    public TextDoneClickListener(PhotoEditorActivity editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
        // Only zero length is refused, so text made only of spaces passes and becomes a sticker.
        if (editor.textEditText.getText().toString().length() == 0) {
            Toast.makeText(editor, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without focus the caret is not drawn into the sticker.
        editor.textEditText.setFocusableInTouchMode(false);
        editor.textEditText.setFocusable(false);
        editor.textEditText.clearFocus();
        editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
        editor.fontButton.setBackgroundResource(R.drawable.text_font);
        editor.colorButton.setBackgroundResource(R.drawable.text_font);
        editor.textureButton.setBackgroundResource(R.drawable.text_font);
        editor.alignButton.setBackgroundResource(R.drawable.text_font);
        editor.textDoneButton.setBackgroundResource(R.color.color_text2);
        PhotoEditorActivity.hideKeyboard(editor, editor.textEditText);
        View textView = editor.textEditText;
        // A field that was never laid out has zero size. Measuring it unconstrained and laying it
        // out at its measured size gives the bitmap real dimensions.
        if (textView.getMeasuredHeight() <= 0) {
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        }
        // ARGB_8888 keeps alpha, so pixels the field leaves undrawn stay transparent in the
        // sticker.
        Bitmap bitmap = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
        textView.draw(new Canvas(bitmap));
        editor.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(editor.getResources(), bitmap)));
        editor.textDialog.dismiss();
    }
}
