/*
 * Shows students grouped under pinyin header rows. Each student row has an avatar, name, class
 * name and a read-only check box. List positions mix headers and students: a header sits wherever
 * the SparseArray passed to setData has a key, and toStudentIndex subtracts the headers before a
 * position to find the student index. Selection is read from a separate list of StudentInfo,
 * matched by student id, and taps only report the position to OnStudentClickListener. setData
 * replaces students, headers and selection together and redraws everything.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.classes.entity.BaseStudentEntity;
import com.belderen.teacher.classes.entity.StudentNamePinYin;
import com.belderen.teacher.homework.entity.InfoOfHandOutHomeworkEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectHandOutStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_FOOTER marks the pinyin header rows here; TYPE_ITEM marks student rows.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private LayoutInflater inflater;
    private Context context;
    private List<BaseStudentEntity> students;
    private SparseArray<StudentNamePinYin> pinYinMap;    // key为在列表中的下标
    private List<InfoOfHandOutHomeworkEntity.StudentInfo> selectedStudents;
    private OnStudentClickListener listener;

    public SelectHandOutStudentAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Starting with an empty list lets getItemCount work before setData. The header map stays
        // null until then, which means no headers.
        students = new ArrayList<>();
    }

    /**
     * 重新设置学生数据
     */
    public void setData(List<BaseStudentEntity> students,
                        SparseArray<StudentNamePinYin> indexedStudents,
                        List<InfoOfHandOutHomeworkEntity.StudentInfo> selectedStudents) {
        // All three references are kept as passed, not copied. A null header map shows the
        // students with no headers.
        this.students = students;
        this.pinYinMap = indexedStudents;
        this.selectedStudents = selectedStudents;
        notifyDataSetChanged();
    }

    public void setOnStudentClickListener(OnStudentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (TYPE_FOOTER == viewType) {
            View v = inflater.inflate(R.layout.header_student_list, parent, false);
            viewHolder = new HeaderViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.item_add_student_list, parent, false);
            viewHolder = new StudentViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (TYPE_FOOTER == getItemViewType(position)) {
            bindHeader((HeaderViewHolder) holder, position);
        } else {
            bindStudent((StudentViewHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Total rows are students plus headers; for example, 5 students in 2 letter groups give 7
        // rows.
        return (students == null ? 0 : students.size()) + (pinYinMap != null ? pinYinMap.size() : 0);
    }

    /**
     * 判断是否为标题位置
     */
    public boolean isHeaderPosition(int position) {
        // A position is a header only if the map has a key there. SparseArray.get with a null
        // default returns null for every other key.
        return pinYinMap != null
                && pinYinMap.get(position, null) != null;
    }

    // 将列表位置转换为学生列表下标，标题位置返回-1
    public int toStudentIndex(int position) {
        if (!isHeaderPosition(position)) {
            int titleCount = 0;
            if (pinYinMap != null) {
                // SparseArray iterates in ascending key order. The loop counts headers whose
                // positionInStudentListWithPinYin is at or before the position and stops at the
                // first later one, so it relies on those values rising in the same order. For
                // example, with headers at 0 and 3, position 2 counts one header and gives index
                // 1, and position 4 counts two and gives index 2.
                for (int i = 0; i < pinYinMap.size(); i++) {
                    if (pinYinMap.valueAt(i).positionInStudentListWithPinYin > position) {
                        // 没到分组标题的位置
                        break;
                    } else {
                        // 已经通过一个分组标题
                        titleCount++;
                    }
                }
            }

            // 计算在学生列表中的position
            return position - titleCount;
        } else {
            return -1;
        }
    }

    private void bindHeader(HeaderViewHolder header, int position) {
        // Reached only for header positions, where isHeaderPosition has already found this key, so
        // the map is non-null.
        StudentNamePinYin pinYin = pinYinMap.get(position);
        if (header != null && pinYin != null) {
            header.headerText.setText(pinYin.pinYin);
        }
    }

    private void bindStudent(StudentViewHolder holder, int position) {

        BaseStudentEntity student = getStudentAt(position);

        if (student != null) {

            StudentNamePinYin group = null;
            if (pinYinMap != null) {
                // The student's group value is used as a key into the header map to find that
                // group's last position.
                group = pinYinMap.get(student.group);
            }

            // Without a matching header, the last student index is used instead. With no header
            // map, positions equal student indices, so only the last student hides its divider.
            int lastIndexInGroup = group != null ? group.lastPosition : students.size() - 1;
            Logger.log("bind std position: " + lastIndexInGroup);
            CommonUtils.loadImage(context, holder.mIvHead, student.headImgId,
                    "P256",
                    R.drawable.ic_default_avatar_student,
                    R.drawable.ic_default_avatar_student);
            holder.mTvStudentName.setText(student.studentName);
            holder.mTvStudentName.setTextColor(ContextCompat.getColor(context, R.color.text_gray_dark));
            holder.mTvStudentClassName.setText(student.groupName);
            // A non-clickable check box lets taps fall through to the row container's click
            // handler.
            holder.mCbSelect.setClickable(false);

            // 确认学生是否处于已选状态
            boolean isSelected = isStudentSelected(student.studentId);
            holder.mCbSelect.setChecked(isSelected);

            // The last row of a group shows no divider; every other student row shows one.
            if (lastIndexInGroup == position) {
                holder.mVItemStudentListDivider.setVisibility(View.GONE);
            } else {
                holder.mVItemStudentListDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Linear scan of the selected list by student id, repeated for each bound row. A null list
     * means nothing is selected.
     */
    private boolean isStudentSelected(long userId) {

        if (selectedStudents != null) {

            for (InfoOfHandOutHomeworkEntity.StudentInfo student : selectedStudents) {

                if (userId == student.getStudentId()) {

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns null for header positions, where toStudentIndex gives -1, and for indices past the
     * end of the student list.
     */
    public BaseStudentEntity getStudentAt(int position) {
        int studentIdx = toStudentIndex(position);
        return studentIdx >= 0
                && students != null
                && studentIdx < students.size() ? students.get(studentIdx) : null;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Header rows find their text view directly, not through ButterKnife.
            headerText = (TextView) itemView.findViewById(R.id.tv_student_list_header);
        }
    }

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

        @OnClick(R.id.ll_item_container)
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_item_container:
                    if (listener != null) {
                        // Reports the layout position, which still counts headers; getStudentAt
                        // turns it into the student.
                        listener.onStudentClick(getLayoutPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Receives list positions, not student indices.
     */
    public interface OnStudentClickListener {
        void onStudentClick(int position);
    }

}
