/*
 * Page ids for the page argument of Statistics reporting calls, which end up in Body P22. Each
 * constant's value equals the number in its name.
 */
package com.belderen.statistics.model;

public interface PageEvent {
    int P100 = 100;
    int P101 = 101;
    int P102 = 102;
    int P103 = 103;
    int P104 = 104;
    int P105 = 105;
    int P106 = 106;
    int P107 = 107;
    int P108 = 108;
    int P109 = 109;
    int P110 = 110;
    int P111 = 111;
    int P112 = 112;
    int P113 = 113;
    int P114 = 114;
    int P115 = 115;
    int P116 = 116;
    int P117 = 117;
    int P118 = 118;
    int P119 = 119;
    /**
     * There is no constant for 120; the ids jump from 119 to 121.
     */
    int P121 = 121;
    int P122 = 122;
    int P123 = 123;
    int P124 = 124;
    int P125 = 125;
    int P126 = 126;
    int P127 = 127;
    int P128 = 128;
    int P129 = 129;
    int P130 = 130;
    int P131 = 131;
    int P132 = 132;
    int P133 = 133;
}
