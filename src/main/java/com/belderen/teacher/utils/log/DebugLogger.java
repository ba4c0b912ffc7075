/*
 * Adds print, which passes the tag and message on to Logger's debug.
 */
package com.belderen.teacher.utils.log;

/**
 * The app's logger under the name some screens call; print traces like Logger's debug.
 */
public class DebugLogger extends Logger {

    public static void print(String tag, String msg) {
        debug(tag, msg);
    }
}
