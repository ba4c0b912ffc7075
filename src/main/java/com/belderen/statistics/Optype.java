/*
 * Integer codes 1 to 7 naming the kinds of operation an event can record; QUIT_PAGE takes 7
 * although it pairs with ENTER_PAGE.
 */
package com.belderen.statistics;

public class Optype {
    /**
     * 打开app
     */
    public final static int OPEN_APP = 1;
    /**
     * 进入页面
     */
    public final static int ENTER_PAGE = 2;
    /**
     * 点击事件
     */
    public final static int CLICK = 3;
    /**
     * 自定义操作类型
     */
    public final static int CUSTOM = 4;
    /**
     * 退出app
     */
    public final static int EXIT_APP = 5;
    /**
     * 报错
     */
    public final static int ERROR = 6;
    /**
     * 退出页面
     */
    public final static int QUIT_PAGE = 7;
}
