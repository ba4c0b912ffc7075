/*
 * Binds one row per subject to a NounSectionView, where the user drags three thresholds for pass,
 * good and excellent. Each edit is written straight back into the same SubjectConfigEntity held in
 * the adapter's list. analysisDimension, set through setAnalysisDimension, picks the scale when a
 * row is bound. When it is 1, the section runs from 0 to 100 with rate labels and the total score
 * is hidden. Any other value uses the subject's total score as the maximum and shows that total.
 * Rows bound before the dimension changes keep their old scale until they are bound again.
 */
package com.belderen.teacher.report.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.ReportExcellentSettingEntity;
import com.belderen.teacher.view.nounsection.NounItem;
import com.belderen.teacher.view.nounsection.NounSectionChangeListener;
import com.belderen.teacher.view.nounsection.NounSectionView;

import java.util.ArrayList;
import java.util.List;

public class ReportExcellentRateSettingAdapter extends BaseQuickAdapter<ReportExcellentSettingEntity.SubjectConfigEntity, BaseViewHolder> {

    /** 及格率*/
    private static final short TYPE_PASS_RATE = 1;
    /** 良好率*/
    private static final short TYPE_GOOD_RATE = 2;
    /** 优秀率*/
    private static final short TYPE_EXCELLENT_RATE = 3;

    /**
     * Read on every bind: 1 selects the percentage scale and any other value the raw-score scale.
     * It defaults to 0, so rows use the raw-score layout until setAnalysisDimension is called.
     */
    private int analysisDimension;

    public ReportExcellentRateSettingAdapter(List<ReportExcellentSettingEntity.SubjectConfigEntity> resultEntities) {
        super(R.layout.item_excellent_rate_setting_layout, resultEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReportExcellentSettingEntity.SubjectConfigEntity config) {
        NounSectionView sectionView = helper.getView(R.id.nsv_score_passage);
        final int totalScore = config.getTotalScore();
        // Example: with dimension 1, a subject whose total is 150 still gets a 0 to 100 section.
        // Otherwise the section maximum is 150 and the total-score label shows "150".
        if(analysisDimension == 1) {
            sectionView.setMax(100);
            helper.setVisible(R.id.tv_total_score, false);
        } else {
            sectionView.setSuffix("");
            sectionView.setMax(totalScore);
            helper.setVisible(R.id.tv_total_score, true);
            helper.setText(R.id.tv_total_score, String.valueOf(totalScore));
        }
        helper.setText(R.id.tv_subject_name, config.getSubjectName());
        // A fresh list is built on each bind, in pass, good, excellent order, from the thresholds
        // now stored in the config, so edits made through the listener show up when the row is
        // bound again.
        List<NounItem> list = new ArrayList<>();
        // Only the labels differ between the dimensions: the percentage scale uses the names
        // ending in 率 and the raw-score scale the short names. The values are the same stored
        // thresholds.
        if(analysisDimension == 1) {
            int passRateThreshold = config.getPassRateThreshold();
            list.add(new NounItem(TYPE_PASS_RATE, passRateThreshold, "及格率"));
            int goodRateThreshold = config.getGoodRateThreshold();
            list.add(new NounItem(TYPE_GOOD_RATE, goodRateThreshold, "良好率"));
            int excellentRateThreshold = config.getExcellentRateThreshold();
            list.add(new NounItem(TYPE_EXCELLENT_RATE, excellentRateThreshold, "优秀率"));
        } else {
            int passRateThreshold = config.getPassRateThreshold();
            list.add(new NounItem(TYPE_PASS_RATE, passRateThreshold, "及格"));
            int goodRateThreshold = config.getGoodRateThreshold();
            list.add(new NounItem(TYPE_GOOD_RATE, goodRateThreshold, "良好"));
            int excellentRateThreshold = config.getExcellentRateThreshold();
            list.add(new NounItem(TYPE_EXCELLENT_RATE, excellentRateThreshold, "优秀"));
        }
        sectionView.setNounList(list);

        // The listener captures this bind's config. Each change event walks the whole list and
        // copies every non-negative value into the matching threshold field; items with negative
        // values or unknown types leave the config untouched.
        sectionView.setOnChangedListener(new NounSectionChangeListener() {
            @Override
            public void onChanged(NounSectionView sectionView, List<NounItem> nounList) {
                for (NounItem nounItem : nounList) {
                    // Example: a list with pass 60, good -1 and excellent 85 sets pass to 60 and
                    // excellent to 85, and leaves the good threshold at its previous value.
                    if (nounItem.getType() == TYPE_PASS_RATE && nounItem.getValue() >= 0) {
                        config.setPassRateThreshold(nounItem.getValue());
                    } else if(nounItem.getType() == TYPE_GOOD_RATE && nounItem.getValue() >= 0) {
                        config.setGoodRateThreshold(nounItem.getValue());
                    } else if(nounItem.getType() == TYPE_EXCELLENT_RATE && nounItem.getValue() >= 0) {
                        config.setExcellentRateThreshold(nounItem.getValue());
                    }
                }
            }
        });
    }

    /**
     * Call this before the list is bound or rebound, since convert reads the field for each row.
     */
    public void setAnalysisDimension(int analysisDimension) {
        this.analysisDimension = analysisDimension;
    }
}
