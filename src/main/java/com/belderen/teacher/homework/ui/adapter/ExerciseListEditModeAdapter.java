/*
 * Feeds a RecyclerView a flat list built from ordered exercise groups, where each group gives one
 * header row followed by one row per exercise. Position helpers map a flat position back to a
 * group index and to an index inside that group. Binding, selection, question counting and drag
 * moves all depend on that mapping. Exercise rows show a height-capped stem, at most one answer
 * option and a checkbox whose state lives in a set of selected exercise ids. Drag moves are kept
 * inside the dragged row's group and reorder it through the group's swapTwoExercises.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.daquexian.flexiblerichtextview.LaTeXtView;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.AppUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.component.user.UserManager;
import com.belderen.teacher.homework.entity.ExerciseEntity;
import com.belderen.teacher.homework.entity.ExerciseQuestionEntity;
import com.belderen.teacher.homework.entity.ObjectiveAnswerOption;
import com.belderen.teacher.homework.entity.OrderedExerciseGroupEntity;
import com.belderen.teacher.homework.ui.adapter.touch.ExerciseItemTouchCallback;

import java.util.HashSet;
import java.util.List;

/**
 * Description：题目编辑
 */
public class ExerciseListEditModeAdapter extends BaseExerciseAdapter {
    /**
     * 试题项
     */
    public static final int TYPE_ITEM = 0;
    /**
     * 题型分割头
     */
    public static final int TYPE_HEADER = 1;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The list is held by reference and every count, position and move is recomputed from it on
     * each call. Changes to the groups therefore appear only after a notify call.
     */
    private List<OrderedExerciseGroupEntity> exerciseGroups;
    /**
     * 是否展示复选框
     */
    private boolean selectable;
    /**
     * 是否显示序号
     */
    private boolean showExerciseIndex;
    /**
     * Optional: every callback site checks it for null, so the adapter works without one.
     */
    private OnExerciseActionListener listener;
    /**
     * Screen width in pixels, read once at construction. Item binding subtracts padding and
     * checkbox room from it to get the text width used by the height estimate.
     */
    private int contentWidth;
    /**
     * 已选中条目id集合
     */
    private HashSet<Long> selectedExerciseIds;

