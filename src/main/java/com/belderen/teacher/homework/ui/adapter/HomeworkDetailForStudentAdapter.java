/*
 * Binds a sectioned list of students for one homework. Each item row shows the student's name, a
 * circular avatar, a judging status line and, when judging is not online, the pages that were not
 * scanned. The hasSubjective and online flags come from their setters and are read on every bind,
 * so they must be set before rows are bound, or the list refreshed after they change.
 * completeStatus 1 shows the judged text in green and 2 marks the avatar absent with red text. Any
 * other value shows an orange count of judged versus committed questions.
 */
package com.belderen.teacher.homework.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.StudentInfo;
import com.belderen.teacher.homework.entity.StudentInfoSection;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.view.LabelImageView;

import java.util.List;

public class HomeworkDetailForStudentAdapter extends BaseSectionQuickAdapter<StudentInfoSection, BaseViewHolder> {

    /**
     * Read only for rows whose completeStatus is neither 1 nor 2: true shows the edit icon on
     * those rows, false hides it, and both show the same count text.
     */
    private boolean hasSubjective;
    /**
     * True hides the scan-status line; false shows it with either the unscanned page list or the
     * no-missing-pages text.
     */
    private boolean online;

    public HomeworkDetailForStudentAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentInfoSection section) {
        StudentInfo studentInfo = section.t;
        helper.setText(R.id.tv_name, studentInfo.getStudentName());
        LabelImageView ivAvatar = helper.getView(R.id.iv_avatar);
        CommonUtils.loadCircleImage(mContext, ivAvatar,
                studentInfo.getAvatar(), "P256", R.drawable.ic_default_avatar_student,
                R.drawable.ic_default_avatar_student);

        //completeStatus有缺考和已阅卷
        int completeStatus = studentInfo.getCompleteStatus();
        // Each status branch sets the edit icon and the avatar's absent flag itself, so a recycled
        // row cannot carry over the previous student's state.
        if (completeStatus == 1) {
            helper.setVisible(R.id.iv_edit, false);
            ivAvatar.setAbsent(false);
            helper.setText(R.id.tv_judge_status, mContext.getString(R.string.text_judged));
            helper.setTextColor(R.id.tv_judge_status, ContextCompat.getColor(mContext, R.color.green1));
        } else if (completeStatus == 2) {
            helper.setVisible(R.id.iv_edit, false);
            ivAvatar.setAbsent(true);
            helper.setText(R.id.tv_judge_status, mContext.getString(R.string.text_absent));
            helper.setTextColor(R.id.tv_judge_status, ContextCompat.getColor(mContext, R.color.red1));
        } else {
            if (hasSubjective) {
                helper.setImageResource(R.id.iv_edit, R.drawable.ic_homework_edit);
                helper.setVisible(R.id.iv_edit, true);
                helper.setText(R.id.tv_name, studentInfo.getStudentName());
                ivAvatar.setAbsent(false);

                int questionJudgeNum = studentInfo.getQuestionJudgeNum();
                int questionTotalNum = studentInfo.getQuestionCommitNum();

                // With zero judged and zero committed, the row shows the un-judged text; otherwise
                // both numbers go into text_judged_num, e.g. 2 judged of 5 committed.
                helper.setText(R.id.tv_judge_status, (questionJudgeNum == 0 && questionTotalNum == 0) ?
                        mContext.getString(R.string.text_un_judged) :
                        mContext.getString(R.string.text_judged_num, questionJudgeNum, questionTotalNum));
                helper.setTextColor(R.id.tv_judge_status, ContextCompat.getColor(mContext, R.color.orange));
            } else {
                helper.setVisible(R.id.iv_edit, false);
                helper.setText(R.id.tv_name, studentInfo.getStudentName());
                ivAvatar.setAbsent(false);

                int questionJudgeNum = studentInfo.getQuestionJudgeNum();
                int questionTotalNum = studentInfo.getQuestionCommitNum();

                helper.setText(R.id.tv_judge_status, (questionJudgeNum == 0 && questionTotalNum == 0) ?
                        mContext.getString(R.string.text_un_judged) :
                        mContext.getString(R.string.text_judged_num, questionJudgeNum, questionTotalNum));
                helper.setTextColor(R.id.tv_judge_status, ContextCompat.getColor(mContext, R.color.orange));
            }
        }

        //不是线上批阅时显示漏扫页码, 没有漏扫页时显示无漏扫
        if (online) {  //线上批阅不用显示
            helper.setVisible(R.id.tv_scan_status, false);
        } else {
            helper.setVisible(R.id.tv_scan_status, true);
            List<Integer> unScanPageList = studentInfo.getUnScanPageNum();
            if (unScanPageList != null && !unScanPageList.isEmpty()) {
                // Every page number is prefixed with a comma and substring(1) drops the leading
                // one, so [3, 7] becomes "3,7"; the non-empty check guarantees there is a first
                // character to drop.
                StringBuilder stringBuilder = new StringBuilder();
                for (Integer number : unScanPageList) {
                    stringBuilder.append(",").append(number);
                }
                String unScanPageString = stringBuilder.substring(1);
                helper.setText(R.id.tv_scan_status, mContext.getString(R.string.text_absent_page_num, unScanPageString));
            } else {
                helper.setText(R.id.tv_scan_status, mContext.getString(R.string.text_no_absent_page));
            }
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final StudentInfoSection item) {
        helper.setText(R.id.header, item.header);
    }

    public void setHasSubjective(boolean hasSubjective) {
        this.hasSubjective = hasSubjective;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
