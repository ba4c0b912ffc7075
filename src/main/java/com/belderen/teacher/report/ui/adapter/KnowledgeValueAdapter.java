/*
 * Binds one row of knowledge-point statistics per item. The row is a horizontal run of per-group
 * cells, each showing a right count, a full-score rate and a score rate, followed by a text of
 * related question names. The whole row is rebuilt on every bind. In homework mode with a listener
 * set, the related-names view is a link that hands the item's related ids to the listener.
 * Otherwise it is a plain label that becomes a tap-for-popup link only when its text is cut short
 * on screen.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.GradeExamReportEntity;
import com.belderen.teacher.report.entity.GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.popupwindow.TipPopupWindow;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class KnowledgeValueAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * All three types share one layout and one binding path.
     */
    public static final int TYPE_KNOWLEDGE_ROW = 3;
    public static final int TYPE_KNOWLEDGE_ROW_ALT = 4;
    public static final int TYPE_KNOWLEDGE_ROW_LAST = 5;

    private OnRelateIdsClickListener listener;

    /**
     * Set only through the two-argument constructor; the one-argument constructor leaves it false.
     */
    private boolean isHomework;

    public KnowledgeValueAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_KNOWLEDGE_ROW, R.layout.item_knowledge_score_stat_value_right);
        addItemType(TYPE_KNOWLEDGE_ROW_ALT, R.layout.item_knowledge_score_stat_value_right);
        addItemType(TYPE_KNOWLEDGE_ROW_LAST, R.layout.item_knowledge_score_stat_value_right);
    }

    @Override
    protected void convert(final BaseViewHolder helper,
                           MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_KNOWLEDGE_ROW:
            case TYPE_KNOWLEDGE_ROW_ALT:
            case TYPE_KNOWLEDGE_ROW_LAST:
                // The cast requires every item of these types to be a KnowledgePointEntity.
                bindKnowledgeValue(helper, (KnowledgePointEntity) item);
                break;
        }
    }

    private void bindKnowledgeValue(BaseViewHolder helper, GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity item) {
        LinearLayout layout = helper.getView(R.id.container);

        List<KnowledgePointEntity.GroupRateEntity> groupRates = item.getGroupRates();
        int size = groupRates.size();

        // Fewer than three groups stretch to share the screen width; three or more use a fixed
        // 182dp each, so the row can grow wider than the screen.
        boolean dymaticLength = false;
        if (size < 3) {
            dymaticLength = true;
        }

        // Clears the cells a recycled holder kept from its previous bind before new ones are
        // added.
        layout.removeAllViews();

        // Each group adds a 1dp divider and then its cell, so the row starts with a divider and n
        // groups give 2n children.
        for (KnowledgePointEntity.GroupRateEntity groupRate : groupRates) {

            View divider = new View(mContext);
            int dividerWidth = DensityUtils.dp2px(mContext, 1.0F);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dividerWidth, MATCH_PARENT);
            divider.setLayoutParams(lp);
            divider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.divider));

            View childView = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_score_stat_value_right_item, null);
            if (dymaticLength) {
                // The whole difference is integer-divided. For example, on a 1080px
                // screen at density 3, (1080 - 648) / 2 = 216px each. An empty list never reaches
                // this line, because the loop does not run.
                int width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 216.0f)) / size;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, WRAP_CONTENT);
                childView.setLayoutParams(layoutParams);
            } else {
                int width = DensityUtils.dp2px(mContext, 182.0F);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, WRAP_CONTENT);
                childView.setLayoutParams(layoutParams);
            }

            TextView fullScoreCount = (TextView) childView.findViewById(R.id.tv_full_score_count);
            TextView countRate = (TextView) childView.findViewById(R.id.tv_count_rate);
            TextView scoreRate = (TextView) childView.findViewById(R.id.tv_score_rate);

            fullScoreCount.setText(String.valueOf(groupRate.getGroupRightCount()));

            double scoreRat = groupRate.getGroupRate();
            double fullScoreRat = groupRate.getGroupFullRate();

            // A negative rate shows the blank placeholder. Otherwise the fraction becomes a
            // percent: 0.756 goes to formatDecimal as 75.6 and then into the rate format string.
            if (scoreRat < 0) {
                scoreRate.setText(mContext.getString(R.string.text_score_blank));
            } else {
                String scoreRateStr = ScoreUtils.formatDecimal(scoreRat * 100);
                scoreRate.setText(mContext.getString(R.string.text_rate_str_format,
                        scoreRateStr));
            }

            // The full-score rate follows the same rule, with the same placeholder and the same
            // percent conversion.
            if (fullScoreRat < 0) {
                countRate.setText(mContext.getString(R.string.text_score_blank));
            } else {
                String fullRateStr = ScoreUtils.formatDecimal(fullScoreRat * 100);
                countRate.setText(mContext.getString(R.string.text_rate_str_format,
                        fullRateStr));
            }

            layout.addView(divider);
            layout.addView(childView);
        }

        final List<String> relateNames = item.getRelateNames();
        List<Long> relateIds = item.getRelateIds();
        StringBuilder relateNameBuilder = new StringBuilder();
        if (relateNames != null) {
            int index = 0;
            int size2 = relateNames.size();
            // Names are joined with "、" and no trailing separator. A null list gives empty text,
            // and then the view is cleared.
            for (int i = index; i < size2; i++) {
                String relateName = relateNames.get(i);
                relateNameBuilder.append(relateName);
                if (i != size2 - 1) {
                    relateNameBuilder.append("、");
                }
            }
        }

        final String relateText = relateNameBuilder.toString();

        if (!TextUtils.isEmpty(relateText)) {
            final TextView relateView = helper.getView(R.id.tv_question_relate);
            helper.setText(R.id.tv_question_relate, relateText);

            // With a listener set in homework mode, the names are always a link that hands over
            // the related ids, however long the text is.
            if (isHomework && listener != null) {
                relateView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color_selector));
                relateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                final List<Long> finalRelateIds = relateIds;
                relateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRelateIdsClick(finalRelateIds);
                    }
                });
            } else {
                // Posted so it runs after layout, when getLayout can report truncation; if the
                // layout is still null at that point, style and click handler are left as they
                // were.
                relateView.post(new Runnable() {
                    @Override
                    public void run() {
                        Layout layout = relateView.getLayout();

                        if (layout != null) {
                            int line = layout.getLineCount();
                            boolean ellipsized = false;
                            if (line > 0) {
                                //获取多行的内容是否显示省略号
                                int ellipseCount = layout.getEllipsisCount(line - 1);
                                // Only the last line is checked because a cut-short multi-line
                                // text shows its ellipsis there; such text turns blue, and a tap
                                // opens a popup with the full joined names.
                                if (ellipseCount > 0) {
                                    ellipsized = true;
                                    relateView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color_selector));
                                    relateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                    relateView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            new TipPopupWindow(relateText).showBelowAnchor(v);
                                        }
                                    });
                                }
                            }

                            // Text that fits is reset to gray with no click handler, which undoes
                            // whatever a recycled holder still carries.
                            if (!ellipsized) {
                                relateView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark_text));
                                relateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                relateView.setOnClickListener(null);
                            }
                        }
                    }
                });
            }
        } else {
            // With no names, the text, the color and the click handler are all reset.
            final TextView relateView = helper.getView(R.id.tv_question_relate);
            relateView.setText("");
            relateView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark_text));
            relateView.setOnClickListener(null);
        }
    }

    public void setListener(OnRelateIdsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Same setup as the one-argument constructor, plus the homework flag that changes how related
     * names behave.
     */
    public KnowledgeValueAdapter(boolean isHomework, List<MultiItemEntity> data) {
        super(data);
        this.isHomework = isHomework;
        addItemType(TYPE_KNOWLEDGE_ROW, R.layout.item_knowledge_score_stat_value_right);
        addItemType(TYPE_KNOWLEDGE_ROW_ALT, R.layout.item_knowledge_score_stat_value_right);
        addItemType(TYPE_KNOWLEDGE_ROW_LAST, R.layout.item_knowledge_score_stat_value_right);
    }

    public interface OnRelateIdsClickListener {

        /**
         * Receives the related ids read from the item whose names were tapped.
         */
        void onRelateIdsClick(List<Long> relateIds);
    }
}
