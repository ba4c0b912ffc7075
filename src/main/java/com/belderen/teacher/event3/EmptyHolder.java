/*
 * A class with no fields or behaviour, only a default constructor.
 */
package com.belderen.teacher.event3;

public class EmptyHolder {

    public EmptyHolder() {
    }
}
