/*
 * Holds one pinyin initial section of the student list: the section's letter, its last student
 * index and its positions in two list layouts.
 */
package com.belderen.teacher.classes.entity;

/**
 * 按名字拼音首字母分类
 */

public class StudentNamePinYin {
    public String pinYin;
    //本分组内最后一个学生名的下标，从0开始
    public int lastPosition;
    public int positionInStudentListWithoutPinYin;
    public int positionInStudentListWithPinYin;
}
