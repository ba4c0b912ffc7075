/*
 * Binds a score distribution list, where each row shows one judged score and the number of
 * students who got it. The label format depends on scoringMode, which is read on every bind.
 * setScoringMode must therefore be called before the list is shown, or followed by a refresh.
 */
package com.belderen.teacher.homework.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.HomeworkJudgmentStatEntity;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

public class HomeworkScoreStatusAdapter extends BaseQuickAdapter<HomeworkJudgmentStatEntity.ScoreEntity, BaseViewHolder> {

    private int scoringMode; //20表示等级式, 30表示对错式, 其余为数字分值

    public HomeworkScoreStatusAdapter(List<HomeworkJudgmentStatEntity.ScoreEntity> data) {
        super(R.layout.item_score_status_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkJudgmentStatEntity.ScoreEntity item) {
        float judgeScore = item.getJudgeScore();
        int studentCount = item.getStudentNum();

        // Exact float matches map 30/20/10/0 to 优/良/中/差 in grade mode, and 20/10/0 to 对/半对/错 in
        // right/wrong mode; each label goes into text_score_detail2 with the count. Any other
        // score in these modes sets no text.
        if (scoringMode == 20) {
            if (judgeScore == 30f) {
                helper.setText(R.id.tv_name, mContext.getString(R.string.text_score_detail2, "优", studentCount));
            } else if (judgeScore == 20f) {
                helper.setText(R.id.tv_name, mContext.getString(R.string.text_score_detail2, "良", studentCount));
            } else if (judgeScore == 10f) {
                helper.setText(R.id.tv_name, mContext.getString(R.string.text_score_detail2, "中", studentCount));
            } else if (judgeScore == 0f) {
                helper.setText(R.id.tv_name, mContext.getString(R.string.text_score_detail2, "差", studentCount));
            }

        } else if (scoringMode == 30) {
            if (judgeScore == 20f) {
                helper.setText(R.id.tv_name, mContext.getString(R.string.text_score_detail2, "对", studentCount));
            } else if (judgeScore == 10f) {
                helper.setText(R.id.tv_name, mContext.getString(R.string.text_score_detail2, "半对", studentCount));
            } else if (judgeScore == 0f) {
                helper.setText(R.id.tv_name, mContext.getString(R.string.text_score_detail2, "错", studentCount));
            }
        } else {  //正常显示
            // Numeric mode formats the score with formatOneDecimal and uses text_score_detail,
            // which takes the formatted score and the count.
            String formattedScore = CommonUtils.formatOneDecimal(judgeScore);
            helper.setText(R.id.tv_name, mContext.getString(R.string.text_score_detail, formattedScore, studentCount));
        }
    }

    public void setScoringMode(int scoringMode) {
        this.scoringMode = scoringMode;
    }
}
