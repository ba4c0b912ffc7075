/*
 * Shows the about screen: the installed version, whether it matches the last upgrade version
 * stored in preferences, and rows that open web pages or check for an upgrade. onCreate builds an
 * UpgradePresenter, attaches this activity as its view and registers with the shared client, and
 * onDestroy undoes all three. A tap on the upgrade row shows a progress dialog and asks the
 * presenter to check. The presenter's answer arrives in showUpgradeInfo, which closes the dialog
 * and either hands the upgrade data to UpgradeService or shows a toast.
 */
package com.belderen.teacher.mine.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.account.contract.UpgradeContract;
import com.belderen.teacher.presenter.impl.UpgradePresenter;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.dev.event.DevModeActivity;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.login.activity.WebViewActivity;
import com.belderen.teacher.upgrade.UpgradeInfoEntity;
import com.belderen.teacher.upgrade.UpgradeService;
import com.belderen.teacher.utils.AppConstants;
import com.belderen.teacher.utils.CommonUtils;

public class AboutActivity extends LoginBaseActivity implements UpgradeContract.UpgradeView {

    @BindView(R.id.rt_debug)
    TextView mTvDebug;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_check_version)
    TextView mTvCheckVersion;

    private UpgradeContract.UpgradePresenter presenter;
    private int retryCount;

    /**
     * Time of the last version tap that opened a double-tap window. It starts at 0, so the first
     * tap's interval is huge and opens a window instead of enabling the flag.
     */
    private long lastVersionTapTime = 0;

    /**
     * 检查升级
     */
    private void checkUpgrade() {
        // The dialog stays up until showUpgradeInfo dismisses it, on success and on failure alike.
        showProgressDialog();
        presenter.checkUpgrade();
    }

    /**
     * 跳转页面
     */
    private void openDevMode() {
        startActivityClearTop(DevModeActivity.class);
    }

    /**
     * 初始化
     */
    private void init() {
        String appVersion = CommonUtils.getAppVersion(this);
        String versionText = getResources().getString(R.string.version_name_text, appVersion);
        mTvVersion.setText(versionText);

        // A missing stored name never equals the app version, so it also leads to the new-version
        // text. The blue color is set only in that branch.
        String latestVersion = AppConfigPrefs.getInstance().getUpgradeVersionName();
        if (appVersion.equals(latestVersion)) {
            mTvCheckVersion.setText(getResources().getString(R.string.last_version_text));
        } else {
            mTvCheckVersion.setText(getResources().getString(R.string.new_version_text));
            mTvCheckVersion.setTextColor(ContextCompat.getColor(this, R.color.text_blue));
        }
    }

    @Override
    public void setPresenter(UpgradeContract.UpgradePresenter presenter) {
        //不用实现
    }

    @Override
    public void showUpgradeInfo(boolean isSuccess, String message, UpgradeInfoEntity upgradeInfoEntity) {
        dismissProgressDialog();
        if (isSuccess) {
            // Success without upgrade data falls back to showing the presenter's message.
            if (upgradeInfoEntity != null) {
                UpgradeService.getInstance().showUpgrade(this, upgradeInfoEntity);
            } else {
                showToast(message);
            }
        } else {
            // Failure with a null or empty message falls back to the generic network-failure
            // string.
            if (!TextUtils.isEmpty(message)) {
                showToast(message);
            } else {
                showToastRes(R.string.common_network_fail);
            }
        }
    }

    @OnClick({R.id.tv_version, R.id.ll_check_upgrade, R.id.rl_protocol, R.id.rl_privacy, R.id.rl_feedback})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_check_upgrade:
                checkUpgrade();
                break;
            case R.id.tv_version:
                // 连续两次快速点击版本号时打开调试开关
                long timeInterval = System.currentTimeMillis() - lastVersionTapTime;
                if (timeInterval > AppConstants.CLICK_INTERVAL_MS) {
                    lastVersionTapTime = System.currentTimeMillis();
                } else {
                    AppConfigPrefs.getInstance().setOpenStetho(true);
                }
                break;
            case R.id.rl_protocol:
                bundle = new Bundle();
                bundle.putString("url", "http://app.teacher.example/agreement.html");
                startActivityWithBundle(WebViewActivity.class, bundle);
                break;
            case R.id.rl_privacy:
                bundle = new Bundle();
                bundle.putString("title", getString(R.string.text_privacy_policy));
                bundle.putString("url", "https://app.teacher.example/TeacherPrivacyPolicy.html");
                startActivityWithBundle(WebViewActivity.class, bundle);
                break;
            case R.id.rl_feedback:
                bundle = new Bundle();
                bundle.putString("title", getString(R.string.text_feedback));
                bundle.putString("url", "http://feedback.example/form");
                startActivityWithBundle(WebViewActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The presenter must exist before any click reaches checkUpgrade, which calls it without a
        // null check.
        presenter = new UpgradePresenter();
        presenter.attachView(this);
        init();
        ClientHolder.getClient().register(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog may still be showing if the activity closes before the upgrade answer
        // arrives.
        dismissProgressDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        // Pairs with the register call in onCreate.
        ClientHolder.getClient().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

}
