/*
 * Shows two homework-creation pages, online and offline, as swipeable tabs. initView reads the
 * stage, draft and task-name extras once and passes the same three values to each fragment's
 * newInstance factory. Both fragments are built up front and kept in the fragments list. The inner
 * pager adapter reads that list for the page count and pages, and reads its titles from a
 * string-array resource. The tab strip is attached to the pager after the pager gets its adapter.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.exercisebank.ui.fragment.CreateOfflineHomeworkFragment;
import com.belderen.teacher.exercisebank.ui.fragment.CreateOnlineHomeworkFragment;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.ArrayList;
import java.util.List;

public class CreateHomeworkActivity extends BaseActivity {

    /**
     * Keys that callers put on the starting intent. A missing stage or draft id reads as 0, and a
     * missing task name reads as null.
     */
    public static final String EXTRA_TASK_NAME = "taskName";
    public static final String EXTRA_DRAFT_ID = "draftId";
    public static final String EXTRA_EDU_STAGE_ID = "eduStageId";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private HomeworkPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    private int eduStageId;
    private String taskName;
    private long draftId;

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
    }

    public void initView() {
        eduStageId = getIntent().getIntExtra(EXTRA_EDU_STAGE_ID, 0);
        taskName = getIntent().getStringExtra(EXTRA_TASK_NAME);
        draftId = getIntent().getLongExtra(EXTRA_DRAFT_ID, 0);

        setupToolbar();

        CreateOnlineHomeworkFragment onlineHomeworkFragment = CreateOnlineHomeworkFragment.newInstance(eduStageId, draftId, taskName);
        CreateOfflineHomeworkFragment offlineHomeworkFragment = CreateOfflineHomeworkFragment.newInstance(eduStageId, draftId, taskName);
        fragments.add(onlineHomeworkFragment);
        fragments.add(offlineHomeworkFragment);
        pagerAdapter = new HomeworkPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_create_homework);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    private class HomeworkPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Titles are indexed by page position, so the array resource needs at least as many
         * entries as there are fragments (two). With fewer entries, getPageTitle throws
         * ArrayIndexOutOfBoundsException.
         */
        private final String[] pageTitles = getResources().getStringArray(R.array.homework_type_array);

        public HomeworkPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count follows the fragments list, which initView fills with two pages before the
            // adapter is created.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances made in initView rather than new ones, so each position always
            // maps to the same fragment object held by the activity.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }
}
