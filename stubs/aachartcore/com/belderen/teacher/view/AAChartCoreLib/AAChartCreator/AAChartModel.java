// Stand-in for AAChartCore's AAChartModel (vendored under com.belderen.teacher.view.AAChartCoreLib):
// the short form of a chart's settings, turned into AAOptions by aa_toAAOptions(); only the
// members the app calls.
package com.belderen.teacher.view.AAChartCoreLib.AAChartCreator;

import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAChart;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AALabels;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AALegend;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AASubtitle;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AATitle;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAYAxis;

public class AAChartModel {
    private String chartType = "line";
    private String title;
    private String subtitle;
    private String subtitleAlign;
    private AAStyle subtitleStyle;
    private String yAxisTitle;
    private String[] colorsTheme;
    private Boolean yAxisVisible = true;
    private Float yAxisMin;
    private Float yAxisMax;
    private Float yAxisGridLineWidth;
    private String tooltipValueSuffix;
    private String markerSymbol;
    private String markerSymbolStyle;
    private Float markerRadius;
    private String stacking;
    private String[] categories;
    private AASeriesElement[] series;
    private Boolean touchEventEnabled;
    private String backgroundColor;
    private Boolean legendEnabled = true;
    private Boolean xAxisReversed;
    private Boolean dataLabelsEnabled;

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAChartModel subtitleAlign(String subtitleAlign) {
        this.subtitleAlign = subtitleAlign;
        return this;
    }

    public AAChartModel subtitleStyle(AAStyle subtitleStyle) {
        this.subtitleStyle = subtitleStyle;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel colorsTheme(String[] colorsTheme) {
        this.colorsTheme = colorsTheme;
        return this;
    }

    public AAChartModel yAxisVisible(Boolean yAxisVisible) {
        this.yAxisVisible = yAxisVisible;
        return this;
    }

    public AAChartModel yAxisMin(Float yAxisMin) {
        this.yAxisMin = yAxisMin;
        return this;
    }

    public AAChartModel yAxisMax(Float yAxisMax) {
        this.yAxisMax = yAxisMax;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float yAxisGridLineWidth) {
        this.yAxisGridLineWidth = yAxisGridLineWidth;
        return this;
    }

    public AAChartModel tooltipValueSuffix(String tooltipValueSuffix) {
        this.tooltipValueSuffix = tooltipValueSuffix;
        return this;
    }

    public AAChartModel markerSymbol(String markerSymbol) {
        this.markerSymbol = markerSymbol;
        return this;
    }

    public AAChartModel markerSymbolStyle(String markerSymbolStyle) {
        this.markerSymbolStyle = markerSymbolStyle;
        return this;
    }

    public AAChartModel markerRadius(Float markerRadius) {
        this.markerRadius = markerRadius;
        return this;
    }

    public AAChartModel stacking(String stacking) {
        this.stacking = stacking;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }

    public AAChartModel touchEventEnabled(Boolean touchEventEnabled) {
        this.touchEventEnabled = touchEventEnabled;
        return this;
    }

    public AAChartModel backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AAChartModel legendEnabled(Boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    public AAChartModel xAxisReversed(Boolean xAxisReversed) {
        this.xAxisReversed = xAxisReversed;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    /** Spells the model out as full options; each part is a fresh object the caller may change. */
    public AAOptions aa_toAAOptions() {
        AAOptions options = new AAOptions()
                .chart(new AAChart().type(chartType).backgroundColor(backgroundColor))
                .title(new AATitle().text(title))
                .subtitle(new AASubtitle().text(subtitle).align(subtitleAlign).style(subtitleStyle))
                .xAxis(new AAXAxis().categories(categories).reversed(xAxisReversed).labels(new AALabels()))
                .tooltip(new AATooltip().enabled(true).valueSuffix(tooltipValueSuffix))
                .legend(new AALegend().enabled(legendEnabled))
                .colors(colorsTheme)
                .series(series);
        options.yAxis = new AAYAxis().title(new AATitle().text(yAxisTitle)).visible(yAxisVisible)
                .min(yAxisMin).max(yAxisMax).gridLineWidth(yAxisGridLineWidth).labels(new AALabels());
        // Stacking, data labels, touch and marker settings are copied as flat fields of the
        // options in this stub, whereas AAChartCore places stacking and marker styles under the
        // options' plotOptions.
        options.stacking = stacking;
        options.dataLabelsEnabled = dataLabelsEnabled;
        options.touchEventEnabled = touchEventEnabled;
        options.markerSymbol = markerSymbol;
        options.markerSymbolStyle = markerSymbolStyle;
        options.markerRadius = markerRadius;
        return options;
    }
}
