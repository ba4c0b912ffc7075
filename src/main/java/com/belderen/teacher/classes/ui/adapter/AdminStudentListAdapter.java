/*
 * Shows students grouped under pinyin index headers and lets the user tick them, collecting the
 * ticked ids in selectedIds. Adapter positions mix headers and students. pinYinSections is keyed
 * by the adapter position of each header, so isIndexPosition is a key lookup. getStudentPosition
 * subtracts the headers at or before a position to get the index into students. Checkbox changes,
 * whether from a tap on the box or on the row, update selectedIds and are reported to an optional
 * OnItemCheckListener.
 */
package com.belderen.teacher.classes.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.classes.entity.AdminStudentEntity;
import com.belderen.teacher.classes.entity.StudentNamePinYin;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级管理-学生列表adapter
 */
public class AdminStudentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_ITEM = 0x01;
    private static final int TYPE_HEADER = 0x02;

    private Context context;
    private List<AdminStudentEntity> students;
    /**
     * Ids ticked by the user; setData does not clear it, so selections survive a data reload.
     */
    private List<Long> selectedIds;
    /**
     * Null until setData; with no sections every position is a student row and there are no
     * headers.
     */
    private SparseArray<StudentNamePinYin> pinYinSections;
    private LayoutInflater inflater;
    private OnItemCheckListener checkListener;

    public AdminStudentListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        students = new ArrayList<>();
        selectedIds = new ArrayList<>();
    }


    /**
     * Inactive students get a disabled, unchecked box but the row stays clickable so onClick can
     * show the warning toast. Students already in this or another class get a disabled row and
     * box, ticked only for this class. All others are ticked exactly when their id is in
     * selectedIds.
     */
    private void updateSelectState(StudentViewHolder holder, AdminStudentEntity student) {
        //无效学生禁止选中
        if (!student.bActive) {
            holder.mCbSelect.setEnabled(false);
            holder.mCbSelect.setChecked(false);
            holder.mLlItemContainer.setEnabled(true);
            return;
        }
        //已在此班级或其他班级的禁止点击
        if (student.bInThisVirtual || student.bInOtherVirtual) {
            holder.mCbSelect.setChecked(student.bInThisVirtual);
            holder.mLlItemContainer.setEnabled(false);
            holder.mCbSelect.setEnabled(false);
            if (student.bInOtherVirtual) {
                // Only other-class students are grayed; bindStudent resets the color first, so a
                // recycled holder does not keep the gray.
                holder.mTvStudentName.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light));
            }
        } else {
            holder.mLlItemContainer.setEnabled(true);
            holder.mCbSelect.setEnabled(true);
            holder.mCbSelect.setChecked(selectedIds.contains(student.studentId));
        }
    }

    private void bindIndexHeader(IndexViewHolder holder, int pos) {
        // pos is the adapter position, matching how header keys are stored.
        StudentNamePinYin pinyin = pinYinSections.get(pos);
        if (holder != null && pinyin != null) {
            holder.tvHeader.setText(pinyin.pinYin);
        }
    }

    private void bindStudent(StudentViewHolder holder, int pos) {
        AdminStudentEntity student = students.get(pos);
        if (student == null) {
            return;
        }
        // The section found by the student's group supplies lastPosition, which is compared with
        // pos (an index into students) to hide the divider; with no section the last student
        // overall is used.
        StudentNamePinYin pinyin = pinYinSections != null ?
                pinYinSections.get(student.group) : null;
        int lastPos = pinyin != null ? pinyin.lastPosition : students.size() - 1;
        Logger.logDebug("bind std position: " + lastPos);
        CommonUtils.loadCircleImage(context, holder.mIvHead, student.headImgId, "P256",
                R.drawable.ic_default_avatar_student, R.drawable.ic_default_avatar_student);
        holder.mTvStudentName.setText(student.studentName);
        // Reset before updateSelectState may gray the name, because holders are reused for other
        // students.
        holder.mTvStudentName.setTextColor(ContextCompat.getColor(context, R.color.text_gray_dark));
        holder.mTvStudentClassName.setText(student.groupName);

        updateSelectState(holder, student);

        if (lastPos == pos) {
            //最后一个不显示分隔线
            holder.mVItemStudentListDivider.setVisibility(View.GONE);
        } else {
            holder.mVItemStudentListDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Total rows are students plus headers; for example 5 students under 2 headers give 7
        // rows.
        int gradeCount = students == null ? 0 : students.size();
        return gradeCount + (pinYinSections == null ? 0 : pinYinSections.size());
    }

    @Override
    public int getItemViewType(int position) {
        return isIndexPosition(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (TYPE_HEADER == getItemViewType(position)) {
            bindIndexHeader((IndexViewHolder) holder, position);
        } else {
            //学生项ViewHolder
            int stdPosition = getStudentPosition(position);
            // Skips binding when the computed index would fall past the end of students.
            if (stdPosition < students.size()) {
                bindStudent((StudentViewHolder) holder, stdPosition);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_HEADER == viewType) {
            View view = inflater.inflate(R.layout.header_student_list, parent, false);
            return new IndexViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_add_student_list, parent, false);
            return new StudentViewHolder(view);
        }
    }

    /**
     * Returns the adapter's own list, so a caller that edits it changes what updateSelectState
     * shows as ticked.
     */
    public List<Long> getSelectedIds() {
        return selectedIds;
    }

    /**
     * 查找学生项在数据集中的位置
     *
     * @param rvPos recyclerview绑定到viewHolder的位置
     * @return 学生位置，-1表示分组索引
     */
    public int getStudentPosition(int rvPos) {
        // Header rows have no student, signalled by -1.
        if (isIndexPosition(rvPos)) {
            return -1;
        }
        int offset = 0;
        //分组index的数量决定了稀疏数组长度
        if (pinYinSections != null) {
            for (int i = 0; i < pinYinSections.size(); i++) {
                // Values are read in ascending key order and counting stops at the first header
                // after rvPos. Example: headers at 0 and 4, rvPos 5 gives offset 2 and student 3;
                // rvPos 2 gives offset 1 and student 1.
                if (pinYinSections.valueAt(i).positionInStudentListWithPinYin > rvPos) {
                    break;
                }
                ++offset;
            }
        }
        return rvPos - offset;
    }

    /**
     * 是否是分组索引index
     *
     * @param position recyclerview绑定到viewHolder的位置
     * @return true表示分组索引位置
     */
    public boolean isIndexPosition(int position) {
        // get with a null default returns null when no header is keyed at this position.
        return pinYinSections != null && pinYinSections.get(position, null) != null;
    }

    /**
     * Replaces both lists and redraws every row; selectedIds is left as it was.
     */
    public void setData(List<AdminStudentEntity> students, SparseArray<StudentNamePinYin> pinYinSections) {
        this.students = students;
        this.pinYinSections = pinYinSections;
        notifyDataSetChanged();
    }

    public void setOnItemCheckListener(OnItemCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * 分组index索引viewHold
     */
    public class IndexViewHolder extends RecyclerView.ViewHolder {

        TextView tvHeader;

        public IndexViewHolder(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tv_student_list_header);
        }
    }

    /**
     * 班级下学生项viewHolder
     */
    public class StudentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_select)
        CheckBox mCbSelect;
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_student_name)
        TextView mTvStudentName;
        @BindView(R.id.tv_student_class_name)
        TextView mTvStudentClassName;
        @BindView(R.id.ll_item_container)
        LinearLayout mLlItemContainer;
        @BindView(R.id.v_item_student_list_divider)
        View mVItemStudentListDivider;

        public StudentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnCheckedChanged(R.id.cb_select)
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // Converts the row's layout position into an index into students.
            int itemPos = getStudentPosition(getLayoutPosition());
            AdminStudentEntity student = students.get(itemPos);
            // Students already in a class cannot be toggled here, so the early return leaves
            // selectedIds unchanged.
            if (student.bInOtherVirtual || student.bInThisVirtual) {
                return;
            }
            // The contains check keeps an id from being added twice when the box is checked again.
            if (checked && !selectedIds.contains(student.studentId)) {
                selectedIds.add(student.studentId);
            } else if (!checked) {
                selectedIds.remove(student.studentId);
            }
            // The listener receives the index into students, not the adapter position.
            if (checkListener != null) {
                checkListener.onItemChecked(compoundButton, checked, itemPos);
            }
        }

        @OnClick(R.id.ll_item_container)
        public void onClick(View view) {
            // Setting the box fires onCheckedChanged, so a row tap goes through the same selection
            // path as a tap on the box; rows of students already in a class are disabled and do
            // not reach here.
            if (view.getId() == R.id.ll_item_container) {
                int itemPos = getStudentPosition(getLayoutPosition());
                if (students.get(itemPos).bActive) {
                    mCbSelect.setChecked(!mCbSelect.isChecked());
                } else {
                    Toast.makeText(context, R.string.warning_can_not_be_operated, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public interface OnItemCheckListener {
        /**
         * 学生选中状态变化回调
         *
         * @param view     点击选项
         * @param checked  是否选中
         * @param position 学生在列表的位置
         */
        void onItemChecked(View view, boolean checked, int position);
    }
}
