// Stand-in for AAChartCore (AAChartModel/AAOptions and their parts), vendored by the app under
// com.belderen.teacher.view.AAChartCoreLib: a plain holder of the chart options it is given; only
// the members the app calls. AAChartView draws the series plainly.
package com.belderen.teacher.view.AAChartCoreLib.AAChartCreator;


public class AAChartEvents {
    public String load;

    public AAChartEvents load(String load) {
        this.load = load;
        return this;
    }
}
