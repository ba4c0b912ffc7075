// Stand-in for AAChartCore (AAChartModel/AAOptions and their parts), vendored by the app under
// com.belderen.teacher.view.AAChartCoreLib: a plain holder of the chart options it is given; only
// the members the app calls. AAChartView draws the series plainly.
package com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel;


public class AAYAxis {
    public Boolean visible;
    public Float min;
    public Float max;
    public AATitle title;
    public Boolean opposite;
    public AALabels labels;
    public Float gridLineWidth;

    public AAYAxis visible(Boolean visible) {
        this.visible = visible;
        return this;
    }

    public AAYAxis min(Float min) {
        this.min = min;
        return this;
    }

    public AAYAxis max(Float max) {
        this.max = max;
        return this;
    }

    public AAYAxis title(AATitle title) {
        this.title = title;
        return this;
    }

    public AAYAxis opposite(Boolean opposite) {
        this.opposite = opposite;
        return this;
    }

    public AAYAxis labels(AALabels labels) {
        this.labels = labels;
        return this;
    }

    public AAYAxis gridLineWidth(Float gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
        return this;
    }
}
