/*
 * Binds each concerned-student row. It fills the texts, with a blank placeholder for an empty
 * admission, weak subject or swing subject, and draws a line chart of the student's exam ranks
 * with a popup on each tapped point. It then picks the visible field groups and the score texts by
 * displayType. convert calls bindChart and then bindVisibility, which also writes the total score
 * and grade rank texts, so those depend on the mode as well as the item. With displayType at 0 or
 * outside 1 to 4, the bind sets neither the visibility nor these score texts.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.GroupStudentAnalysisEntity;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.lineChart.LineGraphicView;
import com.belderen.teacher.view.lineChart.PopupBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注生
 */
public class FollowStudentAdapter extends BaseQuickAdapter<GroupStudentAnalysisEntity.ConcernedStudentsEntity, BaseViewHolder> {

    /**
     * 有班级
     */
    private static final int MODE_SWING_WITH_CLASS = 1;
    /**
     * 有班级，总分
     */
    private static final int MODE_TOTAL_WITH_CLASS = 2;
    /**
     * 无班级
     */
    private static final int MODE_SWING_NO_CLASS = 3;
    /**
     * 无班级，总分
     */
    private static final int MODE_TOTAL_NO_CLASS = 4;
    /**
     * One of the four MODE_ values. It starts at 0, which matches no branch in bindVisibility, so
     * rows bound before setDisplayType get no visibility or score-text changes.
     */
    private int displayType;


    /**
     * Each row is inflated from item_follow_student, and the list becomes the base adapter's data.
     */
    public FollowStudentAdapter(List<GroupStudentAnalysisEntity.ConcernedStudentsEntity> studentsEntities) {
        super(R.layout.item_follow_student, studentsEntities);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GroupStudentAnalysisEntity.ConcernedStudentsEntity item) {

        String admissionStatus = item.getAdmission();
        String weakSubject = item.getWeakSubject();
        String swingSubject = item.getSwingSubject();

        // Only these three texts fall back to the placeholder; number, name and class name are set
        // as returned.
        if (TextUtils.isEmpty(admissionStatus)) {
            admissionStatus = mContext.getString(R.string.text_score_blank);
        }
        if (TextUtils.isEmpty(weakSubject)) {
            weakSubject = mContext.getString(R.string.text_score_blank);
        }
        if (TextUtils.isEmpty(swingSubject)) {
            swingSubject = mContext.getString(R.string.text_score_blank);
        }

        // Registering tv_person_report as a child click sends its taps to the adapter's
        // OnItemChildClickListener with this row's position.
        helper.setText(R.id.tv_student_number, item.getStudentNumber())
                .setText(R.id.tv_student_name, item.getName())
                .setText(R.id.tv_class_name, item.getGroupName())
                .setText(R.id.tv_match_number_status, admissionStatus)
                .setText(R.id.tv_weak_subject, weakSubject)
                .setText(R.id.tv_swing_subject, swingSubject)
                .addOnClickListener(R.id.tv_person_report);

        bindChart(helper, item);
        // The item is passed in because this adapter's bindVisibility also decides which item
        // values go into the score views for the current mode.
        bindVisibility(helper, item);

    }

    /**
     * Later binds use the new mode; rows already bound keep their fields until they are bound
     * again.
     */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    /**
     * 设置曲线图
     */
    private void bindChart(BaseViewHolder helper, GroupStudentAnalysisEntity.ConcernedStudentsEntity item) {
        final List<String> examNames = item.getExamNames();
        final List<Integer> totalStudents = item.getTotalStudents();
        final List<Integer> rankNos = item.getRankNos();
        List<Double> ranks = item.getRanks();

        //校正
        final List<Integer> rankNoList = new ArrayList<>();
        // Null rank numbers become 0 so the popup can unbox them. A null list leaves rankNoList
        // empty, and every point's popup then shows rank 0.
        if (rankNos != null) {
            for (Integer rankNo : rankNos) {
                if (rankNo == null) {
                    rankNoList.add(0);
                } else {
                    rankNoList.add(rankNo);
                }
            }
        }

        // The chart only gets data and a point callback when ranks is non-null; otherwise it is
        // hidden, so a reused row shows no earlier curve.
        helper.setVisible(R.id.line_chart, ranks != null);
        if (ranks != null) {
            LineGraphicView lineGraphicView = helper.getView(R.id.line_chart);
            List<Double> yValues = new ArrayList<>();
            for (Double value : ranks) {
                if (value == null) {
                    //特殊处理，为了能显示 考试名称，无排名
                    yValues.add(-1.0);
                } else {
                    // A rank fraction becomes a chart height where a smaller fraction plots
                    // higher. For example, 0.4 gives (1 - 0.4) * 10 = 6.0, and 0.05 gives 9.5.
                    yValues.add((1 - value) * 10);
                }
            }
            // Five fixed labels, "1" to "5", are used whatever the length of ranks.
            ArrayList<String> xText = new ArrayList<>();
            xText.add("1");
            xText.add("2");
            xText.add("3");
            xText.add("4");
            xText.add("5");

            lineGraphicView.setData(yValues, xText, 10, 2);
            // The callback keeps this bind's lists, so index i of a tapped point looks up the exam
            // name, student total and rank number that match y value i.
            lineGraphicView.setCallBack(new LineGraphicView.OnPointClickListener() {
                @Override
                public void onPointClick(final View view, final int index, final int x, final int y) {
                    String examTitle = examNames.get(index);
                    Integer totalStudentValue = totalStudents == null ? null : totalStudents.get(index);
                    // A null total list or a null entry is shown as 0 students.
                    int totalStudent = totalStudentValue == null ? 0 : totalStudentValue;
                    // An index past the end of the corrected rank list shows rank 0.
                    int rankNo = index < rankNoList.size() ? rankNoList.get(index) : 0;

                    final String tipText =
                            mContext.getString(R.string.text_exam_name_rank_count_tips, examTitle, rankNo, totalStudent);
                    final PopupBase popup = new PopupBase(mContext, R.layout.popup_marker_view) {

                        @Override
                        protected void initViews() {

                        }

                        @Override
                        protected void bindViews() {
                            TextView contentView = getContentView().findViewById(R.id.tv_content);
                            contentView.setText(tipText);
                        }
                    };

                    // The measured size of the popup content is what centres it on the point.
                    int width = popup.getContentView().getMeasuredWidth();
                    int height = popup.getContentView().getMeasuredHeight();
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // The popup centre is placed 40 dp above the tapped point and horizontally on
                    // it. For example, with the view at screen (10, 500), a point at (60, 40), a
                    // 120 by 50 px popup and 40 dp = 120 px at density 3: left = 10 + 60 - 60 =
                    // 10, top = 500 + 40 - 25 - 120 = 395.
                    int offset = DensityUtils.dpToPx(mContext, 40);
                    popup.showAt(view, Gravity.NO_GRAVITY, location[0] + x - width / 2, location[1] + y - height / 2
                            - offset);
                }
            });


        }
    }

