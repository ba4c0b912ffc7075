/*
 * Shows exams as RecyclerView rows. setExams swaps in a new list and redraws every row, and
 * onCreateViewHolder inflates a row layout whose views are bound into a ViewHolder.
 * onBindViewHolder fills the title, type and exercise count for a position. A click looks up the
 * exam at the holder's current layout position and passes its paper id to the registered listener.
 * A null list counts as empty, and out-of-range positions yield no exam rather than an exception.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.ExamListEntity;

import java.util.List;

/**
 * 试卷列表的适配器
 */
public class ExamListAdapter extends RecyclerView.Adapter<ExamListAdapter.ViewHolder> {
    /**
     * 上下文管理器和布局填充器
     */
    private Context context;
    /**
     * Created once from the context and reused for every row.
     */
    private LayoutInflater inflater;
    /**
     * 条目列表
     */
    private List<ExamListEntity.Exam> exams;
    /**
     * 监听接口
     */
    private OnItemClickListener itemClickListener;

    /**
     * No list is set yet, so getItemCount reports 0 until setExams is called.
     */
    public ExamListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        populateItem(holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent lets the row's layout params resolve, while false leaves attaching
        // the view to the RecyclerView.
        View view = inflater.inflate(R.layout.item_exam_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void populateItem(ViewHolder holder, int position) {
        ExamListEntity.Exam exam = getExam(position);
        if (exam != null) {
            holder.mTvExamTitle.setText(exam.getPaperName());
            holder.mTvExamType.setText(exam.getPaperType());
            // The count is followed by the unit string from resources, so an exam with 12
            // exercises shows "12" plus that unit text.
            holder.mTvExamExerciseCount.setText(String.valueOf(exam.getExerciseNum()) + context.getString(R.string.unit_exercise));
        }
        // The divider is set on every bind because holders are recycled; a holder moved from
        // position 3 to 0 must hide a divider it had shown.
        if (position == 0) {
            holder.mVDivider.setVisibility(View.GONE);
        } else {
            holder.mVDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return exams == null ? 0 : exams.size();
    }

    public ExamListEntity.Exam getExam(int position) {
        // Guards against invalid positions such as -1, returning null instead of throwing.
        return position >= 0 && position < getItemCount() ? exams.get(position) : null;
    }

    public void setExams(List<ExamListEntity.Exam> exams) {
        this.exams = exams;
        // A full refresh is used since no finer change information is available.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Non-static so onClick can reach the adapter's getExam and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 试卷标题
         */
        @BindView(R.id.tv_exam_title)
        TextView mTvExamTitle;
        /**
         * 题目数量
         */
        @BindView(R.id.tv_exam_exercise_count)
        TextView mTvExamExerciseCount;
        /**
         * 试卷类型
         */
        @BindView(R.id.tv_exam_type)
        TextView mTvExamType;
        /**
         * 分割线
         */
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.ll_exam_list_item)
        LinearLayout mLlExamListItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and the @OnClick handler through the generated binding
            // class.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_exam_list_item)
        public void onClick(View v) {
            // If the holder has no valid position, getExam returns null and the click is ignored.
            ExamListEntity.Exam exam = getExam(getLayoutPosition());
            if (itemClickListener != null && exam != null) {
                itemClickListener.onItemClick(v, getLayoutPosition(), exam.getPaperId());
            }
        }
    }

    /**
     * Receives the clicked view, its row position and the exam's paper id.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, long paperId);
    }
}
