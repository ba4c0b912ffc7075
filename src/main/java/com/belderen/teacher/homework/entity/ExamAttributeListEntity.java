/*
 * Filter options for exam materials: regions, years and paper types. Geography and ExamPaperType
 * extend FilterItem, so they can be passed where a FilterItem is taken. Each exposes its id and
 * name, but only the id has a setter.
 */
package com.belderen.teacher.homework.entity;

import com.belderen.teacher.view.popupwindow.FilterItem;

import java.util.List;

/**
 * <p>Summary:资料属性</p>
 */

public class ExamAttributeListEntity {
    private List<Geography> geographys;
    /**
     * Years are plain Integers, not FilterItem subclasses like the other two lists.
     */
    private List<Integer> examYears;
    private List<ExamPaperType> examPaperTypes;

    public List<Geography> getGeographys() {
        return geographys;
    }

    public List<Integer> getExamYears() {
        return examYears;
    }

    public List<ExamPaperType> getExamPaperTypes() {
        return examPaperTypes;
    }

    public static class Geography extends FilterItem {
        private int geographyId;
        private String geographyName;

        public int getGeographyId() {
            return geographyId;
        }

        public String getGeographyName() {
            return geographyName;
        }

        public void setGeographyId(int geographyId) {
            this.geographyId = geographyId;
        }
    }

    public static class ExamPaperType extends FilterItem {
        private int examPaperTypeId;
        private String examPaperTypeName;

        public int getExamPaperTypeId() {
            return examPaperTypeId;
        }

        public String getExamPaperTypeName() {
            return examPaperTypeName;
        }

        public void setExamPaperTypeId(int examPaperTypeId) {
            this.examPaperTypeId = examPaperTypeId;
        }
    }
}