    /**
     * 设置不同界面的显示、隐藏
     */
    private void bindVisibility(BaseViewHolder helper, GroupStudentAnalysisEntity.ConcernedStudentsEntity item) {
        // Both SWING modes hide the subject total and subject rank groups and show the swing and
        // weak subject groups; they differ only in the class name.
        if (displayType == MODE_SWING_WITH_CLASS) {
            //有班级
            helper.setVisible(R.id.line_class_name, true).setVisible(R.id.tv_class_name, true)
                    .setVisible(R.id.line_subject_total_score, false).setVisible(R.id.tv_subject_total_score, false)
                    .setVisible(R.id.line_subject_grade_rank, false).setVisible(R.id.tv_subject_grade_rank, false)
                    .setVisible(R.id.line_swing_subject, true).setVisible(R.id.tv_swing_subject, true)
                    .setVisible(R.id.line_weak_subject, true).setVisible(R.id.tv_weak_subject, true);

            // In the SWING modes, tv_total_score and tv_grade_rank carry the item's totalScore and
            // rank.
            helper.setText(R.id.tv_total_score, ScoreUtils.format(item.getTotalScore()))
                    .setText(R.id.tv_grade_rank, String.valueOf(item.getRank()));

        } else if (displayType == MODE_SWING_NO_CLASS) {
            //无班级
            helper.setVisible(R.id.line_class_name, false).setVisible(R.id.tv_class_name, false)
                    .setVisible(R.id.line_subject_total_score, false).setVisible(R.id.tv_subject_total_score, false)
                    .setVisible(R.id.line_subject_grade_rank, false).setVisible(R.id.tv_subject_grade_rank, false)
                    .setVisible(R.id.line_swing_subject, true).setVisible(R.id.tv_swing_subject, true)
                    .setVisible(R.id.line_weak_subject, true).setVisible(R.id.tv_weak_subject, true);

            helper.setText(R.id.tv_total_score, ScoreUtils.format(item.getTotalScore()))
                    .setText(R.id.tv_grade_rank, String.valueOf(item.getRank()));

        } else if (displayType == MODE_TOTAL_WITH_CLASS) {
            //有班级，总分
            helper.setVisible(R.id.line_class_name, true).setVisible(R.id.tv_class_name, true)
                    .setVisible(R.id.line_subject_total_score, true)
                    .setVisible(R.id.tv_subject_total_score, true)
                    .setVisible(R.id.line_subject_grade_rank, true)
                    .setVisible(R.id.tv_subject_grade_rank, true)
                    .setVisible(R.id.line_swing_subject, false).setVisible(R.id.tv_swing_subject, false)
                    .setVisible(R.id.line_weak_subject, false).setVisible(R.id.tv_weak_subject, false);

            // In the TOTAL modes, these two views carry the all-subject score and rank instead.
            // The item's totalScore and rank move to the tv_subject_ views, so the same getters
            // land in different views depending on the mode.
            helper.setText(R.id.tv_total_score, ScoreUtils.format(item.getAllSubjectScore()))
                    .setText(R.id.tv_grade_rank, String.valueOf(item.getAllSubjectRank()))
                    .setText(R.id.tv_subject_total_score, ScoreUtils.format(item.getTotalScore()))
                    .setText(R.id.tv_subject_grade_rank, String.valueOf(item.getRank()));

        } else if (displayType == MODE_TOTAL_NO_CLASS) {
            //无班级，总分
            helper.setVisible(R.id.line_class_name, false).setVisible(R.id.tv_class_name, false)
                    .setVisible(R.id.line_subject_total_score, true)
                    .setVisible(R.id.tv_subject_total_score, true)
                    .setVisible(R.id.line_subject_grade_rank, true)
                    .setVisible(R.id.tv_subject_grade_rank, true)
                    .setVisible(R.id.line_swing_subject, false).setVisible(R.id.tv_swing_subject, false)
                    .setVisible(R.id.line_weak_subject, false).setVisible(R.id.tv_weak_subject, false);

            // Same assignment as the TOTAL mode with class; only the class name visibility
            // differs.
            helper.setText(R.id.tv_total_score, ScoreUtils.format(item.getAllSubjectScore()))
                    .setText(R.id.tv_grade_rank, String.valueOf(item.getAllSubjectRank()))
                    .setText(R.id.tv_subject_total_score, ScoreUtils.format(item.getTotalScore()))
                    .setText(R.id.tv_subject_grade_rank, String.valueOf(item.getRank()));

        }
    }

}
