// Stand-in for AAChartCore (AAChartModel/AAOptions and their parts), vendored by the app under
// com.belderen.teacher.view.AAChartCoreLib: a plain holder of the chart options it is given; only
// the members the app calls. AAChartView draws the series plainly.
package com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel;


public class AASubtitle {
    public String text;
    public String align;
    public AAStyle style;

    public AASubtitle text(String text) {
        this.text = text;
        return this;
    }

    public AASubtitle align(String align) {
        this.align = align;
        return this;
    }

    public AASubtitle style(AAStyle style) {
        this.style = style;
        return this;
    }
}
