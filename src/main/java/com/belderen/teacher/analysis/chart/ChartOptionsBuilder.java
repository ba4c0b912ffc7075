/*
 * Turns lists of exam statistic records into Highcharts option objects through the AAChartCore
 * wrapper classes. Each typed builder walks its list once. It copies one label per record into the
 * x-axis categories and numeric fields into parallel lists, with null numbers becoming 0 and
 * percent strings parsed after their last character is dropped. It then puts those lists into a
 * name-to-values map and passes the map to one of two generic builders. buildColumnChart draws
 * every map entry as a column series. buildDualAxisChart draws every entry except the last as a
 * column on the left axis, and the last entry as a spline on the right axis. Map iteration order
 * therefore sets the series order and decides which series goes on the right axis.
 */
package com.belderen.teacher.analysis.chart;

import com.belderen.teacher.analysis.CriticalRecordInfo;
import com.belderen.teacher.analysis.ExerciseTypeRecordInfo;
import com.belderen.teacher.analysis.KnowledgeRecordInfo;
import com.belderen.teacher.analysis.ReachLineRecordInfo;
import com.belderen.teacher.analysis.ScoreRankSubjectInfo;
import com.belderen.teacher.analysis.SmallExerciseScoreNoInfo;
import com.belderen.teacher.analysis.StudentDistributionSegmentInfo;
import com.belderen.teacher.newreport.reportanalysis.entity.GradingScoreInfo;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionScoreEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionTypeStatEntity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AAChartEvents;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.belderen.teacher.view.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAChart;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAItemStyle;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AALabels;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AALegend;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AASubtitle;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AATitle;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.belderen.teacher.view.AAChartCoreLib.AAOptionsModel.AAYAxis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static methods and no fields, so nothing is shared between calls and each call builds a
 * new options object.
 */
public class ChartOptionsBuilder {

