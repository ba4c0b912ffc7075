/*
 * Draws a fixed light grey arc, 8dp thick, inside the view bounds; it shows no progress value.
 */
package com.belderen.teacher.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The arc in a report's header: a grey ring.
 */
public class ArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // Inset by half the stroke so the stroke stays inside the view; a non-square view gives an
        // oval arc.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(Color.LTGRAY);
        // Starts at 135 degrees, lower left, and sweeps 270 clockwise to 45 degrees, leaving a gap
        // at the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);
    }
}
