package com.belderen.teacher.utils.log;

/**
 * The app's logger under the name some screens call; every member is Logger's.
 */
public class LogUtil extends Logger {
}
