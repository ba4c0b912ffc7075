// Stand-in for AAChartCore (AAChartModel/AAOptions and their parts), vendored by the app under
// com.belderen.teacher.view.AAChartCoreLib: a plain holder of the chart options it is given; only
// the members the app calls. AAChartView draws the series plainly.
package com.belderen.teacher.view.AAChartCoreLib.AAChartCreator;

import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AATooltip;

public class AASeriesElement {
    public String name;
    public String type;
    public String color;
    public Object[] data;
    public String dashStyle;
    public AATooltip tooltip;
    public Integer yAxis;
    public Boolean showInLegend;
    public Float fillOpacity;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement type(String type) {
        this.type = type;
        return this;
    }

    public AASeriesElement color(String color) {
        this.color = color;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }

    public AASeriesElement dashStyle(String dashStyle) {
        this.dashStyle = dashStyle;
        return this;
    }

    public AASeriesElement tooltip(AATooltip tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public AASeriesElement yAxis(Integer yAxis) {
        this.yAxis = yAxis;
        return this;
    }

    public AASeriesElement showInLegend(Boolean showInLegend) {
        this.showInLegend = showInLegend;
        return this;
    }

    public AASeriesElement fillOpacity(Float fillOpacity) {
        this.fillOpacity = fillOpacity;
        return this;
    }
}
