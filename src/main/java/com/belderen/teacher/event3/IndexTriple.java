/*
 * Three public position indexes, all initialised to -1 until a caller assigns them.
 */
package com.belderen.teacher.event3;

public class IndexTriple {
    public int optionPosition;
    public int questionIndex;
    public int exercisePosition;

    public IndexTriple() {
        optionPosition = -1;
        questionIndex = -1;
        exercisePosition = -1;
    }
}
