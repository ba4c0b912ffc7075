/*
 * Adapts BaseActivity to the method names used by later screens. Almost every method forwards to
 * one BaseActivity method, and several names share the same target. After each setContentView,
 * BaseActivity's toolbar is copied into mToolbar, so mToolbar is null until content is set. Status
 * views are routed to the subclass's getLoadingTargetView.
 */
package com.belderen.teacher.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import com.belderen.teacher.R;

/**
 * Activity base of the later screens: BaseActivity under the names those screens call. The status
 * view sits on getLoadingTargetView().
 */
public abstract class BaseActivity2 extends BaseActivity {
    /**
     * Each subclass gets its own simple class name; a subclass named LoginActivity, for example,
     * tags as "LoginActivity".
     */
    protected final String TAG = getClass().getSimpleName();
    protected Toolbar mToolbar;
    /**
     * A copy of BaseActivity's handler, taken when the instance is built. It is not refreshed if
     * that field changes later.
     */
    protected Handler mHandler = handler;

    /**
     * The view that the loading, empty and error states replace; null for none.
     */
    public abstract View getLoadingTargetView();

    @Override
    public View getStatusTargetView() {
        // Connects BaseActivity's hook to the subclass's method, so subclasses implement only
        // getLoadingTargetView.
        return getLoadingTargetView();
    }

    @Override
    public void setContentView(@LayoutRes int layoutRes) {
        super.setContentView(layoutRes);
        // Read after super returns, so mToolbar holds whatever BaseActivity set while installing
        // the content.
        mToolbar = toolbar;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Same copy for content given as a view, so both overloads keep mToolbar in step.
        mToolbar = toolbar;
    }

    protected void setupToolbar(Toolbar bar) {
        if (bar != null) {
            setSupportActionBar(bar);
            // getSupportActionBar is non-null right after setSupportActionBar with a non-null
            // toolbar, which the check above guarantees.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void initToolbar(Toolbar bar) {
        // Identical to setupToolbar; a null bar leaves the action bar untouched.
        setupToolbar(bar);
    }

    /**
     * showToast and showToastById both show a string resource through showToastRes.
     */
    public void showToast(int resId) {
        showToastRes(resId);
    }

    public void showToastById(int resId) {
        showToastRes(resId);
    }

    /**
     * showErrorToast and showMessage both show the text through showToast2, with no difference in
     * style.
     */
    public void showErrorToast(String message) {
        showToast2(message);
    }

    public void showMessage(String message) {
        showToast2(message);
    }

    public void showProgressDialog(int messageRes, boolean cancelable) {
        // The message is a resource id; cancelable decides whether the user can dismiss the
        // dialog.
        showProgressDialogWithMessage(messageRes, cancelable);
    }

    public void showLoadingDialog() {
        showProgressDialog();
    }

    public void showLoadingView() {
        showLoading();
    }

    public void hideLoadingView() {
        hideLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void showEmptyView(int imgResId, String title, String content, View.OnClickListener listener) {
        // showEmptyView and showErrorLayout draw the same status view, so only the given picture
        // and texts tell them apart.
        showStatusView(imgResId, title, content, listener);
    }

    public void showErrorLayout(int imgResId, String title, String content, View.OnClickListener listener) {
        showStatusView(imgResId, title, content, listener);
    }

    public void showError(String message, View.OnClickListener listener) {
        // Always uses the network error picture and an empty title, whatever the message says.
        showStatusView(R.drawable.img_error_network, "", message, listener);
    }

    public void showErrorPage(String message, View.OnClickListener listener) {
        showError(message, listener);
    }

    public void showLoadFailedPage(View.OnClickListener listener) {
        // showLoadFailedPage and showRetryLayout both show BaseActivity's network error view with
        // the retry listener.
        showNetworkErrorView(listener);
    }

    public void showRetryLayout(View.OnClickListener listener) {
        showNetworkErrorView(listener);
    }

    protected void launchActivity(Class<?> clazz, Bundle bundle) {
        startActivityWithBundle(clazz, bundle);
    }

    protected void launchActivity(Class<?> clazz, Bundle bundle, int animIn, int animOut, int intentFlags) {
        // The animations and intent flags pass down unchanged to startActivityWithAnimAndFlag.
        startActivityWithAnimAndFlag(clazz, bundle, animIn, animOut, intentFlags);
    }

    protected void launchActivityForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        startActivityForResultWithBundle(clazz, requestCode, bundle);
    }

    protected void openActivity(Class<?> clazz) {
        // openActivity, openActivityWithArgs and launchActivity with a bundle all end in
        // startActivityWithBundle; this overload passes null for the bundle.
        startActivityWithBundle(clazz, null);
    }

    protected void openActivity(Class<?> clazz, Bundle bundle) {
        startActivityWithBundle(clazz, bundle);
    }

    protected void openActivityWithArgs(Class<?> clazz, Bundle bundle) {
        startActivityWithBundle(clazz, bundle);
    }

    protected void openActivityForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        // Same as launchActivityForResult; both take clazz, then requestCode, then bundle.
        startActivityForResultWithBundle(clazz, requestCode, bundle);
    }
}
