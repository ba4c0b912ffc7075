/*
 * Holds a report's critical-line settings and shapes them for an expandable multi-type list from
 * the com.chad adapter library. The response carries the analysis dimension and config level
 * codes, the level name, an edit-permission flag and one BorderConfigInfo. That BorderConfigInfo
 * is an expandable header whose declared child type is SubjectConfigInfo, and it keeps three
 * separate gear lists of subject rows. Each subject row carries a subject code and name, a checked
 * flag, an index, and nullable leftMinus and rightAddition values. Both item types return itemType
 * and level straight from fields, so whoever builds these objects must set them for the adapter to
 * lay them out.
 */
package com.belderen.teacher.newreport.reportsetting.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class ReportBorderSettingEntity extends ResponseEntity<ReportBorderSettingEntity> {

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
     * A single header object, not a list: the three critical gears for all subjects sit inside
     * this one BorderConfigInfo.
     */
    private BorderConfigInfo subjectCriticalMobileConfig;
    /**
     * 是否拥有编辑权限
     */
    private boolean ownEditPermission;

    public int getNewAnalysisDimensionCode() {
        return newAnalysisDimensionCode;
    }

    public int getNewConfigLevelCode() {
        return newConfigLevelCode;
    }

    public String getNewConfigLevelName() {
        return newConfigLevelName;
    }

    public BorderConfigInfo getSubjectCriticalMobileConfig() {
        return subjectCriticalMobileConfig;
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

    public void setSubjectCriticalMobileConfig(BorderConfigInfo subjectCriticalMobileConfig) {
        this.subjectCriticalMobileConfig = subjectCriticalMobileConfig;
    }

    /**
     * Expandable header row whose declared child type is SubjectConfigInfo. The base class keeps
     * its own sub-item list, separate from the three gear lists here, so rows appear as children
     * only once they are added to that sub-item list.
     */
    public static class BorderConfigInfo extends AbstractExpandableItem<BorderConfigInfo.SubjectConfigInfo> implements MultiItemEntity {

        private List<SubjectConfigInfo> firstCriticalGearMobileConfigList;
        /**
         * Returned by getItemType, which the multi-type adapter reads to pick a layout. It
         * defaults to 0 when never set.
         */
        private int itemType;
        /**
         * Returned by getLevel, the depth the expandable base class asks each header for, so the
         * builder must set it.
         */
        private int level;
        private String name;
        private List<SubjectConfigInfo> secondCriticalGearMobileConfigList;
        private List<SubjectConfigInfo> thirdCriticalGearMobileConfigList;

        public List<SubjectConfigInfo> getFirstCriticalGearMobileConfigList() {
            return firstCriticalGearMobileConfigList;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        @Override
        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public List<SubjectConfigInfo> getSecondCriticalGearMobileConfigList() {
            return secondCriticalGearMobileConfigList;
        }

        public List<SubjectConfigInfo> getThirdCriticalGearMobileConfigList() {
            return thirdCriticalGearMobileConfigList;
        }

        public void setFirstCriticalGearMobileConfigList(List<SubjectConfigInfo> firstCriticalGearMobileConfigList) {
            this.firstCriticalGearMobileConfigList = firstCriticalGearMobileConfigList;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSecondCriticalGearMobileConfigList(List<SubjectConfigInfo> secondCriticalGearMobileConfigList) {
            this.secondCriticalGearMobileConfigList = secondCriticalGearMobileConfigList;
        }

        public void setThirdCriticalGearMobileConfigList(List<SubjectConfigInfo> thirdCriticalGearMobileConfigList) {
            this.thirdCriticalGearMobileConfigList = thirdCriticalGearMobileConfigList;
        }

        /**
         * One subject row inside a gear. It implements only MultiItemEntity, so it is a leaf with
         * no children of its own.
         */
        public static class SubjectConfigInfo implements MultiItemEntity {
            /**
             * 是否被选中
             */
            private boolean isChecked;
            /**
             * 序号
             */
            private int index;
            /**
             * 条目的类型
             */
            private int itemType;
            /**
             * 左边的减数
             */
            private Integer leftMinus;
            private int level;
            /**
             * 右边加数
             */
            private Integer rightAddition;
            /**
             * 科目代码
             */
            private int subjectCode;
            /**
             * 科目名称
             */
            private String subjectName;

            public int getIndex() {
                return index;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            /**
             * leftMinus and rightAddition are nullable Integers, and unboxing a null into an int
             * throws NullPointerException.
             */
            public Integer getLeftMinus() {
                return leftMinus;
            }

            public int getLevel() {
                return level;
            }

            public Integer getRightAddition() {
                return rightAddition;
            }

            public int getSubjectCode() {
                return subjectCode;
            }

            public String getSubjectName() {
                return subjectName;
            }

            /**
             * The field is named isChecked and the accessors are isChecked and setChecked. Bean
             * tools therefore see a property called checked, while field-based JSON mapping uses
             * the name isChecked.
             */
            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setLeftMinus(Integer leftMinus) {
                this.leftMinus = leftMinus;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setRightAddition(Integer rightAddition) {
                this.rightAddition = rightAddition;
            }

            public void setSubjectCode(int subjectCode) {
                this.subjectCode = subjectCode;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }
    }
}
