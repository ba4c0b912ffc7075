/*
 * Binds the exam list for custom reports. Each row shows the exam title with a label icon, the
 * exam date, detail and report buttons, and a wrapping row of subject chips. Whether the exam has
 * a finished grouping decides the styling and whether the report button appears. In choose mode
 * the report button acts as a pick button and is disabled for the exam already chosen; the caller
 * sets the mode and the current exam number before binding.
 */
package com.belderen.teacher.report.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daquexian.flexiblerichtextview.CenteredImageSpan;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.CustomReportExamListEntity;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.AutoNextLineLinearLayout;

import java.util.List;

public class CustomReportExamListAdapter extends BaseQuickAdapter<CustomReportExamListEntity.ExamEntity,
        BaseViewHolder> {
    /**
     * When true, the report button reads as a choose action and is disabled for currentExamNo.
     * Setting it does not refresh rows already shown.
     */
    private boolean chooseMode;
    /**
     * Number of the exam already selected, compared with each row's examNo only in choose mode.
     */
    private String currentExamNo;

    public CustomReportExamListAdapter(List<CustomReportExamListEntity.ExamEntity> resultEntities) {
        super(R.layout.item_custom_report_exam_list_layout, resultEntities);
    }

    public void setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
    }

    public void setCurrentExamNo(String currentExamNo) {
        this.currentExamNo = currentExamNo;
    }

    /**
     * Prepends two spaces and covers the first with a centred image span, leaving a space between
     * icon and title. If the drawable cannot be loaded, the text view is left untouched and does
     * not even get the plain title.
     */
    private void bindExamLabel(Context context, int examModel, TextView textView, String content) {
        String newContent = "  " + content;
        SpannableString spannableString = new SpannableString(newContent);
        Drawable drawable;
        // examModel 1 gets the union exam label; every other value gets the normal one.
        if (examModel == 1) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_union_exam_label);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_normal_exam_label);
        }
        if (drawable != null) {
            // An image span needs explicit bounds, and the intrinsic size keeps the icon at its
            // natural dimensions.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            spannableString.setSpan(new CenteredImageSpan(drawable), 0, 1, 1);
            textView.setText(spannableString);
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
        String examDate = mContext.getString(R.string.text_exam_time, ScoreUtils.formatDate(examTime, "yyyy-MM-dd"));
        TextView tvName = helper.getView(R.id.tv_name);
        bindExamLabel(mContext, examModel, tvName, examTitle);
        helper.setText(R.id.tv_time, examDate);
        boolean hasGroupOk = item.isHasGroupOk();
        if (hasGroupOk) {
            // The report button's enabled state and colour are set only in choose mode: the
            // current exam gets a grey, disabled button, and every other exam a white, enabled
            // one.
            if (chooseMode) {
                TextView tvReport = helper.getView(R.id.tv_report);
                tvReport.setEnabled(!examNo.equals(currentExamNo) ? true : false);
                tvReport.setTextColor(ContextCompat.getColor(mContext, !examNo.equals(currentExamNo) ? R.color.white :
                        R.color.gray_light_text));
            }
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.black_light_text));
            helper.setVisible(R.id.tv_report, true);
            helper.setVisible(R.id.tv_detail, true);
            helper.addOnClickListener(R.id.tv_detail);
            helper.addOnClickListener(R.id.tv_report);
        } else {
            // Without a finished grouping the name is greyed and the report button is hidden, but
            // detail stays visible and clickable.
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_light));
            helper.setVisible(R.id.tv_report, false);
            helper.setVisible(R.id.tv_detail, true);
            helper.addOnClickListener(R.id.tv_detail);
        }
        if (chooseMode) {
            helper.setText(R.id.tv_report, R.string.text_choose);
        } else {
            helper.setText(R.id.tv_report, R.string.check_report);
        }
        LinearLayout llSubject = (AutoNextLineLinearLayout) helper.getView(R.id.ll_subject);
        // Cleared first because the row is recycled; otherwise chips from an earlier exam would
        // remain.
        llSubject.removeAllViews();
        List<CustomReportExamListEntity.ExamEntity.SubjectInfoEntity> subjectInfoEntities = item
                .getSubjectInfos();
        if (subjectInfoEntities != null && subjectInfoEntities.size() > 0) {
            for (CustomReportExamListEntity.ExamEntity.SubjectInfoEntity subjectInfoEntity :
                    subjectInfoEntities) {
                // Inflated with no parent, so the root layout parameters of the item layout are
                // not applied before it is added to the wrapping layout.
                LinearLayout tempLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout
                        .item_exam_subject_layout, null);
                TextView textView = (TextView) tempLayout.findViewById(R.id.tv_subject);
                String subjectName = subjectInfoEntity.getSubjectName();
                textView.setText(subjectName);
                // With a finished grouping, completed subjects get grey text on blue and
                // incomplete ones red. Without a grouping, every chip uses the disabled style.
                if (hasGroupOk) {
                    if (subjectInfoEntity.isExerciseComplete()) {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark_text));
                        textView.setBackgroundResource(R.drawable.bg_blue_rectangle_normal);
                    } else {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.red1));
                        textView.setBackgroundResource(R.drawable.bg_red_dark_rectangle_normal);
                    }
                } else {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_light));
                    textView.setBackgroundResource(R.drawable.bg_blue_dark1_rectangle_disable_normal);
                }
                llSubject.addView(tempLayout);
            }
        }
    }
}
