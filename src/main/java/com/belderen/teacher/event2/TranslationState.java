/*
 * Holds a vertical offset in whole units and an up flag, both changeable through setters; nothing
 * ties the flag to the sign of the offset.
 */
package com.belderen.teacher.event2;

/**
 * 位移状态
 *
 */
public class TranslationState {

    private int transY;
    private boolean up;

    public TranslationState(int transY, boolean up) {
        this.transY = transY;
        this.up = up;
    }

    public int getTransY() {
        return transY;
    }

    public boolean isUp() {
        return up;
    }

    public void setTransY(int transY) {
        this.transY = transY;
    }

    public void setUp(boolean up) {
        this.up = up;
    }

}
