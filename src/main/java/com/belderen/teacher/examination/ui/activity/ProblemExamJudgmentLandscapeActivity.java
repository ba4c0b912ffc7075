/*
 * Shows one student's answer image for a problem-exam question in landscape and lets the teacher
 * score it, send it back, or pick another question from a catalog. onCreate reads the task,
 * question and student ids from the intent and asks the question presenter for the record.
 * showRecord then binds the score panel, title, label and scores, and loads the photo. Photos are
 * picked by the horizontal and rangeMode state: a stored URL or one built from the photo keys is
 * downloaded by Glide into PhotoLoadTarget, which feeds the zoomable view and retries once with a
 * rebuilt URL on failure. A score commit is saved through the presenter, played as a fly
 * animation, and then the detail is reloaded; judged and backJudged turn into a RESULT_OK result
 * when the screen closes.
 */
package com.belderen.teacher.examination.ui.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.FragmentUtils;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.contract2.ItemSelectContract;
import com.belderen.teacher.contract2.ProblemExamQuestionContract;
import com.belderen.teacher.event2.ChildQuestionScore;
import com.belderen.teacher.examination.entity.ProblemExamQuestionCatalogEntity;
import com.belderen.teacher.examination.entity.ProblemExamQuestionRecordEntity;
import com.belderen.teacher.examination.ui.dialog.ProblemExamCatalogDialog;
import com.belderen.teacher.examination.ui.dialog.ProblemExamJudgeTipsDialog;
import com.belderen.teacher.examination.ui.dialog.QuestionAnalysisDialog;
import com.belderen.teacher.examination.ui.fragment.ExamScorePanelPortraitFragment;
import com.belderen.teacher.examination.ui.menu.PhotoPreviewPopup;
import com.belderen.teacher.examination.utils.ExamAnimationUtils;
import com.belderen.teacher.judge.presenter.MergeImagePresenter;
import com.belderen.teacher.judge.presenter.ProblemExamPresenter;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScoreFlyAnimator;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.image.GlidePhotoTarget;
import com.belderen.teacher.view.popupwindow.TipPopupWindow;
import com.belderen.teacher.view.progress.ProgressBarDialog;

import java.io.File;
import java.util.List;

/**
 * <p>
 * Description:横屏评阅界面类
 */
