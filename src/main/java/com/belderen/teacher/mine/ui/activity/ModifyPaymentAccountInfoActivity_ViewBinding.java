/*
 * Binds the account-editing activity's fields to the Alipay and bank input views found by id in a
 * layout, and sends clicks on the save view to the activity's onClick. The one-argument
 * constructor searches the whole window, while the two-argument form takes any root view. unbind
 * reverses the binding: it nulls every bound field, detaches the click listener and refuses to run
 * a second time.
 */
package com.belderen.teacher.mine.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ModifyPaymentAccountInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as "already cleared".
     */
    private ModifyPaymentAccountInfoActivity target;

    /**
     * Kept only so unbind can remove the click listener it installs.
     */
    private View viewSave;

    @UiThread
    public ModifyPaymentAccountInfoActivity_ViewBinding(ModifyPaymentAccountInfoActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPaymentAccountInfoActivity_ViewBinding(final ModifyPaymentAccountInfoActivity target, View source) {
        this.target = target;

        // Butter Knife throws if the id is missing or the view is not the given class; the quoted
        // text names the field in that error.
        target.mEtAlipayAccountNo = Utils.findRequiredViewAsType(source, R.id.et_alipay_account_no, "field 'mEtAlipayAccountNo'", EditText.class);
        target.mEtAlipayAccountName = Utils.findRequiredViewAsType(source, R.id.et_alipay_account_name, "field 'mEtAlipayAccountName'", EditText.class);
        target.mEtAlipayIdCardNo = Utils.findRequiredViewAsType(source, R.id.et_alipay_id_card_no, "field 'mEtAlipayIdCardNo'", EditText.class);
        target.mLlEditAlipayInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit_alipay_info_container, "field 'mLlEditAlipayInfoContainer'", LinearLayout.class);
        target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
        target.mEtBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'mEtBankAddress'", EditText.class);
        target.mEtBankAccountName = Utils.findRequiredViewAsType(source, R.id.et_bank_account_name, "field 'mEtBankAccountName'", EditText.class);
        target.mEtBankIdCardNo = Utils.findRequiredViewAsType(source, R.id.et_bank_id_card_no, "field 'mEtBankIdCardNo'", EditText.class);
        target.mEtBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_bank_card_no, "field 'mEtBankCardNo'", EditText.class);
        target.mLlEditBankInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit_bank_info_container, "field 'mLlEditBankInfoContainer'", LinearLayout.class);
        // The description names the click method, so a missing tv_save view is reported against
        // onClick.
        viewSave = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        // A debouncing listener ignores repeat clicks until it re-enables itself, so a quick
        // double tap reaches onClick once.
        viewSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the activity can branch on its id.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPaymentAccountInfoActivity target = this.target;
        // A second unbind call fails here because the reference was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are nulled, so the guard above trips on any later call.
        this.target = null;

        target.mEtAlipayAccountNo = null;
        target.mEtAlipayAccountName = null;
        target.mEtAlipayIdCardNo = null;
        target.mLlEditAlipayInfoContainer = null;
        target.mEtBankName = null;
        target.mEtBankAddress = null;
        target.mEtBankAccountName = null;
        target.mEtBankIdCardNo = null;
        target.mEtBankCardNo = null;
        target.mLlEditBankInfoContainer = null;

        // The anonymous listener captures the activity, so removing it frees the view's hold on
        // the activity.
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
