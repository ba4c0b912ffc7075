/*
 * Shows class groups as rows with a check box, checking those found in the selection list passed
 * to setData. The adapter never changes that selection itself. A row tap only reports its position
 * to the OnClassClickListener, so a box changes on screen only after the caller edits the list and
 * notifies the adapter.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.entity.GroupInfo;
import com.belderen.teacher.utils.log.Logger;

import java.util.List;

/**
 * Description：选择班级的Adapter
 */
public class SelectHandOutClassAdapter extends RecyclerView.Adapter<SelectHandOutClassAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<GroupInfo> groups;
    /**
     * This is the caller's list, held by reference. Membership is tested with contains, so it
     * relies on GroupInfo's equals.
     */
    private List<GroupInfo> selectedGroups;

    private OnClassClickListener listener;

    public SelectHandOutClassAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    public GroupInfo getGroup(int position) {
        // Returns null for positions past the end or when no data is set, and binding then leaves
        // the row untouched.
        if (groups != null && position < groups.size()) {
            return groups.get(position);
        }
        return null;
    }

    public boolean isSelected(GroupInfo group) {
        if (selectedGroups != null) {
            return selectedGroups.contains(group);
        }
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupInfo group = getGroup(position);
        if (group != null) {
            Logger.logDebug("select class adapter bind data: " + group.getGroupName());
            // The check box ignores taps, so the row click is the only way a selection is
            // reported.
            holder.mCbSelect.setClickable(false);
            holder.mTvText.setText(group.getGroupName());
            holder.mCbSelect.setChecked(isSelected(group));
            // Every row but the last shows a divider: with three groups, positions 0 and 1 show it
            // and position 2 hides it.
            if (position < getItemCount() - 1) {
                holder.mVItemDivider.setVisibility(View.VISIBLE);
            } else {
                holder.mVItemDivider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_multi_select, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Either list may be null. No groups gives an empty list, and no selection leaves every box
     * unchecked.
     */
    public void setData(List<GroupInfo> groups, List<GroupInfo> selectedGroups) {
        this.groups = groups;
        this.selectedGroups = selectedGroups;
        notifyDataSetChanged();
    }

    public void setOnClassClickListener(OnClassClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView mTvText;
        @BindView(R.id.v_item_divider)
        View mVItemDivider;
        @BindView(R.id.cb_select)
        CheckBox mCbSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_item_of_multi_select)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_item_of_multi_select:
                    if (listener != null) {
                        // Reports the position at click time, and the group itself can be looked
                        // up with getGroup.
                        listener.onGroupClick(getLayoutPosition());
                    }
                    break;
            }
        }
    }

    public interface OnClassClickListener {
        void onGroupClick(int position);
    }
}
