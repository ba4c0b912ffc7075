/*
 * Loads the exercises behind one homework question through a presenter and shows them in a
 * full-screen dialog. Each exercise's text is shown first, then the answer and analysis of each of
 * its questions, all as rich text. newInstance stores the ids in the arguments, and onCreate keeps
 * the host activity as the context. onCreateDialog then reads the arguments, builds the window and
 * binds the views, and onActivityCreated attaches the presenter and starts loadExercises. The
 * presenter answers through showExercises or one of the error callbacks, which replace the loading
 * area with content or a message. Tapping a tagged image in either text opens a single-photo
 * preview, and onDestroy detaches the presenter and releases the bindings.
 */
package com.belderen.teacher.homework.ui.dialog;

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
import com.belderen.teacher.homework.contract.ExerciseContract;
import com.belderen.teacher.presenter.ExerciseDetailPresenter;
import com.belderen.teacher.homework.entity.ExerciseInfo;
import com.belderen.teacher.homework.entity.QuestionInfo;
import com.belderen.teacher.photo.HorizontalPhotoPagerActivity;
import com.belderen.teacher.utils.TextMeasureUtils;
import com.belderen.teacher.utils.linkify.OnTagClickListener;
import com.belderen.teacher.utils.linkify.RichTextFormatter;
import com.belderen.teacher.view.progress.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 展示题目内容、答案及解析的对话框
 * </p>
 */
public class QuestionAnalysisDialog extends BaseDialogFragment implements ExerciseContract.View2 {
    /**
     * Header placed above each exercise only when more than one exercise is loaded; the index
     * passed in is 1-based and is wrapped in bold markup tags.
     */
    private static final String QUESTION_INDEX_FORMAT = "<b>第%s题</b>";

    /**
     * Headers for a question's content, answer and analysis, each filled with getQuestionNo;
     * String.format writes a null number as the text "null".
     */
    private static final String SUB_QUESTION_FORMAT = "<b>小问%s.</b>";
    private static final String SUB_ANSWER_FORMAT = "<b>小问%s答案</b>";
    private static final String SUB_ANALYSIS_FORMAT = "<b>小问%s解析</b>";

    /**
     * Argument keys written by newInstance and read back in onCreateDialog, where a missing id
     * defaults to 0 and a missing number to null.
     */
    public static final String TASK_INFO_ID = "taskInfoId";
    public static final String QUESTION_ID = "questionId";
    public static final String QUESTION_NO = "questionNo";

    @BindView(R.id.nest_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.loading_progress)
    CircularProgressBar mProgress;
    /**
     * Loading area holding the spinner and the message. showExercises hides it, while the error
     * callbacks keep it visible and replace its message.
     */
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    @BindView(R.id.loading_msg)
    TextView mLoadingMsg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Receives one inflated item view per exercise in showExercises.
     */
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    private Dialog dialog;
    private Unbinder unbinder;
    private long taskInfoId;
    private long questionId;
    private String questionNo;
    /**
     * Set in onCreate from the host activity. It is used to build the Dialog, inflate item views,
     * start the photo preview and read a string in showMessage.
     */
    private Context context;

    /**
     * Created lazily in onActivityCreated and cleared in onDestroy; setPresenter ignores its
     * argument, so that is the only assignment.
     */
    private ExerciseContract.Presenter presenter;

    /**
     * 小问解析
     */
    private void appendLittleQuestionAnalyses(List<QuestionInfo> questionEntities, StringBuilder sb) {
        String questionNo;
        String questionAnalysis;
        int size = questionEntities.size();
        for (int i = 0; i < size; i++) {
            questionNo = questionEntities.get(i).getQuestionNo();
            // A sub-item gets its label only when there are at least two and its number is
            // non-empty, so a lone sub-item shows its analysis with no label.
            if (size > 1 && !TextUtils.isEmpty(questionNo)) {
                questionNo = getString(R.string.text_child_question_index_no, questionNo);
            } else {
                questionNo = "";
            }
            questionAnalysis = questionEntities.get(i).getAnalysis();
            // An empty analysis is replaced by the text_no string instead of being skipped.
            if (TextUtils.isEmpty(questionAnalysis)) {
                questionAnalysis = getString(R.string.text_no);
            }
            // Every entry after the first is preceded by one newline, and trailing newlines are
            // trimmed from each entry so that entries are not spaced twice. Example: numbers "1"
            // and "2" with analyses "A\n" and "" give label(1) + "A" + "\n" + label(2) + text_no.
            if (i == 0) {
                sb.append(questionNo);
                sb.append(TextMeasureUtils.trimTrailingNewlines(questionAnalysis));
            } else {
                sb.append("\n");
                sb.append(questionNo);
                sb.append(TextMeasureUtils.trimTrailingNewlines(questionAnalysis));
            }
        }
    }

