/*
 * Span that draws its text plus a horizontally tiled wavy bitmap below the baseline. getSize
 * stores the measured text width in a field, and draw uses that width as the underline length, so
 * getSize must run before draw for the same range. The underline height is the bitmap's intrinsic
 * height.
 */
package com.belderen.teacher.utils.linkify;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import androidx.annotation.Nullable;

import com.belderen.teacher.R;

public class WaveUnderlineSpan extends DynamicDrawableSpan {
    private BitmapDrawable underlineDrawable;
    private int height;
    /**
     * Set by getSize; it stays 0 until then, and the underline is drawn zero-width.
     */
    private int width;

    WaveUnderlineSpan(Resources resources) {
        super(DynamicDrawableSpan.ALIGN_BASELINE);
        Bitmap b = BitmapFactory.decodeResource(resources, R.drawable.error_underline);
        underlineDrawable = new BitmapDrawable(resources, b);
        height = underlineDrawable.getIntrinsicHeight();
        // Repeating on X tiles the wave along wider text instead of stretching one copy.
        underlineDrawable.setTileModeX(Shader.TileMode.REPEAT);
    }

    @Nullable
    @Override
    public Drawable getDrawable() {
        return underlineDrawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        underlineDrawable.setBounds(0, 0, width, height);
        canvas.save();
        // The underline's top sits one drawable-height below the baseline. For example, a height
        // of 6 covers 6 to 12 px below.
        canvas.translate(x, y + height);
        underlineDrawable.draw(canvas);
        canvas.restore();
        canvas.drawText(text.subSequence(start, end).toString(), x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so line height comes from the font rather than the underline.
        width = (int) paint.measureText(text, start, end);
        return width;
    }
}
