/*
 * Declares an empty class in the event package with no members.
 */
package com.belderen.teacher.event;

public class PlaceholderC {
}
