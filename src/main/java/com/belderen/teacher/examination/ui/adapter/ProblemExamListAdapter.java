/*
 * Binds each exam entry to one RecyclerView row through the quick-adapter base class, which
 * inflates the row layout and calls convert for every shown position. convert reads name, model,
 * type name, date and subject from the entry, puts the date into a string-resource template, and
 * hands the name to setExamNameWithLabel, which puts an icon chosen by the exam model in front of
 * it.
 */
package com.belderen.teacher.examination.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.entity.ProblemExamListEntity;
import com.belderen.teacher.utils.linkify.CenteredImageSpan;

import java.util.List;

/**
 * 问题考试列表
 *
 */

public class ProblemExamListAdapter extends BaseQuickAdapter<ProblemExamListEntity.Exam, BaseViewHolder> {

    public ProblemExamListAdapter(List<ProblemExamListEntity.Exam> resultEntities) {
        super(R.layout.item_problem_exam_list_layout, resultEntities);
    }

    /**
     * Prefixes the name with two spaces and puts a centered image span over the first one, so the
     * icon sits before the name with one space of gap. examModel 1 selects the union-exam icon,
     * and every other value, including 0, gets the normal icon. If the drawable cannot be loaded,
     * setText is not called at all.
     */
    private void setExamNameWithLabel(Context context, int examModel, TextView textView, String examName) {
        String text = "  " + examName;
        Drawable drawable;
        SpannableString spannableString = new SpannableString(text);
        if (examModel == 1) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_union_exam_label);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_normal_exam_label);
        }
        if (drawable != null) {
            // A drawable has no size until its bounds are set; the intrinsic size draws the icon
            // at its natural dimensions.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            // The span covers only index 0, the first of the two padding spaces.
            spannableString.setSpan(span, 0, 1, 1);
            textView.setText(spannableString);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemExamListEntity.Exam exam) {
        String examName = exam.getExamName();
        int examModel = exam.getExamModel();
        String examTypeName = exam.getExamTypeName();
        // The exam date fills the placeholder in the time template.
        String time = mContext.getString(R.string.text_exam_time, exam.getExamDate());
        String subjectName = exam.getSubjectMajorName();
        TextView textView = helper.getView(R.id.tv_exam_name);
        setExamNameWithLabel(mContext, examModel, textView, examName);
        helper.setText(R.id.tv_exam_type_name, examTypeName)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_subject, subjectName);

    }
}
