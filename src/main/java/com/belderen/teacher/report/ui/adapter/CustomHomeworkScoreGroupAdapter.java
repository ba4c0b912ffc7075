/*
 * Binds an editable, sectioned list of score bands. Each band row shows start and end score inputs
 * whose text watchers write straight back into the band entity, and a separate add row offers a
 * button for a new band. When the user types an end score, the row position is reported to the
 * listener so the caller can react. totalScore, set by the caller before binding, decides whether
 * the add row's button is enabled. Add and delete buttons are registered as child clicks of the
 * base adapter.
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
import com.belderen.teacher.report.entity.HomeworkScoreGroupEntity;
import com.belderen.teacher.report.entity.HomeworkScoreGroupSection;

import java.util.List;

public class CustomHomeworkScoreGroupAdapter extends BaseSectionQuickAdapter<HomeworkScoreGroupSection,
        BaseViewHolder> {
    /**
     * Receives the layout position of a band whose end score the user typed into; when null, edits
     * are only stored on the entity.
     */
    private OnScoreChangedListener scoreListener;
    /**
     * Used only by the add row: once the band above it ends at or beyond this value, adding is
     * disabled. It is read at bind time, so a new value shows only after rows are rebound.
     */
    private int totalScore;

    public void setScoreListener(OnScoreChangedListener scoreListener) {
        this.scoreListener = scoreListener;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public CustomHomeworkScoreGroupAdapter(int layoutResId, int sectionHeadResId, List<HomeworkScoreGroupSection>
            data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkScoreGroupSection item) {
        // Band rows and the add row both carry an entity in t, and its isAdd flag chooses which
        // part of the layout is shown.
        HomeworkScoreGroupEntity.ScoreSectionInfoEntity scoreSectionInfoEntity = item.t;
        final Integer startValue = scoreSectionInfoEntity.getStartScore();
        final Integer endValue = scoreSectionInfoEntity.getEndScore();
        boolean isAdd = scoreSectionInfoEntity.isAdd();
        if (isAdd) {
            // In the add row the band inputs are hidden, and only the add button is shown and
            // registered as a child click.
            helper.setVisible(R.id.ll_container, false);
            helper.setVisible(R.id.btn_add, true);
            helper.addOnClickListener(R.id.btn_add);
            List<HomeworkScoreGroupSection> data = getData();
            // The add row looks at the row directly above it, the last band, to decide whether
            // another band may be added.
            HomeworkScoreGroupEntity.ScoreSectionInfoEntity t = data.get(helper.getLayoutPosition() - 1).t;
            if (t != null) {
                Integer preEndValue = t.getEndScore();
                // With totalScore 100, a previous end of 100 greys out and disables the button,
                // while 80 keeps it green and enabled. A null or zero previous end also keeps it
                // enabled.
                if (preEndValue != null && preEndValue > 0 && preEndValue >= totalScore) {
                    TextView tvAdd = helper.getView(R.id.btn_add);
                    Drawable drawableAdd = ContextCompat.getDrawable(mContext, R.drawable.ic_add_green);
                    if (drawableAdd != null) {
                        Drawable tintDrawable = DrawableCompat.wrap(drawableAdd);
                        // The icon is tinted grey to match the disabled text colour.
                        DrawableCompat.setTint(tintDrawable, ContextCompat.getColor(mContext, R.color
                                .gray_light_text));
                        tvAdd.setCompoundDrawablesWithIntrinsicBounds(drawableAdd, null, null, null);
                    }
                    tvAdd.setTextColor(ContextCompat.getColor(mContext, R.color.gray_light_text));
                    tvAdd.setEnabled(false);
                } else {
                    TextView tvAdd = helper.getView(R.id.btn_add);
                    Drawable drawableAdd = ContextCompat.getDrawable(mContext, R.drawable.ic_add_green);
                    if (drawableAdd != null) {
                        Drawable tintDrawable = DrawableCompat.wrap(drawableAdd);
                        DrawableCompat.setTint(tintDrawable, ContextCompat.getColor(mContext, R.color.green_dark2));
                        tvAdd.setCompoundDrawablesWithIntrinsicBounds(drawableAdd, null, null, null);
                    }
                    tvAdd.setTextColor(ContextCompat.getColor(mContext, R.color.green_dark2));
                    tvAdd.setEnabled(true);
                }
            }
        } else {
            helper.setVisible(R.id.ll_container, true);
            helper.setVisible(R.id.btn_add, false);
            helper.addOnClickListener(R.id.btn_delete);
            //除第一个等级段外，起始分不可编辑
            final EditText etStartValue = helper.getView(R.id.et_start_value);
            final EditText etEndValue = helper.getView(R.id.et_end_value);
            // Only the row at layout position 1 gets an editable start field with the light
            // border. Every other band shows its start in the grey, non-editable style.
            if (helper.getLayoutPosition() == 1) {
                etStartValue.setEnabled(true);
                etStartValue.setBackgroundResource(R.drawable.shape_gray_light_stroke_white_rectangle);
            } else {
                etStartValue.setEnabled(false);
                etStartValue.setBackgroundResource(R.drawable.shape_gray_normal_stroke_gray_rectangle);
            }
            // Watchers are bound before the fields are filled, so the setText calls below pass
            // through them and write the displayed values back into the same entity. The end
            // watcher reports nothing for these calls unless the field already has focus.
            bindStartScoreWatcher(etStartValue, scoreSectionInfoEntity);
            bindEndScoreWatcher(helper.getLayoutPosition(), etEndValue, scoreSectionInfoEntity);
            if (startValue != null) {
                helper.setText(R.id.et_start_value, String.valueOf(startValue));
            } else {
                helper.setText(R.id.et_start_value, "");
            }
            if (endValue != null) {
                helper.setText(R.id.et_end_value, String.valueOf(endValue));
            } else {
                helper.setText(R.id.et_end_value, "");
            }
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final HomeworkScoreGroupSection item) {
        helper.setText(R.id.header, item.header);
    }

    private void bindStartScoreWatcher(EditText etStartValue, final HomeworkScoreGroupEntity
            .ScoreSectionInfoEntity
            scoreSectionInfoEntity) {
        // Views are recycled, so the watcher from the previous binding is kept in the view tag and
        // removed first. Otherwise one field would feed several entities at once.
        if (etStartValue.getTag() instanceof TextWatcher) {
            etStartValue.removeTextChangedListener(((TextWatcher) etStartValue.getTag()));
        }
        TextWatcher startWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text stores null rather than zero, so a cleared field reads back as blank
                // on the next bind.
                if (s.length() > 0) {
                    Integer startScore = Integer.valueOf(s.toString());
                    scoreSectionInfoEntity.setStartScore(startScore);
                } else {
                    scoreSectionInfoEntity.setStartScore(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etStartValue.addTextChangedListener(startWatcher);
        etStartValue.setTag(startWatcher);
    }

    /**
     * position is fixed at bind time, so the listener receives this value even if rows have since
     * moved without a rebind.
     */
    private void bindEndScoreWatcher(final int position, final EditText etEndValue, final
    HomeworkScoreGroupEntity.ScoreSectionInfoEntity scoreSectionInfoEntity) {
        if (etEndValue.getTag() instanceof TextWatcher) {
            etEndValue.removeTextChangedListener(((TextWatcher) etEndValue.getTag()));
        }
        TextWatcher endWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    Integer endScore = Integer.valueOf(s.toString());
                    scoreSectionInfoEntity.setEndScore(endScore);
                } else {
                    scoreSectionInfoEntity.setEndScore(null);
                }
                // Focus separates user typing from the adapter's own setText during binding, so
                // only real edits reach the listener. With 5 items, an edit at position 4 is
                // stored but not reported.
                if (etEndValue.hasFocus() && scoreListener != null) {
                    // 不是最后一项时通知监听器
                    if (position != getItemCount() - 1) {
                        scoreListener.onScoreEdited(position);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etEndValue.addTextChangedListener(endWatcher);
        etEndValue.setTag(endWatcher);
    }

    /**
     * Implemented by the caller to respond when a band's end score is typed; position is the
     * adapter layout position of that band.
     */
    public interface OnScoreChangedListener {
        void onScoreEdited(int position);
    }
}
