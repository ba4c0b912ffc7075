package com.belderen.teacher.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import com.belderen.teacher.component.prefs.SessionManager;

/**
 * Activity基类.
 */
public abstract class LoginBaseActivity extends BaseActivity {

  public SessionManager prefs;
  protected final String TAG = getClass().getSimpleName();
  protected Handler mHandler = handler;
  protected Toolbar mToolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set after super.onCreate, so prefs is null before that point.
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
  public View getStatusTargetView() {
    View view = getContentView();
    return view != null ? view : getCustomView();
  }

  @Override
  public void setContentView(@LayoutRes int layoutRes) {
    super.setContentView(layoutRes);
    mToolbar = toolbar;
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    mToolbar = toolbar;
  }

  public void showToast(int resId) {
    showToastRes(resId);
  }

  public void showMessage(String message) {
    showToast2(message);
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
    hideLoading();
  }

  public void showErrorLayout(int imgResId, String title, String content, View.OnClickListener listener) {
    showStatusView(imgResId, title, content, listener);
  }

  public void showEmptyState(int imgResId, String title, String content, View.OnClickListener listener) {
    showStatusView(imgResId, title, content, listener);
  }

  public void showError(int imgResId, String title, String content, View.OnClickListener listener) {
    showStatusView(imgResId, title, content, listener);
  }

  protected void launchActivity(Class<?> clazz) {
    startActivityWithBundle(clazz, null);
  }

  protected void launchActivity(Class<?> clazz, Bundle bundle) {
    startActivityWithBundle(clazz, bundle);
  }

  protected void launchActivityForResult(Class<?> clazz, int requestCode, Bundle bundle) {
    startActivityForResultWithBundle(clazz, requestCode, bundle);
  }

  protected void openActivity(Class<?> clazz) {
    startActivityWithBundle(clazz, null);
  }

  protected void openActivityWithExtras(Class<?> clazz, Bundle bundle) {
    startActivityWithBundle(clazz, bundle);
  }
}
