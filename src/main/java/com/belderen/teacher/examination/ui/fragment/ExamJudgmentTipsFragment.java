/*
 * Shows a status panel on the judging screen that tells the teacher where grading stands and
 * offers one next action. When the fragment first becomes visible, becomes visible again, or has
 * its configuration changed, refreshTipsView reads the shared JudgeQuestionManager singleton. It
 * then picks one of four states: all done, move to the next question, judge the first unjudged
 * question, or continue the current one. The chosen state sets the icon, message and button label.
 * It also attaches a button listener that either points the manager at a question and posts a
 * JudgeItem, posts a PageIndex, or finishes the activity.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.event3.PanelActionFlag;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.judge.cache.JudgeQuestionManager;
import com.belderen.teacher.event2.JudgeItem;
import com.belderen.teacher.event2.PageIndex;
import com.belderen.teacher.utils.log.Logger;

import java.util.List;

public class ExamJudgmentTipsFragment extends BaseFragment {

  /**
   * These views are assigned by the view binding and are usable only between binding and unbind.
   */
  @BindView(R.id.loading)
  View mLoading;
  @BindView(R.id.tv_message)
  TextView mTvMessage;
  @BindView(R.id.iv_label)
  ImageView mIvLabel;
  @BindView(R.id.btn_do)
  Button mBtnDo;

  /**
   * The Bundle is left empty, and this fragment reads no arguments from it.
   */
  public static ExamJudgmentTipsFragment newInstance() {
    ExamJudgmentTipsFragment fragment = new ExamJudgmentTipsFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_exam_judgment_tips, container, false);
  }

  @Override
  public View getStatusTargetView() {
    return null;
  }

  @Override
  public void initView() {

  }

  @Override
  protected void onLazyLoad() {
    // Both the first display and every later display call refreshTipsView, so the panel shows the
    // manager's state as it is each time it appears, not only the first time.
    super.onLazyLoad();
    Logger.d(className2, "onFirstUserVisible");
    refreshTipsView();
  }

  @Override
  protected void onVisible() {
    super.onVisible();
    Logger.d(className2, "onUserVisible");
    refreshTipsView();
  }

  @OnClick(R.id.ll_container)
  public void onClick(View view) {
    //返回试卷面板
    ClientHolder.getClient().post(new PanelActionFlag());
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Refreshes so the icon, text and button listener are applied again after the change.
    refreshTipsView();
  }

  /**
   * Decision table, read as (last, allJudgingOk, currentQuesJudgingOk). With (true, true, any) it
   * shows showAllCompleteTips. With (true, false, true) it shows showDoJudgeTips. With (false,
   * any, true) it shows showChangeNextTips. In every other case, where the current question is not
   * done, it shows showUnCompleteTips. allJudgingOk only matters on the last question.
   */
  private void refreshTipsView() {
    mLoading.setVisibility(View.VISIBLE);
    // The button is hidden first; each show method makes it visible again along with the message.
    mBtnDo.setVisibility(View.GONE);

    boolean last = JudgeQuestionManager.getInstance().isLastQuestion();
    boolean allJudgingOk = JudgeQuestionManager.getInstance().allJudgingOk();
    boolean currentQuesJudgingOk = JudgeQuestionManager.getInstance().isCurrentQuestionJudgingOk();
    //当前题目是否为最后一道题
    if (last) {
      if (allJudgingOk) {
        //所有单元全部批阅完毕
        showAllCompleteTips();
      } else {
        if (currentQuesJudgingOk) {
          //该单元剩余试题有未批阅的
          showDoJudgeTips();
        } else {
          //当前"题目分配"未阅完
          showUnCompleteTips();
        }
      }
    } else {
      if (currentQuesJudgingOk) {
        //当前"题目分配"已阅完
        showChangeNextTips();
      } else {
        //当前"题目分配"未阅完
        showUnCompleteTips();
      }
    }

    mLoading.setVisibility(View.GONE);
  }

  private void showChangeNextTips() {
    mTvMessage.setVisibility(View.VISIBLE);
    mBtnDo.setVisibility(View.VISIBLE);

    // The icon is set only while the fragment is attached to an activity.
    if (getActivity() != null) {
      mIvLabel.setImageResource(R.drawable.ic_judgement_complete);
    }
    String mLastQuesIndex = JudgeQuestionManager.getInstance().getCurrentQuestionIndexNo();
    // The current question's index number is formatted into the message string.
    mTvMessage.setText(getString(R.string.text_all_judged_tips, mLastQuesIndex));

    mBtnDo.setText(getString(R.string.text_change_next));
    // A view holds one click listener, so each refresh replaces the handler left by the previous
    // state.
    mBtnDo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //更换题卷,开始批阅下一题
        long mExerciseId = JudgeQuestionManager.getInstance()
            .getCurrentQuestionByIndex()
            .getExerciseId();
        long mQuestionId = JudgeQuestionManager.getInstance()
            .getCurrentQuestionByIndex()
            .getQuestionId();
        boolean isDynamic =
            JudgeQuestionManager.getInstance().getCurrentQuestionByIndex().isDynamicAssignType();
        List<Float> collectScores = JudgeQuestionManager.getInstance()
            .getCurrentQuestionByIndex()
            .getScoresAward();//预设分数列表
        boolean isFilling =
            JudgeQuestionManager.getInstance().getCurrentQuestionByIndex().isFilling();

        String mQuestionNo = JudgeQuestionManager.getInstance()
            .getCurrentQuestionByIndex()
            .getQuestionIndexNo();
        int mPendingCount = JudgeQuestionManager.getInstance()
            .getCurrentQuestionByIndex()
            .getSelfJudgeNum();
        // A negative self-judge count is clamped to zero, so -1 becomes 0 while 5 stays 5.
        mPendingCount = mPendingCount < 0 ? 0 : mPendingCount;

        // The manager is pointed at this question before the JudgeItem is posted, so the manager
        // already names it when the event goes out.
        JudgeQuestionManager.getInstance().setCurrentQuestionId(mQuestionId);
        JudgeQuestionManager.getInstance().setCurrentQuestionIndexNo(mQuestionNo);

        ClientHolder.getClient()
            .post(new JudgeItem(isDynamic, mExerciseId, mQuestionId, mPendingCount, collectScores,
                isFilling, false));
      }
    });
  }

  private void showDoJudgeTips() {
    mTvMessage.setVisibility(View.VISIBLE);
    mBtnDo.setVisibility(View.VISIBLE);

    if (getActivity() != null) {
      mIvLabel.setImageResource(R.drawable.ic_judgement_un_complete);
    }
    mTvMessage.setText(getString(R.string.text_judge_un_complete_tips));

    mBtnDo.setText(getString(R.string.text_do_judge));
    mBtnDo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //更换题卷,该单元未批阅完试题
        long mExerciseId = JudgeQuestionManager.getInstance()
            .getFirstUnjudgedQuestion()
            .getExerciseId();
        long mQuestionId = JudgeQuestionManager.getInstance()
            .getFirstUnjudgedQuestion()
            .getQuestionId();
        String mQuestionNo = JudgeQuestionManager.getInstance()
            .getFirstUnjudgedQuestion()
            .getQuestionIndexNo();

        boolean isDynamic =
            JudgeQuestionManager.getInstance().getFirstUnjudgedQuestion().isDynamicAssignType();
        List<Float> collectScores = JudgeQuestionManager.getInstance()
            .getFirstUnjudgedQuestion()
            .getScoresAward();//预设分数列表
        boolean isFilling =
            JudgeQuestionManager.getInstance().getFirstUnjudgedQuestion().isFilling();
        int mPendingCount = JudgeQuestionManager.getInstance()
            .getFirstUnjudgedQuestion()
            .getSelfJudgeNum();
        // A negative count is clamped to zero, as in the next-question handler.
        mPendingCount = mPendingCount < 0 ? 0 : mPendingCount;

        JudgeQuestionManager.getInstance().setCurrentQuestionId(mQuestionId);
        JudgeQuestionManager.getInstance().setCurrentQuestionIndexNo(mQuestionNo);

        ClientHolder.getClient()
            .post(new JudgeItem(isDynamic, mExerciseId, mQuestionId, mPendingCount, collectScores,
                isFilling, false));
      }
    });
  }

  private void showUnCompleteTips() {
    mTvMessage.setVisibility(View.VISIBLE);
    mBtnDo.setVisibility(View.VISIBLE);

    if (getActivity() != null) {
      mIvLabel.setImageResource(R.drawable.ic_judgement_un_complete);
    }
    mTvMessage.setText(getString(R.string.text_judge_un_complete_tips));

    mBtnDo.setText(R.string.text_continue_judged);
    mBtnDo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //跳转到未批完页面
        int currentPage = JudgeQuestionManager.getInstance().getCurrentPage();
        ClientHolder.getClient().post(new PageIndex(currentPage));
      }
    });
  }

  private void showAllCompleteTips() {
    mTvMessage.setVisibility(View.VISIBLE);
    mBtnDo.setVisibility(View.VISIBLE);

    if (getActivity() != null) {
      mIvLabel.setImageResource(R.drawable.ic_all_judgement_complete);
    }
    mTvMessage.setText(getString(R.string.text_all_judged));
    mBtnDo.setText(getString(R.string.text_exit_judgment));
    mBtnDo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //退出答卷
        if (getActivity() != null) {
          getActivity().finish();
        }
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // mBtnDo is null once the binding's unbind has run, hence the check. Clearing the listener
    // drops the button's reference to the anonymous handler, which holds the fragment.
    if (mBtnDo != null) {
      mBtnDo.setOnClickListener(null);
    }
  }
}
