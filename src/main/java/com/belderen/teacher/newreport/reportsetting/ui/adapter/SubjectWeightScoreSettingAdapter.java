/*
 * Shows one row per subject with its name and an editable weighting factor, and writes each edit
 * straight back into that row's entity. convert applies the input filters, attaches a watcher for
 * the current item through bindWeightTextWatcher, and then loads the stored factor into the field.
 * The watcher is kept in the EditText's tag. When a row view is reused for another subject, the
 * previous subject's watcher is removed first, so edits never reach the wrong entity.
 */
package com.belderen.teacher.newreport.reportsetting.ui.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportsetting.entity.SubjectWeightScoreSettingEntity;
import com.belderen.teacher.utils.DecimalDigitsInputFilter;
import com.belderen.teacher.utils.ToastUtils;

import java.util.List;

/**
 * 科目加权系数设置列表适配器
 */

public class SubjectWeightScoreSettingAdapter extends BaseQuickAdapter<SubjectWeightScoreSettingEntity.SubjectEntity, BaseViewHolder> {
    public SubjectWeightScoreSettingAdapter(List<SubjectWeightScoreSettingEntity.SubjectEntity> data) {
        super(R.layout.item_subject_weight_score_setting_layout, data);
    }

    private void bindWeightTextWatcher(final EditText editText, final SubjectWeightScoreSettingEntity.SubjectEntity subjectEntity) {
        // A reused row still holds the watcher of the subject it showed before; removing it stops
        // typing from updating that older entity.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String numberStr = s.toString();
                if (numberStr.length() > 0) {
                    try {
                        double value = Double.valueOf(numberStr);
                        // Accepts 0 to 5 inclusive: "5" is stored as 5.0, while "5.5" clears the
                        // field, stores null and shows the range hint.
                        if (value >= 0 && value <= 5) {
                            subjectEntity.setWeightedFactor(Double.valueOf(numberStr));
                        } else {
                            editText.setText("");
                            subjectEntity.setWeightedFactor(null);
                            ToastUtils.show(mContext, mContext.getString(R.string.text_weight_range_tips));
                        }
                    } catch (NumberFormatException e) {
                        editText.setText("");
                        subjectEntity.setWeightedFactor(null);
                    }
                } else {
                    // Empty text stores null, so a cleared field means no factor rather than zero.
                    subjectEntity.setWeightedFactor(null);
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectWeightScoreSettingEntity.SubjectEntity item) {
        String subjectName = item.getSubjectName();
        Double weightedFactor = item.getWeightedFactor();
        helper.addOnClickListener(R.id.ll_container);
        helper.setText(R.id.tv_subject_name, subjectName);
        EditText etValue = helper.getView(R.id.et_value);
        // The LengthFilter caps the entry at 8 characters.
        etValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(8)});
        // The watcher is attached before the text is loaded, so loading also passes through it: a
        // stored 2.5 becomes "2.5" and is written back as 2.5, and a null factor becomes empty
        // text and stays null.
        bindWeightTextWatcher(etValue, item);
        if (weightedFactor != null) {
            etValue.setText(String.valueOf(weightedFactor));
        } else {
            etValue.setText("");
        }
    }
}
