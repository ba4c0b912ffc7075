/*
 * Fragment that shows a web handwriting board for scoring one student's answer to one question.
 * newInstance or updateScoreInfo supply the student, question, total score, any earlier score and
 * the exception and arbitration flags; either flag disables JavaScript on the page and turns the
 * action button into a plain move to the next student. The page reports a score by navigating to a
 * URL with scheme js and authority myScript_result, which ScoreWebViewClient intercepts; a score
 * within the total is kept in judgeScore and posted on the event bus. The action button then
 * passes judgeScore to the JudgeCallback set through setCallback and clears the board.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.databinding.FragmentHandwritingBoardBinding;
import com.belderen.teacher.event2.QuestionScore;

/**
 * One onClick serves both btnAction and tvError, told apart by view id.
 */
public class HandwritingBoardFragment extends BaseFragment implements View.OnClickListener {

    //创建Fragment实例, 并传递参数
    public static HandwritingBoardFragment newInstance(long studentId, long questionId,
                                                       float totalScore, float score,
                                                       boolean needException, boolean needArbitrate) {
        // The values go into the arguments Bundle, which the fragment keeps across recreation;
        // initView reads them back with the same keys.
        HandwritingBoardFragment fragment = new HandwritingBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_STUDENT_ID, studentId);
        bundle.putLong(KEY_QUESTION_ID, questionId);
        bundle.putFloat(KEY_TOTAL_SCORE, totalScore);
        bundle.putFloat(KEY_JUDGE_SCORE, score);
        bundle.putBoolean(KEY_IS_EXCEPTION, needException);
        bundle.putBoolean(KEY_IS_ARBITRATE, needArbitrate);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shared by newInstance and initView; a key changed on one side only reads back as 0 or false.
     */
    private static final String KEY_STUDENT_ID = "studentId";
    private static final String KEY_QUESTION_ID = "questionId";
    private static final String KEY_TOTAL_SCORE = "totalScore";
    private static final String KEY_JUDGE_SCORE = "judgeScore";
    private static final String KEY_IS_EXCEPTION = "isException";
    private static final String KEY_IS_ARBITRATE = "isArbitrate";

    /**
     * Scheme and authority the page's script uses to report a score; navigations matching them are
     * handled in shouldOverrideUrlLoading instead of being loaded.
     */
    private static final String JS_SCHEME = "js";
    private static final String JS_AUTHORITY_RESULT = "myScript_result";
    /**
     * Loading a javascript: URL runs onClear() inside the current page, which is how the board is
     * cleared after a submit or an unreadable result.
     */
    private static final String JS_CLEAR_CALL = "javascript:onClear()";

    private JudgeCallback callback;
    private long studentId;
    private long questionId;
    private float totalScore;
    /**
     * Stays -1 only when no arguments are given, since initView overwrites it; any negative value
     * means no score yet, so the button shows plain commit and submitting is refused.
     */
    private float judgeScore = -1f;
    private boolean isException;
    private boolean isArbitrate;

    private FragmentHandwritingBoardBinding binding;

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public void initView() {
        // Flags and judgeScore must be read before updateButtonText below, since the button text
        // depends on them; without arguments every field keeps its default.
        if (getArguments() != null) {
            studentId = getArguments().getLong(KEY_STUDENT_ID);
            questionId = getArguments().getLong(KEY_QUESTION_ID);
            totalScore = getArguments().getFloat(KEY_TOTAL_SCORE);
            judgeScore = getArguments().getFloat(KEY_JUDGE_SCORE);
            isException = getArguments().getBoolean(KEY_IS_EXCEPTION);
            isArbitrate = getArguments().getBoolean(KEY_IS_ARBITRATE);
        }
        //刷新按钮文字
        updateButtonText();
        binding.btnAction.setOnClickListener(this);
        binding.tvError.setOnClickListener(this);

        binding.webView.setBackgroundColor(Color.parseColor("#15000000"));
        WebSettings webSettings = binding.webView.getSettings();
        // No cache is used, so each load of the board page comes from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //如果需要异常或者仲裁, 直接不允许书写
        webSettings.setJavaScriptEnabled(!isException && !isArbitrate);
        binding.webView.loadUrl("https://libs.board-host.example/libs/myscript_old/index_simple.html");
        // The client intercepts score reports from the page and shows tvError when a load fails.
        binding.webView.setWebViewClient(new ScoreWebViewClient());
    }

    public interface JudgeCallback {
        void submitScore(float score, long studentId, long questionId);

