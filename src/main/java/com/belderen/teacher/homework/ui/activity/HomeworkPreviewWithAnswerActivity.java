/*
 * Shows one student's answers to a homework task in a pull-to-refresh list, and opens an exercise
 * detail screen when an item is tapped. onCreate reads the judge-UI flag first, because that flag
 * picks the theme and decides in initView whether orientation is locked to portrait or follows the
 * system auto-rotate setting. The presenter then loads statistics, and the results come back
 * through the show callbacks. Pull-to-refresh calls loadExerciseDetail instead, whose results
 * arrive in showDetails or showDetailLoadError; both stop the refresh spinner. In judge mode a
 * settings observer re-applies orientation whenever auto-rotate is toggled, and onDestroy
 * unregisters it.
 */
package com.belderen.teacher.homework.ui.activity;

import android.content.ContentResolver;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.homework.contract.ExerciseContract;
import com.belderen.teacher.homework.entity.ExerciseInfo;
import com.belderen.teacher.presenter.ExerciseDetailPresenter;
import com.belderen.teacher.homework.ui.adapter.HomeworkPreviewWithAnswerAdapter;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.List;

/**
 * 预览带答案的作业
 *
 */
public class HomeworkPreviewWithAnswerActivity extends LoginBaseActivity implements ExerciseContract.View2,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Intent keys read in onCreate and initView; the judge flag and orientation keys are also
     * reused as Bundle keys when opening ExerciseDetailActivity.
     */
    public static final String EXTRA_IS_FROM_JUDGE_UI = "isFromJudgeUI";
    public static final String EXTRA_STUDENT_ID = "studentId";
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_STUDENT_NAME = "studentName";
    public static final String EXTRA_SCREEN_ORIENTATION = "screenOrientation";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ExerciseContract.Presenter presenter;
    private HomeworkPreviewWithAnswerAdapter adapter;
    private boolean fromJudgeUi;
    private long taskId;
    private long studentId;
    private String studentName;
    private int screenOrientation;

    private RotationObserver rotationObserver;

    /**
     * 初始化视图
     */
    private void initView() {
        // Created on every launch but registered only when fromJudgeUi is true, so fromJudgeUi
        // must be set before initView runs.
        rotationObserver = new RotationObserver(new Handler());

        // Missing ids default to 0 and are passed unchanged to the presenter.
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        studentId = getIntent().getLongExtra(EXTRA_STUDENT_ID, 0);
        studentName = getIntent().getStringExtra(EXTRA_STUDENT_NAME);
        screenOrientation = getIntent().getIntExtra(EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Outside judge mode the screen is always portrait; in judge mode orientation comes from
        // the auto-rotate setting and the passed screenOrientation.
        if (!fromJudgeUi) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            applyOrientation();
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled later by setNewData from showExercises or
        // showDetails. The footer adds 16dp of blank space below the last item.
        adapter = new HomeworkPreviewWithAnswerAdapter(null);
        adapter.addFooterView(createFooterView());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_container) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("exercise",
                            HomeworkPreviewWithAnswerActivity.this.adapter.getItem(position));
                    bundle.putBoolean(EXTRA_IS_FROM_JUDGE_UI, fromJudgeUi);
                    // Sends Configuration.ORIENTATION_* values, the same constants
                    // applyOrientation compares screenOrientation against, so the current
                    // orientation is passed on to the detail screen.
                    bundle.putInt(EXTRA_SCREEN_ORIENTATION, ScreenUtils.isLandscape(HomeworkPreviewWithAnswerActivity.this)
                            ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT);
                    startActivityWithBundle(ExerciseDetailActivity.class, bundle);
                }
            }
        });

        if (fromJudgeUi) {
            rotationObserver.register();
        }
    }

    private void setupToolbar() {
        if (mToolbar != null) {
            mToolbar.setTitle(studentName);
            setSupportActionBar(mToolbar);
        }
    }

    /**
     * Called from the observer when auto-rotate changes. With auto-rotate on (setting value 1) the
     * sensor decides. With it off, the orientation currently on screen is locked; for example, a
     * device showing landscape stays landscape. A missing setting only logs the exception and
     * leaves orientation unchanged.
     */
    private void updateOrientationFromSensor() {
        try {
            int autoRotation = Settings.System.getInt(getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
            if (autoRotation == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                if (ScreenUtils.isLandscape(this)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the same decision as updateOrientationFromSensor, but when auto-rotate is off it uses
     * the orientation passed in the intent rather than the current screen state; any value other
     * than ORIENTATION_LANDSCAPE gives portrait.
     */
    private void applyOrientation() {
        try {
            int autoRotation = Settings.System.getInt(getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
            if (autoRotation == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    private View createFooterView() {
        View view = new View(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(this, 16.0F)));
        return view;
    }

    @Override
    public void showExercises(List<ExerciseInfo> entities) {
        hideLoading();
        adapter.setNewData(entities);
    }

    /**
     * The presenter's message is ignored; a fixed string resource is shown as the empty view, with
     * no retry action.
     */
    @Override
    public void showExerciseIncomplete(String msg) {
        showEmptyView(getString(R.string.text_excise_un_complete), null);
    }

    @Override
    public void showDetailLoadError(String msg) {
        showToast2(msg);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showDetails(List<ExerciseInfo> entities) {
        adapter.setNewData(entities);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String msg) {
        showEmptyView(msg, null);
    }

    @Override
    public View getStatusTargetView() {
        return mSwipeRefreshLayout;
    }

    /**
     * The retry action repeats the initial stats load, not the detail load used by
     * pull-to-refresh.
     */
    @Override
    public void showLoadError(String msg) {
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadExerciseStats(taskId, studentId);
            }
        });
    }

    @Override
    public void setPresenter(ExerciseContract.Presenter presenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before setContentView because setTheme affects only views inflated after it, and
        // before initView, which depends on this flag.
        fromJudgeUi = getIntent().getBooleanExtra(EXTRA_IS_FROM_JUDGE_UI, false);
        if (fromJudgeUi) {
            setTheme(R.style.AppTheme_NoActionBar_FullScreen);
        }

        setContentView(R.layout.activity_homework_preview);
        initView();
        setupToolbar();

        // The presenter is created once per instance and attached before loadExerciseStats, so its
        // callbacks have a view to reach.
        if (presenter == null) {
            presenter = new ExerciseDetailPresenter();
            presenter.attachView(this);
        }
        showLoading();
        presenter.loadExerciseStats(taskId, studentId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }

        // Mirrors the registration condition in initView, so the observer is unregistered only if
        // it was registered.
        if (fromJudgeUi && rotationObserver != null) {
            rotationObserver.unregister();
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadExerciseDetail(taskId, studentId);
    }

    private class RotationObserver extends ContentObserver {

        /**
         * Initialised when the observer is constructed in initView, after the activity has a
         * context.
         */
        ContentResolver resolver = getContentResolver();

        public RotationObserver(Handler handler) {
            super(handler);
        }

        public void register() {
            // Watches only the auto-rotate setting URI and not its descendants
            // (notifyForDescendants is false).
            resolver.registerContentObserver(Settings.System
                            .getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                    false, this);
        }

        public void unregister() {
            resolver.unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            updateOrientationFromSensor();
        }
    }
}
