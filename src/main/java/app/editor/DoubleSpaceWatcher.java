/*
 * Watches an edit text and wipes it with a toast whenever the text ends in two spaces; only
 * onTextChanged acts.
 */
package app.editor;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.bramerel.collage.maker.phototool.TextCollageActivity;

public class DoubleSpaceWatcher implements TextWatcher {
    public final TextCollageActivity activity;
    public final EditText editText;

    public DoubleSpaceWatcher(TextCollageActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String input = s.toString();
        // More than two characters are needed, so "ab  " (length 4) is cleared but a lone "  " is
        // not.
        if (input.length() > 2 && input.length() >= 2 && input.substring(input.length() - 2).equalsIgnoreCase("  ")) {
            Toast.makeText(activity, "Only one space allow at time", Toast.LENGTH_LONG).show();
            // Clearing fires onTextChanged again with an empty string, which fails the length
            // test, so it does not loop.
            editText.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
