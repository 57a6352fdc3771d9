package com.collage.linecolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import colorpicker.ColorChangeListener;

/**
 * Stand-in for the line colour picker library (no served package has it): a row of colour cells,
 * the selected one drawn full height; a tap selects a cell and tells the listener.
 */
public class LineColorPicker extends View {
    public int[] colors = new int[0];
    public int selectedColor;
    public ColorChangeListener listener;
    public final Paint paint = new Paint();

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setOnColorChangedListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) Math.max(1, colors.length);
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(i * cell, colors[i] == selectedColor ? 0 : getHeight() / 4f, (i + 1) * cell, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length > 0 && event.getAction() == MotionEvent.ACTION_UP) {
            int i = Math.max(0, Math.min(colors.length - 1, (int) (event.getX() * colors.length / Math.max(1, getWidth()))));
            setSelectedColor(colors[i]);
            if (listener != null) {
                listener.onColorChanged(colors[i]);
            }
        }
        return true;
    }
}
