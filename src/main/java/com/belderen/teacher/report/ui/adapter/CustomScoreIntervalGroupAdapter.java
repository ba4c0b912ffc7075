/*
 * Edits a flat list of percentage bands followed by an "add" row. Entities hold fractions: typed
 * whole percentages are divided by 100 when stored, and stored values are multiplied by 100 and
 * cast to int when shown. Adding is allowed while the add row is not at position MAX_SECTIONS and
 * the band above has not reached 100%. When the user edits an end value, the row's layout position
 * is reported through IntervalChangeListener. Taps on add and delete go through the library's
 * child-click listener.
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
 * 描述:分数分组adapter
 *
 */
public class CustomScoreIntervalGroupAdapter extends BaseQuickAdapter<ScoreIntervalGroupEntity.ScoreSectionInfoEntity, BaseViewHolder> {
    private IntervalChangeListener changeListener;
    /**
     * Compared with the add row's layout position: when the add row sits at position 5, five bands
     * come before it and adding is disabled.
     */
    private static final int MAX_SECTIONS = 5;

    public CustomScoreIntervalGroupAdapter(List<ScoreIntervalGroupEntity.ScoreSectionInfoEntity> data) {
        super(R.layout.item_custom_score_rate_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreIntervalGroupEntity.ScoreSectionInfoEntity sectionsEntity) {
        final Float start = sectionsEntity.getStart();
        final Float end = sectionsEntity.getEnd();
        if (sectionsEntity.isAdd()) {
            helper.setVisible(R.id.ll_container, false);
            helper.setVisible(R.id.btn_add, true);
            helper.addOnClickListener(R.id.btn_add);

            // This reads the entity in the row above the add row, or the add row itself when it is first.
            ScoreIntervalGroupEntity.ScoreSectionInfoEntity t = mData.get(Math.max(0, helper.getLayoutPosition() - 1));
            if (t != null) {
                //结束值是否已达到100%
                boolean hasEndValue = false;
                Float endValue = t.getEnd();
                // An end of 1.0f (typed as 100) or more counts as reaching 100%; for example,
                // 0.95f does not.
                if (endValue != null && endValue > 0
                        && endValue >= 1.0f) {
                    hasEndValue = true;
                }

                //档次数未达到上限且结束值未达到100%时可添加
                if (helper.getLayoutPosition() != MAX_SECTIONS && !hasEndValue) {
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

            if (start != null) {
                // Example: a stored 0.85f is shown as 85. The cast to int drops any fraction left
                // after multiplying by 100.
                helper.setText(R.id.et_start_value, String.valueOf((int) (start * 100)));
            } else {
                helper.setText(R.id.et_start_value, "");
            }

            if (end != null) {
                helper.setText(R.id.et_end_value, String.valueOf((int) (end * 100)));
            } else {
                helper.setText(R.id.et_end_value, "");
            }

        }
    }

    /**
     * Swaps out the watcher kept in the tag, so a recycled field never writes into an earlier
     * row's entity.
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
                // Empty text stores null. Otherwise the typed percentage is divided by 100, so
                // "75" becomes 0.75f; text that is not a plain int makes Integer.valueOf throw.
                if (s.length() > 0) {
                    Integer value = Integer.valueOf(s.toString());
                    sectionsEntity.setStart(value / 100.0f);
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

                // Same conversion as the start field: "100" is stored as 1.0f, and empty text
                // stores null.
                if (s.length() > 0) {
                    int value = Integer.valueOf(s.toString());
                    sectionsEntity.setEnd(value / 100.0f);
                } else {
                    sectionsEntity.setEnd(null);
                }
                // Only focused edits notify, which skips the setText done during binding; the last
                // item in the list never reports.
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

    public void setChangeListener(IntervalChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Receives the layout position of the row whose end value the user just edited.
     */
    public interface IntervalChangeListener {
        void onPositionChanged(int position);
    }
}
