/*
 * Describes one grade by its education stage id and name, grade name and entry year.
 */
package com.belderen.teacher.classes.entity;

/**
 * 年级数据实体类
 */

public class GradeEntity {

    /**
     * 教育阶段信息
     */
    public String eduStageName;
    public int eduStageId;
    /**
     * 年份-年级信息
     */
    public String gradeName;
    public int enterYear;

    public GradeEntity() {
    }

    /**
     * Returns only the entry year as text. The stage and grade names are not included.
     */
    @Override
    public String toString() {
        return String.valueOf(enterYear);
    }
}
