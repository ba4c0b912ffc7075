/*
 * Feeds a RecyclerView of students in marking mode, split into a graded (re-mark) section under a
 * top header, then reviewed and pending sections, each under its own header. Sections for null or
 * empty lists are left out entirely. getItemCount caches the reviewed and pending sizes, and
 * position mapping in getItemViewType and getStudent depends on them. A tap on the top header can
 * collapse or expand the graded students, and a tap on a student row reports the student id and
 * whether the row is in the graded section.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.homework.entity.StudentEntity;

import java.util.List;

/**
 * 描述：改卷模式下的学生列表
 */

public class MarkingStdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GRADED_ITEM = 1;
    private static final int TYPE_REVIEWED_ITEM = 2;
    private static final int TYPE_PENDING_ITEM = 3;
    private static final int TYPE_TOP_HEADER = 4;    // 顶部头部条目
    private static final int TYPE_REVIEWED_HEADER = 5;    // 已批改条目
    private static final int TYPE_PENDING_HEADER = 6;    // 待批改条目
    private LayoutInflater inflater;
    private Context context;
    private List<StudentEntity> gradedList;
    private List<StudentEntity> reviewedList;
    private List<StudentEntity> pendingList;
    private StudentClickListener clickListener;
    /**
     * Section sizes including their header row, 0 for a null or empty list. They are refreshed
     * only inside getItemCount and read by position mapping.
     */
    private int reviewedCount;
    private int pendingCount;
    private boolean reMarkEnabled;
    /**
     * Graded students are hidden under the top header while false. The initial value is the
     * opposite of reMarkEnabled, and only the top header's click flips it.
     */
    private boolean expanded;

    public MarkingStdListAdapter(Context context, boolean reMarkEnabled) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.reMarkEnabled = reMarkEnabled;
        expanded = !reMarkEnabled;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (TYPE_GRADED_ITEM == viewType || TYPE_REVIEWED_ITEM == viewType || TYPE_PENDING_ITEM == viewType) {
            View itemView = inflater.inflate(R.layout.item_homework_submit_status_student, parent, false);
            viewHolder = new StudentViewHolder(itemView);
        } else {
            View headerView = inflater.inflate(R.layout.header_homework_submit_status, parent, false);
            viewHolder = new HeaderViewHolder(headerView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (TYPE_GRADED_ITEM == viewType || TYPE_REVIEWED_ITEM == viewType || TYPE_PENDING_ITEM == viewType) {
            bindStudent((StudentViewHolder) holder, position);
        } else {
            bindHeader((HeaderViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        reviewedCount = reviewedList == null || reviewedList.size() == 0 ? 0 : reviewedList.size() + 1;
        pendingCount = pendingList == null || pendingList.size() == 0 ? 0 : pendingList.size() + 1;
        // Example: 4 graded students collapsed give a leading count of 1; 1 reviewed gives 2 rows;
        // no pending gives 0; total 3 rows.
        return getLeadingCount() + reviewedCount + pendingCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Continuing that example: 0 is the top header, 1 the reviewed header, 2 the reviewed
        // student, and position 3 or beyond returns -1.
        if (position < getLeadingCount()) {
            return position == 0 ? TYPE_TOP_HEADER : TYPE_GRADED_ITEM;
        }

        if (position >= getLeadingCount() && position < getLeadingCount() + reviewedCount) {
            return position == getLeadingCount() ? TYPE_REVIEWED_HEADER : TYPE_REVIEWED_ITEM;
        }

        if (position >= getLeadingCount() + reviewedCount && position < getLeadingCount() + reviewedCount + pendingCount) {
            return position == getLeadingCount() + reviewedCount ? TYPE_PENDING_HEADER : TYPE_PENDING_ITEM;
        }
        return -1;
    }

    /**
     * 0 when there are no graded students; otherwise 1 (header only) while collapsed, or the
     * graded size plus 1 while expanded.
     */
    private int getLeadingCount() {
        if (expanded) {
            return gradedList == null || gradedList.size() == 0 ? 0 : gradedList.size() + 1;
        } else {
            return gradedList == null || gradedList.size() == 0 ? 0 : 1;
        }
    }

    /**
     * 修改头部条目说明文字
     *
     * @param holder   条目ViewHolder
     * @param position 条目索引
     */
    private void bindHeader(HeaderViewHolder holder, int position) {
        if (holder != null) {
            String headerText = "";
            int viewType = getItemViewType(position);
            switch (viewType) {
                case TYPE_TOP_HEADER:
                    int gradedSize = gradedList == null ? 0 : gradedList.size();
                    // The top header shows the graded count only when re-marking is enabled; the
                    // arrow is shown in that case too, pointing up while expanded.
                    headerText = reMarkEnabled ? "重新批改(" + gradedSize + "人)" : "";
                    holder.mIvArrow.setVisibility(reMarkEnabled ? View.VISIBLE : View.GONE);
                    holder.mIvArrow.setImageResource(expanded ? R.drawable.ic_arrow_gray_up : R.drawable.ic_arrow_gray_down);
                    break;
                case TYPE_REVIEWED_HEADER:
                    // Subtract the header row from reviewedCount to get the number of students.
                    headerText = "已批改" + "(" + (reviewedCount - 1) + "人)";
                    break;
                case TYPE_PENDING_HEADER:
                    headerText = "待批改" + "(" + (pendingCount - 1) + "人)";
                    break;
            }
            holder.mTvTitle.setText(headerText);
        }
    }

    /**
     * 绑定学生基本信息
     *
     * @param holder   条目ViewHolder
     * @param position 条目索引
     */
    private void bindStudent(StudentViewHolder holder, int position) {
        StudentEntity studentEntity = getStudent(position);
        if (holder != null && studentEntity != null) {
            holder.mTvName.setText(studentEntity.getStudentName());
            // Loads the avatar from the student's head image key with a fixed size string, passing
            // the default student avatar drawable as both trailing drawable arguments.
            CommonUtils.loadImage(context, holder.mIvAvatar, studentEntity.getHeadImgKey(), "P256", R.drawable.ic_default_avatar_student, R.drawable.ic_default_avatar_student);
        }
    }

    /**
     * 获取当前条目对应的学生Bean
     *
     * @param position 条目索引
     * @return 条目对应的数据实体
     */
    public StudentEntity getStudent(int position) {
        int viewType = getItemViewType(position);
        StudentEntity studentEntity = null;

        switch (viewType) {
            case TYPE_GRADED_ITEM:
                // Each section's index subtracts the rows before it plus its own header. For
                // example, with leading 1 and reviewedCount 2, the pending student at position 4
                // maps to index 4 - 1 - 2 - 1 = 0.
                studentEntity = gradedList.get(position - 1);
                break;
            case TYPE_REVIEWED_ITEM:
                studentEntity = reviewedList.get(position - getLeadingCount() - 1);
                break;
            case TYPE_PENDING_ITEM:
                studentEntity = pendingList.get(position - getLeadingCount() - reviewedCount - 1);
                break;
        }
        return studentEntity;
    }

    /**
     * 设置重新批改列表
     *
     * @param gradedList 重新批改列表
     */
    public void setGradedList(List<StudentEntity> gradedList) {
        // The setters store the list only. Without a later notify call, the cached section sizes
        // and the row count stay as they were.
        this.gradedList = gradedList;
    }


    /**
     * 设置已批改列表
     *
     * @param reviewedList 已批改列表
     */
    public void setReviewedList(List<StudentEntity> reviewedList) {
        this.reviewedList = reviewedList;
    }


    /**
     * 设置未批改列表
     *
     * @param pendingList 未批改列表
     */
    public void setPendingList(List<StudentEntity> pendingList) {
        this.pendingList = pendingList;
    }

    /**
     * 条目点击事件监听
     *
     * @param clickListener 条目点击事件监听器
     */
    public void setClickListener(StudentClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * 判断条目类型是否为头部
     *
     * @param position 条目索引
     * @return true:头部 false:非头部
     */
    public boolean isHeaderPosition(int position) {
        // Header check covers all three header types; items and out-of-range positions give false.
        return getItemViewType(position) == TYPE_TOP_HEADER || getItemViewType(position) == TYPE_REVIEWED_HEADER || getItemViewType(position) == TYPE_PENDING_HEADER;
    }

    /**
     * 学生信息条目ViewHolder
     */
    public class StudentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public StudentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ll_item_std_info)
        public void onClick(View view) {
            int position = getLayoutPosition();
            int viewType = MarkingStdListAdapter.this.getItemViewType(position);
            // Header positions return null here, so only student rows reach the listener.
            StudentEntity entity = getStudent(position);
            if (clickListener != null && entity != null) {
                // isGraded is true only for rows in the graded section, not for reviewed or
                // pending students.
                boolean isGraded = TYPE_GRADED_ITEM == viewType;
                clickListener.onItemClick(view, entity.getStudentId(), isGraded);
            }
        }
    }

    /**
     * 头部条目ViewHolder
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ll_header_container)
        public void onClick(View view) {
            // Taps toggle only on the top header, and only with re-marking enabled and at least
            // one graded student.
            if (reMarkEnabled && getLayoutPosition() == 0 && getLeadingCount() > 0) {
                expanded = !expanded;
                // Every position after the header moves when the graded rows appear or vanish,
                // hence the full refresh.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 条目点击事件
     */
    public interface StudentClickListener {

        /**
         * 条目点击事件
         *
         * @param view      条目视图
         * @param studentId 条目id
         * @param isGraded  是否为已批改过
         */
        void onItemClick(View view, long studentId, boolean isGraded);
    }
}
