// Stand-in for MPAndroidChart 2.x (charts.LineChart): each LineDataSet as a straight or smoothed line,
// with optional area fill, circles and value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean isCentered() {
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) {
                continue;
            }
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = buildPath(set, line == null ? LineDataSet.Mode.LINEAR : line.getMode());
            if (line != null && line.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(mLeftAxisTransformer.xPixel(set.getEntryForIndex(set.getEntryCount() - 1).getXIndex()), mViewPortHandler.contentBottom());
                fill.lineTo(mLeftAxisTransformer.xPixel(set.getEntryForIndex(0).getXIndex()), mViewPortHandler.contentBottom());
                fill.close();
                mLinePaint.setStyle(Paint.Style.FILL);
                mLinePaint.setPathEffect(null);
                mLinePaint.setColor(line.getFillColor());
                mLinePaint.setAlpha(line.getFillAlpha());
                canvas.drawPath(fill, mLinePaint);
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth((line == null ? 1f : line.getLineWidth()) * mDensity);
            float[] dash = line == null ? null : line.getDash();
            mLinePaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
            canvas.drawPath(path, mLinePaint);
            mLinePaint.setPathEffect(null);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = mLeftAxisTransformer.xPixel(e.getXIndex());
                float y = mLeftAxisTransformer.yPixel(e.getVal());
                if (line != null && line.isDrawCirclesEnabled()) {
                    mLinePaint.setStyle(Paint.Style.FILL);
                    mLinePaint.setColor(line.getCircleColor());
                    canvas.drawCircle(x, y, line.getCircleRadius() * mDensity, mLinePaint);
                    if (line.isDrawCircleHoleEnabled()) {
                        // The hole is always white in this stub, unlike MPAndroidChart, where its
                        // color comes from the data set's circle hole color.
                        mLinePaint.setColor(0xFFFFFFFF);
                        canvas.drawCircle(x, y, line.getCircleRadius() * mDensity / 2f, mLinePaint);
                    }
                }
                if (set.isDrawValuesEnabled() && isDrawingValuesAllowed()) {
                    drawValue(canvas, set, s, e, x, y - 6 * mDensity);
                }
            }
        }
    }

    private Path buildPath(ILineDataSet set, LineDataSet.Mode mode) {
        Path path = new Path();
        float prevX = 0f;
        float prevY = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = mLeftAxisTransformer.xPixel(e.getXIndex());
            float y = mLeftAxisTransformer.yPixel(e.getVal());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, prevY);
                path.lineTo(x, y);
            } else if (mode == LineDataSet.Mode.LINEAR) {
                path.lineTo(x, y);
            } else {
                float midX = (prevX + x) / 2f;
                path.cubicTo(midX, prevY, midX, y, x, y);
            }
            prevX = x;
            prevY = y;
        }
        return path;
    }
}
