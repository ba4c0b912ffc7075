/*
 * Lists homework drafts and timed items, with one extra footer row after the last item.
 * getItemCount adds the footer only when at least one item exists, and getItemViewType marks the
 * last position as the footer. onBindViewHolder fills only item rows; getItem returns null at the
 * footer position, so nothing is bound there. Taps and long presses on a row go to the listener
 * with the row's position.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.DraftHomeworkListEntity;
import com.belderen.teacher.utils.DateUtils;

import java.util.List;

/**
 * 作业任务列表
 */

public class DraftHomeworkListAdapter extends RecyclerView.Adapter {
    /**
     * View-type ids compared in onCreateViewHolder and onBindViewHolder.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private Context context;
    private LayoutInflater inflater;
    private List<DraftHomeworkListEntity.ResultBean> items;
    private OnDraftItemClickListener listener;


    public DraftHomeworkListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the list; refreshing the displayed rows is left to the caller.
     */
    public void setItems(List<DraftHomeworkListEntity.ResultBean> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnDraftItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The footer inflates its own layout with a holder that has no bound fields.
        if (TYPE_FOOTER == viewType) {
            View view = inflater.inflate(R.layout.item_footer_list_item_height, parent, false);
            holder = new FooterHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_draft_homework_list, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The footer's position is past the end of items, so getItem returns null and the row is
        // skipped.
        DraftHomeworkListEntity.ResultBean target = getItem(position);
        if (target != null && getItemViewType(position) == TYPE_ITEM) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Rows whose getTaskUnPushType is 22 take the timing branch (hand-out label and timing
            // icon); every other value takes the draft branch.
            boolean isTiming = target.getTaskUnPushType() == 22 ? true : false;
            String title = target.getTaskName();
            // An empty name is replaced with the draft label only for non-timing rows; a timing
            // row with an empty name shows empty text.
            title = TextUtils.isEmpty(title) && !isTiming ?
                    context.getString(R.string.draft_homework) : title;
            viewHolder.mTvDraftHomeworkListItemName.setText(title);
            StringBuilder time = new StringBuilder();
            if (!isTiming) {
                // Both branches put the formatted show time into a string resource and place the
                // matching icon at the left of the time text.
                time.append(context.getString(R.string.homework_create, formatTime(target.getShowTaskTime())));
                viewHolder.mTvDraftHomeworkListItemTime.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_homework_draft), null, null, null);
            } else {
                time.append(context.getString(R.string.homework_hand_out,
                        formatTime(target.getShowTaskTime())));
                viewHolder.mTvDraftHomeworkListItemTime.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_homework_timing), null, null, null);
            }
            viewHolder.mTvDraftHomeworkListItemTime.setText(time);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items the count is 4, so positions 0 to 2 are items and position 3 is the footer.
        if (position == 0 || position != getItemCount() - 1) {
            return TYPE_ITEM;
        }
        return TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        int size = items == null ? 0 : items.size();
        // An empty or null list stays at 0 rows, so no footer appears alone; n items give n + 1
        // rows.
        size = size > 0 ? size + 1 : size;
        return size;
    }

    public DraftHomeworkListEntity.ResultBean getItem(int position) {
        // Returns null for a null list and for any position past the last item, such as the
        // footer.
        return items != null && position < items.size() ? items.get(position) : null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_draft_homework_list_item_name)
        TextView mTvDraftHomeworkListItemName;
        @BindView(R.id.tv_draft_homework_list_item_time)
        TextView mTvDraftHomeworkListItemTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rl_draft_homework_list_item)
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, getLayoutPosition());
            }
        }

        @OnLongClick(R.id.rl_draft_homework_list_item)
        public boolean onLongClick(View view) {
            // The press is consumed only when a listener exists; otherwise false is returned and
            // normal long-press handling continues.
            boolean isConsume = false;
            if (listener != null) {
                isConsume = true;
                listener.onItemLongClick(view, getLayoutPosition());
            }
            return isConsume;
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDraftItemClickListener {
        public void onItemClick(View view, int position);

        public void onItemLongClick(View view, int position);
    }

    /**
     * Formats the time value through DateUtils as year-month-day hours:minutes.
     */
    private String formatTime(long time) {
        return DateUtils.formatDate(time, "yyyy-MM-dd HH:mm");
    }
}
