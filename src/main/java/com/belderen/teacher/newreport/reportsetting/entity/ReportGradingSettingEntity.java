/*
 * Holds a report's grading configuration as plain data, with no logic beyond getters and setters.
 * A top-level instance carries a list of per-subject GradingInfosEntity rows and a list of
 * selectable subjects. Each grading row nests its own list of GradingDetailsEntity tiers, so the
 * data forms a two-level tree. Both nested row types implement MultiItemEntity, so a
 * BaseMultiItemQuickAdapter can mix them in one list and pick each row's layout from getItemType.
 * Nothing here checks the codes or keeps the lists and fields in step, so the code that fills the
 * object must set them consistently.
 */
package com.belderen.teacher.newreport.reportsetting.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * @desc ReportGradingSettingEntity
 */
public class ReportGradingSettingEntity extends ResponseEntity<ReportGradingSettingEntity> {


    /**
     * 各科目评分等级
     */
    private List<GradingInfosEntity> gradingInfos;
    /**
     * 是否需要档次与赋分， 0-不需要， 1-需要
     */
    private int needWeightedScore;
    /**
     * 科目列表
     */
    private List<SubjectsEntity> subjects;
    /**
     * 总排名类型, 1-ABC档次， 2-排名赋分
     */
    private int totalRankType;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it reach this
     * entity; it stays null until set.
     */
    public List<GradingInfosEntity> getGradingInfos() {
        return gradingInfos;
    }

    /**
     * Primitive int, so a value that was never set reads 0, which the field comment maps to "not
     * needed"; a missing value therefore switches the weighted-score step off.
     */
    public int getNeedWeightedScore() {
        return needWeightedScore;
    }

    public List<SubjectsEntity> getSubjects() {
        return subjects;
    }

    /**
     * Reads 0 when never set, which is neither of the two listed codes, so a switch that handles
     * only 1 and 2 falls through for such an object.
     */
    public int getTotalRankType() {
        return totalRankType;
    }

    public void setGradingInfos(List<GradingInfosEntity> gradingInfos) {
        this.gradingInfos = gradingInfos;
    }

    public void setNeedWeightedScore(int needWeightedScore) {
        this.needWeightedScore = needWeightedScore;
    }

    public void setSubjects(List<SubjectsEntity> subjects) {
        this.subjects = subjects;
    }

    public void setTotalRankType(int totalRankType) {
        this.totalRankType = totalRankType;
    }


    /**
     * One entry of the subject picker. The select flag lives on the row itself, so toggling a
     * checkbox changes this object, and the list returned by getSubjects sees the change directly.
     */
    public static class SubjectsEntity {
        /**
         * 是否选中
         */
        private boolean select;
        /**
         * 科目编码
         */
        private int subjectId;
        /**
         * 科目名称
         */
        private String subjectName;

        public boolean getSelect() {
            return select;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }


    /**
     * One subject's grading row. gradingType says how grading is done, and scoreType says what
     * kind of score is shown; the two are separate code sets with different meanings. itemType is
     * independent of both, so setting one of the three never updates the others.
     */
    public static class GradingInfosEntity implements MultiItemEntity {

        /**
         * 卷面分
         */
        private double fullScore;
        /**
         * 赋分/档次信息
         */
        private List<GradingDetailsEntity> gradingDetails;
        /**
         * 评分类型,1-无需评估，2-分数赋分，3-档次赋分
         */
        private int gradingType;

        /**
         * Display text for gradingType. Nothing here derives it from the code, so the two are set
         * separately and can disagree if only one of them is updated.
         */
        private String gradingTypeName;
        /**
         * 列表项类型
         */
        private int itemType;
        /**
         * 成绩类型,1-卷面分,2-赛中排名(赋分),3-等级(ABC)
         */
        private int scoreType;
        /**
         * 成绩类型名称
         */
        private String scoreTypeName;
        /**
         * 考生数
         */
        private int studentCommitNum;
        /**
         * 科目编码
         */
        private int subjectId;
        /**
         * 科目名称
         */
        private String subjectName;

        /**
         * Primitive double, so an absent value reads 0.0, and a zero full score cannot be told
         * apart from one that was never set.
         */
        public double getFullScore() {
            return fullScore;
        }

        /**
         * The tiers for this subject; null until set, and returned without copying, so adding or
         * removing tiers through this list changes the row.
         */
        public List<GradingDetailsEntity> getGradingDetails() {
            return gradingDetails;
        }

        public int getGradingType() {
            return gradingType;
        }

        public String getGradingTypeName() {
            return gradingTypeName;
        }