    /**
     * 小问答案
     */
    private void appendLittleQuestionAnswers(List<QuestionInfo> questionEntities, StringBuilder sb) {
        String questionNo;
        String questionAnswer;
        int size = questionEntities.size();
        for (int i = 0; i < size; i++) {
            questionNo = questionEntities.get(i).getQuestionNo();
            // Follows the same rules as appendLittleQuestionAnalyses, applied to getRightAnswer: a
            // label only with two or more sub-items, text_no for an empty answer, and trailing
            // newlines trimmed.
            if (size > 1 && !TextUtils.isEmpty(questionNo)) {
                questionNo = getString(R.string.text_child_question_index_no, questionNo);
            } else {
                questionNo = "";
            }
            questionAnswer = questionEntities.get(i).getRightAnswer();
            if (TextUtils.isEmpty(questionAnswer)) {
                questionAnswer = getString(R.string.text_no);
            }
            if (i == 0) {
                sb.append(questionNo);
                sb.append(TextMeasureUtils.trimTrailingNewlines(questionAnswer));
            } else {
                sb.append("\n");
                sb.append(questionNo);
                sb.append(TextMeasureUtils.trimTrailingNewlines(questionAnswer));
            }
        }
    }

    /**
     * Writes each sub-item's content, labelled whenever its number is non-empty, even when it is
     * the only sub-item. Entries with empty content are left out without a placeholder. The
     * separating newline is chosen by index, so it is added before every written entry after
     * position 0.
     */
    private void appendLittleQuestionContents(List<QuestionInfo> questionEntities, StringBuilder sb) {
        String questionNo;
        String questionContent;
        int size = questionEntities.size();
        for (int i = 0; i < size; i++) {
            questionNo = questionEntities.get(i).getQuestionNo();
            if (!TextUtils.isEmpty(questionNo)) {
                questionNo = getString(R.string.text_child_question_index_no, questionNo);
            } else {
                questionNo = "";
            }
            questionContent = questionEntities.get(i).getQuestionContent();
            if (!TextUtils.isEmpty(questionContent)) {
                if (i == 0) {
                    sb.append(questionNo);
                    sb.append(questionContent);
                } else {
                    sb.append("\n");
                    sb.append(questionNo);
                    sb.append(questionContent);
                }
            }
        }
    }

    /**
     * 处理习题内容
     */
    private void appendExerciseContent(ExerciseInfo entity, StringBuilder sb) {
        // Writes the exercise stem first, closed by a newline when present, then each question's
        // content in list order; with no questions only the stem is written.
        String exerciseContent = entity.getExerciseContent();
        if (!TextUtils.isEmpty(exerciseContent)) {
            sb.append(exerciseContent);
            sb.append("\n");
        }
        List<QuestionInfo> questionInfoViews = entity.getQuestionInfoViews();
        if (questionInfoViews != null && questionInfoViews.size() > 0) {
            for (QuestionInfo info : questionInfoViews) {
                appendQuestionContent(info, sb);
            }
        }
    }

    private void appendQuestionAnalysis(QuestionInfo questionEntity, StringBuilder sb) {
        sb.append(String.format(SUB_ANALYSIS_FORMAT, questionEntity.getQuestionNo()));
        sb.append("\n");
        String questionAnalysis = questionEntity.getAnalysis();
        // The text_no placeholder is used only when the question has neither its own analysis nor
        // sub-items. With sub-items, an empty own analysis is skipped and the sub-item analyses
        // follow the heading line directly.
        if (TextUtils.isEmpty(questionAnalysis) && (questionEntity.getLittleQuestionInfos() == null || questionEntity.getLittleQuestionInfos().size() == 0)) {
            questionAnalysis = getString(R.string.text_no);
        }
        List<QuestionInfo> littleQuestionInfos = questionEntity.getLittleQuestionInfos();
        if (!TextUtils.isEmpty(questionAnalysis)) {
            sb.append(questionAnalysis);
        }
        // This newline separates the question's own analysis from the sub-item list and is written
        // only when both are present.
        if (!TextUtils.isEmpty(questionAnalysis) && littleQuestionInfos != null && littleQuestionInfos.size() > 0) {
            sb.append("\n");
        }
        if (littleQuestionInfos != null && littleQuestionInfos.size() > 0) {
            appendLittleQuestionAnalyses(littleQuestionInfos, sb);
        }
    }

