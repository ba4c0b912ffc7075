/*
 * Form for entering Alipay (type 1) or bank (type 2) account details after SMS verification.
 * onCreate reads the type, shows the matching input group and title, and attaches the presenter.
 * Tapping save validates the visible form: the trimmed field text is copied into string fields,
 * the first bad field gets a red border and a toast, and on success those strings are passed to
 * the presenter. onSaveResult posts an AccountRefreshEvent so the account list reloads on resume,
 * then closes the screen.
 */
package com.belderen.teacher.mine.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.account.contract.ModifyPaymentContract;
import com.belderen.teacher.account.event.AccountRefreshEvent;
import com.belderen.teacher.account.presenter.ModifyPaymentPresenter;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.utils.ScoreUtils;

/**
 * <p/>
 * 功能：
 * <li>修改/添加银行卡信息</li> 或 <li>修改/添加支付卡信息</li>
 */
public class ModifyPaymentAccountInfoActivity extends LoginBaseActivity implements ModifyPaymentContract.View2 {

    /**
     * Same key string that AccountListActivity and MessageVerifyActivity use for the type.
     */
    public static final String ARG_ACCOUNT_TYPE = "arg_account_type";
    @BindView(R.id.et_alipay_account_no)
    EditText mEtAlipayAccountNo;
    @BindView(R.id.et_alipay_account_name)
    EditText mEtAlipayAccountName;
    @BindView(R.id.et_alipay_id_card_no)
    EditText mEtAlipayIdCardNo;
    @BindView(R.id.ll_edit_alipay_info_container)
    LinearLayout mLlEditAlipayInfoContainer;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.et_bank_address)
    EditText mEtBankAddress;
    @BindView(R.id.et_bank_account_name)
    EditText mEtBankAccountName;
    @BindView(R.id.et_bank_id_card_no)
    EditText mEtBankIdCardNo;
    @BindView(R.id.et_bank_card_no)
    EditText mEtBankCardNo;
    @BindView(R.id.ll_edit_bank_info_container)
    LinearLayout mLlEditBankInfoContainer;
    /**
     * onClick treats 1 as Alipay and any other value as bank, while setupViewsForType closes the
     * screen for values other than 1 or 2.
     */
    private int accountType;
    private ModifyPaymentContract.Presenter presenter;
    /**
     * These strings are filled by validateAlipayForm or validateBankForm and read by onClick right
     * after a successful validation.
     */
    private String alipayAccountNo;
    private String alipayAccountName;
    private String alipayIdCardNo;
    private String bankName;
    private String bankAddress;
    private String bankAccountName;
    private String bankIdCardNo;
    private String bankCardNo;

    /**
     * Borders are reset first so a field fixed since the last tap is no longer red. The else-if
     * chain stops at the first failure, so each tap marks one field and shows one toast, in this
     * order: account empty, account format, name, ID empty, ID format.
     */
    private boolean validateAlipayForm() {
        boolean isValid = true;
        clearAlipayErrorBackgrounds();
        alipayAccountNo = mEtAlipayAccountNo.getText().toString().trim();
        alipayAccountName = mEtAlipayAccountName.getText().toString().trim();
        alipayIdCardNo = mEtAlipayIdCardNo.getText().toString().trim();

        if (TextUtils.isEmpty(alipayAccountNo)) {
            showToast(R.string.warning_alipay_account_no_none);
            mEtAlipayAccountNo.setBackgroundResource(R.drawable.bg_shape_red_stroke_rectangle_normal);
            isValid = false;
        } else if (!ScoreUtils.isAlipayAccount(alipayAccountNo)) {
            showToast(R.string.warning_alipay_account_no_format);
            mEtAlipayAccountNo.setBackgroundResource(R.drawable.bg_shape_red_stroke_rectangle_normal);
            isValid = false;
        } else if (TextUtils.isEmpty(alipayAccountName)) {
            showToast(R.string.warning_alipay_account_name_none);
            mEtAlipayAccountName.setBackgroundResource(R.drawable.bg_shape_red_stroke_rectangle_normal);
            isValid = false;
        } else if (TextUtils.isEmpty(alipayIdCardNo)) {
            showToast(R.string.warning_id_card_no_none);
            mEtAlipayIdCardNo.setBackgroundResource(R.drawable.bg_shape_red_stroke_rectangle_normal);
            isValid = false;
        } else if (!ScoreUtils.isIdCardNumber(alipayIdCardNo)) {
            showToast(R.string.warning_id_card_no_format_error);
            mEtAlipayIdCardNo.setBackgroundResource(R.drawable.bg_shape_red_stroke_rectangle_normal);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Checks run as bank name, address, account name, ID empty, card number empty, and ID format
     * last. For example, with a malformed ID and an empty card number, the card-number error is
     * shown first. The card number is only checked for being non-empty.
     */
    private boolean validateBankForm() {
        boolean isValid = true;
        clearBankErrorBackgrounds();
        bankName = mEtBankName.getText().toString().trim();
        bankAddress = mEtBankAddress.getText().toString().trim();
        bankAccountName = mEtBankAccountName.getText().toString().trim();
        bankIdCardNo = mEtBankIdCardNo.getText().toString().trim();
        bankCardNo = mEtBankCardNo.getText().toString().trim();

        if (TextUtils.isEmpty(bankName)) {
            showToast(R.string.warning_bank_none);
            mEtBankName.setBackgroundResource(R.drawable.bg_shape_red_stroke_rectangle_normal);
            isValid = false;
        } else if (TextUtils.isEmpty(bankAddress)) {
            showToast(R.string.warning_bank_address_none);
            mEtBankAddress.setBackgroundResource(R.drawable.bg_shape_red_stroke_rectangle_normal);
            isValid = false;
        } else if (TextUtils.isEmpty(bankAccountName)) {
            showToast(R.string.warning_bank_account_name_none);
            mEtBankAccountName.setBackgroundResource(R.drawable.bg_shape_red_stroke_rectangle_normal);
            isValid = false;
        } else if (TextUtils.isEmpty(bankIdCardNo)) {
            showToast(R.string.warning_id_card_no_none);
            mEtBankIdCardNo.setBackgroundResource(R.drawable.bg_shape_red_stroke_rectangle_normal);
            isValid = false;
        } else if (TextUtils.isEmpty(bankCardNo)) {
            showToast(R.string.warning_bank_card_no_none);
            mEtBankCardNo.setBackgroundResource(R.drawable.bg_shape_red_stroke_rectangle_normal);
            isValid = false;
        } else if (!ScoreUtils.isIdCardNumber(bankIdCardNo)) {
            showToast(R.string.warning_id_card_no_format_error);
            mEtBankIdCardNo.setBackgroundResource(R.drawable.bg_shape_red_stroke_rectangle_normal);
            isValid = false;
        }
        return isValid;
    }

    private void setupViewsForType() {
        // 1: Alipay account, 2: bank account
        switch (accountType) {
            case 2:
                mToolbar.setTitle(R.string.modify_bank_account_info);
                mLlEditBankInfoContainer.setVisibility(View.VISIBLE);
                mLlEditAlipayInfoContainer.setVisibility(View.GONE);
                break;
            case 1:
                mToolbar.setTitle(R.string.modify_alipay_account_info);
                mLlEditBankInfoContainer.setVisibility(View.GONE);
                mLlEditAlipayInfoContainer.setVisibility(View.VISIBLE);
                break;
            // Finishing here does not stop onCreate, which still goes on to set the action bar and
            // attach the presenter.
            default:
                finish();
                break;
        }
    }

    /**
     * Gray is the normal border; validateAlipayForm calls this before checking.
     */
    private void clearAlipayErrorBackgrounds() {
        mEtAlipayAccountNo.setBackgroundResource(R.drawable.bg_shape_gray_stroke_rectangle_normal);
        mEtAlipayAccountName.setBackgroundResource(R.drawable.bg_shape_gray_stroke_rectangle_normal);
        mEtAlipayIdCardNo.setBackgroundResource(R.drawable.bg_shape_gray_stroke_rectangle_normal);
    }

    /**
     * Same reset for the bank inputs, called at the start of validateBankForm.
     */
    private void clearBankErrorBackgrounds() {
        mEtBankAddress.setBackgroundResource(R.drawable.bg_shape_gray_stroke_rectangle_normal);
        mEtBankAccountName.setBackgroundResource(R.drawable.bg_shape_gray_stroke_rectangle_normal);
        mEtBankIdCardNo.setBackgroundResource(R.drawable.bg_shape_gray_stroke_rectangle_normal);
        mEtBankCardNo.setBackgroundResource(R.drawable.bg_shape_gray_stroke_rectangle_normal);
        mEtBankName.setBackgroundResource(R.drawable.bg_shape_gray_stroke_rectangle_normal);
    }

    @Override
    public void onSaveResult(boolean success, String msg) {
        dismissProgressDialog();
        if (success) {
            showToast(R.string.common_operate_suc);
            // AccountListActivity only flags this event and reloads when it resumes after this
            // screen closes.
            EventBusHelper.getInstance().post(new AccountRefreshEvent());
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 200);
        } else if (TextUtils.isEmpty(msg)) {
            showToast(R.string.common_operate_fail);
        } else {
            showMessage(msg);
        }
    }

    @OnClick({R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // Any type other than 1 falls through to the bank form.
                if (accountType == 1) {
                    if (validateAlipayForm()) {
                        showProgressDialog();
                        presenter.saveAlipayAccount(alipayAccountNo, alipayAccountName, alipayIdCardNo);
                    }
                } else {
                    if (validateBankForm()) {
                        showProgressDialog();
                        presenter.saveBankAccount(bankName, bankAddress, bankAccountName, bankIdCardNo, bankCardNo);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_payment_account_info);
        // Defaults to 1 when the extra is absent, whereas MessageVerifyActivity defaults to 2.
        accountType = getIntent().getIntExtra(ARG_ACCOUNT_TYPE, 1);
        // The title is set on the toolbar before it becomes the support action bar.
        setupViewsForType();
        setSupportActionBar(mToolbar);
        presenter = new ModifyPaymentPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void onRequestFailed() {
        // Also closes the progress dialog opened by the save tap.
        dismissProgressDialog();
        showToast(R.string.common_network_fail);
    }

    @Override
    public void setPresenter(ModifyPaymentContract.Presenter presenter) {
    }
}
