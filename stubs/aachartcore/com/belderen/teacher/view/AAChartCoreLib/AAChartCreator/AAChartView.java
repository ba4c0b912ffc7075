// Stand-in for AAChartCore's AAChartView (vendored under com.belderen.teacher.view.AAChartCoreLib;
// the real one renders Highcharts in a WebView): keeps the options it is given and draws them
// plainly: the subtitle, then each series as a line of points over the categories, on one scale.
package com.belderen.teacher.view.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;

import java.util.Map;

public class AAChartView extends View {
    private static final String[] DEFAULT_COLORS = {"#4BB5FF", "#F8B317", "#3AD382", "#E34736", "#5F74BF"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AAOptions options;
    private boolean clearBackground;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (200 * context.getResources().getDisplayMetrics().density));
    }

    public void setIsClearBackgroundColor(boolean clear) {
        this.clearBackground = clear;
        invalidate();
    }

    public void aa_drawChartWithChartModel(AAChartModel model) {
        aa_drawChartWithChartOptions(model.aa_toAAOptions());
    }

    /**
     * This stub only keeps the options and asks for a canvas redraw, whereas AAChartCore's view is
     * a WebView that hands the options to Highcharts.
     */
    public void aa_drawChartWithChartOptions(AAOptions options) {
        this.options = options;
        invalidate();
    }

    /** The y value of one data point: a number, a {"y": n} map, an [x, y] pair or a box's median. */
    private static Double valueOf(Object point) {
        if (point instanceof Number) {
            return ((Number) point).doubleValue();
        }
        if (point instanceof Map) {
            return valueOf(((Map<?, ?>) point).get("y"));
        }
        if (point instanceof Object[]) {
            Object[] array = (Object[]) point;
            return array.length == 0 ? null : valueOf(array[array.length == 5 ? 2 : array.length - 1]);
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!clearBackground) {
            canvas.drawColor(Color.WHITE);
        }
        if (options == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float pad = 16 * density;
        paint.setTextSize(12 * density);
        paint.setColor(Color.DKGRAY);
        if (options.subtitle != null && options.subtitle.text != null) {
            canvas.drawText(options.subtitle.text, pad, pad, paint);
        }
        if (options.series == null) {
            return;
        }
        // Every series is drawn as dots joined by lines whatever the chart type, on one scale from
        // 0 to the largest value, with the subtitle and category labels but no title, legend,
        // tooltip or y axis. If no value is above 0, only the subtitle is drawn. AAChartCore
        // renders the full chart.
        double max = 0;
        int count = 0;
        for (AASeriesElement series : options.series) {
            if (series == null || series.data == null) continue;
            count = Math.max(count, series.data.length);
            for (Object point : series.data) {
                Double value = valueOf(point);
                if (value != null) max = Math.max(max, value);
            }
        }
        if (count == 0 || max <= 0) {
            return;
        }
        float left = pad, top = 2 * pad, right = getWidth() - pad, bottom = getHeight() - 2 * pad;
        float step = count > 1 ? (right - left) / (count - 1) : 0;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        String[] categories = options.xAxis != null ? options.xAxis.categories : null;
        if (categories != null) {
            paint.setColor(Color.DKGRAY);
            for (int i = 0; i < categories.length && i < count; i++) {
                if (categories[i] != null) canvas.drawText(categories[i], left + i * step, bottom + pad, paint);
            }
        }
        paint.setStrokeWidth(2 * density);
        for (int s = 0; s < options.series.length; s++) {
            AASeriesElement series = options.series[s];
            if (series == null || series.data == null) continue;
            String color = series.color != null ? series.color
                    : options.colors != null && options.colors.length > 0 ? options.colors[s % options.colors.length]
                    : DEFAULT_COLORS[s % DEFAULT_COLORS.length];
            try {
                paint.setColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                paint.setColor(Color.BLUE);
            }
            float lastX = -1, lastY = -1;
            for (int i = 0; i < series.data.length; i++) {
                Double value = valueOf(series.data[i]);
                if (value == null) continue;
                float x = left + i * step;
                float y = bottom - (float) (value / max) * (bottom - top);
                canvas.drawCircle(x, y, 3 * density, paint);
                if (lastX >= 0) canvas.drawLine(lastX, lastY, x, y, paint);
                lastX = x;
                lastY = y;
            }
        }
    }
}
