/*
 * Lists classes grouped under grade headers and lets the user select one class at a time,
 * reporting each toggle to an OnClassSelectListener. grades is keyed by the adapter position of
 * each header. getClassPosition turns an adapter position into an index into classes by
 * subtracting the headers at or before it. selectedPosition holds that index for the selected
 * class, and bindClassItem marks the matching row selected. setData must supply both lists before
 * class rows bind.
 */
package com.belderen.teacher.classes.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belderen.teacher.R;
import com.belderen.teacher.classes.entity.Grade;
import com.belderen.teacher.classes.entity.JoinClassEntity;

import java.util.List;

/**
 * 加入班级中显示班级信息adapter
 */
public class JoinClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0x01;
    private static final int TYPE_HEADER = 0x02;

    private Context context;
    private List<JoinClassEntity.ClassInfoListEntity> classes;
    private SparseArray<Grade> grades;
    private LayoutInflater inflater;
    private OnClassSelectListener classSelectListener;
    /**
     * Index into classes, not an adapter position; -1 means nothing is selected.
     */
    private int selectedPosition = -1;

    public JoinClassAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnClassSelectListener(OnClassSelectListener classSelectListener) {
        this.classSelectListener = classSelectListener;
    }

    private void bindClassItem(ClassViewHolder holder, int pos) {
        // Both lists are needed; if either is missing the row is left unbound.
        if (classes == null || grades == null) {
            return;
        }
        JoinClassEntity.ClassInfoListEntity classEntity = classes.get(pos);
        if (holder != null && classEntity != null) {
            // The label is the group number followed by the class suffix, so group 3 shows as 3班.
            holder.tvClassName.setText(classEntity.getGroupNumber() + "班");
            // Only the row whose class index equals selectedPosition is marked selected, which
            // lets a state selector style it.
            holder.tvClassName.setSelected(pos == selectedPosition);
        }
    }

    private void bindGradeHeader(GradeViewHolder holder, int pos) {
        if (grades == null) {
            return;
        }
        Grade grade = grades.get(pos);
        if (holder != null && grade != null) {
            holder.tvGradeName.setText(grade.name);
        }
        // pos is the adapter position, so only a header at the very top hides its divider.
        if (pos == 0) {
            holder.mDivider.setVisibility(View.GONE);
        } else {
            holder.mDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        int classCount = classes == null ? 0 : classes.size();
        // Total rows are classes plus grade headers; 6 classes under 2 grades give 8 rows.
        return classCount + (grades == null ? 0 : grades.size());
    }

    @Override
    public int getItemViewType(int position) {
        return isGradeHeaderPosition(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * 查找班级项在数据集中的位置
     *
     * @param position recyclerview绑定到viewHolder的位置
     * @return 班级结果，-1表示index
     */
    public int getClassPosition(int position) {
        if (isGradeHeaderPosition(position)) {
            return -1;
        }
        int offset = 0;
        //索引的数量决定了稀疏数组长度
        for (int i = 0; i < grades.size(); i++) {
            // Counts grade headers whose position is at or before this one. Example: headers at 0
            // and 3; position 4 gives offset 2 and class 2, position 1 gives offset 1 and class 0.
            if (grades.valueAt(i).positionInClassListWithGrade > position) {
                break;
            }
            ++offset;
        }
        return position - offset;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (TYPE_HEADER == getItemViewType(position)) {
            bindGradeHeader((GradeViewHolder) holder, position);
        } else {
            //班级项ViewHolder
            int classPos = getClassPosition(position);
            // Skips binding when the computed index would fall past the end of classes.
            if (classPos < classes.size()) {
                bindClassItem((ClassViewHolder) holder, classPos);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_HEADER == viewType) {
            View view = inflater.inflate(R.layout.header_class_list, parent, false);
            return new GradeViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_class_list, parent, false);
            return new ClassViewHolder(view);
        }
    }

    /**
     * 是否是分组索引
     *
     * @param position recyclerview绑定到viewHolder的位置
     * @return true表示分组索引位置
     */
    public boolean isGradeHeaderPosition(int position) {
        return grades != null && grades.get(position, null) != null;
    }

    /**
     * selectedPosition is not reset here, so a previous selection index carries over to the new
     * lists.
     */
    public void setData(List<JoinClassEntity.ClassInfoListEntity> classes, SparseArray<Grade> grades) {
        this.classes = classes;
        this.grades = grades;
        notifyDataSetChanged();
    }

    /**
     * 分组索引viewHold
     */
    public class GradeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_class_list_header)
        TextView tvGradeName;
        @BindView(R.id.divider)
        View mDivider;

        public GradeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 班级下班级项viewHolder
     */
    public class ClassViewHolder extends RecyclerView.ViewHolder {

        int classPosition;
        TextView tvClassName;

        public ClassViewHolder(View itemView) {
            super(itemView);
            tvClassName = itemView.findViewById(R.id.tv_class_list_item);
            tvClassName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (classSelectListener != null) {
                        // Selection only changes when a listener is registered. Tapping the
                        // selected class again clears it: with class 2 selected, tapping it sets
                        // -1 and reports checked false.
                        classPosition = getClassPosition(getLayoutPosition());
                        if (selectedPosition != classPosition) {
                            selectedPosition = classPosition;
                        } else {
                            selectedPosition = -1;
                        }
                        JoinClassEntity.ClassInfoListEntity classEntity = classes.get(classPosition);
                        if (classEntity != null) {
                            // checked is true when a class remains selected after this tap.
                            classSelectListener.onClassChecked(classPosition, classEntity.getGroupId(), selectedPosition != -1);
                        }
                    }
                }
            });
        }
    }

    public interface OnClassSelectListener {
        /**
         * @param position 班级位置
         */
        void onClassChecked(int position, int groupId, boolean checked);
    }
}