    public ExerciseListEditModeAdapter(Context context, List<OrderedExerciseGroupEntity> exerciseGroups, boolean selectable) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.contentWidth = AppUtils.getScreenWidth(this.context);
        this.exerciseGroups = exerciseGroups;
        this.selectedExerciseIds = new HashSet<>();
        this.selectable = selectable;
        // Index prefixes on stems are shown only when the current user's type equals 2. The value
        // is read once here, so a later change of user does not reach an existing adapter.
        this.showExerciseIndex = UserManager.getInstance().getUserInfo().getUserType() == 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than TYPE_ITEM gets a header holder; getItemViewType returns only
        // these two values.
        if (viewType == TYPE_ITEM) {
            View itemView = inflater.inflate(R.layout.item_exercise_list_edit, parent, false);
            holder = new ItemViewHolder(itemView);
        } else {
            View headerView = inflater.inflate(R.layout.header_ordered_selected_exercise, parent, false);
            holder = new HeaderViewHolder(headerView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both the group and the exercise must be non-null before binding. When either lookup
        // yields null the holder keeps whatever it showed before.
        if (getItemViewType(position) == TYPE_ITEM) {
            ExerciseEntity exerciseEntity = getExerciseAt(position);
            if (getGroupForPosition(position) != null && exerciseEntity != null) {
                bindExerciseItem((ItemViewHolder) holder, exerciseEntity);
            }
        } else if (TYPE_HEADER == getItemViewType(position)) {
            OrderedExerciseGroupEntity exerciseGroupEntity = getGroupForPosition(position);
            // The group index is passed on so the header can number its group starting from 1.
            int groupIndex = getGroupIndexForPosition(position);
            if (exerciseGroupEntity != null) {
                bindHeader((HeaderViewHolder) holder, exerciseGroupEntity, groupIndex);
            }
        }
    }

    /**
     * 绑定试题数据
     *
     * @param holder
     * @param exerciseEntity
     */
    private void bindExerciseItem(ItemViewHolder holder, ExerciseEntity exerciseEntity) {
        //绑定选择条目状态
        holder.mCbExerciseItemSelect.setVisibility(selectable ? View.VISIBLE : View.GONE);
        // The checked state comes from the selected-id set rather than from the view, because
        // holders are reused for other exercises as the list scrolls.
        if (selectable)
            holder.mCbExerciseItemSelect.setChecked(selectedExerciseIds.contains(exerciseEntity.getExerciseId()));
        //预留padding和checkbox
        int width = contentWidth - context.getResources().getDimensionPixelSize(R.dimen.spacing_16) * 2 - (selectable ? context.getResources().getDimensionPixelOffset(R.dimen.size_40) : 0);
        //跟据内容绑定item
        String exerciseContent = exerciseEntity.getExerciseContent();
        // Above, width is the screen width minus two spacing_16 margins, and minus size_40 more
        // when the checkbox is shown. For instance, 1080 − 2×48 − 120 = 864 px. A non-empty stem
        // is shown as one block with options hidden. An empty one falls through to the first
        // sub-question of a combined exercise.
        if (!TextUtils.isEmpty(exerciseContent)) {
            //组装题干
            StringBuilder content = new StringBuilder();
            if (showExerciseIndex) {
                // Prefix format is the edit index followed by "、", so exercise 3 reads "3、" plus
                // the stem.
                content.append(exerciseEntity.getExerciseEditIndex()).append("、");
            }
            content.append(exerciseContent);
            //设置题干
            holder.mRtExerciseMainContent.setText(content.toString(), false);
            holder.mLlSbOptionContainer.setVisibility(View.GONE);
            //重新计算题干的长度
            int defaultDip = ScreenUtils.getScreenHeight(context) /3 - context.getResources().getDimensionPixelSize(R.dimen.size_48);
            // The cap defaultDip, computed above, is one third of the screen height minus size_48,
            // in pixels, using integer division. Estimated stem heights are compared against it.
            int spacingExtraDip = context.getResources().getDimensionPixelSize(R.dimen.size_6);
            int count = holder.mRtExerciseMainContent.getChildCount();
            int height = 0;
            // Each LaTeXtView child adds an estimated line count (fontSpacing × text length ÷
            // width) times a line height (fontSpacing + spacingExtraDip). For example, spacing 40,
            // 100 characters, width 1000 and extra 12 give 4 lines × 52 = 208 px. Each child's
            // value is truncated to int before summing, and other child types add nothing.
            for (int i = 0; i < count; i++) {
                View childView = holder.mRtExerciseMainContent.getChildAt(i);
                if (childView instanceof LaTeXtView) {
                    float spacing = ((LaTeXtView) childView).getPaint().getFontSpacing();
                    int tempHeight = (int) ((spacingExtraDip + spacing) * (spacing * ((LaTeXtView) childView).getText().length() / width));
                    height += tempHeight;
                }
            }
            // For a plain stem, "more" shows only when the estimate is strictly above the cap.
            if (height > defaultDip) {
                holder.mTvMore.setVisibility(View.VISIBLE);
            } else {
                holder.mTvMore.setVisibility(View.GONE);
            }
            // In this branch the stem is always fixed to the cap height, even when its estimate is
            // shorter.
            LinearLayout.LayoutParams exerciseContentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) Math.ceil(defaultDip));
            holder.mRtExerciseMainContent.setLayoutParams(exerciseContentLp);
        } else {
            //判断是否为组合题
            List<ExerciseQuestionEntity> questionList = exerciseEntity.getExerciseQuestionList();
            // Combined exercise: only the first question is shown. A null or empty question list,
            // or a null first question, leaves the row's views unchanged.
            if (questionList != null && questionList.size() > 0) {
                ExerciseQuestionEntity questionEntity = questionList.get(0);
                if (questionEntity != null) {
                    StringBuilder content = new StringBuilder();
                    // With indices on, the text is the exercise index and "、", plus the question
                    // index in parentheses when there is more than one question, e.g. "3、(1)".
                    // With indices off it is the question index followed by "、".
                    if (showExerciseIndex) {
                        content.append(exerciseEntity.getExerciseEditIndex()).append("、");
                        if (exerciseEntity.getExerciseQuestionList().size() > 1) {
                            content.append("(").append(questionEntity.getQuestionEditIndex()).append(")");
                        }
                    } else {
                        content.append(questionEntity.getQuestionEditIndex()).append("、");
                    }
                    content.append(questionEntity.getQuestionContent());
                    //设置题干
                    holder.mRtExerciseMainContent.setText(content.toString(), false);
                    //重新计算题干的长度
                    int defaultDip = ScreenUtils.getScreenHeight(context) / 3 - context.getResources().getDimensionPixelSize(R.dimen.size_48);
                    // Same cap and the same per-child height estimate as the plain-stem branch.
                    int spacingExtraDip = context.getResources().getDimensionPixelSize(R.dimen.size_6);
                    int count = holder.mRtExerciseMainContent.getChildCount();
                    int height = 0;
                    for (int i = 0; i < count; i++) {
                        View childView = holder.mRtExerciseMainContent.getChildAt(i);
                        if (childView instanceof LaTeXtView) {
                            float spacing = ((LaTeXtView) childView).getPaint().getFontSpacing();
                            int tempHeight = (int) ((spacingExtraDip + spacing) * (spacing * ((LaTeXtView) childView).getText().length() / width));
                            height += tempHeight;
                        }
                    }
                    // Objective questions always show "more". At or above the cap (>=) the stem is
                    // capped and options are hidden. Otherwise the stem wraps its content and only
                    // the first answer option is shown beneath it.
                    if (questionEntity.isObjective()) {
                        holder.mTvMore.setVisibility(View.VISIBLE);
                        if (height >= defaultDip) {
                            holder.mLlSbOptionContainer.setVisibility(View.GONE);
                            LinearLayout.LayoutParams exerciseContentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, defaultDip);
                            holder.mRtExerciseMainContent.setLayoutParams(exerciseContentLp);
                        } else {
                            LinearLayout.LayoutParams exerciseContentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            holder.mRtExerciseMainContent.setLayoutParams(exerciseContentLp);
                            holder.mLlSbOptionContainer.setVisibility(View.VISIBLE);
                            // Earlier option views are removed first, because a reused holder
                            // would otherwise stack options from previous binds.
                            holder.mLlSbOptionContainer.removeAllViews();
                            // Assumes the option list has at least one entry; get(0) on an empty
                            // list throws.
                            ObjectiveAnswerOption objectiveAnswerOption = questionEntity.getOption().get(0);
                            View optionView = createOptionView(objectiveAnswerOption.getOption(), objectiveAnswerOption.getContent());
                            holder.mLlSbOptionContainer.addView(optionView);
                        }
                    } else {
                        // Subjective questions always have a capped stem and hidden options;
                        // "more" shows only when the estimate is strictly above the cap.
                        holder.mLlSbOptionContainer.setVisibility(View.GONE);
                        LinearLayout.LayoutParams exerciseContentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, defaultDip);
                        holder.mRtExerciseMainContent.setLayoutParams(exerciseContentLp);
                        if (height <= defaultDip) {
                            holder.mTvMore.setVisibility(View.GONE);
                        } else {
                            holder.mTvMore.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * 创建选项视图
     *
     * @param key   选项键值
     * @param value 选项文本
     * @return
     */
    private View createOptionView(String key, String value) {
        // Inflated without a parent, so the row's layout params come from the LinearLayout it is
        // added to, not from the layout file's root.
        View optionView = inflater.inflate(R.layout.item_objective_option, null);
        TextView optionName = (TextView) optionView.findViewById(R.id.tv_name);
        FlexibleRichTextView optionContent = (FlexibleRichTextView) optionView.findViewById(R.id.rt_content);
        // The size is applied in pixels from font_normal, so the dimension is used as resolved
        // rather than scaled again as sp.
        optionName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        optionName.setText(key);
        optionContent.setText(value);
        return optionView;
    }

    /**
     * 绑定题型
     *
     * @param holder
     * @param exerciseGroupEntity
     * @param groupIndex
     */
    private void bindHeader(HeaderViewHolder holder, OrderedExerciseGroupEntity exerciseGroupEntity, int groupIndex) {
        // Header text is AppUtils' ordinal for groupIndex + 1, then "、", the exercise type and the
        // count in parentheses. For example, index 0, type T and 5 exercises give
        // formatOrderNumber(1) followed by "、T(5)".
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.formatOrderNumber(context, groupIndex + 1)).append("、").append(exerciseGroupEntity.getExerciseType())
                .append("(").append(exerciseGroupEntity.getExerciseCount()).append(")");
        holder.mTvOrderedSelectedExerciseSubject.setText(builder.toString());
    }

    /**
     * 获取行间距
     *
     * @param textView
     * @return 行间距（包含行距）
     */
    private float getLineHeight(TextView textView) {
        // The line-spacing getters exist only from JELLY_BEAN on. Older devices fall back to font
        // spacing plus spacing_4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return textView.getPaint().getFontSpacing() * textView.getLineSpacingMultiplier() + textView.getLineSpacingExtra();
        } else {
            return textView.getPaint().getFontSpacing() + context.getResources().getDimensionPixelSize(R.dimen.spacing_4);
        }
    }

    @Override
    public int getItemCount() {
        // Row count is one header per group plus every group's exercise count. Groups of 2 and 3
        // give 2 + 5 = 7 rows, and a null list gives 0.
        int itemCount = 0;
        if (exerciseGroups != null) {
            itemCount = exerciseGroups.size();
            for (OrderedExerciseGroupEntity groupEntity : exerciseGroups) {
                itemCount += groupEntity.getExerciseCount();
            }
        }
        return itemCount;
    }

    /**
     * 获取当前位置的所处的父类题目组信息
     *
     * @param position
     * @return
     */
    public OrderedExerciseGroupEntity getGroupForPosition(int position) {

        // Yields null when the position lies past the last group or the list is null or empty,
        // since the index then reaches the list size.
        int groupIndex = getGroupIndexForPosition(position);
        Logger.log("get exercise group, group index: " + groupIndex);
        return getGroupByIndex(groupIndex);
    }

    /**
     * 通过索引获取父类题目组信息
     *
     * @param index
     * @return
     */
    public OrderedExerciseGroupEntity getGroupByIndex(int index) {

        // Null for a null list or an index at or beyond the size. Negative indexes are not
        // checked.
        if (exerciseGroups == null || exerciseGroups.size() <= index) return null;

        return exerciseGroups.get(index);
    }

    /**
     * 获取题目条目
     *
     * @param positon
     * @return
     */
    public ExerciseEntity getExerciseAt(int positon) {

        // The group must be non-null. Header positions give an in-group index of −1 and so return
        // null. For groups of 2 and 3, position 3 gives 3 − 4 = −1.
        OrderedExerciseGroupEntity group = getGroupForPosition(positon);

        int indexInGroup = getPositionInGroup(positon);
        Logger.log("getExerciseItem, index in group: " + indexInGroup);
        return indexInGroup >= group.getExerciseCount() || indexInGroup < 0 ? null : group.getExerciseList().get(indexInGroup);
    }

    @Override
    public int getItemViewType(int position) {
        int resultType = TYPE_ITEM;
        // Position 0 is always the first group's header.
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Group i's header sits at the summed counts of groups 0..i−1 plus i. With counts 2 and 3,
        // group 1's header is at 2 + 1 = 3, and positions 1, 2, 4, 5 and 6 are items.
        int totalGroupBefore = 0;
        for (int i = 1; i < exerciseGroups.size(); i++) {
            totalGroupBefore += exerciseGroups.get(i - 1).getExerciseCount();
            if (position == totalGroupBefore + i) {
                resultType = TYPE_HEADER;
                break;
            }
        }
        return resultType;
    }

    /**
     * 通过position获取题目所在组索引
     *
     * @param position
     * @return
     */
    private int getGroupIndexForPosition(int position) {
        // A null or empty group list maps every position to group 0.
        if (exerciseGroups == null || exerciseGroups.size() == 0) return 0;

        int groupIndex = 0;
        int groupItemStartPosition = 0;
        int groupItemEndPosition = 0;
        // Group i spans start + i (its header) through end + i (its last exercise), where start
        // and end count exercises before and including it. Counts 2 and 3 give spans 0–2 and 3–6.
        // A position past every group leaves groupIndex equal to the group count, because it is
        // also incremented on the last pass.
        for (int i = 0; i < exerciseGroups.size(); groupIndex++, i++) {
            OrderedExerciseGroupEntity groupEntity = exerciseGroups.get(i);
            groupItemEndPosition += groupEntity.getExerciseCount();

            if (position >= groupItemStartPosition + i
                    && position <= groupItemEndPosition + i) {
                break;
            } else {
                groupItemStartPosition = groupItemEndPosition;
            }
        }
        return groupIndex;
    }

    private int getPositionInGroup(int position) {
        // Position minus the position of the group's first exercise; position 5 gives 5 − 4 = 1,
        // and header rows give −1.
        return position - getGroupStartPosition(getGroupIndexForPosition(position));
    }

    /**
     * 通过题目位置获取当前组的起始位置
     *
     * @param groupIndex
     * @return
     */
    private int getGroupStartPosition(int groupIndex) {
        // Returns the first exercise row of a group: earlier groups' counts, plus one header per
        // earlier group, plus one for its own header. Group 1 after a group of 2 gives 2 + 2 = 4,
        // and group 0 gives 1.
        int groupStartPosition = 0;
        int temp = 1;
        if (groupIndex > 0) {
            for (int i = 0; i < groupIndex; i++) {
                OrderedExerciseGroupEntity eg = exerciseGroups.get(i);
                groupStartPosition += eg.getExerciseCount();
                temp += 1;
            }
        }
        return groupStartPosition + temp;
    }

    /**
     * 获取该条目之前的题目总数
     *
     * @param position
     * @return
     */
    public int getQuestionCountBefore(int position) {
        // Sums the question-list sizes of every exercise in earlier groups and of the exercises
        // before this one in its own group. With group 0 holding exercises of 1 and 3 questions,
        // position 4 gives 4. Each question list must be non-null.
        int groupIndex = getGroupIndexForPosition(position);
        int positionInGroup = getPositionInGroup(position);
        int questionCount = 0;
        for (int i = 0; i <= groupIndex; i++) {
            OrderedExerciseGroupEntity ex = exerciseGroups.get(i);
            List<ExerciseEntity> exerciseEntities = ex.getExerciseList();
            int exList = i == groupIndex ? positionInGroup : exerciseEntities.size();
            for (int j = 0; j < exList; j++) {
                ExerciseEntity ee = exerciseEntities.get(j);
                questionCount += ee.getExerciseQuestionList().size();
            }
        }
        return questionCount;
    }

    public HashSet<Long> getSelectedExerciseIds() {
        // Returns the adapter's own set, so callers see later check changes, and their edits
        // change what the next bind shows as checked.
        return selectedExerciseIds;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Logger.logTag("drag", "adapter onMove from to: " + fromPosition + ", " + toPosition);
        // The target is clamped into the dragged row's group, so rows never cross a header. With
        // counts 2 and 3, dragging position 4 to 2 stops at 4 and nothing moves.
        int fromPositionGroupIndex = getGroupIndexForPosition(fromPosition);
        Logger.logTag("drag", "adapter onMove group index: " + fromPositionGroupIndex);
        int groupStartPosition = getGroupStartPosition(fromPositionGroupIndex);
        OrderedExerciseGroupEntity groupEntity = getGroupForPosition(fromPosition);
        Logger.logTag("drag", "adapter onMove group count: " + groupEntity.getExerciseCount());
        int groupElementEndPosition = groupStartPosition + groupEntity.getExerciseCount() - 1;
        Logger.logTag("drag", "group index range: " + groupStartPosition + ", " + groupElementEndPosition);
        if (toPosition > groupElementEndPosition) {
            toPosition = groupElementEndPosition;
        } else if (toPosition < groupStartPosition) {
            toPosition = groupStartPosition;
        }
        // Adjacent swaps move the dragged exercise one slot at a time and keep the others in
        // order. Moving from 4 to 6 swaps indexes 0↔1, then 1↔2, in group 1.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                groupEntity.swapTwoExercises(i - groupStartPosition, i + 1 - groupStartPosition);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                groupEntity.swapTwoExercises(i - groupStartPosition, i - 1 - groupStartPosition);
            }
        }
        // The clamped target is reported to RecyclerView, while the listener receives the original
        // position.
        notifyItemMoved(fromPosition, toPosition);
        if (listener != null) {
            listener.onSelectionChanged(true, fromPosition);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // Swipes are only logged; no exercise is removed.
        Logger.logTag("drag", "onSwiped : " + position);
    }

