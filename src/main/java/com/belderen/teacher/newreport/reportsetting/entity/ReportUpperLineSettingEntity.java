/*
 * Holds admission-quota settings: an edit-permission flag, the code and name of a newly added
 * configuration level, and a single UpperLineConfigInfo. That header splits subjects into three
 * separate lists: art, science and neither. UpperLineConfigInfo is an expandable multi-item header
 * whose children are SubjectConfigInfo rows, each carrying quotas for the first, second and third
 * choice. Unlike the target settings, the response carries one header object rather than a list of
 * them. All members are plain accessors with no checks.
 */
package com.belderen.teacher.newreport.reportsetting.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * @desc ReportUpperLineSettingEntity
 */
public class ReportUpperLineSettingEntity extends ResponseEntity<ReportUpperLineSettingEntity> {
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
     * A single object rather than a list, and null until set, so callers reaching the subject
     * lists through it must test it first.
     */
    private UpperLineConfigInfo subjectAdmissionMobileConfig;

    public int getNewAnalysisDimensionCode() {
        return newAnalysisDimensionCode;
    }

    public int getNewConfigLevelCode() {
        return newConfigLevelCode;
    }

    public String getNewConfigLevelName() {
        return newConfigLevelName;
    }

    public UpperLineConfigInfo getSubjectAdmissionMobileConfig() {
        return subjectAdmissionMobileConfig;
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

    public void setSubjectAdmissionMobileConfig(UpperLineConfigInfo subjectAdmissionMobileConfig) {
        this.subjectAdmissionMobileConfig = subjectAdmissionMobileConfig;
    }


    /**
     * Expandable header whose child type is SubjectConfigInfo. The art, science and none lists are
     * three separate fields, and AbstractExpandableItem's own sub-item list is distinct from all
     * three, so rows reach the expanded view only once they are placed into that list.
     */
    public static class UpperLineConfigInfo extends AbstractExpandableItem<UpperLineConfigInfo.SubjectConfigInfo>
            implements MultiItemEntity {

        /**
         * 艺术科目集合数据(显示不同科目的录取名额分配)
         */
        private List<SubjectConfigInfo> artAdmissionGearMobileConfigList;
        /**
         * type, OneTypeItem=1, TwoTypeItem=2
         * 科目的层级，一级是 科目类型分类与二级的子科目名称
         */
        private int itemType;
        /**
         * Returned by the getLevel override, which the expandable adapter reads for nesting; it
         * must differ from the level used on subject rows.
         */
        private int level;
        /**
         * 自然班、行政班
         */
        private String name;
        /**
         * 非文理艺科目集合
         */
        private List<SubjectConfigInfo> noneAdmissionGearMobileConfigList;
        /**
         * 理科科目集合
         */
        private List<SubjectConfigInfo> scienceAdmissionGearMobileConfigList;

        public List<SubjectConfigInfo> getArtAdmissionGearMobileConfigList() {
            return artAdmissionGearMobileConfigList;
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

        /**
         * Null until set, like the other two lists, and returned without copying.
         */
        public List<SubjectConfigInfo> getNoneAdmissionGearMobileConfigList() {
            return noneAdmissionGearMobileConfigList;
        }

        public List<SubjectConfigInfo> getScienceAdmissionGearMobileConfigList() {
            return scienceAdmissionGearMobileConfigList;
        }

        public void setArtAdmissionGearMobileConfigList(List<SubjectConfigInfo> artAdmissionGearMobileConfigList) {
            this.artAdmissionGearMobileConfigList = artAdmissionGearMobileConfigList;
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

        public void setNoneAdmissionGearMobileConfigList(List<SubjectConfigInfo> noneAdmissionGearMobileConfigList) {
            this.noneAdmissionGearMobileConfigList = noneAdmissionGearMobileConfigList;
        }

        public void setScienceAdmissionGearMobileConfigList(List<SubjectConfigInfo> scienceAdmissionGearMobileConfigList) {
            this.scienceAdmissionGearMobileConfigList = scienceAdmissionGearMobileConfigList;
        }


        /**
         * One subject row with three quota fields. The quotas are boxed so that an unfilled quota
         * stays null. The same class is used in all three lists, so a row does not record which
         * list it came from.
         */
        public static class SubjectConfigInfo implements MultiItemEntity {
            /**
             * 第一门志愿录取名额.
             */
            private Integer firstThreshold;
            /**
             * 班级表格中，所在位置索引
             */
            private int index;
            /**
             * 科目是否被选中
             */
            private boolean isChecked;
            /**
             * type, OneTypeItem=1, TwoTypeItem=2
             */
            private int itemType;
            /**
             * Not an override, because MultiItemEntity declares only getItemType; it is kept so
             * that child rows can carry a level too.
             */
            private int level;
            /**
             * 第二门志愿录取名额.
             */
            private Integer secondThreshold;
            /**
             * 科目代码
             */
            private int subjectCode;
            /**
             * 科目名称
             */
            private String subjectName;
            /**
             * 第三门志愿录取名额.
             */
            private Integer thirdThreshold;

            public Integer getFirstThreshold() {
                return firstThreshold;
            }

            /**
             * A stored position that is not recomputed when rows change, so callers must renumber
             * the rows after adding or removing any.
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

            public String getSubjectName() {
                return subjectName;
            }

            public Integer getThirdThreshold() {
                return thirdThreshold;
            }

            public boolean isChecked() {
                return isChecked;
            }

            /**
             * Writes the isChecked field on the shared row, so every list holding this object sees
             * the new selection.
             */
            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setFirstThreshold(Integer firstThreshold) {
                this.firstThreshold = firstThreshold;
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

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public void setThirdThreshold(Integer thirdThreshold) {
                this.thirdThreshold = thirdThreshold;
            }
        }


    }
}
