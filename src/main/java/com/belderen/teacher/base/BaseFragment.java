/*
 * Adds to the lazy fragment base a progress dialog driven by handler messages, a network flag, and
 * a chain of fallbacks for the status target view. Show and dismiss requests are posted to handler
 * and carried out in handleMessage, which shows the ProgressBarDialog on the activity's fragment
 * manager only while this fragment is resumed. A dismiss that arrives while the fragment is paused
 * is remembered in pendingDismiss and replayed from onResume. The remaining methods are aliases
 * that forward to the status, loading and launch helpers of BaseLazyFragment.
 */
package com.belderen.teacher.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belderen.teacher.app.AppInitializer;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.receiver.ConnectionListener;
import com.belderen.teacher.view.progress.ProgressBarDialog;

import java.lang.ref.WeakReference;

/**
 * Fragment基类.
 */
public abstract class BaseFragment extends BaseLazyFragment
    implements ConnectionListener, Handler.Callback, ProgressBarDialog.CancelListener {

  /**
   * The codes this fragment's own handler acts on; any other code is left unhandled.
   */
  protected static final int MSG_SHOW_PROGRESS = 10001;
  protected static final int MSG_DISMISS_PROGRESS = 10002;
  /**
   * Seeded from the shared network status in onCreate, then updated by onStateChanged.
   */
  protected boolean networkAvailable;
  protected String className2 = "";
  protected SessionManager prefs;
  protected Handler handler = new Handler(this);
  /**
   * Computed when the fragment object is constructed, before any lifecycle call.
   */
  protected final String tag = getClass().getSimpleName();
  private WeakReference<ProgressBarDialog> progressDialogRef;
  /**
   * Set when a dismiss arrives while the fragment is not resumed; onResume clears it and posts a
   * new dismiss.
   */
  private boolean pendingDismiss;

  /**
   * 创建调用loading.
   */
  private WeakReference<ProgressBarDialog> createProgressDialogRef(int message,
      boolean cancelable) {
    ProgressBarDialog dialog = ProgressBarDialog.newInstance(message, cancelable, null);
    return new WeakReference<>(dialog);
  }

  @Override
  public void onStateChanged(int state) {
    // A state of -1 means no network; every other value, including 0, counts as available.
    networkAvailable = state != -1;
  }

  @Override
  public void onProgressCancelled() {
    Message msg = handler.obtainMessage(MSG_DISMISS_PROGRESS);
    handler.removeMessages(MSG_DISMISS_PROGRESS);
    handler.sendMessage(msg);
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case MSG_SHOW_PROGRESS:
        // A show that arrives while the fragment is not resumed is consumed and dropped, not
        // queued, so no dialog appears later for it.
        if (!isResumed()) {
          return true;
        }
        boolean cancelable = (boolean) msg.obj;
        if (progressDialogRef != null && progressDialogRef.get() != null) {
          // The old dialog is dismissed before the reference is replaced, so only the newest
          // dialog is tracked.
          progressDialogRef.get().dismiss();
        }
        progressDialogRef = createProgressDialogRef(msg.arg1, cancelable);
        if (progressDialogRef.get() != null && getActivityFragmentManager() != null) {
          // Shown with an empty tag, so it is found again only through progressDialogRef.
          progressDialogRef.get().show(getActivityFragmentManager(), "");
        }
        return true;

      case MSG_DISMISS_PROGRESS:
        if (progressDialogRef != null && progressDialogRef.get() != null) {
          // When not resumed, the ref is kept and the dismiss is repeated in onResume.
          if (isResumed()) {
            progressDialogRef.get().dismiss();
            progressDialogRef = null;
          } else {
            pendingDismiss = true;
          }
        }
        return true;
      default:
        break;
    }
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    className2 = this.getClass().getSimpleName();
    // Only the starting value comes from AppInitializer; later changes arrive through
    // onStateChanged.
    networkAvailable = AppInitializer.getInstance().getNetworkStatus().isNetworkAvailable();
    prefs = SessionManager.getInstance();
  }

  /**
   * Hides every child fragment but the one to show. A tab host that has no current child yet, as
   * after the system restored its children, calls this before showing its first tab.
   */
  protected void hideOtherChildren(FragmentTransaction transaction, Fragment shown) {
    for (Fragment child : getChildFragmentManager().getFragments()) {
      if (child != shown) transaction.hide(child);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (pendingDismiss) {
      pendingDismiss = false;
      // Posts a message rather than dismissing directly, so the dismiss is carried out later by
      // handleMessage, which checks isResumed before dismissing.
      dismissProgressDialog();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pending messages are dropped so that no dialog is shown or dismissed for a destroyed
    // fragment.
    handler.removeMessages(MSG_SHOW_PROGRESS);
    handler.removeMessages(MSG_DISMISS_PROGRESS);
  }

  /**
   * 关闭progressbar.
   */
  public void dismissProgressDialog() {
    Message msg = handler.obtainMessage(MSG_DISMISS_PROGRESS);
    handler.removeMessages(MSG_DISMISS_PROGRESS);
    handler.sendMessage(msg);
  }

  /**
   * 显示ProgressDialog.
   */
  public void showProgressDialog() {
    showProgressDialogWithMessage(0, false);
  }

  /**
   * 显示带消息的ProgressDialog.
   */
  public void showProgressDialogWithMessage(int messageRes, boolean cancelable) {
    Message msg = handler.obtainMessage(MSG_SHOW_PROGRESS);
    msg.arg1 = messageRes;
    msg.obj = cancelable;
    handler.removeMessages(MSG_SHOW_PROGRESS);
    handler.sendMessage(msg);
  }

  public void showProgressDialog(boolean cancelable) {
    showProgressDialogWithMessage(0, cancelable);
  }

  /**
   * The view that the loading, empty and error states replace (the fragments name it
   * getContentView, getLoadingTargetView or getRefreshView); null for none.
   */
  public View getContentView() {
    return null;
  }

  public View getLoadingTargetView() {
    return null;
  }

  public View getRefreshView() {
    return null;
  }

  @Override
  public View getStatusTargetView() {
    // Takes the first non-null of getContentView, getLoadingTargetView and getRefreshView; if none
    // is overridden the result is null, and the status methods then throw.
    View view = getContentView();
    if (view == null) {
      view = getLoadingTargetView();
    }
    return view != null ? view : getRefreshView();
  }

  /**
   * The host that reloads the list on pull-to-refresh: the activity.
   */
  public Object getRefreshHost() {
    return getActivity();
  }

  public void showLoadingDialog(boolean cancelable) {
    showProgressDialog(cancelable);
  }

  protected void showStateView(int imgResId, String title, String content, View.OnClickListener listener) {
    showStatusView(imgResId, title, content, listener);
  }

  /**
   * The status view has no button, so btnText shows nowhere.
   */
  protected void showEmptyLayout(int imgResId, String title, String content, String btnText) {
    showStatusView(imgResId, title, content, null);
  }

  protected void showEmptyView(int imgResId, String title, String content, View.OnClickListener listener) {
    showStatusView(imgResId, title, content, listener);
  }

  protected void showErrorLayout(String message, View.OnClickListener listener) {
    // Uses the empty-data layout, so an error shows the empty-data image with the message as its
    // content.
    showEmptyView(message, listener);
  }

  protected void showLoadingLayout() {
    showLoading();
  }

  public void showContentView() {
    hideStatusView();
  }

  protected void showContentLayout() {
    hideStatusView();
  }

  protected void launchActivity(Class<?> clazz) {
    // A null bundle starts the activity with no extras.
    startActivityWithBundle(clazz, null);
  }

  protected void launchActivity(Class<?> clazz, Bundle bundle) {
    startActivityWithBundle(clazz, bundle);
  }

  protected void launchActivityForResult(Class<?> clazz, int requestCode) {
    // The result comes back to this fragment's onActivityResult.
    startActivityForResult3(clazz, requestCode);
  }

  protected void openActivity(Class<?> clazz, Bundle bundle) {
    startActivityWithBundle(clazz, bundle);
  }
}
