/*
 * Confirms text entry in CollageEditorActivity: empty text only gets a toast; otherwise editing
 * ends, the text view is drawn into an ARGB_8888 bitmap, and that bitmap goes onto the activity's
 * stickerCanvas as a DrawableSticker before the text dialog closes. Every piece of state it reads
 * or changes lives in fields of the activity, so the listener keeps nothing but that reference.
 */
package app.editor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.bramerel.collage.maker.phototool.CollageEditorActivity;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public class AddTextClickListener2 implements View.OnClickListener {
    public final CollageEditorActivity editor;

    public AddTextClickListener2(CollageEditorActivity editor) {
        super();
        this.editor = editor;
    }

    public void onClick(View view) {
        // Only a zero-length string is refused; text made only of spaces still passes and is
        // rendered.
        if(this.editor.textEditor.getText().toString().length() == 0) {
            Toast.makeText(this.editor, "Please Add Text", Toast.LENGTH_SHORT).show();
        }
        else {
            // Focus is dropped and the keyboard hidden before drawing, so the snapshot comes from
            // a view that is no longer being edited.
            this.editor.textEditor.setFocusableInTouchMode(false);
            this.editor.textEditor.setFocusable(false);
            this.editor.textEditor.clearFocus();
            // Every toolbar button gets the plain background and only textDoneButton gets the
            // highlight color.
            this.editor.keyboardButton.setBackgroundResource(R.drawable.text_font);
            this.editor.fontButton.setBackgroundResource(R.drawable.text_font);
            this.editor.colorButton.setBackgroundResource(R.drawable.text_font);
            this.editor.textureButton.setBackgroundResource(R.drawable.text_font);
            this.editor.alignmentButton.setBackgroundResource(R.drawable.text_font);
            this.editor.textDoneButton.setBackgroundResource(R.color.color_text2);
            CollageEditorActivity.hideKeyboard(this.editor, this.editor.textEditor);
            Resources resources = this.editor.getResources();
            Bitmap bitmap = null;
            Canvas canvas = null;
            // Render the text view into a bitmap so it can be added as a sticker
            View textView = this.editor.textEditor;
            int measuredHeight = textView.getMeasuredHeight();
            // A measured height of zero or less means the view has not been measured, so it is
            // measured and laid out at the origin with its measured size; otherwise its current
            // bounds are reused.
            if(measuredHeight <= 0) {
                textView.measure(-2, -2);
                bitmap = Bitmap.createBitmap(textView.getMeasuredWidth(), textView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
            }
            else {
                bitmap = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                textView.layout(textView.getLeft(), textView.getTop(), textView.getRight(), textView.getBottom());
            }

            textView.draw(canvas);
            // The sticker holds a one-time copy of the pixels, so later edits to the text view
            // leave stickers already added unchanged.
            BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
            this.editor.stickerCanvas.addSticker(new DrawableSticker(drawable));
            this.editor.textDialog.dismiss();
        }
    }
}
