/*
 * EditText that hides the soft keyboard itself when the back key reaches it before the input
 * method does.
 */
package com.bramerel.collage.text.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class HideKeyboardEditText extends EditText {
    public Context context;

    public HideKeyboardEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onKeyPreIme(final int keyCode,
            final KeyEvent event) {
        // Only the back key is intercepted.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getWindowToken(),0);   	
        }
        // Returning false leaves the event unconsumed, so the input method and activity still
        // receive the back press after the keyboard is hidden.
        return false;
    }
}
