/*
 * Shows the details of one homework task. It copies the task's identity, counts and display fields
 * from the launching Intent and builds a two-page tabbed pager. Both pages, a per-student fragment
 * and a per-question fragment, get the same task data. It fills a header with the task name, the
 * group and an optional deadline. Tapping the name opens a preview whose OK result also closes
 * this screen, and the report view opens a report screen. The activity registers with the shared
 * client on create, then unregisters and releases the shared marking state on destroy.
 */
package com.belderen.teacher.homework.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nineoldandroids.view.ViewHelper;
import com.belderen.teacher.component.prefs.SessionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.homework.store.MarkingState;
import com.belderen.teacher.homework.ui.fragment.HomeworkDetailForQuestionFragment;
import com.belderen.teacher.homework.ui.fragment.HomeworkDetailForStudentFragment;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.view.SlidingTabLayoutFB;
import com.belderen.teacher.view.scrollablelayout.ScrollableLayout;

import java.util.ArrayList;

/**
 * 作业详情页面
 */
public class HomeworkDetailActivity extends LoginBaseActivity {


    /**
     * Launch parameters set once by readIntentExtras in onCreate, then used by the fragments, the
     * header and the outgoing bundles.
     */
    private boolean mSchoolTask;
    private boolean mOnline;
    private long mTaskInfoId;
    private String mTaskName;
    private long mGroupId;
    private String mGroupName;
    private int mHomeworkType;
    private int mPushType;
    private int mGroupType;
    private String mDueSubmitTime;
    //提交人数
    private int mCommitCount;
    //总人数
    private int mTotalCount;
    private boolean mTargetExist;

    /**
     * Intent keys a caller uses to launch this screen; every extra is optional, and missing ones
     * fall back to the defaults in readIntentExtras.
     */
    public static final String EXTRA_IS_SCHOOL_TASK = "isSchoolTask";
    public static final String EXTRA_IS_ONLINE = "isOnline";
    public static final String EXTRA_TASK_INFO_ID = "taskInfoId";
    public static final String EXTRA_TASK_NAME = "taskName";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_GROUP_NAME = "groupName";
    public static final String EXTRA_HOMEWORK_TYPE = "homeworkType";
    public static final String EXTRA_PUSH_TYPE = "pushType";
    public static final String EXTRA_GROUP_TYPE = "groupType";
    public static final String EXTRA_DUE_SUBMIT_TIME = "dueSubmitTime";
    public static final String EXTRA_COMMIT_COUNT = "commitCount";
    public static final String EXTRA_TOTAL_COUNT = "totalCount";
    public static final String EXTRA_TARGET_EXIST = "targetExist";

    /**
     * Request code for the preview screen; onActivityResult closes this screen when that request
     * returns RESULT_OK.
     */
    private static final int REQUEST_CODE_PREVIEW = 100;

