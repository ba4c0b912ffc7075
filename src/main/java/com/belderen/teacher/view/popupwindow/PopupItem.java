/*
 * Data for one popup list row; resource fields left at -1 show nothing.
 */
package com.belderen.teacher.view.popupwindow;

public class PopupItem {

    public long id;
    /** 左边图片资源ID */
    public int iconResLeft = -1;
    /** 右边图片资源ID */
    public int iconResRight = -1;

    public int contentRes = -1;
    public String contentStr;
}
