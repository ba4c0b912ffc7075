/*
 * Draws a row of numbered image labels, 1 to totalCount. The label at selectedIndex is blue and
 * the rest are light gray. The count is fixed at construction. A tap on a label reaches the
 * registered OnIndexClickListener with the tapped position, and the caller moves the highlight
 * with setSelectedIndex.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;

/**
 * @description 图-序号 指示器
 */

public class ImageIndicatorAdapter extends RecyclerView.Adapter<ImageIndicatorAdapter.ViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Starts at 0, so the first label is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex;

    private int totalCount;

    private OnIndexClickListener indexClickListener;

    public ImageIndicatorAdapter(Context context, int totalCount) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.totalCount = totalCount;
    }

    @Override
    public int getItemCount() {
        return totalCount;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (selectedIndex == position) {
            holder.mTvImgIndex.setTextColor(ContextCompat.getColor(context, R.color.text_blue));
        } else {
            holder.mTvImgIndex.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light));
        }
        // The divider sits before each label, so it is hidden on the first one to avoid a leading
        // separator.
        if (position == 0) {
            holder.mVDivider.setVisibility(View.GONE);
        } else {
            holder.mVDivider.setVisibility(View.VISIBLE);
        }
        // Labels are 1-based: position 0 reads 图1 and position 2 reads 图3.
        holder.mTvImgIndex.setText("图" + (position + 1));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_img_indicator, parent, false);
        return new ViewHolder(view);
    }

    public void setOnIndexClickListener(OnIndexClickListener listener) {
        indexClickListener = listener;
    }

    /**
     * Only stores the index. Rows repaint in the new color only after the caller notifies the
     * adapter of the change.
     */
    public void setSelectedIndex(int position) {
        selectedIndex = position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_img_index)
        TextView mTvImgIndex;
        @BindView(R.id.v_divider)
        View mVDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_img_index})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_img_index:
                    // With no listener registered, taps on a label do nothing.
                    if (indexClickListener != null) {
                        indexClickListener.onIndexClick(getLayoutPosition());
                    }
                    break;
            }
        }
    }

    public interface OnIndexClickListener {
        void onIndexClick(int position);
    }
}
