/*
 * Shows student search results one per row with avatar, name, class and a status button. Tapping
 * the button of an active student not yet added passes that student's id to the
 * OnStudentAddListener. Rows map one to one onto students, so a layout position is used directly
 * as the list index. setStudents replaces the list and redraws every row.
 */
package com.belderen.teacher.classes.ui.adapter;

import android.content.Context;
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
import com.belderen.teacher.classes.entity.SearchStudentEntity;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

/**
 * 搜索学生结果adapter
 */
public class SearchStudentAdapter extends RecyclerView.Adapter<SearchStudentAdapter.ViewHolder> {

    private List<SearchStudentEntity> students;
    private Context context;
    private LayoutInflater inflater;
    private OnStudentAddListener onStudentAddListener;

    public SearchStudentAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // students is null until setStudents, giving an empty list.
        return students == null ? 0 : students.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchStudentEntity student = students.get(position);
        CommonUtils.loadCircleImage(context, holder.mIvStudentAvatar, student.headImgId, "P256",
                R.drawable.ic_default_avatar_student, R.drawable.ic_default_avatar_student);
        holder.mTvStudentName.setText(student.studentName);
        holder.mTvStudentClassName.setText(student.groupName);

        // inReqGroup is tested first, so an added student shows as added even if inactive. Both
        // gray states disable the button, so it cannot be clicked.
        if (student.inReqGroup) {
            holder.mTvStudentStatus.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.mTvStudentStatus.setText(R.string.has_added);
            holder.mTvStudentStatus.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light));
            holder.mTvStudentStatus.setEnabled(false);
        } else if (!student.bActive) {
            holder.mTvStudentStatus.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.mTvStudentStatus.setText(R.string.inactive);
            holder.mTvStudentStatus.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light));
            holder.mTvStudentStatus.setEnabled(false);
        } else {
            // Only this branch enables the button, so onClick can only run for active students not
            // yet added. Every branch sets background, text, color and enabled state, so a reused
            // holder carries nothing over from its previous student.
            holder.mTvStudentStatus.setBackgroundResource(R.drawable.bg_shape_blue_rectangle_selector);
            holder.mTvStudentStatus.setText(R.string.add);
            holder.mTvStudentStatus.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mTvStudentStatus.setEnabled(true);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_student_result, parent, false);
        return new ViewHolder(view);
    }

    public void setStudents(List<SearchStudentEntity> students) {
        this.students = students;
        notifyDataSetChanged();
    }

    public void setOnStudentAddListener(OnStudentAddListener onStudentAddListener) {
        this.onStudentAddListener = onStudentAddListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_student_avatar)
        ImageView mIvStudentAvatar;
        @BindView(R.id.tv_student_name)
        TextView mTvStudentName;
        @BindView(R.id.tv_student_class_name)
        TextView mTvStudentClassName;
        @BindView(R.id.tv_student_status)
        TextView mTvStudentStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_student_status)
        public void onClick(View view) {
            if (onStudentAddListener != null) {
                // With no headers, the layout position is the index into students.
                int itemPos = getLayoutPosition();
                onStudentAddListener.onStudentAdd(students.get(itemPos).studentId);
            }
        }
    }

    /**
     * Receives the id of the student whose add button was tapped.
     */
    public interface OnStudentAddListener {
        void onStudentAdd(long studentId);
    }
}
