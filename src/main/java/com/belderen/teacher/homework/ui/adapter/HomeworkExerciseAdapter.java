/*
 * Fills each grid cell from an ExerciseBean with its question index and an edit icon that shows
 * for every status except 1.
 */
package com.belderen.teacher.homework.ui.adapter;

import com.belderen.teacher.R;
import com.belderen.teacher.exercisebank.entity.ExerciseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 作业题目网格: the question number of each exercise, with the edit mark while it is not marked
 * (status 1 is marked).
 */
public class HomeworkExerciseAdapter extends BaseQuickAdapter<ExerciseBean, BaseViewHolder> {

    public HomeworkExerciseAdapter(List<ExerciseBean> data) {
        // Every cell uses the same layout, and the list is handed to the base adapter as it is.
        super(R.layout.item_homework_question_no_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseBean item) {
        helper.setText(R.id.tv_name, item.getQuestionIndex());
        helper.setImageResource(R.id.iv_edit, R.drawable.ic_homework_edit);
        // For example, status 0 or 2 shows the edit icon and status 1 hides it.
        helper.setVisible(R.id.iv_edit, item.getExerciseStatus() != 1);
    }
}
