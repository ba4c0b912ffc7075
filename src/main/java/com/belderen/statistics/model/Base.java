/*
 * Holds the device and app facts as a plain bean that Gson turns into JSON by its field names, so
 * the p-names are the keys both on disk and on the wire. FileUtils.write stores one instance as a
 * line of base.log and readBaseFromFile reads the first line back.
 * PushEventUtils.pushEventToServer sends it as the base of each Event, beside the list of Body
 * records.
 */
package com.belderen.statistics.model;

/**
 * The device and app facts sent once with every batch of events: p1 install id, p2 app id, p3 app
 * version, p4 brand, p5 model, p6 platform (1 = Android), p7 OS version, p8 terminal type
 * (1 = phone, 2 = tablet), p11 IMEI, p12 reserved, p13 device id, p14 UUID, p15 MAC address.
 */
public class Base {
    /**
     * Renaming a field changes its JSON key, so base.log files written before the rename would no
     * longer fill that field.
     */
    private String p1;
    /**
     * The int fields p2, p6 and p8 read as 0 when never set or when the JSON lacks them; 0 is not
     * one of the codes listed above.
     */
    private int p2;
    private String p3;
    private String p4;
    private String p5;
    private int p6;
    private String p7;
    private int p8;
    private String p11;
    private String p12;
    private String p13;
    private String p14;
    private String p15;

    public String getP1() {
        return p1;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public int getP2() {
        return p2;
    }

    public void setP2(int p2) {
        this.p2 = p2;
    }

    public String getP3() {
        return p3;
    }

    public void setP3(String p3) {
        this.p3 = p3;
    }

    public String getP4() {
        return p4;
    }

    public void setP4(String p4) {
        this.p4 = p4;
    }

    public String getP5() {
        return p5;
    }

    public void setP5(String p5) {
        this.p5 = p5;
    }

    public int getP6() {
        return p6;
    }

    public void setP6(int p6) {
        this.p6 = p6;
    }

    public String getP7() {
        return p7;
    }

    public void setP7(String p7) {
        this.p7 = p7;
    }

    public int getP8() {
        return p8;
    }

    public void setP8(int p8) {
        this.p8 = p8;
    }

    public String getP11() {
        return p11;
    }

    public void setP11(String p11) {
        this.p11 = p11;
    }

    public String getP12() {
        return p12;
    }

    public void setP12(String p12) {
        this.p12 = p12;
    }

    public String getP13() {
        return p13;
    }

    public void setP13(String p13) {
        this.p13 = p13;
    }

    public String getP14() {
        return p14;
    }

    public void setP14(String p14) {
        this.p14 = p14;
    }

    public String getP15() {
        return p15;
    }

    public void setP15(String p15) {
        this.p15 = p15;
    }
}
