/*
 * Holds the filter lists offered for exam papers: paper categories, exam years and regions, with
 * category and region entries extending PopupItem. The class exposes getters for the lists and for
 * the category and region names, but no setters for them, so they stay null unless filled by means
 * outside these methods, such as reflection.
 */
package com.belderen.teacher.exercisebank.entity;

import com.belderen.teacher.view.popupwindow.PopupItem;

import java.util.List;

public class ExamAttributeListEntity {
    /**
     * 试卷分类
     */
    private List<ExamPaperType> examPaperTypes;
    /**
     * 考试年份
     */
    private List<Integer> examYears;
    /**
     * 地区
     */
    private List<Geography> geographys;

    public List<ExamPaperType> getExamPaperTypes() {
        return examPaperTypes;
    }

    /**
     * Years are boxed Integers, so an element can be null, and unboxing such an element into an
     * int would throw NullPointerException.
     */
    public List<Integer> getExamYears() {
        return examYears;
    }

    public List<Geography> getGeographys() {
        return geographys;
    }


    /**
     * 试卷分类
     */
    public static class ExamPaperType extends PopupItem {
        private int examPaperTypeId;
        /**
         * 试卷分类名称
         */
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

    /**
     * 地区对象
     */
    public static class Geography extends PopupItem {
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
}
