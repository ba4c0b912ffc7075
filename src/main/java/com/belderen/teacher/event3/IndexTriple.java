package com.belderen.teacher.event3;

public class IndexTriple {
    public int firstIndex;
    public int secondIndex;
    public int thirdIndex;

    /**
     * All three indices start at -1 until a caller assigns them.
     */
    public IndexTriple() {
        firstIndex = -1;
        secondIndex = -1;
        thirdIndex = -1;
    }
}
