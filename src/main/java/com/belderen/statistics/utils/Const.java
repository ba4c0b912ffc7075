package com.belderen.statistics.utils;

/**
 * Switches shared by the statistics module.
 */
public class Const {
    /**
     * Debug logging of the module (WLog, HTTP log); set through Settings.setDebug.
     */
    public static boolean sIsDebug = false;
}
