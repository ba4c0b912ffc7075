/*
 * Identifies one message by notifyId, which stays 0 if never set; the setter chains.
 */
package com.belderen.teacher.mine.request;

import com.belderen.teacher.api.RequestParam;

public class RemoveMessageByIdParam extends RequestParam {
    /**
     * 消息id
     */
    private int notifyId;

    public RemoveMessageByIdParam setNotifyId(int notifyId) {
        this.notifyId = notifyId;
        return this;
    }
}
