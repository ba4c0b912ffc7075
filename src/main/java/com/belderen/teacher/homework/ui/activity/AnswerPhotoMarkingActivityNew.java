/*
 * Lets the user draw and place text over an image and returns the key of the edited image to the
 * caller. The image key comes in through the intent and is loaded with Glide as a bitmap. The
 * bitmap is wrapped in a fresh StickerView, and the toolbar buttons stay disabled until that load
 * succeeds. On done, edited content is flattened to a bitmap, written to a cache file on a worker
 * thread and uploaded with Retrofit. A successful response sets RESULT_OK with the new key, the
 * original key and the question id, then finishes. A text cover with an EditText edits the sticker
 * view's text and hides the title bar while it is open.
 */
package com.belderen.teacher.homework.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belderen.teacher.R;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.TeacherApiService;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.mine.entity.UploadFileEntity;
import com.belderen.teacher.view.sticker.StickerView;
import com.belderen.teacher.view.paintpad.util.BitmapFileWriter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnswerPhotoMarkingActivityNew extends BaseActivity2 {
    /**
     * Intent extra keys: the ARG_ keys are read in onCreate, and the RESULT_ keys are written into
     * the result intent when the activity finishes with RESULT_OK.
     */
    public static final String ARG_NEW_IMAGE_KEY = "arg_new_image_key";
    public static final String ARG_IMAGE_KEY = "arg_image_key";
    public static final String ARG_QUESTION_ID = "arg_question_id";
    public static final String ARG_QUESTION_INDEX = "arg_question_index";
    public static final String RESULT_IMAGE_KEY = "result_image_key";
    public static final String RESULT_OLD_IMAGE_KEY = "result_old_image_key";
    public static final String RESULT_QUESTION_ID = "result_question_id";
    /**
     * 图片编辑的临时文件
     */
    private static final String EDIT_IMAGE_PATH = CommonUtils.getCacheDirectory(BeldeRenApp.getInstance()) + File.separator + "edit.jpg";
    /**
     * Null until the first image load succeeds, and replaced by a new instance on every successful
     * load, so strokes and text do not survive a reload.
     */
    private StickerView paintView;
    private String newImageKey;
    /**
     * Required input: onCreate finishes at once when this is empty, and both result paths echo it
     * back under RESULT_OLD_IMAGE_KEY.
     */
    private String originalImageKey;
    private Long questionId;
    private String questionIndex;
    /**
     * Starts true, so the first tap on the edit-photo button switches the sticker view to NORMAL
     * mode and marks the button selected.
     */
    private boolean paintMode = true;
    /**
     * 编辑完成后的图片
     */
    private Bitmap editedBitmap;

    /**
     * Kept so that onDestroy can cancel an upload still in flight, which stops its callback from
     * running on a finished activity.
     */
    private Call<ResponseEntity<UploadFileEntity>> uploadCall;
    /**
     * 当前显示的图片,可能是原始图片,可能是新图片
     */
    private String currentImagePath;
    @BindView(R.id.iv_edit_photo)
    ImageView mIvEditPhoto;
    @BindView(R.id.iv_undo)
    ImageView mIvUndo;
    @BindView(R.id.iv_redo)
    ImageView mIvRedo;
    @BindView(R.id.iv_text)
    ImageView mIvText;
    @BindView(R.id.fl_edit_container)
    FrameLayout mFlEditContainer;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.et_text)
    EditText mEtText;
    @BindView(R.id.ll_cover_edit)
    LinearLayout mLlCoverEdit;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_done)
    TextView mTvDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_photo_marking_new);

        // A missing question id reads as 0, and a missing index shows as "null" in the title.
        newImageKey = getIntent().getStringExtra(ARG_NEW_IMAGE_KEY);
        originalImageKey = getIntent().getStringExtra(ARG_IMAGE_KEY);
        questionId = getIntent().getLongExtra(ARG_QUESTION_ID, 0L);
        questionIndex = getIntent().getStringExtra(ARG_QUESTION_INDEX);

        if (TextUtils.isEmpty(originalImageKey)) {
            finish();
            return;
        }
        //初始隐藏图片编辑框
        mLlCoverEdit.setVisibility(View.GONE);

        initControlStates();
        mTvTitle.setText("小问" + questionIndex);
        showLoading();
        // A previously edited image takes precedence: with newImageKey "k2" and originalImageKey
        // "k1", "k2" is shown; with no new key, "k1" is shown.
        currentImagePath = TextUtils.isEmpty(newImageKey) ? originalImageKey : newImageKey;

        // 延迟加载图片
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                loadImage(currentImagePath);
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        if (uploadCall != null) {
            uploadCall.cancel();
            uploadCall = null;
        }
        super.onDestroy();
    }

    /**
     * Gives the base activity the edit container as the view its loading state targets.
     */
    @Override
    public View getLoadingTargetView() {
        return mFlEditContainer;
    }

    /**
     * Undo and redo are later enabled through the sticker view callback and updateUndoRedoState;
     * the other four are enabled in onResourceReady.
     */
    private void initControlStates() {
        setUndoEnabled(false);
        setRedoEnabled(false);
        setEditPhotoEnabled(false);
        setTextEnabled(false);
        setDeleteEnabled(false);
        setDoneEnabled(false);
    }

    @OnClick({R.id.iv_edit_photo, R.id.iv_undo, R.id.iv_redo, R.id.iv_text, R.id.tv_delete, R.id.tv_done, R.id.tv_text_cancel, R.id.tv_text_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_photo:
                // The toggle flips between PAINT and NORMAL, and updateEditPhotoState reflects the
                // new mode on the button.
                paintMode = !paintMode;
                paintView.setMode(paintMode ? StickerView.Mode.PAINT : StickerView.Mode.NORMAL);
                updateEditPhotoState();
                break;
            case R.id.iv_undo:
                undo();
                break;
            case R.id.iv_redo:
                redo();
                break;
            case R.id.iv_text:
                mRlTitleBar.setVisibility(View.INVISIBLE);
                mLlCoverEdit.setVisibility(View.VISIBLE);
                // Pre-fills the editor with the sticker view's current text and puts the caret at
                // its end.
                mEtText.setText(paintView.getText());
                mEtText.setSelection(paintView.getText().length());
                showTextInput();
                break;
            case R.id.tv_delete:
                // Clears the sticker view, then reloads the original image, so the done branch
                // without content can report the original key.
                delete();
                // 将当前图片设置为原始图片
                currentImagePath = originalImageKey;
                loadImage(currentImagePath);
                break;
            case R.id.tv_done:
                // Content present: the bitmap is flattened on the UI thread, while saving and
                // uploading run on a new thread; the flattened bitmap is kept in editedBitmap for
                // that thread.
                if (paintView.hasContent()) {
                    showLoading();
                    editedBitmap = paintView.flattenText();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (editedBitmap != null && !editedBitmap.isRecycled()) {
                                BitmapFileWriter.saveBitmap(EDIT_IMAGE_PATH, editedBitmap);
                                File file = new File(EDIT_IMAGE_PATH);
                                if (file.exists()) {
                                    uploadFile(file);
                                } else {
                                    // This branch runs on the worker thread, so the loading and
                                    // toast calls are posted to the handler.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissLoading();
                                            showToast("图片保存失败，请重试");
                                        }
                                    });
                                }
                            }
                        }
                    }).start();
                } else {
                    // 没有修改图片，但是切换回了原始图片
                    if (!currentImagePath.equals(newImageKey) && currentImagePath.equals(originalImageKey)) {
                        Intent data = new Intent();
                        data.putExtra(RESULT_IMAGE_KEY, currentImagePath);
                        data.putExtra(RESULT_OLD_IMAGE_KEY, originalImageKey);
                        data.putExtra(RESULT_QUESTION_ID, questionId);
                        setResult(RESULT_OK, data);
                    }
                    finish();
                }
                break;

            // Cancelling drops the typed text and leaves the sticker view's text as it was.
            case R.id.tv_text_cancel:
                hideTextInput();
                mEtText.setText("");
                mRlTitleBar.setVisibility(View.VISIBLE);
                mLlCoverEdit.setVisibility(View.GONE);
                break;

            case R.id.tv_text_done:
                hideTextInput();
                String text = mEtText.getText().toString();
                mRlTitleBar.setVisibility(View.VISIBLE);
                mLlCoverEdit.setVisibility(View.GONE);
                // Applied only on confirm, so the cancel and back paths never change the sticker
                // view's text.
                paintView.setText(text);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open text cover the same way as cancel, and leaves the activity
        // only when the cover is hidden.
        if (mLlCoverEdit.getVisibility() == View.VISIBLE) {
            hideTextInput();
            mEtText.setText("");
            mLlCoverEdit.setVisibility(View.GONE);
            mRlTitleBar.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    private void loadImage(String imagePath) {
        // The URL is built from the key and a size tag chosen by screen width. The placeholder and
        // error drawables are set on the request.
        Glide.with(this).asBitmap().load(ScoreUtils.getImageUrl(imagePath, getImageSizeTag()))
                .placeholder(R.drawable.ic_photo_black_48dp)
                .error(R.drawable.ic_broken_image_black_48dp).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mIvEmpty.setVisibility(View.GONE);
                // Removes any previous sticker view before the new one is added, which discards
                // earlier strokes and text.
                mFlEditContainer.removeAllViews();
                setEditPhotoEnabled(true);
                setTextEnabled(true);
                setDeleteEnabled(true);
                setDoneEnabled(true);
                paintView = new StickerView(AnswerPhotoMarkingActivityNew.this, resource);
                paintView.setCallback(new StickerView.Callback2() {
                    @Override
                    public void onPaintAdded() {
                        setUndoEnabled(true);
                        setRedoEnabled(false);
                    }

                    @Override
                    public void onTextTapped() {
                        mRlTitleBar.setVisibility(View.INVISIBLE);
                        mLlCoverEdit.setVisibility(View.VISIBLE);
                        mEtText.setText(paintView.getText());
                        mEtText.setSelection(paintView.getText().length());
                        showTextInput();
                    }
                });
                mFlEditContainer.addView(paintView, FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Only the edit-photo button is disabled here; the other buttons keep their
                // current state.
                mIvEmpty.setVisibility(View.VISIBLE);
                mIvEditPhoto.setEnabled(false);
            }
        });
    }

    private void redo() {
        paintView.redo();
        updateUndoRedoState();
    }

    private void undo() {
        paintView.undo();
        updateUndoRedoState();
    }

    /**
     * Syncs both buttons with the sticker view's history after undo, redo or clear.
     */
    private void updateUndoRedoState() {
        if (paintView.canUndo()) {
            setUndoEnabled(true);
        } else {
            setUndoEnabled(false);
        }

        if (paintView.canRedo()) {
            setRedoEnabled(true);
        } else {
            setRedoEnabled(false);
        }
    }

    /**
     * The null checks on the bound views in this and the other setters let them run when a view
     * field is null, such as after the bindings are cleared.
     */
    private void setRedoEnabled(boolean enabled) {
        if (mIvRedo != null) {
            mIvRedo.setEnabled(enabled);
        }
    }

    private void delete() {
        paintView.clearAll();
        updateUndoRedoState();
    }

    private void updateEditPhotoState() {
        // Selected means NORMAL mode, because paintMode is false then.
        mIvEditPhoto.setSelected(!paintMode);
    }

    private void setUndoEnabled(boolean enabled) {
        if (mIvUndo != null) {
            mIvUndo.setEnabled(enabled);
        }
    }

    private void setEditPhotoEnabled(boolean enabled) {
        if (mIvEditPhoto != null) {
            mIvEditPhoto.setEnabled(enabled);
        }
    }

    private void setTextEnabled(boolean enabled) {
        if (mIvText != null) {
            mIvText.setEnabled(enabled);
        }
    }

    private void setDeleteEnabled(boolean enabled) {
        if (mTvDelete != null) {
            mTvDelete.setEnabled(enabled);
        }
    }

    private void setDoneEnabled(boolean enabled) {
        if (mTvDone != null) {
            mTvDone.setEnabled(enabled);
        }
    }

    private void showTextInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first so the soft keyboard attaches to the text field.
            mEtText.requestFocus();
            imm.showSoftInput(mEtText, 0);
        }
    }

    private void hideTextInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the text field is the active input target.
        if (imm != null && imm.isActive(mEtText)) {
            imm.hideSoftInputFromWindow(mEtText.getWindowToken(), 0);
        }
    }

    /**
     * Picks a size tag by screen width: 480 gives "P256", 720 gives "P512", and 1080 or more gives
     * "P19201080".
     */
    private String getImageSizeTag() {
        int width = ScreenUtils.getScreenWidth(this);
        if (width < 512) {
            return "P256";
        } else if (width >= 512 && width < 1080) {
            return "P512";
        } else {
            return "P19201080";
        }
    }

    private void uploadFile(File file) {
        Map<String, RequestBody> params = new HashMap<>();
        // A text part sent with every upload, alongside the file part.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"),"3");
        params.put("fileUsageType", requestBody);
        if (file != null && file.exists()) {
            // 创建RequestBody，用以封装构建RequestBody
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The key holds the part name, a closing quote and the file name, so a multipart
            // header built from the key carries both the part name and the filename of the file.
            params.put("file\"; filename=" + file.getName(), body);
        }
        // Called from the worker thread; enqueue sends the request asynchronously, and Retrofit on
        // Android delivers the callbacks on the main thread.
        uploadCall = ApiClient.createImageApi(TeacherApiService.class).uploadFile(params);
        uploadCall.enqueue(new Callback<ResponseEntity<UploadFileEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UploadFileEntity>> call, Response<ResponseEntity<UploadFileEntity>> response) {
                dismissLoading();
                // Success requires a body, status 0 and data. The returned file key replaces
                // newImageKey and goes back as RESULT_IMAGE_KEY.
                if (response.body() != null && response.body().getStatus() == 0 &&
                        response.body().getData() != null) {
                    newImageKey = response.body().getData().getFileKey();
                    showToastRes(R.string.common_operate_suc);
                    Intent data = new Intent();
                    data.putExtra(RESULT_IMAGE_KEY, newImageKey);
                    data.putExtra(RESULT_OLD_IMAGE_KEY, originalImageKey);
                    data.putExtra(RESULT_QUESTION_ID, questionId);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    String result = getString(R.string.common_operate_fail);
                    // Shows the server's message when a body exists, otherwise the generic failure
                    // text; the activity stays open so the user can retry.
                    showToast(response.body() != null ? response.body().getMsg() : result);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UploadFileEntity>> call, Throwable t) {
                dismissLoading();
                showToastRes(R.string.common_operate_fail);
            }
        });
    }
}
