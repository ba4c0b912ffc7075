/*
 * A chart x-axis renderer that splits each label at newlines and draws the parts with the parent's
 * drawLabel, one font line apart.
 */
package com.belderen.teacher.view.lineChart;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * X-axis renderer that draws a label's lines (split at '\n') one under another.
 */
public class CustomXAxisRenderer extends XAxisRenderer {

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String label, int xIndex, float x, float y, float angleDegrees) {
        String[] lines = label.split("\n");
        // Each part moves down by the paint's font spacing: with a spacing of 14px, three parts
        // are drawn at y, y + 14 and y + 28.
        float lineHeight = mAxisLabelPaint.getFontSpacing();
        for (int i = 0; i < lines.length; i++) {
            super.drawLabel(c, lines[i], xIndex, x, y + i * lineHeight, angleDegrees);
        }
    }
}
