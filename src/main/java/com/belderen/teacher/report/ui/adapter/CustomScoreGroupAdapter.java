/*
 * Edits a sectioned list of score bands, each with a start and an end score, followed by an "add"
 * row. convert shows either the add button or the editable pair of fields. Text watchers write
 * typed values straight into the row's ScoreSectionInfoEntity, and when the user edits an end
 * score they report the row's layout position through ScoreGroupChangeListener. The add button is
 * greyed out and disabled once the row above it has an end score of at least totalScore, so
 * setTotalScore should be called before rows are bound. Taps on add and delete are delivered
 * through the library's child-click listener.
 */
package com.belderen.teacher.report.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.ScoreGroupEntity;
import com.belderen.teacher.report.entity.ScoreGroupSection;

import java.util.List;

/**
 * 描述:分数分组adapter
 *
 */
public class CustomScoreGroupAdapter extends BaseSectionQuickAdapter<ScoreGroupSection, BaseViewHolder> {
    /**
     * Threshold for the end score of the row above the add row; it stays 0 until setTotalScore is
     * called, and at 0 any positive end score disables adding.
     */
    private int totalScore;
    private ScoreGroupChangeListener changeListener;

    public CustomScoreGroupAdapter(int layoutResId, int sectionHeadResId, List<ScoreGroupSection> sections) {
        super(layoutResId, sectionHeadResId, sections);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreGroupSection item) {
        // convert calls methods on item.t without a null check, so every row that reaches this
        // method must carry an entity.
        final ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity scoreSectionInfoEntity = item.t;
        final Integer start = scoreSectionInfoEntity.getStartScore();
        final Integer end = scoreSectionInfoEntity.getEndScore();
        if (scoreSectionInfoEntity.isAdd()) {
            helper.setVisible(R.id.ll_container, false);
            helper.setVisible(R.id.btn_add, true);
            helper.addOnClickListener(R.id.btn_add);

            // Uses layout position minus one as an index into mData. This requires layout
            // positions to match data indices (no header views) and the add row never to be at
            // position 0, because index -1 makes List.get throw.
            ScoreGroupSection preSection = mData.get(helper.getLayoutPosition() - 1);
            ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity t = preSection.t;
            // If the row above has no entity, nothing below runs, and the button keeps whatever
            // tint and enabled state its recycled view had.
            if (t != null) {
                Integer endScore = t.getEndScore();
                // Example with totalScore 100: a previous end of 100 or 120 gives a grey, disabled
                // button, while 80 or an empty end gives a green, enabled one.
                if (endScore != null && endScore > 0
                        && endScore >= totalScore) {//上条分数段是否录入完成
                    TextView subButton = helper.getView(R.id.btn_add);
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_add_green);
                    if (drawable != null) {
                        Drawable wrap = DrawableCompat.wrap(drawable);
                        DrawableCompat.setTint(wrap, ContextCompat.getColor(mContext, R.color.gray_light_text));
                        subButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                    subButton.setTextColor(ContextCompat.getColor(mContext, R.color.gray_light_text));
                    subButton.setEnabled(false);

                } else {
                    TextView subButton = helper.getView(R.id.btn_add);
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_add_green);
                    if (drawable != null) {
                        Drawable wrap = DrawableCompat.wrap(drawable);
                        DrawableCompat.setTint(wrap, ContextCompat.getColor(mContext, R.color.green_dark2));
                        subButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                    subButton.setTextColor(ContextCompat.getColor(mContext, R.color.green_dark2));
                    subButton.setEnabled(true);
                }
            }
        } else {
            helper.setVisible(R.id.ll_container, true);
            helper.setVisible(R.id.btn_add, false);
            helper.addOnClickListener(R.id.btn_delete);
            EditText etStart = helper.getView(R.id.et_start_value);
            EditText etEnd = helper.getView(R.id.et_end_value);

            //限制除去第一条数据的起分
            if (helper.getLayoutPosition() == 1) {
                etStart.setEnabled(true);
                etStart.setBackgroundResource(R.drawable.shape_gray_light_stroke_white_rectangle);
            } else {
                etStart.setEnabled(false);
                etStart.setBackgroundResource(R.drawable.shape_gray_normal_stroke_gray_rectangle);
            }

            //起分
            bindStartScoreWatcher(etStart, scoreSectionInfoEntity);

            //结束分
            bindEndScoreWatcher(helper.getLayoutPosition(), etEnd, scoreSectionInfoEntity);

            if (start != null) {
                helper.setText(R.id.et_start_value, String.valueOf(start));
            } else {
                helper.setText(R.id.et_start_value, "");
            }

            if (end != null) {
                helper.setText(R.id.et_end_value, String.valueOf(end));
            } else {
                helper.setText(R.id.et_end_value, "");
            }

        }
    }


    @Override
    protected void convertHead(BaseViewHolder helper, final ScoreGroupSection item) {
        helper.setText(R.id.header, item.header);
    }

    /**
     * The watcher is kept in the view's tag and removed before a new one is added, so a recycled
     * EditText never keeps writing into the entity of a row it showed earlier.
     */
    private void bindStartScoreWatcher(final EditText editText, final ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity scoreSectionInfoEntity) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text clears the start score to null. Any other text goes through
                // Integer.valueOf, which throws NumberFormatException for anything that is not a
                // plain int, so the field's input must be limited to digits.
                if (s.length() > 0) {
                    Integer value = Integer.valueOf(s.toString());
                    scoreSectionInfoEntity.setStartScore(value);
                } else {
                    scoreSectionInfoEntity.setStartScore(null);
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
     * position is the layout position captured at bind time; it stays fixed until the row is bound
     * again.
     */
    private void bindEndScoreWatcher(final int position, final EditText editText, final ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity scoreSectionInfoEntity) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher watcher = new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same parsing rule as the start field: empty text stores null, and any other text
                // must parse as an int.
                if (s.length() > 0) {
                    Integer value = Integer.valueOf(s.toString());
                    scoreSectionInfoEntity.setEndScore(value);
                } else {
                    scoreSectionInfoEntity.setEndScore(null);
                }
                // Only edits made while the field has focus notify the listener, which leaves out
                // the programmatic setText during binding. The item at getItemCount() - 1 never
                // reports.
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

    public void setChangeListener(ScoreGroupChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Receives the layout position of the row whose end score the user just edited.
     */
    public interface ScoreGroupChangeListener {
        void onPositionChanged(int position);
    }

    /**
     * Stores the threshold only; add buttons already bound keep their state until they are
     * rebound.
     */
    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
}
