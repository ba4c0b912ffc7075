/*
 * Shows the answer-sheet image for one homework question in a zoomable, markable PinView, loads it
 * with Glide, and keeps its excellent, mistake and not-done labels in step with marking events.
 * initView reads the arguments, configures the view and calls showPhotos, which picks a single,
 * joined or server-merged image depending on how many distinct photo keys there are and on the
 * shared image-range setting. When a merged image is needed, the presenter's reply arrives in
 * showMergedImage or showErrorMessage and feeds back into the same loading path. Events from the
 * Otto bus drive label updates, zoom, rotation, range reloads and mark clearing; the bus is joined
 * in onCreateView and left in onDestroyView.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.contract2.ItemSelectContract;
import com.belderen.teacher.event2.ExamJudgeCache;
import com.belderen.teacher.event2.PageViewState;
import com.belderen.teacher.event2.TranslationState;
import com.belderen.teacher.event3.PanelActionFlag;
import com.belderen.teacher.homework.store.MarkingState;
import com.belderen.teacher.homework.entity.HomeworkQuestionRecordEntity;
import com.belderen.teacher.homework.ui.activity.HomeworkJudgmentLandscapeActivity;
import com.belderen.teacher.judge.presenter.MergeImagePresenter;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.view.image.GlidePhotoTarget;
import com.belderen.teacher.view.pin.PinView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Description：作业中阅卷 - 单个题目的图片
 */
public class HomeworkJudgmentQuestionLandscapeFragment extends BaseFragment implements ItemSelectContract.ItemSelectView, PinView.ScoreListener, View.OnClickListener {

    /**
     * 装载位置标识
     */
    private static final String KEY_POSITION = "position";
    /**
     * 阅卷类型
     */
    private static final String KEY_JUDGE_TYPE = "judgeType";
    /**
     * 题目信息
     */
    private static final String KEY_QUESTION_LOG_INFO = "questionLogInfo";
    /**
     * 图片缩放比例
     */
    private static final float DEFAULT_SCALE_FACTOR = 1f;
    /**
     * Upper zoom bound, also the base for the double-tap zoom set in configureImageView: 5 × 0.6 =
     * 3.
     */
    private static final float MAX_SCALE_FACTOR = 5f;
    /**
     * 旋转角度
     */
    private static final List<Integer> ROTATIONS = Arrays.asList(0, 90, 180, 270);
    /**
     * 状态视图的容器
     */
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    /**
     * 图片展示是否有问题
     */
    private boolean imageLoadError;
    /**
     * 标签 优秀/错题
     */
    @BindView(R.id.iv_label)
    ImageView mIvLabel;
    /**
     * 标签 未做
     */
    @BindView(R.id.tv_not_do_label)
    TextView mTvNotDoLabel;
    /**
     * 提示文字
     */
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    /**
     * 圈圈图控件
     */
    private PinView photoView;
    /**
     * 加载进度条
     */
    @BindView(R.id.progress_view)
    ProgressBar progressBar;
    /**
     * 当前题目的位置标识
     */
    private int position;
    /**
     * 阅卷类型
     */
    private int judgeType;
    /**
     * 题目数据
     */
    private HomeworkQuestionRecordEntity.QuestionLogInfosEntity questionLogInfo;
    /**
     * 图片事件监听
     */
    private WeakHashMap<String, ImageEventListener> eventListeners;
    /**
     * Holds at most one Glide target, stored under the fixed key "target". loadImage creates it
     * lazily and reuses it for later loads, so each load goes through the same target object.
     */
    private WeakHashMap<String, ImageTarget> targets;
    /**
     * Created in initView only when the position argument is above -1, so it can stay null.
     * loadMergedPhotos and onDestroyView check for that before using it.
     */
    private ItemSelectContract.ItemSelectPresenter presenter;

    /**
     * Left empty so the framework can recreate the fragment; all its inputs arrive through the
     * arguments bundle set in newInstance.
     */
    public HomeworkJudgmentQuestionLandscapeFragment() {
    }

    /**
     * Packs the position, judge type and question entity into the arguments bundle; initView reads
     * them back under the same three keys.
     */
    public static HomeworkJudgmentQuestionLandscapeFragment newInstance(int position, int judgeType, HomeworkQuestionRecordEntity.QuestionLogInfosEntity questionLogInfo) {
        HomeworkJudgmentQuestionLandscapeFragment fragment = new HomeworkJudgmentQuestionLandscapeFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putInt(KEY_JUDGE_TYPE, judgeType);
        args.putSerializable(KEY_QUESTION_LOG_INFO, questionLogInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_judgment_question_landscape, container, false);
        photoView = view.findViewById(R.id.photo_view);
        // Registers with the event bus here so the @Subscribe methods below receive events for as
        // long as the view exists; onDestroyView unregisters.
        ClientHolder.getClient().register(this);
        return view;
    }

