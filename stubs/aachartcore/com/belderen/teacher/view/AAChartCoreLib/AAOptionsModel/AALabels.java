// Stand-in for AAChartCore (AAChartModel/AAOptions and their parts), vendored by the app under
// com.belderen.teacher.view.AAChartCoreLib: a plain holder of the chart options it is given; only
// the members the app calls. AAChartView draws the series plainly.
package com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel;


public class AALabels {
    public Boolean enabled;
    public String format;
    public AAStyle style;
    public Integer step;
    public Float y;

    public AALabels enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AALabels format(String format) {
        this.format = format;
        return this;
    }

    public AALabels style(AAStyle style) {
        this.style = style;
        return this;
    }

    public AALabels step(Integer step) {
        this.step = step;
        return this;
    }

    public AALabels y(Float y) {
        this.y = y;
        return this;
    }
}
