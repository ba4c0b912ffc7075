/*
 * Shows one student's answer-sheet image for the current question in a zoomable PinView, together
 * with its score, exception/excellent/mistake labels, rejudge position, judge progress and the
 * teacher's average score. initView reads the arguments written by newInstance and fetches this
 * position's record from JudgeQuestionManager into questionLog, which nearly every method then
 * reads and some mutate. loadPhoto picks a single-key URL, a comma-joined merged URL, or asks
 * MergeImagePresenter to build a merged file first; Glide then downloads the image as a File into
 * ImageLoadTarget, which retries once with a fallback URL. Otto @Subscribe handlers, registered in
 * onViewCreated and unregistered in onDestroyView, update labels, scores, layout, zoom and image
 * range. Taps either post PanelActionFlag or, in panel style 3, place scoring pins whose result
 * comes back through onScoreChanged.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.event3.PanelActionFlag;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.examination.entity.ExamQuestionCatalogEntity;
import com.belderen.teacher.examination.entity.ExamQuestionRecordEntity;
import com.belderen.teacher.examination.utils.ExamAnimationUtils;
import com.belderen.teacher.judge.cache.JudgeQuestionManager;
import com.belderen.teacher.contract2.ItemSelectContract;
import com.belderen.teacher.contract2.ScoreContract;
import com.belderen.teacher.event2.ChildQuestionScore;
import com.belderen.teacher.event2.ExamJudgeCache;
import com.belderen.teacher.event2.JudgeTaskCache;
import com.belderen.teacher.event2.PageViewState;
import com.belderen.teacher.event2.ScoreSettingHolder;
import com.belderen.teacher.event2.TeacherAvgScoreEvent;
import com.belderen.teacher.event2.TranslationState;
import com.belderen.teacher.judge.presenter.ExamAvgScorePresenter;
import com.belderen.teacher.judge.presenter.MergeImagePresenter;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.image.GlidePhotoTarget;
import com.belderen.teacher.view.pin.PinView;

import java.io.File;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 描述：判卷子Fragment
 *
 */
