/*
 * Holds the label of one entry that SortPopupWindow lists and reports back.
 */
package com.belderen.teacher.view.popupwindow;

/**
 * One entry of a sort popup: the text shown for it.
 */
public class SortOption {

    public String contentStr;
}
