/*
 * Renders students near score borderlines in one of two layouts that share a single item view. The
 * total-score layout shows the total, grade rank, border name, weak subject and its teacher. The
 * per-subject layout shows an overall score/rank pair plus up to four subject slots.
 * setDisplayType stores the layout choice, and whether the class column shows, and convert reads
 * it on every bind. Each bind method sets the visibility of every column it touches, because a
 * recycled view may still carry the other layout's state.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.GroupStudentAnalysisEntity.BorderStudentsEntity;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.List;

public class BorderStudentAdapter extends BaseQuickAdapter<BorderStudentsEntity, BaseViewHolder> {

    /**
     * Values 1 and 3 select the total-score layout, and 2 and 4 the per-subject layout. Values 3
     * and 4 also hide the class-name column.
     */
    private static final int TYPE_TOTAL_SCORE = 1;
    private static final int TYPE_SUBJECT_SCORE = 2;
    private static final int TYPE_TOTAL_SCORE_HIDE_CLASS = 3;
    private static final int TYPE_SUBJECT_SCORE_HIDE_CLASS = 4;

    /**
     * Starts at 0, which matches no case in convert. Rows stay unbound until setDisplayType is
     * called with one of the four TYPE_ values.
     */
    private int displayType;

    public BorderStudentAdapter(List<BorderStudentsEntity> data) {
        super(R.layout.item_border_student, data);
    }

    /**
     * Fills the total-score layout. type only decides whether the class-name column is shown.
     */
    private void bindTotalScoreItem(BaseViewHolder helper, BorderStudentsEntity item, int type) {

        String borderName = item.getBorder();
        String weakgroup = item.getWeakSubject();
        String weakTeacher = item.getWeakSubjectTeacher();
        // A null or empty border, weak subject or teacher falls back to the blank-score
        // placeholder string, so these cells never show empty.
        if (TextUtils.isEmpty(borderName)) {
            borderName = mContext.getString(R.string.text_score_blank);
        }
        if (TextUtils.isEmpty(weakgroup)) {
            weakgroup = mContext.getString(R.string.text_score_blank);
        }
        if (TextUtils.isEmpty(weakTeacher)) {
            weakTeacher = mContext.getString(R.string.text_score_blank);
        }
        // The rank goes through String.valueOf because passing an int to setText would be read as
        // a string resource id. Registering tv_person_report as a child click target lets the
        // adapter's item-child click listener receive taps on it.
        helper.setText(R.id.tv_student_number, item.getStudentNumber())
                .setText(R.id.tv_student_name, item.getName())
                .setText(R.id.tv_total_score, ScoreUtils.formatScore(item.getTotalScore()))
                .setText(R.id.tv_grade_rank, String.valueOf(item.getRank()))
                .setText(R.id.tv_border_name, borderName)
                .setText(R.id.tv_weak_subject, weakgroup)
                .setText(R.id.tv_teacher_subject, weakTeacher)
                .addOnClickListener(R.id.tv_person_report);
        // The divider and the class name are hidden together so no stray separator remains.
        if (type == TYPE_TOTAL_SCORE_HIDE_CLASS) {
            helper.setVisible(R.id.line_class_name, false)
                    .setVisible(R.id.tv_class_name, false);
        } else {
            helper.setVisible(R.id.line_class_name, true)
                    .setVisible(R.id.tv_class_name, true)
                    .setText(R.id.tv_class_name, item.getGroupName());
        }
        // Every total-score column is shown explicitly, because a recycled view may have been
        // bound in the per-subject layout, which hides them.
        helper.setVisible(R.id.line_total_score, true)
                .setVisible(R.id.tv_total_score, true)
                .setVisible(R.id.line_grade_rank, true)
                .setVisible(R.id.tv_grade_rank, true)
                .setVisible(R.id.line_border_name, true)
                .setVisible(R.id.tv_border_name, true)
                .setVisible(R.id.line_weak_subject, true)
                .setVisible(R.id.tv_weak_subject, true)
                .setVisible(R.id.line_teacher_subject, true)
                .setVisible(R.id.tv_teacher_subject, true);
        // Hides all per-subject slots, including the overall score/rank pair, for the same
        // recycling reason.
        helper.setVisible(R.id.line_total_score_rank, false)
                .setVisible(R.id.tv_total_score_rank, false)
                .setVisible(R.id.line_all_total_score_rank, false)
                .setVisible(R.id.tv_all_total_score_rank, false)
                .setVisible(R.id.line_all_total_border, false)
                .setVisible(R.id.tv_all_total_border, false)
                .setVisible(R.id.line_one_total_score_rank, false)
                .setVisible(R.id.tv_one_total_score_rank, false)
                .setVisible(R.id.line_one_border, false)
                .setVisible(R.id.tv_one_border, false)
                .setVisible(R.id.line_two_total_score_rank, false)
                .setVisible(R.id.tv_two_total_score_rank, false)
                .setVisible(R.id.line_two_border, false)
                .setVisible(R.id.tv_two_border, false)
                .setVisible(R.id.line_three_total_score_rank, false)
                .setVisible(R.id.tv_three_total_score_rank, false)
                .setVisible(R.id.line_three_border, false)
                .setVisible(R.id.tv_three_border, false);
    }

    /**
     * Fills the per-subject layout. The overall pair shows the formatted all-subject score, a
     * slash and the rank; a rank of 5, for example, gives the score text followed by /5.
     */
    private void bindSubjectScoreItem(BaseViewHolder helper, BorderStudentsEntity item, int type) {

        helper.setText(R.id.tv_student_number, item.getStudentNumber())
                .setText(R.id.tv_student_name, item.getName())
                .setText(R.id.tv_total_score_rank, ScoreUtils.formatScore(item.getAllSubjectScore())+ "/" + item.getAllSubjectRank())
                .addOnClickListener(R.id.tv_person_report);

        // The hide-class modes drop the class column here too, with the same paired divider
        // handling.
        if (type == TYPE_SUBJECT_SCORE_HIDE_CLASS) {
            helper.setVisible(R.id.line_class_name, false)
                    .setVisible(R.id.tv_class_name, false);
        } else {
            helper.setVisible(R.id.line_class_name, true)
                    .setVisible(R.id.tv_class_name, true)
                    .setText(R.id.tv_class_name, item.getGroupName());
        }
        // Swaps to the per-subject column set: the overall pair is shown and every total-score
        // column is hidden.
        helper.setVisible(R.id.line_total_score_rank, true)
                .setVisible(R.id.tv_total_score_rank, true)
                .setVisible(R.id.line_total_score, false)
                .setVisible(R.id.tv_total_score, false)
                .setVisible(R.id.line_grade_rank, false)
                .setVisible(R.id.tv_grade_rank, false)
                .setVisible(R.id.line_border_name, false)
                .setVisible(R.id.tv_border_name, false)
                .setVisible(R.id.line_weak_subject, false)
                .setVisible(R.id.tv_weak_subject, false)
                .setVisible(R.id.line_teacher_subject, false)
                .setVisible(R.id.tv_teacher_subject, false);
        // Subject borders are written into fixed slots. A list of exactly one entry is handled
        // apart from the general loop.
        List<BorderStudentsEntity.subjectBorderInfo> borderInfoList = item.getSubjectBorders();
        String border;
        // With exactly one entry, that entry goes to the one slot and the all slot stays hidden.
        // The loop below would instead put a first entry into the all slot.
        if (borderInfoList != null && borderInfoList.size() == 1) {
            border = borderInfoList.get(0).getBorder();
            if (TextUtils.isEmpty(border)) {
                border = mContext.getString(R.string.text_score_blank);
            }
            // The slot's score/rank text is built the same way as the overall pair, from this
            // entry's score and rank.
            helper.setText(R.id.tv_one_total_score_rank, ScoreUtils.formatScore(borderInfoList.get(0).getScore()) + "/" + borderInfoList.get(0).getRank())
                    .setText(R.id.tv_one_border, border);
            helper.setVisible(R.id.line_all_total_score_rank, false)
                    .setVisible(R.id.tv_all_total_score_rank, false)
                    .setVisible(R.id.line_all_total_border, false)
                    .setVisible(R.id.tv_all_total_border, false)
                    .setVisible(R.id.line_one_total_score_rank, true)
                    .setVisible(R.id.tv_one_total_score_rank, true)
                    .setVisible(R.id.line_one_border, true)
                    .setVisible(R.id.tv_one_border, true)
                    .setVisible(R.id.line_two_total_score_rank, false)
                    .setVisible(R.id.tv_two_total_score_rank, false)
                    .setVisible(R.id.line_two_border, false)
                    .setVisible(R.id.tv_two_border, false)
                    .setVisible(R.id.line_three_total_score_rank, false)
                    .setVisible(R.id.tv_three_total_score_rank, false)
                    .setVisible(R.id.line_three_border, false)
                    .setVisible(R.id.tv_three_border, false);
        } else {
            // With none or several entries, every slot is hidden first, and the loop below then
            // shows only the slots it fills.
            helper.setVisible(R.id.line_all_total_score_rank, false)
                    .setVisible(R.id.tv_all_total_score_rank, false)
                    .setVisible(R.id.line_all_total_border, false)
                    .setVisible(R.id.tv_all_total_border, false);

            helper.setVisible(R.id.line_one_total_score_rank, false)
                    .setVisible(R.id.tv_one_total_score_rank, false)
                    .setVisible(R.id.line_one_border, false)
                    .setVisible(R.id.tv_one_border, false)
                    .setVisible(R.id.line_two_total_score_rank, false)
                    .setVisible(R.id.tv_two_total_score_rank, false)
                    .setVisible(R.id.line_two_border, false)
                    .setVisible(R.id.tv_two_border, false)
                    .setVisible(R.id.line_three_total_score_rank, false)
                    .setVisible(R.id.tv_three_total_score_rank, false)
                    .setVisible(R.id.line_three_border, false)
                    .setVisible(R.id.tv_three_border, false);
            // A null list counts as empty and leaves every slot hidden.
            int size = borderInfoList == null ? 0 : borderInfoList.size();
            // Indexes 0 to 3 map in turn to the all, one, two and three slots, and entries past
            // index 3 are ignored. For example, three entries fill all, one and two, and three
            // stays hidden.
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    // Each slot repeats the same blank-placeholder fallback for a missing border
                    // name.
                    border =borderInfoList.get(i).getBorder();
                    if (TextUtils.isEmpty(border)) {
                        border = mContext.getString(R.string.text_score_blank);
                    }
                    helper.setText(R.id.tv_all_total_score_rank, ScoreUtils.formatScore(borderInfoList.get(i).getScore()) + "/" + borderInfoList.get(i).getRank())
                            .setText(R.id.tv_all_total_border, border);
                    helper.setVisible(R.id.line_all_total_score_rank, true)
                            .setVisible(R.id.tv_all_total_score_rank, true)
                            .setVisible(R.id.line_all_total_border, true)
                            .setVisible(R.id.tv_all_total_border, true);
                } else if (i == 1) {
                    border =borderInfoList.get(i).getBorder();
                    if (TextUtils.isEmpty(border)) {
                        border = mContext.getString(R.string.text_score_blank);
                    }
                    helper.setText(R.id.tv_one_total_score_rank, ScoreUtils.formatScore(borderInfoList.get(i).getScore()) + "/" + borderInfoList.get(i).getRank())
                            .setText(R.id.tv_one_border, border);
                    helper.setVisible(R.id.line_one_total_score_rank, true)
                            .setVisible(R.id.tv_one_total_score_rank, true)
                            .setVisible(R.id.line_one_border, true)
                            .setVisible(R.id.tv_one_border, true);
                } else if (i == 2) {
                    border =borderInfoList.get(i).getBorder();
                    if (TextUtils.isEmpty(border)) {
                        border = mContext.getString(R.string.text_score_blank);
                    }
                    helper.setText(R.id.tv_two_total_score_rank, ScoreUtils.formatScore(borderInfoList.get(i).getScore()) + "/" + borderInfoList.get(i).getRank())
                            .setText(R.id.tv_two_border, border);
                    helper.setVisible(R.id.line_two_total_score_rank, true)
                            .setVisible(R.id.tv_two_total_score_rank, true)
                            .setVisible(R.id.line_two_border, true)
                            .setVisible(R.id.tv_two_border, true);
                } else if (i == 3) {
                    border =borderInfoList.get(i).getBorder();
                    if (TextUtils.isEmpty(border)) {
                        border = mContext.getString(R.string.text_score_blank);
                    }
                    helper.setText(R.id.tv_three_total_score_rank, ScoreUtils.formatScore(borderInfoList.get(i).getScore()) + "/" + borderInfoList.get(i).getRank())
                            .setText(R.id.tv_three_border, border);
                    helper.setVisible(R.id.line_three_total_score_rank, true)
                            .setVisible(R.id.tv_three_total_score_rank, true)
                            .setVisible(R.id.line_three_border, true)
                            .setVisible(R.id.tv_three_border, true);
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BorderStudentsEntity item) {
        // Both total modes share one bind method and both subject modes share another. The mode is
        // passed on so the method can decide class-name visibility.
        switch (displayType) {
            case TYPE_TOTAL_SCORE:
            case TYPE_TOTAL_SCORE_HIDE_CLASS:
                bindTotalScoreItem(helper, item, displayType);
                break;
            case TYPE_SUBJECT_SCORE_HIDE_CLASS:
            case TYPE_SUBJECT_SCORE:
                bindSubjectScoreItem(helper, item, displayType);
                break;
            default:
                break;
        }
    }

    /**
     * Only stores the mode. Rows already on screen keep their old layout until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }
}
