/*
 * Binds each swing-student row. It fills the student's text fields, putting a blank placeholder in
 * place of an empty swing subject, admission or teacher subject. It draws the student's exam ranks
 * as a line chart and shows or hides groups of fields by the mode last passed to setDisplayType.
 * convert drives each bind and calls bindChart before bindVisibility, and displayType is the only
 * state the rows share. Tapping a chart point opens a popup above it with the exam name, the rank
 * and the student count. Taps on the person-report view go to the adapter's child-click listener.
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
import com.belderen.teacher.view.lineChart.LineGraphicView;
import com.belderen.teacher.view.lineChart.PopupBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 波动生
 */
public class FluctuantStudentAdapter extends BaseQuickAdapter<GroupStudentAnalysisEntity.SwingStudentsEntity, BaseViewHolder> {

    /**
     * 有班级
     * 曲线图各考试
     */
    private static final int MODE_SWING_WITH_CLASS = 1;
    /**
     * 有班级
     * 曲线图各考试
     */
    private static final int MODE_ADMISSION_WITH_CLASS = 2;
    /**
     * 无班级
     * 曲线图各考试
     */
    private static final int MODE_SWING_NO_CLASS = 3;
    /**
     * 无班级
     * 曲线图各考试
     */
    private static final int MODE_ADMISSION_NO_CLASS = 4;
    /**
     * Holds one of the four MODE_ values. It starts at 0, which matches no mode, so until
     * setDisplayType is called bindVisibility leaves every field group as the layout or an earlier
     * bind set it.
     */
    private int displayType;


    /**
     * Each row is inflated from item_fluctuant_student, and the list becomes the base adapter's
     * data.
     */
    public FluctuantStudentAdapter(List<GroupStudentAnalysisEntity.SwingStudentsEntity> studentsEntities) {
        super(R.layout.item_fluctuant_student, studentsEntities);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GroupStudentAnalysisEntity.SwingStudentsEntity item) {
        String swingSubject = item.getSwingSubject();
        String admission = item.getAdmission();
        String teacherSubject = item.getSwingSubjectTeacher();
        // Only these three fields get the placeholder; student number, name and class name are set
        // exactly as the item returns them.
        if (TextUtils.isEmpty(swingSubject)) {
            swingSubject = mContext.getString(R.string.text_score_blank);
        }
        if (TextUtils.isEmpty(admission)) {
            admission = mContext.getString(R.string.text_score_blank);
        }
        if (TextUtils.isEmpty(teacherSubject)) {
            teacherSubject = mContext.getString(R.string.text_score_blank);
        }

        // The person-report view is registered as a child click, so a tap on it reaches the
        // adapter's OnItemChildClickListener with this row's position instead of firing the row's
        // item click.
        helper.setText(R.id.tv_student_number, item.getStudentNumber())
                .setText(R.id.tv_student_name, item.getName())
                .setText(R.id.tv_class_name, item.getGroupName())
                .setText(R.id.tv_swing_subject, swingSubject)
                .setText(R.id.tv_admission, admission)
                .setText(R.id.tv_teacher_subject, teacherSubject)
                .addOnClickListener(R.id.tv_person_report);

        // The chart is bound before visibility, and bindVisibility never touches line_chart, so
        // the chart's visibility is decided by bindChart alone.
        bindChart(helper, item);
        bindVisibility(helper);

    }

