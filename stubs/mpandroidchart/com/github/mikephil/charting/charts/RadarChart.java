// Stand-in for MPAndroidChart 2.x (charts.RadarChart): a web with one spoke per x label and each data set as a polygon,
// values scaled between the y axis minimum and maximum.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarChart extends Chart<RadarData> {

    private final YAxis mYAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private float mWebLineWidth = 2.5f;
    private float mWebLineWidthInner = 1.5f;
    private int mWebAlpha = 150;
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        mWebLineWidthInner = width;
    }

    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle % 360f;
        invalidate();
    }

    /**
     * The flag is only stored here, and touches never turn the web in this stub, unlike
     * MPAndroidChart, where dragging an enabled radar chart rotates it.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    private float centerX() {
        return mViewPortHandler.getContentRect().centerX();
    }

    private float centerY() {
        return mViewPortHandler.getContentRect().centerY();
    }

    private float radius() {
        return Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f;
    }

    private float angleOf(int index, int count) {
        return (float) Math.toRadians(mRotationAngle + 360f * index / count);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        List<String> labels = mData.getXVals();
        int count = labels.size();
        if (count == 0) {
            return;
        }
        float cx = centerX();
        float cy = centerY();
        float r = radius();
        mWebPaint.setStyle(Paint.Style.STROKE);
        mWebPaint.setStrokeWidth(Math.max(1f, mWebLineWidth * mDensity));
        mWebPaint.setColor(mWebColor);
        mWebPaint.setAlpha(mWebAlpha);
        for (int i = 0; i < count; i++) {
            double a = angleOf(i, count);
            canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * r, cy + (float) Math.sin(a) * r, mWebPaint);
        }
        mWebPaint.setStrokeWidth(Math.max(1f, mWebLineWidthInner * mDensity));
        mWebPaint.setColor(mWebColorInner);
        mWebPaint.setAlpha(mWebAlpha);
        int rings = Math.max(1, mYAxis.getLabelCount() - 1);
        for (int ring = 1; ring <= rings; ring++) {
            float rr = r * ring / rings;
            Path web = new Path();
            for (int i = 0; i < count; i++) {
                double a = angleOf(i, count);
                float x = cx + (float) Math.cos(a) * rr;
                float y = cy + (float) Math.sin(a) * rr;
                if (i == 0) {
                    web.moveTo(x, y);
                } else {
                    web.lineTo(x, y);
                }
            }
            web.close();
            canvas.drawPath(web, mWebPaint);
        }
        if (mXAxis.isEnabled()) {
            mLabelPaint.setTextSize(mXAxis.getTextSize() * mDensity);
            mLabelPaint.setColor(mXAxis.getTextColor());
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                double a = angleOf(i, count);
                float lr = r + mLabelPaint.getTextSize();
                canvas.drawText(labels.get(i) == null ? "" : labels.get(i), cx + (float) Math.cos(a) * lr,
                        cy + (float) Math.sin(a) * lr + mLabelPaint.getTextSize() / 3, mLabelPaint);
            }
        }
        float[] range = mYAxis.computeRange(mData.getYMin(), mData.getYMax());
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IRadarDataSet set = mData.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) {
                continue;
            }
            RadarDataSet radar = set instanceof RadarDataSet ? (RadarDataSet) set : null;
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = point(e, count, range, cx, cy, r);
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            path.close();
            if (radar != null && radar.isDrawFilledEnabled()) {
                mDataPaint.setStyle(Paint.Style.FILL);
                mDataPaint.setColor(radar.getFillColor());
                mDataPaint.setAlpha(radar.getFillAlpha());
                canvas.drawPath(path, mDataPaint);
            }
            mDataPaint.setStyle(Paint.Style.STROKE);
            mDataPaint.setColor(set.getColor());
            mDataPaint.setStrokeWidth((radar == null ? 1f : radar.getLineWidth()) * mDensity);
            canvas.drawPath(path, mDataPaint);
            if (set.isDrawValuesEnabled()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float[] p = point(e, count, range, cx, cy, r);
                    drawValue(canvas, set, s, e, p[0], p[1] - 5 * mDensity);
                }
            }
        }
    }

    private float[] point(Entry e, int count, float[] range, float cx, float cy, float r) {
        float fraction = (e.getVal() - range[0]) / (range[1] - range[0]);
        double a = angleOf(e.getXIndex(), count);
        return new float[]{cx + (float) Math.cos(a) * r * fraction, cy + (float) Math.sin(a) * r * fraction};
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        int count = mData.getXValCount();
        if (count == 0 || mData.getDataSetCount() == 0) {
            return null;
        }
        double angle = Math.toDegrees(Math.atan2(y - centerY(), x - centerX())) - mRotationAngle;
        angle = ((angle % 360) + 360) % 360;
        int index = (int) Math.round(angle / (360.0 / count)) % count;
        return new Highlight(index, 0);
    }
}
