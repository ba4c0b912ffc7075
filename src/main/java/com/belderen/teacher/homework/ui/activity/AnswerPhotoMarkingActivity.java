/*
 * Lets the user draw annotations over an answer photo and returns a reference to the result. The
 * intent supplies the original image path, an optional earlier edited image key, a question id and
 * index. After a 500 ms delay the current image loads through Glide into a PaintView sized to the
 * bitmap. The undo and redo buttons mirror PaintView's history, and delete clears strokes and
 * reloads the original. Done either finishes at once (possibly returning the original) or writes
 * the bitmap to a cache file on a worker thread, uploads it, and returns the new file key, the
 * original path and the question id.
 */
package com.belderen.teacher.homework.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.f.b.j;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.AppUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.api.ApiServiceFactory;
import com.belderen.teacher.api.ItemBankApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.mine.entity.UploadFileEntity;
import com.belderen.teacher.view.ZoomableRelativeLayout;
import com.belderen.teacher.view.paintpad.util.BitmapFileWriter;
import com.belderen.teacher.view.paintpad.PaintView;
import com.belderen.teacher.view.paintpad.callback.PaintCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description：图片批注<br>
 */

public class AnswerPhotoMarkingActivity extends BaseActivity2

{

    /**
     * 传递参数 - 新图片
     */
    public static final String KEY_ARG_NEW_IMAGE = "arg_new_image_key";
    /**
     * 传递参数 - 原图
     */
    public static final String KEY_ARG_IMAGE = "arg_image_key";
    /**
     * Question id travels as a long and the index as an int; the index is only used in the title.
     */
    public static final String KEY_ARG_QUESTION_ID = "arg_question_id";
    public static final String KEY_ARG_QUESTION_INDEX = "arg_question_index";


