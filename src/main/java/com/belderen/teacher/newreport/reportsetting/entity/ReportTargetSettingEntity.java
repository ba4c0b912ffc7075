/*
 * Carries per-subject target settings for classes, together with an edit-permission flag and the
 * code and name of a newly added configuration level. The top-level list holds TargetConfigInfo
 * subject rows. Each subject extends AbstractExpandableItem, so an expandable multi-item adapter
 * can show it as a header whose children are GroupConfigInfo class rows holding single- and
 * double-subject thresholds. Both row types implement MultiItemEntity, and their itemType and
 * level values decide which layout a row uses and how deep it sits. The class has only accessors,
 * so keeping the values consistent is left to the code that fills it.
 */
package com.belderen.teacher.newreport.reportsetting.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * @desc ReportTargetSettingEntity
 */
public class ReportTargetSettingEntity extends ResponseEntity<ReportTargetSettingEntity> {

    /**
     * 新添加的配置分析维度编号
     */
    private int newAnalysisDimensionCode;
    /**
     * 新添加的配置层级编号
     */
    private int newConfigLevelCode;
    /**
     * 新添加的配置层级名称
     */
    private String newConfigLevelName;
    /**
     * true:允许进入编辑页面修改
     */
    private boolean ownEditPermission;

    /**
     * Each entry is one subject. The getter returns this same list, so edits made to it change the
     * entity, and it is null until set.
     */
    private List<TargetConfigInfo> subjectGoalMobileConfigDetailList;

    public int getNewAnalysisDimensionCode() {
        return newAnalysisDimensionCode;
    }

    public int getNewConfigLevelCode() {
        return newConfigLevelCode;
    }

    public String getNewConfigLevelName() {
        return newConfigLevelName;
    }

    public List<TargetConfigInfo> getSubjectGoalMobileConfigDetailList() {
        return subjectGoalMobileConfigDetailList;
    }

    /**
     * Only reports the permission. Nothing in this class enforces it, and the setters work either
     * way.
     */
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

    public void setSubjectGoalMobileConfigDetailList(List<TargetConfigInfo> subjectGoalMobileConfigDetailList) {
        this.subjectGoalMobileConfigDetailList = subjectGoalMobileConfigDetailList;
    }

    /**
     * Subject header row. The generic parameter makes GroupConfigInfo its child type.
     * AbstractExpandableItem keeps its own sub-item list, separate from groupGoalConfigList, so
     * class rows appear as expandable children only once they are placed into that list.
     */
    public static class TargetConfigInfo extends AbstractExpandableItem<TargetConfigInfo.GroupConfigInfo>
            implements MultiItemEntity {

        /**
         * 科目目标集合
         */
        private List<GroupConfigInfo> groupGoalConfigList;
        /**
         * type, OneTypeItem=1, TwoTypeItem=2
         */
        private int itemType;
        /**
         * Returned by the getLevel override, which the expandable adapter reads to work out
         * nesting; header rows and child rows need different values here.
         */
        private int level;
        /**
         * 科目编码
         */
        private int subjectCode;
        /**
         * 科目名称
         */
        private String subjectName;

        public List<GroupConfigInfo> getGroupGoalConfigList() {
            return groupGoalConfigList;
        }

        /**
         * The multi-item adapter calls this to pick the layout, so a subject header and a class
         * row tell their layouts apart only through differing values here.
         */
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

        public void setGroupGoalConfigList(List<GroupConfigInfo> groupGoalConfigList) {
            this.groupGoalConfigList = groupGoalConfigList;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * Class rows carry their own subjectCode. Nothing links the two fields, so they match only
         * if the code that fills the rows copies this value down.
         */
        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        /**
         * One class row under a subject, with three single-subject and three double-subject
         * thresholds. The thresholds are boxed Integer, so an empty input cell can stay null
         * rather than read as 0; unboxing a null into an int throws NullPointerException.
         */
        public static class GroupConfigInfo implements MultiItemEntity {
            /**
             * 班主任名称
             */
            private String classTeacherName;
            /**
             * 双科-优秀
             */
            private Integer doubleFirstThreshold;
            /**
             * 双科-良好
             */
            private Integer doubleSecondThreshold;
            /**
             * 双科-及格
             */
            private Integer doubleThirdThreshold;
            /**
             * 单科-优秀
             */
            private Integer firstThreshold;
            /**
             * 班级id
             */
            private long groupId;
            /**
             * 班级名称
             */
            private String groupName;

            /**
             * 班级表格中，所在位置索引
             */
            private int index;
            /**
             * 班级是否被选中
             */
            private boolean isChecked;
            /**
             * type, OneTypeItem=1, TwoTypeItem=2
             */
            private int itemType;
            /**
             * Has the same role as the header's level, but getLevel here is not an override,
             * because MultiItemEntity declares only getItemType.
             */
            private int level;
            /**
             * 单科-良好
             */
            private Integer secondThreshold;
            /**
             * Holds the owning subject's code on the row itself, so a class row taken out of the
             * tree can still be matched to its subject.
             */
            private int subjectCode;
            /**
             * 单科-及格
             */
            private Integer thirdThreshold;

            public String getClassTeacherName() {
                return classTeacherName;
            }

            public Integer getDoubleFirstThreshold() {
                return doubleFirstThreshold;
            }

            public Integer getDoubleSecondThreshold() {
                return doubleSecondThreshold;
            }

            public Integer getDoubleThirdThreshold() {
                return doubleThirdThreshold;
            }

            public Integer getFirstThreshold() {
                return firstThreshold;
            }

            public long getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            /**
             * A table position stored on the row. It is not recomputed when rows are added or
             * removed, so it stays correct only while callers renumber the rows.
             */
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

            public Integer getSecondThreshold() {
                return secondThreshold;
            }

            public int getSubjectCode() {
                return subjectCode;
            }

            public Integer getThirdThreshold() {
                return thirdThreshold;
            }

            public boolean isChecked() {
                return isChecked;
            }

            /**
             * Writes the isChecked field. Selection is held on the shared row object, so every
             * list that holds this row sees the change.
             */
            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setClassTeacherName(String classTeacherName) {
                this.classTeacherName = classTeacherName;
            }

            public void setDoubleFirstThreshold(Integer doubleFirstThreshold) {
                this.doubleFirstThreshold = doubleFirstThreshold;
            }

            public void setDoubleSecondThreshold(Integer doubleSecondThreshold) {
                this.doubleSecondThreshold = doubleSecondThreshold;
            }

            public void setDoubleThirdThreshold(Integer doubleThirdThreshold) {
                this.doubleThirdThreshold = doubleThirdThreshold;
            }

            public void setFirstThreshold(Integer firstThreshold) {
                this.firstThreshold = firstThreshold;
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

            public void setSecondThreshold(Integer secondThreshold) {
                this.secondThreshold = secondThreshold;
            }

            public void setSubjectCode(int subjectCode) {
                this.subjectCode = subjectCode;
            }

            public void setThirdThreshold(Integer thirdThreshold) {
                this.thirdThreshold = thirdThreshold;
            }
        }


    }


}
