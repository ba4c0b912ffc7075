// Stand-in for MPAndroidChart 2.x (renderer.XAxisRenderer): draws the x labels under (or over) the content area.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    public void renderAxisLabels(Canvas c, List<String> xVals, float density) {
        if (!mXAxis.isEnabled() || xVals == null || xVals.isEmpty()) {
            return;
        }
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize() * density);
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        int skip = mXAxis.getLabelsToSkip();
        if (skip < 0) {
            float widest = 0f;
            for (String s : xVals) {
                widest = Math.max(widest, mAxisLabelPaint.measureText(s == null ? "" : s));
            }
            skip = Math.max(0, (int) Math.ceil(widest / Math.max(1f, mTrans.slotWidth())) - 1);
        }
        // Only TOP draws above the content, and every other position draws below it;
        // MPAndroidChart draws BOTH_SIDED on both edges and the INSIDE positions within the
        // content.
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float y = top ? mViewPortHandler.contentTop() - 4 * density
                : mViewPortHandler.contentBottom() + mAxisLabelPaint.getTextSize() + 2 * density;
        for (int i = 0; i < xVals.size(); i += skip + 1) {
            String label = xVals.get(i) == null ? "" : xVals.get(i);
            if (mXAxis.getValueFormatter() != null) {
                label = mXAxis.getValueFormatter().getXValue(label, i, mViewPortHandler);
            }
            drawLabel(c, label, i, mTrans.xPixel(i), y, mXAxis.getLabelRotationAngle());
        }
    }

    protected void drawLabel(Canvas c, String label, int xIndex, float x, float y, float angleDegrees) {
        if (angleDegrees == 0f) {
            mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
            c.drawText(label, x, y, mAxisLabelPaint);
            return;
        }
        mAxisLabelPaint.setTextAlign(angleDegrees < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
        c.save();
        c.rotate(angleDegrees, x, y - mAxisLabelPaint.getTextSize() / 2);
        c.drawText(label, x, y, mAxisLabelPaint);
        c.restore();
    }
}
