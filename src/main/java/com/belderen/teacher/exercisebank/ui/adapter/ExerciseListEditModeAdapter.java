/*
 * Feeds a RecyclerView a flat list built from groups of exercises. Each group contributes a header
 * row followed by one row per exercise, so every view position must be mapped back to a group and
 * an index inside it. getItemViewType, getGroupIndex and getGroupStartPosition work out this
 * mapping from the groups' exercise counts on every call, and binding, selection, question
 * numbering and drag reordering all go through them. A drag stays inside the dragged exercise's
 * own group, and checkbox changes maintain a set of selected exercise ids that outlives recycled
 * rows.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.exercisebank.entity.ExerciseEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseQuestionEntity;
import com.belderen.teacher.exercisebank.entity.OrderedExerciseGroupEntity;
import com.belderen.teacher.exercisebank.ui.adapter.itemhelper.CustomItemTouchHelperCallback;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.linkify.RichTextFormatter;
import com.belderen.teacher.utils.log.Logger;

import java.util.HashSet;
import java.util.List;

public class ExerciseListEditModeAdapter extends EditModeAdapter {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1;

    private List<OrderedExerciseGroupEntity> exerciseGroups;
    /**
     * Ids of checked exercises. Rows read their checkbox state from here on every bind because
     * holders are reused for other positions.
     */
    private HashSet<Long> selectedExerciseIds;

    private LayoutInflater inflater;
    private Context context;
    private int screenWidth;
    private int screenHeight;
    private OnExerciseEditListener listener;

    private boolean selectable;
    /**
     * True only when the session role equals 2; it turns on the edit index prefix in bindItem.
     */
    private boolean showEditIndex;

    public ExerciseListEditModeAdapter(Context context, List<OrderedExerciseGroupEntity> data, boolean selectable) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.screenWidth = ScreenUtils.getScreenWidth(context);
        this.exerciseGroups = data;
        this.selectedExerciseIds = new HashSet<>();
        this.selectable = selectable;
        this.showEditIndex = SessionManager.getInstance().getSession().getRole() == 2;
        this.screenWidth = ScreenUtils.getScreenWidth(this.context);
        this.screenHeight = ScreenUtils.getScreenHeight(this.context);
    }

    /**
     * Moves the dragged exercise within its own group. The target position is clamped to the
     * group's first and last exercise rows, then adjacent exercises are swapped one step at a
     * time, which shifts the ones in between by one. With counts [2, 3], dragging from 4 to 1
     * clamps to 4 and changes nothing. Dragging from 4 to 6 swaps indexes 0 and 1, then 1 and 2,
     * which leaves the dragged exercise last.
     */
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        Logger.logNoOp("drag", "adapter onMove from to: " + fromPosition + ", " + toPosition);

        // get current group
        int groupIndex = getGroupIndex(fromPosition);
        Logger.logNoOp("drag", "adapter onMove group index: " + groupIndex);

        int groupStartPosition = getGroupStartPosition(groupIndex);

        OrderedExerciseGroupEntity group = getGroupAtPosition(fromPosition);
        Logger.logNoOp("drag", "adapter onMove group count: " + group.getExerciseCount());
        int startIndex = groupStartPosition;
        // Last exercise row of the group: with a start of 4 and 3 exercises this is 6.
        int endIndex = groupStartPosition + group.getExerciseCount() - 1;

        Logger.logNoOp("drag", "group index range: " + startIndex + ", " + endIndex);

        // Clamping keeps the drag off other groups' rows and off the group's own header.
        if (toPosition > endIndex) {
            toPosition = endIndex;
        } else if (toPosition < startIndex) {
            toPosition = startIndex;
        }

        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                group.swapTwoExercises(i - groupStartPosition, i + 1 - groupStartPosition);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                group.swapTwoExercises(i - groupStartPosition, i - 1 - groupStartPosition);
            }
        }

        // The clamped target is reported so the moved row matches the swapped data.
        notifyItemMoved(fromPosition, toPosition);

        if (listener != null) {
            // The listener gets the original view position, not the new one.
            listener.onDataChanged(true, fromPosition);
        }
    }

    /**
     * A swipe only logs; no exercise is removed from the data.
     */
    @Override
    public void onItemRemoved(int position) {
        Logger.logNoOp("drag", "onSwiped : " + position);
    }

    @Override
    public int getItemCount() {
        // With groups of 2 and 3 exercises this gives 2 headers plus 5 rows, which is 7.
        int courseCount = 0;
        if (exerciseGroups != null) {
            courseCount = exerciseGroups.size(); // one header per group

            for (OrderedExerciseGroupEntity course : exerciseGroups) {
                courseCount += course.getExerciseCount(); // plus the exercises of each group
            }
        }
        return courseCount;
    }

    /**
     * Group 0's header is at position 0, and group i's header is at i plus the exercise count of
     * all earlier groups. With counts [2, 3], the second header is at 1 + 2 = 3, so positions 0
     * and 3 are headers and 1, 2, 4, 5 and 6 are items. Positions past the end are reported as
     * items.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            int pos = 0;
            for (int i = 1; i < exerciseGroups.size(); i++) {
                pos += exerciseGroups.get(i - 1).getExerciseCount();
                if (position == (i + pos)) {
                    return TYPE_HEADER;
                }
            }
        }
        return TYPE_ITEM;
    }

    /**
     * Returns null for a position past every group, because getGroupIndex then yields the group
     * count.
     */
    public OrderedExerciseGroupEntity getGroupAtPosition(int position) {
        int groupIndex = getGroupIndex(position);
        Logger.logDebug("get exercise group, group index: " + groupIndex);
        return getGroupByIndex(groupIndex);
    }

    public OrderedExerciseGroupEntity getGroupByIndex(int groupIndex) {
        OrderedExerciseGroupEntity targetGroup = null;
        // Only the upper bound is checked, because getGroupIndex never returns a negative index.
        if (exerciseGroups != null && exerciseGroups.size() > groupIndex) {
            targetGroup = exerciseGroups.get(groupIndex);
        }

        return targetGroup;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An item row is bound only when both the group and the exercise resolve. getExerciseItem
        // returns null for positions outside the group's exercise range.
        if (getItemViewType(position) == TYPE_ITEM) {
            ExerciseEntity item = getExerciseItem(position);
            OrderedExerciseGroupEntity exerciseGroupEntity = getGroupAtPosition(position);
            if (exerciseGroupEntity != null && item != null) {
                bindItem((ItemViewHolder) holder, item);
            }
        } else if (TYPE_HEADER == getItemViewType(position)) {
            OrderedExerciseGroupEntity exerciseGroupEntity = getGroupAtPosition(position);
            // The header is numbered by group index, not by position.
            int groupIndex = getGroupIndex(position);
            if (exerciseGroupEntity != null) {
                bindHeader((HeaderViewHolder) holder, exerciseGroupEntity, groupIndex);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM gets the header layout.
        if (TYPE_ITEM == viewType) {
            View itemView = inflater.inflate(R.layout.item_exercise_list_edit, parent, false);
            return new ItemViewHolder(itemView);
        } else {
            View headerView = inflater.inflate(R.layout.header_ordered_selected_exercise, parent, false);
            return new HeaderViewHolder(headerView);
        }
    }

    /**
     * The header text is the number index + 1 as converted by CommonUtils.toChineseNumber, then a
     * 、 separator, then the exercise type and the count in parentheses. Group index 0 with type T
     * and 3 exercises gives that number followed by 、T(3).
     */
    private void bindHeader(HeaderViewHolder headerViewHolder, OrderedExerciseGroupEntity group, int index) {
        String chineseNum = CommonUtils.toChineseNumber(context, index + 1);
        String exerciseType = group.getExerciseType();
        int exerciseCount = group.getExerciseCount();
        headerViewHolder.mTvOrderedSelectedExerciseSubject.setText(chineseNum + "、" + exerciseType + "(" + exerciseCount + ")");
    }

    private void bindItem(final ItemViewHolder itemHolder, ExerciseEntity itemData) {

        itemHolder.mCbExerciseItemSelect.setVisibility(selectable ? View.VISIBLE : View.GONE);
        if (selectable) {
            // The checked state is read from selectedExerciseIds because holders are reused across
            // positions.
            itemHolder.mCbExerciseItemSelect.setChecked(selectedExerciseIds.contains(itemData.getExerciseId()));
        }

        String exerciseContent = itemData.getExerciseContent();
        // An exercise with its own content shows it directly. When showEditIndex is on and the
        // edit index is non-empty, the content is prefixed by that index and 、. Otherwise the
        // first question stands in for the exercise.
        if (!TextUtils.isEmpty(exerciseContent)) {
            StringBuilder contentBuilder = new StringBuilder();
            String exerciseEditIndex = itemData.getExerciseEditIndex();
            if (showEditIndex && !TextUtils.isEmpty(exerciseEditIndex)) {
                contentBuilder.append(exerciseEditIndex);
                contentBuilder.append("、");
            }
            contentBuilder.append(exerciseContent);
            RichTextFormatter.setRichText(itemHolder.mRtExerciseMainContent, contentBuilder.toString());
        } else {
            List<ExerciseQuestionEntity> exerciseQuestionList = itemData.getExerciseQuestionList();
            if (exerciseQuestionList != null && exerciseQuestionList.size() > 0) {
                ExerciseQuestionEntity questionData = exerciseQuestionList.get(0);
                if (questionData != null) {
                    StringBuilder contentBuilder = new StringBuilder();
                    // With showEditIndex on, the prefix is the exercise's edit index plus 、, then
                    // the first question's edit index in parentheses, but only when the exercise
                    // has more than one question. Exercise index 3, two questions, question index
                    // 1 and content abc give 3、(1)abc. With it off, the prefix is the question's
                    // edit index plus 、.
                    if (showEditIndex) {
                        String exerciseEditIndex = itemData.getExerciseEditIndex();
                        if (!TextUtils.isEmpty(exerciseEditIndex)) {
                            contentBuilder.append(exerciseEditIndex);
                            contentBuilder.append("、");
                        }
                        if (itemData.getExerciseQuestionList().size() > 1) {
                            String questionEditIndex = questionData.getQuestionEditIndex();
                            if (!TextUtils.isEmpty(questionEditIndex)) {
                                contentBuilder.append("(");
                                contentBuilder.append(questionEditIndex);
                                contentBuilder.append(")");
                            }
                        }
                    } else {
                        String questionEditIndex = questionData.getQuestionEditIndex();
                        if (!TextUtils.isEmpty(questionEditIndex)) {
                            contentBuilder.append(questionEditIndex);
                            contentBuilder.append("、");
                        }
                    }
                    contentBuilder.append(questionData.getQuestionContent());
                    RichTextFormatter.setRichText(itemHolder.mRtExerciseMainContent, contentBuilder.toString());
                }
                // The options and the more link are hidden only on this question-list path.
                itemHolder.mLlSbOptionContainer.setVisibility(View.GONE);
                itemHolder.mTvMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one option row from its own layout, inflated without a parent. The name's text size
     * is given in pixels taken from the font_normal dimension, so it is used without further
     * scaling.
     */
    private View createOptionView(String option, String content) {
        View view = inflater.inflate(R.layout.item_objective_option, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView rtContent = (TextView) view.findViewById(R.id.rt_content);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        tvName.setText(option);
        RichTextFormatter.setRichText(rtContent, content);
        return view;
    }

    /**
     * Walks the groups while groupStartPosition holds the exercise count of earlier groups. Group
     * i covers positions from its header at start + i through start + i + count. With counts [2,
     * 3], position 4 misses [0, 2] and falls in [3, 6], giving 1. A null or empty list gives 0,
     * and a position past every group gives the group count.
     */
    private int getGroupIndex(int position) {
        int groupIndex = 0;
        if (exerciseGroups == null || exerciseGroups.size() == 0) {
            return groupIndex;
        }

        int groupStartPosition = 0;

        for (int i = 0; i < exerciseGroups.size(); i++) {
            OrderedExerciseGroupEntity group = exerciseGroups.get(i);
            int count = group.getExerciseCount();
            if (position >= (groupStartPosition + i)
                    && position <= (groupStartPosition + i + count)) {
                break;
            }

            groupIndex++;
            groupStartPosition += count;
        }

        return groupIndex;
    }


    /**
     * Zero-based index of the exercise within its group; a header position gives -1. With counts
     * [2, 3], position 6 gives 6 - 4 = 2.
     */
    private int getIndexInGroup(int viewPosition) {
        int group = getGroupIndex(viewPosition);
        return viewPosition - getGroupStartPosition(group);
    }

    // position of the first exercise of the group, right after its header
    private int getGroupStartPosition(int groupIndex) {
        // Adds one for each header up to and including this group's, plus the exercise count of
        // earlier groups. For group 1 with counts [2, 3] this gives 2 + 2 = 4.
        int count = 0;
        int pos = 1;
        if (groupIndex > 0) {
            for (int i = 0; i < groupIndex; i++) {
                count += exerciseGroups.get(i).getExerciseCount();
                pos++;
            }

        }
        return pos + count;
    }

    /**
     * Returns null for header positions, whose index in the group is -1, and for indexes beyond
     * the group's count.
     */
    public ExerciseEntity getExerciseItem(int viewPosition) {

        OrderedExerciseGroupEntity group = getGroupAtPosition(viewPosition);
        int indexInGroup = getIndexInGroup(viewPosition);
        Logger.logDebug("getExerciseItem, index in group: " + indexInGroup);
        ExerciseEntity item = null;
        if (indexInGroup < group.getExerciseCount() && indexInGroup >= 0) {
            item = group.getExerciseList().get(indexInGroup);
        }

        return item;
    }

    /**
     * Counts the questions of every exercise that comes before this one: all exercises of earlier
     * groups, then those before indexInGroup in its own group. With counts [2, 3], suppose the
     * first group's exercises hold 1 and 2 questions and the second group's first exercise holds
     * 3. Position 5 then gives 1 + 2 + 3 = 6.
     */
    public int getQuestionIndex(int viewPosition) {
        int groupIndex = getGroupIndex(viewPosition);
        int indexInGroup = getIndexInGroup(viewPosition);
        int questionIndex = 0;
        for (int i = 0; i <= groupIndex; i++) {
            List<ExerciseEntity> exercises = exerciseGroups.get(i).getExerciseList();

            // 如果是最后一个group,那么取当前的indexInGroup位置，否则是exercises的count
            int end = (i == groupIndex) ? indexInGroup : exercises.size();
            for (int j = 0; j < end; j++) {
                questionIndex += exercises.get(j).getExerciseQuestionList().size();
            }
        }
        return questionIndex;
    }


    /**
     * Height of one text line: the font spacing times the line spacing multiplier, plus the extra
     * spacing. Those two getters exist only from API 16, so older versions add the spacing_4
     * dimension instead.
     */
    private float getLineHeight(TextView textView) {
        if (Build.VERSION.SDK_INT > 15) {
            return textView.getPaint().getFontSpacing() * textView.getLineSpacingMultiplier() + textView.getLineSpacingExtra();
        } else {
            return textView.getPaint().getFontSpacing() + context.getResources().getDimensionPixelSize(R.dimen.spacing_4);
        }
    }

    /**
     * Returns the same set the checkboxes update, not a copy.
     */
    public HashSet<Long> getSelectedExerciseIds() {
        return selectedExerciseIds;
    }

    public void setListener(OnExerciseEditListener listener) {
        this.listener = listener;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ordered_exercise_list_subject)
        TextView mTvOrderedSelectedExerciseSubject;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Exercise row holder. It also receives drag start and end callbacks from
     * CustomItemTouchHelperCallback, which fade the row while it is dragged.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder
            implements CustomItemTouchHelperCallback.DragStateListener {

        @BindView(R.id.rt_exercise_main_content)
        TextView mRtExerciseMainContent;
        @BindView(R.id.ll_sb_option_container)
        LinearLayout mLlSbOptionContainer;
        @BindView(R.id.ll_exercise_content_container)
        LinearLayout mLlExerciseContentContainer;
        @BindView(R.id.tv_more)
        TextView mTvMore;
        @BindView(R.id.ll_exercise_subject_container)
        LinearLayout mLlExerciseSubjectContainer;
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.rb_difficult_degree)
        RatingBar mRbDifficultDegree;
        @BindView(R.id.rl_exercise_item_container)
        RelativeLayout mRlExerciseItemContainer;
        @BindView(R.id.cb_exercise_item_select)
        CheckBox mCbExerciseItemSelect;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onDragStarted() {
            mRlExerciseItemContainer.setAlpha(0.5f);
        }

        @Override
        public void onDragFinished() {
            mRlExerciseItemContainer.setAlpha(1.0f);
            // After a drag, every row is rebound so each position shows the reordered data.
            notifyDataSetChanged();
        }

        /**
         * getLayoutPosition counts header rows too, so the reported value is a view position of
         * the kind getExerciseItem and getQuestionIndex take.
         */
        @OnClick(R.id.rl_exercise_item_container)
        public void onClick(View view) {
            int id = view.getId();
            if (R.id.rl_exercise_item_container == id) {
                if (listener != null) {
                    listener.onItemClick(view, getLayoutPosition());
                }
            }
        }

        /**
         * The long press is consumed only when a listener is set; otherwise this returns false and
         * the view handles it normally.
         */
        @OnLongClick(R.id.rl_exercise_item_container)
        boolean onLongClick(View view) {
            int id = view.getId();
            if (R.id.rl_exercise_item_container == id) {
                if (listener != null) {
                    listener.onItemLongClick(view, getLayoutPosition());
                    return true;
                }
            }
            return false;
        }

        /**
         * Keeps selectedExerciseIds in step with the checkbox: checking adds the exercise's id
         * unless it is already present, and unchecking removes it.
         */
        @OnCheckedChanged(R.id.cb_exercise_item_select)
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            ExerciseEntity exerciseData = getExerciseItem(getLayoutPosition());
            if (isChecked && !selectedExerciseIds.contains(exerciseData.getExerciseId())) {
                selectedExerciseIds.add(exerciseData.getExerciseId());
            } else {
                if (!isChecked) {
                    selectedExerciseIds.remove(exerciseData.getExerciseId());
                }
            }
        }
    }

    /**
     * Positions passed to these callbacks are view positions that include header rows.
     */
    public interface OnExerciseEditListener {
        void onItemLongClick(View v, int position);

        void onItemClick(View v, int position);

        void onDataChanged(boolean isChanged, int position);
    }
}
