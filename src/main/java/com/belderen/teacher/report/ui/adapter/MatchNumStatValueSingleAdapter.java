/*
 * Binds one admission row per item: the group name, its goal, its valid admission counts and its
 * finish rate. Two parallel columns are built at bind time, one showing a rank range for each
 * segment and one showing the student count for that segment. An item with no group name shows
 * placeholders in place of numbers but still lists its segments. Both columns use the same row
 * height and divider rule, so their rows line up side by side.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.GroupStudentAnalysisEntity;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class MatchNumStatValueSingleAdapter extends BaseQuickAdapter<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity, BaseViewHolder> {

    public MatchNumStatValueSingleAdapter(List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity> data) {
        super(R.layout.item_match_num_stat_single, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity item) {

        String segmentGroupName = item.getRankGroupName();
        // An empty or null group name means no group: the figures get placeholders and the name
        // gets a fixed literal label.
        if (TextUtils.isEmpty(segmentGroupName)) {
            String target = mContext.getString(R.string.text_score_blank);
            String finishRate = mContext.getString(R.string.text_score_blank);
            String valid = mContext.getString(R.string.text_avg_and_rank_empty_value);

            helper.setText(R.id.tv_segment_group, "未分组")
                    .setText(R.id.tv_target, target)
                    .setText(R.id.tv_valid, valid)
                    .setText(R.id.tv_finish_rate, finishRate);
        } else {
            String target = String.valueOf(item.getGoal());
            int validNum = item.getAdmission();
            int validTarget = item.getEffectiveAdmission();
            // The finish rate is a fraction turned into a percent: 0.85 goes to formatDecimal as
            // 85 and then into the rate format string.
            String finishRate = ScoreUtils.formatDecimal(item.getFinishRate() * 100);
            // The valid text formats the admission count and the effective admission count, in
            // that order.
            String valid = mContext.getString(R.string.text_match_valid, validNum, validTarget);

            helper.setText(R.id.tv_segment_group, segmentGroupName)
                    .setText(R.id.tv_target, target)
                    .setText(R.id.tv_valid, valid)
                    .setText(R.id.tv_finish_rate, mContext.getString(R.string.text_rate_str_format, finishRate));
        }
        // Set visible on every bind so a recycled row always shows all four texts and all four
        // lines.
        helper.setVisible(R.id.tv_segment_group, true);
        helper.setVisible(R.id.tv_target, true);
        helper.setVisible(R.id.tv_valid, true);
        helper.setVisible(R.id.tv_finish_rate, true);

        helper.setVisible(R.id.line1, true);
        helper.setVisible(R.id.line2, true);
        helper.setVisible(R.id.line3, true);
        helper.setVisible(R.id.line4, true);

        LinearLayout segmentLayout = helper.getView(R.id.ll_rank_segment);
        LinearLayout countLayout = helper.getView(R.id.ll_person_count);

        // Emptied first because the holder is recycled and would otherwise keep the previous
        // item's segment rows.
        segmentLayout.removeAllViews();
        countLayout.removeAllViews();

        //将segment段部分添加view
        List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity> segments = item.getSegments();
        addSegmentViews(segmentLayout, segments);
        //将人数部分添加view
        addCountViews(countLayout, segments);

    }


    /**
     * Each segment becomes a 40dp centered row made of min, a dash, max and a fixed suffix; min 1
     * and max 50 give "1-50" plus the suffix.
     */
    private void addSegmentViews(LinearLayout llSegment, List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity> segments) {
        int size = segments.size();
        int index = 0;
        for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity segment : segments) {
            index++;
            int min = segment.getMin();
            int max = segment.getMax();
            StringBuilder sb = new StringBuilder();
            sb.append(min).append("-").append(max).append("名");

            TextView textView = new TextView(mContext);
            int height = DensityUtils.dp2px(mContext, 40.0F);
            textView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, height));
            textView.setText(sb.toString());
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.dark_blue3));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);

            llSegment.addView(textView);

            // index counts from 1, so a divider follows every row except the last: 3 segments give
            // 3 texts and 2 dividers.
            if (size != index) {
                View lineView = new View(mContext);
                int lineHeight = DensityUtils.dp2px(mContext, 1.0f);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MATCH_PARENT, lineHeight);
                lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.divider));
                lineView.setLayoutParams(lp);
                llSegment.addView(lineView);
            }
        }

    }

    /**
     * Mirrors addSegmentViews with the same 40dp rows and divider rule, so each segment's count
     * sits beside its rank range.
     */
    private void addCountViews(LinearLayout llCount, List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity> segments) {
        int size = segments.size();
        int index = 0;
        for (GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity segment : segments) {
            index++;
            int count = segment.getCount();
            TextView textView = new TextView(mContext);
            int height = DensityUtils.dp2px(mContext, 40.0F);
            textView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, height));
            textView.setText(String.valueOf(count));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.dark_blue3));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);

            llCount.addView(textView);

            if (size != index) {
                View lineView = new View(mContext);

                // Despite its name, this value is the divider's 1dp height.
                int weight = DensityUtils.dp2px(mContext, 1.0F);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MATCH_PARENT, weight);
                lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.divider));
                lineView.setLayoutParams(lp);
                llCount.addView(lineView);
            }
        }
    }
}
