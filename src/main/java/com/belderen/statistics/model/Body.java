/*
 * Holds one analytics event for upload. printLogToFile fills the fields with user id, session id,
 * time in milliseconds, optype, action, page, exam number, task id, grade id, P27 in the form
 * userId-pvid, Extend, module and sub-module. Gson serializes these Body objects inside an Event
 * list.
 */
package com.belderen.statistics.model;

public class Body {
    //用户ID，本地属性
    private long p17;
    //会话ID，本地属性，登录标识，用于判断唯一用户，一次登录产生唯一标识SErssionId
    private String p18;
    //时间戳，本地属性
    private long p19;
    //数据上报的类型（1启动2进入3点击4滑动5退出）
    private int p20;
    //操作行为，事件Action表中的ID标识符第二位代表哪个功能下的操作（101老师端登录功能下的，000000【6个0】为公共Code，如点击动作）
    private int p21;
    //页面ID，事件Page表中的ID页面标识符第二位代表哪个功能下的页面(101老师端登录功能下的页面)
    private int p22;
    //保留字段，本地属性
    private String p23;
    //考试编号
    private String p24;
    //练习编号
    private long p25;
    //学生所属学科ID
    private int p26;
    //事件流水编号
    private String p27;
    //扩展字段
    private Extend p28;
    /**
     * Set from the module argument of the Statistics reporting calls.
     */
    private int p31;
    /**
     * Set from the subModule argument, in the style of SubModuleEvent values.
     */
    private int p32;

    public long getP17() {
        return p17;
    }

    public String getP18() {
        return p18;
    }

    public long getP19() {
        return p19;
    }

    public int getP20() {
        return p20;
    }

    public int getP21() {
        return p21;
    }

    public int getP22() {
        return p22;
    }

    public String getP23() {
        return p23;
    }

    public String getP24() {
        return p24;
    }

    public long getP25() {
        return p25;
    }

    public int getP26() {
        return p26;
    }

    public String getP27() {
        return p27;
    }

    public Extend getP28() {
        return p28;
    }

    public int getP31() {
        return p31;
    }

    public int getP32() {
        return p32;
    }

    public void setP17(long p17) {
        this.p17 = p17;
    }

    public void setP18(String p18) {
        this.p18 = p18;
    }

    /**
     * printLogToFile passes System.currentTimeMillis() here.
     */
    public void setP19(long p19) {
        this.p19 = p19;
    }

    public void setP20(int p20) {
        this.p20 = p20;
    }

    public void setP21(int p21) {
        this.p21 = p21;
    }

    public void setP22(int p22) {
        this.p22 = p22;
    }

    public void setP23(String p23) {
        this.p23 = p23;
    }

    public void setP24(String p24) {
        this.p24 = p24;
    }

    public void setP25(long p25) {
        this.p25 = p25;
    }

    public void setP26(int p26) {
        this.p26 = p26;
    }

    /**
     * Statistics passes userId + "-" + pvid, e.g. "42-abc".
     */
    public void setP27(String p27) {
        this.p27 = p27;
    }

    public void setP28(Extend p28) {
        this.p28 = p28;
    }

    public void setP31(int p31) {
        this.p31 = p31;
    }

    public void setP32(int p32) {
        this.p32 = p32;
    }
}
