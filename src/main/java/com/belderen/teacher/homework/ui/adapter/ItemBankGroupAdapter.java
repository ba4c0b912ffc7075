/*
 * Lists item bank groups, with each row showing a name and a count, and reports a tapped row to
 * the registered listener as its group id and position. setGroups replaces the list and redraws
 * it. getGroup is the single null-safe lookup used by both binding and clicks. There is one view
 * type and no footer, so the row count equals the list size.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.ItemBankGroupEntity;

import java.util.List;

public class ItemBankGroupAdapter extends RecyclerView.Adapter {


    public interface OnGroupClickListener {
        void onGroupClick(long groupId, int position);
    }

    private Context context;
    private LayoutInflater inflater;
    private List<ItemBankGroupEntity.GroupBean> groups;
    /**
     * May stay null, in which case taps are ignored.
     */
    private OnGroupClickListener listener;

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_bank_group_name)
        TextView mTvItemBankGroupName;
        @BindView(R.id.tv_item_bank_group_count)
        TextView mTvItemBankGroupCount;
        @BindView(R.id.ll_item_bank_group_container)
        LinearLayout mLlItemBankGroupContainer;
        @BindView(R.id.v_divider)
        View mVDivider;

        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_item_bank_group_container)
        public void onClick(View view) {
            if (listener != null) {
                int position = getLayoutPosition();
                // If no group is found at this position, the listener still fires, with groupId 0.
                long groupId = getGroup(position) == null ? 0 : getGroup(position).getGroupId();
                listener.onGroupClick(groupId, position);
            }
        }
    }

    public ItemBankGroupAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    public void setGroups(List<ItemBankGroupEntity.GroupBean> groups) {
        this.groups = groups;
        // Redraws every row; passing null clears the list.
        notifyDataSetChanged();
    }

    public ItemBankGroupEntity.GroupBean getGroup(int position) {
        // Null when the list is null or the position is at or past its end.
        return groups == null || position >= groups.size() ? null : groups.get(position);
    }

    public GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_item_bank_group, parent, false);
        return new GroupViewHolder(view);
    }

    public void bindGroupViewHolder(GroupViewHolder holder, int position) {
        ItemBankGroupEntity.GroupBean group = getGroup(position);
        // A missing group leaves the recycled row's previous text in place.
        if (group != null) {
            holder.mTvItemBankGroupName.setText(group.getGroupName());
            // String.valueOf is needed because TextView.setText(int) would treat the count as a
            // string resource id.
            holder.mTvItemBankGroupCount.setText(String.valueOf(group.getCount()));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroupViewHolder((GroupViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // No extra rows are added; null groups give 0.
        return groups == null ? 0 : groups.size();
    }

}
