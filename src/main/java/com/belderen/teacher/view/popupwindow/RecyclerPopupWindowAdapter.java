/*
 * Binds PopupItem rows into the popup list. Each row shows optional left and right icons, text
 * from a string or a resource, a divider, and a colour that marks the selected position. Row
 * clicks reach OnItemClickListener2 through the view holder's onClick, which reports the holder's
 * layout position. Selection and divider changes take effect only on the next rebind, so callers
 * notify after setting them.
 */
package com.belderen.teacher.view.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class RecyclerPopupWindowAdapter extends RecyclerView.Adapter<RecyclerPopupWindowAdapter.PopupItemViewHolder> {

    private Context context;
    private List<? extends PopupItem> items;
    private OnItemClickListener2 itemClickListener;

    /**
     * Defaults to 0, so the first row is shown as selected until another position is set.
     */
    private int selectedPosition;
    private boolean showDivider;

    public RecyclerPopupWindowAdapter(Context context, boolean showDivider) {
        this.context = context;
        this.showDivider = showDivider;
        items = new ArrayList<>();
    }

    /**
     * 取得数据
     */
    public PopupItem getItem(int position) {
        // A position past the end gives null, and onBindViewHolder then leaves that row untouched.
        if (items == null || items.size() <= position) {
            return null;
        } else {
            return items.get(position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(PopupItemViewHolder holder, int position) {
        Logger.logDebug("recycler popup window adapter onBindViewHolder");
        if (holder == null || getItem(position) == null) {
            return;
        }
        PopupItem item = getItem(position);
        // Icons are used only for ids above 0, so the -1 default hides them.
        if (item.iconResLeft > 0) {
            holder.mIvLeftIcon.setVisibility(View.VISIBLE);
            holder.mIvLeftIcon.setImageResource(item.iconResLeft);
        } else {
            holder.mIvLeftIcon.setVisibility(View.GONE);
        }

        if (item.iconResRight > 0) {
            holder.mIvRightIcon.setVisibility(View.VISIBLE);
            holder.mIvRightIcon.setImageResource(item.iconResRight);
        } else {
            holder.mIvRightIcon.setVisibility(View.GONE);
        }

        holder.mTvContent.setVisibility(View.VISIBLE);
        // Text prefers contentStr. contentRes is used only when the string is null or empty, and
        // the text view is hidden if neither is set.
        if (TextUtils.isEmpty(item.contentStr)) {
            if (item.contentRes > 0) {
                holder.mTvContent.setText(item.contentRes);
            } else {
                holder.mTvContent.setVisibility(View.GONE);
            }
        } else {
            holder.mTvContent.setText(item.contentStr);
        }

        if (showDivider) {
            // Hiding the first row's divider leaves dividers only between rows.
            holder.mVDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        } else {
            holder.mVDivider.setVisibility(View.GONE);
        }

        // This runs after the icon block, so the selected row's right icon becomes visible even if
        // it was hidden for lacking an icon id.
        if (position == selectedPosition) {
            holder.mIvRightIcon.setVisibility(View.VISIBLE);
            holder.mTvContent.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
        } else {
            holder.mTvContent.setTextColor(ContextCompat.getColor(context, R.color.text_gray_dark));
        }
    }

    @Override
    public PopupItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_popup_window, parent, false);
        PopupItemViewHolder holder = new PopupItemViewHolder(view);
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    public void setItems(List<? extends PopupItem> items) {
        // The list is kept by reference, not copied.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the change shows after the next rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void setShowDivider(boolean needShow) {
        this.showDivider = needShow;
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    public class PopupItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_divider)
        View mVDivider;

        @BindView(R.id.iv_left_icon)
        ImageView mIvLeftIcon;

        @BindView(R.id.tv_content)
        TextView mTvContent;

        @BindView(R.id.iv_right_icon)
        ImageView mIvRightIcon;

        public PopupItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_popup_item_container)
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getLayoutPosition reports where the row sits in the current layout.
                itemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }
}
