// Stand-in for AAChartCore's AAOptions (vendored under com.belderen.teacher.view.AAChartCoreLib):
// the whole set of options of one chart, as AAChartView draws it; only the members the app uses.
package com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel;

import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AASeriesElement;

public class AAOptions {
    public AAChart chart;
    public AATitle title;
    public AASubtitle subtitle;
    public AAXAxis xAxis;
    public AAYAxis yAxis;
    public AAYAxis[] yAxisArray;
    public AATooltip tooltip;
    public AALegend legend;
    public String[] colors;
    public AASeriesElement[] series;
    /** The model's chart-wide settings that have no part of their own here. */
    public String stacking;
    public Boolean dataLabelsEnabled;
    public Boolean touchEventEnabled;
    public String markerSymbol;
    public String markerSymbolStyle;
    public Float markerRadius;

    public AAOptions chart(AAChart chart) {
        this.chart = chart;
        return this;
    }

    public AAOptions title(AATitle title) {
        this.title = title;
        return this;
    }

    public AAOptions subtitle(AASubtitle subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAOptions xAxis(AAXAxis xAxis) {
        this.xAxis = xAxis;
        return this;
    }

    public AAOptions yAxisArray(AAYAxis[] yAxisArray) {
        this.yAxisArray = yAxisArray;
        return this;
    }

    public AAOptions tooltip(AATooltip tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public AAOptions legend(AALegend legend) {
        this.legend = legend;
        return this;
    }

    public AAOptions colors(String[] colors) {
        this.colors = colors;
        return this;
    }

    public AAOptions series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }
}
