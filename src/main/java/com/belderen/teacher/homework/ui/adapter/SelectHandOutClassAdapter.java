/*
 * Lists the classes a homework can be handed out to, one check-box row per group. Each row's check
 * state comes from a separate list of selected groups. The adapter only displays selection:
 * tapping a row passes its position to OnClassClickListener. The check state changes only when
 * setGroups supplies new lists and the rows are rebound.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.homework.entity.InfoOfHandOutHomeworkEntity;

import java.util.List;

public class SelectHandOutClassAdapter extends RecyclerView.Adapter<SelectHandOutClassAdapter.ViewHolder> {

    private LayoutInflater inflater;

    /**
     * Both lists are held as passed to setGroups, not copied, and either may be null.
     */
    private List<InfoOfHandOutHomeworkEntity.GroupInfo> groups;
    private List<InfoOfHandOutHomeworkEntity.GroupInfo> selectedGroups;

    private OnClassClickListener listener;

    public SelectHandOutClassAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_multi_select, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InfoOfHandOutHomeworkEntity.GroupInfo groupInfo = getGroupInfo(position);
        if (groupInfo != null) {
            Logger.log("select class adapter bind data: " + groupInfo.getGroupName());
            // The check box itself is not clickable, so a tap reaches the row container's click
            // handler instead of toggling the box.
            holder.mCbSelect.setClickable(false);
            holder.mTvText.setText(groupInfo.getGroupName());

            // Selection is tested with List.contains, so it depends on how GroupInfo defines
            // equals.
            boolean isSelected = isGroupSelected(groupInfo);
            holder.mCbSelect.setChecked(isSelected);

            // Every row except the last shows a divider. For example, with 3 groups, positions 0
            // and 1 show it and position 2 hides it.
            if (position < getItemCount() - 1) {
                holder.mVItemDivider.setVisibility(View.VISIBLE);
            } else {
                holder.mVItemDivider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    public InfoOfHandOutHomeworkEntity.GroupInfo getGroupInfo(int position) {
        return groups != null && position < groups.size() ? groups.get(position) : null;
    }

    /**
     * Replacing both lists and refreshing all rows is how a new selection state reaches the
     * screen.
     */
    public void setGroups(List<InfoOfHandOutHomeworkEntity.GroupInfo> groups,
                          List<InfoOfHandOutHomeworkEntity.GroupInfo> selectedGroups) {
        this.groups = groups;
        this.selectedGroups = selectedGroups;
        notifyDataSetChanged();
    }

    public void setOnClassClickListener(OnClassClickListener listener) {
        this.listener = listener;
    }

    public boolean isGroupSelected(InfoOfHandOutHomeworkEntity.GroupInfo group) {
        return selectedGroups != null && selectedGroups.contains(group);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_select)
        CheckBox mCbSelect;

        @BindView(R.id.tv_text)
        TextView mTvText;

        @BindView(R.id.v_item_divider)
        View mVItemDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_item_of_multi_select)
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.ll_item_of_multi_select:

                    if (listener != null) {
                        // Reports the layout position, which getGroupInfo maps back to the group.
                        listener.onClassClick(getLayoutPosition());
                    }

                    break;
            }
        }
    }

    public interface OnClassClickListener {
        void onClassClick(int position);
    }
}
