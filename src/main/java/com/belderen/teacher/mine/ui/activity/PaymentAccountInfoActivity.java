/*
 * Shows the details of one payment account, either Alipay or a bank card, taken from an
 * AccountInfoEntity passed serialized in the launching intent along with a list position and an
 * account type. onCreate registers with the Otto event bus, reads the extras, then shows the
 * matching container and hides the other; onDestroy unregisters. The modify view opens
 * MessageVerifyActivity with the stored phone number and the account type. Any AccountRefreshEvent
 * received while registered closes the screen.
 */
package com.belderen.teacher.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.account.event.AccountRefreshEvent;
import com.belderen.teacher.mine.entity.AccountInfoEntity;

/**
 * desc   : 支付账号详情界面
 */
public class PaymentAccountInfoActivity extends LoginBaseActivity {

    /**
     * Extra keys the caller must use; the info extra is required or the screen closes at once.
     */
    public static final String EXTRA_ACCOUNT_INFO = "arg_account_info";
    public static final String EXTRA_ACCOUNT_POS = "arg_account_pos";
    /**
     * Type values read by showAccountInfo: 1 is Alipay, 2 is bank card, anything else finishes the
     * activity.
     */
    public static final String EXTRA_ACCOUNT_TYPE = "arg_account_type";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_account_no)
    TextView mTvAccountNo;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.tv_account_id_card)
    TextView mTvAccountIdCard;
    @BindView(R.id.ll_alipay_info_container)
    LinearLayout mLlAlipayInfoContainer;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_address)
    TextView mTvBankAddress;
    @BindView(R.id.tv_bank_account_name)
    TextView mTvBankAccountName;
    @BindView(R.id.tv_bank_id_card)
    TextView mTvBankIdCard;
    @BindView(R.id.tv_bank_card_no)
    TextView mTvBankCardNo;
    @BindView(R.id.ll_bank_card_info_container)
    LinearLayout mLlBankCardInfoContainer;
    private AccountInfoEntity accountInfo;
    /**
     * Index into the bank list; used only when accountType is 2.
     */
    private int accountPos;
    private int accountType;

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_account_info);
        // Registered before the null check below; finish there still leads to onDestroy, which
        // unregisters.
        EventBusHelper.getInstance().register(this);

        accountInfo = (AccountInfoEntity) getIntent().getSerializableExtra(EXTRA_ACCOUNT_INFO);
        if (accountInfo == null) {
            finish();
            return;
        }

        // Missing extras default to the first bank entry and to the Alipay type.
        accountPos = getIntent().getIntExtra(EXTRA_ACCOUNT_POS, 0);
        accountType = getIntent().getIntExtra(EXTRA_ACCOUNT_TYPE, 1);

        showAccountInfo();
        setSupportActionBar(mToolbar);
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * 显示账号信息
     */
    private void showAccountInfo() {
        // Example: type 2 with position 1 titles the toolbar for bank info and shows the second
        // card in the bank list.
        switch (accountType) {
            case 1:
                mToolbar.setTitle(R.string.alipay_account_info);
                mLlAlipayInfoContainer.setVisibility(View.VISIBLE);
                mLlBankCardInfoContainer.setVisibility(View.GONE);
                showAlipayInfo();
                break;
            case 2:
                mToolbar.setTitle(R.string.bank_account_info);
                mLlAlipayInfoContainer.setVisibility(View.GONE);
                mLlBankCardInfoContainer.setVisibility(View.VISIBLE);
                showBankInfo();
                break;

            // An unknown type closes the screen without filling any view.
            default:
                finish();
                break;
        }
    }

    /**
     * 显示银行卡信息
     */
    private void showBankInfo() {
        // Null list or an out-of-range position leaves the bank views as the layout defines them;
        // with two cards, position 2 shows nothing.
        if (accountInfo.getBankInfos() != null && accountPos < accountInfo.getBankInfos().size()) {
            AccountInfoEntity.BankInfo bankInfo = accountInfo.getBankInfos().get(accountPos);
            mTvBankName.setText(bankInfo.getBankName());
            mTvBankAddress.setText(bankInfo.getBankAddress());
            mTvBankAccountName.setText(bankInfo.getBankAccountName());
            mTvBankIdCard.setText(bankInfo.getBankIDCardNo());
            mTvBankCardNo.setText(bankInfo.getBankCardNo());
        }
    }

    /**
     * 显示支付宝信息
     */
    private void showAlipayInfo() {
        // All three Alipay fields come from the entity's Alipay info object.
        mTvAccountNo.setText(accountInfo.getAlipayInfo().getAlipayNo());
        mTvAccountName.setText(accountInfo.getAlipayInfo().getAlipayName());
        mTvAccountIdCard.setText(accountInfo.getAlipayInfo().getAlipayIDCardNo());
    }

    @OnClick({R.id.tv_modify})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_modify:
                // The phone number goes under a literal key, while the type reuses this screen's
                // own extra key.
                String phoneNum = accountInfo.getPhoneNumDec();
                Bundle extras = new Bundle();
                extras.putString("arg_phone_number", phoneNum);
                extras.putInt(EXTRA_ACCOUNT_TYPE, accountType);
                launchActivity(MessageVerifyActivity.class, extras);
                break;
        }
    }

    /**
     * Closes on any refresh event regardless of its contents; Otto delivers it only between
     * register and unregister.
     */
    @Subscribe
    public void onRefreshEvent(AccountRefreshEvent event) {
        finish();
    }
}
