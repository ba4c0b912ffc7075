/*
 * Shows two or more student lists as tabs, each page a child fragment created with a role number
 * and the exam and grade set on this fragment. initView reads the tab titles, builds the pager
 * adapter and links it to the tab strip; the adapter creates each page and gives it a listener.
 * When a page reports a chosen student, the listener passes subject, group and student ids on to
 * whatever callback this fragment holds at that moment. setExamNo and setGradeName must be called
 * before pages are created, because values are copied into children only at creation.
 */
package com.belderen.teacher.newreport.customreport.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public class CustomReportRoleStudentFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Loaded in initView; its length sets the page count and its entries the tab labels.
     */
    private String[] roleTitles;
    private ReportPagerAdapter pagerAdapter;
    /**
     * May be null; every page listener checks it before forwarding.
     */
    private StudentSelectCallback studentSelectCallback;
    private String examNo;
    private String gradeName;

    public interface StudentSelectCallback {
        void onStudentSelected(int subjectId, long groupId, long studentId);
    }

    public CustomReportRoleStudentFragment() {
    }

    public static CustomReportRoleStudentFragment newInstance() {
        CustomReportRoleStudentFragment fragment = new CustomReportRoleStudentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * pagerAdapter is null until initView runs, so this must be called after it. Pages that
     * already exist are not rebuilt, since the adapter does not override getItemPosition.
     */
    public void refreshPages() {
        pagerAdapter.notifyDataSetChanged();
    }

    public void setStudentSelectCallback(StudentSelectCallback callBack) {
        this.studentSelectCallback = callBack;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    @Override
    public void initView() {
        // Titles are loaded before the adapter is attached because getCount and getPageTitle read
        // them.
        roleTitles = getResources().getStringArray(R.array.find_role_config_array);
        pagerAdapter = new ReportPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // The pager must already have its adapter so the tab strip can read page count and titles.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_custom_report_role_student, container, false);
        return rootView;
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    private class ReportPagerAdapter extends FragmentPagerAdapter {
        public ReportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // One page per configured title; a shorter or longer resource array changes the page
            // count directly.
            return roleTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets role 1 and every other position gets role 2; with three titles,
            // pages 1 and 2 would both use role 2.
            if (position == 0) {
                CustomReportRoleStudentChildFragment fragment = CustomReportRoleStudentChildFragment.newInstance(1, examNo, gradeName);
                fragment.setStudentSelectListener(new CustomReportRoleStudentChildFragment.OnStudentSelectListener() {
                    @Override
                    public void onStudentSelected(int subjectId, long groupId, long studentId) {
                        // The field is read at selection time, so a callback set after the page
                        // was created still receives events.
                        if (studentSelectCallback != null) {
                            studentSelectCallback.onStudentSelected(subjectId, groupId, studentId);
                        }
                    }
                });
                return fragment;
            } else {
                CustomReportRoleStudentChildFragment fragment = CustomReportRoleStudentChildFragment.newInstance(2, examNo, gradeName);
                fragment.setStudentSelectListener(new CustomReportRoleStudentChildFragment.OnStudentSelectListener() {
                    @Override
                    public void onStudentSelected(int subjectId, long groupId, long studentId) {
                        if (studentSelectCallback != null) {
                            studentSelectCallback.onStudentSelected(subjectId, groupId, studentId);
                        }
                    }
                });
                return fragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages restored by the fragment manager skip getItem, so the listener is set here too.
            Object item = super.instantiateItem(container, position);
            // For a newly created page this replaces the listener set in getItem with an
            // equivalent one; for a page the fragment manager restored, it is the only place the
            // listener is set.
            if (item instanceof CustomReportRoleStudentChildFragment) {
                ((CustomReportRoleStudentChildFragment) item).setStudentSelectListener(new CustomReportRoleStudentChildFragment.OnStudentSelectListener() {
                    @Override
                    public void onStudentSelected(int subjectId, long groupId, long studentId) {
                        if (studentSelectCallback != null) {
                            studentSelectCallback.onStudentSelected(subjectId, groupId, studentId);
                        }
                    }
                });
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed by position, which stays within range because getCount returns the same
            // array's length.
            return roleTitles[position];
        }
    }
}
