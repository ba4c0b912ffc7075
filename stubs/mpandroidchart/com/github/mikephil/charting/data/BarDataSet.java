// Stand-in for MPAndroidChart 2.x (data.BarDataSet): bars, one per entry, stacked entries coloured by the colour list.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private float mBarSpace = 0.15f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /** Space between bars in percent of the bar slot. */
    public void setBarSpacePercent(float percent) {
        mBarSpace = percent / 100f;
    }

    public float getBarSpace() {
        return mBarSpace;
    }
}
