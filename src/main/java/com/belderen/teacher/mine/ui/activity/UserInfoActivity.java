/*
 * Shows the signed-in teacher's profile from the stored session and handles the avatar, password
 * change, account release and logout entries. Changing the avatar first sets pickSource and then
 * passes a permission check. Once allowed, openPickedSource launches the gallery or camera, and
 * onActivityResult crops the image to a 512x512 square, saves it and uploads it. On upload
 * success, updateAvatarKey sends the new file key to the server and then to the session. Logout
 * goes through a confirmation dialog to the presenter, whose success and failure callbacks both
 * clear the session and return to the login screen.
 */
package com.belderen.teacher.mine.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.account.contract.VerifyContract;
import com.belderen.teacher.presenter.impl.NotifyPresenter;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApiService;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.base.ActivityStack;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.login.activity.LoginActivity;
import com.belderen.teacher.mine.entity.UploadFileEntity;
import com.belderen.teacher.mine.request.ModifyUserInfoParam;
import com.belderen.teacher.permission.PermissionSettings;
import com.belderen.teacher.permission.PermissionUtils;
import com.belderen.teacher.photo.PhotoPagerActivity;
import com.belderen.teacher.utils.BitmapUtils;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.CropImageUtils;
import com.belderen.teacher.utils.NotificationUtils;
import com.belderen.teacher.view.CropImageView;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述：个人中心
 */

