/*
 * Binds each homework task row of a report list: the task name with an icon in front, the commit
 * rate, judge rate and creation date, an exercise-completion badge, and the detail and report
 * buttons. BaseQuickAdapter calls convert for each row it binds. convert reads only the item and
 * two adapter fields, compareMode and currentExamNo, which the host sets through the setters. Rows
 * whose group result is ready show clickable detail and report buttons with normal text colors.
 * Every other row hides both buttons and grays out its text.
 */
package com.belderen.teacher.newreport.report.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.widget.MsgView;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.report.entity.CustomReportHomeworkListEntity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.linkify.CenteredImageSpan;

public class CustomReportHomeworkListAdapter extends BaseQuickAdapter<CustomReportHomeworkListEntity.TaskInfoBean, BaseViewHolder> {
    /**
     * When true, the report button shows the choose label and the row of the current report is
     * disabled. The field is read on every bind, so a change only affects rows bound after it.
     */
    private boolean compareMode;
    /**
     * Compared as a string against each task id. When it is null it equals no id, so every report
     * button stays enabled.
     */
    private String currentExamNo;

    public CustomReportHomeworkListAdapter() {
        super(R.layout.item_custom_report_homework_list_layout);
    }

    /**
     * Palette for rows that have group results: the name and date use the darker gray, and the two
     * rates use a lighter gray.
     */
    private void setNormalTextColors(BaseViewHolder helper) {
        helper.setTextColor(R.id.tv_homework_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        helper.setTextColor(R.id.tv_commit_rate, ContextCompat.getColor(mContext, R.color.gray_normal_text));
        helper.setTextColor(R.id.tv_judge_rate, ContextCompat.getColor(mContext, R.color.gray_normal_text));
        helper.setTextColor(R.id.tv_create_time, ContextCompat.getColor(mContext, R.color.gray_dark_text));
    }

    /**
     * All four text fields share one light gray, so the whole row reads as unavailable.
     */
    private void setDisabledTextColors(BaseViewHolder helper) {
        helper.setTextColor(R.id.tv_homework_name, ContextCompat.getColor(mContext, R.color.gray_light_text));
        helper.setTextColor(R.id.tv_commit_rate, ContextCompat.getColor(mContext, R.color.gray_light_text));
        helper.setTextColor(R.id.tv_judge_rate, ContextCompat.getColor(mContext, R.color.gray_light_text));
        helper.setTextColor(R.id.tv_create_time, ContextCompat.getColor(mContext, R.color.gray_light_text));
    }

    private void setTaskNameWithIcon(Context context, int taskType, TextView textView, String taskName) {
        // The two leading spaces give the image span a character to replace. The second space
        // keeps a gap between the icon and the name.
        taskName = "  " + taskName;
        SpannableString spannableStr = new SpannableString(taskName);
        Drawable drawable = null;
        // Task type 12 selects the online icon; every other value, including unknown ones, falls
        // through to the offline icon.
        if (taskType == 12) {
            // 线上
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_online);
        } else {
            // 线下
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_offline);
        }
        if (drawable != null) {
            // A drawable used in an ImageSpan needs bounds before it can draw; its intrinsic size
            // draws the icon at its natural dimensions.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);

            // The span covers only index 0, so the first space is drawn as the icon and the rest
            // of the string stays plain text.
            spannableStr.setSpan(imageSpan, 0, 1, 1);
            textView.setText(spannableStr);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomReportHomeworkListEntity.TaskInfoBean item) {
        long taskId = item.getTaskId();
        String taskName = item.getTaskName();
        String taskTypeName = item.getTaskTypeName();
        String commitRate = item.getCommitRate();
        String judgeRate = item.getJudgeRate();
        int taskType = item.getTaskType();
        long createTime = item.getCreateTime();
        boolean exerciseComplete = item.isExerciseComplete();
        boolean isHasGroupOk = item.isHasGroupOk();

        // The timestamp is formatted as year-month-day and then inserted into the localized date
        // template.
        String createTimeValue = mContext.getString(R.string.text_homework_create_date, CommonUtils.formatTimestamp(createTime, "yyyy-MM-dd"));
        String commitRateValue = mContext.getString(R.string.text_commit_rate, commitRate);
        String judgeRateValue = mContext.getString(R.string.text_judge_rate, judgeRate);

        TextView tvTaskName = helper.getView(R.id.tv_homework_name);
        setTaskNameWithIcon(mContext, taskType, tvTaskName, taskName);
        helper.setText(R.id.tv_commit_rate, commitRateValue)
                .setText(R.id.tv_judge_rate, judgeRateValue)
                .setText(R.id.tv_create_time, createTimeValue);
        MsgView msgView = helper.getView(R.id.tv_exercise_status);
        // Complete tasks get dark text on a blue badge; incomplete ones get red text on a light
        // red badge.
        if (exerciseComplete) {
            msgView.setText(R.string.text_exercise_complete);
            msgView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark_text));
            msgView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue8));
        } else {
            msgView.setText(R.string.text_exercise_un_complete);
            msgView.setTextColor(ContextCompat.getColor(mContext, R.color.red1));
            msgView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red3));
        }
        // Buttons and their click listeners are set up only when group results exist. Clicks are
        // delivered to the adapter's child click listener, keyed by view id.
        if (isHasGroupOk) {
            // 对比模式下，当前报告本身不可选
            if (compareMode) {
                String taskIdStr = String.valueOf(taskId);
                TextView tvReport = helper.getView(R.id.tv_report);
                // Example: taskId 1024 with currentExamNo "1024" disables the button and grays its
                // text. Any other id stays enabled with white text.
                tvReport.setEnabled(!taskIdStr.equals(currentExamNo));
                tvReport.setTextColor(ContextCompat.getColor(mContext, taskIdStr.equals(currentExamNo) ? R.color.gray_light_text : R.color.white));
            }
            helper.setVisible(R.id.tv_detail, true);
            helper.setVisible(R.id.tv_report, true);
            helper.addOnClickListener(R.id.tv_detail);
            helper.addOnClickListener(R.id.tv_report);
            setNormalTextColors(helper);
        } else {
            helper.setVisible(R.id.tv_detail, false);
            helper.setVisible(R.id.tv_report, false);
            setDisabledTextColors(helper);
        }
        // The label is set on every bind, whether or not the buttons are visible.
        if (compareMode) {
            helper.setText(R.id.tv_report, R.string.text_choose);
        } else {
            helper.setText(R.id.tv_report, R.string.check_report);
        }
    }


    /**
     * 设置行为控制（检查 or 选择）
     *
     * @param compareMode 是否对比报告
     */
    public void setCompareMode(boolean compareMode) {
        this.compareMode = compareMode;
    }

    /**
     * 设置当前用来对比的报告ID
     *
     * @param currentExamNo 当前报告的唯一标识
     */
    public void setCurrentExamNo(String currentExamNo) {
        this.currentExamNo = currentExamNo;
    }
}
