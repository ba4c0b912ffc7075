/*
 * Lists exercises as selectable cards followed by a footer row. Binding reads the shared
 * HandOutOrderedDataSource and DraftExerciseIdCache singletons to set each checkbox, shows
 * difficulty as stars or as a name, and shows the exercise text or else its first question's text.
 * Ticking a card adds or removes the exercise in HandOutOrderedDataSource and then notifies the
 * OnExerciseItemListener; tapping a card only notifies the listener. Data arrives through
 * setExercises, which replaces the whole list.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.content.Context;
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.datasource.DraftExerciseIdCache;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.exercisebank.entity.ExerciseEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseQuestionEntity;
import com.belderen.teacher.utils.linkify.RichTextFormatter;

import java.util.ArrayList;
import java.util.List;

public class SelectExerciseAdapter extends RecyclerView.Adapter {

    private static final int VIEW_TYPE_EXERCISE = 1;
    private static final int VIEW_TYPE_FOOTER = 2;
    private List<ExerciseEntity> exercises = new ArrayList<ExerciseEntity>();

    private LayoutInflater inflater;
    private Context context;

    private OnExerciseItemListener listener;

    public SelectExerciseAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer; a null list gives no rows at all.
        return exercises == null ? 0 : exercises.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is never the footer, so an empty list yields a single exercise-typed row that
        // onBindViewHolder leaves untouched, since getExercise(0) returns null.
        if (position != 0 && position == getItemCount() - 1) { //最后一个position是FooterView
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_EXERCISE;
        }
    }

    /**
     * Returns null for the footer position or any index outside the list rather than throwing.
     */
    public ExerciseEntity getExercise(int position) {
        if (position < exercises.size() && position >= 0) {
            return exercises.get(position);
        } else {
            return null;
        }
    }

    public void setListener(OnExerciseItemListener listener) {
        this.listener = listener;
    }

    public void setExercises(List<ExerciseEntity> exercises) {
        // Keeps a reference to the caller's list, not a copy; a null list makes getItemCount
        // return 0.
        this.exercises = exercises;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExerciseEntity exercise = getExercise(position);
        // Footer rows and out-of-range positions have no exercise and are left as inflated.
        if (exercise == null) return;

        if (getItemViewType(position) == VIEW_TYPE_EXERCISE) {
            ExerciseViewHolder holder = (ExerciseViewHolder) viewHolder;

            // A card is ticked if the exercise is already chosen or its id is among the cached
            // draft ids.
            boolean isSelected = HandOutOrderedDataSource.getInstance().containsExercise(exercise);
            boolean isDraft = DraftExerciseIdCache.getInstance().getDraftExerciseIds().contains
                    (exercise.getExerciseId());

            // setChecked runs the checkbox's change listener when the state changes, so binding a
            // draft exercise not yet in HandOutOrderedDataSource goes through onCheckedChanged,
            // which adds it and notifies the listener.
            holder.mCbSelectedExerciseOperation.setChecked(isSelected || isDraft);
            if (exercise.getDifficultyDegree() != 0) { //试题的难度用星星表示
                holder.mRbDifficultDegree.setVisibility(View.VISIBLE);
                holder.mRbDifficultDegree.setRating(exercise.getDifficultyDegree());
                holder.mTvDifficultRate.setText("难度：");
            } else { //试题的难度用名称表示
                String difficultyDegreeName = exercise.getDifficultyDegreeName();
                holder.mRbDifficultDegree.setVisibility(View.GONE);
                holder.mTvDifficultRate.setText(difficultyDegreeName);
            }
            String exerciseContent = exercise.getExerciseContent();
            // Falls back to the first question's content when the exercise has no main text; with
            // no questions the text view is not updated.
            if (!TextUtils.isEmpty(exerciseContent)) {
                RichTextFormatter.setRichText(holder.mRtExerciseMainContent,
                        exerciseContent);
            } else {
                if (exercise.getExerciseQuestionList() != null && exercise
                        .getExerciseQuestionList().size() > 0) {
                    ExerciseQuestionEntity exerciseQuestionEntity = exercise
                            .getExerciseQuestionList()
                            .get(0);
                    if (exerciseQuestionEntity != null) {
                        String questionContent = exerciseQuestionEntity.getQuestionContent();
                        RichTextFormatter.setRichText(holder.mRtExerciseMainContent,
                                questionContent);
                    }
                }
            }
            // Option rows and the more-link are hidden on every card in this list.
            holder.mLlSbOptionContainer.setVisibility(View.GONE);
            holder.mTvMore.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer and exercise rows use separate layouts and holders; only exercise holders carry
        // bound fields and handlers.
        if (VIEW_TYPE_FOOTER == viewType) {
            View view = inflater.inflate(R.layout.item_footer_list_normal, parent, false);
            FooterViewHolder viewHolder = new FooterViewHolder(view);

            return viewHolder;
        } else {
            View view = inflater.inflate(R.layout.item_exercise_card, parent, false);
            ExerciseViewHolder viewHolder = new ExerciseViewHolder(view);

            return viewHolder;
        }
    }

    /**
     * Inflates one objective-option row without a parent, sets the name at the font_normal size in
     * pixels and renders the option text as rich text.
     */
    private View createOptionView(String name, String optionContent) {
        View optionView = inflater.inflate(R.layout.item_objective_option, null);

        TextView tvName = (TextView) optionView.findViewById(R.id.tv_name);
        TextView rtContent = (TextView) optionView.findViewById(R.id.rt_content);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                .getDimensionPixelSize(R.dimen.font_normal));
        tvName.setText(name);
        RichTextFormatter.setRichText(rtContent, optionContent);

        return optionView;
    }

    /**
     * 底部试图持有者
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 试题试图持有者
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rt_exercise_main_content)
        TextView mRtExerciseMainContent;
        @BindView(R.id.ll_sb_option_container)
        LinearLayout mLlSbOptionContainer;
        @BindView(R.id.tv_more)
        TextView mTvMore;
        @BindView(R.id.tv_difficult_rate)
        TextView mTvDifficultRate;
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

        @OnCheckedChanged(R.id.cb_selected_exercise_operation)
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            if (view.getId() == R.id.cb_selected_exercise_operation) {
                // The exercise comes from the holder's current layout position, so it is null for
                // a position outside the list.
                ExerciseEntity exercise = getExercise(getLayoutPosition());
                boolean isSelected = HandOutOrderedDataSource.getInstance().containsExercise
                        (exercise);
                if (isChecked && !isSelected) { //要被选的而且原来还没有被选中的才添加
                    HandOutOrderedDataSource.getInstance().addExercise(exercise);
                } else if (!isChecked && isSelected && exercise != null) { //试题不选的而且原来是选中的才移除
                    // Removal goes by exercise id, boxed as a Long.
                    HandOutOrderedDataSource.getInstance().removeExerciseById(Long.valueOf
                            (exercise.getExerciseId()));
                }
                // The listener hears every check change, including ones that left the data source
                // untouched.
                if (listener != null) {
                    listener.onItemChecked(getLayoutPosition(), isChecked);
                }
            }
        }

        @OnClick({R.id.ll_exercise_item_container})
        public void onClick(View view) {
            // Reports the tap with the card view and its layout position; nothing changes in the
            // data source.
            if (view.getId() == R.id.ll_exercise_item_container) {
                if (listener != null) {
                    listener.onItemClick(view, getLayoutPosition());
                }
            }
        }
    }

    /**
     * Callbacks for check changes, reported after HandOutOrderedDataSource is updated, and for
     * card taps.
     */
    public interface OnExerciseItemListener {
        /**
         * 试题被选择事件
         */
        void onItemChecked(int position, boolean isChecked);

        /**
         * 试题被点击事件
         */
        void onItemClick(View view, int position);
    }
}
