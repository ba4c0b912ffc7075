/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.belderen.teacher.component.dev.event;

public class DevEventMarker {
}