    /**
     * 构建柱状图
     * @param subTitle  二级标题
     * @param unit  柱状图高亮提醒单位
     * @param xAxisCategories X轴坐标
     * @param columnList  柱状图数据
     * @return AAOptions 构建好的图表
     */
    public static AAOptions buildColumnChart(String subTitle, String unit, String[] xAxisCategories, Map<String, List<Object>> columnList) {
        // One series per map entry, in the map's iteration order; the entry key becomes the series
        // name shown in the legend and tooltip.
        AASeriesElement[] series=new AASeriesElement[columnList.size()];
        int index=0;
        for(Map.Entry<String, List<Object>> entry:columnList.entrySet()){
            String key=entry.getKey();
            AASeriesElement object=new AASeriesElement();
            object.name(key);
            List<Object> values=entry.getValue();
            int length=values.size();
            // The values are copied into an Object array because the series data setter takes an
            // array; the number of values should match the number of x-axis categories so bars
            // line up with labels.
            Object[] data=new Object[length];
            for(int i=0;i<length;i++){
                data[i]=values.get(i);
            }
            object.data(data);
            object.type("column");
            series[index++]=object;
        }
        String[] colorsTheme;
        colorsTheme = new String[]{"#4BB5FF","#F8B317"};
        // The main title is left empty and the caller's text is shown as a bold left-aligned
        // subtitle instead; the tooltip suffix adds the unit, so a value of 12 with unit 人 reads
        // 12人.
        AAChartModel aaChartModel = new AAChartModel()
                .title("")
                .subtitle(subTitle)
                .subtitleAlign("left") //副标题的Align
                .subtitleStyle(new AAStyle().fontWeight("bold").fontSize(14f)) //副标题的Style
                .yAxisTitle("")
                .colorsTheme(colorsTheme)
                .chartType("column")
                .yAxisVisible(true)  //是否显示 Y 轴点
                .markerSymbol("circle")  //折现图连接点为 实心圆点
                .markerRadius( 4.0f) //连接点点大小为 4.0f
                .yAxisMin(0f) //Y 轴的最小值为0f
                .tooltipValueSuffix(unit)
                .markerSymbolStyle("normal");  //连接点样式为 每个连接点都有常规描边

        // Categories and series are set before conversion, and the following lines edit the
        // converted options object, so they must stay after aa_toAAOptions.
        AAOptions aaOptions = aaChartModel.categories(xAxisCategories)
                .series(series)
                .aa_toAAOptions();

        // Appends the unit to every y-axis label, so with unit 分 a tick at 80 is labelled 80分.
        aaOptions.yAxis.labels.format = "{value}"+unit;//添加单位
        aaOptions
                .legend
                .enabled(true)
                .itemStyle(new AAItemStyle().fontSize(10f))
                .verticalAlign("top")
                .layout("horizontal")
                .align("right");
        // The load handler runs once the chart is drawn and listens for the tooltip's refresh
        // event; each refresh asks the tooltip to hide after 2000 ms, so tooltips do not stay on
        // screen after a tap.
        aaOptions.chart.events(new AAChartEvents()
                .load("function() {\n" +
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
     * 构建双轴图
     * @param mainTitle  主标题
     * @param legendYLeftUnit  y轴条形图单位
     * @param legendYRightUnit y轴折线图单位
     * @param xAxisCategories X轴坐标
     * @param dualAxisList 双轴数据
     * @return AAOptions 构建好的图表
     */
    public static AAOptions buildDualAxisChart(String mainTitle,
                                               String legendYLeftUnit,
                                               String legendYRightUnit,
                                               String xAxisCategories[],
                                               Map<String, List<Object>> dualAxisList) {
        // Builds the options object directly rather than through AAChartModel, because two y axes
        // are needed; as in the column chart, the visible heading is the subtitle.
        AATitle title = new AATitle()
                .text("");

        AASubtitle subTitle = new AASubtitle()
                .text(mainTitle)
                .align("left")
                .style(new AAStyle()
                        .fontSize(14f)
                        .fontWeight("bold"));

        int size=dualAxisList.size();
        AASeriesElement[] series=new AASeriesElement[size];
        int index=0;
        for(Map.Entry<String, List<Object>> entry:dualAxisList.entrySet()){
            String key=entry.getKey();
            AASeriesElement object=new AASeriesElement();
            object.name(key);
            // Only the last entry is sent to y-axis index 1 and drawn as a spline; for the map 目标,
            // 实际, 完成率 (size 3), indices 0 and 1 become left-axis columns and index 2 becomes a
            // right-axis line. If the map has a single entry, that entry becomes the spline. An
            // empty map gives no series.
            object.yAxis(index==size-1?1:0);
            object.type(index==size-1?"spline":"column");
            List<Object> values=entry.getValue();
            int length=values.size();
            Object[] data=new Object[length];
            for(int i=0;i<length;i++){
                data[i]=values.get(i);
            }
            object.data(data);
            series[index++]=object;
        }


        // Both axes are labelled from the same category array, so every series must have one value
        // per category.
        AAXAxis xAxis = new AAXAxis()
                .visible(true)
                .min(0f)
                .categories(xAxisCategories);

        AAStyle yAxisTitleStyle = new AAStyle()
                .color("#1e90ff")
                .fontSize(14f)
                .fontWeight("bold");

        // The left-axis labels take the unit of the column series, such as 分 or 人; an empty unit
        // leaves plain numbers.
        AALabels yLeftLabels =new AALabels()
                .enabled(true)
                .format("{value:.,0f}"+legendYLeftUnit)
                .style(new AAStyle()
                        .color("#333333")
                        .fontSize(12f)
                        .fontWeight("bold"));

        // The right-axis labels take the unit of the spline series; every caller in this class
        // passes %.
        AALabels yRightLabels = new AALabels()
                .enabled(true)
                .format("{value:.,0f}"+legendYRightUnit)
                .style(new AAStyle()
                        .color("#333333")
                        .fontSize(12f)
                        .fontWeight("bold"));

        // The left axis is index 0 and the right axis is index 1 in the array built below; those
        // indices are the ones the series loop sets, so the order of that array must not change.
        AAYAxis yLeftAxis = new AAYAxis()
                .visible(true)
                .labels(yLeftLabels)
                .min(0f)
                .title(new AATitle()
                        .text("")
                        .style(yAxisTitleStyle)
                )
                .opposite(false);

        AAYAxis yRightAxis = new AAYAxis()
                .visible(true)
                .labels(yRightLabels)
                .min(0f)
                .title(new AATitle()
                        .text("")
                        .style(yAxisTitleStyle)
                )
                .opposite(true);

        // A shared tooltip lists the values of every series at the touched category, so a column
        // value and its rate appear together.
        AATooltip tooltip = new AATooltip()
                .enabled(true)
                .shared(true);

        AALegend legend =new AALegend()
                .enabled(true) //是否显示图例
                .itemStyle(new AAItemStyle().fontSize(10f))
                .verticalAlign("top")
                .layout("horizontal")
                .align("right");

        AAChart chart=new AAChart();
        // Same auto-hide tooltip handler as in buildColumnChart.
        chart.events(new AAChartEvents()
                .load("function() {\n" +
                        "   const chart = this;\n" +
                        "   Highcharts.addEvent(\n" +
                        "       chart.tooltip,\n" +
                        "       'refresh',\n" +
                        "       function () {\n" +
                        "           chart.tooltip.hide(2000);\n" +
                        "   });\n" +
                        "}"));

        String[] colorsTheme;
        // Colours are given out in series order. With three series, the two columns take the two
        // blues and the spline keeps #F8B317. With two series, the one column is #4BB5FF and the
        // spline is again #F8B317.
        if(size==3){
            colorsTheme =new String[]{"#4BB5FF","#4580FA","#F8B317"};
        }else{
            colorsTheme =new String[]{"#4BB5FF","#F8B317"};
        }

        // The yAxisArray order fixes which axis index 0 and index 1 refer to in the series set
        // above.
        return new AAOptions()
                .title(title)
                .subtitle(subTitle)
                .xAxis(xAxis)
                .colors(colorsTheme)
                .yAxisArray(new AAYAxis[]{yLeftAxis,yRightAxis})
                .tooltip(tooltip)
                .legend(legend)
                .chart(chart)
                .series(series);
    }

    /**
     * 构建上下浮人数柱状图
     * @param list  上下浮人数数据
     * @return AAOptions 构建好的图表
     */
    public static AAOptions buildFloatCountChart(List<CriticalRecordInfo.CriticalRecord> list) {
        // Each record gives one category and two integer counts; these are plain int values, so no
        // null check is applied to them.
        int length=list.size();
        String [] xAxisCategories=new String[length];

        List<Object> us=new ArrayList<>();
        List<Object> ds=new ArrayList<>();
        for(int i=0;i<length;i++){
            xAxisCategories[i]=list.get(i).getName();
            int u=list.get(i).getUpCount();
            int d=list.get(i).getDownCount();
            us.add(u);
            ds.add(d);
        }

        // A LinkedHashMap keeps 上浮人数 before 下浮人数, so the legend and columns show up-counts first;
        // the subtitle is left empty and the unit is 人.
        Map<String,List<Object>> result=new LinkedHashMap<>();
        result.put("上浮人数",us);
        result.put("下浮人数",ds);
        return buildColumnChart("","人",xAxisCategories,result);
    }

    /**
     * 构建题型难度/占比图
     * @param list  题型难度/占比数据
     * @return AAOptions 构建好的图表
     */
    public static AAOptions buildQuestionTypeDifficultyChart(List<QuestionTypeStatEntity.RecordEntity> list) {
        int length=list.size();
        String [] xAxisCategories=new String[length];

        List<Object> us=new ArrayList<>();
        List<Object> ds=new ArrayList<>();
        for(int i=0;i<length;i++){
            xAxisCategories[i]=list.get(i).getName();
            // Difficulty is plotted as returned. The rate string loses its last character before
            // parsing, so "35.5%" becomes 35.5. A null or empty rate stays 0, and so does a
            // one-character string such as "%", because parsing the empty remainder throws and is
            // caught.
            double u=list.get(i).getExerciseTypeDifficulty();
            String rate=list.get(i).getRate();
            double d=0;
            if(rate!=null&&!rate.isEmpty()){
                try{
                    d=Double.parseDouble(rate.substring(0,rate.length()-1));
                }catch (NumberFormatException e){
                    // 解析失败时按 0 处理
                }
            }

            us.add(u);
            ds.add(d);
        }


        // Insertion order makes 难度 a left-axis column with no unit and 占比 the right-axis spline in
        // percent.
        Map<String,List<Object>> result=new LinkedHashMap<>();
        result.put("难度",us);
        result.put("占比",ds);
        return buildDualAxisChart("题型难度/占比","","%",xAxisCategories,result);
    }

    /**
     * 构建题型均分/得分图
     * @param isAverage true为均分统计，false是得分统计
     * @param list  题型分数/得分数据
     * @return AAOptions 构建好的图表
     */
    public static AAOptions buildQuestionTypeChart(String groupName, List<ExerciseTypeRecordInfo.ExerciseTypeRecord> list, boolean isAverage) {

        // The isAverage flag changes only the title text and the name of the first series; the
        // values come from the same getScore call either way.
        String mainTitle=isAverage?groupName+"题型均分统计":groupName+"题型得分统计";

        int length=list.size();
        String [] xAxisCategories=new String[length];

        List<Object> us=new ArrayList<>();
        List<Object> ds=new ArrayList<>();
        for(int i=0;i<length;i++){
            xAxisCategories[i]=list.get(i).getExerciseTypeName();
            // A null score is plotted as 0 instead of being left out, so every category still has
            // a bar.
            Double score=list.get(i).getScore();
            double u=0;
            if(score!=null){
                u=score;
            }
            // Same percent-string handling as in the difficulty chart: "80%" becomes 80, and a
            // missing or unparsable rate becomes 0.
            String scoreRate=list.get(i).getScoreRate();
            double d=0;
            if(scoreRate!=null&&!scoreRate.isEmpty()){
                try{
                    d=Double.parseDouble(scoreRate.substring(0,scoreRate.length()-1));
                }catch (NumberFormatException e){
                    // 解析失败时按 0 处理
                }
            }

            us.add(u);
            ds.add(d);
        }


        // 得分率 is inserted last, so it is the right-axis spline; the score series is the column, in
        // 分.
        Map<String,List<Object>> result=new LinkedHashMap<>();
        result.put(isAverage?"均分":"得分",us);
        result.put("得分率",ds);
        return buildDualAxisChart(mainTitle,"分","%",xAxisCategories,result);
    }

    /**
     * 构建等级赋分统计图
     * @param groupName 班级名字
     * @param list  等级赋分数据
     * @return AAOptions 构建好的图表
     */
    public static AAOptions buildGradingScoreChart(String groupName, List<GradingScoreInfo.GradingInfoResult> list) {

        String mainTitle=groupName+"等级赋分统计";

        int length=list.size();
        String [] xAxisCategories=new String[length];

        List<Object> us=new ArrayList<>();
        List<Object> ds=new ArrayList<>();
        for(int i=0;i<length;i++){
            xAxisCategories[i]=list.get(i).getGradingName();
            // A null student count is plotted as 0.
            Integer studentCount=list.get(i).getStudentCount();
            int u=0;
            if(studentCount!=null){
                u=studentCount;
            }
            // The rate is taken as a fraction and turned into a percent before rounding: 0.1234
            // becomes 12.34 and is then passed to CommonUtils.roundToOneDecimal. Only the rounded
            // value h is plotted; d is an intermediate value. A null rate leaves h at 0.
            Double studentRate=list.get(i).getStudentRate();
            double d=0,h=0;
            if(studentRate!=null){
                d=studentRate*100;
                h= CommonUtils.roundToOneDecimal(d);
            }

            us.add(u);
            ds.add(h);
        }


        // 人数 is the left-axis column in 人 and 比例 the right-axis spline in %.
        Map<String,List<Object>> result=new LinkedHashMap<>();
        result.put("人数",us);
        result.put("比例",ds);
        return buildDualAxisChart(mainTitle,"人","%",xAxisCategories,result);
    }

    /**
     * 构建知识点均分/得分图
     * @param isAverage true为均分统计，false是得分统计
     * @param list  知识点得分/均分统计图
     * @return AAOptions 构建好的图表
     */
    public static AAOptions buildKnowledgePointChart(String groupName, List<KnowledgeRecordInfo.KnowledgeRecord> list, boolean isAverage) {
        // Works the same way as buildQuestionTypeChart, but uses knowledge-point names as the
        // categories.
        String mainTitle=isAverage?groupName+"知识点均分统计":groupName+"知识点得分统计";

        int length=list.size();
        String [] xAxisCategories=new String[length];

        List<Object> us=new ArrayList<>();
        List<Object> ds=new ArrayList<>();
        for(int i=0;i<length;i++){
            xAxisCategories[i]=list.get(i).getKnowledgeName();
            Double score=list.get(i).getScore();
            double u=0;
            if(score!=null){
                u=score;
            }
            String scoreRate=list.get(i).getScoreRate();
            double d=0;
            // "62.5%" gives 62.5; a null, empty or unparsable rate gives 0.
            if(scoreRate!=null&&!scoreRate.isEmpty()){
                try{
                    d=Double.parseDouble(scoreRate.substring(0,scoreRate.length()-1));
                }catch (NumberFormatException e){
                    // 解析失败时按 0 处理
                }
            }

            us.add(u);
            ds.add(d);
        }


        Map<String,List<Object>> result=new LinkedHashMap<>();
        result.put(isAverage?"均分":"得分",us);
        result.put("得分率",ds);
        return buildDualAxisChart(mainTitle,"分","%",xAxisCategories,result);
    }

    /**
     * 构建单双上线统计图
     * @param isDouble true为双上线统计，false是单上线统计
     * @param list  单双上线统计图
     * @return AAOptions 构建好的图表
     */
    public static AAOptions buildLineStatChart(String groupName, List<ReachLineRecordInfo.ReachLineRecord> list, boolean isDouble) {
        String mainTitle=isDouble?groupName+"双上线统计":groupName+"单上线统计";

        int length=list.size();
        String [] xAxisCategories=new String[length];

        List<Object> us=new ArrayList<>();
        List<Object> ds=new ArrayList<>();
        List<Object> os=new ArrayList<>();
        for(int i=0;i<length;i++){
            xAxisCategories[i]=list.get(i).getName();
            // The isDouble flag picks the double-line or single-line getter for each of the three
            // values on every record, so one loop serves both chart kinds.
            Integer objectCount=isDouble?list.get(i).getDoubleObjectCount():list.get(i).getSingleObjectCount();
            int u=0;
            if(objectCount!=null){
                u=objectCount;
            }

            Integer realCount=isDouble?list.get(i).getDoubleRealCount():list.get(i).getSingleRealCount();
            int d=0;
            if(realCount!=null){
                d=realCount;
            }

            // The completion rate is a percent string handled like the other rate strings: the
            // last character is removed, and parse failures fall back to 0.
            String rateStr=isDouble?list.get(i).getDoubleRate():list.get(i).getSingleRate();
            double h=0;
            if(rateStr!=null&&!rateStr.isEmpty()){
                try{
                    h=Double.parseDouble(rateStr.substring(0,rateStr.length()-1));
                }catch (NumberFormatException e){
                    // 解析失败时按 0 处理
                }
            }


            us.add(u);
            ds.add(d);
            os.add(h);
        }


        // Three entries give three series. 目标 and 实际 are left-axis columns in 人, and 完成率, inserted
        // last, is the right-axis spline. The size of 3 also selects the three-colour theme.
        Map<String,List<Object>> result=new LinkedHashMap<>();
        result.put("目标",us);
        result.put("实际",ds);
        result.put("完成率",os);
        return buildDualAxisChart(mainTitle,"人","%",xAxisCategories,result);
    }

    /**
     * 构建班级成绩统计图
     * @param scoreName 考试科目名称
     * @param list  班级成绩数据
     * @return AAOptions 构建好的图表
     */
    public static AAOptions buildClassScoreChart(String scoreName, List<ScoreRankSubjectInfo.ScoreRankSubjectRecord> list) {
        String mainTitle="班级"+scoreName+"成绩统计";

        int length=list.size();
        String [] xAxisCategories=new String[length];
        List<Object> us=new ArrayList<>();
        for(int i=0;i<length;i++){
            xAxisCategories[i]=list.get(i).getGroupName();
            // A null score is plotted as 0.0; a non-null score is added as returned.
            if(list.get(i).getScore()!=null){
                us.add(list.get(i).getScore());
            }else{
                us.add(0.0);
            }
        }

        // A plain HashMap is enough here because there is only one entry, so iteration order
        // cannot change which series is drawn.
        Map<String,List<Object>> result=new HashMap<>();
        result.put("均分",us);
        return buildColumnChart(mainTitle,"分",xAxisCategories,result);
    }

    /**
     * 构建班级均分统计图
     * @param groupName 班级名称
     * @param list  班级均分数据
     * @return AAOptions 构建好的图表
     */
    public static AAOptions buildClassAverageChart(String groupName, List<SmallExerciseScoreNoInfo.SmallExerciseScoreNoRecord> list) {
        String mainTitle=groupName+"班级均分统计";

        int length=list.size();
        String [] xAxisCategories=new String[length];

        List<Object> us=new ArrayList<>();
        List<Object> ds=new ArrayList<>();
        for(int i=0;i<length;i++){
            xAxisCategories[i]=list.get(i).getGroupName();
            Double score=list.get(i).getScore();
            double u=0;
            if(score!=null){
                u=score;
            }
            // The rate is a fraction turned into a percent, so 0.856 becomes 85.6 before rounding;
            // a null rate stays 0.
            Double rate=list.get(i).getRate();
            double d=0;
            if(rate!=null){
                d= CommonUtils.roundToOneDecimal(rate*100);
            }

            us.add(u);
            ds.add(d);
        }


        Map<String,List<Object>> result=new LinkedHashMap<>();
        result.put("平均分",us);
        result.put("得分率",ds);
        return buildDualAxisChart(mainTitle,"分","%",xAxisCategories,result);
    }

    /**
     * 构建班级均分统计
     * @param list  各班级得分数据
     * @return AAOptions 构建好的图表
     */
    public static AAOptions buildGroupAverageChart(List<QuestionScoreEntity.AnalysisResultEntity> list) {
        String mainTitle="班级平均分";

        int length=list.size();
        String [] xAxisCategories=new String[length];

        List<Object> us=new ArrayList<>();
        List<Object> ds=new ArrayList<>();
        for(int i=0;i<length;i++){
            xAxisCategories[i]=list.get(i).getGroupName();
            Double u=0.0;
            Double d=0.0;
            // Only the first entry of each group's question result list is read. A null or empty
            // list leaves both the score and the rate at 0.0.
            if(list.get(i).getQuestionResultList()!=null&&list.get(i).getQuestionResultList().size()>0) {
                u =  list.get(i).getQuestionResultList().get(0).getScore();
                d = list.get(i).getQuestionResultList().get(0).getRate();
            }
            // The rate is scaled to a percent before rounding, so 0.72 gives 72.0.
            double h= CommonUtils.roundToOneDecimal(d*100);

            us.add(u);
            ds.add(h);
        }


        Map<String,List<Object>> result=new LinkedHashMap<>();
        result.put("平均分",us);
        result.put("得分率",ds);
        return buildDualAxisChart(mainTitle,"分","%",xAxisCategories,result);
    }

    /**
     * 构建分数/名次/学生统计
     * @param groupName  班级
     * @param list  分数段分布数据
     * @param statType 统计类型
     * @return AAOptions 构建好的图表
     */
    public static AAOptions buildScoreSegmentChart(String groupName, List<StudentDistributionSegmentInfo.StudentDistributionSegmentRecord> list, int statType) {
        String mainTitle;
        // statType 0 selects the score-segment title, 1 the rank-segment title, and any other
        // value the student title.
        if(statType==0){
            mainTitle=groupName+"分数段统计";
        }else if(statType==1){
            mainTitle=groupName+"名次段统计";
        }else{
            mainTitle=groupName+"学生统计";
        }

        int length=list.size();
        String [] xAxisCategories=new String[length];
        List<Object> us=new ArrayList<>();
        List<Object> ds=new ArrayList<>();
        for(int i=0;i<length;i++){
            xAxisCategories[i]=list.get(i).getName();
            // Null counts become 0, so each category always has both bars.
            Integer thisPeriodCount = list.get(i).getThisPeriodCount();
            Integer joinExamStudentCount = list.get(i).getJoinExamStudentCount();
            int u=0;
            if(thisPeriodCount!=null){
                u=thisPeriodCount;
            }
            int d=0;
            if(joinExamStudentCount!=null){
                d=joinExamStudentCount;
            }

            us.add(u);
            ds.add(d);
        }

        // Only statType 2 names the first series 人数; 0, 1 and every other value name it 本段人数. Both
        // series are drawn as columns in 人, with 实考人数 second.
        Map<String,List<Object>> result=new LinkedHashMap<>();
        result.put(statType==2?"人数":"本段人数",us);
        result.put("实考人数",ds);
        return buildColumnChart(mainTitle,"人",xAxisCategories,result);
    }



}
