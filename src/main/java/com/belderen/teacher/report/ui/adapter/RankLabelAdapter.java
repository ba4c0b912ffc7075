/*
 * Binds score-segment labels. Each shows its min-to-max range beside a square marker; when
 * checked, the marker is filled with the segment's color and a tick, otherwise it is white and
 * empty.
 */
package com.belderen.teacher.report.ui.adapter;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity.SegmentsEntity;

import java.util.List;

public class RankLabelAdapter extends BaseQuickAdapter<SegmentsEntity, BaseViewHolder> {

    public RankLabelAdapter(List<SegmentsEntity> data) {
        super(R.layout.item_class_name_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SegmentsEntity item) {
        ImageView imageView = helper.getView(R.id.iv_label);
        // The background is reset on each bind and then tinted as a GradientDrawable, so this
        // drawable resource must be a shape. The fill color comes from the item as a color
        // resource id.
        imageView.setBackgroundResource(R.drawable.bg_ic_gray_stroke_rectangle);
        helper.setText(R.id.tv_name, mContext.getString(R.string.text_segment_name, item.getMin(), item.getMax()));

        if (item.isCheck()) {
            GradientDrawable myGrad = (GradientDrawable) imageView.getBackground();
            myGrad.setColor(ContextCompat.getColor(mContext, item.getColor()));
            imageView.setImageResource(R.drawable.ic_yes);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            GradientDrawable myGrad = (GradientDrawable) imageView.getBackground();
            myGrad.setColor(ContextCompat.getColor(mContext, R.color.white));
            imageView.setImageResource(0);
        }
    }
}
