/*
 * Describes score-line settings for an exam report: the outer entity carries analysis dimension
 * and config level codes, a level name, an edit-permission flag and a single UpperLineConfigInfo.
 * That holder keeps three parallel lists of SubjectConfigInfo, named art, none and science, and
 * each entry holds a subject code and name with up to three nullable thresholds. Both nested types
 * implement MultiItemEntity, and UpperLineConfigInfo extends AbstractExpandableItem typed to
 * SubjectConfigInfo, so one holder can act as an expandable row over subject rows. Name, item
 * type, level, index and checked state sit beside the payload fields and are filled by callers.
 */
package com.belderen.teacher.report.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class ReportUpperLineSettingEntity extends ResponseEntity<ReportUpperLineSettingEntity> {


    /**
     * newAnalysisDimensionCode : 2
     * newConfigLevelCode : 1
     * newConfigLevelName : 学校
     * ownEditPermission : true
     * subjectAdmissionMobileConfig : {"artAdmissionGearMobileConfigList":[{"firstThreshold":930,"secondThreshold":null,"subjectCode":2,"subjectName":"数学(文)","thirdThreshold":null}],"noneAdmissionGearMobileConfigList":[{"firstThreshold":930,"secondThreshold":null,"subjectCode":2,"subjectName":"数学(文)","thirdThreshold":null}],"scienceAdmissionGearMobileConfigList":[{"firstThreshold":930,"secondThreshold":null,"subjectCode":2,"subjectName":"数学(文)","thirdThreshold":null}]}
     */

    private int newAnalysisDimensionCode;
    /**
     * Plain ints with no check here; the sample gives newConfigLevelCode 1 with newConfigLevelName
     * "学校", and nothing ties the code to the name.
     */
    private int newConfigLevelCode;
    private String newConfigLevelName;
    private boolean ownEditPermission;
    /**
     * A single object rather than a list, and null until set, so getSubjectAdmissionMobileConfig()
     * needs a null check before its lists are read.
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
     * The three lists are independent: the sample puts the same entry, subject 2 with
     * firstThreshold 930, in all three, so code choosing a list by category must not assume
     * entries differ between them.
     */
    public static class UpperLineConfigInfo extends AbstractExpandableItem<UpperLineConfigInfo.SubjectConfigInfo> implements MultiItemEntity {
        /**
         * artAdmissionGearMobileConfigList : [{"firstThreshold":930,"secondThreshold":null,"subjectCode":2,"subjectName":"数学(文)","thirdThreshold":null}]
         * noneAdmissionGearMobileConfigList : [{"firstThreshold":930,"secondThreshold":null,"subjectCode":2,"subjectName":"数学(文)","thirdThreshold":null}]
         * scienceAdmissionGearMobileConfigList : [{"firstThreshold":930,"secondThreshold":null,"subjectCode":2,"subjectName":"数学(文)","thirdThreshold":null}]
         */

        private List<SubjectConfigInfo> artAdmissionGearMobileConfigList;
        /**
         * None of the three lists is copied into the inherited sub-item list; their setters only
         * assign fields, so entries become expandable children only if a caller adds them as
         * sub-items.
         */
        private List<SubjectConfigInfo> noneAdmissionGearMobileConfigList;
        private List<SubjectConfigInfo> scienceAdmissionGearMobileConfigList;

        /**
         * Not in the payload sample: name is null and itemType and level are 0 until set.
         */
        private String name;
        private int itemType;
        private int level;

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
         * Implements only MultiItemEntity, so getLevel below is a plain getter, not an interface
         * override.
         */
        public static class SubjectConfigInfo implements MultiItemEntity {
            /**
             * firstThreshold : 930
             * secondThreshold : null
             * subjectCode : 2
             * subjectName : 数学(文)
             * thirdThreshold : null
             */

            private Integer firstThreshold;

            /**
             * As boxed Integer values the thresholds can hold the null the sample sends for
             * secondThreshold and thirdThreshold while firstThreshold is 930; unboxing a null one
             * into an int throws NullPointerException.
             */
            private Integer secondThreshold;

            private int subjectCode;

            private String subjectName;

            private Integer thirdThreshold;


            /**
             * Selection and layout state outside the payload: isChecked starts false, and index,
             * itemType and level start at 0 with no bounds check.
             */
            private boolean isChecked;
            private int itemType;
            private int level;
            private int index;


            public Integer getFirstThreshold() {
                return firstThreshold;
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

            public String getSubjectName() {
                return subjectName;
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
