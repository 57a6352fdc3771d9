/*
 * Turns the text being edited into an image sticker. It rejects empty text, drops focus and the
 * keyboard, renders the edit text into a new bitmap, adds that bitmap to stickerView as a
 * DrawableSticker and closes the dialog.
 */
package app.editor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.bramerel.collage.maker.phototool.PhotoTextEditActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class TextSaveClickListener implements View.OnClickListener {
    public final PhotoTextEditActivity editor;

    @Override
    public void onClick(View v) {
        if (editor.textEditText.getText().toString().length() == 0) {
            Toast.makeText(editor, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            // Focus is removed before drawing so the view is rendered without an active caret.
            editor.textEditText.setFocusableInTouchMode(false);
            editor.textEditText.setFocusable(false);
            editor.textEditText.clearFocus();

            editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
            editor.fontButton.setBackgroundResource(R.drawable.text_font);
            editor.colorButton.setBackgroundResource(R.drawable.text_font);
            editor.textureButton.setBackgroundResource(R.drawable.text_font);
            editor.alignButton.setBackgroundResource(R.drawable.text_font);
            // Marks the done button as the active tool, like the other tool handlers.
            editor.doneButton.setBackgroundResource(R.color.color_text2);

            PhotoTextEditActivity.hideKeyboard(editor, editor.textEditText);

            Resources res = editor.getResources();
            View view = editor.textEditText;
            Bitmap bitmap;
            Canvas canvas;

            // A height of zero or less means the view has not been measured, so it is measured and
            // laid out at the origin to get a usable size; otherwise its current size is kept.
            if (view.getMeasuredHeight() <= 0) {
                view.measure(-2, -2);
                // ARGB_8888 keeps alpha, so areas the view leaves transparent stay transparent on
                // the sticker.
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            } else {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            }

            view.draw(canvas);
            BitmapDrawable drawable = new BitmapDrawable(res, bitmap);
            // The sticker takes its size from the drawable's intrinsic size, which comes from this
            // bitmap.
            editor.stickerView.addSticker(new DrawableSticker(drawable));
            editor.textDialog.dismiss();
        }
    }

    public TextSaveClickListener(PhotoTextEditActivity editor) {
        this.editor = editor;
    }
}
