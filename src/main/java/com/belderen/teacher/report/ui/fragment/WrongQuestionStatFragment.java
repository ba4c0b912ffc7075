/*
 * Shows one student's wrong exercises as a swipeable page per exercise, with a horizontal strip of
 * question labels above the pages. initView reads the arguments, then asks WrongQuestionPresenter
 * for either the homework errors (with groupId) or the plain errors. showErrors flattens every
 * returned error list into exerciseInfos, builds the strip and sets a FragmentStatePagerAdapter
 * that gives each exercise a WrongQuestionDetailStatFragment. Tapping the strip changes the page,
 * and changing the page updates the strip. The fields fromItemClick and currentPosition hold the
 * shared state between the two.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.mvp.contract.WrongQuestionContract;
import com.belderen.teacher.mvp.presenter.WrongQuestionPresenter;
import com.belderen.teacher.report.datasource.QuestionIndexItem;
import com.belderen.teacher.report.entity.StudentErrorsEntity;
import com.belderen.teacher.report.ui.adapter.QuestionIndexNameAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 错题统计
 */
public class WrongQuestionStatFragment extends BaseFragment implements WrongQuestionContract.ContractView {

    /**
     * Argument keys. newInstance leaves out isHomeworkKey and groupIdKey, so those read as false
     * and 0.
     */
    public static final String taskIdKey = "taskId";
    public static final String studentIdKey = "studentId";
    public static final String groupIdKey = "groupId";
    public static final String subjectKey = "subject";
    public static final String isHomeworkKey = "isHomework";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Created lazily in either initView or onActivityCreated, whichever runs first. onDestroyView
     * detaches it and sets it to null.
     */
    private WrongQuestionContract.ContractPresenter presenter;
    private QuestionIndexNameAdapter indexAdapter;
    private List<StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity> exerciseInfos;
    /**
     * The strip item that was last highlighted, so it can be redrawn as unselected when the page
     * changes.
     */
    private int currentPosition;
    private long taskId;
    private long studentId;
    private long groupId;
    private int subject;
    private boolean isHomework;
    /**
     * ViewPager状态位
     */
    private boolean fromItemClick;

    /**
     * Labels each exercise from its logs. One log gives that log's qIndex. Several logs give
     * "first-last", for example "3" and "5" become "3-5". No logs give the exercise index. An
     * empty result becomes "--".
     */
    private void setupIndexList() {
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getFragmentContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        String qIndex = "--";
        List<QuestionIndexItem> dataList = new ArrayList<>();
        for (StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity item : exerciseInfos) {
            List<StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QuestionLog> childList = item.getQuestionLogs();
            if (childList != null && childList.size() == 1) {
                qIndex = childList.get(0).getqIndex();
            } else if (childList != null && childList.size() > 1) {
                int size = childList.size();
                qIndex = childList.get(0).getqIndex() + "-" + childList.get(size - 1).getqIndex();
            } else {
                qIndex = item.getExerciseIndex();
            }
            if (TextUtils.isEmpty(qIndex)) {
                qIndex = "--";
            }
            QuestionIndexItem indexItem = new QuestionIndexItem();
            indexItem.setName(qIndex);
            dataList.add(indexItem);
        }
        indexAdapter = new QuestionIndexNameAdapter(dataList);
        mRecyclerView.setAdapter(indexAdapter);
        // Marks the page change as coming from a tap, so onPageSelected does not scroll the strip,
        // because the tapped item is already on screen.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                fromItemClick = true;
                mViewPager.setCurrentItem(position, true);
            }
        });
    }

    /**
     * Plain request. isHomework defaults to false in initView, so getStudentErrors is used.
     */
    public static WrongQuestionStatFragment newInstance(long taskId, long studentId, int subject) {
        WrongQuestionStatFragment fragment = new WrongQuestionStatFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(taskIdKey, taskId);
        bundle.putLong(studentIdKey, studentId);
        bundle.putInt(subjectKey, subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Homework request. groupId is sent with getHomeworkStudentErrors when isHomework is true.
     */
    public static WrongQuestionStatFragment newHomeworkInstance(boolean isHomework,long taskId, long groupId, long studentId, int subject) {
        WrongQuestionStatFragment fragment = new WrongQuestionStatFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(isHomeworkKey, isHomework);
        bundle.putLong(taskIdKey, taskId);
        bundle.putLong(studentIdKey, studentId);
        bundle.putLong(groupIdKey, groupId);
        bundle.putInt(subjectKey, subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showError(String error) {
        showStatusView(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (isHomework) {
                    presenter.getHomeworkStudentErrors(taskId, studentId, groupId, subject);
                }else {
                    presenter.getStudentErrors(taskId, studentId, subject);
                }
            }
        });
    }

    @Override
    public void showEmpty(String emptyDesc) {
        String emptyMsg;
        if (isAdded()) {
            emptyMsg = getString(R.string.common_data_empty);
        } else {
            emptyMsg = emptyDesc;
        }
        showStatusView(emptyMsg, null);
    }

    @Override
    public View getContentView() {
        return mViewPager;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void resetData() {
        super.resetData();
    }

    @Override
    public void showErrors(StudentErrorsEntity studentErrors) {
        showContent();
        List<StudentErrorsEntity.StudentErrorListEntity> studentErrorList = studentErrors.getStudentErrorList();
        for (StudentErrorsEntity.StudentErrorListEntity studentErrorListEntity : studentErrorList) {
            List<StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity> exerciseInfoViewsEntities = studentErrorListEntity.getExerciseInfoViews();
            exerciseInfos.addAll(exerciseInfoViewsEntities);
        }
        setupIndexList();

        // The child fragment manager is used because the detail pages are fragments nested inside
        // this one.
        ExerciseDetailPagerAdapter pagerAdapter = new ExerciseDetailPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indexAdapter.notifyItemChanged(currentPosition);
                indexAdapter.setCurrentPosition(position);
                indexAdapter.notifyItemChanged(position);
                if (!fromItemClick) {
                    mRecyclerView.scrollToPosition(position);
                }
                currentPosition = position;
                fromItemClick = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setPresenter(WrongQuestionContract.ContractPresenter presenter) {
    }

    @Override
    public void initView() {
        if (this.presenter == null) {
            presenter = new WrongQuestionPresenter();
            presenter.attachView(this);
        }
        if (getArguments() == null) {
            return;
        }
        isHomework = getArguments().getBoolean(isHomeworkKey);
        taskId = getArguments().getLong(taskIdKey);
        studentId = getArguments().getLong(studentIdKey);
        groupId = getArguments().getLong(groupIdKey);
        subject = getArguments().getInt(subjectKey);
        // The list is created before the request, so showErrors has a list to append to.
        exerciseInfos = new ArrayList<>();
        showLoading();
        if (isHomework) {
            presenter.getHomeworkStudentErrors(taskId, studentId,groupId, subject);
        }else {
            presenter.getStudentErrors(taskId, studentId, subject);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.presenter == null) {
            presenter = new WrongQuestionPresenter();
            presenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wrong_question_stat, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        this.presenter = null;
    }

    /**
     * One detail page per exercise. FragmentStatePagerAdapter may destroy off-screen page
     * fragments and rebuild them through getItem.
     */
    private class ExerciseDetailPagerAdapter extends FragmentStatePagerAdapter {

        public ExerciseDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return exerciseInfos.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The entity reaches the page only through newInstance's JSON arguments, so each page
            // works on its own decoded copy.
            StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity errorItem = exerciseInfos.get(position);
            return WrongQuestionDetailStatFragment.newInstance(errorItem);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

}
