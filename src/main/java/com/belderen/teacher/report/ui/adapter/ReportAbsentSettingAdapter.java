/*
 * Binds per-subject absent-exam thresholds to two number fields and writes each edit straight back
 * into the bound SubjectConfigEntity. Each bind first swaps in a fresh text watcher tied to the
 * current entity and then fills the fields. As a result, the entity holds the last whole number
 * typed, or null when the field is empty or invalid.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.ReportAbsentSettingEntity.SubjectConfigEntity;

import java.util.List;

/**
 * 缺考设置
 *
 */
public class ReportAbsentSettingAdapter extends BaseQuickAdapter<SubjectConfigEntity, BaseViewHolder> {

    public ReportAbsentSettingAdapter(List<SubjectConfigEntity> data) {
        super(R.layout.item_absent_setting_layout, data);
    }

    /**
     * The watcher is kept in the EditText's tag so that a recycled field can drop the watcher of
     * its previous entity. Without that removal, edits would be written to every entity the view
     * had shown.
     */
    private void bindTextWatcher(final EditText editText, final SubjectConfigEntity subjectConfig) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                int id = editText.getId();
                // One watcher class serves both fields and picks the target setter by view id, so
                // any other EditText id is ignored.
                switch (id) {
                    case R.id.et_start_value:
                        if (input.length() > 0) {
                            // Input that is not an int, such as a lone "-" or a number beyond int
                            // range, clears the field and stores null. setText("") re-enters this
                            // watcher with empty text, which stores null again.
                            try {
                                int minValue = Integer.valueOf(input);
                                subjectConfig.setMinThreshold(minValue);
                            } catch (NumberFormatException ex) {
                                editText.setText("");
                                subjectConfig.setMinThreshold(null);
                            }
                        } else {
                            subjectConfig.setMinThreshold(null);
                        }
                        break;
                    case R.id.et_end_value:
                        if (input.length() > 0) {
                            try {
                                int maxValue = Integer.valueOf(input);
                                subjectConfig.setMaxThreshold(maxValue);
                            } catch (NumberFormatException ex) {
                                editText.setText("");
                                subjectConfig.setMaxThreshold(null);
                            }
                        } else {
                            subjectConfig.setMaxThreshold(null);
                        }
                        break;

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SubjectConfigEntity subjectConfig) {
        helper.setText(R.id.tv_name, subjectConfig.getSubjectName());
        Integer minThreshold = subjectConfig.getMinThreshold();
        Integer maxThreshold = subjectConfig.getMaxThreshold();
        EditText weakView = helper.getView(R.id.et_start_value);
        EditText strongView = helper.getView(R.id.et_end_value);

        // 设置输入数据监听
        bindTextWatcher(weakView, subjectConfig);
        bindTextWatcher(strongView, subjectConfig);

        if (minThreshold != null) {
            weakView.setText(String.valueOf(minThreshold));
        } else {
            weakView.setText("");
        }
        if (maxThreshold != null) {
            strongView.setText(String.valueOf(maxThreshold));
        } else {
            strongView.setText("");
        }
    }
}
