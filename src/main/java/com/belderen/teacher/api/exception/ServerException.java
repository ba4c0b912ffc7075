/*
 * Unchecked error holding the status code and message that a server reported.
 */
package com.belderen.teacher.api.exception;

/**
 * <br> 对服务器返回异常进行处理，可以根据约定的错误码，进行相应的错误处理
 */
public class ServerException extends RuntimeException {
    public int code;
    public String message;

}