    /**
     * 返回结果 - 修改或保存后的image
     */
    public static final String KEY_RESULT_IMAGE = "result_image_key";
    /**
     * 返回结果 - 原图
     */
    public static final String KEY_RESULT_OLD_IMAGE = "result_old_image_key";
    /**
     * Echoes the question id so the caller can tell which question the returned image belongs to.
     */
    public static final String KEY_RESULT_QUESTION_ID = "result_question_id";


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_undo)
    ImageView mIvUndo;
    @BindView(R.id.iv_redo)
    ImageView mIvRedo;
    @BindView(R.id.iv_edit_photo)
    ImageView mIvEditPhoto;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_done)
    TextView mTvDone;
    @BindView(R.id.pv_edit)
    PaintView mPvEdit;
    @BindView(R.id.paintViewLayout)
    ZoomableRelativeLayout mPaintViewLayout;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;

    /**
     * 保存编辑之后的图片
     */
    private static final String EDIT_IMAGE_PATH = AppUtils.getCacheDir() + File.separator + "edit.jpg";
    /**
     * 原图片
     */
    private String mOriginalImagePath;
    /**
     * 编辑后的图片
     */
    private String mNewImageKey;
    /**
     * Boxed from getLongExtra, so it is 0 rather than null when the extra is absent.
     */
    private Long mQuestionId;

    /**
     * Either mOriginalImagePath or mNewImageKey; delete resets it to the original, and the done
     * branch compares it against both to choose the result.
     */
    private String mCurrentImagePath;
    /**
     * 启动编辑开关
     */
    private boolean mEditEnabled = true;

    private int mQuestionIndex;

    /**
     * Kept so onDestroy can cancel an upload still in flight.
     */
    private Call<ResponseEntity<UploadFileEntity>> mUploadCall;

    /**
     * 初始画笔类型
     */
    private int mPainterType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)

    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_photo_marking);
        //获取相关数据
        mNewImageKey = getIntent().getStringExtra(AnswerPhotoMarkingActivity.KEY_ARG_NEW_IMAGE);
        mOriginalImagePath = getIntent().getStringExtra(AnswerPhotoMarkingActivity.KEY_ARG_IMAGE);
        mQuestionId = getIntent().getLongExtra(AnswerPhotoMarkingActivity.KEY_ARG_QUESTION_ID, 0L);
        mQuestionIndex = getIntent().getIntExtra(AnswerPhotoMarkingActivity.KEY_ARG_QUESTION_INDEX, 0);

        // Without an original path there is nothing to restore on delete, so the activity closes
        // before any view is touched.
        if (TextUtils.isEmpty(mOriginalImagePath))
        {
            finish();
            return;
        }

        // Both buttons start disabled because a fresh PaintView has no history.
        initButtonStates();
        initPaintCallback();

        mTvTitle.setText("小问" + mQuestionIndex);
        showProgressDialog();

        // An earlier edited image takes priority, so reopening the screen continues from the last
        // uploaded annotation rather than the raw photo.
        mCurrentImagePath = TextUtils.isEmpty(mNewImageKey) ? mOriginalImagePath : mNewImageKey;
        //延迟加载图片
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                dismissProgressDialog();
                loadImage(mCurrentImagePath);
            }
        }, 500);
    }


    @Override
    protected void onDestroy()
    {
        if (mPvEdit != null)
        {
            mPvEdit.clearAll();
        }
        // Cancels any pending upload and drops the reference before the activity goes away.
        if (mUploadCall != null)
        {
            mUploadCall.cancel();
            mUploadCall = null;
        }
        super.onDestroy();
    }

    @Override
    public View getAnchorView()
    {
        return mPaintViewLayout;
    }

    private void initPaintCallback()
    {
        // Any new stroke makes undo possible and disables redo, so the buttons stay consistent
        // without querying PaintView.
        mPvEdit.setCallBack(new PaintCallback()
        {
            @Override
            public void onPaintChanged()
            {
                enableUndo();
                disableRedo();
            }

            @Override
            public void onPaintReset()
            {

            }

        });
    }

    /**
     * 恢复笔至选中之前的状态
     */
    private void resetPainterType()
    {
        // Only painter type 2 is switched back, to mPainterType, which is 1 as initialised; any
        // other type is left unchanged.
        if (mPvEdit.getCurrentPainter() == 2)
        {
            mPvEdit.setCurrentPainterType(mPainterType);
        }
    }

    /**
     * 初始化撤销和重做按钮
     */
    private void initButtonStates()
    {
        disableUndo();
        disableRedo();
    }


    @OnClick({R.id.iv_undo, R.id.iv_redo, R.id.iv_edit_photo, R.id.tv_delete, R.id.tv_done})
    public void onClick(View view)

    {
        switch (view.getId())
        {
            case R.id.iv_undo:
                //重置笔状态
                resetPainterType();
                undo();
                break;
            case R.id.iv_redo:
                //重置笔状态
                resetPainterType();
                redo();
                break;
            case R.id.iv_edit_photo:
                //开启／关闭编辑
                mEditEnabled = !mEditEnabled;
                mPaintViewLayout.setEdit(mEditEnabled);
                updateEditSelected();
                break;
            case R.id.tv_delete:
                // Wipes strokes and history first, so the later done check sees nothing to undo;
                // mNewImageKey is kept, which lets done detect a revert to the original.
                clearPaint();
                //重置图片，使用原图
                mCurrentImagePath = mOriginalImagePath;
                loadImage(mCurrentImagePath);
                break;
            case R.id.tv_done:
                // - 没有可撤销的批注时不保存，直接finish()
                // - 当前图片为原图且不同于新图片时，返回原图
                // - 否则保存新图片并上传
                if (!mPvEdit.canUndo())
                {
                    // With no strokes: if the original is shown and differs from the earlier key,
                    // it is returned (for example, delete after a previous edit, or a first visit
                    // with no key, since equals(null) is false). If the earlier key is still
                    // shown, the activity finishes with no result set.
                    if (!mCurrentImagePath.equals(mNewImageKey) && mCurrentImagePath.equals(mOriginalImagePath))
                    {
                        Intent intent = new Intent();
                        intent.putExtra(KEY_RESULT_IMAGE, mCurrentImagePath);
                        intent.putExtra(KEY_RESULT_OLD_IMAGE, mOriginalImagePath);
                        intent.putExtra(KEY_RESULT_QUESTION_ID, mQuestionId);
                        setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                    return;
                }

                showProgressDialog();

                // 保存编辑的图片
                new Thread(new Runnable()
                {
                    public void run()
                    {
                        if (mPvEdit.getBitmap() != null && !mPvEdit.getBitmap().isRecycled())
                        {
                            BitmapFileWriter.saveBitmap(AnswerPhotoMarkingActivity.EDIT_IMAGE_PATH, mPvEdit.getBitmap());
                            File file = new File(EDIT_IMAGE_PATH);
                            if (file.exists())
                            {
                                uploadImage(file);
                            } else
                            {
                                // The failure toast and dialog dismissal are posted to mHandler
                                // because views may only be touched on the main thread.
                                mHandler.post(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        dismissProgressDialog();
                                        showToast("图片保存失败，请重试");
                                    }
                                });
                            }
                        }
                    }
                }).start();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

    }

    /**
     * 加载图片
     */
    private void loadImage(String imagePath)

    {
        // Builds the URL from the path and a screen-width size tag, sets the placeholder and
        // broken-image drawables, and receives either the loaded Bitmap or an exception in the two
        // overrides below.
        Glide.with(this).a(AppUtils.getImageUrl(imagePath, this.getImageSizeTag())).j().b(R.drawable.ic_photo_black_48dp)
                .d(R.drawable.ic_broken_image_black_48dp).b(new j<Bitmap>()
        {
            @Override
            public void a(final Bitmap bmp, com.bumptech.glide.f.a.c_2<? super Bitmap> glideAnimation)
            {
                mIvEmpty.setVisibility(View.GONE);
                mIvEditPhoto.setEnabled(true);

                final int w = bmp.getWidth();
                final int h = bmp.getHeight();
                // The PaintView takes the bitmap's pixel size and is centred, so a 1200x900 image
                // gives a 1200x900 view whatever the screen width.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                params.width = w;
                params.height = h;

                Logger.d("bmp w, h: " + w + ", " + h);
                mPvEdit.setLayoutParams(params);
                mPvEdit.setForeBitMap(bmp);
                // The measured size logged here can still be the old one, because no layout pass
                // has run since setLayoutParams.
                Logger.d("bmp1 w, h: " + mPvEdit.getMeasuredWidth() + ", " + mPvEdit.getMeasuredHeight());
                // Reapplies the current edit toggle, since the layout is shown again after every
                // load, including the reload after delete.
                mPaintViewLayout.setEdit(mEditEnabled);
            }

            @Override
            public void a(Exception e, Drawable errorDrawable)
            {
                super.a(e, errorDrawable);
                // On a load error the empty placeholder is shown and the edit toggle is disabled,
                // so editing cannot be switched on over a missing image.
                mIvEmpty.setVisibility(View.VISIBLE);
                mIvEditPhoto.setEnabled(false);
            }

        });

    }


    private void redo()
    {
        mPvEdit.redo();
        refreshUndoRedoState();
    }


    private void undo()
    {
        mPvEdit.undo();
        refreshUndoRedoState();

    }

    /**
     * Reads both stacks from PaintView after each undo, redo or clear, rather than tracking counts
     * here.
     */
    private void refreshUndoRedoState()
    {
        if (mPvEdit.canUndo())
        {
            enableUndo();
        } else
        {
            disableUndo();
        }

        if (mPvEdit.canRedo())
        {
            enableRedo();
        } else
        {
            disableRedo();
        }
    }


    private void enableRedo()
    {
        mIvRedo.setEnabled(true);
    }

    private void disableUndo()
    {
        mIvUndo.setEnabled(false);
    }


    /**
     * clearAll removes the strokes and resetUndoStack empties the history, so the refresh disables
     * both buttons.
     */
    private void clearPaint()
    {
        mPvEdit.clearAll();
        mPvEdit.resetUndoStack();
        refreshUndoRedoState();
    }

    private void updateEditSelected()
    {
        mIvEditPhoto.setSelected(!mEditEnabled);
    }

    private void enableUndo()
    {
        mIvUndo.setEnabled(true);
    }


    private void disableRedo()
    {
        mIvRedo.setEnabled(false);
    }


    /**
     * Picks a server size tag from the screen width in pixels: 480 gives P256, 720 gives P512, and
     * 1080 or wider gives P19201080.
     */
    private String getImageSizeTag()
    {
        int imageWidth = AppUtils.getScreenWidth(this);
        if (imageWidth < 512)
        {
            return "P256";
        } else if (imageWidth >= 512 && imageWidth < 1080)
        {
            return "P512";
        } else
        {
            return "P19201080";
        }
    }

    private void uploadImage(File file)

    {
        Map<String, RequestBody> maps = new HashMap<>();
        // 设置文件用途
        RequestBody fileUsageTypeBody = RequestBody.create(MediaType.parse("text/plain"), "3");
        maps.put("fileUsageType", fileUsageTypeBody);
        // 添加文件
        if (file != null && file.exists())
        {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // When the map is sent as multipart parts, each key becomes the part name in the
            // Content-Disposition header; this key closes the name quote and appends the file
            // name, giving name="file"; filename=edit.jpg.
            String fileName = "file\"; filename=" + file.getName();
            maps.put(fileName, requestBody);
        }

        // Stored in mUploadCall before enqueueing, so onDestroy can cancel it.
        mUploadCall = ApiServiceFactory.createService(ItemBankApi.class).uploadFile(maps);
        mUploadCall.enqueue(new Callback<ResponseEntity<UploadFileEntity>>()
        {
            @Override
            public void onResponse(Call<ResponseEntity<UploadFileEntity>> call, Response<ResponseEntity<UploadFileEntity>> response)
            {
                dismissProgressDialog();
                // A null body, a non-zero status or missing data counts as a failure; the server's
                // message is shown when a body exists, otherwise the generic failure text.
                if (response.body() == null || response.body().getStatus() != 0 || response.body().getData() == null)
                {
                    String message = getString(R.string.common_operate_fail);
                    message = response.body() != null ? response.body().getMsg() : message;
                    showToast(message);
                    return;
                }
                UploadFileEntity uploadFileEntity = response.body().getData();
                // The uploaded file's key becomes the result image, returned with the original
                // path so the caller can replace one with the other.
                mNewImageKey = uploadFileEntity.getFileKey();
                showToastRes(R.string.common_operate_suc);

                Intent intent = new Intent();
                intent.putExtra(KEY_RESULT_IMAGE, mNewImageKey);
                intent.putExtra(KEY_RESULT_OLD_IMAGE, mOriginalImagePath);
                intent.putExtra(KEY_RESULT_QUESTION_ID, mQuestionId);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(Call<ResponseEntity<UploadFileEntity>> call, Throwable t)
            {
                // The activity stays open after a network failure, so the user can press done
                // again with the same strokes.
                dismissProgressDialog();
                showToastRes(R.string.common_operate_fail);
            }
        });
    }

}
