/*
 * Base fragment that turns ViewPager-style visibility hints and lifecycle calls into onLazyLoad,
 * onVisible and onInvisible hooks, binds views, and offers status views, toasts and activity
 * launches. onLazyLoad fires through tryLazyLoad, which needs two calls: the first, from whichever
 * comes first of onActivityCreated and the first true visibility hint, only sets a flag, and the
 * second runs the load. onViewCreated binds views with ButterKnife, wraps getStatusTargetView in a
 * StatusLayout, and then calls initView. The status methods therefore work only after
 * onViewCreated, and only if a target view was returned.
 */
package com.belderen.teacher.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belderen.teacher.R;
import com.belderen.teacher.view.status.StatusLayout;

/**
 * Base fragment.
 */
public abstract class BaseLazyFragment extends Fragment {

  /**
   * Static, so it is shared by all instances of every subclass and holds the simple name of
   * whichever fragment last ran onCreate.
   */
  protected static String className = "";
  protected Unbinder unbinder;
  /**
   * Despite its name, this becomes true once tryLazyLoad has been called, not when the view is
   * created.
   */
  private boolean viewCreated;
  /**
   * The first onResume is skipped, so onVisible is not reported for the initial display.
   */
  private boolean skipFirstResume = true;
  /**
   * The first true hint goes to tryLazyLoad and the first false hint to onFirstInvisible; later
   * hints go to onVisible and onInvisible.
   */
  private boolean pendingFirstVisible = true;
  private boolean pendingFirstHidden = true;
  private StatusLayout statusView = null;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // In a pager, the true hint usually comes first and sets the flag, so this call runs
    // onLazyLoad; a fragment that never gets a true hint loads here only if onActivityCreated runs
    // a second time.
    tryLazyLoad();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  /**
   * The hosting activity (null while detached); the other names are the same accessor.
   */
  public FragmentActivity getHostActivity() {
    return getActivity();
  }

  public FragmentActivity getBaseActivity() {
    return getActivity();
  }

  public FragmentActivity getAttachedActivity() {
    return getActivity();
  }

  public Context getHostContext() {
    return getContext();
  }

  public Context getAttachedContext() {
    return getContext();
  }

  public Context getFragmentContext() {
    return getContext();
  }

  public Context getSafeContext() {
    return getContext();
  }

  public FragmentManager getHostFragmentManager() {
    return getFragmentManager();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    className = this.getClass().getSimpleName();
  }

  @Override
  public void onDestroyView() {
    unbindViews();
    super.onDestroyView();
  }

  private void onFirstInvisible() {

  }

  /**
   * 尝试加载界面.
   */
  private synchronized void tryLazyLoad() {
    // For example, hint(true) followed by onActivityCreated runs onLazyLoad at the second call; a
    // later onActivityCreated runs it again, because the flag is never reset.
    if (viewCreated) {
      onLazyLoad();
    } else {
      viewCreated = true;
    }
  }

  protected void onLazyLoad() {

  }

  @Override
  public void onPause() {
    super.onPause();
    // Only a fragment whose hint says visible reports going invisible when paused.
    if (getUserVisibleHint()) {
      onInvisible();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (skipFirstResume) {
      skipFirstResume = false;
      return;
    }
    if (getUserVisibleHint()) {
      onVisible();
    }
  }

  /**
   * 绑定view.
   */
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binds against the fragment's root view; the unbinder is released in onDestroyView before the
    // view is torn down.
    unbinder = ButterKnife.bind(this, view);
    if (getStatusTargetView() != null) {
      statusView = new StatusLayout(getStatusTargetView());
    }
    // initView runs after binding and status setup, so it can use bound fields and the status
    // methods.
    initView();
  }

  /**
   * 状态视图所在的目标view.
   */
  public abstract View getStatusTargetView();

  /**
   * 初始化view.
   */
  public abstract void initView();

  /**
   * 获取Activity的FragmentManager.
   */
  protected FragmentManager getActivityFragmentManager() {
    // Throws a NullPointerException while the fragment is detached, since getActivity then returns
    // null.
    return getActivity().getSupportFragmentManager();
  }

  /**
   * Hide status view.
   */
  protected void hideStatusView() {
    if (statusView != null) {
      statusView.hide();
    }
  }

