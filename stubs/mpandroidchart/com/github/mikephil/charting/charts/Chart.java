// Stand-in for MPAndroidChart 2.x (charts.Chart): a view that draws its ChartData, or the no-data text,
// and reports taps on values to an OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final XAxis mXAxis = new XAxis();
    /**
     * The legend is kept but never drawn in this stub, unlike MPAndroidChart, which draws it
     * beside the chart.
     */
    protected final Legend mLegend = new Legend();
    protected final float mDensity;
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mNoDataText = "No chart data available.";
    private String mDescription = "Description";
    private boolean mTouchEnabled = true;
    private OnChartValueSelectedListener mSelectionListener;
    protected float mExtraLeftOffset;
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;
    private float mDownX;
    private float mDownY;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12f * mDensity);
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
        mDescPaint.setTextSize(9f * mDensity);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mXAxis.setTextColor(Color.DKGRAY);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public boolean isEmpty() {
        // Here the chart counts as empty only when it has neither y values nor x labels, unlike
        // MPAndroidChart 2.x, where having no y values is enough to show the no-data text.
        return mData == null || mData.getYValCount() <= 0 && mData.getXValCount() <= 0;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDescription(String desc) {
        mDescription = desc == null ? "" : desc;
    }

    public void setDescriptionColor(int color) {
        mDescPaint.setColor(color);
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = offset;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = offset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        if (isEmpty()) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        float d = mDensity;
        mViewPortHandler.restrainViewPort(getPaddingLeft() + (mExtraLeftOffset + 15f) * d,
                getPaddingTop() + (mExtraTopOffset + 15f) * d,
                getPaddingRight() + (mExtraRightOffset + 15f) * d,
                getPaddingBottom() + (mExtraBottomOffset + 15f) * d);
        drawChart(canvas);
        if (mDescription.length() > 0) {
            canvas.drawText(mDescription, getWidth() - getPaddingRight() - 4 * d, getHeight() - getPaddingBottom() - 4 * d, mDescPaint);
        }
    }

    /** Draws axes and data into the content area of the view port. */
    protected abstract void drawChart(Canvas canvas);

    /** The value under a tap, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected void drawValue(Canvas c, IDataSet<? extends Entry> set, int dataSetIndex, Entry e, float x, float y) {
        mValuePaint.setTextSize(set.getValueTextSize() * mDensity);
        mValuePaint.setColor(set.getValueTextColor());
        String text = set.getValueFormatter().getFormattedValue(e.getVal(), e, dataSetIndex, mViewPortHandler);
        c.drawText(text == null ? "" : text, x, y, mValuePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) < 10 * mDensity && Math.abs(event.getY() - mDownY) < 10 * mDensity) {
                    performClick();
                    selectAt(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectAt(float x, float y) {
        if (mSelectionListener == null) {
            return;
        }
        // In this stub a tap only reports the value to the listener, and nothing is highlighted on
        // the chart, unlike MPAndroidChart, which marks the selected value.
        Highlight h = getHighlightByTouchPoint(x, y);
        IDataSet<? extends Entry> set = h == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
        Entry e = set == null || !set.isHighlightEnabled() ? null : set.getEntryForXIndex(h.getXIndex());
        if (e == null) {
            mSelectionListener.onNothingSelected();
        } else {
            mSelectionListener.onValueSelected(e, h.getDataSetIndex(), h);
        }
    }
}
