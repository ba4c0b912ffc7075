/*
 * Renders one exercise page of a marking preview, taking its data from AnalysisExerciseCache by
 * the position argument. initView reads the arguments, fetches the cached exercise and its mark
 * status, then fills in the stem, the per-question content (options and nested sub-questions), the
 * answers, the analyses, the difficulty, the knowledge points, the source and the bottom bar.
 * Nested questions are built recursively, and createQuestionLayout wraps each level in an index
 * label plus a column of child views. A markStatus of 1 adds per-question answer-analysis grids,
 * hides the difficulty and changes the bottom button label. Bus registration in onCreateView,
 * paired with unregistration in onDestroyView, lets onAnalysisOptionEvent receive IndexTriple
 * events only while the view exists.
 */
package com.belderen.teacher.exercisebank.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.event3.IndexTriple;
import com.belderen.teacher.exercisebank.datasource.AnalysisExerciseCache;
import com.belderen.teacher.exercisebank.entity.AnalysisExerciseEntity;
import com.belderen.teacher.exercisebank.entity.AnalysisExerciseQuestionEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseQuestionEntity;
import com.belderen.teacher.exercisebank.entity.ObjectiveAnswerOption;
import com.belderen.teacher.exercisebank.entity.StudentAnswerAnalysisEntity;
import com.belderen.teacher.exercisebank.ui.adapter.HomeworkAnswerAnalysisAdapter;
import com.belderen.teacher.homework.ui.activity.HomeworkDetailActivity;
import com.belderen.teacher.photo.PhotoPagerActivity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.utils.linkify.OnTagClickListener;
import com.belderen.teacher.utils.linkify.RichTextFormatter;

import java.util.ArrayList;
import java.util.List;

public class MarkingPreviewFragment extends BaseFragment {

    private static final String ARG_POSITION = "arg_position";
    /**
     * Request code checked in onActivityResult; a RESULT_OK for it leads to the homework detail
     * screen.
     */
    private static final int REQUEST_HOMEWORK_DETAIL = 1300;

    @BindView(R.id.ll_marking_preview_container)
    LinearLayout mLlMarkingPreviewContainer;
    @BindView(R.id.ll_difficult_degree_container)
    LinearLayout mLlDifficultDegreeContainer;
    @BindView(R.id.rb_difficult_degree)
    RatingBar mRbDifficultDegree;
    @BindView(R.id.tv_knowledge_point)
    TextView mTvKnowledgePoint;
    @BindView(R.id.rt_exercise_main_content)
    TextView mRtExerciseMainContent;
    @BindView(R.id.ll_exercise_question_analysis_container)
    LinearLayout mLlExerciseQuestionAnalysisContainer;
    @BindView(R.id.ll_exercise_question_answer_container)
    LinearLayout mLlExerciseQuestionAnswerContainer;
    @BindView(R.id.ll_exercise_question_content_container)
    LinearLayout mLlExerciseQuestionContentContainer;
    @BindView(R.id.tv_source)
    TextView mTvSource;

    @BindView(R.id.rl_bottom_bar_container)
    RelativeLayout mRlBottomBarContainer;
    @BindView(R.id.tv_bottom_bar_left_btn)
    TextView mTvBottomBarLeftBtn;
    @BindView(R.id.tv_bottom_bar_right_btn)
    TextView mTvBottomBarRightBtn;

    /**
     * Index of this page in AnalysisExerciseCache; -1 when the argument is missing.
     */
    private int position;
    private AnalysisExerciseEntity analysisExercise;
    private long taskId;
    private long groupId;
    /**
     * Starts as the ID array from the arguments and is replaced in onClick when the cache holds
     * simple IDs for this position.
     */
    private long[] exerciseIdSimples;
    private boolean isTeacherRole;
    /**
     * Mark status read from the cache for this exercise; it may be null, so each check tests for
     * null before comparing with 1.
     */
    private Integer markStatus;

    public int getPosition() {
        return position;
    }

