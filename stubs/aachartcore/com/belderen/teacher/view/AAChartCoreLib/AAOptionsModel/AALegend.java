// Stand-in for AAChartCore (AAChartModel/AAOptions and their parts), vendored by the app under
// com.belderen.teacher.view.AAChartCoreLib: a plain holder of the chart options it is given; only
// the members the app calls. AAChartView draws the series plainly.
package com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel;


public class AALegend {
    public Boolean enabled;
    public AAItemStyle itemStyle;
    public String verticalAlign;
    public String layout;
    public String align;
    public Float y;

    public AALegend enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AALegend itemStyle(AAItemStyle itemStyle) {
        this.itemStyle = itemStyle;
        return this;
    }

    public AALegend verticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
        return this;
    }

    public AALegend layout(String layout) {
        this.layout = layout;
        return this;
    }

    public AALegend align(String align) {
        this.align = align;
        return this;
    }

    public AALegend y(Float y) {
        this.y = y;
        return this;
    }
}
