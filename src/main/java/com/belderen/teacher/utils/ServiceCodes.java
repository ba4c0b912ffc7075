/*
 * Collects integer codes as named constants, with no state or methods; each name repeats its
 * value, so code compares against the constant rather than a bare literal.
 */
package com.belderen.teacher.utils;

public class ServiceCodes {

    /**
     * As static final int literals these are inlined into callers at compile time, so after
     * changing a value the callers must be recompiled.
     */
    public static final int CODE_100100001 = 100100001;
    public static final int CODE_100200003 = 100200003;
    public static final int CODE_100200006 = 100200006;
    public static final int CODE_100200007 = 100200007;
    public static final int CODE_100200101 = 100200101;
    public static final int CODE_100400001 = 100400001;
    public static final int CODE_100900000 = 100900000;
    public static final int CODE_100900001 = 100900001;
    public static final int CODE_200500001 = 200500001;
    public static final int CODE_200500002 = 200500002;
    public static final int CODE_200900004 = 200900004;
    public static final int CODE_200900009 = 200900009;

    public static final int CODE_500100000 = 500100000;

}
