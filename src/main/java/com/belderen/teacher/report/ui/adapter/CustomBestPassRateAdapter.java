/*
 * Lets each subject's pass, good and excellent rates be edited through a section view. gradeNouns
 * holds three on/off flags, and each flag decides whether its rate is sent to the view as a
 * percentage or as -1. Edits coming back from the view are divided by 100 and written into the
 * bound entity, so the data list itself holds the results.
 */
package com.belderen.teacher.report.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.BestPassRateEntity;
import com.belderen.teacher.newreport.reportsetting.entity.GradeNounEntity;
import com.belderen.teacher.utils.CollectionUtils;
import com.belderen.teacher.view.nounsection.NounItem;
import com.belderen.teacher.view.nounsection.OnNounChangedListener;
import com.belderen.teacher.view.nounsection.NounSectionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义优秀率适配器.
 *
 * @name com.belderen.teacher.report.ui.adapter.CustomBestPassRateAdapter
 */

public class CustomBestPassRateAdapter extends BaseQuickAdapter<BestPassRateEntity.SubjectExcellentPassRatesEntity, BaseViewHolder> {
    /**
     * convert reads entries 0, 1 and 2 by index, so the list must hold at least three entries in
     * the order pass, good, excellent.
     */
    public List<GradeNounEntity> gradeNouns;

    public CustomBestPassRateAdapter(List<BestPassRateEntity.SubjectExcellentPassRatesEntity> list) {
        super(R.layout.item_custom_score_passage, list);
        // There is no field initializer, so at construction this always adds three default
        // entries, with thresholds 60, 75 and 85, each with its flag false.
        if (CollectionUtils.isEmpty(gradeNouns)) {
            gradeNouns = new ArrayList<>();
            gradeNouns.add(new GradeNounEntity("及格率", false, 60));
            gradeNouns.add(new GradeNounEntity("良好率", false, 75));
            gradeNouns.add(new GradeNounEntity("优秀率", false, 85));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final BestPassRateEntity.SubjectExcellentPassRatesEntity item) {
        helper.setText(R.id.tv_subject_name, item.getSubjectName());
        NounSectionView nsv_score_passage = helper.getView(R.id.nsv_score_passage);

        List<NounItem> nounList = new ArrayList<>();
        Double passRate = item.getPassRate();
        // A missing rate is treated as 0, so a checked entry shows 0 rather than failing when it
        // is unboxed.
        passRate = passRate == null ? 0.00 : passRate;
        // Unchecked entries send -1 to the view; checked ones send a whole percent, rounded:
        // 0.857 becomes 86.
        nounList.add(new NounItem((short) 1, gradeNouns.get(0).isIs_check() ? (int) Math.round(passRate * 100) : -1, "及格率"));

        Double goodRate = item.getGoodRate();
        goodRate = goodRate == null ? 0.00 : goodRate;
        nounList.add(new NounItem((short) 2, gradeNouns.get(1).isIs_check() ? (int) Math.round(goodRate * 100) : -1, "良好率"));

        Double excellentRate = item.getExcellentRate();
        excellentRate = excellentRate == null ? 0.00 : excellentRate;
        nounList.add(new NounItem((short) 3, gradeNouns.get(2).isIs_check() ? (int) Math.round(excellentRate * 100) : -1, "优秀率"));

        nsv_score_passage.setNounList(nounList);
        // A new listener is attached on every bind, replacing the old one, so edits always go to
        // the item currently shown in this row.
        nsv_score_passage.setOnChangedListener(new OnNounChangedListener() {
            @Override
            public void onNounsChanged(NounSectionView nounSectionView, List<NounItem> nounItems) {
                for (NounItem nounItem : nounItems) {
                    // Ids 1, 2 and 3 match the items built above. Negative values stand for
                    // unchecked entries and leave the rate unchanged, while 86 is stored as 0.86.
                    if (nounItem.getId() == 1 && nounItem.getValue() >= 0) {
                        item.setPassRate((double) nounItem.getValue() / 100);
                    } else if (nounItem.getId() == 2 && nounItem.getValue() >= 0) {
                        item.setGoodRate((double) nounItem.getValue() / 100);
                    } else if (nounItem.getId() == 3 && nounItem.getValue() >= 0) {
                        item.setExcellentRate((double) nounItem.getValue() / 100);
                    }
                }
            }
        });

    }
}
