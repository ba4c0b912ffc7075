/*
 * Shows a student's answer sheet as a vertical pager of photo-key images, with a circle indicator
 * tracking the pages. initView reads the ids, builds an empty adapter, shows loading, and asks the
 * presenter for keys. It calls loadRankDetail with the group id when the origin flag is set, and
 * loadClassRanks otherwise. The presenter replies through showClassRanks, which fills the adapter
 * and binds the indicator, or through showError and showWarning, which show an empty view. The
 * warning view offers a retry that repeats the same request. onDestroyView detaches the presenter
 * and recycles the adapter.
 */
package com.belderen.teacher.newreport.reportdetail.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.contract2.ClassRankContract;
import com.belderen.teacher.report.presenter2.StudentSheetPresenter;
import com.belderen.teacher.newreport.reportdetail.ui.adapter.PhotoKeyPagerAdapter;
import com.belderen.teacher.view.VCircleIndicator;
import com.belderen.teacher.view.VerticalViewPager;

import java.util.List;

public class QuestionAnswerCardFragment extends BaseFragment implements ClassRankContract.View2 {

    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;

    @BindView(R.id.vci_indicator)
    VCircleIndicator mVCircleIndicator;

    @BindView(R.id.vertical_view_pager)
    VerticalViewPager mVerticalViewPager;

    public static final String KEY_TASK_ID = "taskId";

    /**
     * 原卷参数 groupId
     **/
    public static final String KEY_GROUP_ID = "groupId";

    public static final String KEY_STUDENT_ID = "studentId";

    /**
     * 是否为原卷
     **/
    public static final String KEY_IS_ORIGIN = "isOrigin";

    /**
     * Created with no keys in setupAdapter and filled later by showEntities; recycled and cleared
     * in onDestroyView.
     */
    private PhotoKeyPagerAdapter mAdapter;

    /**
     * Created by whichever of initView or onActivityCreated runs first, and released in
     * onDestroyView.
     */
    private ClassRankContract.Presenter mPresenter;

    /**
     * newInstance never stores this flag, so fragments made that way read false, take the
     * loadClassRanks path, and read their group id as 0.
     */
    private boolean mIsOrigin;

    private long mTaskId;

    private long mGroupId;

    private long mStudentId;

    public QuestionAnswerCardFragment() {

    }

    /**
     * Must run before showEntities, which calls setKeys on mAdapter. initView calls it before
     * starting the request, so a reply always finds the adapter in place.
     */
    private void setupAdapter() {
        mAdapter = new PhotoKeyPagerAdapter(getHostContext(), null);
        mVerticalViewPager.setAdapter(mAdapter);
    }

    /**
     * Non-origin variant: only the task and student ids are stored.
     */
    public static com.belderen.teacher.newreport.reportdetail.ui.fragment.QuestionAnswerCardFragment newInstance(long taskId, long studentId) {
        com.belderen.teacher.newreport.reportdetail.ui.fragment.QuestionAnswerCardFragment fragment = new com.belderen.teacher.newreport.reportdetail.ui.fragment.QuestionAnswerCardFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_TASK_ID, taskId);
        args.putLong(KEY_STUDENT_ID, studentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing true routes the load to loadRankDetail, which also takes the group id.
     */
    public static com.belderen.teacher.newreport.reportdetail.ui.fragment.QuestionAnswerCardFragment newOriginInstance(boolean isOrigin, long taskId, long groupId, long studentId) {
        com.belderen.teacher.newreport.reportdetail.ui.fragment.QuestionAnswerCardFragment fragment = new com.belderen.teacher.newreport.reportdetail.ui.fragment.QuestionAnswerCardFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_ORIGIN, isOrigin);
        args.putLong(KEY_TASK_ID, taskId);
        args.putLong(KEY_GROUP_ID, groupId);
        args.putLong(KEY_STUDENT_ID, studentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The indicator is bound to the pager only after the keys are set, so it is attached to an
     * adapter that already holds them.
     */
    private void showEntities(List<String> entities) {
        mAdapter.setKeys(entities);
        mVCircleIndicator.setViewPager(mVerticalViewPager);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question_answer_card, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same null-checked creation appears in initView, so only one presenter is attached
        // whichever hook runs first.
        if (mPresenter == null) {
            mPresenter = new StudentSheetPresenter();
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
        if (mAdapter != null) {
            mAdapter.recycle();
        }
        mAdapter = null;
    }

    @Override
    public void initView() {
        // Without arguments nothing is read, no adapter is set up and no request starts.
        if (getArguments() == null) {
            return;
        }

        if (mPresenter == null) {
            mPresenter = new StudentSheetPresenter();
            mPresenter.attachView(this);
        }
        mIsOrigin = getArguments().getBoolean(KEY_IS_ORIGIN);
        mTaskId = getArguments().getLong(KEY_TASK_ID);
        mGroupId = getArguments().getLong(KEY_GROUP_ID);
        mStudentId = getArguments().getLong(KEY_STUDENT_ID);
        setupAdapter();
        // Loading is shown before the request; showClassRanks hides it, and either error path
        // replaces it with an empty view.
        showLoading();
        if (mIsOrigin) {
            mPresenter.loadRankDetail(mTaskId, mGroupId, mStudentId);
        } else {
            mPresenter.loadClassRanks(mTaskId, mStudentId);
        }
    }

    /**
     * Ignores the argument, since the fragment creates its own StudentSheetPresenter.
     */
    @Override
    public void setPresenter(ClassRankContract.Presenter presenter) {

    }

    @Override
    public void showClassRanks(List<String> entities) {
        hideLoading();
        showEntities(entities);
    }

    @Override
    public View getStatusTargetView() {
        return mRlContainer;
    }

    @Override
    public void showError(String errorMsg) {
        // While the fragment is attached, the fixed empty-card string replaces the presenter's
        // message. errorMsg is used only when detached, because getString throws on a detached
        // fragment. This empty view gets no retry listener.
        showEmptyView(isAdded() ? getString(R.string.text_question_card_empty) : errorMsg, null);
    }

    @Override
    public void showWarning(String errorMsg) {
        // The retry shows loading again and repeats the request that initView chose, using the
        // same ids and the same origin branch.
        showEmptyView(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (mIsOrigin) {
                    mPresenter.loadRankDetail(mTaskId, mGroupId, mStudentId);
                } else {
                    mPresenter.loadClassRanks(mTaskId, mStudentId);
                }
            }
        });
    }
}
