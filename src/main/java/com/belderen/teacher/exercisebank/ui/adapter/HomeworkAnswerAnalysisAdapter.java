/*
 * Shows one row per answer option of a homework question. Each row holds the option name, how many
 * students chose it, and a background that marks the correct answer. The caller supplies the list
 * through setAnswers, while the question index and exercise position are fixed at construction and
 * go out with every click. Tapping a row posts an IndexTriple through ClientHolder's client. It
 * carries the row position, question index and exercise position. If the option has no students
 * behind it, the tap shows a no-student toast instead.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.event3.IndexTriple;
import com.belderen.teacher.exercisebank.entity.StudentAnswerAnalysisEntity;
import com.belderen.teacher.utils.ToastUtils;

import java.util.List;

/**
 * @description 答案解析
 */

public class HomeworkAnswerAnalysisAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * 题号的下标
     */
    private int questionIndex;

    /**
     * Copied unchanged into each posted IndexTriple along with questionIndex; the adapter does not
     * read it otherwise.
     */
    private int exercisePosition;

    private LayoutInflater inflater;

    private List<StudentAnswerAnalysisEntity.AnalysisTermInfosEntity> analysisTermInfos;

    public HomeworkAnswerAnalysisAdapter(Context context, int questionIndex, int exercisePosition) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.questionIndex = questionIndex;
        this.exercisePosition = exercisePosition;
    }

    /**
     * Returns null for any position outside 0..count-1, so callers must null-check. This includes
     * -1 from a holder that has no layout position.
     */
    public StudentAnswerAnalysisEntity.AnalysisTermInfosEntity getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return analysisTermInfos.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return analysisTermInfos == null ? 0 : analysisTermInfos.size();
    }

    /**
     * Stores the given list itself rather than a copy, and redraws every row. Later edits to that
     * list appear only after another notify call.
     */
    public void setAnswers(List<StudentAnswerAnalysisEntity.AnalysisTermInfosEntity> studentAnswerAnalysisEntities) {
        analysisTermInfos = studentAnswerAnalysisEntities;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        StudentAnswerAnalysisEntity.AnalysisTermInfosEntity studentAnswerAnalysisEntity = getItem(position);
        if (studentAnswerAnalysisEntity != null) {
            // The term count fills the placeholder in unit_person, so a count of 5 is shown
            // through that string with 5 in place.
            h.mTvScoring.setText(context.getString(R.string.unit_person, studentAnswerAnalysisEntity.getTermCount()));
            h.mTvAnswerOption.setText(studentAnswerAnalysisEntity.getTermName());
            // The size is read in pixels and applied with COMPLEX_UNIT_PX, so it is not scaled a
            // second time.
            h.mTvAnswerOption.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_large));
            // Both branches set a background, so a recycled row never keeps the marking of the
            // previous option it showed.
            if (studentAnswerAnalysisEntity.isRightAnswer()) {
                h.mTvAnswerOption.setBackgroundResource(R.drawable.bg_shape_blue_light_solid_blue_stroke_circle);
            } else {
                h.mTvAnswerOption.setBackgroundResource(R.drawable.bg_shape_blue_stroke_white_cycle);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_homework_answer_analysis, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_answer_option)
        TextView mTvAnswerOption;
        @BindView(R.id.tv_scoring)
        TextView mTvScoring;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ll_item_answer_analysis)
        public void onClick(View view) {
            // getLayoutPosition can be -1 during a layout change. getItem then returns null and
            // the toast branch runs.
            StudentAnswerAnalysisEntity.AnalysisTermInfosEntity studentAnswerAnalysisEntity = getItem(getLayoutPosition());
            if (studentAnswerAnalysisEntity != null && studentAnswerAnalysisEntity.getStudentAnalysisInfos().size() > 0) {
                IndexTriple indexTriple = new IndexTriple();
                // The row position is the option's index in the list passed to setAnswers.
                indexTriple.optionPosition = getLayoutPosition();
                indexTriple.questionIndex = questionIndex;
                indexTriple.exercisePosition = exercisePosition;
                ClientHolder.getClient().post(indexTriple);
            } else {
                String message = context.getString(R.string.text_no_student);
                ToastUtils.show(context, message);
            }
        }
    }
}
