/*
 * Extends BaseActivity2 with the session preferences and a set of alias methods that forward to
 * the parent's loading, status and launch helpers. Its getLoadingTargetView override returns
 * getContentView, or getCustomView when that is null; both return null unless a subclass overrides
 * them.
 */
package com.belderen.teacher.base;

import android.os.Bundle;
import android.view.View;

import com.belderen.teacher.component.prefs.SessionManager;

/**
 * Activity基类.
 */
public abstract class LoginBaseActivity extends BaseActivity2 {

  public SessionManager prefs;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fetched after super.onCreate, so prefs is still null while the parent's onCreate runs.
    prefs = SessionManager.getInstance();
  }

  /**
   * The view that the loading, empty and error states replace (the screens name it
   * getContentView or getCustomView); null for none.
   */
  public View getContentView() {
    return null;
  }

  public View getCustomView() {
    return null;
  }

  @Override
  public View getLoadingTargetView() {
    View view = getContentView();
    // For example, with only getCustomView overridden, its view is returned; with neither
    // overridden, the result is null.
    return view != null ? view : getCustomView();
  }

  public void showLoadingDialog(boolean cancelable) {
    showProgressDialog(cancelable);
  }

  public void showLoadingView(String content) {
    showLoading2(content);
  }

  public void showLoadingText(String content) {
    showLoading2(content);
  }

  public void showContentView() {
    // Showing the content means hiding the loading state.
    hideLoading();
  }

  public void showEmptyState(int imgResId, String title, String content, View.OnClickListener listener) {
    showStatusView(imgResId, title, content, listener);
  }

  public void showError(int imgResId, String title, String content, View.OnClickListener listener) {
    showStatusView(imgResId, title, content, listener);
  }

  protected void launchActivity(Class<?> clazz) {
    // A null bundle starts the activity with no extras.
    startActivityWithBundle(clazz, null);
  }

  protected void openActivityWithExtras(Class<?> clazz, Bundle bundle) {
    startActivityWithBundle(clazz, bundle);
  }
}
