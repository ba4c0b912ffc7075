/*
 * Shows one student's answer image for one question, with zoom and an optional label drawn over
 * it. The factory methods store the ids, the type and the homework flag in the arguments. initView
 * copies them into fields and creates the presenter, and onLazyLoad asks the presenter for photo
 * keys through one of two loaders. The presenter replies through showAnswerPhotos or showError.
 * showAnswerPhotos turns the keys into one URL, and loadImage fetches that URL through Glide as a
 * file and gives it to the zoomable view. The presenter stays attached until onDestroy detaches it
 * and drops it.
 */
package com.belderen.teacher.newreport.reportdetail.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.contract2.StudentAnswerPhotoContract;
import com.belderen.teacher.report.presenter2.StudentAnswerPhotoPresenter;
import com.belderen.teacher.newreport.reportdetail.entity.StudentAnswerPhotoEntity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.view.image.GlidePhotoTarget;

import java.io.File;
import java.util.List;

/**
 * Every UI callback here checks the bound view fields for null, because the binding's unbind sets
 * them to null and a load can still answer after that.
 */
public class ExamAnswerCardFragment extends BaseFragment implements StudentAnswerPhotoContract.View2 {

    /**
     * 作业报告，考试报告的 fragment 相同，仅在初始化数据，加载接口有所区别
     **/
    private static final String KEY_IS_HOMEWORK = "isHomework";

    /**
     * Argument key for the label type. loadImage maps 1 to the excellent label, 2 to the mistake
     * label, and any other value hides the label.
     */
    private static final String KEY_TYPE = "type";

    /**
     * This key and the next two carry the ids that onLazyLoad passes, in task, question, student
     * order, to whichever presenter loader it picks.
     */
    private static final String KEY_TASK_ID = "taskId";

    private static final String KEY_QUESTION_ID = "questionId";

    private static final String KEY_STUDENT_ID = "studentId";

    /**
     * Zoomable view. loadImage sets its zoom limits before each request, and the callbacks set
     * either the downloaded file or the broken-image drawable as its source.
     */
    @BindView(R.id.photo_view)
    SubsamplingScaleImageView imageView;

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    /**
     * Shown by onLoadStarted and hidden on each outcome: success, Glide failure, an empty key
     * list, or a presenter error.
     */
    @BindView(R.id.progress_view)
    ProgressBar progressBar;

    /**
     * The label's visibility and drawable are decided only after a successful image load.
     */
    @BindView(R.id.iv_mark)
    ImageView mIvMark;

    /**
     * Picks the loader in onLazyLoad. It stays false for fragments made by newInstance, because
     * Bundle.getBoolean returns false for a missing key.
     */
    private boolean mIsHomework;

    private int mType;

    private long mTaskId;

    private long mQuestionId;

    private long mStudentId;

    /**
     * Owned by this fragment. It is created in initView or onActivityCreated, then detached and
     * cleared in onDestroy.
     */
    private StudentAnswerPhotoContract.Presenter mPresenter;

    public ExamAnswerCardFragment() {
    }

