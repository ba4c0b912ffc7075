/*
 * Shows the user's payout accounts in a vertical list and routes each tap either to SMS
 * verification, when no account of that kind exists yet, or to the account detail screen. onCreate
 * registers with the event bus, builds the list, attaches the presenter and starts a load. The
 * presenter answers through showAccountInfo, showNetworkError or showError, and each of these
 * hides the loading state. An AccountRefreshEvent only sets a flag, and the reload happens in the
 * next onResume. As a result, edits made on other screens appear when the user comes back to this
 * list.
 */
package com.belderen.teacher.mine.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.account.contract.AccountListContract;
import com.belderen.teacher.account.event.AccountRefreshEvent;
import com.belderen.teacher.account.presenter.AccountListPresenter;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.mine.entity.AccountInfoEntity;
import com.belderen.teacher.mine.ui.adapter.AccountListAdapter;

/**
 * <p>
 * 功能：
 * <li>修改账户信息列表</li>
 */
public class AccountListActivity extends LoginBaseActivity implements AccountListContract.View2, AccountListAdapter.ItemClickListener {

    @BindView(R.id.rv_account_list)
    RecyclerView mRvAccountList;
    private AccountListAdapter adapter;
    private AccountListContract.Presenter presenter;
    /**
     * Set by onRefreshEvent and cleared by onResume, so several events before one resume cause a
     * single reload.
     */
    private boolean needRefresh;
    /**
     * Last entity delivered by showAccountInfo; onItemClick reads it to decide which screen to
     * open and what to pass along.
     */
    private AccountInfoEntity accountInfo;

    private void initView() {
        mRvAccountList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRvAccountList.setLayoutManager(manager);
        mRvAccountList.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets its data later, through setAccountInfo in showAccountInfo, and reports
        // taps back to onItemClick.
        adapter = new AccountListAdapter(this);
        adapter.setItemClickListener(this);
        mRvAccountList.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        hideLoading();
        // Loading is hidden first so the spinner does not stay over the error layout.
        showErrorLayout(R.drawable.img_error_network, getString(R.string.common_network_fail), "", null);
    }

    @Override
    public void showError(String errorString) {
        hideLoading();
        // 0 is passed where the network case passes an error drawable.
        showErrorLayout(0, errorString, "", null);
    }

    @Override
    public void showAccountInfo(AccountInfoEntity accountInfo) {
        hideLoading();
        this.accountInfo = accountInfo;
        // The whole entity goes to the adapter, which builds the bank rows and the final Alipay
        // row from it.
        adapter.setAccountInfo(accountInfo);
    }

    @Override
    public View getContentView() {
        return mRvAccountList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_list);
        // The subscription lives from onCreate to onDestroy, so it stays active while the activity
        // is in the background, which is when other screens post AccountRefreshEvent.
        EventBusHelper.getInstance().register(this);
        initView();
        presenter = new AccountListPresenter();
        presenter.attachView(this);
        // Loading is shown before the request so the callbacks' hideLoading has something to
        // close.
        showLoading();
        presenter.loadAccountInfo();
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The last item is the Alipay account, the others are bank accounts
        if (position == adapter.getItemCount() - 1) {
            // Alipay row, type 1. With no Alipay info yet, the user is sent to SMS verification
            // with the decrypted phone number; otherwise the full entity goes to the detail
            // screen.
            Bundle args = new Bundle();
            if (accountInfo.getAlipayInfo() == null) {
                args.putInt(MessageVerifyActivity.ARG_ACCOUNT_TYPE, 1);
                args.putString(MessageVerifyActivity.ARG_PHONE_NUMBER, accountInfo.getPhoneNumDec());
                launchActivity(MessageVerifyActivity.class, args);
            } else {
                args.putSerializable("arg_account_info", accountInfo);
                args.putInt("arg_account_type", 1);
                launchActivity(PaymentAccountInfoActivity.class, args);
            }
        } else {
            // Bank rows, type 2. For example, with getItemCount() of 3, positions 0 and 1 arrive
            // here and position 2 takes the Alipay branch above; the position is passed so the
            // detail screen can pick the bank entry.
            Bundle args = new Bundle();

            // A null bank list and an empty one are handled the same way: verification first.
            if (accountInfo.getBankInfos() == null || accountInfo.getBankInfos().size() == 0) {
                args.putInt(MessageVerifyActivity.ARG_ACCOUNT_TYPE, 2);
                args.putString(MessageVerifyActivity.ARG_PHONE_NUMBER, accountInfo.getPhoneNumDec());
                launchActivity(MessageVerifyActivity.class, args);
            } else {
                args.putSerializable("arg_account_info", accountInfo);
                args.putInt("arg_account_type", 2);
                args.putInt("arg_account_pos", position);
                launchActivity(PaymentAccountInfoActivity.class, args);
            }


        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onRefreshEvent(AccountRefreshEvent event) {
        // No reload here; onResume performs it once this activity is visible again.
        needRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared before the load starts, so an event arriving during the load
            // triggers another reload on the next resume.
            needRefresh = false;
            showLoading();
            presenter.loadAccountInfo();
        }
    }

    @Override
    public void setPresenter(AccountListContract.Presenter presenter) {
    }
}
