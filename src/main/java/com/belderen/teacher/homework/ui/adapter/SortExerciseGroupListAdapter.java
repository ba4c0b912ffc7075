/*
 * Shows ordered exercise groups as one flat RecyclerView list: each group gives a header row
 * followed by one row per exercise. The position helpers share groupList and walk the groups'
 * exercise counts in order. They map a flat position to a group index, to an index within that
 * group and to a running sub-question number. Exercise rows show a numbered stem, or the first
 * sub-question with its options, and are capped at an estimated height with a more label. Drag
 * moves are clamped to the source group, done as adjacent swaps, then notified.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.daquexian.flexiblerichtextview.LaTeXtView;
import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.ExerciseEntity;
import com.belderen.teacher.homework.entity.ExerciseQuestionEntity;
import com.belderen.teacher.homework.entity.ObjectiveAnswerOption;
import com.belderen.teacher.homework.entity.OrderedExerciseGroupEntity;
import com.belderen.teacher.homework.ui.adapter.callback.ExerciseItemTouchCallback;
import com.belderen.teacher.utils.AppUtils;
import com.belderen.teacher.utils.log.Logger;

import java.util.List;

/**
 * Example used below: groups with 2 and 3 exercises give row 0 as header, rows 1–2 as exercises,
 * row 3 as header and rows 4–6 as exercises, 7 rows in all.
 */
public class SortExerciseGroupListAdapter extends RecyclerView.Adapter implements ExerciseItemTouchCallback.ItemTouchAdapter {

    //type item
    public static final int TYPE_ITEM = 0;
    //type header
    public static final int TYPE_HEADER = 1;

    // the item's max height should't be greater than one third of the screen height
    private int screenWidth;

    /**
     * Despite its name, this holds the screen width from AppUtils.getScreenWidth. bindItemView
     * divides by it to estimate how many lines a text run fills.
     */
    private int density;

    private LayoutInflater inflater;

    /**
     * Stays null until setExerciseGroups is called; getItemCount returns 0 while it is null.
     */
    private List<OrderedExerciseGroupEntity> groupList;

    private Context context;