public class ProblemExamJudgmentLandscapeActivity extends LoginBaseActivity implements ProblemExamQuestionContract.ProblemExamQuestionView
        , ExamScorePanelPortraitFragment.ScorePanelCallback
        , ProgressBarDialog.CancelListener, ProblemExamJudgeTipsDialog.JudgeTipsListener,
        ItemSelectContract.ItemSelectView, ProblemExamCatalogDialog.ProblemExamCatalogCallback {

    /**
     * 当前的任务的Id
     */
    public static final String EXTRA_TASK_INFO_ID = "taskInfoId";
    /**
     * 当前的小问的Id
     */
    public static final String EXTRA_QUESTION_ID = "questionId";
    /**
     * 当前的学生的Id
     */
    public static final String EXTRA_STUDENT_ID = "studentId";
    /**
     * 当前的操作的类型 0代表评阅
     */
    public static final String EXTRA_HANDLE_TYPE = "handleType";
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.photo_view)
    SubsamplingScaleImageView mPhotoView;
    @BindView(R.id.progress_view)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_fullscreen)
    ImageView mIvFullScreen;
    @BindView(R.id.fl_panel_container)
    FrameLayout mKeyboardContainer;
    @BindView(R.id.ll_score_container)
    LinearLayout mLlScoreContainer;
    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.target)
    TextView mTarget;
    @BindView(R.id.dest_view)
    View mDestView;
    @BindView(R.id.ll_menu)
    LinearLayout mLlMenu;
    @BindView(R.id.iv_expand)
    ImageView mIvExpand;
    @BindView(R.id.tv_label)
    TextView mTvLabel;
    @BindView(R.id.iv_range)
    ImageView mIvRange;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    /**
     * Toggled by the fullscreen icon; ImageEventListener.onReady also reads it, so a newly loaded
     * image gets the crop fit again while fullscreen is on.
     */
    private boolean fullScreen;
    /**
     * Created in onCreate and detached in onDestroy; the record, score, catalog and send-back
     * requests all go through it.
     */
    private ProblemExamQuestionContract.ProblemExamQuestionPresenter questionPresenter;
    /**
     * Null until the first showRecord and replaced by each later one; showMergedImage writes the
     * merged URL back into it, so loadPhoto sees that URL next time.
     */
    private ProblemExamQuestionRecordEntity questionRecord;
    /**
     * Set by onScoreCommit so repeated commits return early while a save or animation is pending;
     * finishJudge, showHint, onProgressCancelled and the animation cancel callback clear it.
     */
    private boolean submitting;
    /**
     * 在评阅动画过程中为true
     */
    private boolean animating;
    /**
     * 是否已经加载评阅记录了
     */
    private boolean recordLoaded;
    /**
     * 分数面板
     */
    private ExamScorePanelPortraitFragment scorePanel;
    /**
     * 当前的任务的Id
     */
    private long taskInfoId;
    /**
     * 当前的小问的Id
     */
    private long questionId;
    /**
     * 当前的学生的Id
     */
    private long studentId;
    /**
     * 界面的类型是评阅还是更新
     */
    private int handleType;
    /**
     * 动画的加载类
     */
    private ScoreFlyAnimator flyAnimationHelper;
    /**
     * 计分板是否显示的状态
     */
    private boolean panelVisible = true;
    /**
     * 图片的合并方式 取值：1代表竖向合并，2代表横向合并
     */
    private int rangeMode = 2;
    /**
     * Used only to request the vertically merged image; the result comes back through
     * showMergedImage.
     */
    private ItemSelectContract.ItemSelectPresenter photoPresenter;
    /**
     * 是否需要显示范围切换按钮
     */
    private boolean rangeVisible;
    /**
     * 是否横排排列的题目
     */
    private boolean horizontal;
    /**
     * 判断是否是第一次加载页面
     */
    private boolean firstLoad = true;
    /**
     * Copied from the record in showRecord together with exerciseId, and passed to
     * QuestionAnalysisDialog with the current questionId.
     */
    private long paperId;
    private long exerciseId;
    /**
     * 退出界面 成功提交了一次评阅
     */
    private boolean judged;
    /**
     * Set by showBackToJudgeSuccess; like judged, it makes setResultFlag report success when the
     * screen closes.
     */
    private boolean backJudged;
    /**
     * 自动隐藏面板的任务线程
     */
    private Runnable autoHideTask = new Runnable() {
        @Override
        public void run() {
            hidePanel();
            // Keeps the flag in step with the hidden panel, so the next photo tap runs showPanel.
            panelVisible = false;
        }
    };

    /**
     * 获取文件的url
     *
     * @param questionRecord
     * @return
     */
    @Nullable
    private String pickFileUrl(ProblemExamQuestionRecordEntity questionRecord) {
        // Returns the URL stored on the record, which may be null or empty; callers then build one
        // from the keys. Example: horizontal with rangeMode 1 gives createFileUrl, horizontal with
        // rangeMode 2 gives fileUrl, and a non-horizontal question gives fileUrl whatever
        // rangeMode holds.
        if (horizontal) {//横向排列 按合并方式选择url
            if (rangeMode == 1) {
                return questionRecord.getCreateFileUrl();
            } else {
                return questionRecord.getFileUrl();
            }
        } else {
            return questionRecord.getFileUrl();
        }
    }

    /**
     * 构造文件的url
     *
     * @param fileKey
     * @return
     */
    private String buildFileUrl(String fileKey) {
        // The key may be a comma-joined list of photo keys. Horizontal with rangeMode 1 gives a
        // thumbnail URL, horizontal with rangeMode 2 gives a full image URL, and a non-horizontal
        // question gives a thumbnail URL.
        if (horizontal) {//横向排列 需要切换取原始图片url还是缩略图url
            if (rangeMode == 1) {
                return CommonUtils.buildThumbnailUrl(fileKey);
            } else {
                return CommonUtils.buildFullImageUrl(fileKey);
            }
        } else {
            return CommonUtils.buildThumbnailUrl(fileKey);
        }
    }

    /**
     * 加载图片
     */
    private void loadPhoto() {
        // Dispatches on the number of photo keys: more than one goes to the merge path, exactly
        // one loads directly, and none shows the broken-image drawable.
        List<String> photoKeys = questionRecord.getPhotoKey();
        @Nullable String fileUrl = pickFileUrl(questionRecord);

        // A null key list counts as zero photos, so it reaches the broken-image branch instead of
        // throwing.
        int photoCount = photoKeys != null ? photoKeys.size() : 0;
        if (photoCount > 1) {
            loadMergedPhotos(photoKeys, fileUrl);
        } else if (photoCount == 1) {
            String photoKey = photoKeys.get(0);
            // A single photo with no stored URL gets a URL carrying the screen's picture size
            // parameter.
            if (TextUtils.isEmpty(fileUrl)) {
                fileUrl = CommonUtils.buildImageUrlWithSize(photoKey, CommonUtils.getPictureSizeParam(this));
            }
            // merged is false here, so a failed load retries in PhotoLoadTarget.onLoadFailed with
            // the same size-parameter URL form.
            loadImage(fileUrl, photoKey, false);
        } else {//异常图片
            if (mPhotoView != null) {
                mPhotoView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
            }
            if (mProgressBar != null) {
                // No Glide load runs on this branch, so the spinner has to be hidden here.
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载需要合并的图片
     *
     * @param photoKeys
     * @param fileUrl
     */
    private void loadMergedPhotos(List<String> photoKeys, String fileUrl) {
        int photoCount = photoKeys.size();
        // Joins the keys with commas and no trailing comma, e.g. keys a, b, c become "a,b,c"; the
        // joined string is both the URL key and the fallback key.
        StringBuilder keySb = new StringBuilder();
        for (int i = 0; i < photoCount; i++) {
            keySb.append(photoKeys.get(i));
            if (i != photoCount - 1) {
                keySb.append(",");
            }
        }

        if (horizontal && rangeMode == 1) {//横排且竖向合并
            String createFileUrl = questionRecord.getCreateFileUrl();
            // The merged image is requested only once. showMergedImage stores the returned URL, and the
            // next loadPhoto takes the else branch instead of asking again. The else branch also
            // runs when photoPresenter is null, and then passes an empty createFileUrl to
            // loadImage.
            if (TextUtils.isEmpty(createFileUrl) && photoPresenter != null) {//没有使用过竖向合并 请求接口
                // The dialog stays up until showMergedImage or showErrorMessage dismisses it.
                showProgressDialog();
                photoPresenter.loadMergedImage(keySb.toString(), 1);
            } else {
                loadImage(createFileUrl, keySb.toString(), true);
            }
        } else {//竖排 或者 横排且横向合并
            // With no stored URL, the URL is built from the joined keys, and the type depends on
            // horizontal and rangeMode as in buildFileUrl.
            if (TextUtils.isEmpty(fileUrl)) {
                fileUrl = buildFileUrl(keySb.toString());
            }
            loadImage(fileUrl, keySb.toString(), true);
        }
    }

    /**
     * 加载图片的入口
     *
     * @param fileUrl
     * @param photoKey
     */
    @SuppressLint("CheckResult")
    private void loadImage(final String fileUrl, final String photoKey, boolean merged) {
        // Glide downloads to a file because the zoomable view decodes from a file uri; the target
        // keeps the key and merged flag for its one fallback attempt.
        PhotoLoadTarget loadTarget = new PhotoLoadTarget(photoKey, merged);
        Glide.with(this).asFile()
                .load(fileUrl)
                .into(loadTarget);
    }

    /**
     * 绑定数据到计分板
     */
    private void bindScorePanel(ProblemExamQuestionRecordEntity questionRecord) {
        // Does nothing before the panel exists or without a record, so it has to run after
        // initScorePanel, as showRecord does.
        if (scorePanel == null || questionRecord == null)
            return;

        float score = questionRecord.getHandleScore();
        float totalScore = questionRecord.getTotalScore();

        // Passes the record's handled score and total score together with the current studentId
        // and questionId; the remaining arguments are fixed constants.
        scorePanel.bindJudgeData(3, studentId, false, false
                , questionId, 0, score, totalScore, null,
                null, false);
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        // Enabling home-as-up makes the toolbar's back arrow reach onOptionsItemSelected as
        // android.R.id.home.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /**
     * 初始化计分板 默认为竖屏计分板
     */
    private void initScorePanel() {
        //竖屏计分板
        scorePanel = (ExamScorePanelPortraitFragment) getSupportFragmentManager().findFragmentById(R.id.fl_panel_container);
        // Reuses a panel already in the container, for example when showRecord runs again for
        // another question, so a second fragment is not added.
        if (scorePanel == null) {
            scorePanel = ExamScorePanelPortraitFragment.newInstance(3, false);
            if (!scorePanel.isAdded()) {
                FragmentUtils.addFragmentWithCommit(getSupportFragmentManager(), scorePanel, R.id.fl_panel_container, true);
            }
        }
        // Set on every call, including for a reused fragment, so score commits reach onScoreCommit
        // here.
        scorePanel.setCallback(this);
    }

    /**
     * 初始化图片展示控件
     */
    private void initPhotoView() {
        // Runs on every showRecord: zoom ranges from 1x to 5x, and a double tap zooms to 3x around
        // the tap in 300 ms; fullscreen later switches the minimum scale type to center crop.
        mPhotoView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        mPhotoView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
        mPhotoView.setDoubleTapZoomDuration(300);
        float minScale = 1.0f;
        mPhotoView.setMinScale(minScale);
        mPhotoView.setMaxScale(5.0f);
        mPhotoView.setDoubleTapZoomScale(3.0f);
        mPhotoView.setOnImageEventListener(new ImageEventListener());
        mPhotoView.setOnClickListener(new PhotoClickListener());
    }

    /**
     * 初始化一些变量
     */
    private void init() {
        // Keeps retries on loadExceptionPaper until showRecord sets this to true.
        recordLoaded = false;
        Intent intent = getIntent();
        // Missing extras default to 0, and handleType 0 means judging mode.
        taskInfoId = intent.getLongExtra(EXTRA_TASK_INFO_ID, 0);
        questionId = intent.getLongExtra(EXTRA_QUESTION_ID, 0);
        studentId = intent.getLongExtra(EXTRA_STUDENT_ID, 0);
        handleType = intent.getIntExtra(EXTRA_HANDLE_TYPE, 0);
        flyAnimationHelper = new ScoreFlyAnimator();

        // The send-back button exists only in judging mode; update mode hides it.
        if (handleType == 0) {//评阅界面
            mTvBack.setVisibility(View.VISIBLE);
        } else {//更新界面
            mTvBack.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_exam_judgment_landscape);
        // Paired with ClientHolder.getClient().unregister(this) in onDestroy.
        ClientHolder.getClient().register(this);
        // Both presenters attach this view before any request is made.
        questionPresenter = new ProblemExamPresenter();
        questionPresenter.attachView(this);
        photoPresenter = new MergeImagePresenter();
        photoPresenter.attachView(this);

        initToolbar();
        // init must run before the request because it fills in the ids that the request uses.
        init();

        // The first load goes through loadExceptionPaper. The retry in showDetailError repeats
        // this call until a record has arrived (recordLoaded).
        showLoading();
        questionPresenter.loadExceptionPaper(taskInfoId, questionId, studentId);
    }

    @Override
    public View getStatusTargetView() {
        return mLlContainer;
    }

    /**
     * 显示面板
     */
    private void showPanel() {
        // Expands the app bar and slides the score row down by the app bar height read at this
        // moment.
        ExamAnimationUtils.expandAppBar(this, mAppBarLayout, mKeyboardContainer
                , mDestView, null);
        int topHeight = mAppBarLayout.getHeight();
        if (mLlScoreContainer != null) {
            ExamAnimationUtils.slideViewDownWithKeyboard(this, mKeyboardContainer, topHeight, mLlScoreContainer, false, false);
        }
    }

    /**
     * 隐藏面板
     */
    private void hidePanel() {
        // Mirror of showPanel: collapses the app bar and slides the score row up by the app bar
        // height.
        ExamAnimationUtils.collapseAppBar(this, mAppBarLayout, mKeyboardContainer
                , mDestView, null);
        int topHeight = mAppBarLayout.getHeight();
        if (mLlScoreContainer != null) {
            ExamAnimationUtils.slideViewUpWithKeyboard(this, mKeyboardContainer, topHeight, mLlScoreContainer
                    , false, false);
        }
    }

    /**
     * 显示目录选择弹窗
     *
     * @param activity
     * @param catalogs
     */
    public static void showCatalogDialog(AppCompatActivity activity, List<ProblemExamQuestionCatalogEntity> catalogs) {
        // This activity implements the catalog callback, and its onCatalogDismissed sets the
        // result and closes the screen.
        ProblemExamCatalogDialog dialog = ProblemExamCatalogDialog.newInstance(catalogs);
        dialog.showDialog(activity.getSupportFragmentManager(), "catalog");
    }

    /**
     * 显示退出编辑对话框
     */
    public static void showBackDialog(AppCompatActivity activity) {
        // This activity is the dialog's JudgeTipsListener; onBackToProblem is where a confirmed
        // send-back is requested.
        ProblemExamJudgeTipsDialog dialog = ProblemExamJudgeTipsDialog.newInstance(ProblemExamJudgeTipsDialog.TYPE_BACK);
        dialog.showDialog(activity.getSupportFragmentManager(), "back");
    }

    /**
     * 弹出完成任务对话框
     */
    public static void showCompletedDialog(AppCompatActivity activity) {
        // Shown from showTaskCompleted.
        ProblemExamJudgeTipsDialog dialog = ProblemExamJudgeTipsDialog.newInstance(ProblemExamJudgeTipsDialog.TYPE_COMPLETED);
        dialog.showDialog(activity.getSupportFragmentManager(), "completed");
    }

    /**
     * 完成评阅动画 启动动画引擎
     */
    private void startFlyAnimation() {
        // One configured value is used for all three phases, so a value of 300 gives 300 for scale
        // in, move and scale out alike.
        int submitAnimConfig = AppConfigPrefs.getInstance().getSubmitAnimConfig();
        flyAnimationHelper.setScaleInDuration(submitAnimConfig);
        flyAnimationHelper.setMoveDuration(submitAnimConfig);
        flyAnimationHelper.setScaleOutDuration(submitAnimConfig);
        // Flies the submitted score text in mTarget, set by showScore, toward mDestView.
        flyAnimationHelper.activity(this)
                .setSourceView(mTarget)
                .setTargetView(mDestView)
                .start();
        // Ending the animation runs finishJudge; cancelling it only clears the flags, so no reload
        // happens.
        flyAnimationHelper.activity(this).setAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationCancel(Animator animation) {
                // Clears submitting so the teacher can commit again after a cancelled animation.
                animating = false;
                submitting = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                //完成评阅动作 加载下一题
                finishJudge();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }
        });
    }

    /**
     * 评阅成功的动作
     */
    private void finishJudge() {
        // Clears the submit guard. In judging mode it requests the question detail again, with a
        // progress dialog until a callback dismisses it; in update mode it only shows a success
        // toast.
        submitting = false;
        if (handleType == 0) {//评阅界面
            if (questionPresenter != null) {
                showProgressDialog();
                questionPresenter.loadQuestionDetail(taskInfoId, questionId);
            }
        } else {//更新界面
            showToastRes(R.string.text_update_handle_success_tips);
        }
    }

    @Override
    public void showScore(float judgeScore, String msg) {
        // Marks a successful save for setResultFlag. If an animation is already running, no second
        // one starts and finishJudge runs at once.
        dismissProgressDialog();
        judged = true;
        mTarget.setText(String.valueOf(judgeScore));
        if (!animating) {
            startFlyAnimation();
        } else {
            finishJudge();
        }
    }

    @Override
    public void showSubmitError(String msg) {
        dismissProgressDialog();
        showToast2(msg);
    }

    @Override
    public void onCatalogDismissed() {
        // The result must be set before finish so the caller receives it.
        setResultFlag();
        finish();
    }

    @Override
    public void showTaskCompleted(String msg) {
        // Dismisses the save or load progress and shows the completed-task dialog.
        dismissProgressDialog();
        showCompletedDialog(this);
    }

    @Override
    public void showBackToJudgeSuccess(String msg) {
        // Records the send-back for setResultFlag, then reloads the detail for the same task and
        // question.
        backJudged = true;
        dismissProgressDialog();
        showToast2(getString(R.string.text_back_problem_judge_success));
        if (questionPresenter != null) {
            showProgressDialog();
            questionPresenter.loadQuestionDetail(taskInfoId, questionId);
        }
    }

    @Override
    public void showDetailError(String msg) {
        dismissProgressDialog();
        // Replaces the content with an empty view whose retry button repeats the load.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // The retry repeats whichever request failed: the initial loadExceptionPaper or a
                // later detail load.
                if (!recordLoaded) {
                    questionPresenter.loadExceptionPaper(taskInfoId, questionId, studentId);
                } else {
                    questionPresenter.loadQuestionDetail(taskInfoId, questionId);
                }
            }
        });
    }

    @Override
    public void showQuestionError(String msg) {
        // Its retry reloads the task's catalog instead of a question detail.
        dismissProgressDialog();
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                questionPresenter.loadCatalog(taskInfoId);
            }
        });
    }

    @Override
    public void showErrorMessage(String msg) {
        // Falls back to a URL built from the record's joined keys, ignoring stored URLs. For
        // example, after a failed merge request with horizontal and rangeMode 1, it loads the
        // thumbnail of the joined keys; with a null key list it stops after dismissing the dialog.
        dismissProgressDialog();
        if (questionRecord != null) {
            List<String> photoKeys = questionRecord.getPhotoKey();
            if (photoKeys == null)
                return;

            int photoCount = photoKeys.size();
            StringBuilder keySb = new StringBuilder();
            for (int i = 0; i < photoCount; i++) {
                keySb.append(photoKeys.get(i));
                if (i != photoCount - 1) {
                    keySb.append(",");
                }
            }

            String fileUrl = buildFileUrl(keySb.toString());
            loadImage(fileUrl, keySb.toString(), true);
        }
    }

    /**
     * 保存合并后的图片地址并重新加载图片
     *
     * @param fileUrl
     */
    @Override
    public void showMergedImage(String fileUrl) {
        dismissProgressDialog();
        // Storing the URL makes the following loadPhoto take the direct load instead of requesting
        // the merge again.
        questionRecord.setCreateFileUrl(fileUrl);
        loadPhoto();
    }

    @Override
    public void showRecord(ProblemExamQuestionRecordEntity questionRecord) {
        // Setting recordLoaded first switches the detail retry from loadExceptionPaper to
        // loadQuestionDetail.
        recordLoaded = true;
        this.paperId = questionRecord.getPaperId();
        this.exerciseId = questionRecord.getExerciseId();
        dismissProgressDialog();
        hideLoading();
        // The record must be stored before loadPhoto and the bind calls, because loadPhoto reads
        // the field, not the parameter.
        this.questionRecord = questionRecord;
        initScorePanel();
        bindScorePanel(questionRecord);
        bindTitle(questionRecord);
        bindLabel(questionRecord);
        //设置分数
        updateScores(questionRecord.getHandleScore(), questionRecord.getTotalScore());
        //初始化图片展示控件
        initPhotoView();
        //加载图片
        loadPhoto();
        //显示计分板
        layoutScoreContainer();
        // Both layout calls use the current panelVisible, so a reload keeps whatever panel state
        // the user left.
        layoutKeyboardPanel();

        // The auto hide is scheduled for the first record only; later records do not hide the
        // panel again.
        if (firstLoad) {
            firstLoad = false;
            mHandler.postDelayed(autoHideTask, 3000);
        }
    }

    @Override
    public void showCatalogs(List<ProblemExamQuestionCatalogEntity> codeEntityList) {
        // Dismisses the progress dialog and opens the catalog picker with the returned entries.
        dismissProgressDialog();
        showCatalogDialog(this, codeEntityList);
    }

    /**
     * 布置题目标题
     */
    private void bindTitle(ProblemExamQuestionRecordEntity questionRecord) {
        // Fills the title format with the question number, student name, grade name and group name
        // in that order.
        String title = getString(R.string.text_problem_question_no_info, questionRecord.getQuestionNo()
                , questionRecord.getStudentName(), questionRecord.getGradeName(), questionRecord.getGroupName());
        mToolbar.setTitle(title);
    }

    private void bindLabel(ProblemExamQuestionRecordEntity record) {
        // The mark icon is visible only for a non-null, non-empty remark; tapping it shows the
        // remark in a popup.
        String remark = record.getExceptionRemark();
        if (remark != null && !remark.isEmpty()) {
            mIvMark.setVisibility(View.VISIBLE);
        } else {
            mIvMark.setVisibility(View.GONE);
        }
        String label = getString(R.string.text_create_problem_label_info, record.getCreatorName(), record.getExceptionTypeName());
        mTvLabel.setText(label);
    }

    @OnClick({R.id.iv_expand, R.id.iv_range, R.id.iv_fullscreen, R.id.tv_back, R.id.iv_paper, R.id.iv_answer, R.id.iv_mark})
    public void onClick(View v) {
        // Dispatches clicks for the toolbar menu icons, the back-to-judge button and the mark
        // icon.
        switch (v.getId()) {
            case R.id.iv_paper://试卷
                showMenu(v);
                break;
            case R.id.iv_answer://参考答案
                showAnalysisDialog();
                break;
            case R.id.tv_back://退回题目
                showBackDialog(this);
                break;
            case R.id.iv_fullscreen://全屏显示
                // Flips the fullscreen state, and updateFullScreenIcon applies the crop fit or the
                // reset.
                fullScreen = !fullScreen;
                updateFullScreenIcon();
                break;
            case R.id.iv_expand://菜单展开收起图标
                // When ExamAnimationUtils reports the menu open, the close animation is cancelled
                // and the icon rotates up; otherwise the open animation is cancelled and the icon
                // rotates down.
                if (ExamAnimationUtils.isMenuOpen()) {
                    ExamAnimationUtils.cancelCloseAnimation();
                    ExamAnimationUtils.rotateIconUp(this, mIvExpand);
                } else {
                    ExamAnimationUtils.cancelOpenAnimation();
                    ExamAnimationUtils.rotateIconDown(this, mIvExpand);
                }
                break;
            case R.id.iv_mark:
                // Reads the remark from the current record; the icon is visible only after
                // bindLabel has run for a record.
                String remark = questionRecord.getExceptionRemark();
                TipPopupWindow window = new TipPopupWindow(remark);
                window.showBelowAnchor(mIvMark);
                break;
            case R.id.iv_range://切换图片
                // Alternates rangeMode between 2 and 1, then reloads; the first switch to 1 with
                // several photos may request a merged image.
                if (rangeMode == 2) {//横排 切换为竖排 竖向合并
                    rangeMode = 1;
                } else {//竖排 切换为横排 横向合并
                    rangeMode = 2;
                }
                updateRangeIcon();
                loadPhoto();
                break;
            default:
                break;
        }
    }

    /**
     * 布置切换按钮的图标
     */
    private void updateRangeIcon() {
        // The icon shows the layout that a tap will switch to: portrait while in mode 2,
        // horizontal while in mode 1.
        if (rangeMode == 2) {//横排的图片 点击切换为竖排
            mIvRange.setImageResource(R.drawable.ic_range_portrait);
        } else {//竖排的图片 点击切换为横排
            mIvRange.setImageResource(R.drawable.ic_range_horizontal);
        }
    }

    /**
     * 布置横排还是竖排题目的控件状态
     */
    private void updateRangeVisibility() {
        // The range button is shown only for horizontal questions, through setHorizontal.
        if (rangeVisible) {
            mIvRange.setVisibility(View.VISIBLE);
        } else {
            mIvRange.setVisibility(View.GONE);
        }
    }

    /**
     * 布置计分板显示状态
     */
    private void layoutScoreContainer() {
        // Uses a fixed 32 dp offset, unlike showPanel, which uses the app bar height.
        int textHeight = ScreenUtils.dp2px(this, 32f);
        if (panelVisible) {
            if (mLlScoreContainer != null) {
                ExamAnimationUtils.slideViewDown(this, mLlScoreContainer, textHeight, false);
            }
        } else {
            if (mLlScoreContainer != null) {
                ExamAnimationUtils.slideViewUpWithKeyboard(this, mKeyboardContainer, textHeight
                        , mLlScoreContainer, false, false);
            }
        }
    }

    /**
     * 布置键盘面板显示状态
     */
    private void layoutKeyboardPanel() {
        // Like layoutScoreContainer, but slides the keyboard container itself, with the last flag
        // set to true.
        int textHeight = ScreenUtils.dp2px(this, 32f);
        if (panelVisible) {
            if (mKeyboardContainer != null) {
                ExamAnimationUtils.slideViewDownWithKeyboard(this, mKeyboardContainer, textHeight,
                        mKeyboardContainer, false, true);
            }
        } else {
            if (mKeyboardContainer != null) {
                ExamAnimationUtils.slideViewUpWithKeyboard(this, mKeyboardContainer, textHeight
                        , mKeyboardContainer, false, true);
            }
        }
    }

    /**
     * 根据题目是否横排设置合并方式和切换按钮
     */
    @Override
    public void setHorizontal(boolean isHorizontal) {
        // The range button is shown only for horizontal questions. Horizontal questions start in
        // mode 2 and others in mode 1, so a non-horizontal question uses fileUrl and thumbnail
        // URLs.
        horizontal = isHorizontal;
        rangeVisible = isHorizontal;
        //横排题目默认横向合并 竖排题目为竖向合并
        if (isHorizontal) {
            rangeMode = 2;
        } else {
            rangeMode = 1;
        }
        updateRangeVisibility();

        // Animates the menu width with a 32 dp size around the range button, then cancels any open
        // animation.
        int menuSize = ScreenUtils.dp2px(this, 32f);
        ExamAnimationUtils.animateMenuWidth(this, menuSize, mIvRange, null, mLlMenu);
        ExamAnimationUtils.cancelOpenAnimation();
    }

    @Override
    public void onBackPressed() {
        // Sets the result before the default back handling finishes the activity.
        setResultFlag();
        super.onBackPressed();
    }

    /**
     * 取消请求回调
     */
    @Override
    public void onProgressCancelled() {
        // Cancels the presenter's request and clears the submit guard, so a new score can be
        // committed.
        super.onProgressCancelled();
        submitting = false;
        if (questionPresenter != null) {
            questionPresenter.cancel();
        }
    }

    /**
     * 确认退回题目
     */
    @Override
    public void onBackToProblem() {
        // Does nothing before a record has loaded; otherwise the record's id is sent back behind a
        // progress dialog.
        if (questionRecord == null)
            return;
        int paperId = questionRecord.getId();
        showProgressDialog();
        questionPresenter.sendBackToJudge(paperId);
    }

    @Override
    public void onQuestionSelected(long questionId) {
        // Replacing questionId makes later reloads, retries and the analysis dialog use the chosen
        // question.
        showProgressDialog();
        this.questionId = questionId;
        questionPresenter.loadQuestionDetail(taskInfoId, questionId);
    }

    @Override
    public void onSubmit() {

    }

    @Override
    public void onScoreCommit(float score, long studentId, long questionId) {
        // Drops a commit while one is pending; the score is saved against the current record's id.
        if (submitting)
            return;
        showProgressDialog(true);
        submitting = true;
        int recordId = questionRecord.getId();
        questionPresenter.saveQuestionScore(recordId, score);
    }

    @Override
    public void showHint(String tip) {
        // Clears the submit guard so the teacher can retry after the hint.
        submitting = false;
        dismissProgressDialog();
        showToast2(tip);
    }

    @Override
    public void showNotice(String tip) {
        // The tip text is not shown; the task's catalog is reloaded.
        questionPresenter.loadCatalog(taskInfoId);
    }

    @Override
    public void setPresenter(ItemSelectContract.ItemSelectPresenter presenter) {

    }

    @Override
    public void setPresenter(ProblemExamQuestionContract.ProblemExamQuestionPresenter presenter) {

    }

    @Override
    protected void onDestroy() {
        // Unregisters from the event client and removes the pending auto hide so it cannot run
        // after destroy. It then detaches both presenters, cancels the fly animation and resets
        // the menu state kept by ExamAnimationUtils.
        super.onDestroy();
        ClientHolder.getClient().unregister(this);
        mHandler.removeCallbacks(autoHideTask);
        if (questionPresenter != null) {
            questionPresenter.detachView();
        }
        if (photoPresenter != null) {
            photoPresenter.detachView();
        }
        if (flyAnimationHelper != null) {
            flyAnimationHelper.activity(this).cancel();
        }
        ExamAnimationUtils.resetMenuState();
        if (scorePanel != null) {
            scorePanel = null;
        }
    }

    private void showMenu(View v) {
        // Stops the auto hide so the panel stays while the popup is open; the popup uses the
        // record's studentId, not the intent's.
        mHandler.removeCallbacks(autoHideTask);
        if (questionRecord != null) {
            long studentId = questionRecord.getStudentId();
            PhotoPreviewPopup popup = new PhotoPreviewPopup();
            popup.show(this, v, taskInfoId, studentId);
        }
    }

    /**
     * 显示参考答案（包含答案说明）弹窗
     */
    private void showAnalysisDialog() {
        // Stops the auto hide and opens the analysis for the current paperId, exerciseId and
        // questionId.
        mHandler.removeCallbacks(autoHideTask);
        QuestionAnalysisDialog.newInstance(paperId, exerciseId, questionId).show(getSupportFragmentManager(), "analysis");
    }

    /**
     * 设置切换结果标志位
     */
    private void setResultFlag() {
        // A result is set only in judging mode after a successful score or send-back; otherwise
        // Android's default RESULT_CANCELED reaches the caller.
        if (handleType == 0 && (judged || backJudged)) {
            Intent data = new Intent();
            data.putExtra("flag", "success");
            setResult(RESULT_OK, data);
        }
    }

    private void updateFullScreenIcon() {
        // The exit icon shows while fullscreen is on.
        if (fullScreen) {
            mIvFullScreen.setImageResource(R.drawable.ic_fullscreen_exit);
            animatePhotoFit();
        } else {
            mIvFullScreen.setImageResource(R.drawable.ic_fullscreen);
            resetPhotoScale();
        }
    }

    private void animatePhotoFit() {
        // Acts only on a ready image; an image loaded later gets the fit from
        // ImageEventListener.onReady. It switches to center crop and animates to scale 1 centred
        // on source point (0, 0).
        if (mPhotoView != null && mPhotoView.isReady()) {
            mPhotoView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            PointF center = new PointF(0, 0);
            SubsamplingScaleImageView.AnimationBuilder builder = mPhotoView.animateScaleAndCenter(1f, center);
            if (builder != null) {
                builder.start();
            }
        }
    }

    private void resetPhotoScale() {
        // Goes back to center inside and resets the scale and centre, undoing animatePhotoFit.
        if (mPhotoView != null && mPhotoView.isReady()) {
            mPhotoView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
            mPhotoView.resetScaleAndCenter();
        }
    }

    @Subscribe
    public void onJudgeScoreUpdate(ChildQuestionScore score) {
        // Otto bus event delivered because onCreate registered this activity; it only refreshes
        // the score texts.
        float judgeScore = score.getJudgeScore();
        float totalScore = score.getTotalScore();

        updateScores(judgeScore, totalScore);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow sets the result like the system back button does.
        switch (item.getItemId()) {
            case android.R.id.home://toolbar退出界面
                setResultFlag();
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void updateScores(float handleScore, float totalScore) {
        // Integer.MIN_VALUE compared as a float marks an unscored record and shows the blank text;
        // any other value is formatted with one decimal, as is the total.
        if (handleScore == Integer.MIN_VALUE) {//未输入分数
            mTvScore.setText(getString(R.string.text_score_blank));
        } else {
            mTvScore.setText(getString(R.string.text_judge_score, CommonUtils.formatOneDecimal(handleScore)));
        }
        mTvTotalScore.setText(getString(R.string.text_total_score, CommonUtils.formatOneDecimal(totalScore)));
    }

    /**
     * 图片的点击回调
     * 切换顶部导航栏和计分板的显示
     */
    private class PhotoClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A tap on the photo toggles the toolbar and score panel.
            togglePanel();
        }
    }

    /**
     * Cancels the pending auto hide first, so a manual toggle is not undone later.
     */
    private void togglePanel() {
        mHandler.removeCallbacks(autoHideTask);
        if (panelVisible) {
            hidePanel();
            panelVisible = false;
        } else {
            showPanel();
            panelVisible = true;
        }
    }

    /**
     * Only onReady acts: it reapplies the fullscreen fit to each newly ready image.
     */
    private class ImageEventListener implements SubsamplingScaleImageView.OnImageEventListener {
        public ImageEventListener() {

        }

        @Override
        public void onReady() {
            if (fullScreen) {
                animatePhotoFit();
            }
        }

        @Override
        public void onImageLoaded() {

        }

        @Override
        public void onPreviewLoadError(Exception e) {

        }

        @Override
        public void onImageLoadError(Exception e) {

        }

        @Override
        public void onTileLoadError(Exception e) {

        }

        @Override
        public void onPreviewReleased() {

        }
    }

    /**
     * Carries the joined key and merged flag so a failed download can retry with a URL built from
     * the key.
     */
    private class PhotoLoadTarget extends GlidePhotoTarget {
        private String fileKey;
        private boolean merging;

        public PhotoLoadTarget(String fileKey, boolean merging) {
            this.fileKey = fileKey;
            this.merging = merging;
        }

        @Override
        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> glideAnimation) {
            // The downloaded file's absolute path is turned into a file uri for the zoomable view.
            super.onResourceReady(resource, glideAnimation);
            String filePath = resource.getAbsolutePath();
            Uri uri = Uri.fromFile(new File(filePath));
            if (uri != null && mPhotoView != null) {
                mPhotoView.setImage(ImageSource.uri(uri));
            } else {
                if (mPhotoView != null) {
                    mPhotoView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
                }
            }

            // Hides the spinner that onLoadStarted showed.
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            // Shows the spinner while Glide downloads.
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @SuppressLint("CheckResult")
        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // Makes one fallback attempt: merged loads use buildFileUrl with the joined key,
            // single photos use the size-parameter URL. The fallback target does not retry, so a
            // second failure shows the broken-image drawable.
            super.onLoadFailed(errorDrawable);
            String fileUrl;
            if (merging) {//合并图片加载显示失败 尝试按图片key构造url
                fileUrl = buildFileUrl(fileKey);
            } else {//原始图片加载失败
                fileUrl = CommonUtils.buildImageUrlWithSize(fileKey, CommonUtils.getPictureSizeParam(ProblemExamJudgmentLandscapeActivity.this));
            }
            Glide.with(ProblemExamJudgmentLandscapeActivity.this).asFile()
                    .load(fileUrl)
                    .into(new GlidePhotoTarget() {

                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> glideAnimation) {
                            // Same handling as the outer onResourceReady, applied to the fallback
                            // download.
                            String filePath = resource.getAbsolutePath();
                            Uri uri = Uri.fromFile(new File(filePath));
                            if (uri != null && mPhotoView != null) {
                                mPhotoView.setImage(ImageSource.uri(uri));
                            } else {
                                if (mPhotoView != null) {
                                    mPhotoView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
                                }
                            }

                            if (mProgressBar != null) {
                                mProgressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // The final failure hides the spinner and shows the broken-image
                            // drawable.
                            super.onLoadFailed(errorDrawable);
                            if (mProgressBar != null) {
                                mProgressBar.setVisibility(View.GONE);
                            }
                            if (mPhotoView != null) {
                                mPhotoView.setImage(ImageSource.resource(R.drawable.ic_broken_image_black_48dp));
                            }
                        }
                    });
        }
    }
}