    /**
     * 设置曲线图
     */
    private void bindChart(final BaseViewHolder helper, GroupStudentAnalysisEntity.SwingStudentsEntity item) {
        final List<String> expamNames = item.getExamNames();
        final List<Integer> totalStudents = item.getTotalStudents();
        final List<Integer> rankNos = item.getRankNos();
        List<Double> ranks = item.getRanks();

        //校正
        final List<Integer> rankNoList = new ArrayList<>();
        // Null rank numbers become 0 so the popup can unbox them. A null list leaves rankNoList
        // empty, and the popup then shows 0 for every point.
        if (rankNos != null) {
            for (Integer rankNo : rankNos) {
                if (rankNo == null) {
                    rankNoList.add(0);
                } else {
                    rankNoList.add(rankNo);
                }
            }
        }

        // Without ranks, the chart is hidden and given no data and no click callback in this bind.
        helper.setVisible(R.id.line_chart, ranks != null);
        if (ranks != null) {
            LineGraphicView lineGraphicView = helper.getView(R.id.line_chart);
            List<Double> yValues = new ArrayList<>();
            for (Double value : ranks) {
                if (value == null) {
                    //特殊处理，为了能显示 考试名称，无排名
                    yValues.add(-1.0);
                } else {
                    // Turns a rank fraction into a chart height where a smaller fraction plots
                    // higher. For example, 0.25 gives (1 - 0.25) * 10 = 7.5, and 0.9 gives 1.0.
                    yValues.add((1 - value) * 10);
                }
            }
            // The x labels are always the five strings "1" to "5", whatever the number of ranks.
            ArrayList<String> xText = new ArrayList<>();
            xText.add("1");
            xText.add("2");
            xText.add("3");
            xText.add("4");
            xText.add("5");

            lineGraphicView.setData(yValues, xText, 10, 2);
            // The callback captures this bind's lists, so a tapped point reads the exam name,
            // student total and rank number at the same index as its y value.
            lineGraphicView.setCallBack(new LineGraphicView.OnPointClickListener() {
                @Override
                public void onPointClick(final View view, final int index, final int x, final int y) {
                    String examTitle = expamNames.get(index);
                    Integer totalStudentValue = totalStudents == null ? null : totalStudents.get(index);
                    // A null total list or a null entry shows as 0 students.
                    int totalStudent = totalStudentValue == null ? 0 : totalStudentValue;
                    // The bounds check means points beyond the end of the rank-number list also
                    // show rank 0.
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
                    // The popup's measured size is used to centre it on the point.
                    int width = popup.getContentView().getMeasuredWidth();
                    int height = popup.getContentView().getMeasuredHeight();

                    int[] location = new int[2];
                    view.getLocationOnScreen(location);

                    // The popup is centred horizontally on the tapped point, with its centre 40 dp
                    // above the point. For example, with the view at screen (0, 300), a point at x
                    // = 120, y = 80, a 100 by 40 px popup and 40 dp = 80 px: left = 0 + 120 - 50 =
                    // 70, top = 300 + 80 - 20 - 80 = 280.
                    int offset = DensityUtils.dpToPx(mContext, 40);
                    popup.showAt(view, Gravity.NO_GRAVITY, location[0] + x - width / 2, location[1] + y - height / 2
                            - offset);
                }
            });
        }
    }

    /**
     * Takes one of the MODE_ values. Only rows bound after this call use it, because nothing here
     * asks the list to rebind.
     */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    /**
     * 设置不同界面的显示与隐藏
     */
    private void bindVisibility(BaseViewHolder helper) {
        // Class name shows only in the WITH_CLASS modes. SWING modes show the swing subject and
        // teacher subject and hide admission, and ADMISSION modes do the reverse. Any other value
        // skips every branch.
        if (displayType == MODE_SWING_WITH_CLASS) {
            helper.setVisible(R.id.line_class_name, true).setVisible(R.id.tv_class_name, true)
                    .setVisible(R.id.line_swing_subject, true).setVisible(R.id.tv_swing_subject, true)
                    .setVisible(R.id.line_admission, false).setVisible(R.id.tv_admission, false)
                    .setVisible(R.id.line_teacher_subject, true).setVisible(R.id.tv_teacher_subject, true);

        } else if (displayType == MODE_SWING_NO_CLASS) {
            helper.setVisible(R.id.line_class_name, false).setVisible(R.id.tv_class_name, false)
                    .setVisible(R.id.line_swing_subject, true).setVisible(R.id.tv_swing_subject, true)
                    .setVisible(R.id.line_admission, false).setVisible(R.id.tv_admission, false)
                    .setVisible(R.id.line_teacher_subject, true).setVisible(R.id.tv_teacher_subject, true);

        } else if (displayType == MODE_ADMISSION_WITH_CLASS) {
            helper.setVisible(R.id.line_class_name, true).setVisible(R.id.tv_class_name, true)
                    .setVisible(R.id.line_swing_subject, false).setVisible(R.id.tv_swing_subject, false)
                    .setVisible(R.id.line_admission, true).setVisible(R.id.tv_admission, true)
                    .setVisible(R.id.line_teacher_subject, false).setVisible(R.id.tv_teacher_subject, false);
        } else if (displayType == MODE_ADMISSION_NO_CLASS) {
            helper.setVisible(R.id.line_class_name, false).setVisible(R.id.tv_class_name, false)
                    .setVisible(R.id.line_swing_subject, false).setVisible(R.id.tv_swing_subject, false)
                    .setVisible(R.id.line_admission, true).setVisible(R.id.tv_admission, true)
                    .setVisible(R.id.line_teacher_subject, false).setVisible(R.id.tv_teacher_subject, false);
        }
    }


}
