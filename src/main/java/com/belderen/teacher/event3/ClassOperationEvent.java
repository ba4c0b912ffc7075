/*
 * A mutable event whose type is 0 until setType is called. setType returns the event, so new
 * ClassOperationEvent().setType(3) builds and sets it in one expression.
 */
package com.belderen.teacher.event3;

/**
 * Posted on the bus when homework or classes changed (type 2: a homework was published or its
 * hand-out time changed; type 3: a class was changed), so lists showing them reload.
 */
public class ClassOperationEvent {
    private int type;

    public int getType() {
        return type;
    }

    public ClassOperationEvent setType(int type) {
        this.type = type;
        return this;
    }
}
