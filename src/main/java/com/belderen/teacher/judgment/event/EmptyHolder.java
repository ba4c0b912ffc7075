/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.belderen.teacher.judgment.event;

public class EmptyHolder {
}