    /**
     * 题目列表子条目
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements ExerciseItemTouchCallback.ItemTouchViewHolder {
        @BindView(R.id.rl_exercise_item_container)
        RelativeLayout mRlExerciseItemContainer;
        @BindView(R.id.rt_exercise_main_content)
        FlexibleRichTextView mRtExerciseMainContent;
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
        @BindView(R.id.cb_exercise_item_select)
        CheckBox mCbExerciseItemSelect;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and attaches the click, long-click and checked-change
            // handlers declared below.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.rl_exercise_item_container})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_exercise_item_container:
                    if (listener != null) {
                        // The layout position is the row as currently laid out. It can differ from
                        // the adapter position while updates are pending.
                        listener.onItemClick(view, getLayoutPosition());
                    }
                    break;
                default:
                    break;
            }
        }

        @OnLongClick(R.id.rl_exercise_item_container)
        boolean onLongClick(View view) {
            // Consumes the long press only when a listener received it. Otherwise returning false
            // lets the view fall back to its default long-press handling.
            if (R.id.rl_exercise_item_container == view.getId()) {
                if (listener != null) {
                    listener.onItemLongClick(view, getLayoutPosition());
                    return true;
                }
            }
            return false;
        }


        @Override
        public void onItemSelected() {
            // Half transparency marks the row being dragged; onItemClear restores full opacity.
            mRlExerciseItemContainer.setAlpha(0.5F);
        }

        @Override
        public void onItemClear() {
            mRlExerciseItemContainer.setAlpha(1);
            // Rebinds every row once a drag ends, so row text and header counts reflect the
            // reordered groups.
            notifyDataSetChanged();
        }

        @OnCheckedChanged(R.id.cb_exercise_item_select)
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // The set is keyed by exercise id rather than row, so a selection follows its exercise
            // when rows move. Adding an id already present and removing an absent one both leave
            // the set unchanged.
            ExerciseEntity exerciseEntity = getExerciseAt(getLayoutPosition());
            if (checked && !selectedExerciseIds.contains(exerciseEntity.getExerciseId())) {
                selectedExerciseIds.add(exerciseEntity.getExerciseId());
            } else if (!checked) {
                selectedExerciseIds.remove(exerciseEntity.getExerciseId());
            }
        }
    }

    /**
     * 目录头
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
     * Callbacks for row taps, long presses and drag reorders. Positions passed are flat adapter
     * positions that count header rows.
     */
    public interface OnExerciseActionListener {

        /**
         * 短按条目
         *
         * @param view
         * @param position
         */
        void onItemClick(View view, int position);

        /**
         * 长按条目
         *
         * @param view
         * @param position
         */
        void onItemLongClick(View view, int position);

        /**
         * 条目顺序改变
         *
         * @param isChanged
         * @param changePosition
         */
        void onSelectionChanged(boolean isChanged, int changePosition);
    }

    /**
     * 设置题目状态监听器
     *
     * @param listener
     */
    public void setListener(OnExerciseActionListener listener) {
        // Replaces any earlier listener; passing null turns the callbacks off.
        this.listener = listener;
    }
}
