/*
 * Feeds a RecyclerView a flat list built from exercise groups: each group takes one header row
 * followed by getExerciseCount exercise rows, so position math converts between flat positions and
 * group and item indexes. getItemViewType, getGroupIndex and getGroupStartOffset each walk the
 * group list to find where a position falls, and onBindViewHolder uses them to fill either a
 * header with a numbered group title or an exercise row with content, options and difficulty.
 * Exercise rows cap their content at a measured height limit and show a more label on overflow.
 * Item holders also implement drag highlight callbacks and report clicks through
 * OnItemClickListener.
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
import butterknife.OnClick;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.daquexian.flexiblerichtextview.LaTeXtView;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.AppUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.homework.entity.ExerciseEntity;
import com.belderen.teacher.homework.entity.ExerciseQuestionEntity;
import com.belderen.teacher.homework.entity.ObjectiveAnswerOption;
import com.belderen.teacher.homework.entity.OrderedExerciseGroupEntity;
import com.belderen.teacher.homework.ui.adapter.callback.ExerciseItemTouchCallback;

import java.util.List;

/**
 * 按题型分组的已选题目列表适配器，支持拖拽排序
 */

public class OrderedExerciseListAdapter extends RecyclerView.Adapter {

    public static final int TYPE_ITEM = 0; // 题目列表item（一般item）
    public static final int TYPE_HEADER = 1; // 题型名称标题等（header）
    /**
     * Groups backing the list; every position method reads it, taking each group's
     * getExerciseCount as its number of rows after the header.
     */
    private List<OrderedExerciseGroupEntity> exerciseGroups;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Screen size is read once in the constructor and used for the content height limit and the
     * measuring width.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Picks the header text in bindHeader: the value 4 shows the struct name, and any other value
     * shows a numbered type line.
     */
    private int mode;

