/*
 * Formats chart x labels by putting a line break between every two characters, which
 * CustomXAxisRenderer then draws as stacked lines.
 */
package com.belderen.teacher.view.lineChart;

import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * X labels of a crowded bar chart: one character a line, so the labels stand upright and don't
 * overlap; CustomXAxisRenderer draws the lines.
 */
public class AxisLabelFormatter implements XAxisValueFormatter {

    @Override
    public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
        StringBuilder sb = new StringBuilder();
        // Example: abc becomes a, b and c separated by newlines; an empty label stays empty.
        for (int i = 0; i < original.length(); i++) {
            if (i > 0) {
                sb.append('\n');
            }
            sb.append(original.charAt(i));
        }
        return sb.toString();
    }
}
