/*
 * Edits a flat list of absolute score ranges followed by an "add" row. Each entity's float start
 * and end hold whole scores: typed ints are stored through Float.valueOf and shown as intValue.
 * Adding is allowed while the add row is not at position MAX_RANGE_SECTIONS and the range above
 * ends below the totalScore given to the constructor. A null start or end is shown as "0". Because
 * the watchers are attached before setText, binding then stores 0 in place of that null. End edits
 * made by the user report the row's position through RangeChangeListener.
 */
package com.belderen.teacher.report.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.ScoreIntervalGroupEntity;

import java.util.List;

/**
 * 描述:分数区间adapter
 *
 */
public class CustomScoreRangeAdapter extends BaseQuickAdapter<ScoreIntervalGroupEntity.ScoreSectionInfoEntity, BaseViewHolder> {
    private RangeChangeListener changeListener;
    /**
     * Fixed at construction; nothing here changes it later.
     */
    private int totalScore;

    /**
     * When the add row is at position 8, eight ranges come before it and adding is disabled.
     */
    private static final int MAX_RANGE_SECTIONS = 8;

    public CustomScoreRangeAdapter(List<ScoreIntervalGroupEntity.ScoreSectionInfoEntity> data, int totalScore) {
        super(R.layout.item_custom_score_range, data);
        this.totalScore = totalScore;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreIntervalGroupEntity.ScoreSectionInfoEntity sectionsEntity) {
        // A null value becomes 0, and intValue drops any fraction, so a stored 59.5f is shown as
        // 59.
        final int start = sectionsEntity.getStart() == null ? 0 : sectionsEntity.getStart().intValue();
        final int end = sectionsEntity.getEnd() == null ? 0 : sectionsEntity.getEnd().intValue();
        if (sectionsEntity.isAdd()) {
            helper.setVisible(R.id.ll_container, false);
            helper.setVisible(R.id.btn_add, true);
            helper.addOnClickListener(R.id.btn_add);

            int position;
            // An add row at position 0 inspects its own entity; otherwise it inspects the range
            // directly above it.
            if (helper.getLayoutPosition() == 0) {
                position = 0;
            } else {
                position = helper.getLayoutPosition() - 1;
            }
            ScoreIntervalGroupEntity.ScoreSectionInfoEntity t = mData.get(position);
            if (t != null) {
                //上个档次的结束值是否已达到总分
                boolean hasEndValue = false;
                int endValue = t.getEnd() == null ? 0 : t.getEnd().intValue();
                // Example with totalScore 150: a previous end of 150 disables adding and 120
                // allows it. An end of 0 or null never disables it.
                if (endValue > 0
                        && endValue >= totalScore) {
                    hasEndValue = true;
                }

                //档次数未达到上限且结束值未达到总分时可添加
                if (helper.getLayoutPosition() != MAX_RANGE_SECTIONS && !hasEndValue) {
                    TextView subButton = helper.getView(R.id.btn_add);
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_add_green);
                    if (drawable != null) {
                        Drawable wrap = DrawableCompat.wrap(drawable);
                        DrawableCompat.setTint(wrap, ContextCompat.getColor(mContext, R.color.green_dark2));
                        subButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                    subButton.setTextColor(ContextCompat.getColor(mContext, R.color.green_dark2));
                    subButton.setEnabled(true);

                } else {
                    TextView subButton = helper.getView(R.id.btn_add);
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_add_green);
                    if (drawable != null) {
                        Drawable wrap = DrawableCompat.wrap(drawable);
                        DrawableCompat.setTint(wrap, ContextCompat.getColor(mContext, R.color.gray_light_text));
                        subButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                    subButton.setTextColor(ContextCompat.getColor(mContext, R.color.gray_light_text));
                    subButton.setEnabled(false);
                }
            }
        } else {
            helper.setVisible(R.id.ll_container, true);
            helper.setVisible(R.id.btn_add, false);
            helper.addOnClickListener(R.id.btn_delete);
            EditText etStart = helper.getView(R.id.et_start_value);
            EditText etEnd = helper.getView(R.id.et_end_value);

            //限制除去第一条数据的起分
            if (helper.getLayoutPosition() == 0) {
                etStart.setEnabled(true);
                etStart.setBackgroundResource(R.drawable.shape_gray_light_stroke_white_rectangle);
            } else {
                etStart.setEnabled(false);
                etStart.setBackgroundResource(R.drawable.shape_gray_normal_stroke_gray_rectangle);
            }

            //起分
            bindStartWatcher(etStart, sectionsEntity);

            //结束分
            bindEndWatcher(helper.getLayoutPosition(), etEnd, sectionsEntity);

            // These calls run the watchers attached just above, so the shown value, including a
            // "0" that stands for null, is written back into the entity.
            helper.setText(R.id.et_start_value, String.valueOf(start));
            helper.setText(R.id.et_end_value, String.valueOf(end));

        }
    }

    /**
     * The tag holds the current watcher, so rebinding a recycled field first removes the one that
     * pointed at another row.
     */
    private void bindStartWatcher(final EditText editText, final ScoreIntervalGroupEntity.ScoreSectionInfoEntity sectionsEntity) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text stores null; otherwise "60" becomes 60.0f. Text that is not a plain
                // int makes Integer.valueOf throw.
                if (s.length() > 0) {
                    Integer value = Integer.valueOf(s.toString());
                    sectionsEntity.setStart(Float.valueOf(value));
                } else {
                    sectionsEntity.setStart(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    /**
     * position is the layout position captured at bind time.
     */
    private void bindEndWatcher(final int position, final EditText editText, final ScoreIntervalGroupEntity.ScoreSectionInfoEntity sectionsEntity) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher watcher = new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    int value = Integer.valueOf(s.toString());
                    sectionsEntity.setEnd(Float.valueOf(value));
                } else {
                    sectionsEntity.setEnd(null);
                }
                // Only focused edits notify, which skips the "0" or value set during binding; the
                // last item in the list never reports.
                if (editText.hasFocus()) {
                    if (changeListener != null) {
                        if (position != getItemCount() - 1) {
                            changeListener.onPositionChanged(position);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    public void setChangeListener(RangeChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Receives the layout position of the range whose end score the user just edited.
     */
    public interface RangeChangeListener {
        void onPositionChanged(int position);
    }

}
