/*
 * Checked exception carrying a numeric code and message text. getMessage() still comes from the
 * wrapped cause, not from the message field.
 */
package com.belderen.teacher.api.exception;

/**
 * <br>处理异常类
 */
public class ApiException extends Exception{
    public int code;
    public String message;

    public ApiException(Throwable e, int code) {
        super(e);
        this.code = code;
    }
}
