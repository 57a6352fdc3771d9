/*
 * Confirm handler for the text dialog. It refuses empty text; otherwise it stops editing, hides
 * the keyboard and renders the text field into a bitmap. It adds that bitmap to stickerView as a
 * new DrawableSticker, then closes the dialog.
 */
package app.editor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.bramerel.collage.maker.phototool.TextPhotoEditorActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class TextConfirmClickListener2 implements View.OnClickListener {
    public final TextPhotoEditorActivity editor;

    public TextConfirmClickListener2(TextPhotoEditorActivity editor) { this.editor = editor; }

    @Override
    public void onClick(View view) {
        // Only a zero-length string is refused; text made only of spaces still becomes a sticker.
        if (editor.textEditText.getText().toString().length() == 0) {
            Toast.makeText(editor, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            // Focus is dropped and the keyboard hidden before the snapshot, so the field no longer
            // accepts input.
            editor.textEditText.setFocusableInTouchMode(false);
            editor.textEditText.setFocusable(false);
            editor.textEditText.clearFocus();
            editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
            editor.fontButton.setBackgroundResource(R.drawable.text_font);
            editor.colorButton.setBackgroundResource(R.drawable.text_font);
            editor.textureButton.setBackgroundResource(R.drawable.text_font);
            editor.alignmentButton.setBackgroundResource(R.drawable.text_font);
            editor.textDoneButton.setBackgroundResource(R.color.color_text2);
            TextPhotoEditorActivity.hideKeyboard(editor, editor.textEditText);
            Resources resources = editor.getResources();
            Bitmap bitmapView;
            View textView = editor.textEditText;
            // A height of zero or less means the view has not been measured, so it is measured and
            // laid out at the origin to get a size. createBitmap needs a width and height above
            // zero.
            if (textView.getMeasuredHeight() <= 0) {
                textView.measure(-2, -2);
                bitmapView = Bitmap.createBitmap(textView.getMeasuredWidth(), textView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmapView);
                textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
                textView.draw(c);
            } else {
                // Otherwise the view's current size is reused. draw() paints from the view's own
                // origin, so the bitmap holds just the text field.
                bitmapView = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c2 = new Canvas(bitmapView);
                textView.layout(textView.getLeft(), textView.getTop(), textView.getRight(), textView.getBottom());
                textView.draw(c2);
            }
            BitmapDrawable drawable = new BitmapDrawable(resources, bitmapView);
            editor.stickerView.addSticker(new DrawableSticker(drawable));
            editor.textDialog.dismiss();
        }
    }
}
