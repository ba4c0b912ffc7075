/*
 * Displays a list of ClassInfoDao rows in a RecyclerView, one inflated item_class_list_layout per
 * row. setData swaps in the caller's list and redraws all rows. Binding shows the group name, with
 * the enter year appended in light gray unless the group type is 1, plus a formatted student
 * count. Taps on a row reach the registered OnItemClickListener2 with that row's position.
 */
package com.belderen.teacher.classes.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.belderen.teacher.component.dao.ClassInfoDao;

import java.util.List;

public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ViewHolder> {


    private List<ClassInfoDao> dataList;


    private LayoutInflater inflater;

    private Context context;

    public ClassListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list, before any setData or after setData(null), counts as empty.
        if (dataList == null) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_layout)
        public void onClick(View view) {
            // With no listener set, taps are ignored.
            if (listener != null) {
                listener.onItemClick(view, getPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClassInfoDao item = getItem(position);
        // getItem returns null for positions outside the list, so such a bind leaves the holder
        // unchanged.
        if (item == null) {
            return;
        }
        if (item.getGroupType() == 1) {
            holder.tvName.setText(item.getGroupName());
        } else {
            // 班级名后追加灰色的入学年份
            StringBuilder sb = new StringBuilder(item.getGroupName());
            // For a name of 5 characters and an appended year text of 6, start is 5 and end is 11,
            // so only the year text is colored.
            int start = sb.length();
            sb.append(context.getString(R.string.enter_year_format, item
                    .getEnterYear()));
            int end = sb.length();
            SpannableString styledText = new SpannableString(sb);
            styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_gray_light)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvName.setText(styledText);
        }
        holder.tvNum.setText(context.getString(R.string.unit_person, item.getStudentCount()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_class_list_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setData(List<ClassInfoDao> data) {
        // The list is stored, not copied, so later changes to it show only after another setData
        // or notify call.
        this.dataList = data;
        notifyDataSetChanged();
    }

    public ClassInfoDao getItem(int position) {
        // Covers a null list and positions past either end, returning null instead of throwing.
        if (dataList == null || dataList.size() <= position || position < 0) {
            return null;
        } else {
            return dataList.get(position);
        }
    }

    private OnItemClickListener2 listener;

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }
}
