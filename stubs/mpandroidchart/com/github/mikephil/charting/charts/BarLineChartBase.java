// Stand-in for MPAndroidChart 2.x (charts.BarLineChartBase): the x/y grid shared by line and bar charts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

import java.text.DecimalFormat;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer;
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawGridBackground = true;
    private boolean mDrawBorders;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private int mMaxVisibleCount = 100;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mGridPaint.setStrokeWidth(mDensity);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /**
     * The drag, scale and pinch-zoom flags are only stored in this stub, and no gesture moves or
     * zooms the view port, unlike MPAndroidChart, where these gestures pan and zoom the chart.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** Values are drawn only while the chart holds fewer entries than this. */
    protected boolean isDrawingValuesAllowed() {
        return mData != null && mData.getYValCount() < mMaxVisibleCount;
    }

    /** Bars sit in the middle of their x slot; lines run from the first slot to the last. */
    protected abstract boolean isCentered();

    protected float dataYMin() {
        return mData.getYMin();
    }

    protected float dataYMax() {
        return mData.getYMax();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float[] range = mAxisLeft.computeRange(dataYMin(), dataYMax());
        float[] rightRange = mAxisRight.computeRange(dataYMin(), dataYMax());
        int xCount = Math.max(mData.getXValCount(), 1);
        mLeftAxisTransformer.prepare(xCount, isCentered(), range[0], range[1]);
        mRightAxisTransformer.prepare(xCount, isCentered(), rightRange[0], rightRange[1]);
        float left = mViewPortHandler.contentLeft();
        float right = mViewPortHandler.contentRight();
        float top = mViewPortHandler.contentTop();
        float bottom = mViewPortHandler.contentBottom();

        if (mDrawGridBackground) {
            mGridPaint.setStyle(Paint.Style.FILL);
            mGridPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, mGridPaint);
        }
        mGridPaint.setStyle(Paint.Style.STROKE);
        int labels = mAxisLeft.getLabelCount();
        mLabelPaint.setTextSize(mAxisLeft.getTextSize() * mDensity);
        mLabelPaint.setColor(mAxisLeft.getTextColor());
        mLabelPaint.setTextAlign(Paint.Align.RIGHT);
        DecimalFormat format = new DecimalFormat("###,###,##0.#");
        for (int i = 0; i < labels; i++) {
            float value = range[0] + (range[1] - range[0]) * i / (labels - 1);
            float y = mLeftAxisTransformer.yPixel(value);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                mGridPaint.setColor(mAxisLeft.getGridColor());
                canvas.drawLine(left, y, right, y, mGridPaint);
            }
            if (mAxisLeft.isEnabled()) {
                canvas.drawText(format.format(value), left - 4 * mDensity, y + mLabelPaint.getTextSize() / 3, mLabelPaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(mXAxis.getGridColor());
            for (int i = 0; i < mData.getXValCount(); i++) {
                float x = mLeftAxisTransformer.xPixel(i);
                canvas.drawLine(x, top, x, bottom, mGridPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(left, top, left, bottom, mGridPaint);
        }
        // The right axis gets only its line here, with no labels or grid lines, unlike
        // MPAndroidChart, which draws labels for an enabled right axis.
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(right, top, right, bottom, mGridPaint);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(left, bottom, right, bottom, mGridPaint);
        }
        if (mDrawBorders) {
            mGridPaint.setColor(0xFF000000);
            canvas.drawRect(left, top, right, bottom, mGridPaint);
        }
        mXAxisRenderer.renderAxisLabels(canvas, mData.getXVals(), mDensity);
        canvas.save();
        canvas.clipRect(left, top - 20 * mDensity, right, bottom);
        drawData(canvas);
        canvas.restore();
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSetCount() == 0) {
            return null;
        }
        int xIndex = mLeftAxisTransformer.xIndexAt(x);
        if (xIndex < 0 || xIndex >= mData.getXValCount()) {
            return null;
        }
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            Entry e = mData.getDataSetByIndex(i).getEntryForXIndex(xIndex);
            if (e == null) {
                continue;
            }
            float distance = Math.abs(mLeftAxisTransformer.yPixel(e.getVal()) - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best < 0 ? null : new Highlight(xIndex, best);
    }
}
