/*
 * Adds nothing to ImageView; both constructors pass straight to the superclass, one for creation
 * in code and one for inflation from layout XML.
 */
package com.bramerel.collage.maker.phototool;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The editors' photo view (imageView1, imageView6, image): a plain ImageView that layouts name. */
public class PhotoImageView extends ImageView {

    public PhotoImageView(Context context) {
        super(context);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
