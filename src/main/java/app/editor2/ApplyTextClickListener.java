/*
 * Handles the done button of the text dialog by turning the typed text into an image sticker.
 * Empty text is refused with a toast. Otherwise the field loses focus, the keyboard is hidden and
 * the done tab is highlighted. The edit field is then drawn into an ARGB_8888 bitmap, which is
 * wrapped as a DrawableSticker, added to the editor's stickerView, and the dialog is closed.
 */
package app.editor2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.bramerel.overlays.blendertool.PhotoEditor;

import app.editor.DrawableSticker;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class ApplyTextClickListener implements View.OnClickListener {

    public final PhotoEditor editor;

    public ApplyTextClickListener(PhotoEditor photoEditor) {
        this.editor = photoEditor;
    }

    public void onClick(View view) {
        // An empty field returns here with nothing added and the dialog left open, so no
        // zero-content sticker is ever created.
        if (this.editor.editText.getText().toString().length() == 0) {
            Toast.makeText(this.editor, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Turning off touch focus as well as clearing it keeps the field from taking focus back
        // while it is drawn and after the dialog closes.
        this.editor.editText.setFocusableInTouchMode(false);
        this.editor.editText.setFocusable(false);
        this.editor.editText.clearFocus();
        this.editor.imgKeyboard.setBackgroundResource(R.drawable.text_font);
        this.editor.imgFont.setBackgroundResource(R.drawable.text_font);
        this.editor.imgColor.setBackgroundResource(R.drawable.text_font);
        this.editor.imgTexture.setBackgroundResource(R.drawable.text_font);
        this.editor.imgAlignment.setBackgroundResource(R.drawable.text_font);
        this.editor.imgTextDone.setBackgroundResource(R.color.color_text2);
        PhotoEditor.hideKeyboard(this.editor, this.editor.editText);
        Resources resources = this.editor.getResources();
        Bitmap bitmap1 = null;
        // Render the text view into a bitmap, measuring it first if it has not been laid out
        if (this.editor.editText.getMeasuredHeight() <= 0) {
            this.editor.editText.measure(-2, -2);
            bitmap1 = Bitmap.createBitmap(this.editor.editText.getMeasuredWidth(), this.editor.editText.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap1);
            this.editor.editText.layout(0, 0, this.editor.editText.getMeasuredWidth(), this.editor.editText.getMeasuredHeight());
            this.editor.editText.draw(c);
        } else {
            // A field already on screen keeps its current size and is laid out again at its own
            // bounds, so the bitmap matches what the user sees.
            bitmap1 = Bitmap.createBitmap(this.editor.editText.getWidth(), this.editor.editText.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap1);
            this.editor.editText.layout(this.editor.editText.getLeft(), this.editor.editText.getTop(), this.editor.editText.getRight(), this.editor.editText.getBottom());
            this.editor.editText.draw(c);
        }
        // The sticker holds this bitmap, so later edits to the field do not change stickers that
        // were already added.
        BitmapDrawable bd = new BitmapDrawable(resources, bitmap1);
        this.editor.stickerView.addSticker(new DrawableSticker(bd));
        this.editor.textDialog.dismiss();
    }
}
