/*
 * Draws a stroked square over whatever lies beneath it and, once setLabelText has supplied one, a
 * centred label under that square. Both paints are configured once in the constructor. Every
 * redraw recomputes the square from the current width and height, so it follows resizes without
 * keeping any geometry as state.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The frame drawn over the QR scanner's preview: a square in the middle and a label below it.
 */
public class CustomViewfinderView extends View {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String labelText;

    public CustomViewfinderView(Context context) {
        this(context, null);
    }

    public CustomViewfinderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(6);
        framePaint.setColor(Color.parseColor("#4bb5ff"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is 14 scaled pixels, so it follows the user's font scale as well as the
        // screen density.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Null hides the label; invalidate makes the change appear on the next draw pass.
     */
    public void setLabelText(String labelText) {
        this.labelText = labelText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The square's side is two thirds of the shorter side. For a 900x1200 view, size is 600,
        // left is (900-600)/2 = 150 and top is (1200-600)/3 = 200, so the square sits above the
        // vertical centre.
        int size = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 3;
        canvas.drawRect(left, top, left + size, top + size, framePaint);
        if (labelText != null) {
            // The baseline sits two text sizes below the square's bottom edge, and the text is
            // horizontally centred because the paint aligns to the centre.
            canvas.drawText(labelText, getWidth() / 2f, top + size + textPaint.getTextSize() * 2, textPaint);
        }
    }
}
