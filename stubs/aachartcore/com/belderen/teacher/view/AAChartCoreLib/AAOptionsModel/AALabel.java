// Stand-in for AAChartCore (AAChartModel/AAOptions and their parts), vendored by the app under
// com.belderen.teacher.view.AAChartCoreLib: a plain holder of the chart options it is given; only
// the members the app calls. AAChartView draws the series plainly.
package com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel;


public class AALabel {
    public String text;

    public AALabel text(String text) {
        this.text = text;
        return this;
    }
}
