/*
 * Carries a report's progress and regress settings per subject and per class group, shaped for an
 * expandable multi-type list from the com.chad adapter library. The response holds the analysis
 * dimension and config level codes, the level name, an edit-permission flag and a list of
 * ForwardBackwardConfigInfo headers, each tagged with a subject code and name. Each header
 * declares GroupConfigInfo as its child type and keeps its group rows in groupRetreatConfigList.
 * Each group row has the group id and name, the class teacher's name, an index, a checked flag,
 * and nullable progress and regress thresholds. Both item types return itemType and level straight
 * from fields, so whoever builds the list must set them.
 */
package com.belderen.teacher.newreport.reportsetting.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class ReportForwardBackwardSettingEntity extends ResponseEntity<ReportForwardBackwardSettingEntity> {

    /**
     * 新的分析维度
     */
    private int newAnalysisDimensionCode;
    /**
     * 新的配置的层次
     */
    private int newConfigLevelCode;
    /**
     * 新的配置的层次的名称
     */
    private String newConfigLevelName;
    /**
     * 是否拥有编辑权限
     */
    private boolean ownEditPermission;

    /**
     * Null until set. Each entry is a header tagged with a subject code and name.
     */
    private List<ForwardBackwardConfigInfo> subjectRetreatMobileConfigDetailList;

    public int getNewAnalysisDimensionCode() {
        return newAnalysisDimensionCode;
    }

    public int getNewConfigLevelCode() {
        return newConfigLevelCode;
    }

    public String getNewConfigLevelName() {
        return newConfigLevelName;
    }

    public List<ForwardBackwardConfigInfo> getSubjectRetreatMobileConfigDetailList() {
        return subjectRetreatMobileConfigDetailList;
    }

    public boolean isOwnEditPermission() {
        return ownEditPermission;
    }

    public void setNewAnalysisDimensionCode(int newAnalysisDimensionCode) {
        this.newAnalysisDimensionCode = newAnalysisDimensionCode;
    }

    public void setNewConfigLevelCode(int newConfigLevelCode) {
        this.newConfigLevelCode = newConfigLevelCode;
    }

    public void setNewConfigLevelName(String newConfigLevelName) {
        this.newConfigLevelName = newConfigLevelName;
    }

    public void setOwnEditPermission(boolean ownEditPermission) {
        this.ownEditPermission = ownEditPermission;
    }

    public void setSubjectRetreatMobileConfigDetailList(List<ForwardBackwardConfigInfo> subjectRetreatMobileConfigDetailList) {
        this.subjectRetreatMobileConfigDetailList = subjectRetreatMobileConfigDetailList;
    }


    /**
     * Its children for expansion live in the base class's sub-item list, which is separate from
     * groupRetreatConfigList. Group rows show as children only once they are added there.
     */
    public static class ForwardBackwardConfigInfo extends AbstractExpandableItem<ForwardBackwardConfigInfo.GroupConfigInfo> implements MultiItemEntity {

        private List<GroupConfigInfo> groupRetreatConfigList;
        /**
         * Read through getItemType by the multi-type adapter to choose a layout, and 0 when never
         * set.
         */
        private int itemType;
        /**
         * Returned by getLevel, which the expandable base class requires; it gives the header's
         * depth.
         */
        private int level;
        private int subjectCode;
        private String subjectName;

        public List<GroupConfigInfo> getGroupRetreatConfigList() {
            return groupRetreatConfigList;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        @Override
        public int getLevel() {
            return level;
        }

        public int getSubjectCode() {
            return subjectCode;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setGroupRetreatConfigList(List<GroupConfigInfo> groupRetreatConfigList) {
            this.groupRetreatConfigList = groupRetreatConfigList;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        /**
         * One class row under a subject. It implements only MultiItemEntity, so it is a leaf with
         * no children of its own.
         */
        public static class GroupConfigInfo implements MultiItemEntity {
            /**
             * 班主任姓名
             */
            private String classTeacherName;
            /**
             * 班级ID
             */
            private long groupId;
            /**
             * 班级名称
             */
            private String groupName;
            /**
             * 序号
             */
            private int index;
            /**
             * 是否选中
             */
            private boolean isChecked;
            /**
             * 条目的类型
             */
            private int itemType;
            private int level;
            /**
             * 进步阈值
             */
            private Integer progressThreshold;
            /**
             * 退步阈值
             */
            private Integer regressThreshold;

            public String getClassTeacherName() {
                return classTeacherName;
            }

            /**
             * Primitive long, so a row without a group id reads 0.
             */
            public long getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public int getIndex() {
                return index;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public int getLevel() {
                return level;
            }

            /**
             * Both thresholds are nullable Integers so that an empty value differs from 0.
             * Unboxing a null into an int throws NullPointerException.
             */
            public Integer getProgressThreshold() {
                return progressThreshold;
            }

            public Integer getRegressThreshold() {
                return regressThreshold;
            }

            /**
             * The field is named isChecked and the accessors are isChecked and setChecked. Bean
             * tools therefore see a property named checked, while field-based JSON mapping uses
             * isChecked.
             */
            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setClassTeacherName(String classTeacherName) {
                this.classTeacherName = classTeacherName;
            }

            public void setGroupId(long groupId) {
                this.groupId = groupId;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setProgressThreshold(Integer progressThreshold) {
                this.progressThreshold = progressThreshold;
            }

            public void setRegressThreshold(Integer regressThreshold) {
                this.regressThreshold = regressThreshold;
            }
        }
    }
}
