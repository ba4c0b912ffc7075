/*
 * Shows students in a RecyclerView, with pinyin letter headers placed between them. Adapter
 * positions cover students plus headers. pinYinIndex is a SparseArray keyed by the adapter
 * position of each header, and every position mapped there is drawn as a header. Every other
 * position is turned into an index in students by subtracting the headers at or before it. setData
 * supplies both collections together and triggers a full rebind. Row clicks reach the
 * OnStudentItemClickListener as a student index plus the student's active flag.
 */
package com.belderen.teacher.classes.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.classes.entity.BaseStudentEntity;
import com.belderen.teacher.classes.entity.StudentEntity;
import com.belderen.teacher.classes.entity.StudentNamePinYin;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view type values only need to differ; onCreateViewHolder treats any type other than
     * TYPE_HEADER as a student row.
     */
    private static final int TYPE_HEADER = 2;
    private static final int TYPE_STUDENT = 1;

    private List<StudentEntity> students;

    /**
     * Stays null until setData runs; getItemCount and isIndexPosition treat null as "no headers".
     */
    private SparseArray<StudentNamePinYin> pinYinIndex;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Fixed at construction; the row whose studentId equals this value is drawn as selected.
     */
    private int selectedStudentId;
    private OnStudentItemClickListener itemClickListener;

    public class StudentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_std_list_phone)
        TextView mTvStdListPhone;
        @BindView(R.id.tv_std_list_activate)
        TextView mTvStdListActivate;
        @BindView(R.id.v_item_student_list_divider)
        View mVItemStudentListDivider;
        @BindView(R.id.ll_student_info)
        LinearLayout mLlStudentInfo;
        @BindView(R.id.tv_student_selected)
        TextView mTvStudentSelected;
        @BindView(R.id.v_student_selected)
        View mVStudentSelected;

        public StudentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ll_item_container)
        public void onClick(View view) {
            if (itemClickListener != null) {
                // The layout position is converted so the listener receives the index into
                // students, not the adapter position. A header position yields -1, and getStudent
                // then returns null, so no callback fires.
                int realPosition = getStudentIndex(getLayoutPosition());
                BaseStudentEntity entity = getStudent(realPosition);
                if (entity != null) {
                    itemClickListener.onStudentItemClick(view, realPosition, entity.bActive);
                }
            }
        }
    }

    public class IndexViewHolder extends RecyclerView.ViewHolder {

        TextView tvHeader;

        public IndexViewHolder(View view) {
            super(view);
            tvHeader = (TextView) view.findViewById(R.id.tv_student_list_header);
        }
    }

    public StudentListAdapter(Context context, int selectedStudentId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Starts empty, so getItemCount is 0 and nothing is bound before setData.
        students = new ArrayList<>();
        this.selectedStudentId = selectedStudentId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_HEADER == viewType) {
            View view = inflater.inflate(R.layout.header_student_list, parent, false);
            IndexViewHolder viewHolder = new IndexViewHolder(view);
            return viewHolder;
        } else {
            View view = inflater.inflate(R.layout.item_student_list, parent, false);
            StudentViewHolder viewHolder = new StudentViewHolder(view);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (TYPE_HEADER == viewType) {
            bindIndexViewHolder((IndexViewHolder) holder, position);
        } else {
            int realPosition = getStudentIndex(position);
            // A computed index past the end of students skips binding, leaving the holder's
            // previous content in place.
            if (realPosition < students.size()) {
                bindStudentViewHolder((StudentViewHolder) holder, realPosition);
            }
        }
    }

    private void bindStudentViewHolder(StudentViewHolder viewHolder, int position) {
        StudentEntity entity = students.get(position);
        if (null == entity) {
            return;
        }
        int lastDisplayItemPosition = -1;
        // The lookup is keyed by the entity's group value. When an entry exists, its lastPosition
        // names the student index whose divider is hidden; otherwise -1 keeps the divider shown.
        StudentNamePinYin tempStNamePinYin = pinYinIndex.get(entity.group, null);
        if (null != tempStNamePinYin) {
            lastDisplayItemPosition = tempStNamePinYin.lastPosition;
        }
        Logger.logDebug("bind std position: " + lastDisplayItemPosition);

        CommonUtils.loadCircleImage(context, viewHolder.mIvHead, entity.headImgId,
                "P256", R.drawable.ic_default_avatar_student, R.drawable.ic_default_avatar_student);
        viewHolder.mTvName.setText(entity.studentName);
        // Both branches set every state explicitly because holders are recycled and would
        // otherwise keep the previous student's selection marks.
        if (selectedStudentId == entity.studentId) {
            viewHolder.mTvName.setSelected(true);
            viewHolder.mTvStudentSelected.setVisibility(View.VISIBLE);
            viewHolder.mVStudentSelected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvName.setSelected(false);
            viewHolder.mTvStudentSelected.setVisibility(View.GONE);
            viewHolder.mVStudentSelected.setVisibility(View.GONE);
        }
        // With no account, the phone and activation row is hidden. Otherwise, the "not activated"
        // label is shown only when bActive is false.
        if (TextUtils.isEmpty(entity.account)) {
            viewHolder.mLlStudentInfo.setVisibility(View.GONE);
        } else {
            viewHolder.mLlStudentInfo.setVisibility(View.VISIBLE);
            viewHolder.mTvStdListActivate.setVisibility(entity.bActive ? View.GONE : View.VISIBLE);
            viewHolder.mTvStdListPhone.setText(entity.account);
        }
        if (lastDisplayItemPosition == position) {
            viewHolder.mVItemStudentListDivider.setVisibility(View.GONE);
        } else {
            viewHolder.mVItemStudentListDivider.setVisibility(View.VISIBLE);
        }

    }

    private void bindIndexViewHolder(IndexViewHolder viewHolder, int position) {
        // The header text comes straight from the entry stored at this adapter position; a missing
        // entry leaves the recycled header text unchanged.
        StudentNamePinYin tempStNamePinYin = pinYinIndex.get(position);
        if (null == viewHolder || null == tempStNamePinYin) {
            return;
        }
        viewHolder.tvHeader.setText(tempStNamePinYin.pinYin);
    }

    @Override
    public int getItemViewType(int position) {
        if (isIndexPosition(position)) {
            return TYPE_HEADER;
        } else {
            return TYPE_STUDENT;
        }
    }

    @Override
    public int getItemCount() {
        int studentCount = getStudentCount();
        // Total rows equal students plus headers. For example, 5 students under 2 letters give 7
        // rows.
        return studentCount + (pinYinIndex == null ? 0 : pinYinIndex.size());
    }

    public int getStudentCount() {
        return students == null ? 0 : students.size();
    }

    /**
     * 根据点击的postion取得当前item的学生index
     */
    public int getStudentIndex(int position) {
        if (isIndexPosition(position)) {
            return -1;
        }

        int titleCount = 0;
        // SparseArray iterates in ascending key order, and the loop stops at the first header past
        // the position. It therefore relies on positionInStudentListWithPinYin rising with the
        // keys. Example: with headers at 0 and 3, position 4 counts both and gives student 2,
        // while position 1 counts one and gives student 0.
        for (int i = 0; i < pinYinIndex.size(); i++) {
            if (pinYinIndex.valueAt(i).positionInStudentListWithPinYin <= position) {
                titleCount++;
            } else {
                break;
            }
        }
        return position - titleCount;
    }

    public boolean isIndexPosition(int position) {
        return pinYinIndex == null ? false : pinYinIndex.get(position, null) != null;
    }

    public StudentEntity getStudent(int position) {
        // Negative, out-of-range, and null-list cases all return null, which callers such as
        // onClick check for.
        if (students == null || position >= students.size() || position < 0) {
            return null;
        }
        return students.get(position);
    }

    public void setData(List<StudentEntity> studentList, SparseArray<StudentNamePinYin> studentNamePinYin) {
        // The given list and array themselves are stored, so later changes the caller makes to
        // them show up after the next rebind.
        students = studentList;
        this.pinYinIndex = studentNamePinYin;
        notifyDataSetChanged();
    }

    public void setOnStudentItemClickListener(OnStudentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnStudentItemClickListener {
        void onStudentItemClick(View view, int position, boolean active);
    }
}
