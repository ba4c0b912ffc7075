/*
 * Draws a fixed-length row of numbered image labels, colors the selected one, separates labels
 * with dividers and reports label taps by position. The count is set once in the constructor; the
 * selected index starts at 0 and changes only through setSelectedPosition. onCreateViewHolder and
 * onBindViewHolder delegate to the public createIndicatorViewHolder and bindIndicator.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;

public class ImageIndicatorAdapter extends RecyclerView.Adapter {


    public interface OnIndexClickListener {
        void onIndexClick(int position);
    }

    private Context context;
    private LayoutInflater inflater;
    private int itemCount;
    /**
     * Defaults to 0, so the first label is highlighted until this is set otherwise.
     */
    private int selectedPosition;
    private OnIndexClickListener listener;


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_img_index)
        TextView mTvImgIndex;
        @BindView(R.id.v_divider)
        View mVDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_img_index)
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_img_index) {
                if (listener != null) {
                    // Passes the layout position, which is the zero-based image index; the label
                    // shows it plus one.
                    listener.onIndexClick(getLayoutPosition());
                }
            }
        }
    }

    public ImageIndicatorAdapter(Context context, int itemCount) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.itemCount = itemCount;
    }

    public ViewHolder createIndicatorViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_img_indicator, parent, false);
        return new ViewHolder(view);
    }

    public void bindIndicator(ImageIndicatorAdapter.ViewHolder holder, int position) {
        // Only the row matching selectedPosition turns blue and every other row is set gray, so
        // rebinding after a change recolors both the old and the new selection.
        if (selectedPosition == position) {
            holder.mTvImgIndex.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
        } else {
            holder.mTvImgIndex.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light));
        }
        // No divider before the first label, so dividers appear only between labels.
        if (position == 0) {
            holder.mVDivider.setVisibility(View.GONE);
        } else {
            holder.mVDivider.setVisibility(View.VISIBLE);
        }
        // Labels are one-based: position 0 shows "图1".
        holder.mTvImgIndex.setText("图" + (position + 1));
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Does not notify the adapter, so the new color appears only after rows are rebound, for
        // example via notifyDataSetChanged.
        this.selectedPosition = selectedPosition;
    }

    public void setOnIndexClickListener(OnIndexClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createIndicatorViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindIndicator((ViewHolder) holder, position);
    }
}
