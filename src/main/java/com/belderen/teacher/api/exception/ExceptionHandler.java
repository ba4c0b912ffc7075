/*
 * Maps any Throwable from a network call to an ApiException with a numeric code and a user-facing
 * message. The checks run in order: HTTP status errors, a missing host, server-reported errors,
 * JSON or parse failures, refused connections, timeouts, then everything else. Server errors keep
 * the server's own code; every other branch uses an ERROR constant.
 */
package com.belderen.teacher.api.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * <br>对发生的异常统一处理
 */
public class ExceptionHandler {

    private static final int HTTP_UNAUTHORIZED = 401;
    private static final int HTTP_FORBIDDEN = 403;
    private static final int HTTP_NOT_FOUND = 404;
    private static final int HTTP_TIMEOUT = 408;
    private static final int HTTP_INTERNAL_ERROR = 500;
    private static final int HTTP_BAD_GATEWAY = 502;
    private static final int HTTP_UNAVAILABLE = 503;
    private static final int HTTP_GATEWAY_TIMEOUT = 504;

    /**
     * Never returns null, since each branch builds a new ApiException that wraps e as its cause.
     */
    public static ApiException toApiException(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ApiException apiException = new ApiException(e, ERROR.HTTP_ERROR);
            int code = httpException.code();
            // Every listed status falls through to default. So every HTTP status, listed or not,
            // gets the same message and the code HTTP_ERROR (1003).
            switch (code) {
                case HTTP_UNAUTHORIZED:
                case HTTP_FORBIDDEN:
                case HTTP_NOT_FOUND:
                case HTTP_TIMEOUT:
                case HTTP_BAD_GATEWAY:
                case HTTP_UNAVAILABLE:
                case HTTP_GATEWAY_TIMEOUT:
                case HTTP_INTERNAL_ERROR:
                default:
                    apiException.message = "网络错误";
                    break;
            }
            return apiException;
        } else if (e instanceof UnknownHostException) {//当前无网络
            ApiException apiException = new ApiException(e, ERROR.UNKNOWNHOST_ERROR);
            apiException.message = "无网络服务";
            return apiException;
        } else if (e instanceof ServerException) {//服务器返回的错误
            ServerException resultException = (ServerException) e;
            // The server's code and message are copied unchanged; for example, a body with status
            // -2 yields code -2.
            ApiException apiException = new ApiException(resultException, resultException.code);
            apiException.message = resultException.message;
            return apiException;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson's, org.json's and Android's parse exceptions are all treated alike.
            ApiException apiException = new ApiException(e, ERROR.PARSER_ERROR);
            apiException.message = "解析错误";
            return apiException;
        } else if (e instanceof ConnectException) {
            // Refused connections and timeouts share UNKNOWNHOST_ERROR (1002) with the
            // missing-host case and differ only in their message.
            ApiException apiException = new ApiException(e, ERROR.UNKNOWNHOST_ERROR);
            apiException.message = "连接失败 ，请检查网络";
            return apiException;
        } else if (e instanceof SocketTimeoutException) {
            ApiException apiException = new ApiException(e, ERROR.UNKNOWNHOST_ERROR);
            apiException.message = "连接超时 ，请稍候重试";
            return apiException;
        } else {
            // Anything not matched above ends here with code 1000, including IOExceptions of other
            // kinds.
            ApiException apiException = new ApiException(e, ERROR.UNKNOWN);
            apiException.message = "未知错误";
            return apiException;
        }
    }

    /**
     * 约定异常
     */
    class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSER_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int UNKNOWNHOST_ERROR = 1002;

        /**
         * http错误
         */
        public static final int HTTP_ERROR = 1003;
    }
}
