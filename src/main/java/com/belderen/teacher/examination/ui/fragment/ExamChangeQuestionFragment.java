/*
 * Shows the question list held by JudgeQuestionManager as a two-column grid and lets the user
 * switch the question being judged. initView builds the grid from the manager's question structs
 * and highlights the manager's current question. A tap writes the tapped question's id and index
 * number back into the manager, then posts a JudgeItem on the ClientHolder client. The host can
 * reload the list with loadQuestions or move the highlight with updateSelectedQuestion.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.examination.entity.ExamQuestionCatalogEntity;
import com.belderen.teacher.examination.ui.adapter.ExamChangeQuestionAdapter;
import com.belderen.teacher.judge.cache.JudgeQuestionManager;
import com.belderen.teacher.event2.JudgeItem;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.List;

/**
 * 切换题目列表
 */
public class ExamChangeQuestionFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ExamChangeQuestionAdapter adapter;

    public static ExamChangeQuestionFragment newInstance() {
        ExamChangeQuestionFragment fragment = new ExamChangeQuestionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires initView to have run, since the adapter is created there.
     */
    public void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    public void loadQuestions() {
        // Before initView this does nothing, and initView reads the manager itself, so the list is
        // still current when the view is built.
        if (adapter != null) {
            List<ExamQuestionCatalogEntity.QuestionStructEntity> questionStructs = JudgeQuestionManager.getInstance().getQuestionStructs();
            adapter.setNewData(questionStructs);
        }
    }

    /**
     * Only the highlight moves; the manager's current question id is not changed here.
     */
    public void updateSelectedQuestion(long currentQuestionId) {
        adapter.setCurrentQuestionId(currentQuestionId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        mRecyclerView.setHasFixedSize(true);
        // Both the layout manager and the divider decoration are given 2 columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getHostActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(2, ContextCompat.getColor(getHostActivity(), R.color.divider)));

        List<ExamQuestionCatalogEntity.QuestionStructEntity> questionStructs = JudgeQuestionManager.getInstance().getQuestionStructs();
        adapter = new ExamChangeQuestionAdapter(questionStructs);
        adapter.setCurrentQuestionId(JudgeQuestionManager.getInstance().getCurrentQuestionId());
        mRecyclerView.setAdapter(adapter);

        // The manager is updated before the post, so a subscriber that reads the manager while
        // handling JudgeItem already sees the new question id and index number.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                long exerciseId = ExamChangeQuestionFragment.this.adapter.getItem(position).getExerciseId();
                long questionId = ExamChangeQuestionFragment.this.adapter.getItem(position).getQuestionId();
                boolean dynamicAssignType = ExamChangeQuestionFragment.this.adapter.getItem(position).isDynamicAssignType();
                List<Float> questionScoreConfig = ExamChangeQuestionFragment.this.adapter.getItem(position).getScoresAward();
                boolean filling = ExamChangeQuestionFragment.this.adapter.getItem(position).isFilling();
                String questionIndexNo = ExamChangeQuestionFragment.this.adapter.getItem(position).getQuestionIndexNo();
                int judgeNum = ExamChangeQuestionFragment.this.adapter.getItem(position).getSelfJudgeNum();
                // A negative judge count is clamped to zero, so -1 becomes 0 while 3 passes
                // through unchanged.
                judgeNum = judgeNum < 0 ? 0 : judgeNum;
                JudgeQuestionManager.getInstance().setCurrentQuestionId(questionId);
                JudgeQuestionManager.getInstance().setCurrentQuestionIndexNo(questionIndexNo);
                // The event carries the values read above in constructor order; the last argument
                // is always true for taps from this list.
                ClientHolder.getClient().post(new JudgeItem(dynamicAssignType, exerciseId, questionId, judgeNum, questionScoreConfig, filling, true));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_change_question, container, false);
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }
}
