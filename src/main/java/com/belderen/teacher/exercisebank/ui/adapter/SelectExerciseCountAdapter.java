/*
 * Lists exercise types with minus and plus buttons for choosing how many exercises of each type to
 * include, and ends the list with a footer row. Choices live in a map keyed by exercise type id
 * that holds only positive counts. A button tap updates the map, redraws that row and tells the
 * OnCountChangeListener, which can read getSelectedTotal or getSelectedCounts.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.entity.NewExerciseTypeEntity;

import java.util.HashMap;
import java.util.List;

/**
 * Description：选择各题型数量的Adapter
 */

public class SelectExerciseCountAdapter extends RecyclerView.Adapter {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Index i is shown at adapter position i, and the footer sits after the last entry.
     */
    private List<NewExerciseTypeEntity.ExerciseTypeCountInfosEntity> exerciseTypes;
    /**
     * ExerciseTypeId, selected Count
     */
    private HashMap<Long, Integer> selectedCounts;
    private OnCountChangeListener listener;

    public SelectExerciseCountAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        selectedCounts = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        // One extra position is for the footer, so three types give a count of 4. A null list
        // shows nothing, not even the footer.
        return exerciseTypes == null ? 0 : exerciseTypes.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is never the footer, so an empty list (count 1) still reports its only row as
        // an item, which onBindViewHolder then leaves unfilled.
        if (position != 0) {
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
        }
        return TYPE_ITEM;
    }

    public void clearSelection() {
        selectedCounts.clear();
        notifyDataSetChanged();
        if (listener != null) {
            listener.onCountChanged();
        }
    }

    /**
     * Returns null for the footer position and when no list is set, which lets binding and clicks
     * skip non-data rows.
     */
    public NewExerciseTypeEntity.ExerciseTypeCountInfosEntity getExerciseType(int position) {
        if (exerciseTypes != null
                && position < exerciseTypes.size()
                ) {
            return exerciseTypes.get(position);
        }
        return null;
    }

    /**
     * Zero counts are removed from the map, so this sum is the number of exercises picked across
     * all types.
     */
    public int getSelectedTotal() {
        int total = 0;
        if (selectedCounts != null) {
            for (Integer count : selectedCounts.values()) {
                total += count;
            }
        }
        return total;
    }

    /**
     * Returns the adapter's own map, not a copy, so changes made by callers show up in later rows
     * and totals.
     */
    public HashMap<Long, Integer> getSelectedCounts() {
        return selectedCounts;
    }

    /**
     * Does not notify the RecyclerView, so the new list is drawn only after a later notify call.
     */
    public void setExerciseTypes(List<NewExerciseTypeEntity.ExerciseTypeCountInfosEntity> exerciseTypes) {
        this.exerciseTypes = exerciseTypes;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewExerciseTypeEntity.ExerciseTypeCountInfosEntity exerciseType = getExerciseType(position);

        if (exerciseType != null && getItemViewType(position) == TYPE_ITEM) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mTvExerciseTypeName.setText(exerciseType.getExeTypeName());
            viewHolder.mTvExerciseTypeCount.setText(context.getString(R.string.exercise_count_of_type, String.valueOf(exerciseType.getCount())));

            // A missing key means none selected, so the view is reset to 0 and a recycled view
            // does not keep another row's number.
            Integer selectedCount = selectedCounts.get(exerciseType.getExeTypeId());
            if (selectedCount != null) {
                viewHolder.mTvSelectedCount.setText(String.valueOf(selectedCount));
            } else {
                viewHolder.mTvSelectedCount.setText("0");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_FOOTER == viewType) {
            View noMoreView = inflater.inflate(R.layout.item_footer_list_normal, parent, false);
            return new FooterViewHolder(noMoreView);
        } else {
            View view = inflater.inflate(R.layout.item_select_exercise_count, parent, false);
            return new ViewHolder(view);
        }
    }

    public void setOnCountChangeListener(OnCountChangeListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_exercise_type_name)
        TextView mTvExerciseTypeName;
        @BindView(R.id.tv_exercise_type_count)
        TextView mTvExerciseTypeCount;
        @BindView(R.id.iv_minus)
        TextView mIvMinus;
        @BindView(R.id.tv_selected_count)
        TextView mTvSelectedCount;
        @BindView(R.id.iv_plus)
        TextView mIvPlus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_plus, R.id.iv_minus})
        public void onClick(View view) {
            NewExerciseTypeEntity.ExerciseTypeCountInfosEntity exerciseType = getExerciseType(getLayoutPosition());
            if (exerciseType == null) {
                return;
            }
            Integer selectedCount = selectedCounts.get(exerciseType.getExeTypeId());
            if (selectedCount == null) {
                selectedCount = 0;
            }
            switch (view.getId()) {
                case R.id.iv_minus:
                    // Minus stops at zero, so a tap on an unselected type changes nothing but
                    // still redraws and notifies.
                    if (selectedCount > 0) {
                        selectedCount--;
                    }
                    break;

                case R.id.iv_plus:
                    // at most 80 exercises in total, and no more than the type offers
                    if (getSelectedTotal() >= 80
                            || selectedCount >= exerciseType.getCount()) {
                        return;
                    }
                    // Example: with a total of 79 and 2 of 5 chosen for this type, the count
                    // becomes 3. At a total of 80, or at 5 of 5, the earlier return skips both the
                    // redraw and the listener.
                    selectedCount++;
                    break;
            }

            if (selectedCount > 0) {
                selectedCounts.put(exerciseType.getExeTypeId(), selectedCount);
            } else {
                selectedCounts.remove(exerciseType.getExeTypeId());
            }
            // Redraws only this row, then tells the listener so totals shown elsewhere can
            // refresh.
            notifyItemChanged(getLayoutPosition());
            if (listener != null) {
                listener.onCountChanged();
            }
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with no arguments after each change, including clearSelection, so listeners read the
     * new state back from the adapter.
     */
    public interface OnCountChangeListener {
        void onCountChanged();
    }
}
