/*
 * Lists education stages as clickable text rows. setStages swaps in the list and redraws the rows.
 * Each holder reads its item back through getStageItem, both when binding and when clicked, then
 * passes the row position and stage id to the OnStageClickListener given to the constructor.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.entity.EduStageEntity;
import com.belderen.teacher.view.CustomTextView;

import java.util.List;

public class EduStageAdapter extends RecyclerView.Adapter<EduStageAdapter.StageViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private List<EduStageEntity.StageInfoItem> stages;
    /**
     * Given once in the constructor; a null listener means clicks are ignored.
     */
    private OnStageClickListener listener;

    public EduStageAdapter(Context context, OnStageClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, and getStageItem relies on this to return null before
        // setStages is called.
        return stages == null ? 0 : stages.size();
    }

    public EduStageEntity.StageInfoItem getStageItem(int position) {
        // Returns null when the list is empty or the position is at or past its end.
        if (getItemCount() > 0 && position < getItemCount()) {
            return stages.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(StageViewHolder holder, int position) {
        EduStageEntity.StageInfoItem item = getStageItem(position);
        // Rows with no item keep whatever text the recycled view already had.
        if (item != null) {
            holder.stageView.setText(item.getStageName());
        }
    }

    @Override
    public StageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_edu_stage, parent, false);
        return new StageViewHolder(view);
    }

    public void setStages(List<EduStageEntity.StageInfoItem> data) {
        // Stores the caller's list reference and redraws every row.
        this.stages = data;
        notifyDataSetChanged();
    }

    class StageViewHolder extends RecyclerView.ViewHolder {
        CustomTextView stageView;

        public StageViewHolder(View itemView) {
            super(itemView);
            stageView = (CustomTextView) itemView.findViewById(R.id.ctv_edu_stage);
            // The listener is set once per holder and reads the position only at click time, so a
            // recycled holder reports its current row.
            stageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int position = getLayoutPosition();
                        EduStageEntity.StageInfoItem item = getStageItem(position);
                        // The stage id falls back to 0 when no item exists at the clicked
                        // position.
                        listener.onStageSelected(position, item == null ? 0 : item.getStageId());
                    }
                }
            });
        }
    }

    public interface OnStageClickListener {
        void onStageSelected(int position, int stageId);
    }
}
