/*
 * Shows tutoring exercise requests as rows in a RecyclerView, followed by one footer row.
 * setExercises swaps in the data and refreshes the list. For each item row, bindExerciseItem fills
 * in the date title, the unread dot, the question text and, for objective questions, an option
 * list. adjustContentHeight then estimates the text height and collapses tall content behind a
 * more label. The type given to the constructor picks the wording of the check label. Taps on a
 * row's container or check label go through TutorViewHolder.onClick to the listener set by
 * setListener, with the row position and the exercise's tutorial id.
 */
package com.belderen.teacher.tutor.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.daquexian.flexiblerichtextview.LaTeXtView;
import com.belderen.teacher.R;
import com.belderen.teacher.tutor.entity.QuestionEntity;
import com.belderen.teacher.tutor.entity.TutorListItemEntity;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.List;

public class TutorListRecyclerAdapter extends RecyclerView.Adapter {

    private static final int VIEW_TYPE_ITEM = 1;

    private static final int VIEW_TYPE_FOOTER = 2;

    private Context mContext;

    private LayoutInflater mInflater;

    private OnExerciseActionListener mListener;

    /**
     * Replaced by setExercises, not copied, so the adapter shows the caller's list as it stands.
     * If it is set to null, the adapter reports no rows.
     */
    private List<TutorListItemEntity.ExerciseEntity> mExercises = new ArrayList<>();

    private int mScreenWidth;

    private int mScreenHeight;

    private Resources mResources;

    /**
     * Chooses the check label text: 0 and 1 each have their own string, and any other value sets
     * none.
     */
    private int mType;

    public TutorListRecyclerAdapter(Context context, int type) {
        mContext = context;
        mResources = mContext.getResources();
        mInflater = LayoutInflater.from(mContext);
        mType = type;
        mScreenWidth = DensityUtils.getScreenWidth(mContext);
        mScreenHeight = DensityUtils.getScreenHeight(mContext);
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the footer: 3 exercises give 4 rows, with positions 0 to 2 as
        // items and position 3 as the footer.
        return mExercises == null ? 0 : mExercises.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is checked first. With an empty list the only row is therefore the
        // footer.
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        } else if (position == 0) {
            return VIEW_TYPE_ITEM;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    public TutorListItemEntity.ExerciseEntity getExercise(int position) {
        // Returns null outside the list, which includes the footer position, so callers check the
        // result before using it.
        if (position < mExercises.size() && position >= 0) {
            return mExercises.get(position);
        }
        return null;
    }

    public void setListener(OnExerciseActionListener listener) {
        mListener = listener;
    }

    public void setExercises(List<TutorListItemEntity.ExerciseEntity> exercises) {
        this.mExercises = exercises;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Footer rows show fixed layout content and need no binding.
        if (viewType == VIEW_TYPE_ITEM) {
            TutorViewHolder commentViewHolder = (TutorViewHolder) holder;
            bindExerciseItem(commentViewHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (VIEW_TYPE_FOOTER == viewType) {
            view = mInflater.inflate(R.layout.item_footer_list_item_height, parent, false);
            return new FooterViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.item_tutor_problem, parent, false);
            return new TutorViewHolder(view);
        }
    }

    private void bindExerciseItem(TutorViewHolder viewHolder, int position) {
        TutorListItemEntity.ExerciseEntity exercise = getExercise(position);
        if (exercise == null) {
            return;
        }
        // The row title is the formatted request date, not a subject name.
        String subjectName = ScoreUtils.formatDate(exercise.getRequestDate());
        viewHolder.mTvProblemSubject.setText(subjectName + "");
        // An isRead value of 0 marks the item unread and shows the red dot; any other value hides
        // it.
        boolean showRedDot = 0 == exercise.getIsRead();
        viewHolder.mIvRedCircle.setVisibility(showRedDot ? View.VISIBLE : View.GONE);
        String exerciseContent = exercise.getExerciseContent();
        // Plain exercise text takes precedence; the first question is used only when that text is
        // empty.
        if (!TextUtils.isEmpty(exerciseContent)) {
            viewHolder.mRtExerciseMainContent.setText(exerciseContent);
            viewHolder.mLlSbOptionContainer.setVisibility(View.GONE);
        } else if (exercise.getQuestion() != null && exercise.getQuestion().size() > 0) {
            QuestionEntity questionEntity = exercise.getQuestion().get(0);
            if (questionEntity != null) {
                viewHolder.mRtExerciseMainContent.setText(questionEntity.getContent());
                boolean showObjective = questionEntity.isQuestionIsObjective();
                if (showObjective) {
                    viewHolder.mTvMore.setVisibility(View.GONE);
                    viewHolder.mLlSbOptionContainer.setVisibility(View.VISIBLE);
                    // Clears options left from an earlier bind, since holders are recycled between
                    // rows.
                    viewHolder.mLlSbOptionContainer.removeAllViews();
                    List<QuestionEntity.OptionEntity> optionList = questionEntity.getOption();
                    for (QuestionEntity.OptionEntity option : optionList) {
                        View optionView = createOptionView(option.getName(), option.getContent());
                        viewHolder.mLlSbOptionContainer.addView(optionView);
                    }
                } else {
                    viewHolder.mLlSbOptionContainer.setVisibility(View.GONE);
                }
            } else {
                // Here exerciseContent is null or empty, and that value is passed on as the text.
                viewHolder.mRtExerciseMainContent.setText(exerciseContent);
            }
        } else {
            viewHolder.mRtExerciseMainContent.setText(exerciseContent);
        }
        // Must run after setText, because it measures the children the rich text view built for
        // the new content. It may also override the more label and option visibility chosen above.
        adjustContentHeight(viewHolder);
        String tutorCountFormat = mResources.getString(R.string.tutor_list_item_req_count);
        String tutorCountTitle = String.format(tutorCountFormat, exercise.getRequestPersonCount());
        viewHolder.mTvDetail.setText(tutorCountTitle);
        // With any type other than 0 or 1, the label keeps whatever text the recycled view last
        // had.
        if (0 == mType) {
            viewHolder.mTvCheck.setText(R.string.tutor_list_item_check);
        } else if (1 == mType) {
            viewHolder.mTvCheck.setText(R.string.tutored_list_item_check);
        }
    }

    private View createOptionView(String option, String content) {
        // Inflated without a parent; the caller adds the result to the option container.
        View optionView = mInflater.inflate(R.layout.item_objective_option, null);
        TextView tvOption = (TextView) optionView.findViewById(R.id.tv_name);
        FlexibleRichTextView tvOptionContent = (FlexibleRichTextView) optionView.findViewById(R.id.rt_content);
        // The size is applied in pixels, matching the pixel value read from the dimension
        // resource.
        tvOption.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_normal));
        tvOption.setText(option);
        tvOptionContent.setText(content);
        return optionView;
    }

