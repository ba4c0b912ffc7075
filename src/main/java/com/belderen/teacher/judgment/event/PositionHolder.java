/*
 * Wraps one int position, which is set in the constructor and only read afterwards because the
 * class has no setter.
 */
package com.belderen.teacher.judgment.event;

/**
 * 当前位置事件
 */

public class PositionHolder {

    private int position;

    public PositionHolder(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
