/*
 * Screen that first asks SchoolInfoPresenter whether live courses are open for the session's
 * school, and only then shows the course list. initView reads the school id, attaches the
 * presenter to this view and calls loadSetting; results come back through the SettingView
 * callbacks showSettingResult and showSettingError. When live is open, a CourseFragment fills the
 * content frame and the search and schedule buttons appear. Their clicks pass the fragment's
 * current subject, stage and enter year to the next screen.
 */
package com.belderen.teacher.live.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.FragmentUtils;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.live.ui.fragment.CourseFragment;
import com.belderen.teacher.contract4.SettingContract;
import com.belderen.teacher.presenter2.SchoolInfoPresenter;

/**
 * 我的课程Activity
 */

public class CourseActivity extends BaseActivity implements SettingContract.SettingView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    //搜索按钮
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    //直播课程表
    @BindView(R.id.tv_schedule)
    TextView mTvSchedule;

    @BindView(R.id.content)
    FrameLayout mContent;
    /**
     * Set in initView and cleared in onDestroy. The retry listener checks it for null, so a retry
     * after destroy does nothing.
     */
    private SettingContract.SettingPresenter presenter;
    /**
     * Null until live is confirmed open; onClick returns early while it is null.
     */
    private CourseFragment courseFragment;
    private long schoolId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    private void initToolbar() {
        if (null != mToolbar) {
            setSupportActionBar(mToolbar);
        }
        // Both buttons start hidden, and only showSettingResult(true) reveals them, because their
        // clicks need courseFragment.
        mIvSearch.setVisibility(View.GONE);
        mTvSchedule.setVisibility(View.GONE);
    }

    @Override
    public void showSettingError(String msg) {
        // Retry shows loading again and reloads with the schoolId captured in initView.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    showLoading();
                    presenter.loadSetting(schoolId);
                }
            }
        });
    }

    @Override
    public void showSettingResult(boolean openLive) {
        if (openLive) {
            hideLoading();
            //执行后续操作,创建课程列表Fragment
            mIvSearch.setVisibility(View.VISIBLE);
            mTvSchedule.setVisibility(View.VISIBLE);
            // Each true result builds a new fragment and replaces the content frame's current one.
            courseFragment = CourseFragment.newInstance();
            FragmentUtils.replaceFragment(getSupportFragmentManager(), courseFragment, R.id.content, true);
        } else {
            // Passes null as the listener, unlike showSettingError, so no retry is wired here.
            showEmptyView(getString(R.string.live_text_not_open_live_tips), null);
        }
    }

    @Override
    public View getStatusTargetView() {
        return mContent;
    }

    public void initView() {
        initToolbar();
        //判断是否有直播权限
        schoolId = SessionManager.getInstance().getSession().getSchoolId();
        presenter = new SchoolInfoPresenter();
        presenter.attachView(this);
        // Loading is shown before loadSetting, so it is already up when a result arrives and calls
        // hideLoading.
        showLoading();
        presenter.loadSetting(schoolId);
    }

    @OnClick({R.id.iv_search, R.id.tv_schedule})
    public void onClick(View view) {
        if (null == courseFragment) {
            return;
        }
        // The filter values are read at tap time, so the next screen starts from whatever the
        // fragment holds at that moment.
        int subjectId = courseFragment.getSubjectId();
        int stage = courseFragment.getStage();
        int enterYear = courseFragment.getEnterYear();
        Bundle bundle = new Bundle();
        // Both cases put the same three keys; only the target activity differs, so a receiver
        // reading other key names gets the Bundle default of 0.
        switch (view.getId()) {
            case R.id.iv_search:
                bundle.putInt("subjectId", subjectId);
                bundle.putInt("stage", stage);
                bundle.putInt("enterYear", enterYear);
                startActivityWithBundle(CourseSearchActivity.class, bundle);
                break;
            case R.id.tv_schedule:
                bundle.putInt("subjectId", subjectId);
                bundle.putInt("stage", stage);
                bundle.putInt("enterYear", enterYear);
                startActivityWithBundle(CourseScheduleActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
