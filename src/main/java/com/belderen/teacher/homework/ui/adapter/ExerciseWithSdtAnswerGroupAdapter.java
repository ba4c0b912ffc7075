/*
 * Displays groups of exercises with their student answers as one flat list, where each group
 * contributes a header row followed by one row per exercise. getItemCount, getItemViewType,
 * findGroupIndex and findIndexInGroup together map a flat position to a group and an index inside
 * it, and the bind methods use that mapping to pick the entity. Item rows are rebuilt on every
 * bind: question views are inflated and nested recursively for sub-questions and objective
 * options, then one answer view per question log is appended. setGroups must supply the data
 * before the list is laid out.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daquexian.flexiblerichtextview.Attachment;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.exercisebank.entity.ExerciseQuestionEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseQuestionWithStdAnswerEntity;
import com.belderen.teacher.exercisebank.entity.ObjectiveAnswerOption;
import com.belderen.teacher.exercisebank.entity.QuestionLogsEntity;
import com.belderen.teacher.exercisebank.ui.adapter.StudentAnswerPhotoGridAdapter;
import com.belderen.teacher.homework.entity.ExerciseWithStdAnswerEntity;
import com.belderen.teacher.homework.entity.ExerciseWithStdAnswerGroupEntity;
import com.belderen.teacher.photo.PhotoPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class ExerciseWithSdtAnswerGroupAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * Null until setGroups is called, and while null the adapter reports zero rows. Each group's
     * getExerciseCount is used both for the row math and as the bound on getExerciseList lookups,
     * so it has to match that list's size.
     */
    private List<ExerciseWithStdAnswerGroupEntity> groups;

    private LayoutInflater inflater;

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder and onBindViewHolder branch
     * on them.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;

    private boolean isSpecialUser;

    public ExerciseWithSdtAnswerGroupAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // Read once from the session here, so a later change of user type does not reach this
        // adapter.
        isSpecialUser = UserSession.getInstance().getUserType() == 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_exercise_with_std_answer, parent, false);
            viewHolder = new ItemViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.header_ordered_selected_exercise, parent, false);
            viewHolder = new HeaderViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            ExerciseWithStdAnswerEntity itemEntity = getExerciseItem(position);
            // A null lookup skips binding, so the recycled row keeps its previous content.
            if (itemEntity != null) {
                bindItem((ItemViewHolder) holder, itemEntity, position);
            }
        } else if (TYPE_HEADER == getItemViewType(position)) {
            ExerciseWithStdAnswerGroupEntity exerciseGroup = getExerciseGroup(position);
            // The group index also serves as the header's ordinal, so group 0 is numbered as 1 in
            // bindHeader.
            int groupIndex = findGroupIndex(position);
            if (exerciseGroup != null) {
                bindHeader((HeaderViewHolder) holder, exerciseGroup, groupIndex);
            }
        }
    }

    private void bindItem(ItemViewHolder vh, ExerciseWithStdAnswerEntity exercise, final int position) {

        // findIndexInGroup is 0 for the first exercise under a header, so dividers appear only
        // between consecutive exercises of one group.
        if (findIndexInGroup(position) == 0) {
            vh.mVDivider.setVisibility(View.GONE);
        } else {
            vh.mVDivider.setVisibility(View.VISIBLE);
        }

        bindExerciseContent(vh, exercise);
        bindQuestions(vh, exercise);

    }

    /**
     * Shows the exercise stem, prefixed with its formatted edit index when isShowExerciseIndex is
     * true, and hides the rich-text view when the stem is empty.
     */
    private void bindExerciseContent(final ItemViewHolder vh, final ExerciseWithStdAnswerEntity exercise) {

        String exerciseContent = exercise.getExerciseContent();

        if (!TextUtils.isEmpty(exerciseContent)) {

            vh.mRtExerciseMainContent.setVisibility(View.VISIBLE);

            if (exercise.isShowExerciseIndex()) {

                String index = context.getString(R.string.question_edit_index, exercise.getExerciseEditIndex());
                exerciseContent = index + exerciseContent;

            }


            vh.mRtExerciseMainContent.setText(exerciseContent);
            // The listener is set again on each bind because holders are recycled. An image tap
            // opens PhotoPagerActivity with a one-element list under the key "photos"; attachment
            // and quote clicks do nothing.
            vh.mRtExerciseMainContent.setOnClickListener(new FlexibleRichTextView.OnViewClickListener() {
                @Override
                public void onImgClick(ImageView view, String url) {

                    ArrayList<String> photoList = new ArrayList<String>();
                    photoList.add(url);
                    Intent intent = new Intent(context, PhotoPagerActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("photos", photoList);

                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }

                @Override
                public void onAttClick(Attachment att) {

                }

                @Override
                public void onQuoteButtonClick(View v, boolean isExpansion) {

                }
            });

        } else {
            vh.mRtExerciseMainContent.setVisibility(View.GONE);
        }
    }


    /**
     * Clears views left by this recycled holder's previous bind before adding anything; otherwise
     * questions and answers would pile up. Top-level questions are added first at level 0, then
     * one answer view per question log. Both lists are iterated directly, so each must be
     * non-null.
     */
    private void bindQuestions(final ItemViewHolder vh, final ExerciseWithStdAnswerEntity exercise) {

        //1 问题
        vh.mLlExerciseQuestionContentContainer.removeAllViews();
        List<ExerciseQuestionWithStdAnswerEntity> questionList = exercise.getExerciseQuestionList();
        for (ExerciseQuestionWithStdAnswerEntity questionEntity : questionList) {
            vh.mLlExerciseQuestionContentContainer.addView(createQuestionView(exercise, questionEntity, 0));
        }
        //2 答案
        List<QuestionLogsEntity> questionLogs = exercise.getQuestionLogs();
        for (QuestionLogsEntity t : questionLogs) {
            vh.mLlExerciseQuestionContentContainer.addView(createAnswerView(t));
        }
    }


    /**
     * Inflated without a parent, so root layout_ attributes from the XML are not applied;
     * bindQuestions adds the result to the container.
     */
    private View createAnswerView(QuestionLogsEntity reUserAnswerDto) {
        LinearLayout answerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.exercise_question_student_answer, null);

        RecyclerView gv = (RecyclerView) answerView.findViewById(R.id.rv_student_answer_photo);

        TextView tvIndex = (TextView) answerView.findViewById(R.id.tv_index);
        String answerOfStudentWithIndex = context.getString(R.string.answer_of_student_with_index, reUserAnswerDto.getQuestionEditIndex());
        tvIndex.setText(answerOfStudentWithIndex);

        TextView tv = (TextView) answerView.findViewById(R.id.tv_student_answer_text);
        List<String> userAnswer = reUserAnswerDto.getUserAnswer();
        // Text answers take precedence over photos. The strings are joined with no separator, and
        // if they join to empty, the 未作答 placeholder is shown instead.
        if (userAnswer != null && userAnswer.size() > 0) {
            gv.setVisibility(View.GONE);
            StringBuilder sb = new StringBuilder("");
            for (String item : userAnswer) {
                sb.append(item);
            }
            String text = TextUtils.isEmpty(sb) ? "未作答" : sb.toString();
            tv.setText(text);
        } else if (reUserAnswerDto.getPhotoKey() != null && reUserAnswerDto.getPhotoKey().size() > 0) {
            gv.setVisibility(View.VISIBLE);
            tv.setText("");
            // The grid has one column per photo, up to two: 1 photo gives 1 column and 5 photos
            // give 2 columns.
            int size = reUserAnswerDto.getPhotoKey().size();
            if (size > 2) {
                size = 2;
            }
            gv.setLayoutManager(new GridLayoutManager(context, size));
            gv.setAdapter(new StudentAnswerPhotoGridAdapter(context, reUserAnswerDto.getPhotoKey()));
        } else {
            tv.setText("未作答");
        }

        return answerView;
    }


    /**
     * Builds one question block: an index label plus the question text, followed by either its
     * objective options or its sub-questions, built recursively with level + 1. Nested calls
     * receive the same exercise, so the index rules below apply at every depth.
     */
    private LinearLayout createQuestionView(ExerciseWithStdAnswerEntity exercise, ExerciseQuestionEntity question, int level) {

        FlexibleRichTextView questionTv = createRichText(question.getQuestionContent());

        String index = "";
        // With an empty stem, every question, nested ones included, is labelled with the
        // exercise's own index. Otherwise the question's own index is shown only when
        // isShowQuestionIndex is true, and the label stays empty if not.
        if (TextUtils.isEmpty(exercise.getExerciseContent())) { //题干为空，使用题目序号

            index = context.getString(R.string.question_edit_index, exercise.getExerciseEditIndex());

        } else if (exercise.isShowQuestionIndex()) {
            index = context.getString(R.string.question_edit_index, question.getQuestionEditIndex());
        }


        LinearLayout questionView = null;
        if (question.isObjective()) {

            // Slot 0 holds the question text, which is null for blank content;
            // createQuestionLayout skips nulls. Objective questions show their options and do not
            // descend into sub-questions.
            View[] contentViews = new View[1 + question.getOption().size()];
            contentViews[0] = questionTv;
            for (int i = 1; i < contentViews.length; i++) {

                ObjectiveAnswerOption answerOption = question.getOption().get(i - 1);

                // Each option label gets four trailing spaces as a gap before its content, and the
                // content's trailing newline is trimmed.
                contentViews[i] = createOptionView(answerOption.getOption() + "    ", CommonUtils.trimTrailingNewline(answerOption.getContent()));
            }
            questionView = createQuestionLayout(index, contentViews);

        } else if (question.getQuestions() != null && question.getQuestions().size() > 0) {


            View[] contentViews = new View[1 + question.getQuestions().size()];
            contentViews[0] = questionTv;
            for (int i = 1; i < contentViews.length; i++) {
                ExerciseQuestionEntity qe = question.getQuestions().get(i - 1);

                contentViews[i] = createQuestionView(exercise, qe, level + 1);
            }

            questionView = createQuestionLayout(index, contentViews);
        } else {
            questionView = createQuestionLayout(index, questionTv);
        }

        return questionView;
    }


    /**
     * Whitespace-only content gives null rather than an empty view; the argument must be non-null
     * because trim is called on it first.
     */
    private FlexibleRichTextView createRichText(String locContent) {
        if (TextUtils.isEmpty(locContent.trim())) {
            return null;
        }
        FlexibleRichTextView tv = new FlexibleRichTextView(context);

        // These ActionBar.LayoutParams constants are the values inherited from
        // ViewGroup.LayoutParams: full width, with height wrapped to the text.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        tv.setText(locContent);
        // Same image-tap behaviour as the stem: the photo pager opens on the tapped URL alone.
        tv.setOnClickListener(new FlexibleRichTextView.OnViewClickListener() {
            @Override
            public void onImgClick(ImageView view, String url) {

                ArrayList<String> photoList = new ArrayList<String>();
                photoList.add(url);
                Intent intent = new Intent(context, PhotoPagerActivity.class);

                Bundle bundle = new Bundle();
                bundle.putStringArrayList("photos", photoList);

                intent.putExtras(bundle);
                context.startActivity(intent);
            }


            @Override
            public void onAttClick(Attachment att) {

            }

            @Override
            public void onQuoteButtonClick(View v, boolean isExpansion) {

            }
        });
        return tv;
    }

    /**
     * Sets the index label and adds each non-null content view in argument order, so callers may
     * pass a null question text.
     */
    private LinearLayout createQuestionLayout(String index, View... contents) {

        LinearLayout questionView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.exercise_question_content, null);

        TextView tvIndex = (TextView) questionView.findViewById(R.id.tv_question_index);
        tvIndex.setText(index);
        LinearLayout llContainer = (LinearLayout) questionView.findViewById(R.id.ll_question_content);

        for (View item : contents) {
            if (item != null) {
                llContainer.addView(item);
            }
        }
        return questionView;
    }

    private View createOptionView(String name, String content) {

        View optionView = inflater.inflate(R.layout.item_objective_option, null);
        TextView tvName = (TextView) optionView.findViewById(R.id.tv_name);
        TextView tvContent = (TextView) optionView.findViewById(R.id.rt_content);

        // COMPLEX_UNIT_PX keeps the pixel size from getDimensionPixelSize from being scaled a
        // second time.
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        tvName.setText(name);
        tvContent.setText(content);

        return optionView;
    }


    private void bindHeader(HeaderViewHolder vh, ExerciseWithStdAnswerGroupEntity headerEntity, int groupIndex) {
        StringBuilder sb = new StringBuilder();
        // The header text is the numeral from toChineseNumber for groupIndex + 1, the separator 、,
        // the exercise type and the count in parentheses; e.g. groupIndex 0 with 3 exercises
        // yields the numeral for 1 followed by 、type(3).
        sb.append(CommonUtils.toChineseNumber(context, groupIndex + 1)).append("、").append(headerEntity.getExerciseType()).append("(").append(headerEntity.getExerciseCount()).append(")");
        vh.mTvOrderedSelectedExerciseSubject.setText(sb.toString());
    }

    @Override
    public int getItemCount() {
        // One header per group plus one row per exercise, so counts [2, 3] give 2 + 5 = 7 rows.
        int count = 0;
        if (groups != null) {
            count = groups.size();
            for (ExerciseWithStdAnswerGroupEntity group : groups) {
                count += group.getExerciseCount();
            }
        }
        return count;
    }

    public ExerciseWithStdAnswerGroupEntity getExerciseGroup(int position) {
        int i = findGroupIndex(position);
        Logger.debug("get exercise group, group index: " + i);
        ExerciseWithStdAnswerGroupEntity group = null;
        // Null when the position maps past the last group, which findGroupIndex reports as
        // groups.size().
        if (groups != null && groups.size() > i) {
            group = groups.get(i);
        }
        return group;
    }

    public ExerciseWithStdAnswerEntity getExerciseItem(int position) {
        // Expects a position inside an existing group, since the group returned here is used
        // directly.
        ExerciseWithStdAnswerGroupEntity group = getExerciseGroup(position);
        int indexInGroup = findIndexInGroup(position);
        Logger.debug("getExerciseItem, index in group: " + indexInGroup);
        ExerciseWithStdAnswerEntity item = null;
        // A header position yields index -1, so the range check returns null for it.
        if (indexInGroup < group.getExerciseCount() && indexInGroup >= 0) {
            item = group.getExerciseList().get(indexInGroup);
        }
        return item;
    }


    @Override
    public int getItemViewType(int position) {
        int type = TYPE_ITEM;
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Header positions are 0 and, for each later group i, the number of exercises in the
        // groups before it plus i. With counts [2, 3], the headers sit at 0 and 3, and the items
        // at 1, 2, 4, 5 and 6. groups is non-null here whenever getItemCount is above zero.
        for (int i = 1, len = 0; i < groups.size(); i++) {
            len += groups.get(i - 1).getExerciseCount();
            if (position == len + i) {

                return TYPE_HEADER;
            }
        }

        return type;
    }


    private int findGroupIndex(int position) {
        if (groups == null || groups.size() == 0) {
            return 0;
        }
        int end = 0;
        int start = 0;
        int index = 0;

        for (int i = 0; i < groups.size(); i++) {
            end = start + groups.get(i).getExerciseCount();
            // Group i covers the inclusive range from start + i to end + i, where start and end
            // are the exercises counted before and through group i. With counts [2, 3], group 0
            // spans positions 0 to 2 and group 1 spans 3 to 6.
            if (position >= (start + i) && position <= (end + i)) {
                return index;
            }

            start = end;
            index++;
        }
        // A position past the last group returns groups.size().
        return index;
    }

    private int findIndexInGroup(int position) {
        int index = findGroupIndex(position);
        int header = 1;
        int subHeaders = 0;
        int itemLength = 0;

        if (index > 0) {
            for (int h = 0; h < index; h++) {
                itemLength += groups.get(h).getExerciseCount();
                subHeaders++;
            }
        }

        // The result is the offset from the group's first exercise row, which comes after 1
        // leading header plus all exercises and headers of earlier groups. With counts [2, 3],
        // position 4 is in group 1, whose first row is 1 + 2 + 1 = 4, so the result is 0; the
        // header at 3 gives -1.
        int groupPosition = header + itemLength + subHeaders;

        return position - groupPosition;
    }


    /**
     * Stores the list reference without notifying the RecyclerView, so the caller must refresh the
     * adapter after changing data.
     */
    public void setGroups(List<ExerciseWithStdAnswerGroupEntity> groups) {
        this.groups = groups;
    }


    /**
     * Row for a group title; ButterKnife fills its TextView through the matching header binding
     * class.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ordered_exercise_list_subject)
        TextView mTvOrderedSelectedExerciseSubject;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Row for one exercise; ButterKnife.bind fills the three fields once, and every later bind
     * reuses them.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_exercise_question_content_container)
        LinearLayout mLlExerciseQuestionContentContainer;
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.rt_exercise_main_content)
        FlexibleRichTextView mRtExerciseMainContent;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

}
