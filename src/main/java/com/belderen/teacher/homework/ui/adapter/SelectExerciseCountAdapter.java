/*
 * Shows one row per exercise type, with minus and plus controls for how many exercises of that
 * type to pick, followed by one footer row. Picked counts live in a map keyed by exercise type id.
 * Binding, the click handler and the total all read that shared map, and a type with zero picked
 * has no entry in it. Each click updates the map, redraws that row and calls the
 * OnCountChangedListener; clearSelection empties the map and does the same for the whole list.
 * Callers set the types with setExerciseTypes and read results with getSelectedCounts or
 * getTotalSelectedCount.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.NewExerciseTypeEntity;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class SelectExerciseCountAdapter extends RecyclerView.Adapter {

    /**
     * View types: exercise-type rows, and the single trailing footer row.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private Context context;
    private LayoutInflater inflater;

    // 记录每种题型的选择题数
    private HashMap<Long, Integer> selectedCounts;
    // 题型列表
    private List<NewExerciseTypeEntity.ExerciseTypeCountInfosEntity> exerciseTypes;

    /**
     * Optional; when null, count changes are not reported to anyone.
     */
    private OnCountChangedListener listener;

    public SelectExerciseCountAdapter(Context context) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        // Starts empty, so every type shows 0 until its plus view is clicked.
        selectedCounts = new HashMap<>();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        if (TYPE_FOOTER == viewType) {

            View itemView = inflater.inflate(R.layout.item_footer_list_normal, parent, false);
            viewHolder = new FooterViewHolder(itemView);

        } else {

            View itemView = inflater.inflate(R.layout.item_select_exercise_count, parent, false);
            viewHolder = new ViewHolder(itemView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // For the footer position this returns null, because the footer's index equals the list
        // size, so the footer row is left as inflated.
        NewExerciseTypeEntity.ExerciseTypeCountInfosEntity exerciseType = getExerciseType(position);
        if (exerciseType != null) {

            int itemViewType = getItemViewType(position);
            if (itemViewType == TYPE_ITEM) {

                ViewHolder vh = (ViewHolder) holder;
                vh.mTvExerciseTypeName.setText(exerciseType.getExeTypeName());
                // Shows how many exercises the type offers, formatted into a string resource.
                vh.mTvExerciseTypeCount.setText(context.getString(R.string.exercise_count_of_type, String.valueOf(exerciseType.getCount())));
                // A missing key means nothing has been picked for this type yet, so the row shows
                // 0.
                Integer count = selectedCounts.get(exerciseType.getExeTypeId());
                if (count != null) {
                    vh.mTvSelectedCount.setText(String.valueOf(count));
                } else {
                    vh.mTvSelectedCount.setText("0");
                }

            }

        }

    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is checked first, so it counts as an item even when it is also the last
        // position. With 3 types getItemCount is 4, so positions 0-2 are items and 3 is the
        // footer.
        if (position == 0) {

            return TYPE_ITEM;

        } else if (position == getItemCount() - 1) {

            return TYPE_FOOTER;

        } else {

            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {

        // Adds one row for the footer; a null list gives no rows at all, not even the footer.
        return exerciseTypes == null ? 0 : exerciseTypes.size() + 1;

    }

    /**
     * Stores the caller's list reference as is and does not notify observers itself.
     */
    public void setExerciseTypes(List<NewExerciseTypeEntity.ExerciseTypeCountInfosEntity> exerciseTypes) {

        this.exerciseTypes = exerciseTypes;
    }

    /**
     * Returns the live map, not a copy, so changes made through it are seen by the adapter.
     */
    public HashMap<Long, Integer> getSelectedCounts() {

        return selectedCounts;
    }

    public void setOnCountChangedListener(OnCountChangedListener listener) {

        this.listener = listener;
    }

    /**
     * Returns null for positions at or past the list size, which includes the footer position, and
     * when no list is set.
     */
    public NewExerciseTypeEntity.ExerciseTypeCountInfosEntity getExerciseType(int position) {

        return exerciseTypes != null && position < exerciseTypes.size() ? exerciseTypes.get(position) : null;
    }

    /**
     * 当前已经选择的总的选择题数
     */
    public int getTotalSelectedCount() {

        // Sums every stored count. Zero counts are removed, so for example {type 1: 3, type 2: 5}
        // gives 8.
        int totalCount = 0;
        if (selectedCounts != null) {

            Collection<Integer> counts = selectedCounts.values();
            for (Integer count : counts) {

                totalCount = totalCount + count;
            }
        }

        return totalCount;
    }

    /**
     * 清空选择题总数
     */
    public void clearSelection() {
        selectedCounts.clear();

        // The whole list redraws so every row shows 0.
        notifyDataSetChanged();

        if (listener != null) {
            listener.onSelectedCountChanged();
        }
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

        @OnClick({R.id.iv_minus, R.id.iv_plus})
        public void onClick(View view) {

            // The layout position maps straight to the type index, because the footer is the only
            // extra row and it comes last.
            NewExerciseTypeEntity.ExerciseTypeCountInfosEntity exerciseType = getExerciseType(getLayoutPosition());
            if (exerciseType != null) {

                Integer count = selectedCounts.get(exerciseType.getExeTypeId());
                // A type not yet in the map starts from 0.
                if (count == null) {
                    count = 0;
                }

                switch (view.getId()) {

                    case R.id.iv_minus:

                        // 选择数量大于0才能进行减操作
                        if (count > 0) {

                            // Decrements the count. At 0 this step is skipped, yet the row is
                            // still redrawn and the listener still called below.
                            count = --count;
                        }

                        break;

                    case R.id.iv_plus:

                        // 当前题目选择的数量小于可选择的最大数量才能进行加操作
                        // 以及若已经选择的总数小于80，才能进行加操作。
                        if (getTotalSelectedCount() >= 80 || count >= exerciseType.getCount()) {

                            return;
                        } else {

                            count = ++count;
                        }

                        break;
                }

                // Keeping only positive counts in the map matches the 0 default used when binding.
                if (count > 0) {

                    selectedCounts.put(exerciseType.getExeTypeId(), count);

                } else {

                    selectedCounts.remove(exerciseType.getExeTypeId());
                }

                // Only this row is redrawn, since a click changes just one type's count.
                notifyItemChanged(getLayoutPosition());

                if (listener != null) {

                    listener.onSelectedCountChanged();
                }

            }

        }

    }

    /**
     * Footer row with no bound views; ButterKnife.bind is still called on it.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Callback fired after any change to the picked counts, whether from a click or from
     * clearSelection. It carries no data, so receivers read the adapter's getters.
     */
    public interface OnCountChangedListener {

        void onSelectedCountChanged();

    }

}
