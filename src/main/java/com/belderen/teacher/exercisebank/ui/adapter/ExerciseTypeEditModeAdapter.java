/*
 * Shows one row per exercise group, each displaying only the group's exercise type, and lets drags
 * reorder the groups themselves. The list passed to the constructor is kept as is, so every move
 * changes the caller's list directly. After a swap the RecyclerView is notified and an optional
 * OnGroupEditListener is told the data changed.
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

import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.entity.OrderedExerciseGroupEntity;
import com.belderen.teacher.utils.log.Logger;

import java.util.Collections;
import java.util.List;

public class ExerciseTypeEditModeAdapter extends EditModeAdapter {

    private List<OrderedExerciseGroupEntity> groups;
    private LayoutInflater inflater;
    private Context context;
    private OnGroupEditListener listener;

    public ExerciseTypeEditModeAdapter(Context context, List<OrderedExerciseGroupEntity> data) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        groups = data;
    }

    /**
     * Returns null for positions outside the list, and onBindViewHolder then skips them.
     */
    private OrderedExerciseGroupEntity getGroupAt(int pos) {
        OrderedExerciseGroupEntity exerciseGroupEntity = null;
        if (pos >= 0 && pos < groups.size()) {
            exerciseGroupEntity = groups.get(pos);
        }

        return exerciseGroupEntity;
    }

    /**
     * Exchanges the entries at the two positions; when they are adjacent, this is the same as
     * moving one entry by one step. The listener receives the original position.
     */
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {

        Collections.swap(groups, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        if (listener != null) {
            listener.onDataChanged(true, fromPosition);
        }
    }

    /**
     * A swipe only logs; no group is removed.
     */
    @Override
    public void onItemRemoved(int position) {
        Logger.logNoOp("drag", "onSwiped : " + position);
    }

    @Override
    public int getItemCount() {
        int courseCount = 0;
        if (groups != null) {
            courseCount = groups.size(); // one item per group
        }
        return courseCount;
    }

    public void setListener(OnGroupEditListener listener) {
        this.listener = listener;
    }

    /**
     * Every row uses the header holder, because onCreateViewHolder ignores the view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderedExerciseGroupEntity exerciseGroupEntity = getGroupAt(position);
        if (exerciseGroupEntity != null) {
            bindHeader((HeaderViewHolder) holder, exerciseGroupEntity);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View headerView = inflater.inflate(R.layout.header_ordered_selected_exercise, parent, false);
        return new HeaderViewHolder(headerView);
    }


    private void bindHeader(HeaderViewHolder headerViewHolder, OrderedExerciseGroupEntity group) {
        String exerciseType = group.getExerciseType();
        headerViewHolder.mTvOrderedSelectedExerciseSubject.setText(exerciseType);
    }

    public interface OnGroupEditListener {
        void onItemLongClick(View v, int position);

        void onItemClick(View v, int position);

        void onDataChanged(boolean isChanged, int position);
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ordered_exercise_list_subject)
        TextView mTvOrderedSelectedExerciseSubject;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
