/*
 * Wraps a single int type, set once in the constructor and never changed.
 */
package com.belderen.teacher.event2;

/**
 * 评阅方式。
 *
 */

public class JudgeTypeHolder {

    private int type;

    public JudgeTypeHolder(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