public class ExamJudgmentLandscapeFragment extends BaseFragment implements ItemSelectContract.ItemSelectView, ScoreContract.ScoreView, PinView.ScoreListener, View.OnClickListener {
    /**
     * Bundle keys shared by newInstance, which writes them, and initView, which reads them back,
     * so both sides must use these same constants.
     */
    private static final String POSITION_KEY="position";
    private static final String TASK_INFO_ID_KEY="taskInfoId";
    private static final String APP_BAR_IS_SHOW_KEY="appBarIsShow";
    private static final String TRANS_Y_KEY="transY";
    private static final String IS_HORIZONTAL_KEY="isHorizontal";
    private static final String IS_FILLING_KEY="isFilling";
    private static final String IS_AWARD_KEY="isAward";
    private static final String ARBITRATE_KEY="arbitrate";
    private static final String DYNAMIC_JUDGE_KEY="dynamicJudge";
    private static final String IS_JUDGE_TYPE_JUDGE_ALL_KEY="isJudgeTypeJudgeAll";
    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.iv_label)
    ImageView mIvLabel;
    @BindView(R.id.iv_exception_label)
    ImageView mIvExceptionLabel;
    @BindView(R.id.tv_arbitrate_label)
    TextView mTvArbitrateLabel;
    @BindView(R.id.ll_score_container)
    LinearLayout mLlScoreContainer;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_judge_progress)
    TextView mTvJudgeProgress;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.rl_panel_container)
    RelativeLayout mRlPanelContainer;
    @BindView(R.id.progress_view)
    ProgressBar progressBar;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_avg_score)
    TextView mTvAvgScore;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;
    @BindView(R.id.ll_analysis)
    LinearLayout mLlAnalysis;
    private PinView photoView;
    /**
     * Each map holds at most one entry under a fixed string key ("eventListener" or "target"), so
     * repeated setup or load calls reuse one listener and one Glide target instead of creating new
     * ones.
     */
    private WeakHashMap<String, ImageEventListener> eventListenerCache;
    private WeakHashMap<String, ImageLoadTarget> targetCache;
    /**
     * Index of this page's record in JudgeQuestionManager; initView shows the loading view instead
     * of content when it is -1 or lower.
     */
    private int position;
    private long taskInfoId;
    private boolean isJudgeTypeJudgeAll;
    private boolean dynamicJudge;
    private boolean arbitrate;
    private boolean isHorizontal;
    private boolean isFilling;
    private boolean isAward;
    private boolean appBarIsShow;
    private int transYOffset;
    /**
     * Record currently shown. updateScore refetches it on every call, loadPhoto and
     * updateArbitrateLabel fetch it only when null, and label events and showMergedImage change
     * its fields in place.
     */
    private ExamQuestionRecordEntity.QuestionLogInfosEntity questionLog;
    /**
     * Set by ImageEventListener; the tv_tips click reloads the photo only while this is true, i.e.
     * after a decode error and before the next successful load.
     */
    private boolean loadFailed;
    /**
     * Both presenters are created and attached in initView and detached in onDestroyView; the
     * setPresenter overrides ignore their argument, so these fields are the only presenters this
     * page uses.
     */
    private ScoreContract.ScorePresenter judgePresenter;
    private ItemSelectContract.ItemSelectPresenter recordPresenter;

    @Override
    public void setPresenter(ItemSelectContract.ItemSelectPresenter presenter) {
    }

    @Override
    public void setPresenter(ScoreContract.ScorePresenter recordPresenter) {
    }

    /**
     * Builds an image URL from a photo key or comma-joined keys. Horizontal with range type 1
     * gives the thumbnail URL, horizontal with any other type gives the full image URL, and
     * vertical always gives the thumbnail URL. Used for merged loads, for the merge-failure
     * fallback and for the retry in ImageLoadTarget.
     */
    private String getPhotoUrl(String photoKey) {
        int imageType = JudgeQuestionManager.getInstance().getImageRangeType();
        if (isHorizontal) {
            return imageType == 1
                    ? CommonUtils.buildThumbnailUrl(photoKey) : CommonUtils.buildFullImageUrl(photoKey);
        } else {
            return CommonUtils.buildThumbnailUrl(photoKey);
        }
    }

    /**
     * Fullscreen view: switches the minimum scale type to center-crop and animates to scale 1
     * centred on source point (0,0). Runs only once the image is ready; the builder is checked
     * before being started.
     */
    private void animateToFit() {
        if (photoView != null && photoView.isReady()) {
            PointF sCenter = new PointF(0, 0);
            photoView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            SubsamplingScaleImageView.AnimationBuilder builder = photoView.animateScaleAndCenter(1, sCenter);
            if (builder != null) {
                builder.start();
            }
        }
    }

    /**
     * Undoes animateToFit by restoring center-inside as the minimum scale type and jumping back to
     * the default scale and centre.
     */
    private void resetScale() {
        if (photoView != null && photoView.isReady()) {
            photoView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
            photoView.resetScaleAndCenter();
        }
    }

    /**
     * Mirrors the range rule in getPhotoUrl: horizontal with range type 1 uses the merged
     * createFileUrl, every other case uses fileUrl. questionLog is dereferenced without a check,
     * so callers must ensure it is non-null, as loadPhoto does.
     */
    private String getCurrentFileUrl() {
        String currentFileUrl;
        int imageType = JudgeQuestionManager.getInstance().getImageRangeType();

        if (isHorizontal) {
            currentFileUrl = imageType == 1 ? questionLog.getCreateFileUrl() : questionLog.getFileUrl();
        } else {
            currentFileUrl = questionLog.getFileUrl();
        }
        return currentFileUrl;
    }

    /**
     * 设置图片初始化参数
     */
    private void setupImageView() {
        // Zoom runs from 1x to 5x, and a double tap zooms to 3x about the centre over 300 ms.
        // setCallback routes pin score changes to onScoreChanged. Called from initView,
        // onConfigurationChanged and onRefreshKeyboardContainer; each call reuses the cached event
        // listener but builds a new GestureDetector.
        photoView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        photoView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
        photoView.setDoubleTapZoomDuration(300);
        photoView.setMinScale(1.0F);
        photoView.setMaxScale(5.0F);
        photoView.setDoubleTapZoomScale(3.0F);
        photoView.setCallback(this);
        setupImageEventListener();
        setupGestureDetector();
    }

    @SuppressLint("CheckResult")
    private void loadImage(String url, String key, final boolean isMerge) {
        // Skips loading once the fragment is detached, because Glide.with on the activity and the
        // target's callbacks need a live host.
        if (!isAdded() || getContext() == null) {
            return;
        }
        if (targetCache == null) {
            targetCache = new WeakHashMap<>();
        }
        // Only the first call creates the target, so its key and merge flag, which drive the retry
        // URL in onLoadFailed, come from that first call; later loads reuse the same target
        // object.
        ImageLoadTarget target = targetCache.get("target");
        if (target == null) {
            target = new ImageLoadTarget(key,isMerge);
            targetCache.put("target", target);
        }
        // Downloads to a File rather than a Bitmap, because ImageLoadTarget hands
        // SubsamplingScaleImageView a file URI to decode.
        Glide.with(getBaseActivity()).asFile()
                .load(url)
                .into(target);
    }

    /**
     * Joins the keys with commas and no trailing separator, e.g. ["a","b","c"] becomes "a,b,c";
     * the joined string serves as the merge request, the URL key and the retry key.
     */
    private void loadMergedPhotos(List<String> keys, String fileUrl) {
        StringBuilder sb = new StringBuilder();
        int len = keys.size();
        for (int i = 0; i < len; i++) {
            sb.append(keys.get(i));
            if (i != len - 1) {
                sb.append(",");
            }
        }
        int imageType = JudgeQuestionManager.getInstance().getImageRangeType();
        if (isHorizontal && imageType == 1) {
            String createFileUrl = questionLog.getCreateFileUrl();
            // Horizontal range type 1 needs a merged file. While none exists, the merge is
            // requested with the comma-joined keys. The answer comes back through showMergedImage
            // or showErrorMessage instead of being loaded here.
            if (TextUtils.isEmpty(createFileUrl) && recordPresenter != null) {
                showProgressDialog();
                recordPresenter.loadMergedImage(sb.toString(), 1);
            } else {
                loadPhotoImage(createFileUrl, sb.toString(), true);
            }
        } else {
            // Any other range or orientation uses the stored fileUrl when present, otherwise a URL
            // built from the joined keys by getPhotoUrl.
            loadPhotoImage(TextUtils.isEmpty(fileUrl) ? getPhotoUrl(sb.toString()) : fileUrl, sb.toString(), true);
        }
    }

    /**
     * Puts every option into the argument bundle, so a recreated fragment gets the same values
     * back when initView reads them.
     */
    public static ExamJudgmentLandscapeFragment newInstance(int position, long taskInfoId, boolean isJudgeTypeJudgeAll, boolean isDynamicJudge, boolean isArbitrate, boolean isHorizontal, boolean isFilling, boolean isAward, boolean appBarIsShow, int transY) {
        ExamJudgmentLandscapeFragment fragment = new ExamJudgmentLandscapeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_KEY, position);
        bundle.putLong(TASK_INFO_ID_KEY, taskInfoId);
        bundle.putBoolean(IS_JUDGE_TYPE_JUDGE_ALL_KEY, isJudgeTypeJudgeAll);
        bundle.putBoolean(DYNAMIC_JUDGE_KEY, isDynamicJudge);
        bundle.putBoolean(ARBITRATE_KEY, isArbitrate);
        bundle.putBoolean(IS_HORIZONTAL_KEY, isHorizontal);
        bundle.putBoolean(IS_FILLING_KEY, isFilling);
        bundle.putBoolean(IS_AWARD_KEY, isAward);
        bundle.putBoolean(APP_BAR_IS_SHOW_KEY, appBarIsShow);
        bundle.putInt(TRANS_Y_KEY, transY);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps the score panel right-aligned and full height. In landscape it is 48dp wide when
     * filling and 96dp otherwise, with 12sp arbitrate text; in every other case it is 48dp with
     * 10sp text. New LayoutParams are built each time, so calling it again after rotation or a
     * keyboard change applies the new size.
     */
    private void updatePanelLayout() {
        mRlPanelContainer.setVisibility(View.VISIBLE);
        int width;
        RelativeLayout.LayoutParams lp;
        if (getBaseActivity() != null && ScreenUtils.isLandscape(getBaseActivity())) {
            if (isFilling) {
                width= ScreenUtils.dp2px(getBaseActivity(),48);

            } else {
                width = ScreenUtils.dp2px(getBaseActivity(),96);
            }
            lp = new RelativeLayout.LayoutParams(width,ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mRlPanelContainer.setLayoutParams(lp);
            mTvArbitrateLabel.setTextSize(12);
        } else {
            width = ScreenUtils.dp2px(getBaseActivity(),48);
            lp = new RelativeLayout.LayoutParams(width,ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mRlPanelContainer.setLayoutParams(lp);
            mTvArbitrateLabel.setTextSize(10);
        }
    }

    /**
     * 更新仲裁标签
     */
    private void updateArbitrateLabel() {
        if (questionLog == null) {
            questionLog = JudgeQuestionManager.getInstance().getRecord(position);
        }
        if (questionLog == null) {
            return;
        }
        if (questionLog.isArbit()) {
            mTvArbitrateLabel.setVisibility(View.VISIBLE);
        } else {
            mTvArbitrateLabel.setVisibility(View.GONE);
        }
    }

    /**
     * 加载纸张图片
     */
    private void loadPhoto() {
        // Chooses a load path by photo-key count. More than one key goes through loadMergedPhotos.
        // Exactly one key uses the stored fileUrl, or a sized URL for this screen when that is
        // empty. Zero or null keys show the broken-image drawable and hide the spinner without any
        // network request.
        if (questionLog == null) {
            questionLog = JudgeQuestionManager.getInstance().getRecord(position);
        }
        if (questionLog == null) {
            // With no record at this position, tapping the empty view only posts PanelActionFlag.
            showEmptyView(getString(R.string.common_data_empty), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ClientHolder.getClient().post(new PanelActionFlag());
                }
            });
            return;
        }

        // Hides the retry tip and shows the image view again, reversing what onImageLoadError does
        // after a failed decode.
        mTvTips.setVisibility(View.GONE);
        photoView.setVisibility(View.VISIBLE);
        List<String> keys = questionLog.getPhotoKey();
        String fileUrl = getCurrentFileUrl();
        int count = keys!=null?keys.size():0;
        if (count > 1) {
            loadMergedPhotos(keys,fileUrl);
        } else if (count == 1) {
            String photoKey = keys.get(0);
            loadPhotoImage(TextUtils.isEmpty(fileUrl) ? CommonUtils.buildImageUrlWithSize(photoKey, CommonUtils.getPictureSizeParam(getBaseActivity())) : fileUrl, photoKey, false);
        } else {
            if (photoView != null) {
                photoView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新进度
     */
    private void updateJudgeProgress() {
        // In portrait, the progress text and its divider are hidden while the record carries a
        // judged or exception state. Otherwise dynamic judging shows only the teacher's own judged
        // count, normal judging shows judged/total, and "-/-" appears when there is no current
        // question.
        if (questionLog == null) {
            return;
        }
        boolean labelVisible = questionLog.isJudged() || questionLog.isException();
        if (labelVisible && getBaseActivity() != null && ScreenUtils.isPortrait(getBaseActivity())) {
            mTvJudgeProgress.setVisibility(View.GONE);
            mLine1.setVisibility(View.GONE);
        } else {
            mTvJudgeProgress.setVisibility(View.VISIBLE);
            mLine1.setVisibility(View.VISIBLE);
            ExamQuestionCatalogEntity.QuestionStructEntity currentQuestion = JudgeQuestionManager.getInstance().getCurrentQuestion();
            if (currentQuestion != null) {
                if (dynamicJudge) {
                    int judgeCount = currentQuestion.getSelfJudgeNum();
                    mTvJudgeProgress.setText(getString(R.string.text_judge_dyn_progress, judgeCount));
                } else {
                    int judgeCount = currentQuestion.getQuestionJudgeCnt();
                    int totalCount = currentQuestion.getQuestionTotalCnt();
                    mTvJudgeProgress.setText(getString(R.string.text_judge_avg_progress, judgeCount, totalCount));
                }
            } else {
                mTvJudgeProgress.setText("-/-");
            }
        }
    }

    /**
     * Shown only for judged or exception records. Formats position+1 and count-1, e.g. position 0
     * with a judge count of 5 gives the arguments 1 and 4.
     */
    private void updatePosition() {
        if (questionLog == null) {
            return;
        }
        boolean labelVisible = questionLog.isJudged() || questionLog.isException();
        if (labelVisible) {
            mTvPosition.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            int count = JudgeQuestionManager.getInstance().getJudgeCount(isJudgeTypeJudgeAll, dynamicJudge);
            String text = getString(R.string.text_rejudge_position, position + 1, count - 1);
            mTvPosition.setText(text);
        } else {
            mTvPosition.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    private void updateScore() {
        //加载分数，未判分时显示空白分数
        questionLog = JudgeQuestionManager.getInstance().getRecord(position);
        if (questionLog != null) {
            // A record that is not judged yet gets Integer.MIN_VALUE, the value updateScoreViews
            // compares against to show a blank score instead of a number.
            float judgeScore=questionLog.isJudged()?questionLog.getJudgeScore():Integer.MIN_VALUE;
            updateScoreViews(judgeScore, questionLog.getTotalScore());
        }
    }

    /**
     * A negative average means no value, shown as "--". Otherwise it is shown to one decimal via
     * CommonUtils, e.g. 85.25 becomes the one-decimal form of that value.
     */
    private void updateAvgScore(double teacherAvgScore) {
        if (teacherAvgScore >= 0) {
            String text = getString(R.string.text_judge_avg_score, CommonUtils.formatOneDecimal(teacherAvgScore));
            mTvAvgScore.setText(text);

        } else {
            String text = getString(R.string.text_judge_avg_score, "--");
            mTvAvgScore.setText(text);
        }
    }

    private void setupGestureDetector() {
        // onSingleTapConfirmed fires only when the tap is not part of a double tap, so double-tap
        // zoom never also places a pin or posts a panel action.
        final GestureDetector gestureDetector = new GestureDetector(getBaseActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoView.isReady() && questionLog != null) {
                    int panelStyle = AppConfigPrefs.getInstance().getPanelStyleConfig();
                    boolean isException = questionLog.isException();
                    boolean isArbit = questionLog.isArbit();
                    // Panel style 3 without award mode is pin scoring. A tap while the right panel
                    // is open only posts PanelActionFlag(true). Otherwise, unless the record is an
                    // exception or arbitrated, the tap is mapped from view to source image
                    // coordinates and handed to PinView with the total score and step value. Every
                    // other style posts a plain PanelActionFlag.
                    if (panelStyle == 3 && !isAward) {
                        if (ExamAnimationUtils.isRightPanelOpen()) {
                            ClientHolder.getClient().post(new PanelActionFlag(true));
                        } else if (!isException && !isArbit) {
                            //判分点打分
                            PointF sCoord = photoView.viewToSourceCoord(e.getX(), e.getY());
                            float totalScore = questionLog.getTotalScore();
                            float stepJudgeValue = JudgeQuestionManager.getInstance().getStepJudgeValue();
                            boolean isInCreateStep = JudgeQuestionManager.getInstance().isInCreateStep();
                            photoView.handleClick(sCoord, isInCreateStep, totalScore, stepJudgeValue);
                        }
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
                // The SimpleOnGestureListener's onDown returns false, so the detector does not
                // claim the touch stream and the image view keeps its own pan and zoom handling.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * Attaches the single cached ImageEventListener, recreating the map when it is null so this
     * works even before initView has created it.
     */
    private void setupImageEventListener() {
        if (eventListenerCache == null) {
            eventListenerCache = new WeakHashMap<>();
        }
        ImageEventListener listener = eventListenerCache.get("eventListener");
        if (listener == null) {
            listener = new ImageEventListener();
            eventListenerCache.put("eventListener", listener);
        }
        photoView.setOnImageEventListener(listener);
    }

    private void loadPhotoImage(final String url, String photoKey, final boolean isMerge) {
        loadImage(url, photoKey, isMerge);
    }



    /**
     * Plays a 500 ms alpha animation. fillAfter keeps the end alpha, so a fade to 0 leaves the
     * view transparent while its visibility stays VISIBLE; that is why hideLabels and showLabels
     * test VISIBLE before fading.
     */
    private void fadeView(View view, float startAlpha, float endAlpha) {
        AlphaAnimation animation = new AlphaAnimation(startAlpha, endAlpha);
        animation.setDuration(500);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Animates translationY over 300 ms from base to base+offset, with base 8dp when delay is true
     * and 0 otherwise; e.g. offset 120 and no delay animates 0 to 120. translateOut runs the same
     * range in reverse.
     */
    private void translateIn(int transYOffset, View view, boolean delay) {
        int deltaTransYOffset = 0;
        if (delay) {
            deltaTransYOffset =ScreenUtils.dp2px(getContext(),8);
        }
        ObjectAnimator.ofFloat(view, "translationY", deltaTransYOffset, deltaTransYOffset + transYOffset).setDuration(300).start();
    }

    private void translateOut(int transYOffset, View view, boolean delay) {
        int deltaTransYOffset = 0;
        if (delay) {
            deltaTransYOffset = ScreenUtils.dp2px(getContext(),8);
        }
        ObjectAnimator.ofFloat(view, "translationY", transYOffset + deltaTransYOffset, deltaTransYOffset).setDuration(300).start();
    }

    /**
     * Returns the score computed from the placed pins, or Integer.MIN_VALUE when there are no pins
     * or no record; that is the same sentinel updateScoreViews shows as a blank score.
     */
    public float getPinScore() {
        if (photoView != null && photoView.getPinCount() > 0 && questionLog != null) {
            boolean isInCreateStep = JudgeQuestionManager.getInstance().isInCreateStep();
            return photoView.computeScore(questionLog.getTotalScore(), isInCreateStep);
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Only labels currently VISIBLE are faded out, so hidden labels are not briefly animated.
     */
    public void hideLabels() {
        if (mIvExceptionLabel != null && mIvExceptionLabel.getVisibility() == View.VISIBLE) {
            fadeView(mIvExceptionLabel, 1.0f, 0.0f);
        }
        if (mIvLabel != null && mIvLabel.getVisibility() == View.VISIBLE) {
            fadeView(mIvLabel, 1.0f, 0.0f);
        }
    }

    @Override
    public void showMessage(String message) {
        dismissProgressDialog();
        if (mTvAvgScore != null) {
            mTvAvgScore.setText(R.string.load_failed);
        }
    }

    @Override
    public void showScore(double avgScore) {
        dismissProgressDialog();
    }

    @Override
    public void showMergedImage(String url) {
        dismissProgressDialog();
        url = TextUtils.isEmpty(url) ? "empty" : url;
        questionLog.setCreateFileUrl(url);
        loadPhoto();
    }

    @Override
    public View getStatusTargetView() {
        return mFlContainer;
    }

    @Override
    public void onScoreChanged(float score) {
        if (questionLog != null) {
            float totalScore = questionLog.getTotalScore();
            if (score >= 0) {
                updateScoreViews(score, totalScore);
            } else {
                //判分点打分，需转化为最终分数显示
                updateScoreViews(score + totalScore, totalScore);
            }
        }
    }

    public void showLabels() {
        if (mIvExceptionLabel != null && mIvExceptionLabel.getVisibility() == View.VISIBLE) {
            fadeView(mIvExceptionLabel, 0.0f, 1.0f);
        }
        if (mIvLabel != null && mIvLabel.getVisibility() == View.VISIBLE) {
            fadeView(mIvLabel, 0.0f, 1.0f);
        }
    }
    /**
     * Integer.MIN_VALUE shows the blank score text, and any other value is shown to one decimal.
     * The exception label is independent of the other labels, while mIvLabel shows excellent in
     * preference to mistake and is hidden when the record has neither.
     */
    public void updateScoreViews(float score, float totalScore) {
        boolean isException = false;
        boolean isExcellent = false;
        boolean isMistakes = false;
        if (questionLog != null) {
            isException = questionLog.isException();
            isExcellent = questionLog.isExcellent();
            isMistakes = questionLog.isMistakes();
        }
        if (mTvScore != null && mTvTotalScore != null) {
            if (score == Integer.MIN_VALUE) {
                mTvScore.setText(getString(R.string.text_score_blank));
            } else {
                mTvScore.setText(getString(R.string.text_judge_score, CommonUtils.formatOneDecimal(score)));
            }
            mTvTotalScore.setText(getString(R.string.text_total_score, CommonUtils.formatOneDecimal(totalScore)));
        }
        if (mIvExceptionLabel != null) {
            if (isException) {
                mIvExceptionLabel.setVisibility(View.VISIBLE);
                fadeView(mIvExceptionLabel, 0.0f, 1.0f);
            } else {
                mIvExceptionLabel.setVisibility(View.GONE);
            }
        }
        if (mIvLabel != null) {
            if (isExcellent) {
                mIvLabel.setVisibility(View.VISIBLE);
                mIvLabel.setImageResource(R.drawable.ic_excellent_label);
                fadeView(mIvLabel, 0.0f, 1.0f);
            } else if (isMistakes) {
                mIvLabel.setVisibility(View.VISIBLE);
                mIvLabel.setImageResource(R.drawable.ic_mistake_label);
                fadeView(mIvLabel, 0.0f, 1.0f);
            } else {
                mIvLabel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        int panelStyle = AppConfigPrefs.getInstance().getPanelStyleConfig();
        if (panelStyle == 3 && photoView != null &&  photoView.getPinCount() > 0) {
            photoView.clearMarks();
        }
        updateScore();
    }

    @Override
    public void initView() {
        if (getArguments() == null) return;
        judgePresenter = new ExamAvgScorePresenter();
        judgePresenter.attachView(this);
        recordPresenter = new MergeImagePresenter();
        recordPresenter.attachView(this);
        eventListenerCache = new WeakHashMap<>();
        targetCache = new WeakHashMap<>();
        position = getArguments().getInt(POSITION_KEY);
        taskInfoId = getArguments().getLong(TASK_INFO_ID_KEY);
        isJudgeTypeJudgeAll = getArguments().getBoolean(IS_JUDGE_TYPE_JUDGE_ALL_KEY);
        dynamicJudge = getArguments().getBoolean(DYNAMIC_JUDGE_KEY);
        arbitrate = getArguments().getBoolean(ARBITRATE_KEY);
        isHorizontal = getArguments().getBoolean(IS_HORIZONTAL_KEY);
        isFilling = getArguments().getBoolean(IS_FILLING_KEY);
        isAward = getArguments().getBoolean(IS_AWARD_KEY);
        appBarIsShow = getArguments().getBoolean(APP_BAR_IS_SHOW_KEY);
        transYOffset = getArguments().getInt(TRANS_Y_KEY);
        mTvRefresh.setOnClickListener(this);
        // Arbitration pages hide the average-score analysis row; all other pages show the
        // manager's cached teacher average at once.
        if (arbitrate) {
            mLlAnalysis.setVisibility(View.GONE);
        } else {
            mLlAnalysis.setVisibility(View.VISIBLE);
            double avgScore = JudgeQuestionManager.getInstance().getTeacherAvgScore();
            updateAvgScore(avgScore);
        }
        if (position > -1) {
            questionLog = JudgeQuestionManager.getInstance().getRecord(position);
            if (questionLog != null) {
                hideLoading();
                updateScore();
                setupImageView();
                loadPhoto();
                updateArbitrateLabel();
                updatePosition();
                updateJudgeProgress();
                // Sets the score bar's starting offset to match whether the app bar is shown,
                // without the 8dp delay shift.
                if (appBarIsShow) {
                    if (mLlScoreContainer != null) {
                        translateIn(transYOffset, mLlScoreContainer, false);
                    }
                } else {
                    if (mLlScoreContainer != null) {
                        translateOut(transYOffset, mLlScoreContainer, false);
                    }
                }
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
        // Runs on every path, including empty and loading, so the panel always gets its width.
        updatePanelLayout();
    }

    @Override
    public void showErrorMessage(String error) {
        dismissProgressDialog();
        if (questionLog != null) {
            List<String> keys = questionLog.getPhotoKey();
            if (keys == null) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            int len = keys.size();
            for (int i = 0; i < len; i++) {
                sb.append(keys.get(i));
                if (i != len - 1) {
                    sb.append(",");
                }
            }
            loadPhotoImage(getPhotoUrl(sb.toString()), sb.toString(), true);
        }

    }

    @Subscribe
    public void onClearPin(ExamJudgeCache event) {
        if (photoView != null && photoView.getPinCount() > 0) {
            photoView.clearMarks();
            updateScore();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh:
                //点击刷新按钮
                if (questionLog != null) {
                    long questionId = questionLog.getQuestionId();
                    judgePresenter.loadAvgScore(taskInfoId, questionId);
                    mTvAvgScore.setText(R.string.loading);
                }
                break;
            case R.id.tv_tips:
                if (loadFailed) {
                    loadPhoto();
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePanelLayout();
        setupImageView();
        loadPhoto();
        updatePosition();
        updateJudgeProgress();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered once the view exists, because the handlers touch bound views; onDestroyView
        // unregisters it.
        ClientHolder.getClient().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_exam_judgment_landscape, container, false);
        photoView = rootView.findViewById(R.id.photo_view);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (judgePresenter != null) {
            judgePresenter.detachView();
        }
        if (recordPresenter != null) {
            recordPresenter.detachView();
        }
        if (eventListenerCache != null) {
            eventListenerCache.clear();
        }
        if (targetCache !=null){
            targetCache.clear();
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

    @Subscribe
    public void onHandlePaperStatus(PageViewState event) {
        // Marking events act only on the page whose position matches the event; fullscreen and
        // range events act on any page that already has an image.
        if (event == null) {
            return;
        }
        int eventType = event.getStatus();
        int eventPos = event.getPosition();
        // STATUS_EXCEPTION_MARKED to STATUS_MISTAKE_UNMARKED only affect the page whose position
        // matches. STATUS_FULLSCREEN_CHANGED and STATUS_IMAGE_RANGE_CHANGED apply to every page that
        // holds an image.
        if (eventType == PageViewState.STATUS_EXCEPTION_MARKED && position == eventPos) {
            //试卷有异常
            if (questionLog != null && mTvScore != null && mTvTotalScore != null) {
                questionLog.setException(true);
                mIvExceptionLabel.setVisibility(View.VISIBLE);
                fadeView(mIvExceptionLabel, 0.0f, 1.0f);
            }
        }
        if (eventType == PageViewState.STATUS_EXCELLENT_MARKED && position == eventPos) {
            //显示优秀标签
            if (questionLog != null && mIvLabel != null) {
                questionLog.setExcellent(true);
                mIvLabel.setVisibility(View.VISIBLE);
                mIvLabel.setImageResource(R.drawable.ic_excellent_label);
                fadeView(mIvLabel, 0.0f, 1.0f);
            }
        }
        if (eventType == PageViewState.STATUS_EXCELLENT_UNMARKED && position == eventPos) {
            //隐藏优秀标签
            if (questionLog != null && mIvLabel != null) {
                questionLog.setExcellent(false);
                mIvLabel.setVisibility(View.GONE);
            }
        }
        if (eventType == PageViewState.STATUS_MISTAKE_MARKED && position == eventPos) {
            if (questionLog != null && mIvLabel != null) {
                questionLog.setMistakes(true);
                mIvLabel.setVisibility(View.VISIBLE);
                mIvLabel.setImageResource(R.drawable.ic_mistake_label);
                fadeView(mIvLabel, 0.0f, 1.0f);
            }
        }
        if (eventType == PageViewState.STATUS_MISTAKE_UNMARKED && position == eventPos) {
            if (questionLog != null && mIvLabel != null) {
                questionLog.setMistakes(false);
                mIvLabel.setVisibility(View.GONE);
            }
        }
        // Only pages with an image are rezoomed here; images still loading get the fullscreen fit
        // from ImageEventListener.onReady, which reads the manager's fullscreen flag.
        if (eventType == PageViewState.STATUS_FULLSCREEN_CHANGED && photoView != null && photoView.hasImage()) {
            if (event.isFullscreen()) {
                animateToFit();
            } else {
                resetScale();
            }
        }
        if (eventType == PageViewState.STATUS_IMAGE_RANGE_CHANGED && photoView != null  && photoView.hasImage()) {
            //更新试卷原图
            isHorizontal = event.isHorizontal();
            loadPhoto();
        }
    }

    @Subscribe
    public void onJudgeProgressUpdate(JudgeTaskCache cache) {
        //进度发生变化
        updateJudgeProgress();
    }

    @Subscribe
    public void onJudgeScoreUpdate(ChildQuestionScore event) {
        // A score event updates this page only when both the student id and the question id match
        // its record, so other pages ignore it.
        long cacheStudentId = event.getStudentId();
        long cacheQuestionId = event.getQuestionId();
        //判分成功，刷新分数
        if (questionLog != null) {
            long studentId = questionLog.getStudentId();
            long questionId = questionLog.getQuestionId();
            if (cacheStudentId == studentId && cacheQuestionId == questionId) {
                updateScoreViews(event.getJudgeScore(), event.getTotalScore());
            }
        }
    }

    @Subscribe
    public void onRefreshKeyboardContainer(ScoreSettingHolder event) {
        updatePanelLayout();
        setupImageView();
        int panelStyle = AppConfigPrefs.getInstance().getPanelStyleConfig();
        if (!isAward && panelStyle != 3 && photoView != null && photoView.getPinCount() > 0) {
            photoView.clearMarks();
        }
    }

    @Subscribe
    public void onTeacherAvgScoreUpdate(TeacherAvgScoreEvent event) {
        //更新教师的平均分
        if (event != null) {
            updateAvgScore(event.getTeacherAvgScore());
        }
    }

    @Subscribe
    public void onTransView(TranslationState event) {
        if (event.isUp()) {
            if (mLlScoreContainer != null) {
                translateOut(event.getTransY(), mLlScoreContainer, false);
            }
            hideLabels();
        } else {
            if (mLlScoreContainer != null) {
                translateIn(event.getTransY(), mLlScoreContainer, false);
            }
            showLabels();
        }

    }

    /**
     * Glide target for the first download. On failure it retries once with another URL:
     * getPhotoUrl for merged keys, or the screen-sized URL for a single key. If that also fails,
     * the broken-image drawable is shown and there are no further attempts.
     */
    private class ImageLoadTarget extends GlidePhotoTarget {
        private String loadKey;
        private boolean isMerge;

        public ImageLoadTarget(String loadKey,boolean isMerge) {
            this.loadKey = loadKey;
            this.isMerge = isMerge;
        }

        @Override
        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
            String absolutePath = resource.getAbsolutePath();
            // The file URI lets SubsamplingScaleImageView decode straight from Glide's downloaded
            // file; the broken-image drawable is used only if no URI is available while the view
            // exists.
            Uri uri = Uri.fromFile(new File(absolutePath));
            if (uri != null && photoView != null) {
                photoView.setImage(ImageSource.uri(uri));
            } else if (photoView != null) {
                photoView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
            }
            if (progressBar != null) {progressBar.setVisibility(View.GONE);}
        }

        @Override
        @SuppressLint("CheckResult")
        public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            // Returns before the retry once the fragment has been detached, because the retry uses
            // getContext and getBaseActivity.
            if (!isAdded() || getContext() == null) {
                return;
            }
            String nextUrl = isMerge?getPhotoUrl(loadKey):CommonUtils.buildImageUrlWithSize(loadKey, CommonUtils.getPictureSizeParam(getBaseActivity()));
            Glide.with(getContext()).asFile().load(nextUrl).into(new GlidePhotoTarget(){
                @Override
                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                    String absolutePath = resource.getAbsolutePath();
                    Uri uri = Uri.fromFile(new File(absolutePath));
                    if (uri != null && photoView != null) {
                        photoView.setImage(ImageSource.uri(uri));
                    } else if (photoView != null) {
                        photoView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
                    }
                    if (progressBar != null) { progressBar.setVisibility(View.GONE);}
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (progressBar != null) { progressBar.setVisibility(View.GONE);}
                    if (photoView != null) { photoView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));}
                }
            });
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            if (progressBar != null) { progressBar.setVisibility(View.VISIBLE);}
        }
    }

    /**
     * Reacts to decode-stage events from the image view; preview, tile and release events are
     * ignored.
     */
    private class ImageEventListener implements SubsamplingScaleImageView.OnImageEventListener {

        @Override
        public void onReady() {
            // If fullscreen is already on when a new image becomes ready, it is zoomed to fit at
            // once, since the fullscreen event may have come before the image existed.
            if (JudgeQuestionManager.getInstance().isFullscreen()) {
                animateToFit();
            }
        }

        @Override
        public void onImageLoaded() {
            loadFailed = false;
        }

        @Override
        public void onPreviewLoadError(Exception e) {

        }

        @Override
        public void onImageLoadError(Exception e) {
            // A decode failure hides the image and shows the tip as a retry button, whose click
            // goes to onClick and reloads the photo while loadFailed is true.
            loadFailed = true;
            if (mTvTips != null && photoView != null && isAdded()) {
                mTvTips.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);
                mTvTips.setOnClickListener(ExamJudgmentLandscapeFragment.this);
            }
        }

        @Override
        public void onTileLoadError(Exception e) {

        }

        @Override
        public void onPreviewReleased() {

        }
    }
}
