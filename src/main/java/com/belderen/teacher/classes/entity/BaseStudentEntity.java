/*
 * Holds the student fields shared by the admin, search and plain student records, and orders them
 * so that entries whose first letter is "#" sort last and all others sort by full pinyin.
 */
package com.belderen.teacher.classes.entity;

public class BaseStudentEntity implements Comparable<BaseStudentEntity> {

    public String studentName;
    public long studentId;
    public String firstLetter;
    public String headImgId;
    public int group;
    public String groupName;
    public String fullPinyin;
    public boolean bActive;

    /**
     * A null argument also gives -1, so this sorts first. For example, this "A" against another
     * "#" gives -1, two "#" entries give 0, and this "#" against "B" gives 1.
     */
    @Override
    public int compareTo(BaseStudentEntity another) {
        if (another == null || ("#".equals(another.firstLetter) && !"#".equals(firstLetter)))
            return -1;
        if ("#".equals(firstLetter))
            return "#".equals(another.firstLetter) ? 0 : 1;
        return this.fullPinyin.compareTo(another.fullPinyin);
    }
}
