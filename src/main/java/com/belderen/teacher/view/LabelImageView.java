/*
 * Draws the image as AppCompatImageView does and, while the absent flag is set, paints a
 * translucent white rectangle over the whole view. setAbsent stores the flag and invalidates, and
 * onDraw reads the flag after the image has been drawn.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An avatar image that can be marked absent (a student who has not handed in): the image is then
 * greyed out under a translucent layer.
 */
public class LabelImageView extends AppCompatImageView {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean absent;

    public LabelImageView(Context context) {
        this(context, null);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An alpha of 140 out of 255 makes the layer a little over half opaque, so the image stays
        // visible beneath it.
        maskPaint.setColor(Color.argb(140, 255, 255, 255));
    }

    public void setAbsent(boolean absent) {
        this.absent = absent;
        invalidate();
    }

    public boolean isAbsent() {
        return absent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (absent) {
            // The layer is drawn after super.onDraw so that it covers the image rather than lying
            // under it.
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        }
    }
}
