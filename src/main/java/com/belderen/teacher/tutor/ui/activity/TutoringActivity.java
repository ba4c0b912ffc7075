/*
 * Lets a teacher write a new tutoring answer for a Problem, or edit an existing one. An answer has
 * text of up to 200 characters, up to nine pictures and one video, and the presenter submits it.
 * Pictures come from an album picker or the camera once storage and camera permissions are held.
 * Each picked file is uploaded first. selectedPics, which the grid adapter shares, holds the URLs
 * returned by the upload or loaded with existing content. In update mode the screen loads the
 * saved content on create, and deleting the loaded video sets a flag that goes with the update.
 * Presenter callbacks close the progress dialog, then either finish the screen or show a toast.
 */
package com.belderen.teacher.tutor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.permission.PermissionGuide;
import com.belderen.teacher.permission.PermissionRequest;
import com.belderen.teacher.permission.PermissionUtils;
import com.belderen.teacher.photo.utils.ImageCaptureManager;
import com.belderen.teacher.photo.utils.PhotoPickerIntent;
import com.belderen.teacher.tutor.contract.TutorContract;
import com.belderen.teacher.tutor.event.TutorUpdateEvent;
import com.belderen.teacher.tutor.presenter.TutorPresenterImpl;
import com.belderen.teacher.tutor.entity.Problem;
import com.belderen.teacher.tutor.entity.TutorialContentEntity;
import com.belderen.teacher.tutor.record.PlayVideoActivity;
import com.belderen.teacher.tutor.ui.adapter.TutorPictureAdapter;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.utils.SensitiveWordChecker;
import com.belderen.teacher.utils.log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TutoringActivity extends LoginBaseActivity implements TutorPictureAdapter.OnPhotoRemovedListener
        , TutorContract.TutorView, PermissionUtils.PermissionCallbacks {

    /**
     * Intent extra; when true, the saved content is loaded on create and saving calls updateTutor
     * instead of addTutor.
     */
    public static final String UPDATE_TUTOR_KEY = "update_tutor";

    /**
     * Intent extra holding the Serializable Problem whose tutor id is used both to load content
     * and to submit.
     */
    public static final String TUTOR_PROBLEM_KEY = "tutor_problem";

    /**
     * Picture cap. The picker is asked for the remaining room, e.g. 9 - 4 = 5, and a camera shot
     * is uploaded only while fewer than nine are selected.
     */
    public static final int MAX_PIC_COUNT = 9;
    public static final int REQUEST_PICK_PHOTO = 1;
    public static final int REQUEST_PICK_VIDEO = 2;
    public static final int REQUEST_PICK_FILE = 3;
    private static final int PERMISSION_REQUEST_STORAGE_CAMERA = 1;
    /**
     * Request code for returning from the settings screen; a RESULT_OK return with this code runs
     * the permission check again.
     */
    private static final int PERMISSION_REQUEST_SETTINGS = 2;
    /**
     * Values of pickSource, which tells pickPhotoWithPermission whether to open the album or the
     * camera.
     */
    private static final String SOURCE_CAMERA = "camera";
    private static final String SOURCE_ALBUM = "album";
    /**
     * Enforced by a LengthFilter on the text field and shown in the counter as "length/200".
     */
    private static final int MAX_TEXT_LENGTH = 200;
    @BindView(R.id.tv_operation)
    TextView mTvOperation;
    @BindView(R.id.et_tutor_content)
    EditText mEtTutorContent;
    @BindView(R.id.tv_text_length)
    TextView mTvTextLength;
    @BindView(R.id.ll_tutor_content)
    LinearLayout mLlTutorContent;
    @BindView(R.id.rv_selected_pic)
    RecyclerView mRvSelectedPic;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.iv_video_delete)
    ImageView mIvVideoDelete;
    @BindView(R.id.rl_video)
    RelativeLayout mRlVideo;
    @BindView(R.id.rl_tutor_pic_container)
    LinearLayout mRlTutorPicContainer;
    /**
     * The adapter is built on this same list, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<String> selectedPics = new ArrayList<>();
    // 文本监听，处理敏感词
    private String lastText;
    private int selectionEnd;
    /**
     * Set just before the text is restored so that the watcher callbacks caused by that setText
     * are skipped; onTextChanged clears it again.
     */
    private boolean restoringText;
    private Problem problem;
    private boolean isUpdate;
    private TutorContract.TutorPresenter presenter;
    private ImageCaptureManager imageCaptureManager;
    /**
     * Gates the upload of a camera result: true after onCreate and cleared just before the capture
     * intent is launched.
     */
    private boolean cameraCanceled;
    /**
     * Reverts any edit that inserts two or more characters containing a sensitive word, putting
     * back the text as it was before that edit.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count
                , int after) {
            if (restoringText) {
                return;
            }
            // The start of the replaced range is where inserted text starts in onTextChanged.
            // For example, a caret at 5 plus a 3-character paste checks s[5, 8).
            selectionEnd = start;
            lastText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (restoringText) {
                restoringText = false;
                return;
            }
            // Single typed characters are not checked, nor are ranges past the end. E.g. pasting 3
            // characters at 5 into 5 characters gives length 8, so s[5, 8) is checked.
            if (count < 2 || selectionEnd >= s.length() || (selectionEnd + count) > s.length()) {
                return;
            }

            CharSequence substring = s.subSequence(selectionEnd, selectionEnd + count);
            if (SensitiveWordChecker.containsSensitiveWord(substring.toString())) {
                // setText calls this watcher again at once, so the flag must be set first or the
                // restore would itself be treated as an edit; the caret then goes to the end.
                restoringText = true;
                mEtTutorContent.setText(lastText);
                Editable editable = mEtTutorContent.getText();
                if (editable instanceof Spannable) {
                    Selection.setSelection(editable, editable.length());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Also runs for restores, so the counter always matches the shown text.
            mTvTextLength.setText(s.length() + "/" + MAX_TEXT_LENGTH);
        }
    };
    private TutorPictureAdapter picAdapter;
    /**
     * Number of paths sent in the last upload. It is compared with the count of returned URLs to
     * detect a partial failure.
     */
    private int pendingUploadCount;
    private String pickSource;
    private String videoUrl;
    /**
     * Video URL from the loaded content; only when it is non-empty does deleting the video mark
     * videoDeleted.
     */
    private String originalVideoUrl;

    /**
     * Passed to updateTutor so the update can tell a removed original video apart from one that
     * was never there.
     */
    private boolean videoDeleted;

    @Override
    public void setPresenter(TutorContract.TutorPresenter tutorPresenter) {

    }

    /**
     * The presenter is attached before loadTutorDetail because loading goes through it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutor_picture_layout);
        problem = (Problem) getIntent().getSerializableExtra(TUTOR_PROBLEM_KEY);
        isUpdate = getIntent().getBooleanExtra(UPDATE_TUTOR_KEY, false);
        imageCaptureManager = new ImageCaptureManager(this);
        initViews();
        presenter = new TutorPresenterImpl();
        presenter.attachView(this);
        cameraCanceled = true;
        if (isUpdate) {
            loadTutorDetail();
        }
    }

    /**
     * Pairs with attachView in onCreate.
     */
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Without a Problem nothing is loaded. videoUrl is cleared before the request, and the result
     * arrives in onTutorContentLoaded.
     */
    private void loadTutorDetail() {
        if (problem == null) {
            return;
        }
        showLoading();
        videoUrl = "";
        long sid = SessionManager.getInstance().getSession().getUserId();
        presenter.loadTutorContent(problem.getTutorId(), sid);
    }

    /**
     * Needs a non-null problem for its tutor id. The progress dialog stays up until
     * onOperationResult, and the text is sent untrimmed.
     */
    private void submitTutor() {
        showProgressDialog();
        if (!isUpdate) {
            presenter.addTutor(problem.getTutorId(), SessionManager.getInstance().getSession().getUserId()
                    , mEtTutorContent.getText().toString(), selectedPics, videoUrl);
        } else {
            presenter.updateTutor(problem.getTutorId(), SessionManager.getInstance().getSession().getUserId()
                    , mEtTutorContent.getText().toString(), selectedPics, videoUrl, videoDeleted);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on with this activity as the PermissionCallbacks object.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void checkPermissionsAndPick() {
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        if (PermissionUtils.hasPermissions(this, permissions)) {
            pickPhotoWithPermission();
        } else {
            PermissionUtils.requestPermissions(this, getString(R.string.rationale_write_external_camera_permission), PERMISSION_REQUEST_STORAGE_CAMERA, permissions);
        }
    }

    /**
     * Uses PERMISSION_REQUEST_SETTINGS so the result is matched in onActivityResult.
     */
    public void launchIntentForResult(Intent intent) {
        startActivityForResult(intent, PERMISSION_REQUEST_SETTINGS);
    }

    /**
     * Whitespace-only text does not count: "   " with no pictures and no video is empty, and the
     * guide dialog is shown instead of submitting.
     */
    private boolean hasContent() {
        return TextUtils.getTrimmedLength(mEtTutorContent.getText()) > 0
                || selectedPics.size() > 0 || !TextUtils.isEmpty(videoUrl);
    }

    private void showSaveOperation() {
        mTvOperation.setVisibility(View.VISIBLE);
        mTvOperation.setText(R.string.action_save);
    }

    /**
     * The LengthFilter also cuts pasted text at 200 characters. The grid column count comes from a
     * resource. The adapter's add tile opens the album picker without a camera entry.
     */
    private void initViews() {
        showSaveOperation();
        mEtTutorContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TEXT_LENGTH)});
        mEtTutorContent.addTextChangedListener(textWatcher);
        mEtTutorContent.clearFocus();
        int colCount = getResources().getInteger(R.integer.img_item_large_count_portrait);
        mRvSelectedPic.setLayoutManager(new GridLayoutManager(this, colCount));
        picAdapter = new TutorPictureAdapter(this, selectedPics);
        mRvSelectedPic.setAdapter(picAdapter);
        picAdapter.setAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPhotoPicker(false);
            }
        });
        picAdapter.setRemoveListener(this);
    }

    @OnClick({R.id.tv_operation, R.id.iv_pick_pic, R.id.iv_video_delete, R.id.iv_take_photo, R.id.rl_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_operation:
                if (!hasContent()) {
                    showRecordGuideDialog();
                } else {
                    submitTutor();
                }
                break;
            case R.id.iv_pick_pic:
                pickSource = SOURCE_ALBUM;
                checkPermissionsAndPick();
                break;
            case R.id.iv_take_photo:
                pickSource = SOURCE_CAMERA;
                checkPermissionsAndPick();
                break;
            case R.id.rl_video:
                if (!TextUtils.isEmpty(videoUrl)) {
                    playVideo(videoUrl);
                }
                break;
            case R.id.iv_video_delete:
                // The deleted flag is set only when editing content that had a video; a video
                // uploaded in this session is just dropped by clearing videoUrl.
                if (isUpdate && !TextUtils.isEmpty(originalVideoUrl)) {
                    videoDeleted = true;
                }
                videoUrl = null;
                mRlVideo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hands the URL to PlayVideoActivity under "arg_video_url".
     */
    private void playVideo(String videoUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("arg_video_url", videoUrl);
        launchActivity(PlayVideoActivity.class, bundle);
    }

    private void showUploadNetworkDialog() {
        new MaterialDialog.Builder(this)
                .content(R.string.upload_network_msg)
                .positiveText(R.string.upload_network_ok)
                .negativeText(R.string.upload_network_cancel)
                .cancelable(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                    }
                })
                .show();
    }

    /**
     * Shown when saving with no text, pictures or video.
     */
    private void showRecordGuideDialog() {
        new MaterialDialog.Builder(this)
                .content(R.string.record_guide_dialog_msg)
                .cancelable(false)
                .positiveText(R.string.record_guide_dialog_confirm)
                .show();
    }

    @Override
    public void onPhotoRemoved(int position) {

    }

    /**
     * Shows the picked pictures full screen (the adapter builds the pager intent).
     */
    public void startPhotoPreview(Intent intent) {
        startActivity(intent);
    }

    /**
     * Limits the picker to the remaining room and asks for a result under REQUEST_PICK_PHOTO.
     */
    private void openPhotoPicker(boolean show) {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setPhotoCount(MAX_PIC_COUNT - selectedPics.size());
        intent.setShowCamera(show);
        startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    /**
     * Every result other than RESULT_OK is ignored, whatever its request code, so a cancelled
     * picker or capture does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(TAG, "onActivityResult " + requestCode);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_PHOTO:
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // The sent count is recorded before uploading so onPicturesUploaded can tell a
                // partial result.
                if (photos != null) {
                    showProgressDialog();
                    pendingUploadCount = photos.size();
                    presenter.uploadPictures(photos);
                }
                break;
            case REQUEST_PICK_FILE:
                // The picked video path comes under "local_video_path". It is uploaded only if
                // that file exists, with the result handled in onVideoUploaded.
                final String filePath = data.getStringExtra("local_video_path");
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        showProgressDialog();
                        presenter.uploadVideo(file);
                    }
                }
                break;
            case PERMISSION_REQUEST_SETTINGS:
                checkPermissionsAndPick();
                break;
            // 1000 is the capture request code used by takePhoto. Only a single path is uploaded,
            // so the expected count is 1.
            case 1000:
                imageCaptureManager.scanNewPicture();

                if (selectedPics.size() < MAX_PIC_COUNT && !cameraCanceled) {
                    Logger.d(TAG, "photo path: " + imageCaptureManager.getPhotoPath());
                    if (!TextUtils.isEmpty(imageCaptureManager.getPhotoPath())) {
                        showProgressDialog();
                        pendingUploadCount = 1;
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(imageCaptureManager.getPhotoPath());
                        presenter.uploadPictures(paths);
                    }
                }
                break;
        }
    }

    /**
     * Carries the same request code as checkPermissionsAndPick and branches on pickSource; any
     * other value does nothing.
     */
    @PermissionRequest(PERMISSION_REQUEST_STORAGE_CAMERA)
    private void pickPhotoWithPermission() {
        if (pickSource.equals(SOURCE_ALBUM)) {
            openPhotoPicker(false);
        } else if (pickSource.equals(SOURCE_CAMERA)) {
            takePhoto();
        }
    }

    /**
     * If the camera is not usable, shows a toast and opens the permission settings. If building
     * the capture intent throws IOException, it is logged and nothing is launched.
     */
    private void takePhoto() {
        if (ScoreUtils.isCameraUsable()) {
            try {
                cameraCanceled = false;
                Intent intent = imageCaptureManager.createCaptureIntent();
                startActivityForResult(intent, 1000);
            } catch (IOException e) {
                Logger.e(TAG, "error take photo: ", e);
            }
        } else {
            showToastRes(R.string.rationale_camera_permission);
            PermissionGuide.openPermissionSettings(this);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        PermissionUtils.showSettingsDialog(this, getString(R.string.rationale_write_external_camera_permission),
                getString(R.string.rationale_title), getString(android.R.string.ok),
                getString(android.R.string.cancel), PERMISSION_REQUEST_SETTINGS);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * On success, a toast is shown and the screen finishes; in update mode a TutorUpdateEvent is
     * posted first. On failure, the dialog is dismissed and the server message is shown, or a
     * default one.
     */
    @Override
    public void onOperationResult(boolean success, String msg) {
        if (success) {
            showToastRes(R.string.common_operate_suc);
            if (isUpdate) {
                EventBusHelper.getInstance().post(new TutorUpdateEvent());
                finish();
            } else {
                finish();
            }
        } else {
            dismissProgressDialog();
            showToast(TextUtils.isEmpty(msg) ? getString(R.string.common_operate_fail) : msg);
        }
    }

    @Override
    public void onTutorContentLoaded(boolean success, String msg, TutorialContentEntity data) {
        hideLoading();
        if (success) {
            fillTutorDetail(data);
        } else {
            showError(0, getString(R.string.tutor_content_error), "", null);
        }
    }

    @Override
    public void onPicturesUploaded(List<String> urls) {
        dismissProgressDialog();
        if (urls == null) {
            showToast("图片上传失败，请重试");
            pendingUploadCount = 0;
            return;
        }
        if (pendingUploadCount > urls.size()) {
            showToast("部分图片上传失败");
        }
        selectedPics.addAll(urls);
        pendingUploadCount = 0;
        picAdapter.notifyDataSetChanged();
    }

    /**
     * Puts the caret after the loaded text and appends the loaded picture URLs. The video tile
     * appears only when a video URL exists, and both video fields start from it.
     */
    private void fillTutorDetail(TutorialContentEntity data) {
        if (data != null) {
            String content = data.getContent();
            mEtTutorContent.setText(content);
            mEtTutorContent.setSelection(content.length());
            String[] urls = data.getImgurl();
            if (urls != null) {
                selectedPics.addAll(Arrays.asList(urls));
            }
            picAdapter.notifyDataSetChanged();
            originalVideoUrl = data.getVideourl();
            videoUrl = data.getVideourl();
            if (!TextUtils.isEmpty(videoUrl)) {
                mRlVideo.setVisibility(View.VISIBLE);
            }
        } else {
            showError(0, getString(R.string.tutor_content_error), "", null);
        }
    }

    @Override
    public void onVideoUploaded(boolean success, String msg, String url) {
        dismissProgressDialog();
        if (success) {
            videoUrl = url;
            mRlVideo.setVisibility(View.VISIBLE);
        } else {
            showToast(TextUtils.isEmpty(msg) ? "辅导视频上传失败" : msg);
        }
    }

    @Override
    public View getPicContainerView() {
        return mRlTutorPicContainer;
    }
}