public class UserInfoActivity extends LoginBaseActivity implements VerifyContract.VerifyView, PermissionUtils.PermissionCallbacks {
    private static final int REQUEST_CODE_UPDATE_AVATAR = 2000;
    /**
     * These match the item positions of the photo type list handled in showPhotoTypeDialog.
     */
    private static final int PICK_CAMERA = 0;
    private static final int PICK_ALBUM = 1;
    /**
     * The two permission codes are reused in onActivityResult, where a RESULT_OK for either one
     * re-runs the matching permission check.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private static final int REQUEST_STORAGE_PERMISSION = 2;
    /**
     * pickSource holds one of these and tells openPickedSource which picker to open after a
     * permission result.
     */
    private static final String SOURCE_CAMERA = "camera";
    private static final String SOURCE_ALBUM = "album";
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_school_name)
    TextView mTvSchoolName;
    @BindView(R.id.tv_subject_name)
    TextView mTvSubjectName;
    private CropImageUtils cropUtils;
    /**
     * avatarKey starts as the session's key and is replaced by the uploaded file's key before
     * updateAvatarKey sends it. The session copy changes only after the server accepts the new
     * key.
     */
    private String avatarKey;
    private Call<ResponseEntity> updateCall;
    private Call<ResponseEntity<UploadFileEntity>> uploadCall;
    private NotifyPresenter presenter;
    private String pickSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        init();
    }

    private void init() {
        cropUtils = new CropImageUtils(this);
        UserSession session = prefs.getSession();
        avatarKey = session.getHeadImgKey();
        // Loads the stored avatar key into the round head view, passing the default teacher avatar
        // for both fallback image arguments.
        CommonUtils.loadCircleImage(this, mIvHead, avatarKey,
                "P256",
                R.drawable.ic_default_avatar_teacher,
                R.drawable.ic_default_avatar_teacher);
        //姓名
        if (!TextUtils.isEmpty(session.getSubAccountName())) {
            // A null or empty name shows the prompt text instead.
            mTvAccountName.setText(session.getSubAccountName());
        } else {
            mTvAccountName.setText(R.string.please_input_name);
        }
        //账号
        mTvAccount.setText(session.getPhone());
        showSchoolAndSubject();
        // This presenter is the one confirmLogout calls, and it must be attached before any logout
        // is confirmed.
        presenter = new NotifyPresenter();
        presenter.attachView(this);
    }


    @OnClick({R.id.ll_head, R.id.ll_release, R.id.iv_head, R.id.tv_modify_password, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the head row always goes to the album route, behind the storage permission
            // check.
            case R.id.ll_head:
                pickSource = SOURCE_ALBUM;
                checkStoragePermission();
                break;
            // Tapping the image itself only opens a preview, and only when the session has a key;
            // with no key nothing happens.
            case R.id.iv_head:
                UserSession session = prefs.getSession();
                if (!TextUtils.isEmpty(session.getHeadImgKey())) {
                    previewAvatar(session.getHeadImgKey());
                }
                break;
            case R.id.tv_modify_password:
                startActivityClearTop(ModifyPasswordActivity.class);
                break;
            case R.id.ll_release:
                startActivityClearTop(DangerTipsActivity.class);
                break;
            case R.id.tv_logout:
                confirmLogout();
                break;
        }
    }

    /**
     * Sends avatarKey to the server. Only a status 0 reply writes it into the session, saves the
     * session and reloads the head image. Every outcome dismisses the progress dialog shown by the
     * caller.
     */
    private void updateAvatarKey() {
        ModifyUserInfoParam param = new ModifyUserInfoParam();
        param.setHeadImgKey(avatarKey);
        updateCall = ApiClient.createUserApi(UserApi.class).modifySubAccountInfo(param);
        updateCall.enqueue(new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                dismissProgressDialog();
                if (response.body() != null && response.body().getStatus() == 0) {
                    prefs.getSession().setHeadImgKey(avatarKey);
                    prefs.saveSession();
                    CommonUtils.loadCircleImage(UserInfoActivity.this, mIvHead, avatarKey,
                            "P256",
                            R.drawable.ic_default_avatar_teacher,
                            R.drawable.ic_default_avatar_teacher);
                } else {
                    String msg = getString(R.string.common_operate_fail);
                    showToast2((response.body() == null) ? msg : response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                dismissProgressDialog();
                showToastRes(R.string.common_operate_fail);
            }
        });
    }

    /**
     * Builds a multipart map with a text part fileUsageType of "1". When the file is null or
     * missing, only that text part is sent.
     */
    private void uploadAvatar(File file) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("fileUsageType", RequestBody.create(MediaType.parse("text/plain"), "1"));
        if (file != null && file.exists()) {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"),
                    file);
            // The key carries a closing quote and a filename clause after file, so the part name
            // written into the multipart header also gives the file's name.
            map.put("file\"; filename=" + file.getName(), body);
        }
        uploadCall = ApiClient.createImageApi(TeacherApiService.class).uploadFile(map);
        uploadCall.enqueue(new Callback<ResponseEntity<UploadFileEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UploadFileEntity>> call, Response<ResponseEntity<UploadFileEntity>> response) {
                // On success the progress dialog stays up and control passes to updateAvatarKey,
                // which dismisses it. Every other path dismisses it here.
                if (response.body() != null && response.body().getStatus() == 0 && response.body().getData() != null) {
                    UploadFileEntity entity = response.body().getData();
                    //上传头像成功，更新用户信息
                    avatarKey = entity.getFileKey();
                    updateAvatarKey();
                } else {
                    dismissProgressDialog();
                    String msg = getString(R.string.common_operate_fail);
                    showToast2((response.body() == null) ? msg : response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UploadFileEntity>> call, Throwable t) {
                dismissProgressDialog();
                showToastRes(R.string.common_operate_fail);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling both calls stops an upload or key update still in flight when the screen
        // closes.
        dismissProgressDialog();
        if (updateCall != null) {
            updateCall.cancel();
        }
        if (uploadCall != null) {
            uploadCall.cancel();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    private void showSchoolAndSubject() {
        UserSession session = prefs.getSession();
        mTvSchoolName.setText(session.getSchoolName());
        mTvSubjectName.setText(session.getSubjectName());
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The two permission codes re-run their checks,
        // REQUEST_CODE_UPDATE_AVATAR re-sends the current avatarKey, and any other code goes to
        // the crop helper; a null bitmap ends the flow.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == REQUEST_CAMERA_PERMISSION) {
                checkCameraPermission();
            } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
                checkStoragePermission();
            } else if (requestCode == REQUEST_CODE_UPDATE_AVATAR) {
                showProgressDialog();
                updateAvatarKey();
            } else {
                Bitmap bitmap = cropUtils.onActivityResult(requestCode, resultCode, data,
                        CropImageView.CropMode.RATIO_1_1, 512, 512);
                // The cropped bitmap is written at JPEG quality 100 before the upload reads the
                // crop file, so the save has to come first.
                if (bitmap != null) {
                    //保存裁切后的文件到本地缓存路径
                    BitmapUtils.saveJpegToCache(bitmap, 100);
                    showProgressDialog();
                    uploadAvatar(CommonUtils.getCropImageFile());
                }
            }
        }
    }

    @Override
    public void setPresenter(VerifyContract.VerifyPresenter presenter) {
    }

    @Override
    public void showLogoutSuccess(String msg) {
        // Both logout outcomes end the local session the same way: clear the session, cancel
        // notifications, finish all activities and open the login screen. They differ only in the
        // toast shown.
        dismissProgressDialog();
        /*退出成功，清除用户信息，取消通知*/
        prefs.clearSession();
        showToastRes(R.string.message_logout_success);
        NotificationUtils.cancelAllNotifications(this);
        ActivityStack.getInstance().finishAll();
        startActivityClearTop(LoginActivity.class);
    }

    @Override
    public void showLogoutFailed(String msg) {
        dismissProgressDialog();
        /*清除用户信息，取消通知*/
        prefs.clearSession();
        showToast2(msg);
        NotificationUtils.cancelAllNotifications(this);
        ActivityStack.getInstance().finishAll();
        startActivityClearTop(LoginActivity.class);
    }

    /**
     * 预览头像
     */
    private void previewAvatar(String key) {
        // Builds a one-item list holding the avatar URL at the given size code, and opens the
        // photo pager on item 0.
        ArrayList<String> photoList = new ArrayList<>();
        String avatarUrl = CommonUtils.buildImageUrlWithSize(key, "P19201080");
        photoList.add(avatarUrl);

        Intent intent = new Intent(this, PhotoPagerActivity.class);
        intent.putExtra("current_item", 0);
        intent.putExtra("photos", photoList);
        startActivity(intent);
    }

    private void confirmLogout() {
        // Only the positive button acts; cancelling leaves the user signed in.
        new MaterialDialog.Builder(this)
                .content(R.string.message_logout)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        showProgressDialog();
                        // The outcome arrives in showLogoutSuccess or showLogoutFailed, both of
                        // which dismiss the progress dialog.
                        presenter.logout();
                    }
                })
                .show();
    }

    /**
     * 拍照/从相册选取
     */
    private void showPhotoTypeDialog() {
        // Position 0 leads to the camera route and position 1 to the album route; any other
        // position does nothing.
        new MaterialDialog.Builder(this)
                .title(R.string.take_photo_type_title)
                .items(R.array.take_photo_type_items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        switch (position) {
                            case PICK_CAMERA:
                                pickSource = SOURCE_CAMERA;
                                checkCameraPermission();
                                break;
                            case PICK_ALBUM:
                                pickSource = SOURCE_ALBUM;
                                checkStoragePermission();
                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to PermissionUtils with this activity as the callbacks object.
        PermissionUtils.handlePermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denied camera request shows the camera rationale, and any other code shows the storage
        // rationale. Each dialog is given its own request code, and its OK listener here does
        // nothing.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            PermissionUtils.showRationaleDialog(this, getString(R.string.rationale_camera_permission), getString(R.string.rationale_title), getString(android.R.string.ok), getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }, REQUEST_CAMERA_PERMISSION);
        } else {
            PermissionUtils.showRationaleDialog(this, getString(R.string.rationale_write_external_storage), getString(R.string.rationale_title), getString(android.R.string.ok), getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }, REQUEST_STORAGE_PERMISSION);
        }
    }

    public void checkCameraPermission() {
        // If the permission is already held the picker opens at once; otherwise a request is made,
        // and a grant leads to onPermissionsGranted.
        if (!PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            // Do not have permissions, request them now
            PermissionUtils.requestPermission(this, getString(R.string.rationale_camera_permission),
                    REQUEST_CAMERA_PERMISSION, Manifest.permission.CAMERA);
        } else {
            openPickedSource();
        }
    }

    public void checkStoragePermission() {
        if (!PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.requestPermission(this, getString(R.string.rationale_write_external_storage),
                    REQUEST_STORAGE_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            openPickedSource();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens whatever pickSource names, whichever permission was granted.
        openPickedSource();
    }

    private void openPickedSource() {
        // pickSource must have been set by a click or list selection before any path reaches here,
        // since equals is called on it directly.
        if (pickSource.equals(SOURCE_ALBUM)) {
            if (cropUtils != null) {
                cropUtils.pickFromGallery();
            }
        } else if (pickSource.equals(SOURCE_CAMERA)) {
            // Without a usable camera, the user sees the camera rationale text and is sent to the
            // app settings screen.
            if (CommonUtils.isCameraAvailable()) {
                if (cropUtils != null) {
                    cropUtils.takePhoto();
                }
            } else {
                showToastRes(R.string.rationale_camera_permission);
                PermissionSettings.openSettings(UserInfoActivity.this);
            }
        }
    }
}
