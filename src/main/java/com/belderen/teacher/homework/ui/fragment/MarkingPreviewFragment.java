/*
 * Shows one homework exercise, picked by its position in ExerciseDataSource, and leads the teacher
 * into marking it. loadData reads back the arguments stored by newInstance, fetches the exercise
 * and its marked state, then fills the view containers one after another. Several builders and the
 * bottom bar branch on whether that state equals 1. Question text, answers and explanations are
 * built recursively into nested layouts through createQuestionLayout. The left bottom button
 * stores the exercise in MarkingDataSource and opens either the student list or the correction
 * screen, and a successful correction result reopens the homework detail.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daquexian.flexiblerichtextview.Attachment;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.squareup.otto.Subscribe;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.correct.ui.activity.CorrectLandscapeActivity;
import com.belderen.teacher.homework.datasource.ExerciseDataSource;
import com.belderen.teacher.homework.datasource.MarkingDataSource;
import com.belderen.teacher.homework.entity.AnalysisExerciseEntity;
import com.belderen.teacher.homework.entity.AnalysisExerciseQuestionEntity;
import com.belderen.teacher.homework.entity.ExerciseQuestionEntity;
import com.belderen.teacher.homework.entity.ObjectiveAnswerOption;
import com.belderen.teacher.homework.entity.StudentAnswerAnalysisEntity;
import com.belderen.teacher.homework.event.AnalysisOptionEvent;
import com.belderen.teacher.homework.ui.activity.HomeworkDetailActivity;
import com.belderen.teacher.homework.ui.activity.MarkingStdListActivity;
import com.belderen.teacher.homework.ui.activity.StdAnswerStatisticsActivity;
import com.belderen.teacher.homework.ui.adapter.HomeworkAnswerAnalysisAdapter;
import com.belderen.teacher.photo.PhotoPagerActivity;
import com.belderen.teacher.utils.AppUtils;
import com.belderen.teacher.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class MarkingPreviewFragment extends BaseFragment {


    /**
     * Only the position key has a constant; the other argument keys are literals, and the same
     * "arg_task_id", "arg_group_id" and "arg_exerciseIdSimples" keys are reused in the extras
     * forwarded by onClick.
     */
    private static final String ARG_POSITION = "arg_position";
    /*纠错页面请求码*/
    private static final int REQUEST_CODE_CORRECT = 1300;
    @BindView(R.id.rt_exercise_main_content)
    FlexibleRichTextView mRtExerciseMainContent;
    @BindView(R.id.ll_exercise_question_content_container)
    LinearLayout mLlExerciseQuestionContentContainer;
    @BindView(R.id.ll_exercise_question_answer_container)
    LinearLayout mLlExerciseQuestionAnswerContainer;
    @BindView(R.id.ll_exercise_question_analysis_container)
    LinearLayout mLlExerciseQuestionAnalysisContainer;
    @BindView(R.id.rb_difficult_degree)
    RatingBar mRbDifficultDegree;
    @BindView(R.id.ll_difficult_degree_container)
    LinearLayout mLlDifficultDegreeContainer;
    @BindView(R.id.tv_knowledge_point)
    TextView mTvKnowledgePoint;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.tv_bottom_bar_left_btn)
    TextView mTvBottomBarLeftBtn;
    @BindView(R.id.tv_bottom_bar_right_btn)
    TextView mTvBottomBarRightBtn;
    @BindView(R.id.rl_bottom_bar_container)
    RelativeLayout mRlBottomBarContainer;
    @BindView(R.id.ll_marking_preview_container)
    LinearLayout mLlMarkingPreviewContainer;
    private boolean isMarkingRole;
    private long taskId;
    private long groupId;

    private AnalysisExerciseEntity exercise;
    private int position;
    /**
     * Stays null when the data source has no state for the exercise. Every check reads "!= null &&
     * == 1", so null takes the same branch as any value other than 1, which is the marking-entry
     * path.
     */
    private Integer markedState;
    /**
     * Starts as the array from the arguments. onClick may replace it with the list
     * ExerciseDataSource holds for this position before forwarding it.
     */
    private long[] exerciseIdSimples;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView ties event delivery to the view's
        // lifetime, so onAnalysisOptionEvent only runs while the bound views exist.
        EventBusManager.getInstance().register(this);
        return inflater.inflate(R.layout.fragment_marking_preview, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.getInstance().unregister(this);

    }

    /**
     * Stores everything in the arguments bundle rather than fields so the values survive fragment
     * recreation; loadData reads them back under the same keys.
     */
    public static MarkingPreviewFragment newInstance(int position, long taskId, long groupId,
                                                     long[] exerciseIdSimples) {
        MarkingPreviewFragment fragment = new MarkingPreviewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putLong("arg_task_id", taskId);
        args.putLong("arg_group_id", groupId);
        args.putLongArray("arg_exerciseIdSimples", exerciseIdSimples);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        isMarkingRole = UserManager.getInstance().getUserRole() == 2;
        // A missing position defaults to -1, which makes loadData show the load error instead of
        // any content.
        position = getArguments().getInt(ARG_POSITION, -1);
        taskId = getArguments().getLong("arg_task_id", 0);
        groupId = getArguments().getLong("arg_group_id", 0);
        exerciseIdSimples = getArguments().getLongArray("arg_exerciseIdSimples");
        if (position > -1) {
            exercise = ExerciseDataSource.getInstance().getExercise(position);
            if (exercise != null) {
                showContent();
                // The marked state has to be read before the builders below run, because
                // setupQuestionContents, setupDifficulty and setupBottomBar all branch on it.
                markedState = ExerciseDataSource.getInstance().getMarkedState(exercise.getExerciseId());
                setupExerciseContent();
                setupQuestionContents();
                setupAnswerContents();
                setupAnalysisContents();
                setupDifficulty();
                setupKnowledgePoint();
                setupSource();
                setupBottomBar();
            } else {
                // A valid position that yields no exercise shows the empty-data message instead of
                // a load error.
                showError(0, getString(R.string.common_data_empty), "", null);
            }
        } else {
            showLoadError();
        }
    }

    /**
     * ButterKnife binds this through the generated binding, which wraps it in a debouncing
     * listener. A tap before a successful load does nothing because of the position and exercise
     * guard.
     */
    @OnClick(R.id.tv_bottom_bar_left_btn)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_bottom_bar_left_btn) {
            if (position < 0 || exercise == null) {
                return;
            }
            // When the data source holds an id list for this position, that list replaces the
            // array from the arguments. A null list becomes an empty array; for example, a list
            // [11, 12] becomes long[]{11, 12}.
            if (ExerciseDataSource.getInstance().hasExerciseIdSimples(position)) {
                List<Long> unAnsweredExerciseIds = ExerciseDataSource.getInstance().getExerciseIdSimples(position);
                int unAnsweredNum = 0;
                if (unAnsweredExerciseIds != null) {
                    unAnsweredNum = unAnsweredExerciseIds.size();
                }
                long[] unAnsweredIds = new long[unAnsweredNum];
                for (int i = 0; i < unAnsweredNum; i++) {
                    unAnsweredIds[i] = unAnsweredExerciseIds.get(i).longValue();
                }
                exerciseIdSimples = unAnsweredIds;
            }
            // Both branches clear MarkingDataSource before setting the exercise, so nothing from a
            // previously opened exercise remains. A marked state of 1 opens the student list with
            // "arg_marked" true; any other state opens the correction screen for a result.
            if (markedState != null && markedState == 1) {
                //设置数据源并进入已批改学生列表
                MarkingDataSource.getInstance().clear();
                MarkingDataSource.getInstance().setExercise(exercise);
                Bundle extras = new Bundle();
                extras.putLong("arg_task_id", taskId);
                extras.putLong("arg_group_id", groupId);
                extras.putLong("arg_exercise_id", exercise.getExerciseId());
                extras.putLongArray("arg_exerciseIdSimples", exerciseIdSimples);
                extras.putBoolean("arg_marked", true);
                launchActivity(MarkingStdListActivity.class, extras);
            } else {
                //设置数据源并进入批改页面
                MarkingDataSource.getInstance().clear();
                MarkingDataSource.getInstance().setExercise(exercise);
                Bundle extras = new Bundle();
                extras.putLong("arg_task_id", taskId);
                extras.putLong("arg_group_id", groupId);
                extras.putLongArray("arg_exerciseIdSimples", exerciseIdSimples);
                extras.putLong("arg_exercise_id", exercise.getExerciseId());
                // The request code lets onActivityResult recognise the return from the correction
                // screen.
                launchActivityForResult(CorrectLandscapeActivity.class, REQUEST_CODE_CORRECT, extras);
            }
        }
    }

    @Override
    public View getContentView() {
        return mLlMarkingPreviewContainer;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the correction screen is handled here. It opens the homework
        // detail with the ids under "taskId" and "groupId", which are different keys from the
        // "arg_" ones, then finishes the host activity. The return skips the super call; every
        // other result falls through to it.
        if (requestCode == REQUEST_CODE_CORRECT && resultCode == Activity.RESULT_OK) {
            Bundle extras = new Bundle();
            extras.putLong("taskId", taskId);
            extras.putLong("groupId", groupId);
            launchActivity(HomeworkDetailActivity.class, extras);
            getActivity().finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*************************************** 数据填充 ********************************************/

    public void setupExerciseContent() {
        // Blank content hides the main rich text view. When the exercise asks for its index, the
        // formatted index is prepended to the HTML. The click listener is set even when the view
        // is hidden.
        String content = exercise.getExerciseContent();
        if (!TextUtils.isEmpty(content)) {
            mRtExerciseMainContent.setVisibility(View.VISIBLE);
            String html = content;
            if (exercise.isShowExerciseIndex()) {
                html = getResources().getString(R.string.question_edit_index, exercise.getExerciseEditIndex()) + content;
            }
            mRtExerciseMainContent.setText(html);
        } else {
            mRtExerciseMainContent.setVisibility(View.GONE);
        }
        mRtExerciseMainContent.setOnClickListener(new FlexibleRichTextView.OnViewClickListener() {
            @Override
            public void onImgClick(ImageView v, String imgUrl) {
                // An image tap opens the photo pager with a one-element list holding only the
                // tapped URL.
                ArrayList<String> urls = new ArrayList<String>();
                urls.add(imgUrl);
                Intent intent = new Intent(getActivity(), PhotoPagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("photos", urls);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onAttClick(Attachment att) {

            }

            @Override
            public void onQuoteButtonClick(View view, boolean isSelectedText) {

            }
        });
    }

    public void setupQuestionContents() {
        // Clearing first keeps repeated calls from stacking duplicate views. Each top-level
        // question is built at level 0 and numbered only when the exercise has more than one, so a
        // single question shows no index label.
        mLlExerciseQuestionContentContainer.removeAllViews();
        int questionSize = exercise.getExerciseQuestionList().size();
        for (int i = 0; i < questionSize; i++) {
            AnalysisExerciseQuestionEntity question = exercise.getExerciseQuestionList().get(i);
            LinearLayout layout = createQuestionView(question, 0, questionSize > 1);
            mLlExerciseQuestionContentContainer.addView(layout);
        }

        // Statistics blocks come after all the question views, in list order. The loop index j is
        // passed as the question position that the adapter and onAnalysisOptionEvent later use.
        // Null blocks (no terms, or not marked) are skipped.
        int analysisSize = exercise.getQuestionAnalysis().size();
        for (int j = 0; j < analysisSize; j++) {
            StudentAnswerAnalysisEntity analysisEntity = exercise.getQuestionAnalysis().get(j);
            View totalLayout = createAnalysisView(analysisEntity, j);
            if (totalLayout != null) {
                mLlExerciseQuestionContentContainer.addView(totalLayout);
            }
        }
    }

    public void setupAnswerContents() {
        // Uses the same numbering rule as the question section: top-level answers get an index
        // only when there are at least two questions.
        mLlExerciseQuestionAnswerContainer.removeAllViews();
        int questionSize = exercise.getExerciseQuestionList().size();
        for (ExerciseQuestionEntity question : exercise.getExerciseQuestionList()) {
            LinearLayout layout = createAnswerView(question, 0, questionSize > 1);
            mLlExerciseQuestionAnswerContainer.addView(layout);
        }
    }

    public void setupAnalysisContents() {
        mLlExerciseQuestionAnalysisContainer.removeAllViews();
        // This flag only seeds the top level; createAnalysisQuestionView recomputes it for each
        // nested level.
        boolean showChildIndex = exercise.getExerciseQuestionList().size() > 1;
        for (ExerciseQuestionEntity question : exercise.getExerciseQuestionList()) {
            LinearLayout layout = createAnalysisQuestionView(question, 0, showChildIndex);
            mLlExerciseQuestionAnalysisContainer.addView(layout);
        }
    }

    public void setupDifficulty() {
        // The difficulty row is hidden when the marked state is 1; otherwise the rating bar gets
        // the exercise's difficulty degree.
        if (markedState != null && markedState == 1) {
            mLlDifficultDegreeContainer.setVisibility(View.GONE);
        } else {
            mLlDifficultDegreeContainer.setVisibility(View.VISIBLE);
            mRbDifficultDegree.setRating(exercise.getDifficultyDegree());
        }
    }

    public void setupSource() {
        mTvSource.setText(exercise.getSource());
    }

    public void setupKnowledgePoint() {
        mTvKnowledgePoint.setText(exercise.getKnowledge());
    }

    private void setupBottomBar() {
        // Only the left button is ever shown. Its label is the marked list when the state is 1 and
        // the go-to-marking text otherwise, matching the branch onClick takes.
        mRlBottomBarContainer.setVisibility(View.VISIBLE);
        mTvBottomBarLeftBtn.setVisibility(View.VISIBLE);
        mTvBottomBarRightBtn.setVisibility(View.GONE);
        if (markedState != null && markedState == 1) {
            mTvBottomBarLeftBtn.setText(R.string.marked_list);
        } else {
            mTvBottomBarLeftBtn.setText(R.string.goto_marking);
        }
    }

    @Subscribe
    public void onAnalysisOptionEvent(AnalysisOptionEvent event) {
        // Every registered preview fragment receives the event, so the position check keeps only
        // the one showing that exercise.
        if (event.exercisePosition != position) {
            return;
        }
        int index = event.questionIndex;
        // The question index must fall within the exercise's analysis list, which the adapter was
        // built from. The option index is only checked for being non-negative, and it is forwarded
        // unchanged.
        if (index < 0 || index >= exercise.getQuestionAnalysis().size() || event.optionIndex < 0) {
            return;
        }
        Logger.debug("onAnalysisOptionEvent, verify success !!!");
        Bundle bundle = new Bundle();
        bundle.putInt("arg_exercise_pos", event.exercisePosition);
        bundle.putInt("arg_question_index", event.questionIndex);
        bundle.putInt("arg_option_index", event.optionIndex);
        launchActivity(StdAnswerStatisticsActivity.class, bundle);
    }

    private View createOptionView(String optionName, String optionContent) {
        // Inflated with a null parent, so layout parameters from the item's root are not applied
        // until a container adds it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_objective_option, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        FlexibleRichTextView rtContent = (FlexibleRichTextView) view.findViewById(R.id.rt_content);
        tvName.setText(optionName);
        rtContent.setText(optionContent);
        return view;
    }

    /**
     * Builds one question and its children recursively. The header may be null when its text is
     * blank, which createQuestionLayout tolerates. The index label is cleared when showIndex is
     * false.
     */
    private LinearLayout createQuestionView(ExerciseQuestionEntity question, int level, boolean showIndex) {
        FlexibleRichTextView rtQuestionHeader = createRichTextView(question.getQuestionContent());
        String questionIndex = getResources().getString(R.string.question_edit_index, question.getQuestionEditIndex());
        if (!showIndex) {
            questionIndex = "";
        }
        LinearLayout layout = null;
        if (question.isObjective()) {
            // For an objective question, slot 0 is the header and each option gets its own nested
            // layout. The option letter plus four spaces serves as that layout's index label; for
            // example, four options give an array of five views.
            View[] views = new View[question.getOption().size() + 1];
            views[0] = rtQuestionHeader;
            for (int i = 1; i < views.length; i++) {
                ObjectiveAnswerOption option = question.getOption().get(i - 1);
                FlexibleRichTextView tvOptionContent = createRichTextView(AppUtils.formatContent(option.getContent()));
                views[i] = createQuestionLayout(option.getOption() + "    ", tvOptionContent);
            }
            layout = createQuestionLayout(questionIndex, views);
        } else {
            if (question.getQuestions() != null && question.getQuestions().size() > 0) {
                // The level grows by one per nesting and is otherwise used only in this log line.
                Logger.debug(TAG, "question level: " + level);
                View[] views = new View[question.getQuestions().size() + 1];
                views[0] = rtQuestionHeader;
                for (int i = 1; i < views.length; i++) {
                    // Sub-questions are always numbered, whatever the parent's showIndex was.
                    views[i] = createQuestionView(question.getQuestions().get(i - 1), level + 1, true);
                }
                layout = createQuestionLayout(questionIndex, views);
            } else {
                // A leaf question contributes only its header. If that header is null, the layout
                // carries just the index label.
                layout = createQuestionLayout(questionIndex, rtQuestionHeader);
            }
        }
        return layout;
    }

    private View createAnalysisView(StudentAnswerAnalysisEntity analysisEntity, int questionPosition) {
        // Returns null unless the entry has at least one term and the marked state is 1;
        // setupQuestionContents skips null results.
        LinearLayout llContainer = null;
        int size = 0;
        if (analysisEntity.getAnalysisTermInfos() != null) {
            size = analysisEntity.getAnalysisTermInfos().size();
        }
        if (size > 0) {
            if (markedState != null && markedState == 1) {
                llContainer = (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.exercise_question_answer_analysis, null);
                llContainer.setVisibility(View.VISIBLE);
                TextView tvIndexPos = (TextView) llContainer.findViewById(R.id.tv_index);
                TextView tvUnSumitNum = (TextView) llContainer.findViewById(R.id.tv_no_mark);
                RecyclerView recyclerView = (RecyclerView) llContainer.findViewById(R
                        .id.rv_exercise_answer_analysis);
                tvIndexPos.setText(getString(R.string.exercise_answer_analysis_with_index,
                        getResources().getString(R.string.question_edit_index, analysisEntity.getQuestionEditIndex())));
                int noMarkStudentNum = analysisEntity.getNoMarkStudentNum();
                // The count of students not yet marked is shown only when it is above zero.
                if (noMarkStudentNum > 0) {
                    tvUnSumitNum.setVisibility(View.VISIBLE);
                    tvUnSumitNum.setText(getResources().getString(R.string.text_no_mark, noMarkStudentNum));
                } else {
                    tvUnSumitNum.setVisibility(View.GONE);
                }

                // The grid gets one column per term, capped at 5. For example, 3 terms give 3
                // columns, and 7 terms give 5 columns over 2 rows. The guard on size above keeps
                // the span count positive.
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), size);
                if (size >= 5) {
                    layoutManager.setSpanCount(5);
                }
                recyclerView.setLayoutManager(layoutManager);
                // The adapter gets the question position and this fragment's exercise position,
                // the same pair onAnalysisOptionEvent checks.
                HomeworkAnswerAnalysisAdapter analysisAdapter = new
                        HomeworkAnswerAnalysisAdapter(getActivity(),
                        questionPosition, position);
                recyclerView.setAdapter(analysisAdapter);
                analysisAdapter.setTermInfos(analysisEntity.getAnalysisTermInfos());
            }
        }
        return llContainer;

    }

    /**
     * Parent nodes with sub-questions drop their own answer text and show only their children,
     * each numbered. Leaves show the answer info followed by four spaces.
     */
    private LinearLayout createAnswerView(ExerciseQuestionEntity question, int level, boolean showIndex) {
        String questionIndex = getResources().getString(R.string.question_edit_index, question.getQuestionEditIndex());
        if (!showIndex) {
            questionIndex = "";
        }
        StringBuilder sb = new StringBuilder();
        String spannableString = question.getAnswerInfo();
        sb.append(spannableString).append("    ");
        LinearLayout layout = null;
        if (question.getQuestions() != null && question.getQuestions().size() > 0) {
            View[] views = new View[question.getQuestions().size()];
            for (int i = 0; i < views.length; i++) {
                views[i] = createAnswerView(question.getQuestions().get(i), level + 1, true);
            }
            layout = createQuestionLayout(questionIndex, views);
        } else {
            FlexibleRichTextView tvAnswerInfo = createRichTextView(sb.toString());
            layout = createQuestionLayout(questionIndex, tvAnswerInfo);
        }

        return layout;
    }

    private LinearLayout createAnalysisQuestionView(ExerciseQuestionEntity question, int level, boolean showIndex) {
        String questionIndex = getResources().getString(R.string.question_edit_index, question.getQuestionEditIndex());
        // The index is cleared only when the exercise hides question indexes and the caller passes
        // false; otherwise the label is kept.
        if (!exercise.isShowQuestionIndex() && !showIndex) {
            questionIndex = "";
        }
        LinearLayout layout = null;
        if (question.getQuestions() != null && question.getQuestions().size() > 0) {
            // Reassigning the parameter after the label is computed affects only the children.
            // Children are numbered only when there are two or more of them, unless the exercise
            // shows indexes.
            showIndex = question.getQuestions().size() > 1;
            View[] views = new View[question.getQuestions().size()];
            for (int i = 0; i < views.length; i++) {
                views[i] = createAnalysisQuestionView(question.getQuestions().get(i), level + 1, showIndex);
            }
            layout = createQuestionLayout(questionIndex, views);
        } else {
            // Leaves show the question's explanation. A blank explanation gives a null view, which
            // leaves an index-only layout.
            FlexibleRichTextView tvAnswer = createRichTextView(question.getQuestionExplain());
            layout = createQuestionLayout(questionIndex, tvAnswer);
        }

        return layout;
    }

    private FlexibleRichTextView createRichTextView(String html) {
        // Whitespace-only HTML returns null instead of an empty view. All callers pass the result
        // on to createQuestionLayout, which drops nulls.
        if (TextUtils.isEmpty(html.trim())) {
            return null;
        }
        FlexibleRichTextView rtText = new FlexibleRichTextView(getContext());
        rtText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rtText.setText(html);
        // Every generated rich text view gets its own listener, so images anywhere in the nested
        // layouts open the photo pager with just that image.
        rtText.setOnClickListener(new FlexibleRichTextView.OnViewClickListener() {
            @Override
            public void onImgClick(ImageView v, String imgUrl) {
                ArrayList<String> urls = new ArrayList<String>();
                urls.add(imgUrl);
                Intent intent = new Intent(getActivity(), PhotoPagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("photos", urls);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onAttClick(Attachment att) {

            }

            @Override
            public void onQuoteButtonClick(View view, boolean isSelectedText) {

            }
        });
        return rtText;
    }

    /**
     * Inflates the question template with a null parent and writes the index label into its rich
     * text field. It then adds the given views in order. A single null argument arrives as a
     * one-element array, so it is skipped like any other null.
     */
    private LinearLayout createQuestionLayout(String questionIndex, View... views) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.exercise_question_content, null);
        FlexibleRichTextView rtQuestionIndex = (FlexibleRichTextView) layout.findViewById(R.id.tv_question_index);
        rtQuestionIndex.setText(questionIndex);
        LinearLayout llQuestionContainer = (LinearLayout) layout.findViewById(R.id.ll_question_content);
        for (View view : views) {
            if (view != null) {
                llQuestionContainer.addView(view);
            }
        }
        return layout;
    }

    /**
     * Returns 0 before loadData runs and -1 when the arguments had no position.
     */
    public int getPosition() {
        return position;
    }

}
