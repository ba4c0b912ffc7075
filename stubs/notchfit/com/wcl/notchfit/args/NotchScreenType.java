// Stand-in for NotchFit (com.wcl.notchfit): how the page uses the screen.
package com.wcl.notchfit.args;

public enum NotchScreenType {
    FULL_SCREEN, TRANSLUCENT, CUSTOM
}
