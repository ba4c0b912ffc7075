/*
 * Binds the account-details activity's toolbar, text views and the two info containers to views
 * found by id, and routes clicks on the modify view to the activity's onClick through a debouncing
 * listener. The single-argument constructor looks the views up under the window's decor view.
 * unbind clears each bound field and the listener, and may succeed only once per binding.
 */
package com.belderen.teacher.mine.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class PaymentAccountInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor; nulled by unbind to mark the binding as released.
     */
    private PaymentAccountInfoActivity target;

    /**
     * Held so unbind can detach the listener from the modify view.
     */
    private View viewModify;

    @UiThread
    public PaymentAccountInfoActivity_ViewBinding(PaymentAccountInfoActivity target) {
        // Delegates with the decor view so lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentAccountInfoActivity_ViewBinding(final PaymentAccountInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another class, naming the
        // quoted field in the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_account_no, "field 'mTvAccountNo'", TextView.class);
        target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
        target.mTvAccountIdCard = Utils.findRequiredViewAsType(source, R.id.tv_account_id_card, "field 'mTvAccountIdCard'", TextView.class);
        target.mLlAlipayInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_alipay_info_container, "field 'mLlAlipayInfoContainer'", LinearLayout.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
        target.mTvBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_bank_address, "field 'mTvBankAddress'", TextView.class);
        target.mTvBankAccountName = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_name, "field 'mTvBankAccountName'", TextView.class);
        target.mTvBankIdCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_id_card, "field 'mTvBankIdCard'", TextView.class);
        target.mTvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'mTvBankCardNo'", TextView.class);
        target.mLlBankCardInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_info_container, "field 'mLlBankCardInfoContainer'", LinearLayout.class);
        // The error text here names onClick, since this view has no field, only a click handler.
        viewModify = Utils.findRequiredView(source, R.id.tv_modify, "method 'onClick'");
        // Debouncing drops repeated taps that arrive before the listener re-enables, so onClick
        // does not fire twice for a double tap.
        viewModify.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the tapped view; the activity switches on its id to pick the action.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentAccountInfoActivity target = this.target;
        // Calling unbind twice throws, since the first call left the reference null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvAccountNo = null;
        target.mTvAccountName = null;
        target.mTvAccountIdCard = null;
        target.mLlAlipayInfoContainer = null;
        target.mTvBankName = null;
        target.mTvBankAddress = null;
        target.mTvBankAccountName = null;
        target.mTvBankIdCard = null;
        target.mTvBankCardNo = null;
        target.mLlBankCardInfoContainer = null;

        // The listener holds the final target captured above, so it is removed to release the
        // activity.
        viewModify.setOnClickListener(null);
        viewModify = null;
    }
}
