/*
 * Gives every screen shared plumbing: on creation it records its class name, registers with
 * ActivityStack and tints the status bar. When content is set, it binds views, wraps the status
 * target view in a StatusLayout and wires an optional toolbar with an up button. Progress dialog
 * requests never touch fragments directly; they post show and dismiss messages to a handler, whose
 * callback handleMessage adds or dismisses a ProgressBarDialog tagged with the class name.
 * Loading, empty and error states go through the StatusLayout. onDestroy undoes the registration
 * and drops any dialog messages still queued.
 */
package com.belderen.teacher.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belderen.teacher.R;
import com.belderen.teacher.app.AppInitializer;
import com.belderen.teacher.receiver.ConnectionListener;
import com.belderen.teacher.view.status.StatusLayout;
import com.belderen.teacher.view.progress.ProgressBarDialog;
import com.jaeger.library.StatusBarUtil;

import rx.Subscription;

import java.lang.ref.WeakReference;

/**
 * Activity基类.
 *
 */
public abstract class BaseActivity extends AppCompatActivity
    implements ConnectionListener, ProgressBarDialog.CancelListener, Handler.Callback {

  /**
   * The two codes that handleMessage acts on; any other code is reported as unhandled.
   */
  protected static final int MSG_SHOW_PROGRESS = 20001;
  protected static final int MSG_DISMISS_PROGRESS = 20002;
  protected Toolbar toolbar;
  /**
   * True between onResume and onPause.
   */
  public boolean resumed;
  /**
   * Filled in onCreate and used as the tag of the progress dialog fragment, so a later dismiss can
   * find it again by tag.
   */
  protected String className = "";
  protected Subscription subscription;
  protected Unbinder unbinder;
  /**
   * Uses this activity as its callback, so every dialog message ends up in handleMessage on the
   * looper of the thread that constructed the activity.
   */
  protected Handler handler = new Handler(this);
  private TextView titleView;
  /**
   * Weak, so the field does not keep a dropped dialog fragment alive; handleMessage looks the
   * dialog up by tag when the reference is empty.
   */
  private WeakReference<ProgressBarDialog> progressDialogRef;
  /**
   * Stays null unless setContentView got a non-null status target view; the status methods throw
   * while it is null.
   */
  private StatusLayout statusView = null;

  /**
   * 启动Activity带动画以及参数.
   */
  protected void startActivityWithAnimBundle(Class<?> clazz,
      Bundle bundle, int animIn, int aimOut) {
    Intent intent = new Intent(this, clazz);
    // CLEAR_TOP brings back an existing instance of the target in this task and finishes the
    // activities above it, instead of stacking a second copy; the other start helpers add the same
    // flag.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    startActivity(intent);
    // Must come right after startActivity so the given enter and exit animations apply to this
    // transition.
    overridePendingTransition(animIn, aimOut);
  }

  protected void startActivityWithAnimAndFlag(Class<?> clazz,
      Bundle bundle, int animIn, int aimOut, int intentFlags) {
    Intent intent = new Intent(this, clazz);
    // A negative value means the default CLEAR_TOP; for example, -1 adds CLEAR_TOP, while 0 adds
    // no flags at all.
    if (intentFlags < 0) {
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    } else {
      intent.addFlags(intentFlags);
    }
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    startActivity(intent);
    overridePendingTransition(animIn, aimOut);
  }


  /**
   * 打开Activity for Result.
   */
  protected void startActivityForResult2(Class<?> clazz, int requestCode) {
    Intent intent = new Intent(this, clazz);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivityForResult(intent, requestCode);
  }

  /**
   * 检查网络状态.
   */
  protected boolean checkNetworkConnected(boolean toastNow) {
    // Reads the shared network status held by AppInitializer; the toast is optional, so callers
    // can check quietly.
    boolean connected = AppInitializer.getInstance().getNetworkStatus().isNetworkAvailable();
    if (!connected) {
      if (toastNow) {
        showToastRes(R.string.error_message_network_disconnect);
      }
      return false;
    }
    return true;
  }

  /**
   * 打开Activity for Result.
   */
  protected void startActivityForResultWithBundle(Class<?> clazz, int requestCode,
      Bundle bundle) {
    Intent intent = new Intent(this, clazz);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    startActivityForResult(intent, requestCode);
  }


  protected void showTitle(int title) {
    if (titleView != null) {
      titleView.setVisibility(View.VISIBLE);
      // Empties the toolbar's own title so that only the custom title TextView shows text.
      toolbar.setTitle("");
      titleView.setText(title);
    }
    // Runs even when no title view was found, so the toolbar still becomes the action bar.
    setSupportActionBar(toolbar);
  }

  /**
   * 关闭ProgressDialog.
   */
  public void dismissProgressDialog() {
    // The message is obtained before removeMessages, so only older queued dismisses are dropped;
    // this one is sent afterwards, which leaves at most one dismiss pending.
    Message msg = handler.obtainMessage(MSG_DISMISS_PROGRESS);
    handler.removeMessages(MSG_DISMISS_PROGRESS);
    handler.sendMessage(msg);
  }

  protected void showTitle3(String title) {
    if (titleView != null) {
      titleView.setVisibility(View.VISIBLE);
      toolbar.setTitle("");
      titleView.setText(title);
    }
    setSupportActionBar(toolbar);
  }

  /**
   * Show status view.
   */
  protected void showStatusView(int imgResId, String title,
      String content, View.OnClickListener listener) {
    if (statusView == null) {
      // Thrown when getStatusTargetView returned null during setContentView, because there is then
      // no layout to draw the state into.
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

  protected void showEmptyView(String title,
      View.OnClickListener listener) {
    if (statusView == null) {
      throw new IllegalArgumentException("You must return a right target view for loading");
    }
    statusView.showStatus(R.drawable.img_empty_data, "", title, listener);
  }

  /**
   * Show network error view.
   */
  protected void showNetworkErrorView(View.OnClickListener listener) {
    if (statusView == null) {
      throw new IllegalArgumentException("You must return a right target view for loading");
    }
    statusView.showStatus(R.drawable.img_error_network, "", getString(R.string.common_network_fail), listener);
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
    // The resource id rides in arg1 and the cancel flag is boxed into obj; handleMessage casts obj
    // back to boolean, so it must always hold a Boolean.
    msg.arg1 = messageRes;
    msg.obj = cancelable;
    // Drops any show still queued, so several quick calls produce one dialog with the latest
    // arguments.
    handler.removeMessages(MSG_SHOW_PROGRESS);
    handler.sendMessage(msg);
  }


  /**
   * 显示ProgressDialog.
   */
  public void showProgressDialog(boolean cancelable) {
    showProgressDialogWithMessage(0, cancelable);

  }

  @Override
  public void onProgressCancelled() {
    // Cancelling goes through the same dismiss message, so the reference is cleared in one place.
    Message msg = handler.obtainMessage(MSG_DISMISS_PROGRESS);
    handler.removeMessages(MSG_DISMISS_PROGRESS);
    handler.sendMessage(msg);
  }

  /**
   * Show toast view.
   */
  public void showToastRes(int resId) {
    // Resource id 0 is taken as no message and shows nothing.
    if (resId != 0) {
      Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }
  }

  public void showToast2(String message) {
    // Null or empty text, or a finishing activity, shows nothing.
    if (!TextUtils.isEmpty(message) && !isFinishing()) {
      Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
  }

  public void showToast(String message) {
    showToast2(message);
  }

  public void showLongToast(String message) {
    if (!TextUtils.isEmpty(message) && !isFinishing()) {
      Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
  }

  protected void setLoadingState(boolean isLoading, String msg) {
    if (statusView == null) {
      throw new IllegalArgumentException("You must return a right target view for loading");
    }
    if (isLoading) {
      statusView.showLoading(msg);
    } else {
      statusView.hide();
    }
  }

  /**
   * 延迟一段时间关闭ProgressDialog.
   *
   * @param timeDelayTime 延迟时间
   */
  public void dismissProgressDialogDelayed(long timeDelayTime) {
    // Replaces any queued dismiss, including an immediate one not yet handled; for example,
    // dismissProgressDialog followed by this call with 500 leaves a single dismiss 500 ms later.
    Message msg = handler.obtainMessage(MSG_DISMISS_PROGRESS);
    handler.removeMessages(MSG_DISMISS_PROGRESS);
    handler.sendMessageDelayed(msg, timeDelayTime);
  }

  /**
   * 状态视图所在的目标view.
   */
  public abstract View getStatusTargetView();

  /**
   * Unbind the view.
   */
  protected void unbindViews() {
    // unbinder is set only by the setContentView overrides, so a screen that never called them
    // skips unbinding.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  /**
   * Unsubscribe the subscription.
   */
  protected void unsubscribeAll() {
    // Only the one subscription held in this field is cancelled, and one that is already
    // unsubscribed is left alone.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Once the activity is finishing, messages are reported as unhandled and no dialog is added or
    // dismissed.
    if (isFinishing()) {
      return false;
    }
    switch (msg.what) {
      case MSG_SHOW_PROGRESS:
        boolean cancelable = (boolean) msg.obj;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The previous dialog is removed in the same transaction that adds the new one, so at most
        // one progress dialog stays attached.
        if (progressDialogRef != null && progressDialogRef.get() != null) {
          transaction.remove(progressDialogRef.get());
        }
        ProgressBarDialog dialog = ProgressBarDialog.newInstance(msg.arg1, cancelable, null);
        progressDialogRef = new WeakReference<>(dialog);
        // Tagged with className so that, after recreation empties the weak reference, the restored
        // dialog can be found again.
        transaction.add(dialog, className);
        // This commit tolerates state loss, so it does not throw after the state has been saved,
        // but the change may not survive a restore.
        transaction.commitAllowingStateLoss();
        return true;
      case MSG_DISMISS_PROGRESS:
        // An empty reference, as after recreation, falls back to a fragment manager lookup by the
        // className tag.
        if (progressDialogRef == null || progressDialogRef.get() == null) {
          Fragment restored = getSupportFragmentManager().findFragmentByTag(className);
          if (restored instanceof ProgressBarDialog) {
            progressDialogRef = new WeakReference<>((ProgressBarDialog) restored);
          }
        }
        if (progressDialogRef != null && progressDialogRef.get() != null) {
          progressDialogRef.get().dismissAllowingStateLoss();
          progressDialogRef = null;
        }
        return true;
      default:
        break;
    }
    return false;
  }

  @Override
  public void onStateChanged(int state) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set before anything uses className as the dialog tag.
    className = this.getClass().getSimpleName();
    ActivityStack.getInstance().push(this);

    // The status bar is tinted with the primary dark color only above KitKat, that is, from API
    // level 20 on.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
      StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_primary_dark));
    }
  }

  @Override
  protected void onDestroy() {
    unsubscribeAll();
    unbindViews();
    // Pending show and dismiss messages are dropped so that handleMessage never works on the
    // fragment manager of a destroyed activity.
    handler.removeMessages(MSG_SHOW_PROGRESS);
    handler.removeMessages(MSG_DISMISS_PROGRESS);
    // Remove reference.
    ActivityStack.getInstance().remove(this);
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's up button finishes this screen; the item is still passed to the superclass,
      // and its result is returned.
      case android.R.id.home:
        finish();
        break;
      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    resumed = false;
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    resumed = true;
  }

  /**
   * Goto activity and clear top task.
   */
  protected void startActivityClearTop(Class<?> clazz) {
    Intent intent = new Intent(this, clazz);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  /**
   * 带动画打开新的Activity.
   */
  protected void startActivityWithAnim(Class<?> clazz, int animIn, int aimOut) {
    Intent intent = new Intent(this, clazz);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    overridePendingTransition(animIn, aimOut);
  }

  @Override
  public void setContentView(@LayoutRes int layoutRes) {
    super.setContentView(layoutRes);
    // Binding must come after super.setContentView so that the annotated views exist to be found.
    unbinder = ButterKnife.bind(this);
    // getStatusTargetView is called here, during setContentView, so subclasses must be able to
    // return their target view at this point.
    if (getStatusTargetView() != null) {
      statusView = new StatusLayout(getStatusTargetView());
    }
    // The toolbar is optional: a layout without R.id.toolbar gets no action bar setup and
    // titleView stays null, which makes the showTitle methods only reset the action bar.
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      getSupportActionBar().setHomeButtonEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      titleView = (TextView) findViewById(R.id.tv_toolbar_title);
    }
  }

  /**
   * Show loading view.
   */
  protected void showLoading() {
    showLoading2("");
  }

  /**
   * Show loading view with text.
   */
  protected void showLoading2(String content) {
    setLoadingState(true, content);
  }

  /**
   * Goto activity with bundle.
   */
  protected void startActivityWithBundle(Class<?> clazz, Bundle bundle) {
    Intent intent = new Intent(this, clazz);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    startActivity(intent);
  }

  @Override
  public void setContentView(View view) {
    // Does the same setup as the layout-id overload, for a ready-made view.
    super.setContentView(view);
    unbinder = ButterKnife.bind(this);
    if (getStatusTargetView() != null) {
      statusView = new StatusLayout(getStatusTargetView());
    }
    toolbar = (Toolbar) findViewById(R.id.toolbar);

    if (toolbar != null) {
      setSupportActionBar(toolbar);
      getSupportActionBar().setHomeButtonEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      titleView = (TextView) findViewById(R.id.tv_toolbar_title);
    }
  }

  /**
   * Hide the loading view.
   */
  protected void hideLoading() {
    // Hides the whole status layout, not only the loading state, so an empty or error view shown
    // earlier goes away too.
    setLoadingState(false, "");
  }
}
