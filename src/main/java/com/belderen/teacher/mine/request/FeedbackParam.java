/*
 * Feedback request body: setType and setContent each return this, so both fields can be set in one
 * chained expression.
 */
package com.belderen.teacher.mine.request;

import com.belderen.teacher.api.RequestParam;

public class FeedbackParam extends RequestParam {

    private int type;
    /**
     * 描述
     */
    private String content;

    public FeedbackParam setContent(String content) {
        this.content = content;
        return this;
    }

    public FeedbackParam setType(int type) {
        this.type = type;
        return this;
    }
}
