/*
 * Holds two int flags for a type list and a count list, read and written through plain getters and
 * setters; TYPE_YES, TYPE_NO and TYPE_UNKNOWN name the expected values, but nothing rejects other
 * ints.
 */
package com.belderen.teacher.event3;

public class HasTypeCount {
    public static final int TYPE_YES = 1;
    public static final int TYPE_NO = -1;
    public static final int TYPE_UNKNOWN = 0;
    private int hasTypeList;
    private int hasCountList;

    /**
     * Both fields start at TYPE_NO. TYPE_UNKNOWN is 0, so a fresh instance does not read as
     * unknown.
     */
    public HasTypeCount() {
        hasTypeList = TYPE_NO;
        hasCountList = TYPE_NO;
    }

    public int getHasCountList() {
        return hasCountList;
    }

    public int getHasTypeList() {
        return hasTypeList;
    }

    public void setHasCountList(int hasCountList) {
        this.hasCountList = hasCountList;
    }

    public void setHasTypeList(int hasTypeList) {
        this.hasTypeList = hasTypeList;
    }

    /**
     * Takes both flags explicitly, skipping the TYPE_NO defaults.
     */
    public HasTypeCount(int hasTypeList, int hasCountList) {
        this.hasCountList = hasCountList;
        this.hasTypeList = hasTypeList;
    }
}
