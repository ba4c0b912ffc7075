/*
 * Binds the rows of an expandable list of non-objective questions, where parent and child rows
 * share one layout and both fill the same name, type and grade/class score figures through
 * bindScoreRates. convert picks the branch from the row's view type. Parent rows show a plus or
 * minus icon and toggle their children with the library's expand and collapse, while child rows
 * get an indented dot icon. Taps on tv_operation are only registered here, so they reach the
 * adapter's item-child-click callback rather than being handled in this class.
 */
package com.belderen.teacher.report.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.GradeExamReportEntity;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.List;

/**
 * 非客观题得分率统计Adapter
 *
 */
public class HomeworkQuestionNoScoreStatAdapter
        extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    //非客观题的得分率 父节点类型
    public static final int TYPE_PARENT = 0;
    //非客观题的得分率 子节点类型
    public static final int TYPE_CHILD = 1;
    //非客观题的得分率 父节点类型
    public static final int TYPE_ROOT = 0;
    //非客观题的得分率 子节点类型
    public static final int TYPE_LEAF = 1;


    /**
     * data holds the parent and child entities in display order; both view types inflate
     * item_homework_question_no_score_stat, so the two kinds of row differ only in what convert
     * does to the left icon.
     */
    public HomeworkQuestionNoScoreStatAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_PARENT, R.layout.item_homework_question_no_score_stat);
        addItemType(TYPE_CHILD, R.layout.item_homework_question_no_score_stat);
    }

    /**
     * 绑定得分率
     */
    private void bindScoreRates(final BaseViewHolder helper,
                                GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity entity) {

        // Name and type are set for every row before the rate figures, and the tv_operation tap is
        // registered so the adapter's item-child-click listener receives it together with this
        // row's position.
        helper.setText(R.id.tv_name, entity.getName());
        helper.setText(R.id.tv_question_type, entity.getTypeName());
        helper.addOnClickListener(R.id.tv_operation);

        // Index 0 holds the grade figures and index 1 the class figures. They are read only when
        // the list has at least two entries. With null, empty or one entry, all of the count and
        // rate views below show text_score_blank.
        List<GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity.GroupRateEntity> groupAnalysisList =
                entity.getGroupRates();

        //年级、班级的满分人数、满分率、得分率
        if (groupAnalysisList != null && groupAnalysisList.size() > 1) {
            //年级满分人数
            TextView tvGradeFullScoreCount = (TextView) helper.getView(R.id.tv_grade_full_score_count);
            //年级满分率
            TextView tvGradeFullScoreProportion = (TextView) helper.getView(R.id.tv_grade_full_score_proportion);
            //年级得分率
            TextView tvGradeScoreRate = (TextView) helper.getView(R.id.tv_grade_score_rate);


            //满分人数
            tvGradeFullScoreCount.setText(String.valueOf(groupAnalysisList.get(0).getGroupRightCount()));
            //满分率
            final double gradeFullRate = groupAnalysisList.get(0).getGroupFullRate();
            //得分率
            final double gradeRate = groupAnalysisList.get(0).getGroupRate();

            // A negative rate is shown as text_score_blank; zero and above are fractions scaled to
            // percent first, e.g. 0.73 becomes 73.0, which ScoreUtils.formatNumber turns into the
            // text placed in text_rate_str_format. The full-score count above has no such check
            // and prints whatever number it holds.
            String gradeRateStr = gradeRate < 0 ? mContext.getString(R.string.text_score_blank) :
                    mContext.getString(R.string.text_rate_str_format, ScoreUtils.formatNumber(gradeRate * 100));
            tvGradeFullScoreProportion.setText(gradeFullRate < 0 ? mContext.getString(R.string.text_score_blank) :
                    mContext.getString(R.string.text_rate_str_format, ScoreUtils.formatNumber(gradeFullRate * 100)));
            tvGradeScoreRate.setText(gradeRateStr);

            //班级满分人数
            TextView tvClassFullScoreCount = (TextView) helper.getView(R.id.tv_class_full_score_count);
            //班级满分率
            TextView tvClassFullScoreProportion = (TextView) helper.getView(R.id.tv_class_full_score_proportion);
            //班级得分率
            TextView tvClassScoreRate = (TextView) helper.getView(R.id.tv_class_score_rate);


            //满分人数
            tvClassFullScoreCount.setText(String.valueOf(groupAnalysisList.get(1).getGroupRightCount()));
            //满分率 小数形式，如满分率73%，该值为0.73
            final double classFullRate = groupAnalysisList.get(1).getGroupFullRate();
            //得分率
            final double classRate = groupAnalysisList.get(1).getGroupRate();


            // The class entry at index 1 follows the same rule: a class rate of -1 shows
            // text_score_blank, while 0.5 is passed on as 50.0.
            String classtRateStr = classRate < 0 ? mContext.getString(R.string.text_score_blank) :
                    mContext.getString(R.string.text_rate_str_format, ScoreUtils.formatNumber(classRate * 100));
            tvClassFullScoreProportion.setText(classFullRate < 0 ? mContext.getString(R.string.text_score_blank) :
                    mContext.getString(R.string.text_rate_str_format, ScoreUtils.formatNumber(classFullRate * 100)));
            tvClassScoreRate.setText(classtRateStr);


        } else {
            // One blank string fills all six figures, so a row whose group list is too short still
            // overwrites any numbers a reused view holder showed before.
            String blank = mContext.getString(R.string.text_score_blank);
            helper.setText(R.id.tv_grade_full_score_count, blank);
            helper.setText(R.id.tv_grade_full_score_proportion, blank);
            helper.setText(R.id.tv_grade_score_rate, blank);
            helper.setText(R.id.tv_class_full_score_count, blank);
            helper.setText(R.id.tv_class_full_score_proportion, blank);
            helper.setText(R.id.tv_class_score_rate, blank);
        }

    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // getItemViewType returns the entity's item type; TYPE_PARENT and TYPE_LEAF share the
        // values of TYPE_ROOT and TYPE_CHILD (0 and 1), so an item of type 1 takes the leaf
        // branch.
        switch (helper.getItemViewType()) {
            case TYPE_PARENT:
                // The cast relies on every item of type 0 being an ExerciseAnalysisEntity; child
                // rows use the same entity class.
                final GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity parent =
                        (GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity) item;

                bindScoreRates(helper, parent);

                //如果有子节点，设置为 可点击状态
                if (parent.isHasChildren()) {
                    ((ImageView) helper.getView(R.id.iv_left_icon)).setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_left_icon,
                            parent.isExpanded() ? R.drawable.ic_choice_reduce : R.drawable.ic_choice_plus);

                    ((ImageView) helper.getView(R.id.iv_left_icon))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The position is read when tapped, not captured at bind time,
                                    // because expanding or collapsing rows above this one shifts
                                    // it.
                                    int pos = helper.getAdapterPosition();
                                    // expand inserts this parent's sub items below its position
                                    // and collapse removes them, chosen by the entity's current
                                    // isExpanded flag.
                                    if (parent.isExpanded()) {
                                        collapse(pos);
                                    } else {
                                        expand(pos);
                                    }

                                }
                            });
                } else {
                    ((ImageView) helper.getView(R.id.iv_left_icon)).setVisibility(View.GONE);
                }

                break;
            case TYPE_LEAF:

                GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity child =
                        (GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity) item;

                bindScoreRates(helper, child);

                ImageView ivIcon = ((ImageView) helper.getView(R.id.iv_left_icon));
                //设置左边的图标的边距
                LinearLayout.LayoutParams leftIconParams = (LinearLayout.LayoutParams) ivIcon.getLayoutParams();
                // Child rows are indented by spacing_normal so they sit under their parent; parent
                // rows keep the layout's own margin.
                leftIconParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.spacing_normal);
                ivIcon.setLayoutParams(leftIconParams);

                // Child rows always show the dot icon in place of a plus or minus, and get no
                // click handler.
                helper.setImageResource(R.id.iv_left_icon,R.drawable.ic_ewrong_report_point);

                break;
        }
    }
}
