// Stand-in for AAChartCore (AAChartModel/AAOptions and their parts), vendored by the app under
// com.belderen.teacher.view.AAChartCoreLib: a plain holder of the chart options it is given; only
// the members the app calls. AAChartView draws the series plainly.
package com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel;

import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AAChartEvents;

public class AAChart {
    public String type;
    public String backgroundColor;
    public AAChartEvents events;

    public AAChart type(String type) {
        this.type = type;
        return this;
    }

    public AAChart backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AAChart events(AAChartEvents events) {
        this.events = events;
        return this;
    }
}