    private void appendQuestionAnswer(QuestionInfo questionEntity, StringBuilder sb) {
        sb.append(String.format(SUB_ANSWER_FORMAT, questionEntity.getQuestionNo()));
        sb.append("\n");
        String rightAnswer = questionEntity.getRightAnswer();
        // Unlike the analysis, an empty own answer gets no placeholder, so with no sub-items the
        // heading line is followed by nothing. A non-empty answer has its trailing newlines
        // trimmed.
        if (!TextUtils.isEmpty(rightAnswer)) {
            sb.append(TextMeasureUtils.trimTrailingNewlines(rightAnswer));
        }
        List<QuestionInfo> littleQuestionInfos = questionEntity.getLittleQuestionInfos();
        if (!TextUtils.isEmpty(rightAnswer) && littleQuestionInfos != null && littleQuestionInfos.size() > 0) {
            sb.append("\n");
        }
        if (littleQuestionInfos != null && littleQuestionInfos.size() > 0) {
            appendLittleQuestionAnswers(littleQuestionInfos, sb);
        }
    }

    private void appendQuestionContent(QuestionInfo questionEntity, StringBuilder sb) {
        sb.append(String.format(SUB_QUESTION_FORMAT, questionEntity.getQuestionNo()));
        String questionContent = questionEntity.getQuestionContent();
        List<QuestionInfo> littleQuestionInfos = questionEntity.getLittleQuestionInfos();
        // After this the content is never empty, so the newline below depends only on whether
        // sub-items exist. The content follows its heading on the same line.
        if (TextUtils.isEmpty(questionContent)) {
            questionContent = getString(R.string.text_no);
        }
        sb.append(questionContent);
        if (!TextUtils.isEmpty(questionContent) && littleQuestionInfos != null && littleQuestionInfos.size() > 0) {
            sb.append("\n");
        }
        if (littleQuestionInfos != null && littleQuestionInfos.size() > 0) {
            appendLittleQuestionContents(littleQuestionInfos, sb);
        }
    }

    private View createExerciseItemView(ExerciseInfo exerciseInfo, boolean isMultiple, int index) {
        // Inflated without a parent; showExercises adds the returned view to the container.
        View view = LayoutInflater.from(context).inflate(R.layout.item_question_analysis_info_layout, null);
        TextView tvExerciseContent = (TextView) view.findViewById(R.id.tv_exercise_content);
        TextView tvAnalysisContent = (TextView) view.findViewById(R.id.tv_analysis_content);
        StringBuilder exerciseBuilder = new StringBuilder();
        // Adds the 1-based index header only when the result holds several exercises.
        if (isMultiple) {
            exerciseBuilder.append(String.format(QUESTION_INDEX_FORMAT, index));
            exerciseBuilder.append("\n");
        }
        appendExerciseContent(exerciseInfo, exerciseBuilder);
        // Tapping a tag in the exercise text opens its URL in the photo viewer.
        RichTextFormatter.setRichTextWithListener(tvExerciseContent, exerciseBuilder.toString(), new OnTagClickListener() {
            @Override
            public void onTagClick(String url) {
                //用来处理从习题中点击图片
                openPhotoPreview(url);
            }
        });
        List<QuestionInfo> questionInfoViews = exerciseInfo.getQuestionInfoViews();
        // The analysis text is set only when the exercise has questions; otherwise the view keeps
        // its inflated content. For each question it writes the answer, a newline, the analysis
        // and a newline.
        if (questionInfoViews != null && questionInfoViews.size() > 0) {
            StringBuilder analysisBuilder = new StringBuilder();
            for (QuestionInfo info : questionInfoViews) {
                //答案
                appendQuestionAnswer(info, analysisBuilder);
                analysisBuilder.append("\n");
                //解析
                appendQuestionAnalysis(info, analysisBuilder);
                analysisBuilder.append("\n");
            }
            RichTextFormatter.setRichTextWithListener(tvAnalysisContent, analysisBuilder.toString(), new OnTagClickListener() {
                @Override
                public void onTagClick(String url) {
                    openPhotoPreview(url);
                }
            });
        }
        return view;
    }

