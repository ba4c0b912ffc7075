/*
 * Holds one decoded answer: a status code, a message and a payload of type T. isSuccess and
 * isEmpty are the two tests callers combine, and isEmpty looks only at data.
 */
package com.belderen.teacher.api;

import java.util.Collection;
import java.util.Map;

/**
 * The JSON envelope {status, msg, data} of every backend answer. status 0 is success, a negative
 * status is a server error (GsonResponseBodyConverter throws it), 10 is an expired session
 * (ApiClient exchanges the token).
 */
public class ResponseEntity<T> {
    private int status;
    private String msg;
    private T data;

    public ResponseEntity() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Only status 0 counts as success. A JSON answer without a status field also reads as 0 and so
     * passes.
     */
    public boolean isSuccess() {
        return status == 0;
    }

    /**
     * No payload: data is absent, or an empty list or map. Independent of the status, so callers
     * test isSuccess() first.
     */
    public boolean isEmpty() {
        // For example, data [] or {} counts as empty, but data 0 or "" does not, because only
        // collections and maps are inspected.
        if (data == null) {
            return true;
        }
        if (data instanceof Collection) {
            return ((Collection<?>) data).isEmpty();
        }
        if (data instanceof Map) {
            return ((Map<?, ?>) data).isEmpty();
        }
        return false;
    }
}
