/*
 * Developer screen that switches the app among preset server environments and lets single API
 * hosts be overridden. Picking a spinner entry erases every stored custom host, has ApiClient load
 * that environment's preset hosts, and saves a dev mode number. refreshHostViews then shows the
 * environment name and, for each host type, either the stored override or ApiClient's current
 * value, and posts a DevEventMarker on the shared bus. Tapping a host row opens a dialog;
 * non-empty input is applied to ApiClient and then stored under the same host type number, unless
 * dev mode is 0, which blocks editing.
 */
package com.belderen.teacher.component.dev;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.dev.event.DevEventMarker;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.utils.CommonUtils;

/**
 * 用于配置开发环境，方便开发调试。
 */
public class EnvConfigActivity extends LoginBaseActivity {
    @BindView(R.id.sp_app_env)
    Spinner mSpAppEnv;

    @BindView(R.id.tv_dev)
    TextView mTvDev;
    @BindView(R.id.tv_teacher_host)
    TextView mTvTeacherHost;
    /**
     * This row shows and edits host type 2, which getCustomHostOrDefault and applyCustomHost map
     * to ApiClient's media host.
     */
    @BindView(R.id.tv_tutor_host)
    TextView mTvTutorHost;
    @BindView(R.id.tv_image_host)
    TextView mTvImageHost;
    @BindView(R.id.tv_sso_host)
    TextView mTvSsoHost;
    @BindView(R.id.tv_exam_host)
    TextView mTvExamHost;
    /**
     * Shows and edits host type 7, ApiClient's report host.
     */
    @BindView(R.id.tv_report_host)
    TextView mTvExamReportApi;
    /**
     * Shows and edits host type 8, ApiClient's recommend host.
     */
    @BindView(R.id.tv_recommend_host)
    TextView mTvSurpriseHost;
    @BindView(R.id.tv_user_system_host)
    TextView mTvUserSystemHost;
    @BindView(R.id.tv_exercise_host)
    TextView mTvExerciseHost;
    @BindView(R.id.tv_fine_report_host)
    TextView mTvFineReportHost;
    @BindView(R.id.tv_live_host)
    TextView mTvLiveHost;
    @BindView(R.id.tv_card_host)
    TextView mTvCardHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_env_config);
        // Spinner index i maps to dev mode i - 1 for i from 1 to 12, so index 1 saves mode 0 and
        // index 5 loads the production hosts and saves mode 4.
        mSpAppEnv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    // Index 0 leaves stored hosts and ApiClient untouched and skips the refresh;
                    // the view is still filled by the refresh at the end of onCreate.
                    case 0:
                        break;
                    case 2:
                        clearAllCustomHosts();
                        ApiClient.useZhitikuHosts();
                        AppConfigPrefs.getInstance().setDevMode(1);
                        break;
                    case 3:
                        clearAllCustomHosts();
                        ApiClient.useTestFHosts();
                        AppConfigPrefs.getInstance().setDevMode(2);
                        break;
                    case 4:
                        clearAllCustomHosts();
                        ApiClient.useTestIHosts();
                        AppConfigPrefs.getInstance().setDevMode(3);
                        break;
                    case 5:
                        clearAllCustomHosts();
                        ApiClient.useProductionHosts();
                        AppConfigPrefs.getInstance().setDevMode(4);
                        break;
                    case 6:
                        clearAllCustomHosts();
                        ApiClient.useTestXHosts();
                        AppConfigPrefs.getInstance().setDevMode(5);
                        break;
                    case 7:
                        clearAllCustomHosts();
                        ApiClient.useTestGHosts();
                        AppConfigPrefs.getInstance().setDevMode(6);
                        break;
                    case 8:
                        clearAllCustomHosts();
                        ApiClient.useTestHHosts();
                        AppConfigPrefs.getInstance().setDevMode(7);
                        break;
                    case 9:
                        clearAllCustomHosts();
                        ApiClient.useTestAHosts();
                        AppConfigPrefs.getInstance().setDevMode(8);
                        break;
                    case 10:
                        clearAllCustomHosts();
                        ApiClient.useTestBHosts();
                        AppConfigPrefs.getInstance().setDevMode(9);
                        break;
                    case 11:
                        clearAllCustomHosts();
                        ApiClient.useTestCHosts();
                        AppConfigPrefs.getInstance().setDevMode(10);
                        break;
                    case 12:
                        clearAllCustomHosts();
                        ApiClient.useTestDHosts();
                        AppConfigPrefs.getInstance().setDevMode(11);
                        break;
                    case 1:
                        clearAllCustomHosts();
                        ApiClient.useWillclassHosts();
                        AppConfigPrefs.getInstance().setDevMode(0);
                        break;
                    // Indexes past 12 only erase the overrides; no preset is loaded and the dev
                    // mode stays as it was.
                    default:
                        clearAllCustomHosts();
                        break;
                }
                // Refreshing after a switch shows the preset values, because every override was
                // erased first and so falls back to ApiClient.
                if (i != 0) {
                    refreshHostViews();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Fills the host rows and posts the bus event once on start, whatever the spinner does.
        refreshHostViews();
    }

    /**
     * Writes an empty string for all twelve host types 1 to 12. getCustomHostOrDefault treats
     * empty as "no override", so each row falls back to ApiClient's value. The types are written
     * in a different order than they are numbered, but none is skipped.
     */
    private void clearAllCustomHosts() {
        AppConfigPrefs.getInstance().setDevHost(1, "");
        AppConfigPrefs.getInstance().setDevHost(2, "");
        AppConfigPrefs.getInstance().setDevHost(4, "");
        AppConfigPrefs.getInstance().setDevHost(3, "");
        AppConfigPrefs.getInstance().setDevHost(6, "");
        AppConfigPrefs.getInstance().setDevHost(7, "");
        AppConfigPrefs.getInstance().setDevHost(8, "");
        AppConfigPrefs.getInstance().setDevHost(5, "");
        AppConfigPrefs.getInstance().setDevHost(9, "");
        AppConfigPrefs.getInstance().setDevHost(10, "");
        AppConfigPrefs.getInstance().setDevHost(11, "");
        AppConfigPrefs.getInstance().setDevHost(12, "");
    }

    /**
     * Host type numbers 1 to 12 are shared by setDevHost, this switch, applyCustomHost and
     * onClick, so a new host type must be added to all four. Example: type 6 with a stored empty
     * string returns ApiClient.examHost. An unknown type returns an empty string.
     */
    private String getCustomHostOrDefault(int hostType) {
        String customHost;
        switch (hostType) {
            case 5:
                customHost = AppConfigPrefs.getInstance().getDevHost(hostType);
                // TextUtils.isEmpty is true for both null and an empty string, so a missing
                // preference also falls back to the ApiClient field.
                customHost = !TextUtils.isEmpty(customHost) ? customHost : ApiClient.userSystemHost;
                break;
            case 9:
                customHost = AppConfigPrefs.getInstance().getDevHost(hostType);
                customHost = !TextUtils.isEmpty(customHost) ? customHost : ApiClient.exerciseBankHost;
                break;
            case 10:
                customHost = AppConfigPrefs.getInstance().getDevHost(hostType);
                customHost = !TextUtils.isEmpty(customHost) ? customHost : ApiClient.fineReportHost;
                break;
            case 12:
                customHost = AppConfigPrefs.getInstance().getDevHost(hostType);
                customHost = !TextUtils.isEmpty(customHost) ? customHost : ApiClient.cardHost;
                break;
            case 1:
                customHost = AppConfigPrefs.getInstance().getDevHost(hostType);
                customHost = !TextUtils.isEmpty(customHost) ? customHost : ApiClient.teacherHost;
                break;
            case 2:
                customHost = AppConfigPrefs.getInstance().getDevHost(hostType);
                customHost = !TextUtils.isEmpty(customHost) ? customHost : ApiClient.mediaHost;
                break;
            case 4:
                customHost = AppConfigPrefs.getInstance().getDevHost(hostType);
                customHost = !TextUtils.isEmpty(customHost) ? customHost : ApiClient.imageHost;
                break;
            case 3:
                customHost = AppConfigPrefs.getInstance().getDevHost(hostType);
                customHost = !TextUtils.isEmpty(customHost) ? customHost : ApiClient.ssoHost;
                break;
            case 6:
                customHost = AppConfigPrefs.getInstance().getDevHost(hostType);
                customHost = !TextUtils.isEmpty(customHost) ? customHost : ApiClient.examHost;
                break;
            case 7:
                customHost = AppConfigPrefs.getInstance().getDevHost(hostType);
                customHost = !TextUtils.isEmpty(customHost) ? customHost : ApiClient.reportHost;
                break;
            case 11:
                customHost = AppConfigPrefs.getInstance().getDevHost(hostType);
                customHost = !TextUtils.isEmpty(customHost) ? customHost : ApiClient.liveHost;
                break;
            case 8:
                customHost = AppConfigPrefs.getInstance().getDevHost(hostType);
                customHost = !TextUtils.isEmpty(customHost) ? customHost : ApiClient.recommendHost;
                break;
            default:
                customHost = "";
        }
        return customHost;
    }

    private void refreshHostViews() {
        // The environment label comes from the saved dev mode number, not from the spinner
        // position, so it stays correct after restarts.
        mTvDev.setText(CommonUtils.getEnvironmentName(AppConfigPrefs.getInstance().getDevMode()));

        String teacherHost = getCustomHostOrDefault(1);
        String mediaHost = getCustomHostOrDefault(2);
        String imageHost = getCustomHostOrDefault(4);
        String ssoHost = getCustomHostOrDefault(3);
        String examHost = getCustomHostOrDefault(6);
        String reportHost = getCustomHostOrDefault(7);
        String recommendHost = getCustomHostOrDefault(8);
        String userSystemHost = getCustomHostOrDefault(5);
        String exerciseHost = getCustomHostOrDefault(9);
        String fineReportHost = getCustomHostOrDefault(10);
        String liveHost = getCustomHostOrDefault(11);
        String cardHost = getCustomHostOrDefault(12);

        mTvTeacherHost.setText(teacherHost);
        mTvTutorHost.setText(mediaHost);
        mTvImageHost.setText(imageHost);
        mTvSsoHost.setText(ssoHost);
        mTvExamHost.setText(examHost);
        mTvExamReportApi.setText(reportHost);
        mTvSurpriseHost.setText(recommendHost);
        mTvUserSystemHost.setText(userSystemHost);
        mTvExerciseHost.setText(exerciseHost);
        mTvFineReportHost.setText(fineReportHost);
        mTvLiveHost.setText(liveHost);
        mTvCardHost.setText(cardHost);

        // Posted on every refresh, including the one in onCreate, so bus subscribers hear of each
        // host change and of each opening of this screen.
        ClientHolder.getClient().post(new DevEventMarker());
    }


    /**
     * In mode 0 this returns before touching ApiClient, even if called directly; onClick also
     * refuses editing in that mode. Unknown types are ignored. AppInitializer applies the saved
     * hosts through it at start.
     */
    public static void applyCustomHost(int customHostType, String hostUrl) {
        int env = AppConfigPrefs.getInstance().getDevMode();
        if (env == 0) {
            return;
        }

        // Each case pushes the URL into the live ApiClient field that getCustomHostOrDefault reads
        // as the fallback for the same type.
        switch (customHostType) {
            case 2:
                ApiClient.setMediaHost(hostUrl);
                break;
            case 4:
                ApiClient.setImageHost(hostUrl);
                break;
            case 3:
                ApiClient.setSsoHost(hostUrl);
                break;
            case 6:
                ApiClient.setExamHost(hostUrl);
                break;
            case 7:
                ApiClient.setReportHost(hostUrl);
                break;
            case 8:
                ApiClient.setRecommendHost(hostUrl);
                break;
            case 5:
                ApiClient.setUserSystemHost(hostUrl);
                break;
            case 9:
                ApiClient.setExerciseBankHost(hostUrl);
                break;
            case 10:
                ApiClient.setFineReportHost(hostUrl);
                break;
            case 11:
                ApiClient.setLiveHost(hostUrl);
                break;
            case 12:
                ApiClient.setCardHost(hostUrl);
                break;
            case 1:
                ApiClient.setTeacherHost(hostUrl);
                break;
            default:
                break;
        }
    }

    private void showKeyboard(View view) {
        // A flags value of 0 asks for the keyboard with no extra show options.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }


    private void showEditHostDialog(final int customHostType) {
        // Inflated with no parent, because MaterialDialog's customView attaches the layout itself.
        LinearLayout mLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_dev_dialog_edit, null);
        final EditText et = (EditText) mLayout.findViewById(R.id.et_dev_custom_url);
        // The field is prefilled with the override if one is stored, or else with the live
        // ApiClient host, so the user edits the value now in use.
        String hostUrl = getCustomHostOrDefault(customHostType);
        et.setText(hostUrl);
        // For a prefilled value of, say, 30 characters, the cursor is placed after the 19th
        // character; shorter values keep the default cursor.
        if (!TextUtils.isEmpty(hostUrl) && hostUrl.length() > 19) {
            et.setSelection(19);
        }

        new MaterialDialog.Builder(this)
                .customView(mLayout, false)
                .title("自定义 host")
                .positiveText("OK")
                .negativeText("Cancel")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                        String input = et.getText().toString();
                        // Empty input is ignored, so this dialog can never clear an override; only
                        // a spinner selection erases overrides.
                        if (!TextUtils.isEmpty(input)) {
                            // ApiClient is updated before the value is stored, so requests use the
                            // new host right away. The refresh then reads the stored value back as
                            // the row text.
                            applyCustomHost(customHostType, input);
                            AppConfigPrefs.getInstance().setDevHost(customHostType, input);
                            refreshHostViews();
                        }
                    }
                })
                .showListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {

                        // Asking for the keyboard in onShow means the EditText is already in a
                        // shown window when the request is made.
                        showKeyboard(et);
                    }
                })
                .show();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_teacher_host, R.id.tv_tutor_host, R.id.tv_image_host, R.id.tv_sso_host, R.id.tv_exam_host, R.id.tv_report_host, R.id.tv_recommend_host, R.id.tv_user_system_host, R.id.tv_exercise_host, R.id.tv_fine_report_host, R.id.tv_live_host, R.id.tv_card_host})
    public void onClick(View view) {
        // Mode 0 is the mode saved by spinner index 1; in that mode every row only shows a toast.
        if (AppConfigPrefs.getInstance().getDevMode() == 0) {
            showToastRes(R.string.dev_custom_disable_msg);
        } else {
            // Each row id maps to the host type number it shows in refreshHostViews; for example,
            // the tutor row opens type 2.
            switch (view.getId()) {
                case R.id.tv_teacher_host:
                    showEditHostDialog(1);
                    break;
                case R.id.tv_tutor_host:
                    showEditHostDialog(2);
                    break;
                case R.id.tv_image_host:
                    showEditHostDialog(4);
                    break;
                case R.id.tv_sso_host:
                    showEditHostDialog(3);
                    break;
                case R.id.tv_exam_host:
                    showEditHostDialog(6);
                    break;
                case R.id.tv_report_host:
                    showEditHostDialog(7);
                    break;
                case R.id.tv_recommend_host:
                    showEditHostDialog(8);
                    break;
                case R.id.tv_user_system_host:
                    showEditHostDialog(5);
                    break;
                case R.id.tv_exercise_host:
                    showEditHostDialog(9);
                    break;
                case R.id.tv_fine_report_host:
                    showEditHostDialog(10);
                    break;
                case R.id.tv_live_host:
                    showEditHostDialog(11);
                    break;
                case R.id.tv_card_host:
                    showEditHostDialog(12);
                    break;
            }
        }
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }
}
