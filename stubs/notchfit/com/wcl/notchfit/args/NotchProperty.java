// Stand-in for NotchFit (com.wcl.notchfit): whether the screen has a cut-out and how far it reaches in from the
// left and right edges (pixels).
package com.wcl.notchfit.args;

public class NotchProperty {
    private final boolean mNotchEnable;
    private final int mMarginLeft;
    private final int mMarginRight;

    public NotchProperty(boolean notchEnable, int marginLeft, int marginRight) {
        mNotchEnable = notchEnable;
        mMarginLeft = marginLeft;
        mMarginRight = marginRight;
    }

    public boolean isNotchEnable() {
        return mNotchEnable;
    }

    public int getMarginLeft() {
        return mMarginLeft;
    }

    public int getMarginRight() {
        return mMarginRight;
    }
}
