/*
 * Binds the marking-task list. Each row shows the paper name with an exam-kind label image, the
 * exam type, the time and a status text, and decides whether the arbitrate and judge buttons are
 * shown, enabled and forwarded as child clicks. The status code picks the branch. Within it, the
 * arbitration power flag governs the arbitrate button, and the marking power flag together with
 * the start flag governs the judge button. Taps reach the owner's item-child-click listener only
 * for views registered with addOnClickListener.
 */
package com.belderen.teacher.examination.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.entity.ExamJudgeListEntity;
import com.belderen.teacher.utils.linkify.CenteredImageSpan;

import java.util.List;

public class ExamJudgeListAdapter extends BaseQuickAdapter<ExamJudgeListEntity.Exam,
        BaseViewHolder> {

    public ExamJudgeListAdapter(List<ExamJudgeListEntity.Exam> resultEntities) {
        super(R.layout.item_exam_judge_list_layout, resultEntities);
    }

    /**
     * 绑定考试名称试卷标签（加1个空格，目的文本和标签不能粘在一起,图片占1个字符长度 ）
     *
     * @param context
     * @param examModel
     * @param textView
     * @param paperName
     */
    private void bindExamNameLabel(Context context, int examModel, TextView textView, String paperName) {
        // The image span replaces the first of the two leading spaces and the second stays as a
        // gap. For "Math" the text is "  Math": the image covers index 0 and the name starts at
        // index 2. examModel 1 selects the union label and any other value the normal one.
        String text = "  " + paperName;
        SpannableString spanText = new SpannableString(text);
        Drawable drawable;
        if (examModel == 1) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_union_exam_label);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_normal_exam_label);
        }
        // When the drawable cannot be loaded, the text view is not updated at all.
        if (drawable != null) {
            // The span needs bounds to measure itself; the intrinsic size draws the label at its
            // natural size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            spanText.setSpan(span, 0, 1, 1);
            textView.setText(spanText);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamJudgeListEntity.Exam item) {
        String examName = item.getPaperName();

        TextView tvName = helper.getView(R.id.tv_name);
        int examModel = item.getExamModel();
        bindExamNameLabel(mContext, examModel, tvName, examName);
        String time = mContext.getString(R.string.text_exam_time, item.getExamTime());

        helper.setText(R.id.tv_type_name, item.getExamTypeName())
                .setText(R.id.tv_time, time);

        boolean selfMarking = item.isHasMarkingPaperPower();//是否有自己的评卷权
        boolean adjustMarking = item.isHasArbitPower();
        boolean allowMarking = item.isJudgeStart();//是否允许评卷

        Button btnArbitrate = helper.getView(R.id.btn_arbitrate);
        Button btnJudge = helper.getView(R.id.btn_judge);

        // Codes other than 31, 51, 61 and 71 match no branch, so the row keeps whatever label,
        // line, status text and button states the recycled view last had.
        int status = item.getExamPaperStatusCode();
        if (status == 31) {//考试中
            helper.setVisible(R.id.iv_label, false);
            helper.setVisible(R.id.line, true);
            helper.setText(R.id.tv_status_name, mContext.getString(R.string.text_exam_ing));
            // Under status 31 a user with the power sees the buttons, but they are disabled and
            // not registered for clicks.
            if (adjustMarking) {
                btnArbitrate.setVisibility(View.VISIBLE);
                btnArbitrate.setEnabled(false);
            } else {
                btnArbitrate.setVisibility(View.GONE);
            }

            if (selfMarking) {
                btnJudge.setVisibility(View.VISIBLE);
                btnJudge.setEnabled(false);
            } else {
                btnJudge.setVisibility(View.GONE);
            }
        } else if (status == 51) {//评卷中
            helper.setVisible(R.id.iv_label, false);
            helper.setVisible(R.id.line, true);
            helper.setText(R.id.tv_status_name, mContext.getString(R.string.text_exam_judging));
            // Statuses 51 and 61 run the same button logic and differ only in the status text.
            // Arbitrate needs only arbitration power.
            if (adjustMarking) {
                helper.addOnClickListener(R.id.btn_arbitrate);
                btnArbitrate.setVisibility(View.VISIBLE);
                btnArbitrate.setEnabled(true);
            } else {
                btnArbitrate.setVisibility(View.GONE);
            }

            if (selfMarking) {
                btnJudge.setVisibility(View.VISIBLE);
                // The judge button is visible whenever the user has marking power, but it is
                // clickable only when marking is also allowed.
                if (allowMarking) {//是否允许评卷
                    helper.addOnClickListener(R.id.btn_judge);
                    btnJudge.setEnabled(true);
                } else {
                    btnJudge.setEnabled(false);
                }
            } else {
                btnJudge.setVisibility(View.GONE);
            }
        } else if (status == 61) {//评卷完成
            helper.setVisible(R.id.iv_label, false);
            helper.setVisible(R.id.line, true);
            helper.setText(R.id.tv_status_name, mContext.getString(R.string.text_exam_judged));
            if (adjustMarking) {
                helper.addOnClickListener(R.id.btn_arbitrate);
                btnArbitrate.setVisibility(View.VISIBLE);
                btnArbitrate.setEnabled(true);
            } else {
                btnArbitrate.setVisibility(View.GONE);
            }

            if (selfMarking) {
                btnJudge.setVisibility(View.VISIBLE);
                if (allowMarking) {
                    helper.addOnClickListener(R.id.btn_judge);
                    btnJudge.setEnabled(true);
                } else {
                    btnJudge.setEnabled(false);
                }
            } else {
                btnJudge.setVisibility(View.GONE);
            }
        } else if (status == 71) {//发布
            // Published rows hide both buttons and show the label image instead of the divider
            // line.
            helper.setVisible(R.id.iv_label, true);
            helper.setVisible(R.id.line, false);
            helper.setText(R.id.tv_status_name, mContext.getString(R.string.text_exam_publish));
            btnArbitrate.setVisibility(View.GONE);
            btnJudge.setVisibility(View.GONE);
        }
    }

}
