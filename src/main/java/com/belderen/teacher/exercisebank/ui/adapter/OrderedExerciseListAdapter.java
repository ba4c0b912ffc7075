/*
 * Displays ordered exercise groups as one flat RecyclerView list in which every group contributes
 * a header row followed by one row per exercise. getItemCount, getItemViewType, findGroupIndex and
 * getGroupStartPosition all derive flat positions from the same arithmetic over the groups list
 * and each group's getExerciseCount(). onBindViewHolder maps a position to its group or exercise
 * and fills either a header (numbered title and divider) or an item (rating, rich text, objective
 * options, and a more button sized by measuring the text). setGroups only swaps the list
 * reference, and item rows report clicks with their flat position.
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
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.entity.ExerciseEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseQuestionEntity;
import com.belderen.teacher.exercisebank.entity.ObjectiveAnswerOption;
import com.belderen.teacher.exercisebank.entity.OrderedExerciseGroupEntity;
import com.belderen.teacher.exercisebank.ui.adapter.itemhelper.CustomItemTouchHelperCallback;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.TextMeasureUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.utils.linkify.RichTextFormatter;

import java.util.List;

public class OrderedExerciseListAdapter extends RecyclerView.Adapter {

  /**
   * View type codes; onCreateViewHolder treats every value other than TYPE_ITEM as a header.
   */
  public static final int TYPE_ITEM = 0X00;
  public static final int TYPE_HEADER = 0x01;
  /**
   * Null until setGroups is called; while it is null getItemCount returns 0, so no rows are bound.
   */
  private List<OrderedExerciseGroupEntity> groups;
  private LayoutInflater inflater;
  /**
   * Screen sizes are read once in the constructor and are not updated after that.
   */
  private int screenWidth;
  private OnItemClickListener2 listener;
  /**
   * The type passed to the constructor; in the shown code only the value 4 changes behaviour,
   * switching headers to the structure name.
   */
  private int adapterType;
  private Context context;
  private int screenHeight;

  public OrderedExerciseListAdapter(Context context, int type) {
    inflater = LayoutInflater.from(context);
    this.context = context;
    adapterType = type;
    screenWidth = ScreenUtils.getScreenWidth(context);
    screenHeight = ScreenUtils.getScreenHeight(this.context);
  }


  @Override
  public int getItemCount() {
    // Counts one header per group plus every exercise, e.g. groups with 3 and 2 exercises give 2 +
    // 5 = 7 rows.
    int size = 0;
    if (groups != null) {
      size = groups.size();
      for (OrderedExerciseGroupEntity group : groups) {
        size += group.getExerciseCount();
      }
    }
    return size;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return TYPE_HEADER;
    }
    int currPos = 0;
    // Header of group i sits after i earlier headers and all earlier exercises: with counts [3,
    // 2], currPos is 3 at i = 1 and the header is at 3 + 1 = 4, after rows 1 to 3.
    for (int i = 1; i < groups.size(); i++) {
      currPos += groups.get(i - 1).getExerciseCount();
      if (position == currPos + i) {
        return TYPE_HEADER;
      }
    }
    return TYPE_ITEM;
  }

  public OrderedExerciseGroupEntity getGroupForPosition(int pos) {
    // Works for header and item positions alike, because findGroupIndex counts a group's header as
    // part of its range.
    int group = findGroupIndex(pos);
    Logger.logDebug("get exercise group, group index: " + group);
    return getGroupByIndex(group);

  }

  public OrderedExerciseGroupEntity getGroupByIndex(int key) {
    // A position past the last row makes findGroupIndex return groups.size(), which this check
    // turns into null.
    if (groups != null && groups.size() > key) {
      return groups.get(key);
    }
    return null;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    // getItemViewType runs the loop over the groups again for each check; both branches then look
    // up the group by position a second time.
    if (getItemViewType(position) == TYPE_ITEM) {
      ExerciseEntity exercise = getExerciseForPosition(position);
      OrderedExerciseGroupEntity group = getGroupForPosition(position);
      // Exercise and group are both checked because getExerciseForPosition returns null when the
      // offset inside the group falls outside its count.
      if (group != null && exercise != null) {

        bindItemHolder((ItemViewHolder) holder, exercise);
      }
    } else if (TYPE_HEADER == getItemViewType(position)) {
      OrderedExerciseGroupEntity group = getGroupForPosition(position);
      int groupIndex = findGroupIndex(position);
      if (group != null) {
        bindHeaderHolder((HeaderViewHolder) holder, group, groupIndex);
      }
    }
  }

  private void bindHeaderHolder(HeaderViewHolder holder, OrderedExerciseGroupEntity group, int groupIndex) {
    // Type 4 titles the header with the structure name only; other types build a numbered title
    // such as a Chinese numeral, the exercise type and the count, e.g. group index 1 with 5
    // exercises gives numeral two, the type name and (5).
    if (adapterType == 4) {
      holder.mTvOrderedExerciseListSubject.setText(group.getExerciseStructName());
    } else {
      String zh = CommonUtils.toChineseNumber(context, groupIndex + 1);
      String groupName = group.getExerciseType();
      int count = group.getExerciseCount();
      holder.mTvOrderedExerciseListSubject.setText(zh + "、" + groupName + "（" + count + "）");
    }

    // The divider above the header separates it from the previous group's last item, so the first
    // group has none.
    if (groupIndex == 0) {
      holder.mVPreviousGroupBottomDivider.setVisibility(View.GONE);
    } else {
      holder.mVPreviousGroupBottomDivider.setVisibility(View.VISIBLE);
    }

  }

  private void bindItemHolder(ItemViewHolder holder, ExerciseEntity exercise) {
    // Difficulty is set before the early returns below, so it is updated even when no text can be
    // built.
    holder.mRbDifficultDegree.setRating((float) exercise.getDifficultyDegree());
    String mainContent = exercise.getExerciseContent();
    // Trailing newlines are trimmed before the emptiness test, so content made only of newlines
    // counts as empty and falls through to the first question.
    mainContent = TextMeasureUtils.trimTrailingNewlines(mainContent);
    if (!TextUtils.isEmpty(mainContent)) {
      StringBuilder content = new StringBuilder();
      if (exercise.isShowExerciseIndex()) {
        // Whole-exercise content gets only the exercise index prefix, never a question index.
        content.append(context.getString(R.string.question_edit_index, exercise.getExerciseEditIndex()));
      }
      content.append(mainContent);
      RichTextFormatter.setRichText(holder.mRtExerciseMainContent, content.toString());
      holder.mLlSbOptionContainer.setVisibility(View.GONE);
      // Exercise content never shows objective options; the visible height and the more button
      // come only from the text measurement.
      updateMoreButton(holder);
      return;
    }

    if (exercise.getExerciseQuestionList() == null || exercise.getExerciseQuestionList().size() <= 0) {
      return;
    }

    // Only the first question is previewed in the list row; further questions are not shown here.
    ExerciseQuestionEntity question = exercise.getExerciseQuestionList().get(0);

    if (question == null) {
      return;
    }

    StringBuilder content = new StringBuilder();
    if (exercise.isShowExerciseIndex()) {
      content.append(context.getString(R.string.question_edit_index, exercise.getExerciseEditIndex()));
      // When the exercise index is shown, the question index is added only if there is more than
      // one question; with no exercise index, the question index can stand alone.
      if (exercise.isShowQuestionIndex() && exercise.getExerciseQuestionList().size() > 1) {
        content.append(context.getString(R.string.question_edit_index, question.getQuestionEditIndex()));
      }
    } else if (exercise.isShowQuestionIndex()) {
      content.append(context.getString(R.string.question_edit_index, question.getQuestionEditIndex()));
    }
    content.append(question.getQuestionContent());

    RichTextFormatter.setRichText(holder.mRtExerciseMainContent, content.toString());


    if (question.isObjective()) {
      // updateMoreButton runs after this branch and sets mTvMore's visibility again from the text
      // measurement, so this GONE does not last.
      holder.mTvMore.setVisibility(View.GONE);
      holder.mLlSbOptionContainer.setVisibility(View.VISIBLE);
      // Recycled holders still hold the option views of the previous exercise, so the container is
      // emptied before the new options are added.
      holder.mLlSbOptionContainer.removeAllViews();
      for (ObjectiveAnswerOption option : question.getOption()) {
        View optionView = createOptionView(option.getOption(), option.getContent());
        holder.mLlSbOptionContainer.addView(optionView);
      }
    } else {
      holder.mLlSbOptionContainer.setVisibility(View.GONE);
    }
    updateMoreButton(holder);

  }


  private View createOptionView(String option, String content) {
    // With a null root the inflated view's own layout_ attributes are not applied; addView then
    // gives it the container's default layout params.
    View view = inflater.inflate(R.layout.item_objective_option, null);
    TextView optionText = (TextView) view.findViewById(R.id.tv_name);
    TextView optionContent = (TextView) view.findViewById(R.id.rt_content);
    // The size is applied in raw pixels because getDimensionPixelSize has already converted the
    // dimension, so it is not scaled twice.
    optionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
    optionText.setText(option);
    RichTextFormatter.setRichText(optionContent, CommonUtils.trimTrailingNewline(content));


    return view;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each row kind uses its own layout, and unknown types fall back to the header layout.
    if (viewType == TYPE_ITEM) {
      View itemView = inflater.inflate(R.layout.item_selected_ordered_exercise, parent, false);
      return new ItemViewHolder(itemView);
    } else {
      View itemView = inflater.inflate(R.layout.header_ordered_selected_exercise, parent, false);


      return new HeaderViewHolder(itemView);
    }
  }

  // Each group takes one header row followed by its exercises.
  private int findGroupIndex(int position) {
    // With no groups every position maps to group 0, which getGroupByIndex then turns into null.
    if (groups == null || groups.size() == 0) {
      return 0;
    }
    int currPos = 0;
    int groupIndex = 0;
    for (int i = 0; i < groups.size(); i++) {
      int count = groups.get(i).getExerciseCount();
      // Group i covers its header at i + currPos up to its last exercise at count + i + currPos,
      // e.g. counts [3, 2] give ranges 0..3 and 4..6.
      if (position >= i + currPos && position <= count + i + currPos) {
        break;
      }
      groupIndex++;
      currPos += count;
    }
    return groupIndex;
  }

  private int findPositionInGroup(int position) {
    // Subtracts the first exercise position, so exercise rows map to 0-based indexes in their
    // group and the group's header maps to -1.
    return position - getGroupStartPosition(findGroupIndex(position));
  }

  // Position of the first exercise of the group, counting the headers before it.
  private int getGroupStartPosition(int groupIndex) {
    int count = 0;
    int groupCount = 1;
    // Returns the sum of earlier groups' counts plus groupIndex + 1 headers, e.g. counts [3, 2]
    // and groupIndex 1 give 3 + 2 = 5, the row just after the header at 4.
    if (groupIndex > 0) {
      for (int i = 0; i < groupIndex; i++) {
        count += groups.get(i).getExerciseCount();
        groupCount++;
      }
    }
    return count + groupCount;
  }


  public ExerciseEntity getExerciseForPosition(int pos) {
    OrderedExerciseGroupEntity group = getGroupForPosition(pos);
    int index = findPositionInGroup(pos);
    Logger.logDebug("getExerciseItem, index in group: " + index);
    // A header position gives index -1 and so returns null, which is why onBindViewHolder checks
    // the exercise for null.
    if (index < group.getExerciseCount() && index >= 0) {
      return group.getExerciseList().get(index);
    } else {
      return null;
    }


  }

  public void setOnItemClickListener(OnItemClickListener2 listener) {
    this.listener = listener;
  }

  public void setGroups(List<OrderedExerciseGroupEntity> data) {
    this.groups = data;
  }

  class HeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_ordered_exercise_list_subject)
    TextView mTvOrderedExerciseListSubject;
    @BindView(R.id.v_previous_group_bottom_divider)
    View mVPreviousGroupBottomDivider;

    public HeaderViewHolder(View headView) {
      super(headView);
      // ButterKnife.bind locates the matching _ViewBinding class and fills the @BindView fields
      // from headView.
      ButterKnife.bind(this, headView);
    }
  }

  private int measureHeight(final View view) {
    // Both specs are UNSPECIFIED, so the view reports the height it wants with no width or height
    // limit applied.
    view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    return view.getMeasuredHeight();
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
    @BindView(R.id.tv_exercise_id_for_debug)
    TextView mTvExerciseIdForDebug;

    public ItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override
    public void onDragStarted() {
      // The container is dimmed to half opacity while the row is dragged and restored when the
      // drag ends.
      mRlExerciseItemContainer.setAlpha(0.5f);
    }

    @Override
    public void onDragFinished() {
      mRlExerciseItemContainer.setAlpha(1f);
      // Rebinds every row, headers included, so titles, counts and dividers reflect the groups as
      // they stand after the drag.
      notifyDataSetChanged();
    }

    @OnClick(R.id.rl_exercise_item_container)
    public void onClick(View view) {

      int id = view.getId();
      if (id == R.id.rl_exercise_item_container) {
        if (listener != null) {
          // The position passed on is the flat adapter position, counting headers, so the receiver
          // must map it through getGroupForPosition or getExerciseForPosition.
          listener.onItemClick(view, getLayoutPosition());
        }
      }
    }


  }

  private void limitContentHeight(ItemViewHolder holder, ExerciseEntity exercise) {
    // Allows the text up to a third of the screen height minus the more button's height.
    int screenHeight = this.screenHeight / 3;
    int moreButtonHeight = context.getResources().getDimensionPixelSize(R.dimen.size_48);
    int contentHeight = screenHeight - moreButtonHeight;
    int lineHeight = context.getResources().getDimensionPixelSize(R.dimen.size_6);
    int textViewHeight = measureHeight(holder.mRtExerciseMainContent);
    if (textViewHeight > contentHeight) {

      // The budget is rounded down to a whole number of line units, e.g. with 1920px height, a
      // 144px button and an 18px unit: 640 - 144 = 496, 496 / 18 gives 27 lines, so the height is
      // 486.
      float curHeight = 0 + lineHeight;
      int avaLineCount = (int) (contentHeight / curHeight);
      int avaHeight = (int) Math.ceil(avaLineCount * curHeight);

      LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, avaHeight);
      holder.mRtExerciseMainContent.setLayoutParams(param);

      holder.mTvMore.setVisibility(View.VISIBLE);
    } else {
      LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      holder.mRtExerciseMainContent.setLayoutParams(param);


      // Short content still shows the more button when the exercise has questions, as there is
      // more to open.
      if (exercise.getExerciseQuestionList() != null && exercise.getExerciseQuestionList().size() > 0) {
        holder.mTvMore.setVisibility(View.VISIBLE);
      } else {
        holder.mTvMore.setVisibility(View.GONE);
      }
    }
  }

  private void updateMoreButton(ItemViewHolder holder) {
    // Text is measured against the screen width minus two spacing_16 margins, not against the
    // view's own width.
    int contentWidth = screenWidth - 2 * context.getResources().getDimensionPixelSize(R.dimen.spacing_16);
    String text = holder.mRtExerciseMainContent.getText().toString();
    // Returns the line count in element 0 and the height to apply in element 1; a negative count
    // hides the more button.
    int[] arr = TextMeasureUtils.measureTextLines(holder.mRtExerciseMainContent, text, contentWidth);
    int lines = arr[0];
    int height = arr[1];
    if (lines < 0) {
      holder.mTvMore.setVisibility(View.GONE);
    } else {
      holder.mTvMore.setVisibility(View.VISIBLE);
    }
    // The text view's layout params are replaced outright, so only MATCH_PARENT width and the
    // measured height remain.
    ViewGroup.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    holder.mRtExerciseMainContent.setLayoutParams(param);
  }

  private void limitQuestionContentHeight(ItemViewHolder holder, ExerciseEntity exercise) {
    int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_16);

    int screenHeight = this.screenHeight / 3;
    int moreButtonHeight = context.getResources().getDimensionPixelSize(R.dimen.size_48);
    int contentHeight = screenHeight - moreButtonHeight;
    int lineHeight = context.getResources().getDimensionPixelSize(R.dimen.size_6);
    int textViewHeight = measureHeight(holder.mRtExerciseMainContent);
    // Uses the same third-of-screen budget as limitContentHeight, but when the text is too tall it
    // also hides the option list.
    if (textViewHeight > contentHeight) {

      float curHeight = 0 + lineHeight;
      int avaLineCount = (int) (contentHeight / curHeight);
      int avaHeight = (int) Math.ceil(avaLineCount * curHeight);

      LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, avaHeight);
      holder.mRtExerciseMainContent.setLayoutParams(param);

      holder.mTvMore.setVisibility(View.VISIBLE);
      holder.mLlSbOptionContainer.setVisibility(View.GONE);
    } else {
      LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      holder.mRtExerciseMainContent.setLayoutParams(param);


      // When the text fits, the more button appears only if the exercise has more than one
      // question.
      if (exercise.getExerciseQuestionList().size() > 1) {
        holder.mTvMore.setVisibility(View.VISIBLE);
      } else {
        holder.mTvMore.setVisibility(View.GONE);
      }
    }
  }

  public interface OnItemClickListener2 {


    /**
     * pos is the flat RecyclerView position, counting header rows.
     */
    void onItemClick(View view, int pos);
  }


}
