/*
 * Optional extra data, carried in a Body as P28, holding one string.
 */
package com.belderen.statistics.model;

public class Extend {
    String fmc;

    public String getFmc() {
        return fmc;
    }

    public void setFmc(String fmc) {
        this.fmc = fmc;
    }
}
