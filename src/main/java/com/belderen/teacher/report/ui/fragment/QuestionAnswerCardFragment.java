/*
 * Shows a student's answer-card images in a vertical pager with a circle indicator, loaded through
 * a QuestionCardContract presenter. initView reads the ids from the arguments, sets up an empty
 * PhotoKeyPagerAdapter, shows the loading view, and asks the presenter for original cards by task
 * group or for cards by task alone, depending on isOrigin. The presenter answers through
 * showCards, showEmpty or showError, and the retry in showError repeats the same choice.
 * onDestroyView detaches the presenter and clears the adapter's keys.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.mvp.contract.QuestionCardContract;
import com.belderen.teacher.mvp.presenter.QuestionCardPresenter;
import com.belderen.teacher.report.ui.adapter.PhotoKeyPagerAdapter;
import com.belderen.teacher.view.VCircleIndicator;
import com.belderen.teacher.view.VerticalViewPager;

import java.util.List;

/**
 * 答题卡图片展示
 */
public class QuestionAnswerCardFragment extends BaseFragment implements QuestionCardContract.View {

    @BindView(R.id.vertical_view_pager)
    VerticalViewPager mVerticalViewPager;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.vci_indicator)
    VCircleIndicator mVCircleIndicator;


    /**
     * presenter
     */
    private QuestionCardContract.Presenter presenter;
    /**
     * pager adapter
     */
    private PhotoKeyPagerAdapter cardAdapter;

    /**
     * 任务Id
     */
    private long taskId;
    /**
     * 任务分组Id
     */
    private long groupId;
    /**
     * 学生Id
     */
    private long studentId;
    /**
     * 是否按任务分组加载原始答题卡
     */
    private boolean isOrigin;

    /**
     * The two-id newInstance never puts KEY_IS_ORIGIN or KEY_GROUP_ID, so those read back as false
     * and 0 and the loadCards path is taken.
     */
    public static final String KEY_TASK_ID = "taskId";
    public static final String KEY_GROUP_ID = "groupId";
    public static final String KEY_IS_ORIGIN = "isOrigin";
    public static final String KEY_STUDENT_ID = "studentId";

    /**
     * 新建卡片展示
     */
    private void setupPager() {
        // Starts with no keys; the page keys arrive later through showCards and bindCards.
        cardAdapter = new PhotoKeyPagerAdapter(getHostActivity(), null);
        mVerticalViewPager.setAdapter(cardAdapter);
    }

    /**
     * 新建答题卡
     */
    public static QuestionAnswerCardFragment newInstance(long taskId, long studentId) {
        // Leaves isOrigin unset, so initView uses presenter.loadCards(taskId, studentId).
        QuestionAnswerCardFragment fragment = new QuestionAnswerCardFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putLong(KEY_STUDENT_ID, studentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 新建答题卡
     *
     * @param isOrigin 是否按任务分组加载原始答题卡
     */
    public static QuestionAnswerCardFragment newInstance(boolean isOrigin, long taskId, long groupId, long studentId) {
        QuestionAnswerCardFragment fragment = new QuestionAnswerCardFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_ORIGIN, isOrigin);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putLong(KEY_GROUP_ID, groupId);
        bundle.putLong(KEY_STUDENT_ID, studentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 展示答题卡
     */
    private void bindCards(List<String> entities) {
        // Needs setupPager to have run, otherwise cardAdapter is null. The indicator is attached
        // only after the new keys are set on the pager's adapter.
        cardAdapter.setKeys(entities);
        //绑定指示器
        mVCircleIndicator.setViewPager(mVerticalViewPager);
    }


    @Override
    public View getContentView() {
        return mRlContainer;
    }

    @Override
    public void showError(String msg) {
        // The retry listener shows loading again and repeats exactly the load that initView chose
        // from isOrigin.
        showStatusView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                if (isOrigin) {
                    presenter.loadOriginCards(taskId, groupId, studentId);
                } else {
                    presenter.loadCards(taskId, studentId);
                }
            }
        });
    }

    @Override
    public void showEmpty(String msg) {
        // isAdded guards getString, which needs the fragment to be attached; when attached, the
        // fixed empty-card text replaces msg.
        showStatusView(isAdded() ? getString(R.string.text_question_card_empty) : msg, null);
    }

    @Override
    public void showCards(List<String> entities) {
        showContentView();
        bindCards(entities);
    }

    @Override
    public void initView() {
        // Without arguments the method returns before creating a presenter, setting up the pager
        // or loading anything.
        if (getArguments() == null) {
            return;
        }
        // The presenter can be created either here or in onActivityCreated, and the null check
        // makes sure only one of them creates it and attaches this view.
        if (presenter == null) {
            presenter = new QuestionCardPresenter();
            presenter.attachView(this);
        }
        isOrigin = getArguments().getBoolean(KEY_IS_ORIGIN);
        taskId = getArguments().getLong(KEY_TASK_ID);
        groupId = getArguments().getLong(KEY_GROUP_ID);
        studentId = getArguments().getLong(KEY_STUDENT_ID);
        // The pager adapter must exist before the load starts, because the result is passed to
        // cardAdapter through showCards.
        setupPager();
        showLoadingView();
        if (isOrigin) {
            presenter.loadOriginCards(taskId, groupId, studentId);
        } else {
            presenter.loadCards(taskId, studentId);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) {
            presenter = new QuestionCardPresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question_answer_card, container, false);
    }

    /**
     * The presenter is created and attached inside this class, so the one passed in here is
     * ignored.
     */
    @Override
    public void setPresenter(QuestionCardContract.Presenter presenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is detached from the presenter before the reference is dropped, and the
        // adapter's keys are cleared before it is released.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
        if (cardAdapter != null) {
            cardAdapter.clearKeys();
        }
        cardAdapter = null;
    }
}
