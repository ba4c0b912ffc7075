/*
 * Shows the signed-in teacher's profile screen. It fills name, school and account from the session
 * held by SessionManager, refreshes them with a network fetch of the teacher's details, and routes
 * taps to other screens or to a QR scan. The scan runs from a camera permission check, through an
 * activity result launcher, into QrCodeInfoViewModel, whose loading and message LiveData drive a
 * progress dialog and toasts. The binding lives from onCreateView to onDestroyView, and the latest
 * fetch call is cancelled in onDestroy. mHasFetched records a successful fetch, so showing the
 * hidden fragment again retries only until one succeeds.
 */
package com.belderen.teacher.mine.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.classes.ui.activity.ClassListActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.databinding.FragmentMineBinding;
import com.belderen.teacher.live.ui.activity.CourseActivity;
import com.belderen.teacher.login.entity.UserInfoEntity;
import com.belderen.teacher.mine.ui.activity.AboutActivity;
import com.belderen.teacher.mine.ui.activity.ExamExportSettingActivity;
import com.belderen.teacher.mine.ui.activity.UserInfoActivity;
import com.belderen.teacher.newreport.report.ui.activity.CustomCaptureActivity;
import com.belderen.teacher.newreport.report.viewmodel.QrCodeInfoViewModel;
import com.belderen.teacher.permission.PermissionSettings;
import com.belderen.teacher.permission.PermissionUtils;
import com.belderen.teacher.utils.CommonUtils;
import com.king.zxing.CameraScan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MineFragmentKt extends BaseFragment implements View.OnClickListener, PermissionUtils.PermissionCallbacks {
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Passed both to requestPermissions and to showSettingsDialog, so both permission prompts
     * share one request code.
     */
    private static final int REQUEST_CAMERA_PERMISSIONS = 2;
    /**
     * Assigned in initActivityResultLauncher; while it is null, startScan silently does nothing.
     */
    @Nullable
    private ActivityResultLauncher<Intent> launcher;
    @Nullable
    private QrCodeInfoViewModel mQrCodeInfoViewModel;
    /**
     * Becomes true only after a successful response has been applied in updateUserInfo, and
     * nothing shown here resets it.
     */
    private boolean mHasFetched;
    /**
     * Each fetchUserInfo overwrites this with its newest call, so onDestroy cancels only the most
     * recent request.
     */
    @Nullable
    private Call<ResponseEntity<UserInfoEntity>> mFetchUserInfoCall;
    /**
     * Null before onCreateView and after onDestroyView, so every view access checks it first.
     */
    @Nullable
    private FragmentMineBinding binding;

    /**
     * Shared session store: updateUserInfo writes to it, while showUserInfo and loadAvatar read
     * from it.
     */
    private final SessionManager mUserSessionManager = SessionManager.getInstance();

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final MineFragmentKt newInstance() {
            // The fragment gets an empty argument bundle, so it reads no arguments at creation.
            Bundle bundle = new Bundle();
            MineFragmentKt mineFragmentKt = new MineFragmentKt();
            mineFragmentKt.setArguments(bundle);
            return mineFragmentKt;
        }
    }

    private final void initActivityResultLauncher() {
        // The callback receives whatever the capture screen opened by startScan returns and hands
        // it, with this fragment, to onScanResult.
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onScanResult(this, result));
    }

    // Passes the scanned QR code to the view model, or tells the user that nothing was read.
    private static final void onScanResult(MineFragmentKt fragment, ActivityResult result) {
        // A cancelled scan, or one with no data, ends here without a toast.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // Reads the decoded text from the returned Intent; null means the scanner returned OK
            // without any text.
            String code = CameraScan.parseScanResult(result.getData());
            if (code != null) {
                // If the view model has not been created yet, the scanned code is dropped.
                QrCodeInfoViewModel qrCodeInfoViewModel = fragment.mQrCodeInfoViewModel;
                if (qrCodeInfoViewModel != null) {
                    qrCodeInfoViewModel.submitUuid(code);
                }
            } else {
                fragment.showToast(fragment.getString(R.string.qr_empty));
            }
        }
    }

    private final void initViewModel() {
        // Scoped to this fragment, so repeated lookups return the same QrCodeInfoViewModel for as
        // long as the fragment lives.
        this.mQrCodeInfoViewModel = new ViewModelProvider(this).get(QrCodeInfoViewModel.class);
    }

    /**
     * With the permission granted and a usable camera, the scan starts. With the permission but no
     * usable camera, a toast shows and system settings open. Without the permission, it is
     * requested, and the answer returns through onRequestPermissionsResult.
     */
    private final void checkCameraPermission() {
        String[] perms = {"android.permission.CAMERA"};
        if (PermissionUtils.hasPermissions(getHostActivity(), perms)) {
            if (CommonUtils.isCameraAvailable()) {
                startScan();
                return;
            } else {
                showToastRes(R.string.rationale_camera_permission);
                PermissionSettings.gotoSettings(getHostActivity());
                return;
            }
        }
        PermissionUtils.requestPermissions(this, getString(R.string.rationale_camera_permission), REQUEST_CAMERA_PERMISSIONS, perms);
    }

    private final void observeViewModel() {
        // Dereferences mQrCodeInfoViewModel directly, so initViewModel must already have run; the
        // fragment is the lifecycle owner of both observers.
        this.mQrCodeInfoViewModel.getShowLoadingLiveData().observe(this, loading -> onLoadingChanged(this, loading));
        this.mQrCodeInfoViewModel.getMessageLiveData().observe(this, message -> onMessage(this, message));
    }

    private static final void onLoadingChanged(MineFragmentKt fragment, Boolean loading) {
        // true shows the progress dialog and false dismisses it.
        if (loading.booleanValue()) {
            fragment.showProgressDialog();
        } else {
            fragment.dismissProgressDialog();
        }
    }

    private static final void onMessage(MineFragmentKt fragment, String it) {
        fragment.showToast(it);
    }

    private final void startScan() {
        Intent intent = new Intent(getHostActivity(), CustomCaptureActivity.class);
        // The "label" extra carries the hint text that the capture screen displays.
        intent.putExtra("label", getString(R.string.text_scan_login_tips));
        ActivityResultLauncher<Intent> activityResultLauncher = this.launcher;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(intent);
        }
    }

    /**
     * Copies only the sub-account name and avatar key into the session and saves it. It then
     * redraws the text and avatar, and only then marks the fetch as done.
     */
    private final void updateUserInfo(UserInfoEntity userInfoEntity) {
        UserSession userSession = mUserSessionManager.getSession();
        userSession.setSubAccountName(userInfoEntity.getSubAccountName());
        userSession.setHeadImgKey(userInfoEntity.getHeadImgKey());
        mUserSessionManager.saveSession();
        showUserInfo();
        loadAvatar();
        this.mHasFetched = true;
    }

    private final void loadAvatar() {
        String headImgKey = mUserSessionManager.getSession().getHeadImgKey();
        // A null or empty key skips loading and leaves the current image in place.
        if (headImgKey != null) {
            if (headImgKey.length() > 0) {
                FragmentActivity activity = getHostActivity();
                FragmentMineBinding fragmentMineBinding = this.binding;
                // After the view is destroyed the binding is null, and a null target view is
                // passed through.
                CommonUtils.loadImage(activity, fragmentMineBinding == null ? null : fragmentMineBinding.ivHead, headImgKey, "P256", R.drawable.ic_default_avatar_teacher, R.drawable.ic_default_avatar_teacher);
            }
        }
    }

    private final void showUserInfo() {
        FragmentMineBinding fragmentMineBinding = this.binding;
        if (fragmentMineBinding == null) {
            return;
        }
        fragmentMineBinding.tvSchoolName.setText(mUserSessionManager.getSession().getSchoolName());
        CharSequence name = mUserSessionManager.getSession().getSubAccountName();
        // A null name leaves tvName unchanged, while an empty name shows the please_input_name
        // prompt instead.
        if (name != null) {
            if (name.length() > 0) {
                fragmentMineBinding.tvName.setText(name);
            } else {
                fragmentMineBinding.tvName.setText(getString(R.string.please_input_name));
            }
        }
        String account = mUserSessionManager.getSession().getAccount();
        // A missing account is shown as blank text.
        if (account == null) {
            account = "";
        }
        fragmentMineBinding.tvAccount.setText(account);
    }

    private final void fetchUserInfo() {
        // Builds a fresh UserApi call with an empty RequestParam on every fetch.
        Call<ResponseEntity<UserInfoEntity>> call = ApiClient.createUserApi(UserApi.class).fetchTeacherDetail(new RequestParam());
        this.mFetchUserInfoCall = call;
        call.enqueue(new Callback<ResponseEntity<UserInfoEntity>>() {
            @Override
            public void onResponse(@NotNull Call<ResponseEntity<UserInfoEntity>> call, @NotNull Response<ResponseEntity<UserInfoEntity>> response) {
                ResponseEntity<UserInfoEntity> body = response.body();
                // Only a body with status 0 and non-null data is applied. A null body, for example
                // on an HTTP error, or any other status is ignored without feedback, so
                // mHasFetched stays false.
                if (!(body != null && body.getStatus() == 0 && body.getData() != null)) {
                    return;
                }
                // This can run after onDestroyView. The session is still saved, and showUserInfo
                // returns early when the binding is null.
                MineFragmentKt.this.updateUserInfo(body.getData());
            }

            @Override
            public void onFailure(@NotNull Call<ResponseEntity<UserInfoEntity>> call, @NotNull Throwable throwable) {
            }
        });
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NotNull List<String> perms) {
        // Returns early when the fragment has no host activity, before requireActivity is reached.
        if (getHostActivity() == null) {
            return;
        }
        String rationale = getString(R.string.rationale_camera_permission);
        String title = getString(R.string.rationale_title);
        String positiveButton = getString(android.R.string.ok);
        String negativeButton = getString(android.R.string.cancel);
        PermissionUtils.showSettingsDialog(requireActivity(), rationale, title, positiveButton, negativeButton, REQUEST_CAMERA_PERMISSIONS);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NotNull List<String> perms) {
        // Neither the requestCode nor CommonUtils.isCameraAvailable is checked on this path before
        // the scan starts.
        startScan();
    }

    @Override
    @Nullable
    public View getLoadingTargetView() {
        return null;
    }

    @Override
    public void initView() {
        // Listeners are attached only when the view has been inflated.
        FragmentMineBinding fragmentMineBinding = this.binding;
        if (fragmentMineBinding != null) {
            fragmentMineBinding.tvQrLogin.setOnClickListener(this);
            fragmentMineBinding.ivEditUserInfo.setOnClickListener(this);
            fragmentMineBinding.ivHead.setOnClickListener(this);
            fragmentMineBinding.llLive.setOnClickListener(this);
            fragmentMineBinding.llExamRelatedSetting.setOnClickListener(this);
            fragmentMineBinding.llClassInfo.setOnClickListener(this);
            fragmentMineBinding.rlAbout.setOnClickListener(this);
        }
        // Order matters: observeViewModel dereferences the view model that initViewModel creates.
        initActivityResultLauncher();
        initViewModel();
        observeViewModel();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Registration with the ClientHolder client is undone in onDestroyView, not in a matching
        // onDestroy.
        ClientHolder.getClient().register(this);
        fetchUserInfo();
    }

    @Override
    public void onClick(@NotNull View v) {
        // Both iv_edit_user_info and iv_head open UserInfoActivity, and ids not listed fall
        // through to the default and do nothing.
        switch (v.getId()) {
            case R.id.iv_edit_user_info:
            case R.id.iv_head:
                launchActivity(UserInfoActivity.class);
                return;
            case R.id.ll_class_info:
                launchActivity(ClassListActivity.class);
                return;
            case R.id.ll_exam_related_setting:
                launchActivity(ExamExportSettingActivity.class);
                return;
            case R.id.ll_live:
                launchActivity(CourseActivity.class);
                return;
            case R.id.rl_about:
                launchActivity(AboutActivity.class);
                return;
            case R.id.tv_qr_login:
                checkCameraPermission();
                return;
            default:
                return;
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The third argument is false because the fragment manager attaches the returned root
        // itself.
        FragmentMineBinding fragmentMineBinding = FragmentMineBinding.inflate(inflater, viewGroup, false);
        this.binding = fragmentMineBinding;
        return fragmentMineBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending callback from calling updateUserInfo on a fragment that
        // is being destroyed.
        Call<ResponseEntity<UserInfoEntity>> call = this.mFetchUserInfoCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        QrCodeInfoViewModel qrCodeInfoViewModel = this.mQrCodeInfoViewModel;
        if (qrCodeInfoViewModel != null) {
            // Paired with the view model setup done in initView.
            qrCodeInfoViewModel.unsubscribe();
        }
        ClientHolder.getClient().unregister(this);
        // Cleared last so that later callbacks see a null binding and skip their view updates.
        this.binding = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fetch again when shown if the user info has not been loaded yet.
        if (!hidden && !this.mHasFetched) {
            fetchUserInfo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtils turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the stored session each time the fragment resumes, without a network
        // request.
        loadAvatar();
        showUserInfo();
    }
}
