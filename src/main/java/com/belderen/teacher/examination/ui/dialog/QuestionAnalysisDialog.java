/*
 * Shows a full-screen dialog that loads one question's details through a presenter. It renders
 * each exercise as a stem-and-content block and, after all of those, as an answer-and-analysis
 * block. newInstance stores the ids in arguments, onCreate captures the activity as context,
 * onCreateDialog reads the ids and builds the window with bound views, and onActivityCreated
 * attaches the presenter and starts loading. The presenter must call setExerciseComplete before
 * showExercises, because rendering happens only when that flag is set; otherwise, and on errors,
 * the loading area shows a message. The private join and text helpers flatten nested sub-questions
 * into newline-separated strings with optional number prefixes.
 */
package com.belderen.teacher.examination.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseDialogFragment;
import com.belderen.teacher.contract2.ExamQuestionInfoContract;
import com.belderen.teacher.judge.presenter.ExamQuestionInfoPresenter;
import com.belderen.teacher.examination.entity.ExamQuestionInfoEntity;
import com.belderen.teacher.report.ui.activity.HorizontalPhotoPagerActivity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.linkify.OnTagClickListener;
import com.belderen.teacher.utils.linkify.RichTextFormatter;
import com.belderen.teacher.view.progress.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnalysisDialog extends BaseDialogFragment implements
        ExamQuestionInfoContract.ExamQuestionInfoView {
    /**
     * Argument keys written by newInstance and read back in onCreateDialog.
     */
    public static final String KEY_PAPER_ID = "paperId";
    public static final String KEY_EXERCISE_ID = "exerciseId";
    public static final String KEY_QUESTION_ID = "questionId";
    private Dialog dialog;
    /**
     * Created by the ButterKnife.bind call in createLayoutView and released in onDestroy.
     */
    private Unbinder unbinder;

    @BindView(R.id.nest_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.loading_progress)
    CircularProgressBar mProgress;
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    @BindView(R.id.loading_msg)
    TextView mLoadingMsg;

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    /**
     * Activity captured in onCreate; it is used to inflate item views, build the dialog and start
     * the photo pager.
     */
    private Context context;
    private ExamQuestionInfoContract.ExamQuestionInfoPresenter presenter;
    private long paperId;
    private long exerciseId;
    private long questionId;
    /**
     * Set by the presenter through setExerciseComplete. showExercises renders the list only when this is
     * true.
     */
    private boolean completed;


    /**
     * 创建题目内容页面
     */
    private View createContentView(ExamQuestionInfoEntity.ExerciseEntity entity) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.item_answer_exercise_content_layout, null);
        TextView mTvExerciseTitle = (TextView) contentView.findViewById(R.id.tv_exercise_title);
        TextView mTvExerciseContent = (TextView) contentView.findViewById(R.id.tv_exercise_content);
        TextView mTvMore = contentView.findViewById(R.id.tv_more);
        LinearLayout mLLContentContainer = (LinearLayout) contentView.findViewById(R.id.ll_content_container);

        mTvExerciseTitle.setText(getString(R.string.text_question_content_title, entity.getExerciseNo()));

        fillExerciseContent(mTvExerciseContent, mTvMore, entity);

        // Sub-questions are filled regardless of the stem, so an exercise with no stem still lists
        // its questions.
        fillContentContainer(mLLContentContainer, entity.getQuestionInfos());
        // 题干为空时隐藏标题和内容
        if (!TextUtils.isEmpty(getExerciseContent(entity))) {
            // fillExerciseContent has already set the content view's visibility; here the title
            // follows it, and the else branch hides the content view again.
            mTvExerciseTitle.setVisibility(View.VISIBLE);
        } else {
            mTvExerciseTitle.setVisibility(View.GONE);
            mTvExerciseContent.setVisibility(View.GONE);
        }

        return contentView;
    }

    /**
     * 创建解析页面
     */
    private View createAnalysisView(ExamQuestionInfoEntity.ExerciseEntity entity) {
        View analysisView = LayoutInflater.from(context).inflate(R.layout.item_answer_exercise_analysis_layout, null);
        TextView mTvAnalysisTitle = analysisView.findViewById(R.id.tv_analysis_title);
        LinearLayout mLLAnalysisContainer = analysisView.findViewById(R.id.ll_analysis_container);

        mTvAnalysisTitle.setText(getString(R.string.text_question_analysis_title, entity.getExerciseNo()));
        // When the exercise has no questions, this hides both the title and the container, leaving
        // an empty block.
        fillAnalysisContainer(mTvAnalysisTitle, mLLAnalysisContainer, entity.getQuestionInfos());
        return analysisView;
    }

    private View createItemView(String title, String content) {
        View questionView = LayoutInflater.from(context).inflate(R.layout.item_question_analysis, null);
        TextView mTvIndex = (TextView) questionView.findViewById(R.id.tv_index);
        TextView mTvContent = (TextView) questionView.findViewById(R.id.tv_content);
        mTvIndex.setText(title);
        // Rich text tags become clickable, and a click hands the tag's url to startPhotoPager.
        RichTextFormatter.setRichTextWithListener(mTvContent, content, new OnTagClickListener() {

            @Override
            public void onTagClick(String url) {
                startPhotoPager(url);
            }
        });
        return questionView;
    }

    private View createLayoutView() {
        View createLayoutView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_question_analysis_layout, null);
        // Fills the @BindView fields, so mNestedScrollView and the loading views are usable only
        // after this returns.
        unbinder = ButterKnife.bind(this, createLayoutView);

        return createLayoutView;
    }

    /**
     * Joins non-empty answers with newlines and returns "" for null. The separator depends on the
     * index, not on what has been written so far, so ["A", "", "C"] gives "A\nC" and ["", "B"]
     * gives "\nB".
     */
    private String joinAnswers(List<String> answers) {
        StringBuilder sb = new StringBuilder();
        if (answers != null) {
            for (int i = 0, size = answers.size(); i < size; i++) {
                if (!TextUtils.isEmpty(answers.get(i))) {
                    if (i == 0) {
                        sb.append(answers.get(i));
                    } else {
                        sb.append("\n");
                        sb.append(answers.get(i));
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Numbers each analysis only when there are two or more sub-questions and the number is
     * non-empty; with a single sub-question the analysis is appended without a prefix.
     */
    private String joinQuestionAnalyses(List<ExamQuestionInfoEntity.ExerciseEntity.QuestionEntity> questionInfos) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = questionInfos.size(); i < size; i++) {
            // 子题序号
            String indexNo = "";
            String questionNo = questionInfos.get(i).getQuestionNo();
            if (size > 1) {
                if (!TextUtils.isEmpty(questionNo)) {
                    indexNo = getString(R.string.text_child_question_index_no, questionNo);
                }
            }
            String analysis = questionInfos.get(i).getAnalysis();
            if (i == 0) {
                sb.append(indexNo);
                sb.append(analysis);
            } else {
                sb.append("\n");
                sb.append(indexNo);
                sb.append(analysis);
            }
        }

        return sb.toString();
    }

    /**
     * Works like joinQuestionAnalyses but skips sub-questions with no answers; each sub-question's
     * own answer list is joined by joinAnswers.
     */
    private String joinQuestionAnswers(List<ExamQuestionInfoEntity.ExerciseEntity.QuestionEntity> questionInfos) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = questionInfos.size(); i < size; i++) {
            String questionNo = questionInfos.get(i).getQuestionNo();
            // 子题序号
            String indexNo = "";
            if (size > 1) {
                if (!TextUtils.isEmpty(questionNo)) {
                    indexNo = getString(R.string.text_child_question_index_no, questionNo);
                }
            }
            List<String> answers = questionInfos.get(i).getAnswers();
            if (answers != null && answers.size() > 0) {
                if (i == 0) {
                    sb.append(indexNo);
                    sb.append(joinAnswers(answers));
                } else {
                    sb.append("\n");
                    sb.append(indexNo);
                    sb.append(joinAnswers(answers));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Unlike the analysis and answer joins, this adds the number prefix even when there is only
     * one sub-question, and it skips sub-questions with empty content.
     */
    private String joinQuestionContents(List<ExamQuestionInfoEntity.ExerciseEntity.QuestionEntity> questionInfos) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = questionInfos.size(); i < size; i++) {
            String questionNo = questionInfos.get(i).getQuestionNo();
            // 子题序号
            String indexNo = "";
            if (!TextUtils.isEmpty(questionNo)) {
                indexNo = getString(R.string.text_child_question_index_no, questionNo);
            }

            String questionContent = questionInfos.get(i).getQuestionContent();
            if (!TextUtils.isEmpty(questionContent)) {
                if (i == 0) {
                    sb.append(indexNo);
                    sb.append(questionContent);
                } else {
                    sb.append("\n");
                    sb.append(indexNo);
                    sb.append(questionContent);
                }
            }
        }
        return sb.toString();
    }

    private String getExerciseContent(ExamQuestionInfoEntity.ExerciseEntity entity) {
        return entity.getExerciseContent();
    }

    /**
     * Puts the question's own analysis first, a newline only when child questions also exist, then
     * the joined child analyses. For example, analysis "X" with two numbered children "a" and "b"
     * gives "X", a newline, the prefixed "a", a newline and the prefixed "b".
     */
    private String getAnalysisText(ExamQuestionInfoEntity.ExerciseEntity.QuestionEntity entity) {
        StringBuilder sb = new StringBuilder();
        String analysis = entity.getAnalysis();
        List<ExamQuestionInfoEntity.ExerciseEntity.QuestionEntity> questionInfos = entity.getQuestionInfos();

        if (!TextUtils.isEmpty(analysis)) {
            sb.append(analysis);
        }

        if (!TextUtils.isEmpty(analysis)) {
            if (questionInfos != null && questionInfos.size() > 0) {
                sb.append("\n");
            }
        }
        if (questionInfos != null && questionInfos.size() > 0) {
            sb.append(joinQuestionAnalyses(questionInfos));
        }
        return sb.toString();
    }

    /**
     * Same shape as getAnalysisText but for answers: the question's own joined answers, a newline
     * when children also exist, then the children's answers.
     */
    private String getAnswerText(ExamQuestionInfoEntity.ExerciseEntity.QuestionEntity entity) {
        StringBuilder sb = new StringBuilder();
        List<String> answers = entity.getAnswers();
        List<ExamQuestionInfoEntity.ExerciseEntity.QuestionEntity> questionInfos = entity.getQuestionInfos();

        if (answers != null && answers.size() > 0) {
            sb.append(joinAnswers(answers));
        }

        if (answers != null && answers.size() > 0) {
            if (questionInfos != null && questionInfos.size() > 0) {
                sb.append("\n");
            }
        }
        if (questionInfos != null && questionInfos.size() > 0) {
            sb.append(joinQuestionAnswers(questionInfos));
        }
        return sb.toString();
    }

    /**
     * Builds the stem text for one question: its own content, then its children's numbered
     * contents, separated by a newline only when both are present; it returns "" when neither
     * exists.
     */
    private String getContentText(ExamQuestionInfoEntity.ExerciseEntity.QuestionEntity entity) {
        StringBuilder sb = new StringBuilder();
        String questionContent = entity.getQuestionContent();
        List<ExamQuestionInfoEntity.ExerciseEntity.QuestionEntity> questionInfos = entity.getQuestionInfos();

        if (!TextUtils.isEmpty(questionContent)) {
            sb.append(questionContent);
        }

        if (!TextUtils.isEmpty(questionContent) && questionInfos != null && questionInfos.size() > 0) {
            sb.append("\n");
        }
        if (questionInfos != null && questionInfos.size() > 0) {
            sb.append(joinQuestionContents(questionInfos));
        }
        return sb.toString();
    }

    /**
     * 得到Dialog实例
     */
    public static QuestionAnalysisDialog newInstance(long paperId, long exerciseId, long questionId) {
        QuestionAnalysisDialog dialog = new QuestionAnalysisDialog();
        Bundle args = new Bundle();
        args.putLong(KEY_PAPER_ID, paperId);
        args.putLong(KEY_EXERCISE_ID, exerciseId);
        args.putLong(KEY_QUESTION_ID, questionId);
        dialog.setArguments(args);
        return dialog;
    }

    private void fillAnalysisContainer(TextView mTvAnalysisTitle, LinearLayout mLLAnalysisContainer,
                                       List<ExamQuestionInfoEntity.ExerciseEntity.QuestionEntity> questionInfos) {
        // Cleared first so that filling the same container again does not duplicate items.
        mLLAnalysisContainer.removeAllViews();
        if (questionInfos != null && questionInfos.size() > 0) {
            mTvAnalysisTitle.setVisibility(View.VISIBLE);
            mLLAnalysisContainer.setVisibility(View.VISIBLE);
            for (ExamQuestionInfoEntity.ExerciseEntity.QuestionEntity questionInfo : questionInfos) {
                // 是否有下一级子题
                boolean hasChild = false;
                // A question with children gets composed text even if its own answer or analysis
                // is empty, since the children supply it.
                if (questionInfo.getQuestionInfos() != null && questionInfo.getQuestionInfos().size() > 0) {
                    hasChild = true;
                }

                String title;

                String answerIndication = null;
                // The number appears in the label only when there are several sibling questions
                // and the number is non-empty; otherwise the plain label is used.
                if (questionInfos.size() > 1) {
                    String indexNo = questionInfo.getQuestionNo();
                    if (!TextUtils.isEmpty(indexNo)) {
                        answerIndication = getString(R.string.text_answer, indexNo);
                    } else {
                        answerIndication = getString(R.string.text_answer_label);
                    }
                } else {
                    answerIndication = getString(R.string.text_answer_label);
                }
                title = answerIndication;
                // 验证答案不存在
                if (TextUtils.isEmpty(joinAnswers(questionInfo.getAnswers()))
                        && !hasChild) {

                    // A placeholder string is shown when there is neither an answer nor any child
                    // question.
                    mLLAnalysisContainer.addView(createItemView(title, getString(R.string.text_no)));
                } else {
                    // Answer text from getAnswerText with a trailing newline trimmed.
                    mLLAnalysisContainer.addView(createItemView(title, CommonUtils.trimTrailingNewline(getAnswerText(questionInfo))));
                }

                // 根据题目数量和题号确定文本前缀 1. 解析 2. 解析(1)... 3.解析(2) ...
                String analysisIndication = "";
                if (questionInfos.size() > 1) {
                    String indexNo = questionInfo.getQuestionNo();
                    if (!TextUtils.isEmpty(indexNo)) {
                        analysisIndication = getString(R.string.text_analysis, indexNo);
                    } else {
                        analysisIndication = getString(R.string.text_analysis_label);
                    }
                } else {
                    analysisIndication = getString(R.string.text_analysis_label);
                }
                title = analysisIndication;
                // 分析内容不存在
                if (TextUtils.isEmpty(questionInfo.getAnalysis()) && !hasChild) {
                    mLLAnalysisContainer.addView(createItemView(title, getString(R.string.text_no)));
                } else {
                    // After trimming, one newline is appended to the analysis item, unlike the
                    // answer item.
                    mLLAnalysisContainer.addView(createItemView(title, CommonUtils.trimTrailingNewline(getAnalysisText(questionInfo)) + "\n"));
                }

            }
        } else {
            mTvAnalysisTitle.setVisibility(View.GONE);
            mLLAnalysisContainer.setVisibility(View.GONE);
        }

    }

    private void fillExerciseContent(TextView mTvExerciseContent, TextView mTvMore, ExamQuestionInfoEntity.ExerciseEntity entity) {
        // The tv_more view is hidden in both branches, and the stem is rendered as rich text
        // without the tag listener used by createItemView.
        if (!TextUtils.isEmpty(getExerciseContent(entity))) {
            mTvExerciseContent.setVisibility(View.VISIBLE);
            mTvMore.setVisibility(View.GONE);
            RichTextFormatter.setRichText(mTvExerciseContent, getExerciseContent(entity));
        } else {
            mTvMore.setVisibility(View.GONE);
            mTvExerciseContent.setVisibility(View.GONE);
        }
    }

    private void fillContentContainer(LinearLayout mLLContentContainer,
                                      List<ExamQuestionInfoEntity.ExerciseEntity.QuestionEntity> questionInfos) {
        mLLContentContainer.removeAllViews();
        if (questionInfos != null && questionInfos.size() > 0) {
            mLLContentContainer.setVisibility(View.VISIBLE);
            for (ExamQuestionInfoEntity.ExerciseEntity.QuestionEntity questionInfo : questionInfos) {
                questionInfo.getQuestionInfos();
                // 题号
                String title = "";
                String questionNo = questionInfo.getQuestionNo();
                // Adds a question-number label only when the exercise has more than one question;
                // a single question gets an empty title.
                if (questionInfos.size() > 1) {
                    if (!TextUtils.isEmpty(questionNo)) {
                        title = getString(R.string.text_question_index_no, questionNo);
                    }
                }

                // 题目内容
                String questionContent;
                questionContent = getContentText(questionInfo);
                mLLContentContainer.addView(createItemView(title, questionContent));

            }
        } else {
            mLLContentContainer.setVisibility(View.GONE);
        }
    }

    private void startPhotoPager(String url) {
        // The pager receives a one-item list, holding only the clicked url, under the "photos"
        // extra key.
        ArrayList<String> photos = new ArrayList<>();
        photos.add(url);
        Intent taskActivity = new Intent(context, HorizontalPhotoPagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photos", photos);
        taskActivity.putExtras(bundle);
        startActivity(taskActivity);
    }

    @Override
    public void showLoadError(String message) {
        // Only the spinner is hidden; the loading layout stays visible and now shows the message
        // instead of content.
        mProgress.setVisibility(View.GONE);
        mLoadingMsg.setText(message);
    }

    @Override
    public void setExerciseComplete(boolean completed) {
        this.completed = completed;
    }

    @Override
    public void showError(String msg) {
        // The presenter's message is not shown; it is replaced by the same not-complete text that
        // showExercises uses.
        String localText = getString(R.string.text_excise_un_complete);
        mProgress.setVisibility(View.GONE);
        mLoadingMsg.setText(localText);
    }

    /**
     * Left empty; the presenter is created and attached in onActivityCreated instead.
     */
    @Override
    public void setPresenter(ExamQuestionInfoContract.ExamQuestionInfoPresenter presenter) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reuses an existing presenter; onDestroy clears the field, so a later onActivityCreated
        // builds a new one.
        if (presenter == null) {
            presenter = new ExamQuestionInfoPresenter();
        }
        presenter.attachView(this);

        // Loads by paper id and question id; results come back through setExerciseComplete,
        // showExercises and the error callbacks.
        presenter.loadQuestionInfo(paperId, questionId);
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        if (getActivity() != null) {
            // Keeps the soft keyboard hidden on the host activity's window.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Missing ids default to 0.
            paperId = getArguments().getLong(KEY_PAPER_ID, 0);
            exerciseId = getArguments().getLong(KEY_EXERCISE_ID, 0);
            questionId = getArguments().getLong(KEY_QUESTION_ID, 0);
        }

        dialog = new Dialog(context, R.style.Dialog_Analysis);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither the back key nor an outside touch cancels the dialog, so it is dismissed through
        // the close icon's onClick.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(createLayoutView());
        // Depends on createLayoutView, on the line above, having bound mNestedScrollView.
        mNestedScrollView.setNestedScrollingEnabled(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // The window spans the full screen and is anchored at the bottom.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter; unbind then nulls the bound view fields.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showExercises(List<ExamQuestionInfoEntity.ExerciseEntity> exerciseInfos) {
        if (completed) {
            // Hides the whole loading area before rendering.
            mLlLoading.setVisibility(View.GONE);
            // Clears earlier rows. All content blocks are then added before any analysis block, so
            // exercises E1 and E2 appear as content E1, content E2, analysis E1, analysis E2.
            mLlContainer.removeAllViews();
            //填充题目类型试题
            for (ExamQuestionInfoEntity.ExerciseEntity entity : exerciseInfos) {
                mLlContainer.addView(createContentView(entity));
            }

            //填充答案和解析的试题
            for (ExamQuestionInfoEntity.ExerciseEntity entity : exerciseInfos) {
                mLlContainer.addView(createAnalysisView(entity));
            }

        } else {
            String localText = getString(R.string.text_excise_un_complete);
            // Leaves the loading area visible with the not-complete text and no list.
            mProgress.setVisibility(View.GONE);
            mLoadingMsg.setText(localText);
        }
    }
}