    public static MarkingPreviewFragment newInstance(int positionInList,
                                                     long taskId,
                                                     long groupId,
                                                     long[] exerciseIdSimples) {
        MarkingPreviewFragment exerciseFragment = new MarkingPreviewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, positionInList);
        args.putLong("arg_task_id", taskId);
        args.putLong("arg_group_id", groupId);
        args.putLongArray("arg_exerciseIdSimples", exerciseIdSimples);
        exerciseFragment.setArguments(args);
        return exerciseFragment;
    }

    @Override
    public View getStatusTargetView() {
        return mLlMarkingPreviewContainer;
    }

    @Override
    public void initView() {
        // The role value is compared with 2; the flag is computed before any binding.
        isTeacherRole = UserSession.getInstance().getRole() == 2;
        position = getArguments().getInt(ARG_POSITION, -1);
        taskId = getArguments().getLong("arg_task_id", 0L);
        groupId = getArguments().getLong("arg_group_id", 0L);
        exerciseIdSimples = getArguments().getLongArray("arg_exerciseIdSimples");

        // A negative position means no cache slot was given, so only the loading state is shown.
        if (position > -1) {
            analysisExercise = AnalysisExerciseCache.getInstance().getAnalysisExercise(position);
            if (analysisExercise != null) {
                hideLoading();
                // markStatus has to be set before the bind calls below, because bindContents,
                // bindDifficulty and updateBottomBar all branch on it.
                markStatus = AnalysisExerciseCache.getInstance().getExerciseType(analysisExercise.getExerciseId());
                bindMainContent();
                bindContents();
                bindAnswers();
                bindAnalysis();
                bindDifficulty();
                bindKnowledge();
                bindSource();
                updateBottomBar();
            } else {
                // A position with no cached exercise gets an empty-data status with no retry
                // action.
                showStatusView(0, getString(R.string.common_data_empty), "", null);
            }
        } else {
            showLoading();
        }
    }

    private TextView createTextView(String text) {
        // Blank or whitespace-only text gives null; createQuestionLayout skips null views, so
        // empty fields leave no gap.
        if (TextUtils.isEmpty(text.trim())) {
            return null;
        }
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Tapping a tag in the rich text opens PhotoPagerActivity with a one-item "photos" list
        // holding the tag's text.
        RichTextFormatter.setRichTextWithListener(textView, text, new OnTagClickListener() {
            @Override
            public void onTagClick(String text) {
                ArrayList<String> images = new ArrayList<String>();
                images.add(text);
                Intent intent = new Intent(getHostActivity(), PhotoPagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("photos", images);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        return textView;
    }

    private View createAnswerAnalysisView(StudentAnswerAnalysisEntity dto, int index) {
        // A null analysis list counts as zero terms, and zero terms gives null.
        int count = dto.getAnalysisTermInfos() == null ? 0 : dto.getAnalysisTermInfos().size();
        if (count > 0) {
            // Analysis grids are built only when markStatus is 1; for any other status this
            // returns null and nothing is added.
            if (markStatus != null && markStatus == 1) {
                LinearLayout analysisLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.exercise_question_answer_analysis, null);
                analysisLayout.setVisibility(View.VISIBLE);
                TextView tvIndex = (TextView) analysisLayout.findViewById(R.id.tv_index);
                TextView tvNoMark = (TextView) analysisLayout.findViewById(R.id.tv_no_mark);
                RecyclerView rlvExerciseAnswerAnalysis = (RecyclerView) analysisLayout.findViewById(R.id.rv_exercise_answer_analysis);
                tvIndex.setText(getString(R.string.exercise_answer_analysis_with_index, getResources().getString(R.string.question_edit_index, dto.getQuestionEditIndex())));
                int noMarkCount = dto.getNoMarkStudentNum();
                // The "not marked" line appears only when at least one student is unmarked.
                if (noMarkCount > 0) {
                    tvNoMark.setVisibility(View.VISIBLE);
                    tvNoMark.setText(getResources().getString(R.string.text_no_mark, noMarkCount));
                } else {
                    tvNoMark.setVisibility(View.GONE);
                }
                // One column per term, capped at five. Example: 3 terms give a single row of 3,
                // and 8 terms give 5 columns over two rows.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getHostActivity(), count);
                if (count >= 5) {
                    gridLayoutManager.setSpanCount(5);
                }
                rlvExerciseAnswerAnalysis.setLayoutManager(gridLayoutManager);
                // The adapter is given both the question index and this page's position.
                HomeworkAnswerAnalysisAdapter answerAnalysisAdapter = new HomeworkAnswerAnalysisAdapter(getHostActivity(), index, position);
                rlvExerciseAnswerAnalysis.setAdapter(answerAnalysisAdapter);
                answerAnalysisAdapter.setAnswers(dto.getAnalysisTermInfos());
                return analysisLayout;
            }
        }
        return null;
    }

    private LinearLayout createAnalysisQuestionView(ExerciseQuestionEntity dto, int level, boolean showQuestionIndex) {
        String questionEditIndex = getResources().getString(R.string.question_edit_index, dto.getQuestionEditIndex());
        // The index label is dropped only when the exercise does not ask for indices and the
        // caller passed false.
        if (!analysisExercise.isShowQuestionIndex() && !showQuestionIndex) {
            questionEditIndex = "";
        }

        if (dto.getQuestions() != null && dto.getQuestions().size() > 0) {
            View[] views = new View[dto.getQuestions().size()];
            // For children the flag is reset to "more than one child". A lone sub-question
            // therefore gets no label unless the exercise's own flag is set.
            showQuestionIndex = dto.getQuestions().size() > 1;
            for (int i = 0, size = dto.getQuestions().size(); i < size; i++) {
                views[i] = createAnalysisQuestionView(dto.getQuestions().get(i), level + 1, showQuestionIndex);
            }
            return createQuestionLayout(questionEditIndex, views);
        } else {
            // Leaf questions show their explanation text, which may be null after createTextView
            // and is then skipped.
            View view = createTextView(dto.getQuestionExplain());
            return createQuestionLayout(questionEditIndex, view);
        }
    }

    private LinearLayout createAnswerView(ExerciseQuestionEntity dto, int level, boolean showQuestionIndex) {
        String questionEditIndex = getResources().getString(R.string.question_edit_index, dto.getQuestionEditIndex());
        // Only the caller's flag controls the label here, while every nested child is called with
        // true, so sub-answers are always numbered.
        if (!showQuestionIndex) {
            questionEditIndex = "";
        }

        // Four trailing spaces are appended to the answer text before it is drawn; an all-blank
        // result still yields null from createTextView.
        String answerInfo = dto.getAnswerInfo() + "    ";
        if (dto.getQuestions() != null && dto.getQuestions().size() > 0) {
            View[] views = new View[dto.getQuestions().size()];
            for (int i = 0, size = dto.getQuestions().size(); i < size; i++) {
                views[i] = createAnswerView(dto.getQuestions().get(i), level + 1, true);
            }
            return createQuestionLayout(questionEditIndex, views);
        } else {
            View view = createTextView(answerInfo);
            return createQuestionLayout(questionEditIndex, view);
        }
    }

    private View createOptionView(String optionName, String optionContent) {
        View optionView = LayoutInflater.from(getContext()).inflate(R.layout.item_objective_option, null);
        TextView tvName = (TextView) optionView.findViewById(R.id.tv_name);
        TextView rtContent = (TextView) optionView.findViewById(R.id.rt_content);
        tvName.setText(optionName);
        RichTextFormatter.setRichText(rtContent, optionContent);
        return optionView;
    }

    private LinearLayout createContentView(ExerciseQuestionEntity dto, int level, boolean showQuestionIndex) {
        TextView view = createTextView(dto.getQuestionContent());
        String questionEditIndex = getResources().getString(R.string.question_edit_index, dto.getQuestionEditIndex());
        if (!showQuestionIndex) {
            questionEditIndex = "";
        }

        if (dto.isObjective()) {
            // Slot 0 holds the stem text and slots 1..n hold the options. Example: 4 options make
            // an array of 5, and the loop reads option i-1 for slot i.
            View[] contentViews = new View[dto.getOption().size() + 1];
            contentViews[0] = view;

            for (int i = 1, size = contentViews.length; i < size; i++) {
                ObjectiveAnswerOption objectiveAnswerOption = dto.getOption().get(i - 1);
                String optionLetter = objectiveAnswerOption.getOption();
                // The option letter, padded with four spaces, becomes the index label of a nested
                // layout whose body is the option content.
                optionLetter = optionLetter + "    ";
                String optionContent = objectiveAnswerOption.getContent();
                // Trailing newlines are trimmed before rendering, so an option that is only
                // newlines can come back blank and be skipped.
                optionContent = CommonUtils.trimTrailingNewline(optionContent);
                TextView optionContentView = createTextView(optionContent);
                LinearLayout optionLayout = createQuestionLayout(optionLetter, optionContentView);
                contentViews[i] = optionLayout;
            }
            return createQuestionLayout(questionEditIndex, contentViews);
        } else if (dto.getQuestions() != null && dto.getQuestions().size() > 0) {
            Logger.logDebug(className2, "question level: " + level);
            View[] views = new View[dto.getQuestions().size() + 1];
            views[0] = view;
            for (int i = 1, size = views.length; i < size; i++) {
                views[i] = createContentView(dto.getQuestions().get(i - 1), level + 1, true);
            }
            return createQuestionLayout(questionEditIndex, views);
        } else {
            return createQuestionLayout(questionEditIndex, view);
        }
    }

    /**
     * Inflates one question block, sets its index label (an empty string shows no label), and adds
     * each non-null view to the content column in order.
     */
    private LinearLayout createQuestionLayout(String questionEditIndex, View... views) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.exercise_question_content, null);
        ((TextView) layout.findViewById(R.id.tv_question_index)).setText(questionEditIndex);
        LinearLayout llQuestionContent = (LinearLayout) layout.findViewById(R.id.ll_question_content);
        for (View view : views) {
            if (view != null) {
                llQuestionContent.addView(view);
            }
        }
        return layout;
    }

    public void bindDifficulty() {
        // Marked exercises (status 1) hide the difficulty row; every other status, including null,
        // shows the rating.
        if (markStatus != null && markStatus == 1) {
            mLlDifficultDegreeContainer.setVisibility(View.GONE);
        } else {
            mLlDifficultDegreeContainer.setVisibility(View.VISIBLE);
            mRbDifficultDegree.setRating(analysisExercise.getDifficultyDegree());
        }
    }

    public void bindKnowledge() {
        String knowledge = analysisExercise.getKnowledge();
        // A null knowledge string leaves whatever text the layout already has.
        if (knowledge != null) {
            mTvKnowledgePoint.setText(knowledge);
        }
    }

    public void bindMainContent() {
        String s = analysisExercise.getExerciseContent();
        if (!TextUtils.isEmpty(s)) {
            mRtExerciseMainContent.setVisibility(View.VISIBLE);
            // When the exercise wants its index shown, the formatted index is put in front of the
            // stem text.
            if (analysisExercise.isShowExerciseIndex()) {
                s = getResources().getString(R.string.question_edit_index, analysisExercise.getExerciseEditIndex()) + s;
            }
            // Plain text is set first; the rich-text call then renders the same string with tap
            // handling for tags.
            mRtExerciseMainContent.setText(s);
            RichTextFormatter.setRichTextWithListener(mRtExerciseMainContent, s, new OnTagClickListener() {
                @Override
                public void onTagClick(String text) {
                    ArrayList<String> images = new ArrayList<String>();
                    images.add(text);
                    Intent intent = new Intent(getHostActivity(), PhotoPagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("photos", images);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        } else {
            mRtExerciseMainContent.setVisibility(View.GONE);
        }
    }

    public void bindAnalysis() {
        mLlExerciseQuestionAnalysisContainer.removeAllViews();
        // A label is requested for top-level questions only when the exercise has more than one; a
        // lone question stays unlabeled.
        boolean isSubQuestion = analysisExercise.getExerciseQuestionList().size() > 1;
        for (ExerciseQuestionEntity questionEntity : analysisExercise.getExerciseQuestionList()) {
            View view = createAnalysisQuestionView(questionEntity, 0, isSubQuestion);
            mLlExerciseQuestionAnalysisContainer.addView(view);
        }
    }

    public void bindAnswers() {
        mLlExerciseQuestionAnswerContainer.removeAllViews();
        boolean isSubQuestion = analysisExercise.getExerciseQuestionList().size() > 1;
        for (ExerciseQuestionEntity questionEntity : analysisExercise.getExerciseQuestionList()) {
            View view = createAnswerView(questionEntity, 0, isSubQuestion);
            mLlExerciseQuestionAnswerContainer.addView(view);
        }
    }

    public void bindContents() {
        // Cleared first so that calling the method again replaces the content instead of appending
        // to it.
        mLlExerciseQuestionContentContainer.removeAllViews();
        boolean isSubQuestion = analysisExercise.getExerciseQuestionList().size() > 1;
        for (AnalysisExerciseQuestionEntity questionEntity : analysisExercise.getExerciseQuestionList()) {
            View view = createContentView(questionEntity, 0, isSubQuestion);
            mLlExerciseQuestionContentContainer.addView(view);
        }

        // After all question contents, one answer-analysis grid is added per analysis entry; the
        // loop index is passed as that grid's question index.
        for (int i = 0, size = analysisExercise.getQuestionAnalysis().size(); i < size; i++) {
            View view = createAnswerAnalysisView(analysisExercise.getQuestionAnalysis().get(i), i);
            if (view != null) {
                mLlExerciseQuestionContentContainer.addView(view);
            }
        }
    }

    public void bindSource() {
        mTvSource.setText(analysisExercise.getSource());
    }

    @OnClick({R.id.tv_bottom_bar_left_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom_bar_left_btn:
                // Acts only on a page that has a valid position and a loaded exercise.
                if (position >= 0 && analysisExercise != null) {
                    if (AnalysisExerciseCache.getInstance().hasSimpleIds(position)) {
                        List<Long> exerciseIds = AnalysisExerciseCache.getInstance().getSimpleIds(position);
                        // Copies the cached List<Long> into a primitive array; a null list becomes
                        // an empty array.
                        int length = exerciseIds == null ? 0 : exerciseIds.size();
                        long[] ids = new long[length];
                        for (int i = 0; i < length; i++) {
                            ids[i] = exerciseIds.get(i);
                        }
                        exerciseIdSimples = ids;
                    }
                    if (markStatus != null) {
                        switch (markStatus) {
                            case 1:
                                break;
                        }
                    }
                }
                break;
        }
    }

    private void updateBottomBar() {
        // The bottom bar always shows just the left button, and its label depends on markStatus.
        mRlBottomBarContainer.setVisibility(View.VISIBLE);
        mTvBottomBarLeftBtn.setVisibility(View.VISIBLE);
        mTvBottomBarRightBtn.setVisibility(View.GONE);
        // 根据查看方式，更新按钮显示
        if (markStatus != null && markStatus == 1) {
            mTvBottomBarLeftBtn.setText(R.string.marked_list);
        } else {
            mTvBottomBarLeftBtn.setText(R.string.goto_marking);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The homework detail screen is opened with the stored task and group IDs and the host
        // activity is then finished; other results go to the superclass.
        if (requestCode == REQUEST_HOMEWORK_DETAIL && resultCode == Activity.RESULT_OK) {
            Bundle bundle = new Bundle();
            bundle.putLong("taskInfoId", taskId);
            bundle.putLong("groupId", groupId);
            startActivityWithBundle(HomeworkDetailActivity.class, bundle);
            getHostActivity().finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 事件处理
     */
    @Subscribe
    public void onAnalysisOptionEvent(IndexTriple event) {
        // Accepts only events aimed at this page (exercisePosition equals position) whose
        // questionIndex is inside the analysis list and whose optionPosition is not negative.
        if (event.exercisePosition == position && event.questionIndex >= 0 && event.questionIndex < analysisExercise.getQuestionAnalysis().size()
                && event.optionPosition >= 0) {
            // Reached only after the checks above pass, so an event for another page or with an
            // index out of range is ignored.
            Logger.logDebug("onAnalysisOptionEvent, verify success !!!");
            Bundle bundle = new Bundle();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Registers with the object returned by ClientHolder.getClient() so that @Subscribe
        // methods receive events; onDestroyView undoes this.
        ClientHolder.getClient().register(this);
        return inflater.inflate(R.layout.fragment_marking_preview, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered here, matching the registration in onCreateView, so that events stop once
        // the view is destroyed.
        ClientHolder.getClient().unregister(this);
    }

}
