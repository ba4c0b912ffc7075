/*
 * Binds custom report exam rows, each with a title built from type and name behind an exam-model
 * icon, the exam date, report and detail buttons, and a wrapping row of subject chips. Whether the
 * exam has a completed group (hasGroupOk) decides the title color, whether the report button
 * appears and how the chips look. In compare mode the report button reads as a choose action and
 * is disabled for the exam whose number matches setCurrentExamNo. Both setters take effect on the
 * next bind.
 */
package com.belderen.teacher.newreport.report.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.report.entity.CustomReportExamListEntity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.linkify.CenteredImageSpan;
import com.belderen.teacher.view.AutoNextLineLinearLayout;

import java.util.List;

/**
 * <p>
 * description：自定义测试报告列表适配器
 */

public class CustomReportExamListAdapter extends BaseQuickAdapter<CustomReportExamListEntity.ExamEntity, BaseViewHolder> {
    /**
     * 是否是分析对比模式
     */
    private boolean compareMode;

    /**
     * 当前考试编号
     */
    private String currentExamNo;

    public CustomReportExamListAdapter(List<CustomReportExamListEntity.ExamEntity> data) {
        super(R.layout.item_custom_report_exam_list_layout, data);
    }

    private void addExamLabel(Context context, int examModel, TextView label, String labelName) {
        // Two spaces are prepended and the first is replaced by the icon span, leaving one space
        // between the icon and the text.
        String tmpLabel = "  " + labelName;
        Drawable labelDrawable;
        SpannableString ss = new SpannableString(tmpLabel);
        // examModel 1 picks the union exam icon; any other value, including 0, picks the normal
        // icon.
        if (examModel == 1) {
            labelDrawable = ContextCompat.getDrawable(context, R.drawable.ic_union_exam_label);
        } else {
            labelDrawable = ContextCompat.getDrawable(context, R.drawable.ic_normal_exam_label);
        }
        // If the drawable cannot be loaded, the TextView is not updated at all and keeps its
        // previous text.
        if (labelDrawable != null) {
            // An image span draws the drawable within its bounds, so the bounds are set to the
            // intrinsic size to give the icon its natural size.
            labelDrawable.setBounds(0, 0, labelDrawable.getIntrinsicWidth(), labelDrawable.getIntrinsicHeight());
            CenteredImageSpan centeredImageSpan = new CenteredImageSpan(labelDrawable);
            ss.setSpan(centeredImageSpan, 0, 1, 1);
            label.setText(ss);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomReportExamListEntity.ExamEntity item) {
        String examTypeName = item.getExamTypeName();
        String examName = item.getExamName();
        String examNo = item.getExamNo();
        int examModel = item.getExamModel();
        String examTitle = mContext.getString(R.string.text_exam_name, examTypeName, examName);
        long examTime = item.getExamTime();
        // The exam time is a timestamp rendered as a yyyy-MM-dd date inside the time format
        // string.
        String examTimeStr = mContext.getString(R.string.text_exam_time, CommonUtils.formatTimestamp(examTime, "yyyy-MM-dd"));
        TextView tvName = helper.getView(R.id.tv_name);
        addExamLabel(mContext, examModel, tvName, examTitle);
        helper.setText(R.id.tv_time, examTimeStr);
        boolean hasGroupOk = item.isHasGroupOk();
        if (hasGroupOk) {
            // In compare mode the current exam cannot be chosen: its button is disabled with light
            // gray text, while other exams get an enabled button with white text; examNo must be
            // non-null here.
            if (compareMode) {
                TextView tv_report = helper.getView(R.id.tv_report);
                tv_report.setEnabled(!examNo.equals(currentExamNo));
                tv_report.setTextColor(ContextCompat.getColor(mContext, (!examNo.equals(currentExamNo) ? R.color.white : R.color.gray_light_text)));
            }
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.black_light_text));
            helper.setVisible(R.id.tv_report, true);
            helper.setVisible(R.id.tv_detail, true);
            helper.addOnClickListener(R.id.tv_detail);
            helper.addOnClickListener(R.id.tv_report);
        } else {
            // Without a completed group the title is grayed and the report button hidden, while
            // the detail button stays reachable.
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_light));
            helper.setVisible(R.id.tv_report, false);
            helper.setVisible(R.id.tv_detail, true);
            helper.addOnClickListener(R.id.tv_detail);
        }
        // The button text depends only on compare mode, so it is set even when the button is
        // hidden.
        if (compareMode) {
            helper.setText(R.id.tv_report, R.string.text_choose);
        } else {
            helper.setText(R.id.tv_report, R.string.check_report);
        }
        AutoNextLineLinearLayout autoNextLineLinearLayout = helper.getView(R.id.ll_subject);
        // Rows are reused, so the old chips are removed before this exam's are added; otherwise
        // chips from earlier exams would pile up.
        autoNextLineLinearLayout.removeAllViews();
        List<CustomReportExamListEntity.ExamEntity.SubjectInfoEntity> subjectInfoList = item.getSubjectInfos();
        // A null or empty subject list leaves the chip row empty.
        if (subjectInfoList != null && subjectInfoList.size() > 0) {
            for (CustomReportExamListEntity.ExamEntity.SubjectInfoEntity subjectInfo : subjectInfoList) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_exam_subject_layout, null);
                TextView subjectLayout = linearLayout.findViewById(R.id.tv_subject);
                subjectLayout.setText(subjectInfo.getSubjectName());
                // With a completed group, finished subjects get dark gray text on blue and
                // unfinished ones red text on a red frame; without one, every chip uses the light
                // gray disabled style.
                if (hasGroupOk) {
                    if (subjectInfo.isExerciseComplete()) {
                        subjectLayout.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark_text));
                        subjectLayout.setBackgroundResource(R.drawable.bg_blue_rectangle_normal);
                    } else {
                        subjectLayout.setTextColor(ContextCompat.getColor(mContext, R.color.red1));
                        subjectLayout.setBackgroundResource(R.drawable.bg_red_dark_rectangle_normal);
                    }
                } else {
                    subjectLayout.setTextColor(ContextCompat.getColor(mContext, R.color.gray_light));
                    subjectLayout.setBackgroundResource(R.drawable.bg_blue_dark1_rectangle_disable_normal);
                }
                autoNextLineLinearLayout.addView(linearLayout);
            }
        }
    }

    public void setCompareMode(boolean compareMode) {
        this.compareMode = compareMode;
    }

    public void setCurrentExamNo(String currentExamNo) {
        this.currentExamNo = currentExamNo;
    }
}
