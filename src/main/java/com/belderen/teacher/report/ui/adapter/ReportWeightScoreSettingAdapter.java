/*
 * Binds each question of a weight-setting list to a row showing its number, subject, type,
 * attribute and formatted full score, plus an editable weight field tied to the item's weighted
 * factor. convert fills the labels and installs the input filters. It then swaps in a new text
 * watcher for this item, and only after that writes the stored factor into the field. The watcher
 * parses every edit, keeps values from 0 to 5 inclusive, clears anything else, and notifies the
 * optional listener when a focused field holds text.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.ReportWeightScoreSettingEntity;
import com.belderen.teacher.utils.DecimalInputFilter;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.utils.ToastUtils;

import java.util.List;

public class ReportWeightScoreSettingAdapter
        extends BaseQuickAdapter<ReportWeightScoreSettingEntity.QuestionEntity, BaseViewHolder> {

    /**
     * Optional callback set through setWeightChangeListener; while it is null, edits still update
     * the items but nobody is notified.
     */
    private OnWeightChangeListener weightChangeListener;

    public ReportWeightScoreSettingAdapter(List<ReportWeightScoreSettingEntity.QuestionEntity>
                                                   questionEntities) {
        super(R.layout.item_report_weight_score_setting_layout, questionEntities);
    }

    /**
     * Ties the field to the given item. convert calls it before setting the field's text, so that
     * programmatic setText writes into this item rather than into the item the recycled view
     * showed earlier.
     */
    private void attachWeightWatcher(final EditText editText,
                                     final ReportWeightScoreSettingEntity.QuestionEntity item) {
        // The tag holds the watcher attached on a previous bind, so recycled views keep only one
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                if (content.length() > 0) {
                    try {
                        double value = Double.valueOf(content);
                        // Both bounds are inclusive: "5" is kept, while "5.01" or "-1" clears the
                        // field, nulls the factor and shows the range hint as a toast.
                        if (value >= 0 && value <= 5) {
                            item.setWeightedFactor(Double.valueOf(content));
                        } else {
                            // Clearing the text re-enters onTextChanged with empty content, which
                            // again sets the factor to null.
                            editText.setText("");
                            item.setWeightedFactor(null);
                            ToastUtils.show(mContext, mContext.getString(R.string.text_weight_range_tips));
                        }
                    } catch (NumberFormatException e) {
                        editText.setText("");
                        item.setWeightedFactor(null);
                    }
                } else {
                    item.setWeightedFactor(null);
                }
                // While the field is unfocused, as it usually is during binding, the listener is
                // not notified. Empty text never notifies it either.
                if (editText.hasFocus() && weightChangeListener != null && s.length() > 0) {
                    weightChangeListener.onWeightChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           ReportWeightScoreSettingEntity.QuestionEntity item) {
        String questionNo = item.getQuestionName();
        String questionTypeName = item.getQuestionTypeName();
        String objName = item.getObjName();
        String subjectName = item.getSubjectName();
        double totalScore = item.getTotalScore();

        Double weightedFactor = item.getWeightedFactor();
        String textFullScore = mContext.getString(R.string.text_score_num,
                ScoreUtils.formatScore(totalScore));
        helper.setChecked(R.id.cb_icon, item.isChecked());
        helper.addOnClickListener(R.id.ll_container);
        helper.setText(R.id.tv_question_no, questionNo)
                .setText(R.id.tv_subject_name, subjectName)
                .setText(R.id.tv_question_type, questionTypeName)
                .setText(R.id.tv_question_attr, objName)
                .setText(R.id.tv_full_score, textFullScore);
        EditText editText = helper.getView(R.id.et_value);
        // The filter array is replaced on every bind, and LengthFilter caps the field at 8
        // characters.
        editText.setFilters(new InputFilter[]{new DecimalInputFilter(3), new InputFilter.LengthFilter
                (8)});
        attachWeightWatcher(editText, item);
        // A null factor shows an empty field. Otherwise String.valueOf prints the double, so 2.0
        // appears as "2.0".
        if (weightedFactor != null) {
            editText.setText(String.valueOf(weightedFactor));
        } else {
            editText.setText("");
        }
    }

    public void setWeightChangeListener(OnWeightChangeListener weightChangeListener) {
        this.weightChangeListener = weightChangeListener;
    }

    public interface OnWeightChangeListener {
        void onWeightChanged();
    }
}
