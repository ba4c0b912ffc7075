/*
 * Records one freehand stroke as a Path. touchDown starts a new path, touchMove smooths the
 * finger's movement into quadratic curves, touchUp adds a final line to where the finger lifted,
 * and draw strokes the path with a round-capped, anti-aliased red paint 6 pixels wide. A touchMove
 * that arrives with no path yet starts one.
 */
package com.belderen.teacher.view.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One stroke of the sticker view's pen: the path that the finger draws (in bitmap coordinates),
 * drawn in red like the view's text.
 */
public class PaintTool {
    private static final float TOUCH_TOLERANCE = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path;
    private float lastX, lastY;
    private boolean moved;

    public PaintTool() {
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6);
    }

    public Path getPath() {
        return path;
    }

    /** A stroke counts once the finger has moved beyond a tap. */
    public boolean isValid() {
        return path != null && moved;
    }

    public void touchDown(float x, float y) {
        path = new Path();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    public void touchMove(float x, float y) {
        if (path == null) {
            touchDown(x, y);
            return;
        }
        // A move shorter than TOUCH_TOLERANCE on both axes is skipped without updating lastX and
        // lastY, so small steps add up until one axis reaches 4. From (0,0), a move to (10,2)
        // curves to the midpoint (5,1), with (0,0) as the control point.
        if (Math.abs(x - lastX) >= TOUCH_TOLERANCE || Math.abs(y - lastY) >= TOUCH_TOLERANCE) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
            moved = true;
        }
    }

    public void touchUp(float x, float y) {
        if (path != null) {
            path.lineTo(x, y);
        }
    }

    public void draw(Canvas canvas) {
        if (path != null) {
            canvas.drawPath(path, paint);
        }
    }
}
