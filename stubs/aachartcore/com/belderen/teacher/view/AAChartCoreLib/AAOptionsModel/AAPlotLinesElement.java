// Stand-in for AAChartCore (AAChartModel/AAOptions and their parts), vendored by the app under
// com.belderen.teacher.view.AAChartCoreLib: a plain holder of the chart options it is given; only
// the members the app calls. AAChartView draws the series plainly.
package com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel;


public class AAPlotLinesElement {
    public Float value;
    public String color;
    public Float width;
    public String dashStyle;
    public AALabel label;

    public AAPlotLinesElement value(Float value) {
        this.value = value;
        return this;
    }

    public AAPlotLinesElement color(String color) {
        this.color = color;
        return this;
    }

    public AAPlotLinesElement width(Float width) {
        this.width = width;
        return this;
    }

    public AAPlotLinesElement dashStyle(String dashStyle) {
        this.dashStyle = dashStyle;
        return this;
    }

    public AAPlotLinesElement label(AALabel label) {
        this.label = label;
        return this;
    }
}
