/*
 * Shows a list of exams with title, type and exercise count, and reports taps along with the
 * exam's paper id. setExams replaces the list, and getExam gives bounds-checked access. Both
 * onBindViewHolder and the holder's click handler go through getExam, so an out-of-range position
 * gives null instead of an exception.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.entity.ExamListEntity;

import java.util.List;

public class ExamListAdapter extends RecyclerView.Adapter<ExamListAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ExamListEntity.Exam> exams;
    /**
     * Set through setOnExamClickListener; while it is null, taps do nothing.
     */
    private OnExamClickListener listener;

    public ExamListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so getExam returns null until setExams is called.
        return exams == null ? 0 : exams.size();
    }

    public ExamListEntity.Exam getExam(int position) {
        // Rejects negative positions as well, such as the -1 that getLayoutPosition returns for a
        // holder not yet laid out.
        if (position >= 0 && position < getItemCount()) {
            return exams.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExamListEntity.Exam exam = getExam(position);
        if (exam != null) {
            holder.mTvExamTitle.setText(exam.getPaperName());
            holder.mTvExamType.setText(exam.getPaperType());
            // The number comes first and the unit string after it, so 12 exercises show as "12"
            // followed by unit_exercise.
            holder.mTvExamExerciseCount.setText(exam.getExerciseNum() + context.getString(R.string.unit_exercise));
        }
        // Both branches are needed because holders are recycled; the first row hides the divider,
        // and any row reused lower down must show it again.
        if (position == 0) {
            holder.mVDivider.setVisibility(View.GONE);
        } else {
            holder.mVDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_exam_list, parent, false);
        return new ViewHolder(view);
    }

    public void setExams(List<ExamListEntity.Exam> exams) {
        // Stores the caller's list reference and redraws every row.
        this.exams = exams;
        notifyDataSetChanged();
    }

    public void setOnExamClickListener(OnExamClickListener listener) {
        this.listener = listener;
    }

    public interface OnExamClickListener {
        void onExamClick(View itemView, int position, long paperId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_exam_title)
        TextView mTvExamTitle;
        @BindView(R.id.tv_exam_exercise_count)
        TextView mTvExamExerciseCount;
        @BindView(R.id.tv_exam_type)
        TextView mTvExamType;
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.ll_exam_list_item)
        LinearLayout mLlExamListItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_exam_list_item)
        public void onClick(View v) {
            // The exam is looked up at click time, and the tap is ignored when no listener is set
            // or no exam exists at that position.
            ExamListEntity.Exam exam = getExam(getLayoutPosition());
            if (listener != null && exam != null) {
                listener.onExamClick(v, getLayoutPosition(), exam.getPaperId());
            }
        }
    }
}
