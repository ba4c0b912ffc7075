/*
 * Binds one account-list row's icon, name and number views, plus the row's clickable container, to
 * a ViewHolder, and routes taps on that container to the holder's OnClick. The same found view
 * serves both as a field and as the click source. unbind nulls the fields, removes the listener
 * and throws if called again.
 */
package com.belderen.teacher.mine.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class AccountListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AccountListAdapter.ViewHolder target;

    /**
     * Kept so unbind can detach the listener it sets.
     */
    private View viewAccountInfo;

    @UiThread
    public AccountListAdapter$ViewHolder_ViewBinding(final AccountListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIvAccountIcon = Utils.findRequiredViewAsType(source, R.id.iv_account_icon, "field 'mIvAccountIcon'", ImageView.class);
        target.mTvAccountInfoName = Utils.findRequiredViewAsType(source, R.id.tv_account_info_name, "field 'mTvAccountInfoName'", TextView.class);
        target.mTvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'mTvAccountNumber'", TextView.class);
        // One lookup feeds both the field and the click handler, so the error text names both.
        viewAccountInfo = Utils.findRequiredView(source, R.id.ll_account_info, "field 'mLlAccountInfo' and method 'OnClick'");
        // castView checks the already-found view is a LinearLayout rather than searching again.
        target.mLlAccountInfo = Utils.castView(viewAccountInfo, R.id.ll_account_info, "field 'mLlAccountInfo'", LinearLayout.class);
        viewAccountInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The holder turns the tap into a listener call with its layout position.
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountListAdapter.ViewHolder target = this.target;
        // Throws on a second unbind, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAccountIcon = null;
        target.mTvAccountInfoName = null;
        target.mTvAccountNumber = null;
        target.mLlAccountInfo = null;

        // Removing the listener drops its captured reference to the holder.
        viewAccountInfo.setOnClickListener(null);
        viewAccountInfo = null;
    }
}
