package com.belderen.teacher.utils;

/**
 * The density helpers under the name some screens call; every member is ScreenUtils'.
 */
public class DisplayUtils extends ScreenUtils {
}