    private View createDialogView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_homework_question_analysis_layout, null);
        // Binding fills the @BindView fields, so it must run before any of them is used;
        // onCreateDialog uses mNestedScrollView right after this call. The returned Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Stores the ids and the display number in the fragment arguments, where they survive
     * recreation of the fragment.
     */
    public static QuestionAnalysisDialog newInstance(long taskInfoId, long questionId, String questionNo) {
        QuestionAnalysisDialog dialogFragment = new QuestionAnalysisDialog();
        Bundle args = new Bundle();
        args.putLong(TASK_INFO_ID, taskInfoId);
        args.putLong(QUESTION_ID, questionId);
        args.putString(QUESTION_NO, questionNo);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * 预览图片
     */
    private void openPhotoPreview(String picUrl) {
        // The viewer receives a one-element list under the "photos" key, so only the tapped image
        // is shown.
        ArrayList<String> urls = new ArrayList<>();
        urls.add(picUrl);
        Intent intent = new Intent(context, HorizontalPhotoPagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photos", urls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showExercises(List<ExerciseInfo> exerciseInfos) {
        mLlLoading.setVisibility(View.GONE);
        // Cuts the number at its first "(" unless that is the first character, so "3(2)" becomes
        // "3". The field itself is overwritten.
        if (!TextUtils.isEmpty(questionNo) && questionNo.indexOf("(") > 0) {
            int j = questionNo.indexOf("(");
            questionNo = questionNo.substring(0, j);
        }
        mTvTitle.setText(getString(R.string.question_index_text, questionNo));
        int size = exerciseInfos.size();
        // A single exercise gets no index header, while several are numbered from 1. An empty list
        // adds nothing, leaving only the title.
        if (size == 1) {
            View view = createExerciseItemView(exerciseInfos.get(0), false, 0);
            mLlContainer.addView(view);
        } else {
            for (int i = 0; i < size; i++) {
                ExerciseInfo info = exerciseInfos.get(i);
                View view = createExerciseItemView(info, true, i + 1);
                mLlContainer.addView(view);
            }
        }
    }

    @Override
    public void showDetails(List<ExerciseInfo> exerciseInfos) {

    }

    @Override
    public void showDetailLoadError(String msg) {

    }

    @Override
    public void showExerciseIncomplete(String errorMsg) {
        // Ignores errorMsg and shows a fixed string. Only the spinner is hidden, so the message
        // stays visible in the loading area.
        String errorMessage = getString(R.string.text_excise_un_complete);
        mProgress.setVisibility(View.GONE);
        mLoadingMsg.setText(errorMessage);
    }

    @Override
    public void showMessage(String msg) {
        // Ignores msg and shows the empty-data string instead.
        mProgress.setVisibility(View.GONE);
        String errorMessage = context.getString(R.string.common_data_empty);
        mLoadingMsg.setText(errorMessage);
    }

    @Override
    public void setPresenter(ExerciseContract.Presenter presenter) {
    }

    @Override
    public void showLoadError(String msg) {
        // Unlike the two callbacks above, this one shows the message passed in.
        mProgress.setVisibility(View.GONE);
        mLoadingMsg.setText(msg);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reuses an existing presenter if there is one. Attaching before loading lets the result
        // reach this view. The ids were read in onCreateDialog, which runs earlier in the fragment
        // lifecycle.
        if (presenter == null) {
            presenter = new ExerciseDetailPresenter();
        }
        presenter.attachView(this);
        presenter.loadExercises(taskInfoId, questionId);
    }

    @OnClick({R.id.iv_close})
    public void onClick(View v) {
        // Only the close icon is routed to this handler, and it dismisses the fragment.
        switch (v.getId()) {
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
        // Captured here because onCreateDialog builds the Dialog with it. The hidden soft-input
        // mode is applied to the host activity's window, not to the dialog's window.
        context = getHostActivity();
        if (getHostActivity() != null) {
            getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            this.taskInfoId = getArguments().getLong(TASK_INFO_ID, 0L);
            this.questionId = getArguments().getLong(QUESTION_ID, 0L);
            this.questionNo = getArguments().getString(QUESTION_NO);
        }

        dialog = new Dialog(context, R.style.Dialog_Analysis);
        //去除Dialog的标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(createDialogView());
        // Uses a freshly bound view, so createDialogView above must run before this line.
        mNestedScrollView.setNestedScrollingEnabled(true);
        // 让对话框窗口填满整个屏幕宽高
        Window window = dialog.getWindow();
        if (window != null) {
            // Makes the window full width and height, anchored at the bottom.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM); //设置窗口显示位置;
        }

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks from reaching a destroyed view. Unbinding clears the
        // view fields, and the Unbinder throws if it is unbound a second time.
        if (presenter != null) {
            presenter.detachView();
        }
        this.presenter = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
