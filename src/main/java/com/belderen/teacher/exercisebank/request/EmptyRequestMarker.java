/*
 * Declares an empty class with no fields, methods or superclass besides Object.
 */
package com.belderen.teacher.exercisebank.request;

public class EmptyRequestMarker {

}
