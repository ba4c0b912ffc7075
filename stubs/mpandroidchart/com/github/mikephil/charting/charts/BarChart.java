// Stand-in for MPAndroidChart 2.x (charts.BarChart): bars per x index, the data sets side by side,
// stacked entries drawn segment on segment.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected boolean isCentered() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        int setCount = Math.max(1, mData.getDataSetCount());
        float slot = mLeftAxisTransformer.slotWidth();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            float space = set instanceof BarDataSet ? ((BarDataSet) set).getBarSpace() : 0.15f;
            float barWidth = slot * (1f - space) / setCount;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float center = mLeftAxisTransformer.xPixel(e.getXIndex());
                float left = center - slot * (1f - space) / 2f + s * barWidth;
                float right = left + barWidth;
                if (mDrawBarShadow) {
                    // The shadow is always this fixed translucent black in this stub, unlike
                    // MPAndroidChart, where the data set's bar shadow color is used.
                    mBarPaint.setColor(0x22000000);
                    canvas.drawRect(left, mViewPortHandler.contentTop(), right, mViewPortHandler.contentBottom(), mBarPaint);
                }
                float[] vals = e.getVals();
                if (vals == null) {
                    mBarPaint.setColor(set.getColor(i));
                    float top = mLeftAxisTransformer.yPixel(Math.max(0f, e.getVal()));
                    float bottom = mLeftAxisTransformer.yPixel(Math.min(0f, e.getVal()));
                    canvas.drawRect(left, top, right, bottom, mBarPaint);
                } else {
                    float base = 0f;
                    for (int k = 0; k < vals.length; k++) {
                        mBarPaint.setColor(set.getColor(k));
                        canvas.drawRect(left, mLeftAxisTransformer.yPixel(base + vals[k]), right,
                                mLeftAxisTransformer.yPixel(base), mBarPaint);
                        base += vals[k];
                    }
                }
                if (set.isDrawValuesEnabled() && isDrawingValuesAllowed()) {
                    float y = mLeftAxisTransformer.yPixel(e.getVal());
                    float textSize = set.getValueTextSize() * mDensity;
                    drawValue(canvas, set, s, e, (left + right) / 2f,
                            mDrawValueAboveBar ? y - 3 * mDensity : y + textSize + 2 * mDensity);
                }
            }
        }
    }
}