    /**
     * Builds the exam variant. It leaves the homework flag out of the arguments, so initView reads
     * false and onLazyLoad calls loadAnswerPhotos.
     */
    public static ExamAnswerCardFragment newInstance(int type, long taskId, long questionId, long studentId) {
        ExamAnswerCardFragment fragment = new ExamAnswerCardFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putLong(KEY_TASK_ID, taskId);
        args.putLong(KEY_QUESTION_ID, questionId);
        args.putLong(KEY_STUDENT_ID, studentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes the same arguments as newInstance plus the homework flag. Passing true sends
     * onLazyLoad to loadPhotoDetail; passing false behaves like newInstance.
     */
    public static ExamAnswerCardFragment newHomeworkInstance(boolean isHomework, int type, long taskId, long questionId, long studentId) {
        ExamAnswerCardFragment fragment = new ExamAnswerCardFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_HOMEWORK, isHomework);
        args.putInt(KEY_TYPE, type);
        args.putLong(KEY_TASK_ID, taskId);
        args.putLong(KEY_QUESTION_ID, questionId);
        args.putLong(KEY_STUDENT_ID, studentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ignores the supplied presenter, since the fragment builds its own.
     */
    @Override
    public void setPresenter(StudentAnswerPhotoContract.Presenter presenter) {

    }

    /**
     * Returns null; this fragment shows loading and error state through progressBar and the
     * broken-image drawable instead.
     */
    @Override
    public View getStatusTargetView() {
        return null;
    }

    @Override
    public void initView() {
        // getArguments() must be non-null here, so the fragment has to be created through one of
        // the factory methods. Absent keys read as false or 0.
        mIsHomework = getArguments().getBoolean(KEY_IS_HOMEWORK);
        mType = getArguments().getInt(KEY_TYPE);
        mTaskId = getArguments().getLong(KEY_TASK_ID);
        mQuestionId = getArguments().getLong(KEY_QUESTION_ID);
        mStudentId = getArguments().getLong(KEY_STUDENT_ID);
        // The presenter is created both here and in onActivityCreated, so it exists whichever hook
        // runs first. The null check stops a second instance from being attached.
        if (mPresenter == null) {
            mPresenter = new StudentAnswerPhotoPresenter();
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPresenter == null) {
            mPresenter = new StudentAnswerPhotoPresenter();
            mPresenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_answer_card, container, false);
    }

    /**
     * Starts the fetch; the answer arrives later in showAnswerPhotos or showError. This relies on
     * mPresenter having already been set by initView or onActivityCreated.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (mIsHomework) {
            mPresenter.loadPhotoDetail(mTaskId, mQuestionId, mStudentId);
        } else {
            mPresenter.loadAnswerPhotos(mTaskId, mQuestionId, mStudentId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view before the reference is dropped. A fresh presenter appears only if
        // initView or onActivityCreated runs again.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    public void showAnswerPhotos(StudentAnswerPhotoEntity studentAnswerPhotoEntity) {
        /**
         * 获取学生答题题目图片
         */
        List<String> answerPhotoKeys = studentAnswerPhotoEntity.getAnswerPhotoKeys();
        // The key count picks one of three paths. One key builds a sized URL, several keys are
        // joined into one thumbnail URL, and none shows the broken-image drawable.
        int size = answerPhotoKeys.size();
        //只有一张图片的时候
        if (size == 1) {
            String firstAnswerPhotoKey = answerPhotoKeys.get(0);
            if (imageView != null) {
                // Adds a size parameter chosen for the host context to the single key.
                String imageUrl = CommonUtils.buildImageUrlWithSize(firstAnswerPhotoKey, CommonUtils.getPictureSizeParam(getHostContext()));
                loadImage(imageUrl);
            }
        } else if (size > 1) {
            //如果有多张图片
            StringBuilder imageUrl = new StringBuilder();
            // Joins the keys with commas and no trailing comma, because the separator is skipped
            // when i equals size - 1. For example, keys a, b, c give "a,b,c".
            for (int i = 0; i < size; i++) {
                imageUrl.append(answerPhotoKeys.get(i));
                if (i != size - 1) {
                    imageUrl.append(",");
                }
            }
            if (imageView != null) {
                // The joined keys go to buildThumbnailUrl, not to the sized builder used for a
                // single key.
                loadImage(CommonUtils.buildThumbnailUrl(imageUrl.toString()));
            }
        } else {
            /** 无图片 **/
            if (imageView != null) {
                // With no keys no request is made, so the progress bar is hidden here directly.
                imageView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void loadImage(String loadUrl) {
        // The zoom settings run before the attach check, so the view is configured even when the
        // load is skipped. Scale ranges from 1x to 5x, and a double tap zooms to 3x around the
        // centre over 300 ms.
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        imageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
        imageView.setDoubleTapZoomDuration(300);
        imageView.setMinScale(1.0F);
        imageView.setMaxScale(5.0F);
        imageView.setDoubleTapZoomScale(3.0F);
        // Glide.with and the placeholder colour both need the host context, so a detached fragment
        // makes no request and the progress bar is left as it is.
        if (!isAdded() || getHostContext() == null) {
            return;
        }
        // DATA keeps the downloaded source on disk; skipMemoryCache avoids also holding it in
        // memory. Until the file arrives, a dark grey colour fills the placeholder.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(true)
                .placeholder(new ColorDrawable(ContextCompat.getColor(getHostContext(), android.R.color.darker_gray)));
        // asFile delivers the cached file rather than a decoded bitmap, which lets
        // SubsamplingScaleImageView decode the image itself from a file URI. The URL is trimmed of
        // surrounding whitespace first.
        Glide.with(getHostContext())
                .asFile()
                .load(loadUrl.trim())
                .apply(options)
                .into(new GlidePhotoTarget() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        super.onResourceReady(resource, transition);
                        String absolutePath = resource.getAbsolutePath();
                        // Builds a file URI from the cache path. The else branch falls back to the
                        // broken-image drawable.
                        Uri uri = Uri.fromFile(new File(absolutePath));
                        if (uri != null && imageView != null) {
                            imageView.setImage(ImageSource.uri(uri));
                        } else {
                            if (imageView != null) {
                                imageView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
                            }
                        }
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        if (mIvMark != null) {
                            // The label is decided only here, on success, so a failed load leaves
                            // it as the layout set it.
                            if (mType == 1) {
                                mIvMark.setVisibility(View.VISIBLE);
                                mIvMark.setImageResource(R.drawable.ic_excellent_label);
                            } else if (mType == 2) {
                                mIvMark.setVisibility(View.VISIBLE);
                                mIvMark.setImageResource(R.drawable.ic_mistake_label);
                            } else {
                                mIvMark.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed download hides the spinner and shows the broken-image drawable,
                        // the same outcome as showError.
                        super.onLoadFailed(errorDrawable);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        if (imageView != null) {
                            imageView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
                        }
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // The progress bar becomes visible only once Glide actually starts the
                        // request.
                        super.onLoadStarted(placeholder);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void showError(String errorMsg) {
        if (imageView != null) {
            imageView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
