/*
 * RecyclerView adapter that shows each ShareEntity as a label with its icon above the text and
 * reports taps to a listener with the row's position. setEntities replaces the list and refreshes
 * every row. With no list set, the adapter reports zero items, so binding never runs.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.ShareEntity;

import java.util.List;

public class CustomShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null; taps are then ignored.
     */
    private OnShareItemClickListener listener;
    private List<ShareEntity> entities;

    public void setOnItemClickListener(OnShareItemClickListener listener) {
        this.listener = listener;
    }

    public void setEntities(List<ShareEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    public CustomShareAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached before setEntities.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_share_layout, parent, false);
        return new ContentHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type exists, so every holder here is a ContentHolder.
        ShareEntity shareEntity = entities.get(position);
        ContentHolder itemHolder = (ContentHolder) holder;
        itemHolder.mTvName.setText(shareEntity.getName());
        // The entity's icon resource becomes the top compound drawable, and 0 on the other sides
        // means no drawable there.
        itemHolder.mTvName.setCompoundDrawablesWithIntrinsicBounds(0, shareEntity.getIcon(), 0, 0);
    }

    /**
     * An inner (non-static) class, so it reads the adapter's current listener at tap time.
     */
    public class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_item)
        public void onClick(View view) {
            if (listener != null) {
                // getLayoutPosition is the row's index in the latest layout, which lines up with
                // the entities list used for binding.
                listener.onItemClick(view, getLayoutPosition());
            }
        }
    }

    public interface OnShareItemClickListener {

        public void onItemClick(View view, int position);
    }
}
