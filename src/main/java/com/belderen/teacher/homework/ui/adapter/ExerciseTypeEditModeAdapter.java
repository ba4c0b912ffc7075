/*
 * Shows one row per ordered exercise group, each displaying that group's exercise type, and lets
 * rows be reordered by dragging. The list given to the constructor is stored as is, so onItemMove
 * reorders the caller's own list. The registered ItemListener, if any, is told after each move.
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

import com.belderen.teacher.R;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.homework.entity.OrderedExerciseGroupEntity;

import java.util.Collections;
import java.util.List;

public class ExerciseTypeEditModeAdapter extends BaseExerciseAdapter {

    /**
     * Row callbacks; within this adapter only onItemChecked is fired, from onItemMove.
     */
    public interface ItemListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);

        void onItemChecked(boolean checked, int position);
    }

    private LayoutInflater inflater;
    private Context context;
    private List<OrderedExerciseGroupEntity> entities;

    private ItemListener listener;

    public ExerciseTypeEditModeAdapter(Context context, List<OrderedExerciseGroupEntity> entities) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.entities = entities;
    }

    /**
     * viewType is ignored: every row uses the header layout and a HeaderViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        HeaderViewHolder viewHolder = null;
        View view = inflater.inflate(R.layout.header_ordered_selected_exercise, parent, false);
        viewHolder = new HeaderViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderedExerciseGroupEntity entity = getItem(position);
        // getItem returns null for an out-of-range position, and then the recycled row keeps the
        // text it last showed.
        if (entity != null) {
            ((HeaderViewHolder) holder).mTvOrderedSelectedExerciseSubject.setText(entity.getExerciseType());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder and getItem are not reached while
        // the list is null.
        return entities != null ? entities.size() : 0;
    }


    private OrderedExerciseGroupEntity getItem(int position) {
        OrderedExerciseGroupEntity entity = null;
        if (position >= 0 && position < entities.size()) {
            entity = entities.get(position);
        }
        return entity;
    }


    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries so the data order matches the moved row; e.g. moving 2 to 3
        // exchanges entities 2 and 3 before notifyItemMoved animates it. The listener then
        // receives fromPosition, which now holds the entity that was at toPosition.
        Collections.swap(entities, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (listener != null) {
            listener.onItemChecked(true, fromPosition);
        }
    }

    @Override
    public void onItemSwiped(int position) {
        // Swipes are only logged; no entry is removed.
        Logger.debug("drag", "onSwiped : " + position);
    }


    public void setListener(ItemListener listener) {
        this.listener = listener;
    }


    /**
     * ButterKnife.bind fills mTvOrderedSelectedExerciseSubject from the inflated header layout.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ordered_exercise_list_subject)
        TextView mTvOrderedSelectedExerciseSubject;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
