/*
 * Shows districts in a RecyclerView, one inflated row per entry with the district's name as its
 * title. onCreateViewHolder builds rows and onBindViewHolder fills them from the items list, which
 * setItems replaces as a whole. A tap on a row's title reaches the listener set by
 * setOnItemClickListener, together with the row's position, and is dropped when no listener is
 * set.
 */
package com.belderen.teacher.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.login.entity.DistrictListEntity;

import java.util.ArrayList;
import java.util.List;

public class DistrictListAdapter extends RecyclerView.Adapter<DistrictListAdapter.ViewHolder> {
    // 用它来把布局文件转成View视图
    private LayoutInflater inflater;
    //数据
    private List<DistrictListEntity> items;
    // 事件回调监听
    private OnItemClickListener2 onItemClickListener;

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.tv_title)
        public void onClick(View view) {
            if (onItemClickListener != null) {
                // The position is the row's layout position, an index into the list last passed to
                // setItems.
                onItemClickListener.onItemClick(view, getLayoutPosition());
            }

        }
    }

    public DistrictListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
    }

    /**
     * 加载条目布局
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = inflater.inflate(R.layout.item_district_list_layout, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // position comes from RecyclerView and stays below getItemCount, so get cannot go out of
        // range for an unchanged list.
        DistrictListEntity entity = items.get(position);
        String title = entity.getName();
        viewHolder.mTvTitle.setText(title);

    }


    /**
     * The caller's list is kept by reference, not copied, and it must not be null because
     * getItemCount calls size on it. notifyDataSetChanged redraws every row, since the change is
     * not described more finely.
     */
    public void setItems(List<DistrictListEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 点击的监听接口
     */
    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    /**
     * 设置点击监听事件
     */
    public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }
}
