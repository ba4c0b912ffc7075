/*
 * Keeps one shared list of live activities in the order they were created, and treats the last
 * entry as the top. A lazily created singleton gives access to it, and every method except size
 * locks on that instance. Activities add themselves when created and remove themselves when
 * destroyed. The finish methods walk the list from the end, so a removal never shifts an index
 * that is still to be visited.
 */
package com.belderen.teacher.base;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 管理Activity栈.
 */
public class ActivityStack {
  private static ActivityStack instance;
  private static List<Activity> activities = new LinkedList<>();

  private ActivityStack() {

  }

  public static synchronized ActivityStack getInstance() {
    if (instance == null) {
      instance = new ActivityStack();
    }
    return instance;
  }

  /**
   * 添加Activity.
   */
  public synchronized void push(Activity activity) {
    activities.add(activity);
  }

  /**
   * 销毁除了当前Activity.
   */
  public synchronized void finishAllExceptTop() {
    // Starts one below the top, so for [A, B, C] it removes and finishes B, then A, and leaves C;
    // with one or zero entries the loop never runs.
    for (int i = activities.size() - 2; i > -1; i--) {
      Activity activity = activities.get(i);
      remove(activity);
      activity.finish();
    }
  }

  public synchronized void finishAll() {
    if (activities == null) {
      return;
    }
    for (int i = activities.size() - 1; i > -1; i--) {
      Activity activity = activities.get(i);
      if (activity != null) {
        remove(activity);
        activity.finish();
      }
    }
  }

  /**
   * 获取当前Activity.
   */
  public synchronized Activity getTopActivity() {
    Activity activity = null;
    int size = size();
    if (size > 0) {
      activity = activities.get(size() - 1);
    }
    return activity;
  }

  /**
   * Remove the passed activity from list.
   */
  public synchronized void remove(Activity activity) {
    // Removal matches by equals, so removing an activity that is no longer in the list does
    // nothing.
    if (activities.contains(activity)) {
      activities.remove(activity);
    }
  }

  /**
   * 获得Activity栈的长度.
   */
  public int size() {
    return activities.size();
  }
}
