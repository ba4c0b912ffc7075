/*
 * Renders a strip of question numbers, each with a mark when the question was not done and
 * coloured by its score rate. The host sets the selected position, the rate range and the sort
 * type, and these take effect only on the next bind, so a notify call must follow them. With sort
 * type 0, questions whose rate falls inside the range are highlighted in red. Otherwise the rate
 * picks one of five colour bands.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.TextPaint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.datasource.QuestionIndexItem;

import java.util.List;

/**
 * 描述：题号名称Adapter
 */

public class QuestionIndexNameAdapter extends BaseQuickAdapter<QuestionIndexItem, BaseViewHolder> {

    /**
     * Bounds of the highlighted score-rate band used when sortType is 0; both start at 0 until
     * setRateRange is called.
     */
    private double minRate, maxRate;
    /**
     * 选中要显示的下标
     */
    private int currentPosition;
    /**
     * 排序方式：0 时按得分率区间高亮，其他值按得分率分档着色
     */
    private int sortType;

    public QuestionIndexNameAdapter(List<QuestionIndexItem> questionIndexItems) {
        super(R.layout.item_question_index_name, questionIndexItems);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionIndexItem item) {
        helper.setVisible(R.id.iv_mark, item.isNotDo());
        helper.setText(R.id.tv_name, item.getQuestionIndex());
        double scoreRate = item.getScoreRate();
        // The paint is changed directly to toggle fake bold, and every branch sets it because the
        // paint belongs to a recycled view.
        TextView tvName = helper.getView(R.id.tv_name);
        TextPaint tvNamePaint = tvName.getPaint();
        if (sortType == 0) {
            // The selected row is matched by layout position, so currentPosition must be given in
            // layout positions.
            if (helper.getLayoutPosition() == currentPosition) {
                // The selected row tests the range with strict bounds while other rows use
                // inclusive ones. With a range of 0.2 to 0.6, a rate of exactly 0.6 gets red text
                // when unselected but a blue background when selected.
                if (minRate < scoreRate && scoreRate < maxRate) {
                    helper.setBackgroundRes(R.id.fl_item, R.drawable.bg_shape_red_rectangle_pressed);
                } else {
                    helper.setBackgroundRes(R.id.fl_item, R.drawable.bg_shape_blue_rectangle_normal);
                }
                tvNamePaint.setFakeBoldText(true);
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
            } else {
                helper.setBackgroundColor(R.id.fl_item, ContextCompat.getColor(mContext, R.color.transparent));
                if (minRate <= scoreRate && scoreRate <= maxRate) {
                    tvNamePaint.setFakeBoldText(true);
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.red));
                } else {
                    tvNamePaint.setFakeBoldText(false);
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
                }
            }
        } else {
            if (helper.getLayoutPosition() == currentPosition) {
                helper.setBackgroundRes(R.id.fl_item, getRateDrawable(scoreRate));
                tvNamePaint.setFakeBoldText(false);
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
            } else {
                helper.setBackgroundColor(R.id.fl_item, ContextCompat.getColor(mContext, R.color.transparent));
                tvNamePaint.setFakeBoldText(false);
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, getRateColor(scoreRate)));
            }
        }

    }

    /**
     * Setters only store values; callers must refresh the adapter for rows to redraw.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setRateRange(double minRate, double maxRate) {
        this.minRate = minRate;
        this.maxRate = maxRate;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Maps a rate to one of five bands 0.2 wide, with each upper bound inclusive, so 0.45 falls in
     * the third band. A rate above 1.0 matches no band and yields 0.
     */
    private int getRateDrawable(double scoreRate) {
        if (scoreRate <= 0.2) {
            return R.drawable.bg_shape_rectangle_pressed_color1;
        } else if (scoreRate <= 0.4) {
            return R.drawable.bg_shape_rectangle_pressed_color2;
        } else if (scoreRate <= 0.6) {
            return R.drawable.bg_shape_rectangle_pressed_color3;
        } else if (scoreRate <= 0.8) {
            return R.drawable.bg_shape_rectangle_pressed_color4;
        } else if (scoreRate <= 1.0) {
            return R.drawable.bg_shape_rectangle_pressed_color5;
        }

        return 0;
    }

    /**
     * Uses the same five bands as getRateDrawable but returns a colour resource; a rate above 1.0
     * also yields 0.
     */
    private int getRateColor(double scoreRate) {
        if (scoreRate <= 0.2) {
            return R.color.pink1;
        } else if (scoreRate <= 0.4) {
            return R.color.purple2;
        } else if (scoreRate <= 0.6) {
            return R.color.blue_dark;
        } else if (scoreRate <= 0.8) {
            return R.color.green3;
        } else if (scoreRate <= 1.0) {
            return R.color.green4;
        }
        return 0;
    }

}
