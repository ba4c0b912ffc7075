/*
 * Binds the homework list for custom reports. Each row shows the task name with an online or
 * offline icon, commit and judge rates, the creation date, an exercise status badge, and detail
 * and report buttons. With a finished grouping both buttons are shown and the text uses normal
 * colours; otherwise both are hidden and the text is greyed. In choose mode the report button
 * becomes a pick button, disabled for the task already chosen, which is matched by comparing ids
 * as strings.
 */
package com.belderen.teacher.report.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daquexian.flexiblerichtextview.CenteredImageSpan;
import com.flyco.tablayout.widget.MsgView;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.CustomReportHomeworkListEntity;
import com.belderen.teacher.utils.ScoreUtils;

public class CustomReportHomeworkListAdapter extends BaseQuickAdapter<CustomReportHomeworkListEntity
        .TaskInfoBean, BaseViewHolder> {
    private boolean chooseMode;
    /**
     * Held as a String while each item's id is a long, so convert turns the id into text before
     * comparing. A row matches only when both give the same digits.
     */
    private String currentTaskId;

    public CustomReportHomeworkListAdapter() {
        super(R.layout.item_custom_report_homework_list_layout);
    }

    public void setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
    }

    public void setCurrentTaskId(String currentTaskId) {
        this.currentTaskId = currentTaskId;
    }

    /**
     * Normal colours for rows with a finished grouping. Paired with setDisabledTextColors, so
     * every bind overwrites all four colours of a recycled row.
     */
    private void setEnabledTextColors(BaseViewHolder helper) {
        helper.setTextColor(R.id.tv_homework_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        helper.setTextColor(R.id.tv_commit_rate, ContextCompat.getColor(mContext, R.color.gray_normal_text));
        helper.setTextColor(R.id.tv_judge_rate, ContextCompat.getColor(mContext, R.color.gray_normal_text));
        helper.setTextColor(R.id.tv_create_time, ContextCompat.getColor(mContext, R.color.gray_dark_text));

    }

    private void setDisabledTextColors(BaseViewHolder helper) {
        helper.setTextColor(R.id.tv_homework_name, ContextCompat.getColor(mContext, R.color.gray_light_text));
        helper.setTextColor(R.id.tv_commit_rate, ContextCompat.getColor(mContext, R.color.gray_light_text));
        helper.setTextColor(R.id.tv_judge_rate, ContextCompat.getColor(mContext, R.color.gray_light_text));
        helper.setTextColor(R.id.tv_create_time, ContextCompat.getColor(mContext, R.color.gray_light_text));

    }

    /**
     * Two spaces are prepended and the first is covered by a centred icon span. Task type 12 gets
     * the online icon and every other type the offline one. If the drawable is null, the name is
     * not set.
     */
    private void bindTaskLabel(Context context, int taskType, TextView textView, String content) {
        String newContent = "  " + content;
        SpannableString spannableString = new SpannableString(newContent);
        Drawable drawable;
        if (taskType == 12) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_online);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_offline);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            spannableString.setSpan(new CenteredImageSpan(drawable), 0, 1, 1);
            textView.setText(spannableString);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomReportHomeworkListEntity.TaskInfoBean item) {
        long taskId = item.getTaskId();
        String taskName = item.getTaskName();
        item.getTaskTypeName();
        String commitRate = item.getCommitRate();
        String judgeRate = item.getJudgeRate();
        int taskType = item.getTaskType();
        long createTime = item.getCreateTime();
        boolean exerciseComplete = item.isExerciseComplete();
        boolean hasGroupOk = item.isHasGroupOk();
        String createData = mContext.getString(R.string.text_homework_create_date, ScoreUtils.formatDate(createTime, "yyyy-MM-dd"));
        // Rates arrive as strings and are inserted unchanged into their formatted labels.
        String commitRateText = mContext.getString(R.string.text_commit_rate, commitRate);
        String judgeRateText = mContext.getString(R.string.text_judge_rate, judgeRate);
        TextView taskNameView = helper.getView(R.id.tv_homework_name);
        bindTaskLabel(mContext, taskType, taskNameView, taskName);
        helper.setText(R.id.tv_commit_rate, commitRateText).setText(R.id.tv_judge_rate, judgeRateText).setText(R
                .id.tv_create_time, createData);
        MsgView tvExerciseStatus = helper.getView(R.id.tv_exercise_status);
        // The badge text, text colour and background all follow exercise completion, independently
        // of the grouping state.
        if (exerciseComplete) {
            tvExerciseStatus.setText(R.string.text_exercise_complete);
            tvExerciseStatus.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark_text));
            tvExerciseStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue8));
        } else {
            tvExerciseStatus.setText(R.string.text_exercise_un_complete);
            tvExerciseStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red1));
            tvExerciseStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red3));
        }

        if (hasGroupOk) {
            // With currentTaskId "42", the row whose taskId is 42 gets a grey, disabled button,
            // and every other row a white, enabled one.
            if (chooseMode) {
                String currentTaskIdString = String.valueOf(taskId);
                TextView tvReport = helper.getView(R.id.tv_report);
                tvReport.setEnabled(!currentTaskIdString.equals(currentTaskId) ? true : false);
                tvReport.setTextColor(ContextCompat.getColor(mContext, !currentTaskIdString.equals(currentTaskId) ?
                        R.color.white : R.color.gray_light_text));
            }
            helper.setVisible(R.id.tv_detail, true);
            helper.setVisible(R.id.tv_report, true);
            helper.addOnClickListener(R.id.tv_detail);
            helper.addOnClickListener(R.id.tv_report);
            setEnabledTextColors(helper);
        } else {
            // Without a grouping both buttons are hidden and no click listeners are added for
            // them.
            helper.setVisible(R.id.tv_detail, false);
            helper.setVisible(R.id.tv_report, false);
            setDisabledTextColors(helper);
        }
        // Button text is set even while the button is hidden, so it is already correct when the
        // row is rebound with a grouping.
        if (chooseMode) {
            helper.setText(R.id.tv_report, R.string.text_choose);
        } else {
            helper.setText(R.id.tv_report, R.string.check_report);
        }
    }
}
