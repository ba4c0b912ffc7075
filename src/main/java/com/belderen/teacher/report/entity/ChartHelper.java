/*
 * Static helpers that give MPAndroidChart bar, line and radar charts one fixed look: no
 * description or legend, right axis hidden on bar and line, colours mostly from app resources,
 * gestures mostly off and a no-data text. Bar and line setup choose x label size, rotation and
 * bottom padding from the number of bars, and bar setup also derives the y maximum from the
 * highest score. The helpers only configure; they hold no state and set no data.
 */
package com.belderen.teacher.report.entity;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.belderen.teacher.R;
import com.belderen.teacher.view.lineChart.AxisLabelFormatter;
import com.belderen.teacher.view.lineChart.CustomXAxisRenderer;

public class ChartHelper {
    /**
     * size is the bar count and maxScore the highest value the y axis must reach; paperReport
     * matters only above 16 bars.
     */
    public static void initBarChart(Context context, boolean paperReport, BarChart mChart, int maxScore, int size) {
        mChart.setTouchEnabled(true);
        // Touch stays on while dragging, scaling and pinch zoom are off, so the chart can be
        // tapped but not moved or zoomed.
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);


        mChart.setNoDataText("暂无数据");
        //描述内容
        mChart.setDescription("");
        //描述颜色
        mChart.setDescriptionColor(R.color.gray_dark_text);
        mChart.setMaxVisibleValueCount(60);

// scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);

        mChart.setDrawValueAboveBar(false);


        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(ContextCompat.getColor(context, R.color.divider));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelsToSkip(0);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.gray_light));
        xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.divider));

        // Every label is drawn (none skipped), so text shrinks and turns as bars grow: up to 8
        // flat at size 12, 9 to 16 at size 10 tilted -45 degrees, and beyond that paperReport
        // decides.
        if (size <= 8) {
            mChart.setExtraBottomOffset(20);
            xAxis.setTextSize(12);
            xAxis.setLabelRotationAngle(0.0f);

        } else if (size <= 16) {
            mChart.setExtraBottomOffset(20);
            xAxis.setTextSize(10);
            xAxis.setLabelRotationAngle(-45);
        } else {
            if(paperReport) {
                mChart.setExtraBottomOffset(40);
                xAxis.setTextSize(10);
                xAxis.setLabelRotationAngle(90);
            }else {
                // Past 16 bars outside a paper report, labels go through AxisLabelFormatter and
                // CustomXAxisRenderer instead of a rotation, with bottom offset 60; the renderer
                // is built from this chart's view-port handler and left-axis transformer.
                mChart.setExtraBottomOffset(60);
                xAxis.setTextSize(10);
                xAxis.setValueFormatter(new AxisLabelFormatter());
                mChart.setXAxisRenderer(new CustomXAxisRenderer(mChart.getViewPortHandler(),mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT)));
            }
        }

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.divider));
        leftAxis.setAxisMinValue(0f);
        leftAxis.setTextSize(12);
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.gray_light));
        leftAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.divider));

        // round the axis maximum up to the next multiple of 10
        int max = 0;
        int label;
        // Example: maxScore 87 gives remainder 7, so max becomes 9 and the axis top 90; maxScore
        // 80 gives max 8 and top 80.
        int yushu = maxScore % 10;
        if (yushu != 0) {
            max = maxScore / 10 + 1;
        } else {
            max = maxScore / 10;
        }
        // For non-negative input only a maxScore of 0 gets here; forcing 1 makes the top 10 and
        // keeps the division below from being by zero.
        if (max == 0) {
            max = 1;
        }
        label = max * 10;
        // label / max always equals 10, so ten labels are requested but not forced, letting the
        // library choose the steps.
        leftAxis.setLabelCount(label / max, false);
        leftAxis.setAxisMaxValue(label);
        mChart.getAxisRight().setEnabled(false);
        mChart.setExtraRightOffset(20);
        Legend l = mChart.getLegend();
        l.setEnabled(false);
    }


    //Line
    public static void initLineChart(final Context context, final LineChart lineChart, int max, int barSize, boolean loadData) {
        // loadData false turns the chart into an empty placeholder: blank no-data text,
        // transparent description, axis lines and y labels, no grid, no touch, and a bottom offset
        // taken from the size bucket instead of the fixed 10.
        lineChart.setDrawGridBackground(false);
        lineChart.setNoDataText(loadData ? "暂无数据" : "");
        lineChart.setDescription("");
        lineChart.setDescriptionColor(loadData ? R.color.gray_dark_text : R.color.transparent);
        lineChart.setDrawBorders(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(loadData);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(loadData ? ContextCompat.getColor(context, R.color.divider) : ContextCompat.getColor(context, R.color.text_gray_light));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelsToSkip(0);
        xAxis.setTextColor(loadData ? ContextCompat.getColor(context, R.color.gray_light) : ContextCompat.getColor(context, R.color.text_40));
        xAxis.setAxisLineColor(loadData ? ContextCompat.getColor(context, R.color.divider) : ContextCompat.getColor(context, R.color.transparent));
        // Same 8 and 16 bar buckets as the bar chart, but anything over 16 always rotates labels
        // 90 degrees.
        if (barSize <= 8) {
            xAxis.setTextSize(12);
            xAxis.setLabelRotationAngle(0.0f);
            lineChart.setExtraBottomOffset(loadData ? 10 : 20);
        } else if (barSize <= 16) {
            xAxis.setTextSize(10);
            xAxis.setLabelRotationAngle(-45);
            lineChart.setExtraBottomOffset(loadData ? 10 : 34);
        } else {
            xAxis.setTextSize(10);
            xAxis.setLabelRotationAngle(90);
            lineChart.setExtraBottomOffset(loadData ? 10 : 56);
        }

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(loadData);
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.divider));
        leftAxis.setAxisMinValue(0f);
        leftAxis.setTextSize(12);
        leftAxis.setTextColor(loadData ? ContextCompat.getColor(context, R.color.gray_light) : ContextCompat.getColor(context, R.color.transparent));
        leftAxis.setAxisLineColor(loadData ? ContextCompat.getColor(context, R.color.divider) : ContextCompat.getColor(context, R.color.transparent));

        // max is applied as given, without the rounding to tens that the bar chart does.
        leftAxis.setLabelCount(10, false);
        leftAxis.setAxisMaxValue(max);


        lineChart.getAxisRight().setEnabled(false);
        Legend l = lineChart.getLegend();
        l.setEnabled(false);

        lineChart.setExtraRightOffset(50);
