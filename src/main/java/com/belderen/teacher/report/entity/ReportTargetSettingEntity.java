/*
 * Describes per-subject target settings for an exam report as a two-level expandable list: each
 * TargetConfigInfo is one subject and each GroupConfigInfo is one group's setting under it. The
 * outer entity adds analysis dimension and config level codes, a level name and an edit-permission
 * flag. Both nested types implement the adapter library's MultiItemEntity, and TargetConfigInfo
 * extends AbstractExpandableItem typed to GroupConfigInfo, so an adapter can show subjects as
 * expandable rows with groups as children. Item type, level, index and checked state sit beside
 * the payload fields and are set by callers, not by anything here.
 */
package com.belderen.teacher.report.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * ownEditPermission is only carried; no setter here refuses a write when it is false, so any
 * editing screen has to check it itself.
 */
public class ReportTargetSettingEntity extends ResponseEntity<ReportTargetSettingEntity> {


    /**
     * newAnalysisDimensionCode : 1
     * newConfigLevelCode : 1
     * newConfigLevelName : 学校
     * ownEditPermission : true
     * subjectGoalMobileConfigDetailList : [{"groupGoalConfigList":[{"groupId":1,"groupName":"高三34班","subjectCode":1}],"subjectCode":1,"subjectName":"语文"}]
     */

    private int newAnalysisDimensionCode;
    private int newConfigLevelCode;
    private String newConfigLevelName;
    private boolean ownEditPermission;
    /**
     * Subjects in the order they were set; the getter returns this same list or null.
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
     * getItemType and getLevel satisfy the adapter interfaces, but both return fields that default
     * to 0, so a caller building the list must set them to the values its adapter expects before
     * handing items over.
     */
    public static class TargetConfigInfo extends AbstractExpandableItem<TargetConfigInfo.GroupConfigInfo> implements MultiItemEntity {
        /**
         * groupGoalConfigList : [{"groupId":1,"groupName":"高三34班","subjectCode":1}]
         * subjectCode : 1
         * subjectName : 语文
         */

        private int subjectCode;
        private String subjectName;
        /**
         * A separate field from the sub-item list inherited from AbstractExpandableItem;
         * setGroupGoalConfigList only assigns this field, so groups become expandable children
         * only if a caller also adds them as sub-items.
         */
        private List<GroupConfigInfo> groupGoalConfigList;

        /**
         * Not in the payload sample; both stay 0 until setItemType and setLevel are called.
         */
        private int itemType;
        private int level;

        public List<GroupConfigInfo> getGroupGoalConfigList() {
            return groupGoalConfigList;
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

        public void setGroupGoalConfigList(List<GroupConfigInfo> groupGoalConfigList) {
            this.groupGoalConfigList = groupGoalConfigList;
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

        public static class GroupConfigInfo implements MultiItemEntity {
            /**
             * groupId : 1
             * groupName : 高三34班
             * subjectCode : 1
             */

            private long groupId;
            private String groupName;
            private int subjectCode;

            //上线人数
            private Integer firstThreshold;

            /**
             * All six thresholds are boxed Integer, so an absent value stays null instead of 0;
             * each getter can return null, and unboxing that into an int throws
             * NullPointerException.
             */
            private Integer secondThreshold;

            private Integer thirdThreshold;

            /**
             * The double* trio is a second set of three thresholds under the same nullable rule;
             * nothing here relates their values to the first three.
             */
            private Integer doubleFirstThreshold;

            private Integer doubleSecondThreshold;

            private Integer doubleThirdThreshold;

            private int itemType;
            private int level;
            /**
             * List state outside the payload: index has no range check and isChecked starts false
             * until setChecked is called.
             */
            private int index;
            private boolean isChecked;

            /**
             * classTeacherName is declared just below this getter; it is absent from the payload
             * sample and stays null unless set.
             */
            public String getClassTeacherName() {
                return classTeacherName;
            }

            private String classTeacherName;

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