        /**
         * Satisfies MultiItemEntity. The multi-item adapter calls this to choose which registered
         * layout renders the row, so the value should match a type registered on the adapter with
         * addItemType.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public int getScoreType() {
            return scoreType;
        }

        public String getScoreTypeName() {
            return scoreTypeName;
        }

        /**
         * Primitive int, so it reads 0 both for a subject with no submissions and for a row whose
         * count was never filled in.
         */
        public int getStudentCommitNum() {
            return studentCommitNum;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setFullScore(double fullScore) {
            this.fullScore = fullScore;
        }

        public void setGradingDetails(List<GradingDetailsEntity> gradingDetails) {
            this.gradingDetails = gradingDetails;
        }

        public void setGradingType(int gradingType) {
            this.gradingType = gradingType;
        }

        public void setGradingTypeName(String gradingTypeName) {
            this.gradingTypeName = gradingTypeName;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setScoreType(int scoreType) {
            this.scoreType = scoreType;
        }

        public void setScoreTypeName(String scoreTypeName) {
            this.scoreTypeName = scoreTypeName;
        }

        public void setStudentCommitNum(int studentCommitNum) {
            this.studentCommitNum = studentCommitNum;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }


        /**
         * One tier inside a subject's grading row. The bounds, the scores and the value are boxed
         * Double, so each can stay null for a tier the user has not filled in. Unboxing such a
         * null into a double throws NullPointerException, so readers have to test for null before
         * doing arithmetic.
         */
        public static class GradingDetailsEntity implements MultiItemEntity {
            /**
             * 赋分
             */
            private Double assignScore;
            /**
             * 赋分层级范围  最大值
             */
            private Double assignScoreMax;
            /**
             * 赋分层级范围  最小值
             */
            private Double assignScoreMin;
            /**
             * 是否能删除
             */
            private boolean canDelete;
            /**
             * 层级名称
             */
            private String gradingName;
            /**
             * 档次排序序号
             */
            private int gradingNo;
            /**
             * 成绩类型,1-卷面分,2-档次输入
             */
            private int gradingType;
            /**
             * id
             */
            private Integer id;
            /**
             * type, EditText=1, TextView=2
             */
            private int itemType;
            /**
             * 层级  最大值
             */
            private Double maxValue;
            /**
             * 层级  最小值
             */
            private Double minValue;
            /**
             * 档次输入类型1-定档,2-定人数,3-定档+定人数
             */
            private int scoreType;
            /**
             * 层级
             */
            private Double value;

            /**
             * A tier can hold its own range in minValue and maxValue beside an assigned range in
             * assignScoreMin and assignScoreMax, for example 80.0 to 100.0 next to 90.0 to 100.0.
             * Nothing here checks that a minimum does not exceed its maximum.
             */
            public Double getAssignScore() {
                return assignScore;
            }

            public Double getAssignScoreMax() {
                return assignScoreMax;
            }

            public Double getAssignScoreMin() {
                return assignScoreMin;
            }

            public String getGradingName() {
                return gradingName;
            }

            /**
             * Primitive int, so tiers that were never given a sort number all read 0 and sort
             * together.
             */
            public int getGradingNo() {
                return gradingNo;
            }

            /**
             * Shares its name with GradingInfosEntity.gradingType, but its field comment lists a
             * different code set, so the two values are not interchangeable.
             */
            public int getGradingType() {
                return gradingType;
            }

            /**
             * Boxed Integer, so unlike gradingNo it can be null. Comparing two ids with ==
             * compares Integer references rather than values outside the small range the JVM
             * caches.
             */
            public Integer getId() {
                return id;
            }

            /**
             * Drives the adapter's choice between the two row layouts named in the field comment.
             * Switching a tier between editable and read-only means changing this value and then
             * refreshing that row.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public Double getMaxValue() {
                return maxValue;
            }

            public Double getMinValue() {
                return minValue;
            }

            public int getScoreType() {
                return scoreType;
            }

            public Double getValue() {
                return value;
            }

            /**
             * Only reports the flag. Nothing in this class stops a tier marked false from being
             * removed from gradingDetails.
             */
            public boolean isCanDelete() {
                return canDelete;
            }

            public void setAssignScore(Double assignScore) {
                this.assignScore = assignScore;
            }

            public void setAssignScoreMax(Double assignScoreMax) {
                this.assignScoreMax = assignScoreMax;
            }

            public void setAssignScoreMin(Double assignScoreMin) {
                this.assignScoreMin = assignScoreMin;
            }

            public void setCanDelete(boolean canDelete) {
                this.canDelete = canDelete;
            }

            public void setGradingName(String gradingName) {
                this.gradingName = gradingName;
            }

            public void setGradingNo(int gradingNo) {
                this.gradingNo = gradingNo;
            }

            public void setGradingType(int gradingType) {
                this.gradingType = gradingType;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setMaxValue(Double maxValue) {
                this.maxValue = maxValue;
            }

            public void setMinValue(Double minValue) {
                this.minValue = minValue;
            }

            public void setScoreType(int scoreType) {
                this.scoreType = scoreType;
            }

            public void setValue(Double value) {
                this.value = value;
            }
        }

    }


}