    /**
     * Estimates the rendered height of the content and either lets it wrap or cuts it to whole
     * lines under a 120 dp cap. When it cuts, it shows the more label and hides the options.
     */
    private void adjustContentHeight(TutorViewHolder holder) {
        //控件内容最大宽度，所有控件宽度
        int maxTextViewWidth = mScreenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.spacing_16) * 2;
        int maxTextViewHeight = DensityUtils.dp2px(mContext, 120.0F);//显示的最大高度
        int lineSpace = mContext.getResources().getDimensionPixelSize(R.dimen.size_6);
        int childCount = holder.mRtExerciseMainContent.getChildCount();
        float fontSpaceing = 0;
        int realTextViewHeight = 0;
        // Only LaTeXtView children count toward the estimate. With none, the height stays 0 and
        // the content wraps.
        for(int i = 0; i < childCount; i++) {
            View view = holder.mRtExerciseMainContent.getChildAt(i);
            if (view instanceof LaTeXtView) {
                LaTeXtView laTeXtView = (LaTeXtView) view;
                // The spacing left after the loop is that of the last LaTeXtView, and it is reused
                // below to count lines.
                fontSpaceing = laTeXtView.getPaint().getFontSpacing();
                // Characters times font spacing over the available width gives an estimated line
                // count, and each line costs spacing plus line gap. Example: width 1000 px,
                // spacing 40, gap 12 and 200 characters give 8 lines, so 8 × 52 = 416 px.
                realTextViewHeight += (int) ((laTeXtView.getText().length() * fontSpaceing / maxTextViewWidth) * (lineSpace + fontSpaceing));
            }
        }
        if (realTextViewHeight > maxTextViewHeight) {//如果文字高度大于最大高度，则只显示最大高度内能容纳的整行，多余的显示更多
            // Continuing the example with a 360 px cap: 360 / 52 truncates to 6 lines, so the
            // height becomes 312 px, a whole number of lines under the cap.
            int line = (int) (maxTextViewHeight / (fontSpaceing + lineSpace));
            int exceptTextViewHeight = (int) Math.ceil(line * (fontSpaceing + lineSpace));//按整行计算的期望高度
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, exceptTextViewHeight);
            holder.mRtExerciseMainContent.setLayoutParams(layoutParams);
            holder.mTvMore.setVisibility(View.VISIBLE);
            // Options are hidden as well when the text is cut, so a collapsed objective question
            // shows only the more label.
            holder.mLlSbOptionContainer.setVisibility(View.GONE);
        } else {
            // Restores wrap content, undoing a fixed height that a recycled holder may still carry
            // from a collapsed row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.mRtExerciseMainContent.setLayoutParams(layoutParams);
            holder.mTvMore.setVisibility(View.GONE);
        }
    }

    /**
     * Receives row taps; onExerciseClick gets the adapter position and the exercise's tutorial id.
     */
    public interface OnExerciseActionListener {
        /**
         * 点击了习题
         */
        void onExerciseClick(int position, long exerciseId);

        void onExerciseAction(int position, long exerciseId);
    }

    /**
     * Declared as an inner class rather than a static one, so its click handler can reach the
     * adapter's listener and exercise list.
     */
    public class TutorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_red_circle)
        ImageView mIvRedCircle;

        @BindView(R.id.tv_problem_subject)
        TextView mTvProblemSubject;

        @BindView(R.id.rt_exercise_main_content)
        FlexibleRichTextView mRtExerciseMainContent;

        @BindView(R.id.ll_sb_option_container)
        LinearLayout mLlSbOptionContainer;

        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;

        @BindView(R.id.tv_detail)
        TextView mTvDetail;

        @BindView(R.id.tv_check)
        TextView mTvCheck;

        @BindView(R.id.tv_more)
        TextView mTvMore;

        /**
         * ButterKnife.bind fills the annotated fields from rootView and routes clicks on both ids
         * below to onClick.
         */
        public TutorViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        @OnClick({R.id.tv_check, R.id.ll_exercise_content_container})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_exercise_content_container:
                case R.id.tv_check:
                    if (null != mListener) {
                        // The layout position equals the exercise index because the footer is the
                        // only extra row and it comes last. getExercise returns null for the
                        // footer, so no callback fires there.
                        int position = getLayoutPosition();
                        TutorListItemEntity.ExerciseEntity exercise = getExercise(position);
                        if (exercise != null) {
                            mListener.onExerciseClick(position, exercise.getTutorialExerciseId());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Has no annotated fields, so ButterKnife.bind has nothing to assign here.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View footView) {
            super(footView);
            ButterKnife.bind(this, footView);
        }
    }
}