// enable touch gestures
        lineChart.setTouchEnabled(loadData);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
// if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(false);

    }


    /**
     * Radar setup takes no sizing input: a grey web with thin inner lines, no touch or rotation,
     * 60 units of padding on each side, and legend and y labels hidden.
     */
    public static void initRadarChart(final Context context, RadarChart drcRadarChart) {
        drcRadarChart.setDescription("");
        drcRadarChart.setNoDataText("暂无数据");
        drcRadarChart.setWebColor(Color.rgb(201, 201, 201));
        drcRadarChart.setWebColorInner(Color.rgb(201, 201, 201));
        drcRadarChart.setWebLineWidth(0f);
        drcRadarChart.setWebLineWidthInner(1.2f);
        drcRadarChart.setWebAlpha(70);
        Legend l = drcRadarChart.getLegend();
        l.setEnabled(false);
        drcRadarChart.setRotationEnabled(false);
        drcRadarChart.setTouchEnabled(false);
        drcRadarChart.setExtraRightOffset(60);
        drcRadarChart.setExtraLeftOffset(60);

        XAxis xAxis = drcRadarChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.rgb(148, 148, 148));
        xAxis.setSpaceBetweenLabels(2);

        // The scale is pinned to 0 through 100 instead of fitting the data, so values are expected
        // on that range.
        YAxis yAxis = drcRadarChart.getYAxis();
        yAxis.setLabelCount(5, false);
        yAxis.setAxisMinValue(0f);
        yAxis.setAxisMaxValue(100f);
        yAxis.setEnabled(false);
    }
}
