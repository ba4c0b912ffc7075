/*
 * Upload payload that pairs the shared device Base with a list of event Bodies.
 */
package com.belderen.statistics.model;

import java.util.List;

public class Event {
    private Base base;
    private List<Body> body;

    public Base getBase() {
        return base;
    }

    public List<Body> getBody() {
        return body;
    }

    public void setBase(Base base) {
        this.base = base;
    }

    public void setBody(List<Body> body) {
        this.body = body;
    }
}
