/*
 * Formats chart values as a rounded whole number followed by the given unit, optionally blanking
 * zeros.
 */
package com.belderen.teacher.view.lineChart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart value as a whole count with its unit ("12人"); with showZero false a zero value shows no
 * label.
 */
public class CountValueFormatter implements ValueFormatter {
    private final boolean showZero;
    private final String unit;

    public CountValueFormatter(String unit) {
        // Zeros are shown by default.
        this(true, unit);
    }

    public CountValueFormatter(boolean showZero, String unit) {
        this.showZero = showZero;
        this.unit = unit;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Only an exact zero is blanked: 0.4 still rounds and shows as 0 plus the unit, and 11.6
        // shows as 12.
        if (!showZero && value == 0) {
            return "";
        }
        return Math.round(value) + unit;
    }
}
