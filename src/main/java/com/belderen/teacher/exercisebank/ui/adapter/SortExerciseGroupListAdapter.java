/*
 * Shows exercise groups as one flat list in which each group gives a header row followed by one
 * row per exercise, and lets exercises be reordered by dragging within their group. Every position
 * lookup walks exerciseGroups from the start: getGroupIndex maps a position to its group,
 * getGroupStartPosition gives that group's first item position, and the item, type and
 * question-number lookups build on both. onItemMoved keeps a drag inside its group and reorders
 * the exercises with adjacent swaps. The item holder dims its row while dragged and rebinds the
 * whole list when the drag ends.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.entity.ExerciseEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseQuestionEntity;
import com.belderen.teacher.exercisebank.entity.OrderedExerciseGroupEntity;
import com.belderen.teacher.exercisebank.ui.adapter.itemhelper.CustomItemTouchHelperCallback;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.utils.linkify.RichTextFormatter;

import java.util.List;

public class SortExerciseGroupListAdapter extends RecyclerView.Adapter implements CustomItemTouchHelperCallback.ItemMoveListener {

    /**
     * getItemViewType returns one of these two values; onCreateViewHolder builds an item holder
     * for TYPE_ITEM and a header holder for any other type.
     */
    public final static int TYPE_HEADER = 1;
    public final static int TYPE_ITEM = 0;
    private Context context;
    /**
     * List order is display order; each group's exercise count decides how many item rows follow
     * its header.
     */
    private List<OrderedExerciseGroupEntity> exerciseGroups;
    private LayoutInflater inflater;
    private int screenWidth;
    private int screenHeight;

    public SortExerciseGroupListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
    }

    /**
     * Keeps the given list and does not notify; the caller refreshes the list after setting it.
     */
    public void setExerciseGroups(List<OrderedExerciseGroupEntity> exerciseGroups) {
        this.exerciseGroups = exerciseGroups;
    }

    /**
     * Clamps the target to the dragged item's own group, then moves the exercise one slot at a
     * time. With groups of 2 and 3 exercises, the positions are header 0, items 1-2, header 3 and
     * items 4-6. A drag from 4 to 8 gives group 1, first item 4 and last item 6, so to becomes 6.
     * The swaps (0,1) then (1,2) carry exercise 0 to index 2, followed by notifyItemMoved(4, 6).
     */
    @Override
    public void onItemMoved(int from, int to) {
        Logger.logNoOp("drag", "adapter onMove from to: " + from + ", " + to);

        // get group index
        int groupIndex = getGroupIndex(from);
        Logger.logNoOp("drag", "adapter onMove group index: " + groupIndex);

        // get first index in group
        int firstIndexInGroup = getGroupStartPosition(groupIndex);
        // get last index in group
        OrderedExerciseGroupEntity exerciseGroup = getExerciseGroup(from);
        Logger.logNoOp("drag", "adapter onMove group count: " + exerciseGroup.getExerciseCount());
        int lastIndexInGroup = firstIndexInGroup + exerciseGroup.getExerciseCount() - 1;
        Logger.logNoOp("drag", "group index range: " + firstIndexInGroup + ", " + lastIndexInGroup);
        // Clamping stops an item from crossing into another group; in the example, a drop on this
        // group's own header at 3 becomes 4.
        if (to > lastIndexInGroup) {
            to = lastIndexInGroup;
        } else if (to < firstIndexInGroup) {
            to = firstIndexInGroup;
        }
        // Adjacent swaps shift each exercise between the two slots by one, which matches what
        // notifyItemMoved shows; when from equals to, neither loop swaps anything.
        if (from < to) {
            for (int i = from; i < to; i++) {
                exerciseGroup.swapTwoExercises(i - firstIndexInGroup, i + 1 - firstIndexInGroup);
            }
        } else {
            for (int i = from; i > to; i--) {
                exerciseGroup.swapTwoExercises(i - firstIndexInGroup, i - 1 - firstIndexInGroup);
            }
        }
        notifyItemMoved(from, to);
    }

    @Override
    public void onItemRemoved(int position) {

    }

    /**
     * Counts one header row per group plus one row per exercise. Groups of 2 and 3 give 2 + 5 = 7,
     * and no list gives 0.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (exerciseGroups != null) {
            // headers
            count += exerciseGroups.size();
            // items
            for (OrderedExerciseGroupEntity exerciseGroup : exerciseGroups) {
                count += exerciseGroup.getExerciseCount();
            }
        }
        return count;
    }

    /**
     * After position 0, a header sits at the running exercise total plus the group index. With
     * groups of 2 and 3, i = 1 adds 2, so position 3 is a header and every other position is an
     * item.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            int index = 0;
            int i = 1;
            while (i < exerciseGroups.size()) {
                index += exerciseGroups.get(i - 1).getExerciseCount();
                if (position == index + i) {
                    return TYPE_HEADER;
                }
                i++;
            }
        }
        return TYPE_ITEM;
    }

    /**
     * Returns null when the group index is past the end, which getGroupIndex yields for a position
     * beyond the last row.
     */
    public OrderedExerciseGroupEntity getExerciseGroup(int position) {
        int groupIndex = getGroupIndex(position);
        Logger.logDebug("get exercise group, group index: " + groupIndex);
        return getExerciseGroupAt(groupIndex);
    }

    public OrderedExerciseGroupEntity getExerciseGroupAt(int groupIndex) {
        OrderedExerciseGroupEntity exerciseGroup;
        if (exerciseGroups != null && exerciseGroups.size() > groupIndex) {
            exerciseGroup = exerciseGroups.get(groupIndex);
        } else {
            exerciseGroup = null;
        }
        return exerciseGroup;
    }

    /**
     * get group index
     * @param position position
     * @return group index
     */
    private int getGroupIndex(int position) {
        int count = 0;
        int groupIndex = 0;
        if (exerciseGroups != null && exerciseGroups.size() != 0) {
            for (int i = 0; i < exerciseGroups.size(); i++) {
                OrderedExerciseGroupEntity exerciseGroup = exerciseGroups.get(i);
                int currentGroupCountWithHeader = count + exerciseGroup.getExerciseCount();
                // Group i spans from its header at count + i to its last item at count + size + i.
                // For groups of 2 and 3, position 3 misses the range 0-2 and matches 3-6, giving
                // 1. A position outside every range returns the group count.
                if (position >= count + i && position <= currentGroupCountWithHeader + i) {
                    break;
                }
                groupIndex++;
                count = currentGroupCountWithHeader;
            }
        }
        return groupIndex;
    }

    /**
     * get starting position of a group index, 0 based position
     * @param groupIndex group index
     * @return starting position of the group
     */
    private int getGroupStartPosition(int groupIndex) {
        // Gives the position of the group's first exercise, one past its header. Group 0 gives 1;
        // group 1 after a group of 2 gives 2 exercises + 2 headers = 4.
        int count = 0;
        int position = 1;
        if (groupIndex > 0) {
            for (int i = 0; i < groupIndex; i++) {
                OrderedExerciseGroupEntity exerciseGroup = exerciseGroups.get(i);
                count += exerciseGroup.getExerciseCount();
                // header
                position += 1;
            }
        }
        return count + position;
    }

    /**
     * get corresponding exercise item index in its group, 0 based position
     * @param position item position
     * @return the exercise index in its group
     */
    private int getIndexInGroup(int position) {
        int groupIndex = getGroupIndex(position);
        int count = getGroupStartPosition(groupIndex);
        // A header position yields -1, e.g. position 3 minus start 4.
        return position - count;
    }

    public ExerciseEntity getExerciseItem(int position) {
        OrderedExerciseGroupEntity exerciseGroup = getExerciseGroup(position);
        int indexInGroup = getIndexInGroup(position);
        Logger.logDebug("getExerciseItem, index in group: " + indexInGroup);
        // The range check turns header positions (index -1) into null instead of a list access.
        return (indexInGroup < exerciseGroup.getExerciseCount() && indexInGroup >= 0) ? exerciseGroup.getExerciseList().get(indexInGroup) : null;
    }

    /**
     * get question number up to current item
     * @param position position of current exercise item
     * @return the number of the question in current position
     */
    public int getQuestionNumber(int position) {
        // Counts questions, not exercises, before this item. Every exercise in earlier groups,
        // plus the first indexInGroup exercises of this group, adds the size of its question list;
        // an exercise with no list adds 0. Example: group 0 holds exercises with 2 and 1
        // questions, and the item is the second exercise of group 1, whose first exercise has 3
        // questions. The result is 2 + 1 + 3 = 6.
        int groupIndex = getGroupIndex(position);
        int indexInGroup = getIndexInGroup(position);
        int number = 0;
        // groups already passed
        for (int i = 0; i <= groupIndex; i++) {
            int indexInGroupEnd;
            List<ExerciseEntity> exerciseList = exerciseGroups.get(i).getExerciseList();
            if (i == groupIndex) {
                indexInGroupEnd = indexInGroup;
            } else {
                indexInGroupEnd = exerciseList.size();
            }
            for (int j = 0; j < indexInGroupEnd; j++) {
                ExerciseEntity exerciseItem = exerciseList.get(j);
                if (exerciseItem.getExerciseQuestionList() != null) {
                    int questionCount = exerciseItem.getExerciseQuestionList().size();
                    // add questions to number
                    number += questionCount;
                }
            }
        }
        return number;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // exercise item
        if (getItemViewType(position) == TYPE_ITEM) {
            ExerciseEntity exerciseEntity = getExerciseItem(position);
            OrderedExerciseGroupEntity exerciseGroup = getExerciseGroup(position);
            if (exerciseGroup != null && exerciseEntity != null) {
                bindItemViewHolder((ItemViewHolder) holder, exerciseGroup, exerciseEntity, position);
            }
        } else {
            // group header
            if (TYPE_HEADER == getItemViewType(position)) {
                OrderedExerciseGroupEntity exerciseGroup = getExerciseGroup(position);
                int groupIndex = getGroupIndex(position);
                if (exerciseGroup != null) {
                    bindHeaderViewHolder((HeaderViewHolder) holder, exerciseGroup, groupIndex);
                }
            }
        }
    }

    private void bindHeaderViewHolder(HeaderViewHolder holder, OrderedExerciseGroupEntity exerciseGroup, int groupIndex) {
        // Header text is the ordinal from CommonUtils for groupIndex + 1, the '、' separator, the
        // exercise type and the exercise count in parentheses. For example, index 0 with 3
        // exercises ends in '(3)'.
        String orderNumber = CommonUtils.toChineseNumber(context, groupIndex + 1);
        String title = exerciseGroup.getExerciseType();
        int questionCount = exerciseGroup.getExerciseCount();
        String subject = orderNumber + "、" + title + "(" + questionCount + ")";
        holder.mTvOrderedSelectedExerciseSubject.setText(subject);
    }

    private void bindItemViewHolder(ItemViewHolder holder, OrderedExerciseGroupEntity exerciseGroup, ExerciseEntity exerciseEntity, int position) {
        // 设置难度
        holder.mRbDifficultDegree.setRating(exerciseEntity.getDifficultyDegree());
        // 显示问题内容或选择题选项
        String exerciseContent = exerciseEntity.getExerciseContent();
        // Content shows as rich text, with a '[n]' prefix only when the exercise has no questions;
        // n is one more than the questions counted before this row. Without content, the first
        // question shows as plain text with the same prefix.
        if (!TextUtils.isEmpty(exerciseContent)) {
            String contentPrefix = "";
            if (exerciseEntity.getExerciseQuestionList() == null || exerciseEntity.getExerciseQuestionList().size() == 0) {
                int indexInList = getQuestionNumber(position);
                contentPrefix = "[" + (indexInList + 1) + "]";
            }
            RichTextFormatter.setRichText(holder.mRtExerciseMainContent, contentPrefix + exerciseContent);
            holder.mLlSbOptionContainer.setVisibility(View.GONE);
        } else if (exerciseEntity.getExerciseQuestionList() != null && exerciseEntity.getExerciseQuestionList().size() > 0) {
            ExerciseQuestionEntity questionEntity = exerciseEntity.getExerciseQuestionList().get(0);
            if (questionEntity != null) {
                int indexInList = getQuestionNumber(position);
                holder.mRtExerciseMainContent.setText("[" + (indexInList + 1) + "]" + questionEntity.getQuestionContent());
            }
        }

        holder.mLlSbOptionContainer.setVisibility(View.GONE);
        holder.mTvMore.setVisibility(View.GONE);

    }

    private View createOptionView(String option, String content) {
        View view = inflater.inflate(R.layout.item_objective_option, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvContent = (TextView) view.findViewById(R.id.rt_content);
        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX applies the size
        // without scaling it again.
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_small));
        tvName.setText(option);
        RichTextFormatter.setRichText(tvContent, content);
        return view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params without adding it; RecyclerView attaches the row itself.
        if (viewType == TYPE_ITEM) {
            View itemView = inflater.inflate(R.layout.item_selected_ordered_exercise, parent, false);
            return new ItemViewHolder(itemView);
        } else {
            View headerView = inflater.inflate(R.layout.header_ordered_selected_exercise, parent, false);
            return new HeaderViewHolder(headerView);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ordered_exercise_list_subject)
        TextView mTvOrderedSelectedExerciseSubject;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements CustomItemTouchHelperCallback.DragStateListener {

        @BindView(R.id.rt_exercise_main_content)
        TextView mRtExerciseMainContent;
        @BindView(R.id.ll_sb_option_container)
        LinearLayout mLlSbOptionContainer;
        @BindView(R.id.ll_exercise_content_container)
        LinearLayout mLlExerciseContentContainer;
        @BindView(R.id.tv_more)
        TextView mTvMore;
        @BindView(R.id.rb_difficult_degree)
        RatingBar mRbDifficultDegree;
        @BindView(R.id.ll_exercise_subject_container)
        LinearLayout mLlExerciseSubjectContainer;
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.rl_exercise_item_container)
        RelativeLayout mRlExerciseItemContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onDragStarted() {
            // Half opacity marks the row being dragged; onDragFinished restores it.
            mRlExerciseItemContainer.setAlpha(0.5f);
        }

        @Override
        public void onDragFinished() {
            mRlExerciseItemContainer.setAlpha(1.0f);
            // A move relocates only one row, but the '[n]' prefixes of other rows depend on order,
            // so every row is rebound when the drag ends.
            notifyDataSetChanged();
        }
    }


}
