/*
 * Unchecked exception signalling that required initialization has not been done.
 */
package com.belderen.statistics;

/**
 * 未进行初始化 exception
 */
public class NoInitException extends RuntimeException {

    public NoInitException() {
    }

    public NoInitException(String errorMsg) {
        super(errorMsg);
    }
}
