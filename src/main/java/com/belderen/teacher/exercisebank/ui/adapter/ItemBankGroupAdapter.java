/*
 * Lists item-bank groups, one row per group, each showing the group name and its count. The caller
 * replaces the whole list with setGroups, which redraws every row. A tap on a row's container
 * reaches the OnGroupClickListener with the group's id and the row position. Nothing happens when
 * no listener is registered.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.entity.ItemBankGroupEntity;

import java.util.List;

/**
 * @description 题库分组适配器
 */

public class ItemBankGroupAdapter extends RecyclerView.Adapter<ItemBankGroupAdapter.GroupViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    private List<ItemBankGroupEntity.GroupBean> groups;

    private OnGroupClickListener groupClickListener;

    public ItemBankGroupAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * Returns null when no list has been set or the position is at or past its end.
     */
    public ItemBankGroupEntity.GroupBean getGroup(int position) {
        if (groups != null && position < groups.size()) {
            return groups.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        ItemBankGroupEntity.GroupBean group = getGroup(position);
        if (group != null) {
            holder.mTvItemBankGroupName.setText(group.getGroupName());
            // The count is turned into text first, since setText with an int would treat it as a
            // string resource id.
            holder.mTvItemBankGroupCount.setText(String.valueOf(group.getCount()));
        }
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_item_bank_group, parent, false);
        return new GroupViewHolder(itemView);
    }

    public void setGroups(List<ItemBankGroupEntity.GroupBean> groups) {
        // Keeps the caller's list itself, and every later bind reads from it.
        this.groups = groups;
        notifyDataSetChanged();
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        groupClickListener = listener;
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_bank_group_name)
        TextView mTvItemBankGroupName;
        @BindView(R.id.tv_item_bank_group_count)
        TextView mTvItemBankGroupCount;
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.ll_item_bank_group_container)
        LinearLayout mLlItemBankGroupContainer;

        public GroupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ll_item_bank_group_container})
        public void onClick(View view) {
            if (groupClickListener != null) {
                int position = getLayoutPosition();
                // When the row has no group, the listener still fires, with id 0 and the row
                // position.
                long id = getGroup(position) == null ? 0 : getGroup(position).getGroupId();
                groupClickListener.onGroupClick(id, position);
            }
        }
    }

    public interface OnGroupClickListener {
        /**
         * 题库分组点击事件
         *
         * @param groupId
         */
        void onGroupClick(long groupId, int position);
    }
}