    @com.squareup.otto.Subscribe
    public void onTransView(TranslationState event) {
        // isUp() true hides the label by fading it out; false fades it back in. Both only animate
        // when the label is already visible.
        if (event.isUp()) {
            fadeOutLabel();
        } else {
            fadeInLabel();
        }
    }

    /**
     * 加载组装图片
     */
    private void loadMergedPhotos(List<String> keys, String fileUrl) {
        // Joins the keys with commas and no trailing comma: ["k1","k2","k3"] gives "k1,k2,k3". The
        // joined string is both the merge request and the key used to rebuild a URL if loading
        // fails.
        StringBuilder builder = new StringBuilder();
        int size = keys.size();
        for (int i = 0; i < size; i++) {
            builder.append(keys.get(i));
            if (i != size - 1) {
                builder.append(",");
            }
        }

        boolean isHorizontal = questionLogInfo.isHorizontal();
        int rangeType = MarkingState.getInstance().getImageRangeType();
        // Only a horizontal question with range type 1 uses a server-merged image. If none is
        // cached in createFileUrl yet, the presenter is asked to build one. Its answer comes back
        // through showMergedImage, which stores the URL and runs showPhotos again, and that second
        // pass reaches the else branch.
        if (isHorizontal && rangeType == 1) {
            String url = questionLogInfo.getCreateFileUrl();
            if (TextUtils.isEmpty(url) && presenter != null) {
                // 组装所有照片，并获取组装图片的图片路径
                showProgressDialog();
                presenter.loadMergedImage(builder.toString(), rangeType);
            } else {
                loadPhotoImage(url, builder.toString(), true);
            }
        } else {
            // For any other case, the fileUrl from showPhotos is used when present. Otherwise a
            // URL is built from the joined keys by buildPhotoUrl.
            String url = fileUrl;
            if (TextUtils.isEmpty(url)) {
                url = buildPhotoUrl(builder.toString());
            }
            loadPhotoImage(url, builder.toString(), true);
        }
    }

    private String buildPhotoUrl(String key) {
        // Picks the URL form from orientation and range type. A vertical question, or a horizontal
        // one with range type 1, gets the thumbnail URL; a horizontal one with any other range
        // type gets the full-image URL.
        boolean isHorizontal = questionLogInfo.isHorizontal();
        int rangeType = MarkingState.getInstance().getImageRangeType();
        String url;
        if (isHorizontal) {
            //横图, 加载相应的图片
            if (rangeType == 1) {
                url = CommonUtils.buildThumbnailUrl(key);
            } else {
                url = CommonUtils.buildFullImageUrl(key);
            }
        } else {
            url = CommonUtils.buildThumbnailUrl(key);
        }
        return url;
    }


    /**
     * Thin pass-through to loadImage; the url parameter is final but nothing captures it.
     */
    private void loadPhotoImage(final String url, String imageKey, boolean isMerge) {
        loadImage(url, imageKey, isMerge);
    }

    @SuppressLint("CheckResult")
    private void loadImage(String imageUrl, String key, boolean isMerge) {
        // Stops when the fragment is detached, because Glide.with needs a live context and the
        // target writes into this fragment's views.
        if (!isAdded() || getContext() == null) {
            return;
        }
        if (targets == null) {
            targets = new WeakHashMap<>();
        }
        // Reuses the existing target when there is one, so the key and merge flag given here only
        // take effect on the first call after the map is created or cleared.
        ImageTarget target = targets.get("target");
        if (target == null) {
            target = new ImageTarget(key, isMerge);
            targets.put("target", target);
        }

        // Loads the image as a downloaded file rather than a bitmap, because the subsampling view
        // decodes tiles itself from a file URI. ImageTarget handles the callbacks.
        Glide.with(getContext()).asFile().load(imageUrl).into(target);

    }

