/*
 * Hosts the exam screen: a toolbar with a title and a search icon above a tabbed ViewPager of
 * three list fragments. initView builds the exam list, judging list and problem exam list in that
 * order. It hands them to a FragmentStatePagerAdapter whose tab titles come from the exam_array
 * resource. It also listens for page changes to keep currentPage in step. The search icon shows
 * only on the first page, and tapping it opens SearchExamListActivity with the exam list's current
 * exam model.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.examination.ui.activity.SearchExamListActivity;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试主页面
 */
public class ExamFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;

    private ExamPagerAdapter pagerAdapter;
    private ExamListFragment examListFragment;
    private ExamJudgeListFragment judgeListFragment;
    private ProblemExamListFragment problemListFragment;
    /**
     * Index of the selected page; it starts at 0, so the search icon is visible before any page
     * change.
     */
    private int currentPage;
    private List<Fragment> fragments = new ArrayList<>();

    private void initToolbar() {
        mToolbar.setTitle("");
        mTvToolbarTitle.setVisibility(View.VISIBLE);
        mTvToolbarTitle.setText(R.string.exam_label);
        // The toolbar becomes the action bar only when a host activity exists, and the cast
        // requires that host to be an AppCompatActivity.
        if (getHostActivity() != null) {
            ((AppCompatActivity) getHostActivity()).setSupportActionBar(mToolbar);
        }
        updateSearchVisibility();
    }

    public static ExamFragment newInstance() {
        ExamFragment fragment = new ExamFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateSearchVisibility() {
        if (currentPage == 0) {
            mIvSearch.setVisibility(View.VISIBLE);
        } else {
            mIvSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        initToolbar();
        examListFragment = ExamListFragment.newInstance();
        judgeListFragment = ExamJudgeListFragment.newInstance();
        problemListFragment = ProblemExamListFragment.newInstance();
        fragments.add(examListFragment);
        fragments.add(judgeListFragment);
        fragments.add(problemListFragment);
        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new ExamPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateSearchVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.iv_search)
    public void onClick() {
        Bundle bundle = new Bundle();
        // The search needs the exam list's mode, so nothing opens while that fragment is null or
        // not attached.
        if (examListFragment != null && examListFragment.isAdded()) {
            bundle.putInt("examModel", examListFragment.getExamModel());
            startActivityWithBundle(SearchExamListActivity.class, bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    /**
     * 考试Pager Adapter
     */
    private class ExamPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * getCount uses this array's length while getItem indexes fragments, so the array must not
         * be longer than the three fragments added in initView.
         */
        private final String[] tabTitles = getResources().getStringArray(R.array.exam_array);

        public ExamPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

}
