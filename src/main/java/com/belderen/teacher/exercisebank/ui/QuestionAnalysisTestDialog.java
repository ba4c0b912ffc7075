/*
 * Shows a full-screen dialog that cannot be cancelled, where the user enters an exercise id and a
 * password. Every keystroke is copied into the CredentialCache singleton, and the OK button checks
 * the input and asks the presenter to load the question. The presenter answers through
 * showQuestionInfo or showError. Those calls replace the loading area with the question text, or
 * put an error message in it. The text is built from an iOS section and then an Android section,
 * and each question recursively renders its options, answer, explanation and child questions. The
 * presenter lives from onActivityCreated to onDestroy, and the ButterKnife bindings are made while
 * the dialog view is built.
 */
package com.belderen.teacher.exercisebank.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseDialogFragment;
import com.belderen.teacher.examination.contract.QuestionAnalysisContract;
import com.belderen.teacher.examination.presenter.QuestionAnalysisPresenter;
import com.belderen.teacher.examination.entity.TestExamQuestionInfoEntity;
import com.belderen.teacher.exercisebank.datasource.CredentialCache;
import com.belderen.teacher.view.progress.CircularProgressBar;

import java.util.List;

/**
 * 输入习题Id
 */
public class QuestionAnalysisTestDialog extends BaseDialogFragment implements
        QuestionAnalysisContract.View2 {

    @BindView(R.id.nest_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.loading_progress)
    CircularProgressBar mProgress;
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    @BindView(R.id.loading_msg)
    TextView mLoadingMsg;
    @BindView(R.id.et_exercise_id)
    EditText mEtExerciseId;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_exercise_content)
    FlexibleRichTextView mTvExerciseContent;
    /**
     * Captured in onCreate and used as the dialog's context; onCreateDialog runs after onCreate,
     * so it is set by then.
     */
    private Context context;
    private Dialog dialog;
    /**
     * Created in onActivityCreated and dropped in onDestroy; the OK button calls it directly, so a
     * click is handled only while it is attached.
     */
    private QuestionAnalysisContract.Presenter presenter;

    /**
     * Set in createContentView; unbinding nulls every bound view field, so none of them may be
     * touched after onDestroy.
     */
    private Unbinder unbinder;

    /**
     * The argument bundle is empty; the dialog reads no arguments.
     */
    public static QuestionAnalysisTestDialog newInstance() {
        QuestionAnalysisTestDialog fragment = new QuestionAnalysisTestDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        //设置软键盘不自动弹出
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check keeps a single presenter if this method runs again, while attachView is
        // repeated each time.
        if (presenter == null) {
            presenter = new QuestionAnalysisPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
        // The unbinder exists only if createContentView ran; unbinding nulls the bound views and
        // removes both click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // create a new dialog
        dialog = new Dialog(context, R.style.Dialog_Analysis);
        // set content
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither the back key nor a tap outside closes the dialog, so the close icon, via
        // dismiss(), is the way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // createContentView performs the ButterKnife binding, so mNestedScrollView on the next
        // line is only non-null after this call.
        dialog.setContentView(createContentView());

        mNestedScrollView.setNestedScrollingEnabled(true);

        Window window = dialog.getWindow();
        if (window != null) {
            // The window fills the screen, with its content anchored to the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    private View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_question_analysis_test_layout, null);
        unbinder = ButterKnife.bind(this, view);
        mEtExerciseId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including partial input, overwrites the cached exercise id with
                // the raw, untrimmed text, so the cache can hold values that the OK button would
                // reject, such as "12a".
                CredentialCache.getInstance().setExerciseId(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The password is mirrored the same way, untrimmed and on each change.
                CredentialCache.getInstance().setPassword(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    @OnClick({R.id.iv_close, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_ok:
                // Both values are trimmed here, unlike the cached copies; e.g. " 123 " is
                // submitted as question 123.
                String exerciseId = mEtExerciseId.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                // An empty or whitespace-only field stops the request with the same prompt that is
                // used for an unparsable id.
                if (TextUtils.isEmpty(exerciseId) || TextUtils.isEmpty(password)) {
                    showToast("请输入内容");
                    return;
                }
                long questionId;
                // Non-digits such as "12a", or a number beyond Long.MAX_VALUE, throw
                // NumberFormatException and end in the prompt; a signed value like "-5" still
                // parses.
                try {
                    questionId = Long.valueOf(exerciseId);
                } catch (NumberFormatException e) {
                    showToast("请输入内容");
                    return;
                }
                // The spinner and loading area show before the request; showQuestionInfo hides the
                // area, while showError keeps it visible and swaps the spinner for the message.
                mLlLoading.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.VISIBLE);
                presenter.loadQuestionInfo(questionId, password);
                break;
        }
    }

    @Override
    public void setPresenter(QuestionAnalysisContract.Presenter presenter) {

    }

    @Override
    public void showQuestionInfo(TestExamQuestionInfoEntity entity) {
        mLlLoading.setVisibility(View.GONE);
        showQuestionContent(entity);
    }

    @Override
    public void showError(String msg) {
        // The loading area stays visible so that mLoadingMsg shows the error; a later OK tap makes
        // the spinner visible again.
        mProgress.setVisibility(View.GONE);
        mLoadingMsg.setText(msg);
    }

    /**
     * Builds a single text with the iOS section before the Android section; each section prints
     * its content if non-empty, then each question's text followed by a newline.
     */
    private void showQuestionContent(TestExamQuestionInfoEntity entity) {
        StringBuffer questionBuffer = new StringBuffer();
        questionBuffer.append("ios题目:\n");
        String iosContent = entity.getIOS().getContent();
        if (!TextUtils.isEmpty(iosContent)) {
            questionBuffer.append(iosContent).append("\n");
        }
        List<TestExamQuestionInfoEntity.QuestionEntity> iosQuestion = entity.getIOS().getQuestion();
        if (iosQuestion != null) {
            for (TestExamQuestionInfoEntity.QuestionEntity questionEntity : iosQuestion) {
                questionBuffer.append(buildQuestionText(questionEntity)).append("\n");
            }
        }
        // The leading newline, added after the newline that ends the last iOS question, leaves an
        // empty line between the two sections.
        questionBuffer.append("\n android题目:\n");
        String androidContent = entity.getANDROID().getContent();
        if (!TextUtils.isEmpty(androidContent)) {
            questionBuffer.append(androidContent).append("\n");
        }
        List<TestExamQuestionInfoEntity.QuestionEntity> androidQuestion = entity.getANDROID().getQuestion();
        if (androidQuestion != null) {
            for (TestExamQuestionInfoEntity.QuestionEntity questionEntity : androidQuestion) {
                questionBuffer.append(buildQuestionText(questionEntity)).append("\n");
            }
        }
        mTvExerciseContent.setText(questionBuffer.toString());
    }

    /**
     * Renders one question as a header line, then its content, its options one per line, the
     * answer and the explanation (each repeating the header), then each child's text. E.g. index
     * "2", content "x" and answer "A" give "2:", "x", then "2:" with the answer label, then "A",
     * on separate lines.
     */
    private String buildQuestionText(TestExamQuestionInfoEntity.QuestionEntity entity) {
        StringBuilder questionBuilder = new StringBuilder();
        String questionIndex = entity.getIndex();
        String head = "";
        // Without an index the header is empty, so the text starts with a bare newline and the
        // answer and explanation labels carry no prefix.
        if (!TextUtils.isEmpty(questionIndex)) {
            head = questionIndex + ":";
        }
        questionBuilder.append(head).append("\n");
        String questionContent = entity.getContent();
        if (!TextUtils.isEmpty(questionContent)) {
            questionBuilder.append(questionContent);
        }
        List<TestExamQuestionInfoEntity.QuestionEntity.Option> options = entity.getOption();
        if (options != null && options.size() > 0) {
            questionBuilder.append("\n");
            for (TestExamQuestionInfoEntity.QuestionEntity.Option option : options) {
                // Each option line is its name, four spaces, then its content; a null name or
                // content is appended as the text null.
                questionBuilder.append(option.getOptionName()).append("    ").append(option.getContent()).append("\n");
            }
        }
        TestExamQuestionInfoEntity.QuestionEntity.Answer answer = entity.getAnswer();
        if (answer != null) {
            if (!TextUtils.isEmpty(answer.getAnswer())) {
                questionBuilder.append("\n").append(head).append("答案：").append("\n")
                        .append(answer.getAnswer());
            }
        }
        if (answer != null) {
            if (!TextUtils.isEmpty(answer.getExplain())) {
                questionBuilder.append("\n").append(head).append("解析：").append("\n")
                        .append(answer.getExplain());
            }
        }
        // Recursion has no depth limit of its own; the nesting in the data decides how deep it
        // goes.
        List<TestExamQuestionInfoEntity.QuestionEntity> questionChilds = entity.getQuestionChildren();
        if (questionChilds != null && questionChilds.size() > 0) {
            questionBuilder.append("\n");
            for (TestExamQuestionInfoEntity.QuestionEntity child : questionChilds) {
                questionBuilder.append(buildQuestionText(child));
            }
        }
        return questionBuilder.toString();
    }
}
