/*
 * Shows ShareEntity items as rows, each with a name and an icon above it, and reports row taps
 * through OnItemClickListener2. setEntities replaces the whole list and redraws every row.
 * ContentHolder binds its TextView through ButterKnife and forwards taps on the row container
 * along with its layout position.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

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
import com.belderen.teacher.exercisebank.entity.ShareEntity;

import java.util.List;

public class CustomShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ShareEntity> entities;
    private OnItemClickListener2 itemClickListener;

    public CustomShareAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before setEntities is
        // called.
        return entities == null ? 0 : entities.size();
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }
    public void setEntities(List<ShareEntity> entities) {
        // Keeps the caller's list reference rather than a copy, and redraws every row.
        this.entities = entities;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareEntity entity = entities.get(position);

        // The cast holds because onCreateViewHolder only ever creates ContentHolder.
        ContentHolder mContentHolder = (ContentHolder) holder;
        mContentHolder.mTvName.setText(entity.getName());
        // The icon resource id is placed in the top slot, and 0 in the other slots means no
        // drawable there.
        mContentHolder.mTvName.setCompoundDrawablesWithIntrinsicBounds(0, entity.getIcon(), 0, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the row gets the parent's layout params, while
        // RecyclerView itself does the attaching.
        View view = inflater.inflate(R.layout.item_share_layout, parent, false);
        return new ContentHolder(view);
    }



    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }




    public class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        public ContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ll_item)
        public void onClick(View view) {
            // Taps are ignored while no listener is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getLayoutPosition());
            }
        }
    }
}