  /**
   * 打开Activity.
   */
  protected void startActivity2(Class<?> clazz) {
    Intent intent = new Intent(getActivity(), clazz);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  /**
   * 打开Activity.
   */
  protected void startActivityWithAnim(Class<?> clazz, int animIn, int aimOut) {
    Intent intent = new Intent(getActivity(), clazz);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    // Applies the animations to the host activity's transition, so the fragment must be attached.
    getActivity().overridePendingTransition(animIn, aimOut);
  }

  /**
   * 带有参数的打开Activity.
   */
  protected void startActivityWithBundle(Class<?> clazz, Bundle bundle) {
    Intent intent = new Intent(getActivity(), clazz);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    startActivity(intent);
  }

  /**
   * 打开Activity for Result.
   */
  protected void startActivityForResult3(Class<?> clazz, int requestCode) {
    Intent intent = new Intent(getActivity(), clazz);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Started from the fragment, so the result comes to this fragment's onActivityResult.
    startActivityForResult(intent, requestCode);
  }

  /**
   * 打开Activity for Result.
   */
  protected void startActivityForResultWithBundle(Class<?> clazz, int requestCode,
      Bundle bundle) {
    Intent intent = new Intent(getActivity(), clazz);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    startActivityForResult(intent, requestCode);
  }

  /**
   * 从Activity打开Activity for Result.
   */
  protected void startActivityForResultFromActivity(Class<?> clazz, int requestCode,
      Bundle bundle) {
    Intent intent = new Intent(getActivity(), clazz);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    // Started from the activity, so the result goes to the activity's onActivityResult rather than
    // this fragment's.
    getActivity().startActivityForResult(intent, requestCode);
  }


  /**
   * Unbind the view.
   */
  protected void unbindViews() {
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  /**
   * Show status view.
   */
  protected void showStatusView(int imgResId, String title, String content,
      View.OnClickListener listener) {
    if (statusView == null) {
      throw new IllegalArgumentException("You must return a right target view for loading");
    }
    statusView.showStatus(imgResId, title, content, listener);
  }

  /**
   * Show empty data view.
   */
  protected void showEmptyDataView(View.OnClickListener listener) {
    if (statusView == null) {
      throw new IllegalArgumentException("You must return a right target view for loading");
    }
    statusView.showStatus(R.drawable.img_empty_data, "",
        getString(R.string.common_data_empty), listener);
  }

  protected void showEmptyView(String message, View.OnClickListener listener) {
    if (statusView == null) {
      throw new IllegalArgumentException("You must return a right target view for loading");
    }
    statusView.showStatus(R.drawable.img_empty_data, "", message, listener);
  }

  /**
   * Show loading view.
   */
  protected void showLoading() {
    showLoading("");
  }

  /**
   * Show loading view with text.
   */
  protected void showLoading(String content) {
    setLoadingState(true, content);
  }

  /**
   * Show network error view.
   */
  protected void showNetworkErrorView(View.OnClickListener listener) {
    if (statusView == null) {
      throw new IllegalArgumentException("You must return a right target view for loading");
    }
    statusView
        .showStatus(R.drawable.img_error_network, "", getString(R.string.common_network_fail), listener);
  }

  /**
   * Show status view with spannable text.
   */
  protected void showSpannableErrorView(SpannableString message, View.OnClickListener listener) {
    if (statusView == null) {
      throw new IllegalArgumentException("You must return a right target view for loading");
    }
    statusView.showSpannableStatus(-1, "", message, listener);
  }

  /**
   * Show toast view.
   */
  protected void showToastRes(int resId) {
    if (resId != 0 && isAdded()) {
      // getResources needs an attached fragment; a detached one shows no toast, as showToast does.
      showToast(getResources().getString(resId));
    }
  }


  protected void showLongToast(String message) {
    if (!TextUtils.isEmpty(message) && getActivity() != null
        && !getActivity().isFinishing()) {
      Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
  }

  protected void setLoadingState(boolean isLoading, String msg) {
    if (statusView == null) {
      throw new IllegalArgumentException("You must return a right target view for loading");
    }
    // true shows the loading view with msg as its text; false hides the whole status layout.
    if (isLoading) {
      statusView.showLoading(msg);
    } else {
      statusView.hide();
    }
  }

  /**
   * Hide the loading view.
   */
  protected void hideLoading() {
    setLoadingState(false, "");
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Visible hints either start the lazy load the first time or report onVisible afterwards.
    if (isVisibleToUser) {
      if (pendingFirstVisible) {
        pendingFirstVisible = false;
        tryLazyLoad();
      } else {
        onVisible();
      }
    } else {
      if (pendingFirstHidden) {
        pendingFirstHidden = false;
        // onFirstInvisible is empty, so the first hidden hint is simply swallowed.
        onFirstInvisible();
      } else {
        onInvisible();
      }
    }
  }

  /**
   * Called on every visible hint after the first, and on each resume after the first while the
   * hint is true; empty by default.
   */
  protected void onVisible() {

  }

  /**
   * Called on every hidden hint after the first, and on each pause while the hint is true; empty
   * by default.
   */
  protected void onInvisible() {

  }

  protected void showToast(String message) {
    // Despite the short name, this shows a long toast, just as showLongToast does.
    if (!TextUtils.isEmpty(message) && getActivity() != null
        && !getActivity().isFinishing()) {
      Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
  }
}
