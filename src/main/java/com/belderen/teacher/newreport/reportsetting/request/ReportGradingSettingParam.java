/*
 * Carries a request to save grading settings for an exam: whether weighted scores are needed, how
 * the total rank is shown, and per-subject grading configurations. Each GradingConfigParam picks
 * the grading type and basis and holds GradingDetailParam bands; each band has a number, a display
 * name, a value or a min/max range, and the scores assigned to them.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 保存自定义阈值设置
 *
 */
public class ReportGradingSettingParam extends RequestParam {

    //*考试编号
    private String examNo;
    /**
     * An int flag that reads 0 when never set.
     */
    private int needWeightedScore;
    //排名方式种类   1:汇总版   0:明细版   -1:隐藏总排名
    private int totalRankType;

    // 总分加权设置
    private List<GradingConfigParam> gradingInfos;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGradingInfos(List<GradingConfigParam> gradingInfos) {
        this.gradingInfos = gradingInfos;
    }

    public void setNeedWeightedScore(int needWeightedScore) {
        this.needWeightedScore = needWeightedScore;
    }

    public void setTotalRankType(int totalRankType) {
        this.totalRankType = totalRankType;
    }

    /**
     * One subject's grading setup; its basis code decides whether the band values below are scores
     * or ranks.
     */
    public static class GradingConfigParam {
        //**科目ID
        private int subjectId;
        //**分等类型： 0; 自定义设定
        private int gradingType;
        //*分等依据 0成绩 1排名
        private int scoreType;
        /**
         * Null until setGradingDetails is called.
         */
        private List<GradingDetailParam> gradingDetails;

        /**
         * The only getter in this request; it returns the stored list itself, so edits made
         * through it change what this object holds.
         */
        public List<GradingDetailParam> getGradingDetails() {
            return gradingDetails;
        }

        public void setGradingDetails(List<GradingDetailParam> gradingDetails) {
            this.gradingDetails = gradingDetails;
        }

        public void setGradingType(int gradingType) {
            this.gradingType = gradingType;
        }

        public void setScoreType(int scoreType) {
            this.scoreType = scoreType;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }


        /**
         * One grade band; each of value, minValue and maxValue has its own assigned score field
         * beside it.
         */
        public static class GradingDetailParam {
            /**
             * Boxed, so a band with no id reads null.
             */
            private Integer id;
            //*分等序号, 从0开始
            private int gradingNo;
            //***固化等第显示名称：如：A+;B-;C++等等;
            private String gradingName;
            //分等值，排名分等时是排名值，分数分等是固定值
            private Double value;
            //*分等值上限再加0.05，相当于包含这个值
            private Double minValue;
            //*分等值下限再减0.05，相当于包含这个值
            private Double maxValue;
            //*赋值值对于minValue
            private Double assignScoreMin;
            //*赋值值对于maxValue
            private Double assignScoreMax;
            //*赋值值对于value
            private Double assignScore;

            public void setAssignScore(Double assignScore) {
                this.assignScore = assignScore;
            }

            public void setAssignScoreMax(Double assignScoreMax) {
                this.assignScoreMax = assignScoreMax;
            }

            public void setAssignScoreMin(Double assignScoreMin) {
                this.assignScoreMin = assignScoreMin;
            }

            public void setGradingName(String gradingName) {
                this.gradingName = gradingName;
            }

            /**
             * Primitive, so an unset number reads 0, the same as the first band.
             */
            public void setGradingNo(int gradingNo) {
                this.gradingNo = gradingNo;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setMaxValue(Double maxValue) {
                this.maxValue = maxValue;
            }

            public void setMinValue(Double minValue) {
                this.minValue = minValue;
            }

            /**
             * Every value and score field is a boxed Double set on its own, so any of them can be
             * null when unset.
             */
            public void setValue(Double value) {
                this.value = value;
            }
        }
    }
}