    public OrderedExerciseListAdapter(Context context, int mode) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mode = mode;
        screenWidth = AppUtils.getScreenWidth(this.context);
        screenHeight = AppUtils.getScreenHeight(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == TYPE_ITEM) {
            view = inflater.inflate(R.layout.item_selected_ordered_exercise, parent, false);
            holder = new ItemViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.header_ordered_selected_exercise, parent, false);
            holder = new HeaderViewHolder(view);
        }

        return holder;
    }

    /**
     * Item rows need both the group and the exercise; header rows need only the group, plus its
     * index for numbering and the divider.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == OrderedExerciseListAdapter.TYPE_ITEM) {
            ExerciseEntity exerciseItem = getExerciseItem(position);
            OrderedExerciseGroupEntity groupByPosition = getGroupByPosition(position);
            if (groupByPosition != null && exerciseItem != null) {
                bindItem((ItemViewHolder) holder, exerciseItem);
            }
        } else if (OrderedExerciseListAdapter.TYPE_HEADER == getItemViewType(position)) {
            OrderedExerciseGroupEntity groupByPosition = getGroupByPosition(position);
            int groupIndex = getGroupIndex(position);
            if (groupByPosition != null) {
                bindHeader((HeaderViewHolder) holder, groupByPosition, groupIndex);
            }
        }
    }

    /**
     * Fills an exercise row from one of two sources: plain exercise content if present, otherwise
     * only the first question in the list. When the exercise index is shown, the question index is
     * added only if showQuestionIndex is set and there is more than one question; when it is not
     * shown, the question index depends on showQuestionIndex alone.
     */
    private void bindItem(ItemViewHolder mHolder, ExerciseEntity exerciseItem) {

        mHolder.mRbDifficultDegree.setRating(exerciseItem.getDifficultyDegree());

        String exerciseContent = exerciseItem.getExerciseContent();
        if (!TextUtils.isEmpty(exerciseContent)) {

            StringBuilder content = new StringBuilder();
            if (exerciseItem.isShowExerciseIndex()) {
                content.append(context.getString(R.string.question_edit_index, exerciseItem.getExerciseEditIndex()));
            }

            content.append(exerciseContent);

            // Plain-content exercises show no options, so the container is hidden before the
            // height check.
            mHolder.mRtExerciseMainContent.setText(content.toString(),false);
            mHolder.mLlSbOptionContainer.setVisibility(View.GONE);

                  /* 更新内容高度值 */
            updateContentHeightSimple(mHolder, exerciseItem);
        } else if (exerciseItem.getExerciseQuestionList() != null && exerciseItem.getExerciseQuestionList().size() > 0) {

            // Only the first question is rendered; the more label is what signals any further
            // questions.
            ExerciseQuestionEntity exerciseQuestionEntity = exerciseItem.getExerciseQuestionList().get(0);

            if (exerciseQuestionEntity != null) {

                StringBuilder content = new StringBuilder();
                if (exerciseItem.isShowExerciseIndex()) {
                    content.append(context.getString(R.string.question_edit_index, exerciseItem.getExerciseEditIndex()));

                    if (exerciseItem.isShowQuestionIndex() && exerciseItem.getExerciseQuestionList().size() > 1) {
                        content.append(context.getString(R.string.question_edit_index, exerciseQuestionEntity.getQuestionEditIndex()));
                    }

                } else {
                    if (exerciseItem.isShowQuestionIndex()) {
                        content.append(context.getString(R.string.question_edit_index, exerciseQuestionEntity.getQuestionEditIndex()));
                    }
                }

                content.append(exerciseQuestionEntity.getQuestionContent());

                if (!TextUtils.isEmpty(exerciseQuestionEntity.getNoteContent())) {
                    content.append(exerciseQuestionEntity.getNoteContent());
                }

                mHolder.mRtExerciseMainContent.setText(content.toString(),false);

                // The more label is hidden here, but updateContentHeight sets it again in either
                // branch and may also hide the options.
                if (exerciseQuestionEntity.isObjective()) {
                    mHolder.mTvMore.setVisibility(View.GONE);
                    mHolder.mLlSbOptionContainer.setVisibility(View.VISIBLE);
                    mHolder.mLlSbOptionContainer.removeAllViews(); // 特别的，这里需要清空，否者可条目复用时会不断添加选项view
                    List<ObjectiveAnswerOption> options = exerciseQuestionEntity.getOption();
                    for (ObjectiveAnswerOption option : options) {
                        mHolder.mLlSbOptionContainer.addView(createOptionView( option.getOption(), option.getContent()));
                    }
                } else {
                    mHolder.mLlSbOptionContainer.setVisibility(View.GONE);
                }

                /* 更新内容高度值 */
                updateContentHeight(mHolder, exerciseItem);
            }
        }
    }

    /**
     * 更新内容高度值：累计所有{@link com.daquexian.flexiblerichtextview.LaTeXtView}的高度，
     * 超过屏幕高度的三分之一（减去48dp）时限制内容高度并显示“更多”，同时隐藏选项
     *
     * @param mHolder
     * @param exerciseItem
     */
    private void updateContentHeight(ItemViewHolder mHolder, ExerciseEntity exerciseItem) {
        // 初始化值
        int dp16 = context.getResources().getDimensionPixelSize(R.dimen.spacing_16);
        // With screenHeight 1920 px, size_48 at 144 px and size_6 at 18 px, the limit is 1920 / 3
        // − 144 = 496 px using integer division.
        int dp48 = context.getResources().getDimensionPixelSize(R.dimen.size_48);
        int dp6 = context.getResources().getDimensionPixelSize(R.dimen.size_6);
        int screenHalfWidth = screenWidth - dp16 * 2;
        int screenQuarterHeight = screenHeight / 3 - dp48;
        int totalTextSize = 0;

        // Only LaTeXtView children count toward the total, and each one is measured explicitly
        // here rather than taken from its current layout.
        for (int i = 0, size = mHolder.mRtExerciseMainContent.getChildCount(); i < size; i++) {

            View v = mHolder.mRtExerciseMainContent.getChildAt(i);
            if (v instanceof LaTeXtView) {
                //获取文本高度
                totalTextSize += measureHeight(v);
            }
        }
        if (totalTextSize > screenQuarterHeight) {
            // Rounds the limit down to a whole multiple of size_6: 496 / 18 = 27.55 truncates to
            // 27, and 27 × 18 gives 486 px. Math.ceil leaves this unchanged because the product is
            // already whole.
            int tolHeight = (int) Math.ceil((int) (screenQuarterHeight / (dp6 + 0.0f)) * (dp6 + 0.0f));
            // Fresh LayoutParams are set on every bind in both branches, so a recycled row that
            // was capped earlier goes back to wrap_content when its content fits.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tolHeight);
            mHolder.mRtExerciseMainContent.setLayoutParams(lp);
            mHolder.mTvMore.setVisibility(View.VISIBLE);
            // A capped row hides its options, so the collapsed row shows only the truncated text
            // and the more label.
            mHolder.mLlSbOptionContainer.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mHolder.mRtExerciseMainContent.setLayoutParams(lp);
            // Without overflow, the more label still appears when the exercise has several
            // questions, since only the first one is shown.
            if(exerciseItem.getExerciseQuestionList().size() > 1) {
                mHolder.mTvMore.setVisibility(View.VISIBLE);
            } else {
                mHolder.mTvMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns one child's height measured under the row's content width; both height-update
     * methods call it once per LaTeXtView.
     */
    private int measureHeight(View v) {
        // The width is limited to the row width, so wrapped lines count toward the height; the
        // height is unconstrained.
        int dp16 = context.getResources().getDimensionPixelSize(R.dimen.spacing_16);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth - dp16 * 2, View.MeasureSpec.AT_MOST);
        int specModer = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, specModer);
        return v.getMeasuredHeight();
    }

    /**
     * 题目只有文本内容时更新内容高度值，累计所有{@link com.daquexian.flexiblerichtextview.LaTeXtView}的高度进行比较
     *
     * @param mHolder
     * @param exerciseItem
     */
    private void updateContentHeightSimple(ItemViewHolder mHolder, ExerciseEntity exerciseItem) {
        // 初始化值
        int dp48 = context.getResources().getDimensionPixelSize(R.dimen.size_48);
        // Uses the same limit and rounding as updateContentHeight, but leaves the options alone
        // because the text path has already hidden them.
        int dp6 = context.getResources().getDimensionPixelSize(R.dimen.size_6);
        int screenQuarterHeight = screenHeight / 3 - dp48;
        int totalTextSize = 0;

        for (int i = 0, size = mHolder.mRtExerciseMainContent.getChildCount(); i < size; i++) {

            View v = mHolder.mRtExerciseMainContent.getChildAt(i);
            if (v instanceof LaTeXtView) {
                //获取文本高度
                totalTextSize += measureHeight(v);
            }
        }
        if (totalTextSize > screenQuarterHeight) {
            int tolHeight = (int) Math.ceil((int) (screenQuarterHeight / (dp6 + 0.0f)) * (dp6 + 0.0f));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tolHeight);
            mHolder.mRtExerciseMainContent.setLayoutParams(lp);
            mHolder.mTvMore.setVisibility(View.VISIBLE);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mHolder.mRtExerciseMainContent.setLayoutParams(lp);
            // Here the more label shows whenever a non-empty question list exists alongside the
            // plain content, even with a single question, unlike the question path, which needs
            // more than one.
            if(exerciseItem.getExerciseQuestionList() != null && exerciseItem.getExerciseQuestionList().size() > 0) {
                mHolder.mTvMore.setVisibility(View.VISIBLE);
            } else {
                mHolder.mTvMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflated with a null parent, so the layout attributes on the option row's root in XML are
     * not applied when it is added to the container.
     */
    private View createOptionView(String optionAbc, String optionContent) {

        View convertView = inflater.inflate(R.layout.item_objective_option, null);
        TextView optionNameView = (TextView) convertView.findViewById(R.id.tv_name);
        FlexibleRichTextView optionContentView = (FlexibleRichTextView) convertView.findViewById(R.id.rt_content);
        optionNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        optionNameView.setText(optionAbc);

        optionContent = AppUtils.formatOptionContent(optionContent);
        optionContentView.setText(optionContent,false);
        return convertView;
    }

    /**
     * With groupIndex 1, a group of type T with 3 exercises yields formatGroupNumber(context, 2)
     * followed by "、T（3）". The printed count is getExerciseCount, the same value that sizes the
     * group in the list.
     */
    private void bindHeader(HeaderViewHolder mHolder, OrderedExerciseGroupEntity orderedExerciseItem, int groupIndex) {
        if (this.mode == 4) {
            mHolder.mTvOrderedExerciseListSubject.setText(orderedExerciseItem.getExerciseStructName());
        } else {
            StringBuilder content = new StringBuilder();
            content.append(AppUtils.formatGroupNumber(context, groupIndex + 1)).append("、")
                    .append(orderedExerciseItem.getExerciseType()).append("（").append(orderedExerciseItem.getExerciseCount()).append("）");
            mHolder.mTvOrderedExerciseListSubject.setText(content.toString());
        }

        // The divider above a header separates it from the previous group, so the first group
        // hides it.
        if(groupIndex == 0) {
            mHolder.mVPreviousGroupBottomDivider.setVisibility(View.GONE);
        } else {
            mHolder.mVPreviousGroupBottomDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Groups of sizes [2, 3] give 2 headers + 5 exercises = 7 rows; a null list gives 0.
     */
    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (exerciseGroups != null) {
            itemCount = exerciseGroups.size();
            for (OrderedExerciseGroupEntity entity : exerciseGroups) {
                itemCount += entity.getExerciseCount();
            }
        }
        return itemCount;
    }

    public OrderedExerciseGroupEntity getGroupByPosition(int position) {
        int groupIndex = getGroupIndex(position);
        Logger.log("get exercise group, group index: " + groupIndex);
        OrderedExerciseGroupEntity exerciseGroupEntity = getGroupByIndex(groupIndex);
        return exerciseGroupEntity;
    }

    /**
     * 根据下标获取对应的题组
     *
     * @param index
     */
    public OrderedExerciseGroupEntity getGroupByIndex(int index) {
        OrderedExerciseGroupEntity groups = null;
        // Indexes at or past the end return null; callers pass getGroupIndex results, which are
        // never negative.
        if (exerciseGroups != null && exerciseGroups.size() > index) {
            groups = exerciseGroups.get(index);
        }
        return groups;
    }

    /**
     * Combines getGroupByPosition with getItemIndexInGroup, and a header position gives index -1,
     * which returns null. With groups [2, 3], position 4 lies in group 1, whose first exercise
     * sits at 4, so index 0 is returned. The position must map to an existing group, because that
     * group's count is read directly.
     */
    public ExerciseEntity getExerciseItem(int position) {
        OrderedExerciseGroupEntity groupEntity = getGroupByPosition(position);

        int itemIndexInGroup = getItemIndexInGroup(position);
        Logger.log("getExerciseItem, index in group: " + itemIndexInGroup);

        ExerciseEntity itemEntity = null;
        if (itemIndexInGroup < groupEntity.getExerciseCount() && itemIndexInGroup >= 0) {
            itemEntity = groupEntity.getExerciseList().get(itemIndexInGroup);
        }

        return itemEntity;
    }

    /**
     * Position 0 is a header by default. For later positions, the loop adds each earlier group's
     * count and checks whether the position equals that sum plus the number of headers so far.
     * With groups [2, 3], i = 1 gives index 2, so position 3 is a header and positions 1, 2, 4, 5
     * and 6 are items. The group list must be set before this runs.
     */
    @Override
    public int getItemViewType(int position) {
        int itemViewType = TYPE_HEADER;
        if (position != 0) {
            int index = 0;
            for (int i = 1; i < exerciseGroups.size(); i++) {
                index += exerciseGroups.get(i - 1).getExerciseCount();
                if (position == (index + i)) {
                    return itemViewType;
                }
            }

            itemViewType = TYPE_ITEM;
        }
        return itemViewType;
    }

    /**
     * 根据position获取当前下标对应的题组下标 </br>
     * 每个题组在列表中占用一个header位置和该组题目数量个位置
     *
     * @param position
     * @return
     */
    private int getGroupIndex(int position) {

        // An unset or empty list maps every position to group 0.
        if (exerciseGroups == null || exerciseGroups.size() == 0) {
            return 0;
        }

        int groupIndex = 0;
        int currentCount = 0;
        for (int i = 0; i < exerciseGroups.size(); i++) { // 外层循环组索引
            OrderedExerciseGroupEntity groupEntity = exerciseGroups.get(i);
            // Group i spans from its header at currentCount + i to its last item at groupEndCount
            // + i; with [2, 3], group 1 covers positions 3 to 6.
            int groupEndCount = currentCount + groupEntity.getExerciseCount();

            // position在第i组的header与最后一个题目之间时结束循环
            if (position >= currentCount + i && position <= groupEndCount + i) {
                return groupIndex;
            }

            groupIndex++;
            currentCount = groupEndCount;
        }

        return groupIndex;
    }

    /**
     * 获取题目在当前题组中的索引
     * @param position
     * @return
     */
    private int getItemIndexInGroup(int position) {
        // Subtracting the first item's position makes that item index 0 and the group's header -1.
        int groupStartOffset = getGroupStartOffset(getGroupIndex(position));
        return position - groupStartOffset;
    }

    /**
     * 获取对应下标的题组第一个题目在列表中的位置
     *
     * @param groupIndex
     * @return
     */
    private int getGroupStartOffset(int groupIndex) {
        // Counts one header per group up to and including groupIndex, plus all exercises of
        // earlier groups; for groupIndex 1 with [2, 3], that is 2 + 2 = 4.
        int headerCount = 1;
        int offsetCount = 0;
        if (groupIndex > 0) {
            for (int i = 0; i < groupIndex; i++) {
                OrderedExerciseGroupEntity groupEntity = exerciseGroups.get(i);
                offsetCount += groupEntity.getExerciseCount();
                headerCount++;
            }
        }

        return offsetCount + headerCount;
    }

    /**
     * Stores the caller's list as is and makes no notify call, so the caller must refresh the
     * adapter afterwards.
     */
    public void setExerciseGroups(List<OrderedExerciseGroupEntity> exerciseGroups) {
        this.exerciseGroups = exerciseGroups;
    }

    /**
     * 普通视图
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder
            implements ExerciseItemTouchCallback.ItemTouchViewHolder {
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

        @BindView(R.id.rl_exercise_item_container)
        RelativeLayout mRlExerciseItemContainer;

        @BindView(R.id.tv_exercise_id_for_debug)
        TextView mTvExerciseIdForDebug;

        public ItemViewHolder(View convertView) {
            super(convertView);
            // ButterKnife.bind fills the @BindView fields and attaches the click handler below.
            ButterKnife.bind(this, convertView);
        }

         /* ---------------  点击事件  ------------------ */

        @OnClick({R.id.rl_exercise_item_container})
        public void onClick(View view) {
            // The reported position is the layout position, which counts header rows, so a
            // listener maps it through getExerciseItem or getGroupByPosition.
            switch (view.getId()) {
                case R.id.rl_exercise_item_container:
                    if(itemClickListener != null) {
                        itemClickListener.onItemClick(view,getLayoutPosition());
                    }
                    break;
            }
        }

        /* ---------------  拖拽开始结束处理事件  ------------------ */

        @Override
        public void onItemSelected() {
            // Half alpha marks the row being dragged; onItemClear restores it.
            this.mRlExerciseItemContainer.setAlpha(0.5f);
        }

        @Override
        public void onItemClear() {
            this.mRlExerciseItemContainer.setAlpha(1.0f);
            // Rebinds every row once a drag ends, so headers and index prefixes are redrawn from
            // the current group data.
            notifyDataSetChanged();
        }
    }

    /**
     * 头视图
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ordered_exercise_list_subject)
        TextView mTvOrderedExerciseListSubject;
        @BindView(R.id.v_previous_group_bottom_divider)
        View mVPreviousGroupBottomDivider;

        public HeaderViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * 点击事件
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Only one listener is kept: a later call replaces it, and passing null stops click reports.
     */
    public void setOnItemClickListener (OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
