/*
 * Binds one row per subject for editing its pass, good and excellent thresholds on a
 * NounSectionView. Each bind reads the adapter-wide dimension code to pick the slider maximum, the
 * total-score label and the item labels. It then attaches a listener that writes moved values
 * straight back into that row's entity. The caller later reads the edited thresholds from the same
 * entity list it passed in, and must call setDimension before rows are bound.
 */
package com.belderen.teacher.newreport.reportsetting.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportsetting.entity.ReportExcellentSettingEntity;
import com.belderen.teacher.view.nounsection.NounItem;
import com.belderen.teacher.view.nounsection.NounSectionView;
import com.belderen.teacher.view.nounsection.OnNounChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ModuleName: com.belderen.teacher.newreport.reportsetting.ui.adapter
 * Description:修改及格线、优良线、优秀线
 */

public class ReportExcellentRateSettingAdapter extends BaseQuickAdapter<ReportExcellentSettingEntity.SubjectConfigEntity, BaseViewHolder> {

    /**
     * Ids tag each NounItem so the change listener can tell which threshold a marker carries; the
     * three values must stay distinct or two thresholds would overwrite the same field.
     */
    private static final short TYPE_PASS_RATE = 1;
    private static final short TYPE_GOOD_RATE = 2;
    private static final short TYPE_EXCELLENT_RATE = 3;

    /**
     * Only code 1 is special-cased below; every other value, including the default 0, takes the
     * score-based branch.
     */
    private int dimension;

    public ReportExcellentRateSettingAdapter(List<ReportExcellentSettingEntity.SubjectConfigEntity> resultEntities) {
        super(R.layout.item_excellent_rate_setting_layout, resultEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReportExcellentSettingEntity.SubjectConfigEntity entity) {
        NounSectionView nounSectionView = helper.getView(R.id.nsv_score_passage);
        int totalScore = entity.getTotalScore();
        // With code 1 the slider runs 0 to 100 and the total-score label is hidden. Otherwise the
        // slider max is the subject's total, so a subject with totalScore 150 gets a slider up to
        // 150 and the label "150".
        if (dimension == 1) {
            nounSectionView.setMax(100);
            helper.setVisible(R.id.tv_total_score, false);
        } else {
            nounSectionView.setSuffix("");
            nounSectionView.setMax(totalScore);
            helper.setVisible(R.id.tv_total_score, true);
            helper.setText(R.id.tv_total_score, String.valueOf(totalScore));
        }
        helper.setText(R.id.tv_subject_name, entity.getSubjectName());
        // Items are added in pass, good, excellent order with the same ids and entity values in
        // both branches; only the label text changes with the dimension.
        List<NounItem> list = new ArrayList<>();
        if (dimension == 1) {
            int passRateThreshold = entity.getPassRateThreshold();
            NounItem item1 = new NounItem(TYPE_PASS_RATE, passRateThreshold, "及格率");
            list.add(item1);
            int goodRateThreshold = entity.getGoodRateThreshold();
            NounItem item2 = new NounItem(TYPE_GOOD_RATE, goodRateThreshold, "良好率");
            list.add(item2);
            int excellentRateThreshold = entity.getExcellentRateThreshold();
            NounItem item3 = new NounItem(TYPE_EXCELLENT_RATE, excellentRateThreshold, "优秀率");
            list.add(item3);
        } else {
            int passRateThreshold = entity.getPassRateThreshold();
            NounItem item1 = new NounItem(TYPE_PASS_RATE, passRateThreshold, "及格");
            list.add(item1);
            int goodRateThreshold = entity.getGoodRateThreshold();
            NounItem item2 = new NounItem(TYPE_GOOD_RATE, goodRateThreshold, "良好");
            list.add(item2);
            int excellentRateThreshold = entity.getExcellentRateThreshold();
            NounItem item3 = new NounItem(TYPE_EXCELLENT_RATE, excellentRateThreshold, "优秀");
            list.add(item3);
        }
        nounSectionView.setNounList(list);
        // The listener closes over this row's entity, so moves on the view always update the
        // entity it was last bound to.
        nounSectionView.setOnChangedListener(new OnNounChangedListener() {
            @Override
            public void onNounsChanged(NounSectionView sectionView, List<NounItem> mNounItems) {
                for (NounItem nounItem : mNounItems) {
                    if (nounItem.getId() == TYPE_PASS_RATE) {
                        // A negative value is skipped, so the entity keeps its previous threshold
                        // instead of taking it.
                        if (nounItem.getValue() >= 0) {
                            entity.setPassRateThreshold(nounItem.getValue());
                        }
                    } else if (nounItem.getId() == TYPE_GOOD_RATE) {
                        if (nounItem.getValue() >= 0) {
                            entity.setGoodRateThreshold(nounItem.getValue());
                        }
                    } else if (nounItem.getId() == TYPE_EXCELLENT_RATE) {
                        if (nounItem.getValue() >= 0) {
                            entity.setExcellentRateThreshold(nounItem.getValue());
                        }
                    }
                }
            }
        });

    }

    /**
     * convert reads this field at bind time, so rows already on screen keep the old layout until
     * they are rebound.
     */
    public void setDimension(int analysisDimensionCode) {
        dimension = analysisDimensionCode;
    }
}