        void onNextStudent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With totalScore 10 and neither flag set: judgeScore 12 shows the over-score toast,
            // -1 or a missing callback shows the empty-score tip, and 7 is submitted and the board
            // cleared; with either flag set the button only calls onNextStudent.
            case R.id.btn_action:
                //仲裁的所有都是去下一份
                if (isArbitrate || isException) {
                    callback.onNextStudent();
                } else
                //超过了总分
                if (judgeScore > totalScore) {
                    showToast(getString(com.belderen.teacher.R.string.text_over_score, judgeScore));
                } else if (judgeScore < 0 || callback == null) {
                    //阅卷结果为空
                    showToastRes(com.belderen.teacher.R.string.text_judge_empty_tips);
                } else {
                    //提交分数, 下一份
                    callback.submitScore(judgeScore, studentId, questionId);
                    //并清空画板
                    binding.webView.loadUrl(JS_CLEAR_CALL);
                }
                break;
            case R.id.tv_error:
                // Tapping the error text retries by loading the board page again.
                binding.webView.loadUrl("https://libs.board-host.example/libs/myscript_old/index_simple.html");
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        binding.webView.reload();
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    private class ScoreWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any load error shows tvError so the user can tap it to retry; it is hidden again at
            // the next intercepted navigation.
            binding.tvError.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Hidden on every intercepted navigation, before the URL is inspected.
            binding.tvError.setVisibility(View.GONE);
            // 如果html有js交互则此有此过程
            Uri uri = Uri.parse(url);
            // The score is the value of the first query parameter, whatever its name; for example
            // a query of x=7.5 yields 7.5.
            if (uri.getScheme().equals(JS_SCHEME)) {
                if (uri.getAuthority().equals(JS_AUTHORITY_RESULT)) {
                    String key = uri.getQueryParameterNames().iterator().next();
                    String value = uri.getQueryParameter(key);
                    // An absent or empty value is ignored: the navigation is cancelled and
                    // judgeScore is left unchanged.
                    if (null == value || value.isEmpty()) {
                        view.stopLoading();
                        return true;
                    }
                    try {
                        float resultScore = Float.parseFloat(value);
                        // With totalScore 10, a result of 12 only shows a toast and keeps the
                        // earlier judgeScore, while 7.5 replaces it and is posted.
                        if (resultScore > totalScore) {
                            showToast(getString(com.belderen.teacher.R.string.text_over_score, resultScore));
                        } else {
                            judgeScore = resultScore;
                            //设置给外界, 使之能获取到这个分数
                            EventBusHelper.getInstance().post(new QuestionScore(studentId, questionId, resultScore, totalScore));
                        }
                    } catch (NumberFormatException e) {
                        // A value that is not a number shows the judging tip and clears the board
                        // so the answer can be written again.
                        showToast(getString(com.belderen.teacher.R.string.text_right_judge_tips));
                        binding.webView.loadUrl(JS_CLEAR_CALL);
                    }
                }
                // Every js-scheme navigation, including other authorities, is consumed here by
                // stopping the load and returning true.
                view.stopLoading();
                return true;
            } else {
                view.loadUrl(url);
                return false;
            }
        }
    }

    /**
     * Checked in priority order: next student for exception or arbitration, then re-commit when a
     * score of 0 or more exists, otherwise commit.
     */
    public void updateButtonText() {
        //仲裁
        if (isArbitrate || isException) {
            binding.btnAction.setText(com.belderen.teacher.R.string.text_next_student);
        }
        //之前已经阅卷
        else if (judgeScore >= 0) {
            binding.btnAction.setText(com.belderen.teacher.R.string.action_re_commit_wrap);
        }
        //普通阅卷
        else {
            binding.btnAction.setText(com.belderen.teacher.R.string.action_commit);
        }
    }

    /**
     * Lets the same fragment move to another answer without being recreated; these values replace
     * those read from the arguments, and JavaScript is switched to match the new flags. It reads
     * binding, so it must run only while the view exists.
     */
    public void updateScoreInfo(long studentId, long questionId, float totalScore, float score,
                                boolean needException, boolean needArbitrate) {
        this.studentId = studentId;
        this.questionId = questionId;
        this.totalScore = totalScore;
        this.judgeScore = score;
        this.isException = needException;
        this.isArbitrate = needArbitrate;
        if (binding.webView.getSettings() != null) {
            binding.webView.getSettings().setJavaScriptEnabled(!needException && !needArbitrate);
        }
        //刷新按钮文字
        updateButtonText();
    }

    // 创建更新变量的方法
    public void setCallback(JudgeCallback callback) {
        // Without a callback, pressing the action button shows the empty-score tip instead of
        // submitting.
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept for every other method; the root is not attached to the container
        // here.
        return (binding = FragmentHandwritingBoardBinding.inflate(inflater, container, false)).getRoot();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed before binding is cleared; after this, binding is null, so
        // updateScoreInfo and the other methods that read it must not run.
        binding.webView.destroy();
        binding = null;
    }
}
