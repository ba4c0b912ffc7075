/*
 * Shows one student's answer-card photo for a question inside a zoomable image view. initView
 * reads the arguments written by newInstance or newHomeworkInstance and asks the presenter for
 * either homework or exam photos. The presenter replies through showAnswerPhotos, which turns the
 * photo keys into one URL and hands it to loadImage. loadImage downloads the file with Glide,
 * feeds it to the zoom view, and toggles the progress bar and, by type, a corner label. The
 * presenter exists from whichever of initView and onActivityCreated runs first until onDestroy
 * detaches it.
 */
package com.belderen.teacher.report.ui.fragment;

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
import com.belderen.teacher.exam.contract.AnswerCardContract;
import com.belderen.teacher.exam.presenter.AnswerCardPresenter;
import com.belderen.teacher.report.entity.StudentAnswerPhotoEntity;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.target.FileTarget;

import java.io.File;
import java.util.List;

/**
 * 描述：答题卡
 */
public class ExamAnswerCardFragment extends BaseFragment implements AnswerCardContract.View {

    /**
     * Bundle keys shared by the two factory methods and initView; a key written under one name and
     * read under another would silently yield the Bundle default instead of the intended value.
     */
    private static final String typeKey = "type";
    private static final String taskIdKey = "taskId";
    private static final String questionIdKey = "questionId";
    private static final String studentIdKey = "studentId";
    private static final String isHomeworkKey = "isHomework";

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.progress_view)
    ProgressBar progressBar;
    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    @BindView(R.id.photo_view)
    SubsamplingScaleImageView imageView;

    /**
     * Created lazily behind a null check and detached in onDestroy, so it is null before the first
     * creation and after destruction.
     */
    private AnswerCardContract.Presenter presenter;

    /**
     * Filled in initView from the arguments. type picks the label in loadImage: 1 and 2 each show
     * a label, and anything else hides it. isHomework picks which presenter request is made.
     */
    private boolean isHomework;
    private int type;
    private long taskId;
    private long questionId;
    private long studentId;

    /**
     * Does not store the homework flag, so initView reads the Bundle default of false and requests
     * exam photos.
     */
    public static ExamAnswerCardFragment newInstance(int type, long taskId, long questionId, long studentId) {
        ExamAnswerCardFragment loopStudentFragment = new ExamAnswerCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(typeKey, type);
        bundle.putLong(taskIdKey, taskId);
        bundle.putLong(questionIdKey, questionId);
        bundle.putLong(studentIdKey, studentId);
        loopStudentFragment.setArguments(bundle);
        return loopStudentFragment;
    }

    /**
     * Same arguments as newInstance plus the flag; passing true routes initView to the homework
     * photo request.
     */
    public static ExamAnswerCardFragment newHomeworkInstance(boolean isHomework, int type, long taskId, long questionId, long studentId) {
        ExamAnswerCardFragment loopStudentFragment = new ExamAnswerCardFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(isHomeworkKey, isHomework);
        bundle.putInt(typeKey, type);
        bundle.putLong(taskIdKey, taskId);
        bundle.putLong(questionIdKey, questionId);
        bundle.putLong(studentIdKey, studentId);
        loopStudentFragment.setArguments(bundle);
        return loopStudentFragment;
    }

    @SuppressLint("CheckResult")
    private void loadImage(final String loadUrl) {
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        imageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
        imageView.setDoubleTapZoomDuration(300);
        // Scale range is 1x to 5x, and a double tap zooms to 3x around the centre over 300 ms.
        imageView.setMinScale(1F);
        imageView.setMaxScale(5F);
        imageView.setDoubleTapZoomScale(3F);

        if (isAdded() && getHostActivity() != null) {
            //glide加载图片
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(new ColorDrawable(ContextCompat.getColor(getHostActivity(), android.R.color.darker_gray)));

            // The target receives the downloaded File, and its file URI is what the zoom view is
            // given, so the zoom view decodes from disk.
            Glide.with(getHostActivity())
                    .load(loadUrl.trim())
                    .apply(options)
                    .into(new FileTarget() {
                        // unbind sets the view fields to null, so a callback arriving after that
                        // must check each view before touching it.
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            super.onResourceReady(resource, transition);
                            String absolutePath = resource.getAbsolutePath();
                            Uri uri = Uri.fromFile(new File(absolutePath));
                            // The label below is only applied on success; onLoadFailed leaves the
                            // label view in whatever state it had.
                            if (uri != null && imageView != null) {
                                imageView.setImage(ImageSource.uri(uri));
                            } else if (imageView != null) {
                                imageView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
                            }

                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            if (mIvMark != null) {
                                // Example: type 1 shows the excellent label, type 2 shows the
                                // mistake label, and 0 or any other value hides the view.
                                if (type == 1) {
                                    mIvMark.setVisibility(View.VISIBLE);
                                    mIvMark.setImageResource(R.drawable.ic_excellent_label);
                                } else if (type == 2) {
                                    mIvMark.setVisibility(View.VISIBLE);
                                    mIvMark.setImageResource(R.drawable.ic_mistake_label);
                                } else {
                                    mIvMark.setVisibility(View.GONE);
                                }
                            }
                        }

                        // On failure the spinner is hidden and the broken-image drawable replaces
                        // the grey placeholder.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);

                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            if (imageView != null) {
                                imageView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
                            }
                        }

                        // Shows the spinner when Glide begins the request; the success or failure
                        // callback hides it again.
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            if (progressBar != null) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }


    @Override
    public void showLoadError(String msg) {
        if (imageView != null) {
            imageView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        isHomework = getArguments().getBoolean(isHomeworkKey);
        type = getArguments().getInt(typeKey);
        taskId = getArguments().getLong(taskIdKey);
        questionId = getArguments().getLong(questionIdKey);
        studentId = getArguments().getLong(studentIdKey);
        // The null check reuses a presenter already created in onActivityCreated instead of
        // replacing it.
        if (presenter == null) {
            presenter = new AnswerCardPresenter();
            presenter.attachView(this);
        }

        if (isHomework) {
            presenter.loadHomeworkAnswerPhotos(taskId, questionId, studentId);
        } else {
            presenter.loadExamAnswerPhotos(taskId, questionId, studentId);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_exam_answer_card, container, false);
        return rootView;
    }

    @Override
    public View getLoadingView() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (presenter == null) {
            presenter = new AnswerCardPresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void showAnswerPhotos(StudentAnswerPhotoEntity answerPhotoEntity) {
        List<String> answerPhotoKeys = answerPhotoEntity.getAnswerPhotoKeys();
        int size = answerPhotoKeys.size();
        if (size == 1) {
            String photoKey = answerPhotoKeys.get(0);
            if (imageView != null) {
                loadImage(ScoreUtils.getPhotoUrl(photoKey, ScoreUtils.getImageParam(getHostActivity())));
            }
        } else if (size > 1) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < size; i++) {
                builder.append(answerPhotoKeys.get(i));
                if (i != size - 1) {
                    builder.append(",");
                }
            }

            if (imageView != null) {
                loadImage(ScoreUtils.getMergedPhotoUrl(builder.toString()));
            }
        } else {
            // An empty list never reaches loadImage, so the spinner has to be hidden here
            // directly.
            if (imageView != null) {
                imageView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setPresenter(AnswerCardContract.Presenter presenter) {
    }
}
