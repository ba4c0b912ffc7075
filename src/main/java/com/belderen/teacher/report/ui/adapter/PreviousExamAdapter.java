/*
 * Lists past exams, one row each, showing the exam name, the formatted type and time strings, and
 * the short subject names of its papers. A check icon and a blue name mark every row whose entity
 * reports isCheck.
 */
package com.belderen.teacher.report.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.PreviousExamEntity;

import java.util.List;

public class PreviousExamAdapter extends BaseQuickAdapter<PreviousExamEntity.ExamInfo, BaseViewHolder> {

    public PreviousExamAdapter(List<PreviousExamEntity.ExamInfo> resultEntities) {
        super(R.layout.item_previous_exam_layout, resultEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreviousExamEntity.ExamInfo item) {
        String examName = item.getExamName();
        // Type and time are formatted into string resources as arguments rather than shown raw.
        String examTypeName = mContext.getString(R.string.text_exam_type, item.getExamTypeName());
        String examTime = mContext.getString(R.string.text_exam_time, item.getExamTime());
        List<PreviousExamEntity.ExamInfo.PaperInfo> paperInfos = item.getPaperInfos();
        // Subject short names are joined with the 、 separator; for example, papers for Math and
        // English give "Math、English". A null or empty paper list leaves the text empty.
        StringBuilder subjects = new StringBuilder();
        if (paperInfos != null && paperInfos.size() > 0) {
            int paperInfosSize = paperInfos.size();
            for (int i = 0; i < paperInfosSize; i++) {
                if (i == 0) {
                    subjects.append(paperInfos.get(i).getSubjectMajorShortName());
                } else {
                    subjects.append("、").append(paperInfos.get(i).getSubjectMajorShortName());
                }
            }
        }
        helper.setText(R.id.tv_name, examName)
                .setText(R.id.tv_type, examTypeName)
                .setText(R.id.tv_time, examTime)
                .setText(R.id.tv_subjects, subjects.toString());

        // Both branches set the icon and the colour because row holders are reused.
        if (item.isCheck()) {
            helper.setVisible(R.id.icon, true);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
        } else {
            helper.setVisible(R.id.icon, false);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        }

    }

}
