/*
 * Builds chart configurations for the AAChartCore wrapper around Highcharts from report statistics
 * entities. The charts are a box plot with outlier dots, a percent-stacked column chart of grading
 * levels, a dashed normal-distribution curve, an area spline of head counts per score band, and
 * spline lines for four rate values. Each public method turns its entity lists into a category
 * array and series data arrays, and builds an AAChartModel. Except for the box plot, each method
 * then converts the model with aa_toAAOptions and tunes axes, legend and chart events on the
 * result. The class keeps no mutable state; three private helpers supply the maxima used to scale
 * the normal-distribution curve.
 */
package com.belderen.teacher.report.chart;

import com.belderen.teacher.newreport.reportanalysis.entity.GradingScoreInfo;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentDistributionStatEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.ThreeRateScoreInfo;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AAChartEvents;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAItemStyle;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AALabel;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AALabels;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAPlotLinesElement;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AATooltip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartOptionsBuilder {
    /**
     * Palette of 21 colors passed as colorsTheme by the grading and distribution charts, so their
     * series are colored from this list in order rather than by per-series colors.
     */
    private static final String[] COLOR_THEME = new String[]{"#3ad382", "#3977CB", "#39A2D9", "#9FB4F9",
            "#56C4D9", "#5F74BF", "#7BC1EB", "#054599", "#3C7F95"
            , "#5779EB", "#4BA0FF", "#58A168", "#B4CB6C", "#D2B9AA", "#FACD89", "#F9A052", "#997261", "#DE6C34",
            "#7D3527", "#E34736", "#EC769A"};

    /**
     * Makes one x category per list entry, using its view name, and places box and outlier data at
     * that same index. An entry whose box chart is null leaves its slot in boxChartDatas null and
     * contributes no outliers. The method returns the model itself rather than the converted
     * options.
     */
    public static AAChartModel buildBoxPlotModel(List<ThreeRateScoreInfo> kaoqingResults) {
        int categoryNum = kaoqingResults.size();
        String[] categories = new String[categoryNum];

        Object[][] boxChartDatas = new Object[categoryNum][];//每一个箱线图中含有的 5 个数值--箱体最低、下四分、中位数、上四分、箱体最高
        List<Object[]> dotchartlistDatas = new ArrayList<>();

        for (int i = 0; i < categoryNum; i++) {
            categories[i] = kaoqingResults.get(i).getViewName();
            // The five values are stored in the order low, lower quartile, median, upper quartile,
            // high, which is the array order a Highcharts boxplot point reads as low, q1, median,
            // q3 and high; reordering them would mislabel the tooltip fields below.
            if (kaoqingResults.get(i).getBoxChart() != null) {
                Object[] boxChartData = new Object[5];
                Double lowestScore = kaoqingResults.get(i).getBoxChart().getBoxLowScore();
                Double lowerQuartileScore = kaoqingResults.get(i).getBoxChart().getLowFourScore();
                Double medianScore = kaoqingResults.get(i).getBoxChart().getMiddleScore();
                Double upperQuartileScore = kaoqingResults.get(i).getBoxChart().getHighFourScore();
                Double highestScore = kaoqingResults.get(i).getBoxChart().getBoxHighScore();
                boxChartData[0] = lowestScore;
                boxChartData[1] = lowerQuartileScore;
                boxChartData[2] = medianScore;
                boxChartData[3] = upperQuartileScore;
                boxChartData[4] = highestScore;
                boxChartDatas[i] = boxChartData;
            }

            // The box chart null check is repeated because the outlier pass is independent of the
            // box pass; an entry with a box but a null outlier list simply adds no dots.
            if (kaoqingResults.get(i).getBoxChart() != null && kaoqingResults.get(i).getBoxChart().getOutliersScore() != null) {
                int size = kaoqingResults.get(i).getBoxChart().getOutliersScore().size();
                for (int j = 0; j < size; j++) {
                    Object[] dotchartdata = new Object[2];
                    Double outliers = kaoqingResults.get(i).getBoxChart().getOutliersScore().get(j);
                    // The x value is the category index, not the view name, so each scatter dot
                    // lands on the same column as its box. For example, two outliers 12.0 and 98.5
                    // on the third entry become [2, 12.0] and [2, 98.5].
                    dotchartdata[0] = i;//类别标号
                    dotchartdata[1] = outliers;//离群数值
                    dotchartlistDatas.add(dotchartdata);
                }
            }
        }

        // Outliers from all categories are gathered in one flat list while looping and copied into
        // a fixed-size array only here, because their count is unknown until every entry has been
        // read.
        int dotchartDatasSize = dotchartlistDatas.size();
        Object[][] dotchartDatas = new Object[dotchartDatasSize][];
        for (int j = 0; j < dotchartDatasSize; j++) {
            dotchartDatas[j] = dotchartlistDatas.get(j);
        }

        // The chart holds two series on the same categories: the boxplot series draws the
        // five-value boxes, and the scatter series overlays the outlier points. Both hide their
        // legend entries, and the tooltips show values with one decimal.
        AAChartModel boxPlotModel = new AAChartModel()
                .title("")
                .subtitle("整体情况对比")
                .subtitleAlign("left")
                .subtitleStyle(new AAStyle().fontWeight("bold").fontSize(14f))
                .yAxisTitle("")
                .categories(categories)
                .series(new AASeriesElement[]{
                                //箱线图
                                new AASeriesElement()
                                        .color("#4BB5FF")
                                        .showInLegend(false)
                                        .type("boxplot")
                                        .tooltip(new AATooltip()
                                                .useHTML(true)
                                                .headerFormat("<em>{point.x}</em><br/>")
                                                .pointFormat("箱体最高: {point.high}分<br/>上四分数: {point.q3}分<br/>中位数: {point.median}分<br/>下四分数: {point.q1}分<br/>箱体最低: {point.low}分<br/>")
                                                .valueDecimals(1)
                                                .backgroundColor("#000000")
                                                .borderColor("#000000")
                                                .style(new AAStyle().color("#1e90ff").fontSize(12f)))
                                        .data(boxChartDatas),
                                //离群点散点图
                                new AASeriesElement()
                                        .color("#F8B317")
                                        .showInLegend(false)
                                        .type("scatter")
                                        .tooltip(new AATooltip()
                                                .useHTML(true)
                                                .valueDecimals(1)
                                                .headerFormat("<em>{point.x}</em><br/>")
                                                .pointFormat("离群 {point.y}分"))
                                        .data(dotchartDatas)
                        }
                );
        // Converts the model so the chart event can be set on the options' chart object.
        AAOptions aaOptions = boxPlotModel.aa_toAAOptions();
        // Registers a load handler that hooks the tooltip's refresh event and hides the tooltip
        // 2000 ms after each refresh, so it does not stay on screen after a touch.
        aaOptions.chart
                .events(new AAChartEvents()
                        .load("" +
                                "function() {\n" +
                                "   const chart = this;\n" +
                                "   Highcharts.addEvent(\n" +
                                "       chart.tooltip,\n" +
                                "       'refresh',\n" +
                                "       function () {\n" +
                                "           chart.tooltip.hide(2000);\n" +
                                "   });\n" +
                                "}"));
        return boxPlotModel;
    }

    /**
     * 等级分布 图表 options
     *
     * @param gradingInfos     gradingInfos
     * @param gradingNumber    gradingNumbers
     * @param isCustomCompared isCustomCompared
     * @return AAOptions
     */
    public static AAOptions buildGradingOptions(List<GradingScoreInfo> gradingInfos, int gradingNumber, boolean isCustomCompared) {
        // Creates exactly gradingNumber series, one per grading level, whatever the data holds. A
        // level index at or beyond the longest result list still gets a series, but it has no name
        // or tooltip and its data slots all stay null.
        AASeriesElement[] aaSeriesElements = new AASeriesElement[gradingNumber];
        List<GradingScoreInfo.GradingInfoResult> gradingInfoResults = new ArrayList<>();
        for (GradingScoreInfo gradingInfo : gradingInfos) {

            // Picks the longest result list among all entries as the source of series names and
            // level numbers. On equal lengths the earlier entry is kept; for list sizes 3, 5, 4
            // the second entry's list is used.
            if (gradingInfo.getGradingInfoResultList().size() > gradingInfoResults.size()) {
                gradingInfoResults = gradingInfo.getGradingInfoResultList();
            }
        }

        for (int i = 0; i < gradingNumber; i++) {

            AASeriesElement aaSeriesElement = new AASeriesElement();
            int realGradingNumber = gradingInfoResults.size();

            // Name and tooltip are set only when the longest list has a level at this index.
            if (i < realGradingNumber) {
                GradingScoreInfo.GradingInfoResult gradingInfoResult = gradingInfoResults.get(i);
                // A custom comparison shows each level's own name; otherwise the series is
                // labelled with the level number after the fixed prefix.
                if (isCustomCompared)
                    aaSeriesElement.name(gradingInfoResult.getGradingName());
                else
                    aaSeriesElement.name("等级" + gradingInfoResult.getGradingNo());
                aaSeriesElement.tooltip(new AATooltip()
                                .useHTML(true)
                                .headerFormat("<em>{point.x}</em><br/>")
                                .pointFormat("<em>{point.name} : {point.y}</em><br/>")
                                .valueDecimals(1)
                                .backgroundColor("#000000")
                                .borderColor("#000000")
                                .style(new AAStyle().color("#1e90ff").fontSize(12f)))
                ;
            }

            // Each series gets one slot per entry, in the same order as the categories built
            // below, so slot y is the column for entry y.
            int size = gradingInfos.size();
            Object[] gradingData = new Object[size];//图表显示的数据
            for (int y = 0; y < size; y++) {
                GradingScoreInfo gradingInfo = gradingInfos.get(y);
                int realGradingNumber2 = gradingInfo.getGradingInfoResultList().size();
                Map<String, Object> dotData = new HashMap<>();

                // A slot stays null, leaving no segment in that column, when this entry has fewer
                // levels than i or when its rate is not positive.
                if (i < realGradingNumber2) {
                    Double studentRate = gradingInfo.getGradingInfoResultList().get(i).getStudentRate();

                    // The rate is a fraction that is scaled to a percentage and rounded to one
                    // decimal place, so 0.312 becomes 31.2.
                    if (studentRate > 0) {
                        // The point name comes from this entry's own level at index i, so
                        // {point.name} in the tooltip can differ from the series name, which was
                        // taken from the longest list.
                        dotData.put("name", gradingInfo.getGradingInfoResultList().get(i).getGradingName());
                        dotData.put("y", CommonUtils.roundToOneDecimal(studentRate * 100));
                        gradingData[y] = dotData;
                    }
                }
            }
            aaSeriesElement.data(gradingData);
            aaSeriesElements[i] = aaSeriesElement;
        }

        // Category labels are the entries' view names, in the same order as the data slots filled
        // above.
        int numberOfCategory = gradingInfos.size();
        String[] categories = new String[numberOfCategory];
        for (int i = 0; i < numberOfCategory; i++) {
            categories[i] = gradingInfos.get(i).getViewName();
        }

        // Percent stacking makes every column fill 100% and each level's segment show its share of
        // that column. The raw values are already percentages, so columns whose rates sum to 100
        // keep those numbers unchanged.
        AAChartModel aaChartModel = new AAChartModel()
                .title("")
                .subtitle("")
                .subtitleAlign("left")
                .subtitleStyle(new AAStyle().fontWeight("bold").fontSize(14f))
                .yAxisTitle("")
                .colorsTheme(COLOR_THEME)
                .yAxisVisible(true)
                .markerSymbol("circle")
                .markerRadius(4f)
                .yAxisMin(0f)
                .tooltipValueSuffix("%")
                .markerSymbolStyle("normal")
                .chartType("column")
                .stacking("percent")
                .categories(categories)
                .series(aaSeriesElements);

        AAOptions aaOptions = aaChartModel.aa_toAAOptions();
        // Adds a percent sign to the y-axis tick labels to match the percent stacking and the
        // tooltip suffix.
        aaOptions.yAxis.labels.format = "{value} %";
        // The legend is shown at the top right in one horizontal row with small text so that many
        // level names fit.
        aaOptions.legend
                .enabled(true)
                .itemStyle(new AAItemStyle().fontSize(10f))
                .verticalAlign("top")
                .layout("horizontal")
                .align("right");
        aaOptions.chart
                .events(new AAChartEvents()
                        .load("" +
                                "function() {\n" +
                                "   const chart = this;\n" +
                                "   Highcharts.addEvent(\n" +
                                "       chart.tooltip,\n" +
                                "       'refresh',\n" +
                                "       function () {\n" +
                                "           chart.tooltip.hide(2000);\n" +
                                "   });\n" +
                                "}"));
        return aaOptions;
    }

    /**
     * 班级正态分布图
     *
     * @param coordinateStatEntity 横纵坐标
     * @param isAscend             是否是从小到大
     * @return AAOptions
     */
    public static AAOptions buildNormalDistributionOptions(StudentDistributionStatEntity coordinateStatEntity, boolean isAscend) {
        // Uses three inputs: the key points of the fitted curve, the score-band headers that fix
        // the x range, and the groups whose band counts set the histogram height the curve is
        // scaled to.
        List<StudentDistributionStatEntity.CoordinatePointEntity> normalDistributionKeyPoints = coordinateStatEntity.getNormalDistributionKeyPoints();
        List<StudentDistributionStatEntity.HeaderEntity> headerEntities = coordinateStatEntity.getHeaderList();
        List<StudentDistributionStatEntity.GroupEntity> groupEntities = coordinateStatEntity.getGroupList();


        //求正态分布图最大值与直方图最大人数的比例
        //以此对正态分布图的 Y轴 做等比例放大缩小处理
        double maxY = getMaxY(normalDistributionKeyPoints);
        // Only the first group's counts set the target height. A zero maximum becomes 1 so the
        // next line never divides by zero.
        double maxPeriodPersonNumber = getMaxPeriodCount(groupEntities);
        maxPeriodPersonNumber = maxPeriodPersonNumber == 0 ? 1 : maxPeriodPersonNumber;
        // For example, if the curve peaks at 0.08 and the tallest band holds 16 students, the
        // proportion is 0.005 and the curve's peak becomes 0.08 / 0.005 = 16, level with the
        // tallest bar.
        double proportion = maxY / maxPeriodPersonNumber;//等比例
        // A curve peak of 0 would give a proportion of 0. Resetting it to 1 leaves curve values
        // unscaled instead of dividing by zero below.
        proportion = proportion == 0 ? 1 : proportion;//防止下一行代码做除数出现 0


        // The cast drops the fraction of each header end, so ends 60.0, 80.0 and 99.9 give xMax 80
        // + ... here 99. An empty header list gives 0 and an empty category array.
        int xMax = getMaxEnd(headerEntities);//这里给出的范围是 headerEntities 的最尾部坐标
        //根据x轴坐标范围，来构造 category
        String[] categories = new String[xMax];
        for (int i = 0; i < xMax; i++) {
            categories[i] = "";//初始化 category
        }


        List<Integer> plotLineValues = new ArrayList<>();
        for (StudentDistributionStatEntity.CoordinatePointEntity coordinatePointEntity : normalDistributionKeyPoints) {

            // A null x is treated as 0. It is then rounded half up to an integer category index,
            // so 72.5 becomes 73.
            float x = coordinatePointEntity.getX() == null ? 0 : coordinatePointEntity.getX();
            int xInt = Math.round(Float.valueOf(x));

            // Points outside 0 to xMax - 1 get no label and no plot line. They are still added to
            // the curve data below.
            if (xInt >= 0 && xInt < xMax) {
                // A key point without a name shows "-" so that its plot line still has a visible
                // label.
                categories[xInt] = coordinatePointEntity.getXname() != null ? coordinatePointEntity.getXname() : "-";
                plotLineValues.add(xInt);//plot的标记线
            }

        }

        List<Object> datas = new ArrayList<>();//图表显示的数据
        for (StudentDistributionStatEntity.CoordinatePointEntity item : normalDistributionKeyPoints) {

            // Null coordinates count as 0. The x value is rounded the same way as above, so each
            // curve point sits on the category that received its label.
            Float xValue = item.getX() == null ? 0 : item.getX();
            Float yValue = item.getY() == null ? 0 : item.getY();
            int x = Math.round(xValue);
            double y = yValue;
            // Dividing by the proportion rescales the curve's y values onto the head-count scale
            // of the first group's histogram.
            y = y / proportion;//对正态分布图的 Y轴 做等比例放大缩小处理，使其最大值 与 直方图 统一
            Object[] object = new Object[]{x, y};

            datas.add(object);
        }


        // The chart has a transparent background, no markers, no legend and no touch events, and
        // shows a single dashed spline. The x axis is reversed when the order is not ascending,
        // which mirrors both the labels and the plot lines.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("spline")
                .title("")
                .subtitle("")
                .yAxisTitle("")
                .yAxisGridLineWidth(0f)
                .touchEventEnabled(false)
                .backgroundColor("#00000000")
                .markerRadius(0f)
                .legendEnabled(false)
                .categories(categories)
                .xAxisReversed(!isAscend)
                .markerSymbolStyle("borderBlank")
                .series(new AASeriesElement[]{
                                new AASeriesElement()
                                        .dashStyle("Dash")
                                        .data(datas.toArray())
                        }
                );

        // Step 1 forces every category label to be drawn instead of letting the chart skip some
        // when crowded. The y offset lifts the labels upward.
        AALabels labels = new AALabels().step(1).y(-10f);
        // Y-axis labels are given a fully transparent color, so the axis keeps its scale but shows
        // no numbers.
        AALabels yLabels = new AALabels().style(AAStyle.style("#00000000"));

        AAOptions aaOptions = aaChartModel.aa_toAAOptions();
        // Adds one dashed grey vertical line per in-range key point, placed at the same integer x
        // as its label.
        AAPlotLinesElement[] aaPlotLinesElements = new AAPlotLinesElement[plotLineValues.size()];
        for (int i = 0; i < plotLineValues.size(); i++) {
            aaPlotLinesElements[i] = new AAPlotLinesElement().value((float) plotLineValues.get(i).intValue()).color("#C9C9C9").width(1.0f).dashStyle("Dash").label(new AALabel());
        }
        // The tooltip is disabled and the x range is pinned to 0 to xMax so that the curve lines
        // up with the band headers and does not autoscale to the data.
        aaOptions.tooltip.enabled(false);
        aaOptions.yAxis.labels(yLabels);
        aaOptions.xAxis.max((float) xMax);
        aaOptions.xAxis.min(0f);
        aaOptions.xAxis.lineColor("#00000000");
        aaOptions.xAxis.labels(labels);
        aaOptions.xAxis.plotLines(aaPlotLinesElements);

        return aaOptions;
    }


    /**
     * 分布统计 图表 options
     *
     * @param coordinateStatEntity 水平轴和垂直轴
     * @return AAOptions
     */
    public static AAOptions buildDistributionOptions(StudentDistributionStatEntity coordinateStatEntity) {
        // Each header becomes one x category, and each group becomes one area series of head
        // counts.
        List<StudentDistributionStatEntity.HeaderEntity> headerEntities = coordinateStatEntity.getHeaderList();
        List<StudentDistributionStatEntity.GroupEntity> groupEntities = coordinateStatEntity.getGroupList();

        String[] categories = new String[headerEntities.size()];//每一个等级的垂直轴名字

        for (int x = 0; x < headerEntities.size(); x++) {
            StudentDistributionStatEntity.HeaderEntity headerEntity = headerEntities.get(x);
            double start = headerEntity.getStart();
            double end = headerEntity.getEnd();
            // Labels each band as a half-open interval built from the start and end formatted to
            // one decimal.
            String category = "[" + CommonUtils.formatOneDecimal(start) + "-" + CommonUtils.formatOneDecimal(end) + ")";
            categories[x] = category;
        }

        // One series per group. Period index y must match header index y, because values are
        // placed by position only.
        AASeriesElement[] aaSeriesElements = new AASeriesElement[groupEntities.size()];
        for (int i = 0; i < groupEntities.size(); i++) {

            StudentDistributionStatEntity.GroupEntity groupEntity = groupEntities.get(i);
            String name = groupEntity.getName();

            List<StudentDistributionStatEntity.GroupEntity.PeriodEntity> periodEntities = groupEntities.get(i).getPeriodStatisticsList();

            // Counts are stored as boxed ints. A group with fewer periods than headers leaves its
            // last categories without points.
            Object[] periodNumber = new Object[periodEntities.size()];//可以直接存储 int 类型
            for (int y = 0; y < periodEntities.size(); y++) {
                periodNumber[y] = periodEntities.get(y).getThisPeriodCount();
            }

            // A low fill opacity keeps overlapping group areas readable when several groups are
            // drawn.
            AASeriesElement aaSeriesElement = new AASeriesElement()
                    .name(name)
                    .fillOpacity(0.2f)
                    .data(periodNumber);
            aaSeriesElements[i] = aaSeriesElement;
        }

        // Data labels print each count on its point, and tooltips add the person suffix to values.
        AAChartModel aaChartModel = new AAChartModel()
                .title("")
                .subtitle("人数")
                .subtitleAlign("left")
                .subtitleStyle(new AAStyle().fontWeight("bold").fontSize(14f))
                .yAxisTitle("")
                .legendEnabled(false)
                .dataLabelsEnabled(true)
                .chartType("areaspline")
                .yAxisVisible(true)
                .colorsTheme(COLOR_THEME)
                .markerSymbol("circle")
                .markerRadius(4f)
                .markerSymbolStyle("normal")
                .tooltipValueSuffix("人")
                .categories(categories)
                .series(aaSeriesElements);

        // The legend is enabled again here on the converted options, so the legendEnabled(false)
        // set on the model does not hold in the returned options.
        AAOptions aaOptions = aaChartModel.aa_toAAOptions();
        // Adds the person unit to the y-axis tick labels.
        aaOptions.yAxis.labels.format = "{value} 人";
        aaOptions.legend
                .enabled(true)
                .itemStyle(new AAItemStyle().fontSize(10f))
                .verticalAlign("top")
                .layout("horizontal")
                .y(-30f)
                .align("right");
        aaOptions.chart
                .events(new AAChartEvents()
                        .load("" +
                                "function() {\n" +
                                "   const chart = this;\n" +
                                "   Highcharts.addEvent(\n" +
                                "       chart.tooltip,\n" +
                                "       'refresh',\n" +
                                "       function () {\n" +
                                "           chart.tooltip.hide(2000);\n" +
                                "   });\n" +
                                "}"));

        return aaOptions;
    }

    /**
     * 优良率对比折线图 Options 配置
     *
     * @param kaoqingResults 评分列表
     * @return AAOptions
     */
    public static AAOptions buildPassRateOptions(List<ThreeRateScoreInfo> kaoqingResults) {
        // Fills one category and four rate arrays per entry at the same index i, so each series
        // value lines up with its view name.
        int numberOfCategory = kaoqingResults.size();
        String[] categories = new String[numberOfCategory];
        Object[] data优秀率 = new Object[numberOfCategory];
        Object[] data良好率 = new Object[numberOfCategory];
        Object[] data及格率 = new Object[numberOfCategory];
        Object[] data不及格率 = new Object[numberOfCategory];
        for (int i = 0; i < kaoqingResults.size(); i++) {
            ThreeRateScoreInfo result = kaoqingResults.get(i);

            categories[i] = result.getViewName();
            String 优秀率 = result.getExcellentRate();
            String 良好率 = result.getGoodRate();
            String 及格率 = result.getPassRate();
            String 不及格率 = result.getFailedRate();

            // Each rate arrives as text with a trailing percent sign and is parsed to a number for
            // plotting. The y axis is fixed from 0 to 100, so the values are expected on a
            // percentage scale.
            Double 优秀率Double = CommonUtils.parseDoubleWithSuffix(优秀率, "%");
            Double 良好率Double = CommonUtils.parseDoubleWithSuffix(良好率, "%");
            Double 及格率Double = CommonUtils.parseDoubleWithSuffix(及格率, "%");
            Double 不及格率Double = CommonUtils.parseDoubleWithSuffix(不及格率, "%");

            data优秀率[i] = 优秀率Double;
            data良好率[i] = 良好率Double;
            data及格率[i] = 及格率Double;
            data不及格率[i] = 不及格率Double;
        }
        // Four fixed series with fixed colors are drawn in the order excellent, good, pass, fail.
        // Each rate appears as its own line over the categories.
        AAChartModel aaChartModel = new AAChartModel()
                .title("")
                .subtitle("优良率比对")
                .subtitleAlign("left")
                .subtitleStyle(new AAStyle().fontWeight("bold").fontSize(14f))
                .yAxisTitle("")
                .yAxisVisible(true)
                .markerSymbol("circle")
                .markerRadius(4f)
                .chartType("spline")
                .yAxisMax(100f)
                .yAxisMin(0f)
                .markerSymbolStyle("normal")
                .tooltipValueSuffix("%")
                .categories(categories)
                .series(new AASeriesElement[]{
                                new AASeriesElement()
                                        .name("优秀率")
                                        .color("#2CC6E5")
                                        .data(data优秀率),
                                new AASeriesElement()
                                        .name("良好率")
                                        .color("#F8B317")
                                        .data(data良好率),
                                new AASeriesElement()
                                        .name("及格率")
                                        .color("#75D0AB")
                                        .data(data及格率),
                                new AASeriesElement()
                                        .name("不及格率")
                                        .color("#62718F")
                                        .data(data不及格率)
                        }
                );

        // As in the other option builders, the legend sits in one row at the top right, raised 30
        // px, and the tooltip hides itself two seconds after each refresh.
        AAOptions aaOptions = aaChartModel.aa_toAAOptions();
        aaOptions.yAxis.labels.format = "{value} %";
        aaOptions.legend
                .enabled(true)
                .itemStyle(new AAItemStyle().fontSize(10f))
                .verticalAlign("top")
                .layout("horizontal")
                .y(-30f)
                .align("right");
        aaOptions.chart
                .events(new AAChartEvents()
                        .load("" +
                                "function() {\n" +
                                "   const chart = this;\n" +
                                "   Highcharts.addEvent(\n" +
                                "       chart.tooltip,\n" +
                                "       'refresh',\n" +
                                "       function () {\n" +
                                "           chart.tooltip.hide(2000);\n" +
                                "   });\n" +
                                "}"));

        return aaOptions;
    }

    /**
     * 获取正态分布图中的x轴最大值
     *
     * @param headerEntities 分布等级列表
     * @return int
     */
    private static int getMaxEnd(List<StudentDistributionStatEntity.HeaderEntity> headerEntities) {
        // Starts at 0, so ends that are negative, or below 1 once truncated, never raise the
        // result. An empty list returns 0.
        int maxEnd = 0;
        for (StudentDistributionStatEntity.HeaderEntity headerEntity : headerEntities) {
            // The cast truncates toward zero, so an end of 99.9 counts as 99.
            int curEnd = (int) headerEntity.getEnd();
            if (curEnd > maxEnd) {
                maxEnd = curEnd;
            }
        }
        return maxEnd;
    }

    /**
     * 获取 直方图中 第一组各分段人数的 最大值，用于 求与 正态分布图Y轴 最大值 的比例
     *
     * @param groupEntities groupEntities
     * @return double
     */
    private static double getMaxPeriodCount(List<StudentDistributionStatEntity.GroupEntity> groupEntities) {
        // Reads only the first group. An empty group list makes get(0) throw an
        // IndexOutOfBoundsException. The result is 0 when every count is 0 or the first group has
        // no periods.
        List<StudentDistributionStatEntity.GroupEntity.PeriodEntity> periodEntities = groupEntities.get(0).getPeriodStatisticsList();
        int maxPeriodPersonNumber = 0;
        for (StudentDistributionStatEntity.GroupEntity.PeriodEntity periodEntity : periodEntities) {
            int periodPersonNumber = periodEntity.getThisPeriodCount();
            if (periodPersonNumber > maxPeriodPersonNumber) {
                maxPeriodPersonNumber = periodPersonNumber;
            }
        }
        return maxPeriodPersonNumber;
    }


    /**
     * 获取正态分布图中的 Y轴最大值
     *
     * @param coordinatePointEntities coordinatePointEntities
     * @return double
     */
    private static double getMaxY(List<StudentDistributionStatEntity.CoordinatePointEntity> coordinatePointEntities) {
        // Starts at 0 and skips null y values, so the result is never negative. It is 0 for an
        // empty list or for points with no positive y, a case the caller handles by resetting the
        // proportion to 1.
        double maxY = 0;
        for (StudentDistributionStatEntity.CoordinatePointEntity coordinatePointEntity : coordinatePointEntities) {
            if (coordinatePointEntity.getY() != null && coordinatePointEntity.getY() > maxY) {
                maxY = coordinatePointEntity.getY();
            }
        }
        return maxY;
    }

}
