/*
 * Draws its text range as usual and puts a dot of radius 6 px under each character that is not
 * whitespace, at the font's bottom line. Whitespace is measured but gets no dot. getSize reports
 * the plain text width, so the span takes the same room as unstyled text.
 */
package com.belderen.teacher.utils.linkify;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @description 画圆span,目前只适用于画单个字的圆
 * <p>
 * getDrawable为null
 */
public class CircleSpan extends DynamicDrawableSpan {
    private Paint circlePaint;
    private int color;

    /**
     * Reads the color field, so it must run after color is assigned; the constructor keeps that
     * order.
     */
    @NonNull
    public Paint createPaint() {
        Paint ovalPaint = new Paint();
        ovalPaint.setColor(color);
        ovalPaint.setStrokeWidth(6);
        return ovalPaint;
    }

    /**
     * Both draw and getSize are overridden, so neither of them reads this drawable.
     */
    @Nullable
    @Override
    public Drawable getDrawable() {
        return null;
    }

    public CircleSpan() {
        this(Color.BLACK, 1, 3);
    }

    /**
     * @param color    颜色
     * @param waveSize 波形大小
     */
    public CircleSpan(int color, int underLineHeight, int waveSize) {
        super(DynamicDrawableSpan.ALIGN_BASELINE);
        this.color = color;
        circlePaint = createPaint();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        int len = end - start;
        float moveQ = 0;
        // The font-metrics bottom is the lowest extent below the baseline, so adding it to y
        // places the dots under any descenders.
        int c_offset = (int) paint.getFontMetrics().bottom;
        for (int i = 0; i < len; i++) {
            String subChar = text.subSequence(start + i, start + i + 1).toString();
            float charWidth = paint.measureText(subChar);
            // Whitespace adds its width to moveQ, and moveQ is then subtracted from the x of every
            // later dot.
            if (TextUtils.isEmpty(subChar.trim())) {
                moveQ += charWidth;
                continue;
            } else {
                // Dot x is the start plus i times this character's width plus half a width, minus
                // skipped whitespace. For example, x 0, width 20 and i 2 with no whitespace give
                // 50.
                canvas.drawCircle(x + (i * charWidth) + charWidth / 2 - moveQ, y + c_offset, 6, circlePaint);
            }
        }
        // The text is drawn after the dots, so glyphs paint over them.
        canvas.drawText(text.subSequence(start, end).toString(), x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        return (int) paint.measureText(text, start, end);
    }
}