    /**
     * Screen sizes are read once here, and every later height estimate uses these stored values.
     */
    public SortExerciseGroupListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        density = AppUtils.getScreenWidth(this.context);
        // screenWidth receives the screen height, which the note above that field refers to; one
        // third of it becomes the row height budget.
        screenWidth = AppUtils.getScreenHeight(this.context);
    }

    /**
     * Keeps the given list and does not notify; the caller refreshes the list after setting it.
     */
    public void setExerciseGroups(List<OrderedExerciseGroupEntity> groupList) {
        this.groupList = groupList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView;
        // Any viewType other than TYPE_ITEM gets a header row.
        if (viewType == TYPE_ITEM) {
            itemView = inflater.inflate(R.layout.item_selected_ordered_exercise, parent, false);
            holder = new ItemViewHolder(itemView);
        } else {
            itemView = inflater.inflate(R.layout.header_ordered_selected_exercise, parent, false);
            holder = new HeaderViewHolder(itemView);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            // the position is the item's position in the whole list
            final ExerciseEntity exercise = getExerciseItem(position);
            final OrderedExerciseGroupEntity group = getExerciseGroup(position);
            // getExerciseItem returns null when the index falls outside the group's exercise
            // count; the row is then left with whatever it showed before.
            if (group == null || exercise == null) {
                return;
            }
            bindItemView((ItemViewHolder) holder, group, exercise, position);
        } else if (TYPE_HEADER == getItemViewType(position)) {
            // the position is the item's position in the whole list
            OrderedExerciseGroupEntity group = getExerciseGroup(position);
            // the groupIndex is group's index in the groupList
            int groupIndex = getGroupIndex(position);
            if (group == null) {
                return;
            }
            bindHeaderView((HeaderViewHolder) holder, group, groupIndex);
        }
    }

    private void bindItemView(ItemViewHolder holder, OrderedExerciseGroupEntity group, final ExerciseEntity exercise, int position) {
        holder.mRbDifficultDegree.setRating(exercise.getDifficultyDegree());
        // minMarginWidth is the screen width (the density field), taken as the width one text line
        // can span.
        int minMarginWidth = density;
        // exercise main content
        String mainContent = exercise.getExerciseContent();
        if (!TextUtils.isEmpty(mainContent)) {
            String questionNum = "";
            // Only an exercise with no sub-questions gets a "[n]" prefix here; n is one more than
            // the count of sub-questions before it.
            if (exercise.getExerciseQuestionList() == null || exercise.getExerciseQuestionList().size() == 0) {
                questionNum = "[" + String.valueOf(getQuestionNumber(position) + 1) + "]";
            }
            holder.mRtExerciseMainContent.setText(questionNum + (mainContent));
            // The stem branch shows no options, so a recycled holder's option container is hidden.
            holder.mLlSbOptionContainer.setVisibility(View.GONE);
            int minSpacing = context.getResources().getDimensionPixelSize(R.dimen.text_line_space);
            // Height budget: one third of the screen height minus the item_height_normal
            // dimension.
            int maxHeight = screenWidth / 3
                    - context.getResources().getDimensionPixelSize(R.dimen.item_height_normal);
            int contentHeight = 0;
            for (int i = 0, count = holder.mRtExerciseMainContent.getChildCount(); i < count; i++) {
                View view = holder.mRtExerciseMainContent.getChildAt(i);
                if (view instanceof LaTeXtView) {
                    float charWidth = ((LaTeXtView) view).getPaint().getFontSpacing();
                    // Estimated height per LaTeXtView child: lines = text length × fontSpacing /
                    // screen width, times fontSpacing plus line space. For example, 270 characters
                    // at 40 px on a 1080 px screen give 10 lines, and with 10 px line space that
                    // adds 500 px. Each child's product is truncated to int.
                    contentHeight += (int) ((charWidth + minSpacing) * ((((LaTeXtView) view).getText().length() * charWidth) / minMarginWidth));
                }
            }


            // Over budget, the text is fixed at maxHeight and the more label is shown. Otherwise
            // both are reset to normal, since a recycled holder may carry the clipped state of
            // another exercise.
            if (contentHeight > maxHeight) {
                LinearLayout.LayoutParams fitHeightParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
                holder.mRtExerciseMainContent.setLayoutParams(fitHeightParam);
                holder.mTvMore.setVisibility(View.VISIBLE);
            } else {
                LinearLayout.LayoutParams normalParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.mRtExerciseMainContent.setLayoutParams(normalParams);
                holder.mTvMore.setVisibility(View.GONE);
            }
            // display if the exercise has a sub question
        } else if (exercise.getExerciseQuestionList() != null && exercise.getExerciseQuestionList().size() > 0) {
            // get the sub question
            ExerciseQuestionEntity mainQuestion = exercise.getExerciseQuestionList().get(0);
            if (mainQuestion != null) {
                // Only the first sub-question is shown, and it always gets the "[n]" prefix.
                holder.mRtExerciseMainContent.setText("[" + String.valueOf(getQuestionNumber(position) + 1) + "]" + mainQuestion.getQuestionContent());
                if (mainQuestion.isObjective()) {
                    // Options appear only for objective questions. The container is emptied before
                    // the options are added, so a recycled holder keeps none from an earlier
                    // exercise and shows no duplicates.
                    holder.mLlSbOptionContainer.setVisibility(View.VISIBLE);
                    // remove all the options
                    holder.mLlSbOptionContainer.removeAllViews();
                    // add every option
                    for (ObjectiveAnswerOption option : mainQuestion.getOption()) {
                        // Each option becomes an inflated row with its label and rich-text
                        // content.
                        holder.mLlSbOptionContainer.addView(createOptionView(option.getOption(), option.getContent()));
                    }
                } else {
                    holder.mLlSbOptionContainer.setVisibility(View.GONE);
                }
            }
            // Same height estimate and budget as the stem branch.
            int minSpacing = context.getResources().getDimensionPixelSize(R.dimen.text_line_space);
            int maxHeight = screenWidth / 3
                    - context.getResources().getDimensionPixelSize(R.dimen.item_height_normal);
            int contentHeight = 0;
            for (int i = 0, count = holder.mRtExerciseMainContent.getChildCount(); i < count; i++) {
                View view = holder.mRtExerciseMainContent.getChildAt(i);
                if (view instanceof LaTeXtView) {
                    float charWidth = ((LaTeXtView) view).getPaint().getFontSpacing();
                    contentHeight += (int) ((charWidth + minSpacing) * ((((LaTeXtView) view).getText().length() * charWidth) / minMarginWidth));
                }
            }
            if (contentHeight > maxHeight) {
                LinearLayout.LayoutParams fitHeightParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
                holder.mRtExerciseMainContent.setLayoutParams(fitHeightParam);
                holder.mTvMore.setVisibility(View.VISIBLE);
                // When clipped, the options are hidden too, leaving only the clipped question text
                // and the more label.
                holder.mLlSbOptionContainer.setVisibility(View.GONE);
            } else {
                LinearLayout.LayoutParams normalParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.mRtExerciseMainContent.setLayoutParams(normalParams);
                holder.mTvMore.setVisibility(View.GONE);
            }
        }
    }

    private View createOptionView(String option, String optionContent) {
        // Inflated with a null parent, so the root's layout params are not applied; the row gets
        // the container's default params when added.
        View view = inflater.inflate(R.layout.item_objective_option, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        FlexibleRichTextView rtContent = (FlexibleRichTextView) view.findViewById(R.id.rt_content);
        // getDimensionPixelSize already returns pixels, so the size is set in COMPLEX_UNIT_PX to
        // avoid scaling it again.
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_small));
        tvName.setText(option);
        rtContent.setText(optionContent);
        return view;
    }

    private void bindHeaderView(HeaderViewHolder holder, OrderedExerciseGroupEntity group, int groupIndex) {
        StringBuilder builder = new StringBuilder();
        // The title is the text AppUtils.numberToText gives for groupIndex + 1, then "、", the
        // exercise type and the count in parentheses; groupIndex 1 passes 2.
        builder.append(AppUtils.numberToText(context, groupIndex + 1)).append("、")
                .append(group.getExerciseType()).append("(").append(group.getExerciseCount()).append(")");
        holder.mTvOrderedSelectedExerciseSubject.setText(builder.toString());
    }


    @Override
    public int getItemCount() {
        // With groups of 2 and 3 exercises this is 2 headers + 5 exercises = 7; a null or empty
        // list gives 0.
        int count = 0;
        if (groupList != null) {
            // the count is the sum of all the group header num and the numbers of every group
            count = groupList.size();
            for (OrderedExerciseGroupEntity group : groupList) {
                count += group.getExerciseCount();
            }

        }
        return count;

    }

    public OrderedExerciseGroupEntity getExerciseGroup(int position) {
        // Returns null when the position lies past the last group, because getGroupIndex then
        // returns groupList.size().
        int groupIndex = getGroupIndex(position);
        Logger.debug("get exercise group, group index: " + groupIndex);
        return getGroupByIndex(groupIndex);
    }

    public OrderedExerciseGroupEntity getGroupByIndex(int groupIndex) {
        if (groupList != null && groupList.size() > groupIndex) {
            return groupList.get(groupIndex);
        }
        return null;
    }

    /**
     * get the exercise item of the given position, return null if the index in the group is invalid
     *
     * @param position the position of the exercise whole list
     * @return the exercise at the position, or null
     */
    public ExerciseEntity getExerciseItem(int position) {
        OrderedExerciseGroupEntity group = getExerciseGroup(position);
        int indexInGroup = getIndexInGroup(position);
        Logger.debug("getExerciseItem, index in group: " + indexInGroup);
        // Header positions give an index of -1, so they return null.
        if (indexInGroup < group.getExerciseCount() && indexInGroup >= 0) {
            return group.getExerciseList().get(indexInGroup);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the first group's header.
        if (position == 0) {
            return TYPE_HEADER;
        }

        int groupStartPosition = 0;
        // Group i's header follows all earlier exercises plus i earlier headers; in the example,
        // group 1's header is at 2 + 1 = 3.
        for (int i = 1; i < groupList.size(); i++) {
            groupStartPosition += groupList.get(i - 1).getExerciseCount();
            if (position == groupStartPosition + i) {
                return TYPE_HEADER;
            }
        }

        return TYPE_ITEM;
    }

    /**
     * Group i spans start + i (its header) through start + count + i (its last exercise), where
     * start counts the exercises of earlier groups. In the example group 0 covers 0–2 and group 1
     * covers 3–6, and position 7 falls through to 2, the list size. A null or empty list maps
     * every position to 0.
     */
    private int getGroupIndex(int position) {
        if (groupList == null || groupList.size() == 0) {
            return 0;
        }
        int index = 0;
        int groupStartPosition = 0;
        for (int i = 0; i < groupList.size(); i++) {
            int groupEndIndex = groupStartPosition + groupList.get(i).getExerciseCount();
            if (position >= groupStartPosition + i && position <= groupEndIndex + i) {
                return index;
            }
            groupStartPosition = groupEndIndex;
            index++;
        }
        return index;
    }

    /**
     * get the exercise's index in the group
     *
     * @param position the item position in the whole exercise list
     * @return the exercise's index in the group
     */
    private int getIndexInGroup(int position) {
        int groupIndex = getGroupIndex(position);
        int groupStartPosition = getGroupStartPosition(groupIndex);
        // Header rows give -1 and exercise rows give 0 upward: position 5 is in group 1, which
        // starts at 4, so it gets index 1.
        int indexInGroup = position - groupStartPosition;
        return indexInGroup;
    }

    /**
     * get the group start position in the whole list, groupIndex is the index in groupList
     *
     * @param groupIndex the index in groupList
     * @return the group's start index in the whole exercise list
     */
    private int getGroupStartPosition(int groupIndex) {
        int groupStartPosition = 0;
        int offset = 1;
        if (groupIndex > 0) {
            for (int i = 0; i < groupIndex; i++) {
                groupStartPosition += groupList.get(i).getExerciseCount();
                offset += 1;
            }
        }
        // The start is the exercise count of all earlier groups plus one header for each group up
        // to and including this one. In the example group 1 starts at 2 + 2 = 4 and group 0 at 1.
        groupStartPosition += offset;
        return groupStartPosition;
    }

    /**
     * get the question serial number, the position is the position in the whole exercise list
     *
     * @param position the item position in the whole exercise list
     * @return the number of questions before the exercise
     */
    public int getQuestionNumber(int position) {
        // Counts sub-questions, not exercises, in all earlier exercises; a null question list
        // counts none. For example, if group 0 holds exercises with 2 and 1 questions,
        // position 4 gives 3 and is shown as "[4]".
        int total = 0;
        int groupIndex = getGroupIndex(position);
        int indexInGroup = getIndexInGroup(position);
        for (int i = 0; i <= groupIndex; i++) {
            int questionSum = 0;
            List<ExerciseEntity> exerciseList = groupList.get(i).getExerciseList();
            // The current group is counted only up to this exercise; a header's indexInGroup of -1
            // makes the inner loop run zero times.
            int itemCount = i == groupIndex ? indexInGroup : exerciseList.size();
            for (int j = 0; j < itemCount; j++) {
                List<ExerciseQuestionEntity> questions = exerciseList.get(j).getExerciseQuestionList();
                questionSum += questions == null ? 0 : questions.size();
            }
            total += questionSum;
        }
        return total;
    }

    /**
     * item view holder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements ExerciseItemTouchCallback.ItemTouchViewHolder {

        @BindView(R.id.rb_difficult_degree)
        RatingBar mRbDifficultDegree;
        @BindView(R.id.rt_exercise_main_content)
        FlexibleRichTextView mRtExerciseMainContent;
        @BindView(R.id.ll_exercise_content_container)
        LinearLayout mLlExerciseContentContainer;
        @BindView(R.id.ll_sb_option_container)
        LinearLayout mLlSbOptionContainer;
        @BindView(R.id.ll_exercise_subject_container)
        LinearLayout mLlExerciseSubjectContainer;
        @BindView(R.id.tv_more)
        TextView mTvMore;
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.rl_exercise_item_container)
        RelativeLayout mRlExerciseItemContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView, and bindItemView relies
            // on them being set.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemSelected() {
            // Dims the row while it is being dragged.
            mRlExerciseItemContainer.setAlpha(0.5f);
        }

        @Override
        public void onItemClear() {
            mRlExerciseItemContainer.setAlpha(1.0f);
            // Rebinding every row after a drag refreshes the "[n]" prefixes, which depend on
            // order. onItemMove only reports a move.
            notifyDataSetChanged();
        }
    }

    /**
     * header view holder
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ordered_exercise_list_subject)
        TextView mTvOrderedSelectedExerciseSubject;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Logger.debug("drag", "adapter onMove from to: " + fromPosition + ", " + toPosition);
        // can't swap the two groups
        int fromGroupIndex = getGroupIndex(fromPosition);
        Logger.debug("drag", "adapter onMove group index: " + fromGroupIndex);
        // fromGroupStart is the position of the first exercise in the source group.
        int fromGroupStart = getGroupStartPosition(fromGroupIndex);
        // get the from position's group
        OrderedExerciseGroupEntity group = getExerciseGroup(fromPosition);
        Logger.debug("drag", "adapter onMove group count: " + group.getExerciseCount());
        // groupEnd is the group's last exercise position; with 2 and 3 exercises, a drag from 4
        // may land on 4–6.
        int groupEnd = fromGroupStart + group.getExerciseCount() - 1;
        Logger.debug("drag", "group index range: " + fromGroupStart + ", " + groupEnd);
        // can't swap the two groups
        if (toPosition > groupEnd) {
            // Targets past either end are pulled back to the group's edge, so a drop on a header
            // or another group stops there. A drag from 4 to 2 becomes 4 to 4, and no swap
            // happens.
            toPosition = groupEnd;
        } else if (toPosition < fromGroupStart) {
            toPosition = fromGroupStart;
        }

        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                // Adjacent swaps in group-relative indices carry the exercise one step at a time.
                // Moving from 4 to 6 swaps indices 0↔1 and then 1↔2.
                group.swapTwoExercises(i - fromGroupStart, i + 1 - fromGroupStart);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                group.swapTwoExercises(i - fromGroupStart, i - 1 - fromGroupStart);
            }
        }
        // The clamped toPosition is reported, so the row moves only as far as the data did.
        notifyItemMoved(fromPosition, toPosition);
    }
}
