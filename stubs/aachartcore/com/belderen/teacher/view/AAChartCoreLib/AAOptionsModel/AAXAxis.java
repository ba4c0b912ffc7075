// Stand-in for AAChartCore (AAChartModel/AAOptions and their parts), vendored by the app under
// com.belderen.teacher.view.AAChartCoreLib: a plain holder of the chart options it is given; only
// the members the app calls. AAChartView draws the series plainly.
package com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel;


public class AAXAxis {
    public Boolean visible;
    public Float min;
    public Float max;
    public String[] categories;
    public Boolean reversed;
    public AALabels labels;
    public String lineColor;
    public AAPlotLinesElement[] plotLines;

    public AAXAxis visible(Boolean visible) {
        this.visible = visible;
        return this;
    }

    public AAXAxis min(Float min) {
        this.min = min;
        return this;
    }

    public AAXAxis max(Float max) {
        this.max = max;
        return this;
    }

    public AAXAxis categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAXAxis reversed(Boolean reversed) {
        this.reversed = reversed;
        return this;
    }

    public AAXAxis labels(AALabels labels) {
        this.labels = labels;
        return this;
    }

    public AAXAxis lineColor(String lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public AAXAxis plotLines(AAPlotLinesElement[] plotLines) {
        this.plotLines = plotLines;
        return this;
    }
}
