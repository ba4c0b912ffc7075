/*
 * Lists exercise cards for choosing which exercises to hand out, followed by one footer row. Each
 * bind reads selection state from the shared HandOutOrderedDataSource for the checkbox, and
 * checkbox changes write back to that store before notifying the optional
 * OnExerciseActionListener. A card shows either the exercise text or, when that is empty, its
 * first question with any objective options. Both paths estimate the rendered height, cap tall
 * content at about a third of the screen and then show a more label. Data arrives through
 * setExercises, which redraws the whole list.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.daquexian.flexiblerichtextview.LaTeXtView;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.AppUtils;
import com.belderen.teacher.homework.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.homework.entity.ExerciseEntity;
import com.belderen.teacher.homework.entity.ExerciseQuestionEntity;
import com.belderen.teacher.homework.entity.ObjectiveAnswerOption;

import java.util.ArrayList;
import java.util.List;

public class SelectExerciseAdapter extends RecyclerView.Adapter {

    private static final int TYPE_EXERCISE = 1;

    private static final int TYPE_FOOTER = 2;

    private LayoutInflater inflater;

    private OnExerciseActionListener listener;

    private List<ExerciseEntity> exercises;

    /**
     * Screen size is read once in the constructor and reused by every bind to size the content
     * area.
     */
    private int screenWidth;

    private int screenHeight;

    private Context context;

    public SelectExerciseAdapter(Context context) {
        this.exercises = new ArrayList<>();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.screenWidth = AppUtils.getScreenWidth(this.context);
        this.screenHeight = AppUtils.getScreenHeight(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (TYPE_FOOTER == viewType) {
            View view = inflater.inflate(R.layout.item_footer_list_normal, parent, false);
            holder = new FooterViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_exercise_card, parent, false);
            holder = new ExerciseViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer sits at position exercises.size(), where getExercise returns null, so footer
        // rows return here with nothing bound.
        ExerciseEntity entity = getExercise(position);
        if (entity == null) {
            return;
        }

        if (getItemViewType(position) == TYPE_EXERCISE) {
            ExerciseViewHolder viewHolder = (ExerciseViewHolder) holder;
            // setChecked fires the bound checkbox listener whenever a recycled box changes state,
            // so onCheckedChanged and onItemChecked can run during binding.
            boolean checked = HandOutOrderedDataSource.getInstance().containsExercise(entity);
            viewHolder.mCbSelectedExerciseOperation.setChecked(checked);
            viewHolder.mRbDifficultDegree.setRating(entity.getDifficultyDegree());
            // Text width is the screen width minus spacing_16 on both sides; contentHeight is a
            // third of the screen height minus size_48.
            int padding16 = 2 * context.getResources().getDimensionPixelSize(R.dimen.spacing_16);
            int actualContentWidth = screenWidth - padding16;
            int contentHeight = screenHeight / 3 - context.getResources().getDimensionPixelSize(R.dimen.size_48);
            int lineSpacing = context.getResources().getDimensionPixelSize(R.dimen.size_6);
            String content = entity.getExerciseContent();
            if (!TextUtils.isEmpty(content)) {
                viewHolder.mRtExerciseMainContent.setText(content, false);
                // Plain exercise text has no options, so the container, which a recycled card may
                // still have filled, is hidden.
                viewHolder.mLlSbOptionContainer.setVisibility(View.GONE);
                int childCount = viewHolder.mRtExerciseMainContent.getChildCount();
                int lineNum = 0, height = 0;
                float singleLineWidth = 0;
                for (int i = 0; i < childCount; i++) {
                    View child = viewHolder.mRtExerciseMainContent.getChildAt(i);
                    if (child instanceof LaTeXtView) {
                        float fontSpacing = ((LaTeXtView) child).getPaint().getFontSpacing();
                        // singleLineWidth ends up as the font spacing of the last text child and
                        // serves as the line height below.
                        singleLineWidth = fontSpacing;
                        // Estimates each text child's pixel height: characters times font spacing
                        // over the width gives lines, times line height (line spacing plus font
                        // spacing). Example: 100 characters, font spacing 40, width 1000, line
                        // spacing 12 give 100*40/1000*(12+40) = 208.
                        lineNum = (int) (((LaTeXtView) child).getText().length() * fontSpacing / actualContentWidth * (lineSpacing + fontSpacing));
                        height += lineNum;
                    }
                }

                // Only text children count; content without any estimates 0 and is never capped.
                if (height > contentHeight) {
                    // Caps to whole lines: a contentHeight of 600 with a line height of 52 fits
                    // (int) 11.5 = 11 lines, so the view gets ceil(52*11) = 572 px and the more
                    // label shows.
                    int finalHeight = (int) (contentHeight / (lineSpacing + singleLineWidth));
                    int viewHeight = (int) Math.ceil((lineSpacing + singleLineWidth) * finalHeight);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
                    viewHolder.mRtExerciseMainContent.setLayoutParams(lp);
                    viewHolder.mTvMore.setVisibility(View.VISIBLE);
                } else {
                    // Uncapped cards get WRAP_CONTENT back, undoing any cap a recycled view may
                    // carry.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    viewHolder.mRtExerciseMainContent.setLayoutParams(lp);
                    viewHolder.mTvMore.setVisibility(View.GONE);
                }
            } else if (entity.getExerciseQuestionList() != null && entity.getExerciseQuestionList().size() > 0) {
                ExerciseQuestionEntity questionEntity = entity.getExerciseQuestionList().get(0);
                if (questionEntity != null) {
                    viewHolder.mRtExerciseMainContent.setText(questionEntity.getQuestionContent(), false);
                    if (questionEntity.isObjective()) {
                        viewHolder.mLlSbOptionContainer.setVisibility(View.VISIBLE);
                        // Options are rebuilt from scratch on each bind, so a recycled card never
                        // keeps the previous exercise's options.
                        viewHolder.mLlSbOptionContainer.removeAllViews();
                        for (ObjectiveAnswerOption answerOption : questionEntity.getOption()) {
                            viewHolder.mLlSbOptionContainer.addView(createOptionView(answerOption.getOption(), answerOption.getContent()));
                        }
                    } else {
                        viewHolder.mLlSbOptionContainer.setVisibility(View.GONE);
                    }
                }

                // Same height estimate as above, run on the question text.
                int childCount = viewHolder.mRtExerciseMainContent.getChildCount();
                int lineNum = 0, height = 0;
                float singleLineWidth = 0;
                for (int i = 0; i < childCount; i++) {
                    View child = viewHolder.mRtExerciseMainContent.getChildAt(i);
                    if (child instanceof LaTeXtView) {
                        float fontSpacing = ((LaTeXtView) child).getPaint().getFontSpacing();
                        singleLineWidth = fontSpacing;
                        lineNum = (int) (((LaTeXtView) child).getText().length() * fontSpacing / actualContentWidth * (lineSpacing + fontSpacing));
                        height += lineNum;
                    }
                }

                if (height > contentHeight) {
                    int finalHeight = (int) (contentHeight / (lineSpacing + singleLineWidth));
                    // 按整行截断，高度向上取整
                    int viewHeight = (int) Math.ceil((lineSpacing + singleLineWidth) * finalHeight);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
                    viewHolder.mRtExerciseMainContent.setLayoutParams(lp);
                    viewHolder.mTvMore.setVisibility(View.VISIBLE);
                    // A capped question also hides its options, leaving the more label as the only
                    // hint of the rest.
                    viewHolder.mLlSbOptionContainer.setVisibility(View.GONE);
                } else {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    viewHolder.mRtExerciseMainContent.setLayoutParams(lp);
                    viewHolder.mTvMore.setVisibility(View.GONE);
                }
            }
        }
    }

    private View createOptionView(String option, String content) {
        // Inflated without a parent, so the root's XML layout params are dropped and addView
        // supplies the container's defaults.
        View view = inflater.inflate(R.layout.item_objective_option, null);
        TextView tvOption = (TextView) view.findViewById(R.id.tv_name);
        FlexibleRichTextView rtContent = (FlexibleRichTextView) view.findViewById(R.id.rt_content);
        // getDimensionPixelSize already yields pixels, hence the COMPLEX_UNIT_PX unit.
        tvOption.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        tvOption.setText(option);
        rtContent.setText(content);
        return view;
    }

    public ExerciseEntity getExercise(int position) {
        // Returns null for negative or too-large positions, which includes the footer position.
        return position < exercises.size() && position >= 0 ? exercises.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the footer.
        return position != getItemCount() - 1 ? TYPE_EXERCISE : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows the footer.
        return exercises == null ? 0 : exercises.size() + 1;
    }

    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void setExercises(List<ExerciseEntity> exercises) {
        this.exercises = exercises;
        notifyDataSetChanged();
    }

    public void setListener(OnExerciseActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks receive layout positions; onItemChecked runs after the data source has been
     * updated.
     */
    public interface OnExerciseActionListener {
        void onItemClick(View view, int position);

        void onItemChecked(int position, boolean checked);
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rt_exercise_main_content)
        FlexibleRichTextView mRtExerciseMainContent;

        @BindView(R.id.ll_sb_option_container)
        LinearLayout mLlSbOptionContainer;

        @BindView(R.id.tv_more)
        TextView mTvMore;

        @BindView(R.id.rb_difficult_degree)
        RatingBar mRbDifficultDegree;

        @BindView(R.id.cb_selected_exercise_operation)
        CheckBox mCbSelectedExerciseOperation;

        @BindView(R.id.tv_exercise_id_for_debug)
        TextView mTvExerciseIdForDebug;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ll_exercise_item_container})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_exercise_item_container:
                    // The listener is optional; without one, taps do nothing.
                    if (listener != null) {
                        listener.onItemClick(view, getLayoutPosition());
                    }
                    break;
            }
        }

        @OnCheckedChanged({R.id.cb_selected_exercise_operation})
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            switch (button.getId()) {
                case R.id.cb_selected_exercise_operation:
                    // entity is null for an out-of-range position, and removal requires a non-null
                    // entity. Adding happens only when the exercise is not already present, so
                    // repeated check events do not add it twice.
                    ExerciseEntity entity = getExercise(getLayoutPosition());
                    boolean selected = HandOutOrderedDataSource.getInstance().containsExercise(entity);
                    if (checked && !selected) {
                        HandOutOrderedDataSource.getInstance().addExercise(entity);
                    } else if (!checked && selected && entity != null) {
                        HandOutOrderedDataSource.getInstance().removeExerciseById(entity.getExerciseId());
                    }
                    if (listener != null) {
                        listener.onItemChecked(getLayoutPosition(), checked);
                    }
                    break;
            }
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            // The footer has no bound fields; it only displays its layout.
            ButterKnife.bind(this, itemView);
        }
    }

}
