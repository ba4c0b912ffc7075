/*
 * Holds a grade name plus its position in the class list in two layouts: one with grades and one
 * without.
 */
package com.belderen.teacher.classes.entity;

/**
 * 年级实体类
 */

public class Grade {

    /**
     * 年级对应位置
     */
    public int positionInClassListWithoutGrade;
    public int positionInClassListWithGrade;
    public String name;
}