    /**
     * 显示对应的图片
     */
    private void showPhotos() {
        // Without question data, shows the empty state; tapping it posts PanelActionFlag so the
        // panel can respond instead of reloading.
        if (questionLogInfo == null) {
            showEmptyView(getString(R.string.common_data_empty), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClientHolder.getClient().post(new PanelActionFlag());
                }
            });
            return;
        }

        List<String> photoKeys = questionLogInfo.getPhotoKey();
        // Removes duplicate keys so the count below reflects distinct photos; null becomes an
        // empty list.
        photoKeys = distinctKeys(photoKeys);

        // May be null or empty, which makes each branch below build its own URL from the keys.
        String firstKey = getCurrentFileUrl();

        int size = 0;
        if (photoKeys != null) {
            size = photoKeys.size();
        }

        // Three cases by distinct key count. More than one means a joined or merged image. Exactly
        // one means a single image, using the stored URL or a size-limited URL from the key. None
        // shows a tip whose text depends on offline mode.
        if (size > 1) {
            mTvTips.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            loadMergedPhotos(photoKeys, firstKey);
        } else if (size == 1) {
            mTvTips.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            String imageKey = photoKeys.get(0);
            String imageUrl = firstKey;
            if (TextUtils.isEmpty(imageUrl)) {
                // The width parameter comes from the activity, so the single image is requested at
                // a size suited to the screen.
                String width = CommonUtils.getPictureSizeParam(getActivity());
                imageUrl = CommonUtils.buildImageUrlWithSize(imageKey, width);
            }
            loadPhotoImage(imageUrl, imageKey, false);
        } else {
            // Hides the spinner that showLoading or an earlier load may have left visible, since
            // nothing will be loaded here.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            mTvTips.setVisibility(View.VISIBLE);
            // Clicking this tip goes through onClick. With imageLoadError false, it posts
            // PanelActionFlag rather than retrying.
            mTvTips.setOnClickListener(this);
            photoView.setVisibility(View.GONE);
            if (MarkingState.getInstance().isOffline()) {
                mTvTips.setText(R.string.text_no_scan_image);
            } else {
                mTvTips.setText(R.string.text_no_upload_image);
            }

        }
    }

    private String getCurrentFileUrl() {
        String firstKey = null;
        // Returns the stored URL that matches the current display mode: createFileUrl for a
        // horizontal question with range type 1, fileUrl otherwise. It can return null.
        boolean isHorizontal = questionLogInfo.isHorizontal();
        int rangeType = MarkingState.getInstance().getImageRangeType();
        if (isHorizontal) {
            //横图, 加载相应的图片
            if (rangeType == 1) {
                firstKey = questionLogInfo.getCreateFileUrl();
            } else {
                firstKey = questionLogInfo.getFileUrl();
            }
        } else {
            firstKey = questionLogInfo.getFileUrl();
        }

        return firstKey;
    }

    /**
     * Keeps the first occurrence of each key in its original order: ["a","b","a"] gives ["a","b"].
     * Null input yields an empty list, never null. contains makes this quadratic, which is fine
     * for the few keys of one question.
     */
    private List<String> distinctKeys(List<String> list) {
        List<String> newList = new ArrayList<>();
        if (list != null) {
            for (String key : list) {
                if (!newList.contains(key)) {
                    newList.add(key);
                }
            }
        }
        return newList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Tear-down runs in this order: release the presenter, drop the cached listener and
        // target, detach the view's listeners, free Glide's memory cache, recycle the view's
        // bitmaps, then leave the bus so no event touches the destroyed view.
        if (presenter != null) {
            presenter.release();
        }

        if (eventListeners != null) {
            eventListeners.clear();
        }

        if (targets != null) {
            targets.clear();
        }

        if (photoView != null) {
            photoView.setOnImageEventListener(null);
            photoView.setOnClickListener(null);
            if (getContext() != null) {
                Glide.get(getContext()).clearMemory();
            }
            photoView.recycle();
        }
        ClientHolder.getClient().unregister(this);
    }

    /**
     * Tells the hosting activity to refresh its excellent icons from this entity. This assumes the
     * host is HomeworkJudgmentLandscapeActivity.
     */
    private void notifyActivityExcellentChanged() {
        if (getActivity() != null) {
            ((HomeworkJudgmentLandscapeActivity) getActivity()).updateExcellentIcons(questionLogInfo);
        }
    }

    /**
     * Same as the excellent notifier, but refreshes the activity's mistake icons.
     */
    private void notifyActivityMistakesChanged() {
        if (getActivity() != null) {
            ((HomeworkJudgmentLandscapeActivity) getActivity()).updateMistakeIcons(questionLogInfo);
        }
    }

    @com.squareup.otto.Subscribe
    public void onHandlePaperStatus(PageViewState event) {
        if (event != null) {
            // Each mark or unmark event applies only to the matching item. With judgeType 0 the
            // question ids must be equal; with judgeType 1 the student ids must be equal; any
            // other judgeType ignores the event. The entity flag changes first, then the label and
            // activity icons are redrawn from it.
            int what = event.getStatus();
            if (what == PageViewState.STATUS_EXCELLENT_MARKED) {
                if (this.questionLogInfo == null) {
                    return;
                }
                long newStudentId = event.getStudentId();
                long newQuestionId = event.getQuestionId();

                if (judgeType == 0) {
                    if (newQuestionId == questionLogInfo.getQuestionId()) {
                        questionLogInfo.setExcellent(true);
                        // Uses the excellent-first label because the excellent flag just changed,
                        // so it wins when both flags are set.
                        updateLabelExcellentFirst();
                        notifyActivityExcellentChanged();
                    }
                } else if (judgeType == 1) {
                    if (newStudentId == questionLogInfo.getStudentId()) {
                        questionLogInfo.setExcellent(true);
                        updateLabelExcellentFirst();
                        notifyActivityExcellentChanged();
                    }
                }
            } else if (what == PageViewState.STATUS_EXCELLENT_UNMARKED) {
                if (this.questionLogInfo == null) {
                    return;
                }
                long newStudentId = event.getStudentId();
                long newQuestionId = event.getQuestionId();

                if (judgeType == 0) {
                    if (newQuestionId == questionLogInfo.getQuestionId()) {
                        questionLogInfo.setExcellent(false);
                        updateLabelExcellentFirst();
                        notifyActivityExcellentChanged();
                    }
                } else if (judgeType == 1) {
                    if (newStudentId == questionLogInfo.getStudentId()) {
                        questionLogInfo.setExcellent(false);
                        updateLabelExcellentFirst();
                        notifyActivityExcellentChanged();
                    }
                }
            } else if (what == PageViewState.STATUS_MISTAKE_MARKED) {
                if (this.questionLogInfo == null) {
                    return;
                }
                long newStudentId = event.getStudentId();
                long newQuestionId = event.getQuestionId();

                if (judgeType == 0) {
                    if (newQuestionId == questionLogInfo.getQuestionId()) {
                        questionLogInfo.setMistakes(true);
                        // Uses the mistakes-first label so the flag that just changed is the one
                        // shown when both are set.
                        updateLabelMistakesFirst();
                        notifyActivityMistakesChanged();
                    }
                } else if (judgeType == 1) {
                    if (newStudentId == questionLogInfo.getStudentId()) {
                        questionLogInfo.setMistakes(true);
                        updateLabelMistakesFirst();
                        notifyActivityMistakesChanged();
                    }
                }
            } else if (what == PageViewState.STATUS_MISTAKE_UNMARKED) {
                if (this.questionLogInfo == null) {
                    return;
                }
                long newStudentId = event.getStudentId();
                long newQuestionId = event.getQuestionId();

                if (judgeType == 0) {
                    if (newQuestionId == questionLogInfo.getQuestionId()) {
                        questionLogInfo.setMistakes(false);
                        updateLabelMistakesFirst();
                        notifyActivityMistakesChanged();
                    }
                } else if (judgeType == 1) {
                    if (newStudentId == questionLogInfo.getStudentId()) {
                        questionLogInfo.setMistakes(false);
                        updateLabelMistakesFirst();
                        notifyActivityMistakesChanged();
                    }
                }
            } else if (what == PageViewState.STATUS_FULLSCREEN_CHANGED) { //修改全屏或者退出全屏
                if (this.photoView == null) {
                    return;
                }

                // Zoom is changed only once an image is set. Entering fullscreen animates to the
                // fit scale; leaving restores the default scale and centre.
                if (photoView.hasImage()) {
                    if (event.isFullscreen()) {
                        animateZoomToFit();
                    } else {
                        resetZoom();
                    }
                }

            } else if (what == PageViewState.STATUS_IMAGE_RANGE_CHANGED) { //修改图片区域显示
                if (photoView == null) {
                    return;
                }
                // Reloads through showPhotos only when an image is already shown, so the new range
                // type picks a different URL or merge path. This event is not filtered by question
                // or student id.
                if (photoView.hasImage()) {
                    if (questionLogInfo == null) {
                        return;
                    }
                    showPhotos();
                }
            } else if (what == PageViewState.STATUS_ROTATE_LEFT) { //向左旋转图片
                if (photoView == null) {
                    return;
                }
                if (photoView.hasImage()) {
                    if (questionLogInfo == null) {
                        return;
                    }
                    long newStudentId = event.getStudentId();
                    long newQuestionId = event.getQuestionId();
                    // Rotation events use the same id match as the label events, so only the
                    // targeted item turns.
                    if (judgeType == 0) {
                        if (newQuestionId == questionLogInfo.getQuestionId()) {
                            rotateCounterClockwise();
                        }
                    } else if (judgeType == 1) {
                        if (newStudentId == questionLogInfo.getStudentId()) {
                            rotateCounterClockwise();
                        }
                    }
                }
            } else if (what == PageViewState.STATUS_ROTATE_RIGHT) { //向右旋转图片
                if (photoView == null) {
                    return;
                }
                if (photoView.hasImage()) {
                    if (questionLogInfo == null) {
                        return;
                    }
                    long newStudentId = event.getStudentId();
                    long newQuestionId = event.getQuestionId();
                    if (judgeType == 0) {
                        if (newQuestionId == questionLogInfo.getQuestionId()) {
                            rotateClockwise();
                        }
                    } else if (judgeType == 1) {
                        if (newStudentId == questionLogInfo.getStudentId()) {
                            rotateClockwise();
                        }
                    }
                }
            }
        }
    }

    /**
     * Glide target that passes the downloaded file to the PinView and, on failure, retries once
     * with a URL rebuilt from its key. The merge flag chooses between the joined-key form and the
     * sized single-key form.
     */
    private class ImageTarget extends GlidePhotoTarget {
        private String key;
        private boolean merge;

        public ImageTarget(String key, boolean merge) {
            this.key = key;
            this.merge = merge;
        }

        @Override
        public void onResourceReady(@NonNull File resource, @Nullable com.bumptech.glide.request.transition.Transition<? super File> transition) {
            super.onResourceReady(resource, transition);

            // The subsampling view needs a URI, so the cached file's path is wrapped as a file
            // URI.
            String url = resource.getAbsolutePath();
            Uri uri = Uri.fromFile(new File(url));
            if (uri != null && photoView != null) {
                try {
                    // Any exception thrown while setting the image is dropped. Decode errors found
                    // later reach ImageEventListener.onImageLoadError instead.
                    photoView.setImage(ImageSource.uri(uri));
                } catch (Exception e) {
                }
            } else {
                if (photoView != null) {
                    photoView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
                }
            }


            // Hides the spinner whichever branch ran, because onLoadStarted showed it.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @SuppressLint("CheckResult")
        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);

            // Stops if the fragment was detached while the first request was running, since the
            // retry needs a live context.
            if (!isAdded() || getContext() == null) {
                return;
            }

            // Example: a merged target with key "k1,k2" retries with buildPhotoUrl("k1,k2"). A
            // single target with key "k1" retries with the URL from buildImageUrlWithSize("k1",
            // width).
            String imageUrl = this.merge ? buildPhotoUrl(key) :
                    CommonUtils.buildImageUrlWithSize(this.key, CommonUtils.getPictureSizeParam(getActivity()));
            // The retry uses a fresh anonymous target, so a second failure does not start another
            // retry. It ends with the broken-image placeholder.
            Glide.with(getContext()).asFile().load(imageUrl).into(new GlidePhotoTarget() {
                @Override
                public void onResourceReady(@NonNull File resource, @Nullable com.bumptech.glide.request.transition.Transition<? super File> transition) {
                    super.onResourceReady(resource, transition);

                    String url = resource.getAbsolutePath();
                    Uri uri = Uri.fromFile(new File(url));
                    if (uri != null && photoView != null) {
                        try {
                            photoView.setImage(ImageSource.uri(uri));
                        } catch (Exception e) {
                        }
                    } else {
                        if (photoView != null) {
                            photoView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
                        }
                    }


                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    if (photoView != null) {
                        photoView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
                    }
                }
            });

        }


        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            // Shows the spinner for each Glide request through this target; the success and
            // failure paths hide it.
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Tracks decode results from the subsampling view. A failure switches to a retry tip, and
     * readiness applies the fullscreen zoom.
     */
    private class ImageEventListener implements SubsamplingScaleImageView.OnImageEventListener {

        @Override
        public void onImageLoadError(Exception e) {
            // Setting this flag is what lets a tap on the tip call showPhotos again instead of
            // posting PanelActionFlag.
            imageLoadError = true;
            if (mTvTips != null && photoView != null && isAdded()) {
                mTvTips.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);
                mTvTips.setOnClickListener(HomeworkJudgmentQuestionLandscapeFragment.this);
                mTvTips.setText(R.string.text_image_loaded_error);
            }
        }

        @Override
        public void onImageLoaded() {
            imageLoadError = false;
        }

        @Override
        public void onPreviewLoadError(Exception e) {

        }

        @Override
        public void onReady() {
            // Applies fullscreen zoom as soon as a new image is ready, so images loaded while
            // fullscreen match the state the event handler set earlier.
            if (MarkingState.getInstance().isFullscreen()) {
                animateZoomToFit();
            }
        }

        @Override
        public void onPreviewReleased() {

        }

        @Override
        public void onTileLoadError(Exception e) {

        }

    }

    /**
     * Does nothing until the view is ready, because it needs the image's dimensions. It animates
     * to the default scale centred on source point (0,0), after setting minimum scale type 2.
     */
    private void animateZoomToFit() {
        if (photoView != null && photoView.isReady()) {
            photoView.setMinimumScaleType(2);
            PointF p = new PointF(0, 0);
            SubsamplingScaleImageView.AnimationBuilder animator = photoView.animateScaleAndCenter(DEFAULT_SCALE_FACTOR, p);
            if (animator != null) {
                animator.start();
            }
        }

    }

    /**
     * Counterpart of animateZoomToFit: restores minimum scale type 1 (the value configureImageView
     * sets) and the view's default scale and centre.
     */
    private void resetZoom() {
        if (photoView != null && photoView.isReady()) {
            photoView.setMinimumScaleType(1);
            photoView.resetScaleAndCenter();
        }
    }

    @Override
    public void initView() {
        // Both caches are created fresh for each view, so registerImageEventListener and loadImage
        // start from empty maps.
        eventListeners = new WeakHashMap<>();
        targets = new WeakHashMap<>();

        position = getArguments().getInt(KEY_POSITION);
        judgeType = getArguments().getInt(KEY_JUDGE_TYPE);
        // A position of -1 or lower leaves the page in its loading state with no presenter and no
        // data.
        if (position > -1) {
            presenter = new MergeImagePresenter();
            presenter.attachView(this);
            questionLogInfo = (HomeworkQuestionRecordEntity.QuestionLogInfosEntity) getArguments().getSerializable(KEY_QUESTION_LOG_INFO);
            if (questionLogInfo != null) {
                // The view is configured before showPhotos so the event listener, touch handling
                // and score callback are in place before the first image arrives.
                showLoading();
                // 初始化图片控件
                configureImageView();
                showPhotos();
                // Both label methods run, and the mistakes-first one runs last, so on first
                // display a question marked both excellent and mistake shows the mistake label.
                updateLabelExcellentFirst();
                updateLabelMistakesFirst();
                updateNotDoLabel();
            } else {
                showEmptyView(getString(R.string.common_data_empty), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClientHolder.getClient().post(new PanelActionFlag());
                    }
                });
            }
        } else {
            showLoading();
        }

    }

    /**
     * 初始化图片控件
     */
    private void configureImageView() {
        // Sets up loading on the shared AsyncTask pool with eager tile loading, a 1x to 5x zoom
        // range and a 300 ms double tap to 3x. This instance is the score callback for pin marks.
        photoView.setEagerLoadingEnabled(true);
        photoView.setExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        photoView.setMinimumScaleType(1);
        photoView.setDoubleTapZoomStyle(2);
        photoView.setDoubleTapZoomDuration(300);

        photoView.setMinScale(DEFAULT_SCALE_FACTOR);
        photoView.setMaxScale(MAX_SCALE_FACTOR);
        photoView.setDoubleTapZoomScale(MAX_SCALE_FACTOR * 0.6f);
        photoView.setCallback(this);

        // Re-running this from onConfigurationChanged reuses the cached listener, but builds a new
        // gesture detector and touch listener each time.
        registerImageEventListener();
        setupGestureDetector();

    }

    private void setupGestureDetector() {
        final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap places a mark only when there are no award scores, the
                // panel style config is 3 and the scoring mode is 10. The tap is converted to
                // image coordinates and passed with the total score and the step-judge settings.
                // Any other tap posts PanelActionFlag.
                if (photoView.isReady() && questionLogInfo != null) {
                    int scoreMode = questionLogInfo.getScoringMode();
                    boolean hasAward = false;
                    float highScore = 0f;
                    if (questionLogInfo.getScoresAward() != null && questionLogInfo.getScoresAward().size() > 0) {
                        hasAward = true;
                    }

                    int panelStyle = AppConfigPrefs.getInstance().getPanelStyleConfig();
                    if (!hasAward && panelStyle == 3 && scoreMode == 10) {
                        PointF coord = photoView.viewToSourceCoord(e.getX(), e.getY());
                        highScore = questionLogInfo.getTotalScore();
                        float stepJudgeValue = MarkingState.getInstance().getStepJudgeValue();
                        boolean isInCreateStep = MarkingState.getInstance().isInCreateStep();
                        photoView.handleClick(coord, isInCreateStep, highScore, stepJudgeValue);
                    } else {

                        ClientHolder.getClient().post(new PanelActionFlag());
                    }
                }
                return true;
            }
        });

        photoView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Every touch goes to the detector, and its result decides whether the view
                // consumes the event.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }


    @Override
    public void onScoreChanged(float score) {
        // A negative score is read as a deduction from the total. With a total of 10 and score -3,
        // the parent gets 7. A score of 0 or more is passed on unchanged. Both cases assume the
        // parent is HomeworkJudgmentLandscapeFragment.
        if (questionLogInfo != null) {
            float highScore = questionLogInfo.getTotalScore();
            if (score < 0) { //负分
                if (getParentFragment() != null) {
                    float addScore = highScore + score;
                    ((HomeworkJudgmentLandscapeFragment) getParentFragment()).setPinValue(addScore);
                    ((HomeworkJudgmentLandscapeFragment) getParentFragment()).showScore(addScore, highScore);
                }
            } else {
                if (getParentFragment() != null) {
                    ((HomeworkJudgmentLandscapeFragment) getParentFragment()).setPinValue(score);
                    ((HomeworkJudgmentLandscapeFragment) getParentFragment()).showScore(score, highScore);
                }
            }
        }
    }

    /**
     * 注册图片事件监听器
     */
    private void registerImageEventListener() {
        if (eventListeners == null) {
            eventListeners = new WeakHashMap<>();
        }
        // Keeps one listener per view under the fixed key "eventListener", so repeated
        // configuration reuses the same instance.
        ImageEventListener listener = eventListeners.get("eventListener");
        if (listener == null) {
            listener = new ImageEventListener();
            eventListeners.put("eventListener", listener);
        }
        photoView.setOnImageEventListener(listener);
    }


    /**
     * Left empty because initView creates and attaches the presenter itself.
     */
    @Override
    public void setPresenter(@NonNull ItemSelectContract.ItemSelectPresenter presenter) {

    }

    @Override
    public void showErrorMessage(@Nullable String error) {
        // Called when the merge request fails. It falls back to loading the joined keys through
        // buildPhotoUrl, which for a horizontal question with range type 1 is the thumbnail URL.
        // The keys here are not de-duplicated, unlike in showPhotos.
        dismissProgressDialog();
        if (questionLogInfo != null) {
            List<String> photoKeys = questionLogInfo.getPhotoKey();
            if (photoKeys == null) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            int size = photoKeys.size();
            for (int i = 0; i < size; i++) {
                builder.append(photoKeys.get(i));
                if (i != size - 1) {
                    builder.append(",");
                }
            }
            loadPhotoImage(buildPhotoUrl(builder.toString()), builder.toString(), true);
        }
    }

    @Override
    public void showMergedImage(@Nullable String text) {
        dismissProgressDialog();
        // An empty result is stored as "empty" so createFileUrl is no longer empty. The next
        // showPhotos then loads that value instead of asking the presenter again, and its failure
        // takes the retry path in ImageTarget.
        if (TextUtils.isEmpty(text)) {
            text = "empty";
        }

        // 记录经过组装图片的图片路径
        questionLogInfo.setCreateFileUrl(text);
        showPhotos();
    }

    /**
     * 优秀靠前
     */
    public void updateLabelExcellentFirst() {
        // Excellent takes priority over mistake; with neither set the label is hidden. A missing
        // entity counts as neither.
        boolean isExcellent =false;
        boolean isMistakes =false;
        if (questionLogInfo != null) {
            isExcellent = questionLogInfo.isExcellent();
            isMistakes = questionLogInfo.isMistakes();
        }
        if (mIvLabel != null) {
            if (isExcellent) {
                mIvLabel.setVisibility(View.VISIBLE);
                mIvLabel.setImageResource(R.drawable.ic_excellent_label);
            } else if (isMistakes) {
                mIvLabel.setVisibility(View.VISIBLE);
                mIvLabel.setImageResource(R.drawable.ic_mistake_label);
            } else {
                mIvLabel.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 错题靠前
     */
    public void updateLabelMistakesFirst() {
        // Same as updateLabelExcellentFirst, but the mistake label takes priority when both flags
        // are set.
        boolean isExcellent =false;
        boolean isMistakes =false;
        if (questionLogInfo != null) {
            isMistakes = questionLogInfo.isMistakes();
            isExcellent = questionLogInfo.isExcellent();
        }
        if (mIvLabel != null) {
            if (isMistakes) {
                mIvLabel.setVisibility(View.VISIBLE);
                mIvLabel.setImageResource(R.drawable.ic_mistake_label);
            } else if (isExcellent) {
                mIvLabel.setVisibility(View.VISIBLE);
                mIvLabel.setImageResource(R.drawable.ic_excellent_label);
            } else {
                mIvLabel.setVisibility(View.GONE);
            }

        }
    }

    public void updateNotDoLabel() {
        // Unlike the label methods, this does not null-check the view, so it must run after view
        // binding.
        if (questionLogInfo != null && questionLogInfo.isNotDo()) {
            mTvNotDoLabel.setVisibility(View.VISIBLE);
        } else {
            mTvNotDoLabel.setVisibility(View.GONE);
        }

    }

    /**
     * Fades the label over 500 ms and keeps it invisible afterwards because of fill-after. Its
     * visibility stays VISIBLE, so fadeInLabel still passes its check.
     */
    public void fadeOutLabel() {
        if (mIvLabel != null) {
            //左侧显示标签，才做动画
            if (mIvLabel.getVisibility() == View.VISIBLE) {
                animateAlpha(mIvLabel, 1, 0);
            }
        }
    }

    public void fadeInLabel() {
        if (mIvLabel != null) {
            //左侧显示标签，才做动画
            if (mIvLabel.getVisibility() == View.VISIBLE) {
                animateAlpha(mIvLabel, 0, 1);
            }
        }

    }

    private void animateAlpha(View view, float from, float to) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        // Fill-after holds the end alpha once the animation finishes; without it the label would
        // jump back to full opacity.
        animation.setDuration(500);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    @Override
    public View getStatusTargetView() {
        // The base class draws loading and empty states inside this container.
        return mFlContainer;
    }

    @Override
    public void onClick(View v) {
        // Only the tip retries, and only after a decode error. Other clicks, including the tip
        // shown when there are no photos, post PanelActionFlag.
        if (v.getId() == R.id.tv_tips && imageLoadError) {
            showPhotos();
        } else {
            ClientHolder.getClient().post(new PanelActionFlag());
        }
    }


    @com.squareup.otto.Subscribe
    public void onClearPin(ExamJudgeCache event){
        // Clears marks only if there are any. The parent score display is refreshed afterwards so
        // it drops the cleared pins' values.
        if (photoView!=null &&photoView.getPinCount()>0){
            photoView.clearMarks();
            if (getParentFragment() != null) {
                ((HomeworkJudgmentLandscapeFragment) getParentFragment()).updateScoreDisplay();
            }
        }


    }

    private void rotateCounterClockwise() {
        if (photoView != null && photoView.isReady()) {
            // 0 is treated as 360 so subtracting 90 stays non-negative. Example: 0 becomes 360,
            // minus 90 is 270; 90 gives 0. Setting the result only when it is in ROTATIONS ignores
            // any orientation that is not a multiple of 90.
            int orientation = photoView.getOrientation();
            orientation = orientation == 0 ? 360 : orientation;

            int newOrientation = orientation - 90;
            newOrientation = newOrientation % 360;
            if (ROTATIONS.contains(newOrientation)) {
                photoView.setOrientation(newOrientation);
            }

        }
    }

    private void rotateClockwise() {
        if (photoView != null && photoView.isReady()) {
            int orientation = photoView.getOrientation();
            // Wraps with modulo: 270 + 90 = 360, and 360 % 360 = 0, which is back in ROTATIONS.
            int newOrientation = orientation + 90;
            newOrientation = newOrientation % 360;
            if (ROTATIONS.contains(newOrientation)) {
                photoView.setOrientation(newOrientation);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the view settings and reloads the image after a configuration change, such as
        // a different screen size or orientation.
        configureImageView();
        showPhotos();
    }
}