    @BindView(R.id.scrollableLayout)
    ScrollableLayout mScrollableLayout;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_report)
    TextView mTvReport;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_deadline)
    TextView mTvDeadline;

    /**
     * Page titles from R.array.homework_detail_array and the matching page fragments; the adapter
     * counts pages from the titles but fetches them from the list, so the array must not list more
     * titles than initViewPager adds fragments.
     */
    private String[] mTabTitles;
    private ArrayList<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_detail);
        ClientHolder.getClient().register(this);
        // Extras must be read before the pager and header are built, since both consume the fields
        // set here; this call also attaches the scroll listener, so mScrollableLayout must already
        // be non-null at this point.
        readIntentExtras();
        initViewPager();
        updateHeaderInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate; keep the two in step if either moves.
        ClientHolder.getClient().unregister(this);
        MarkingState.getInstance().release();
    }

    @Override
    public View getStatusTargetView() {
        return mScrollableLayout;
    }

    private void readIntentExtras() {
        // Missing extras fall back to false, 0 or null; mTargetExist alone falls back to true.
        mSchoolTask = getIntent().getBooleanExtra(EXTRA_IS_SCHOOL_TASK, false);
        mOnline = getIntent().getBooleanExtra(EXTRA_IS_ONLINE, false);
        mTaskInfoId = getIntent().getLongExtra(EXTRA_TASK_INFO_ID, 0);
        mTaskName = getIntent().getStringExtra(EXTRA_TASK_NAME);
        mGroupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0);
        mGroupName = getIntent().getStringExtra(EXTRA_GROUP_NAME);
        mHomeworkType = getIntent().getIntExtra(EXTRA_HOMEWORK_TYPE, 0);
        mPushType = getIntent().getIntExtra(EXTRA_PUSH_TYPE, 0);
        mGroupType = getIntent().getIntExtra(EXTRA_GROUP_TYPE, 0);
        mCommitCount = getIntent().getIntExtra(EXTRA_COMMIT_COUNT, 0);
        mTotalCount = getIntent().getIntExtra(EXTRA_TOTAL_COUNT, 0);
        mDueSubmitTime = getIntent().getStringExtra(EXTRA_DUE_SUBMIT_TIME);
        mTargetExist = getIntent().getBooleanExtra(EXTRA_TARGET_EXIST, true);
        mScrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // moves the header at half the scroll speed
                double fraction = 0.5;
                // For example, a scroll position of 240 px gives a header translation of 120 px.
                ViewHelper.setTranslationY(mLlContainer, (float) (currentY * fraction));
            }
        });
    }

    private void initViewPager() {
        mTabTitles = getResources().getStringArray(R.array.homework_detail_array);
        mFragments = new ArrayList<>();
        // Both fragments get the same task id, group id, counts and target flag; only the student
        // page also receives the online flag.
        HomeworkDetailForStudentFragment studentFragment = HomeworkDetailForStudentFragment.
                newInstance(mSchoolTask, mOnline, mTaskInfoId, mGroupId, mCommitCount, mTotalCount, mTargetExist);
        HomeworkDetailForQuestionFragment questionFragment = HomeworkDetailForQuestionFragment.
                newInstance(mSchoolTask, mTaskInfoId, mGroupId, mCommitCount, mTotalCount, mTargetExist);
        // Insertion order sets page order: index 0 is the student page and index 1 the question
        // page, and titles from the string array are shown in the same index order.
        mFragments.add(studentFragment);
        mFragments.add(questionFragment);
        // getItem hands back the same pre-built instances from mFragments rather than creating new
        // ones.
        HomeworkDetailPagerAdapter homeworkDetailPagerAdapter = new HomeworkDetailPagerAdapter(
                getSupportFragmentManager());
        mViewPager.setAdapter(homeworkDetailPagerAdapter);
        // Linked after setAdapter, so the pager already has its pages when the tab strip is
        // attached.
        mTabLayout.setViewPager(mViewPager);
    }

    private void updateHeaderInfo() {
        mTvName.setText(mTaskName);
        // The group line is filled only when the push type is 21; for any other value the group
        // view keeps its layout defaults.
        if (mPushType == 21) {
            // getGroupIcon returns 0 for an unknown group type, and a 0 resource id leaves the
            // left drawable empty.
            mTvGroupName.setCompoundDrawablesWithIntrinsicBounds(getGroupIcon(mGroupType), 0, 0, 0);
            mTvGroupName.setText(mGroupName);
        }
        // Only homework type 12 shows a deadline, formatted into R.string.text_deadline_time with
        // mDueSubmitTime as its argument; every other type hides the view with GONE so it takes no
        // space.
        if (mHomeworkType == 12) {
            mTvDeadline.setText(getString(R.string.text_deadline_time, mDueSubmitTime));
        } else {
            mTvDeadline.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results leave this screen open; an OK from the preview request closes it too,
        // so the user returns past it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PREVIEW:
                    finish();
                    break;
            }
        }
    }

    @OnClick({R.id.tv_report, R.id.tv_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_report:
                // The school-task flag from the Intent selects which report bundle is sent.
                if (mSchoolTask) {
                    openSchoolTaskReport();
                } else {
                    openHomeworkReport();
                }
                break;
            case R.id.tv_name:
                // The preview gets only the task id and homework type, and is started for a result
                // so its OK can close this screen.
                Bundle bundle = new Bundle();
                bundle.putLong("taskId", mTaskInfoId);
                bundle.putInt("homeworkType", mHomeworkType);
                startActivityForResultWithBundle(HomeworkPreviewActivity.class, REQUEST_CODE_PREVIEW,
                        bundle);
                break;
        }
    }

    /**
     * 打开作业报告
     */
    public void openHomeworkReport() {
        // examNo is the task id as a decimal string, e.g. id 3051 becomes "3051", sent alongside
        // the numeric taskId; the subject code comes from the current session.
        int subjectCode = SessionManager.getInstance().getSubjectCode();
        Bundle bundle = new Bundle();
        String examID = String.valueOf(mTaskInfoId);
        // Both report methods send reportType 2 and the same keys; they differ only in the
        // isSchoolwork value.
        int reportType = 2;
        bundle.putInt("reportType", reportType);
        bundle.putBoolean("isSchoolwork",
                false);
        bundle.putLong("taskId", mTaskInfoId);
        bundle.putString("examNo", examID);
        bundle.putString("taskName", mTaskName);
        bundle.putLong("groupId", mGroupId);
        bundle.putInt("subjectCode", subjectCode);
        startActivityWithBundle(SimpleReportActivity.class, bundle);
    }

    /**
     * 打开校本作业报告
     */
    public void openSchoolTaskReport() {
        // Same bundle as openHomeworkReport except that isSchoolwork is true here.
        Bundle bundle = new Bundle();
        String examID = String.valueOf(mTaskInfoId);
        int reportType = 2;
        bundle.putInt("reportType", reportType);
        bundle.putBoolean("isSchoolwork",
                true);
        bundle.putString("examNo", examID);
        bundle.putLong("taskId", mTaskInfoId);
        bundle.putString("taskName", mTaskName);
        bundle.putLong("groupId", mGroupId);
        bundle.putInt("subjectCode",
                SessionManager.getInstance().getSubjectCode());
        startActivityWithBundle(SimpleReportActivity.class, bundle);
    }

    private int getGroupIcon(int groupType) {
        // Group types 11, 21 and 22 map to their circle icons; any other value keeps resId at 0,
        // meaning no icon.
        int resId = 0;
        switch (groupType) {
            case 11:
                resId = R.drawable.ic_class_admin_circle;
                break;
            case 21:
                resId = R.drawable.ic_class_virtual_circle;
                break;
            case 22:
                resId = R.drawable.ic_class_teaching_circle;
                break;
        }
        return resId;
    }

    /**
     * Serves the pre-built fragments from mFragments by position, with titles taken from
     * mTabTitles at the same index.
     */
    private class HomeworkDetailPagerAdapter extends FragmentStatePagerAdapter {

        public HomeworkDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from the title array, not from mFragments, so getItem assumes every
            // title index has a fragment.
            return mTabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }
    }
}
