/*
 * Result callback that receives a code, one of the five state constants below, and two strings.
 */
package com.belderen.teacher.base;

/**
 * 定义接口回调.
 *
 */
public interface ResultCallback {

  int STATE_IDLE = 0;
  int STATE_LOADING = 1;
  int STATE_SUCCESS = 2;
  int STATE_FAILED = 3;
  int STATE_EMPTY = 4;

  void onResult(int code, int state, String content, String detail);
}
