/*
 * Shows one knowledge-record node as a tree row with its name, its score and its score rate,
 * indenting the arrow by tree level and turning it to show expansion. A missing score or rate is
 * shown as "--", and a score is written with one decimal through CommonUtils. This binder sets no
 * click handler. bindNode sets the arrow angle at once, and onExpandChanged animates it over 200
 * ms.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.teacher.R;
import com.belderen.teacher.analysis.KnowledgeRecordInfo;
import com.belderen.teacher.newreport.view.treeview.TreeNode2;
import com.belderen.teacher.newreport.view.treeview.base.BaseNodeViewBinder;
import com.belderen.teacher.utils.CommonUtils;

public class KnowledgeRecordLevelNodeViewBinder extends BaseNodeViewBinder {
    TextView nameView;
    TextView scoreView;
    TextView scoreRateView;
    ImageView arrowView;

    public KnowledgeRecordLevelNodeViewBinder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.node_name_view);
        scoreView = itemView.findViewById(R.id.tv_score);
        scoreRateView = itemView.findViewById(R.id.tv_score_rate);
        arrowView = itemView.findViewById(R.id.arrow_img);
    }

    @Override
    public void bindNode(int position, final TreeNode2 treeNode) {
        Object content = treeNode.getContent();
        // If the content is of any other type, all three text views keep their previous text.
        if (content != null && content instanceof KnowledgeRecordInfo.KnowledgeRecord) {
            KnowledgeRecordInfo.KnowledgeRecord recordEntity = (KnowledgeRecordInfo.KnowledgeRecord) content;
            nameView.setText(recordEntity.getKnowledgeName());
            Double mScore = recordEntity.getScore();
            // Placeholder for a null score; a score of 7.25, for example, is shown in the
            // one-decimal form that formatOneDecimal produces.
            String score = "--";
            if (mScore != null) {
                score = CommonUtils.formatOneDecimal(mScore);
            }
            scoreView.setText(score);
            String scoreRate = recordEntity.getScoreRate();
            // The rate is shown as the server's string, unchanged; only null becomes "--".
            if (scoreRate == null) {
                scoreRate = "--";
            }
            scoreRateView.setText(scoreRate);
        }

        if (treeNode.isExpandable()) {
            // Fresh wrap-content params on each bind; the indent is level times 30 px, so level 3
            // puts a 90 px left margin on the arrow.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int natureIndent = treeNode.getLevel() * 30;
            layoutParams.leftMargin = natureIndent;
            arrowView.setLayoutParams(layoutParams);
        }

        // Sets the angle with no animation, so a rebound row matches its node's current state.
        if (treeNode.isExpanded()) {
            arrowView.setRotation(90);
        } else {
            arrowView.setRotation(0);
        }
        // INVISIBLE rather than GONE keeps the arrow's width, so the text columns stay lined up.
        arrowView.setVisibility(treeNode.isExpandable() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onExpandChanged(TreeNode2 treeNode, boolean expanded) {
        // Animates to the same 90 and 0 degree angles that bindNode uses, taking 200 ms.
        if (expanded) {
            arrowView.animate().rotation(90).setDuration(200).start();
        } else {
            arrowView.animate().rotation(0).setDuration(200).start();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_knowledge_record_level;
    }

}
