/*
 * Lists one row per subject with two editable thresholds, a minimum and a maximum, held on the
 * subject's entity as Integers. Each bind attaches a watcher to both fields that writes edits
 * straight back into that entity, then fills the fields from the stored values. As a result, the
 * entity tracks what the user types.
 */
package com.belderen.teacher.newreport.reportsetting.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportsetting.entity.ReportAbsentSettingEntity;

import java.util.List;

/**
 * 描述：缺考人数设置
 */

public class ReportAbsentSettingAdapter extends BaseQuickAdapter<ReportAbsentSettingEntity
        .SubjectConfigEntity, BaseViewHolder> {


    public ReportAbsentSettingAdapter(List<ReportAbsentSettingEntity.SubjectConfigEntity> data) {
        super(R.layout.item_absent_setting_layout, data);
    }


    /**
     * One watcher type serves both fields and picks the minimum or maximum by the EditText's id.
     * Any watcher left in the tag by a recycled row is removed first, so edits do not leak into
     * another subject.
     */
    private void bindThresholdWatcher(final EditText editText, final ReportAbsentSettingEntity
            .SubjectConfigEntity entity) {

        // 移除原来的
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputValue = s.toString();

                // The id is read at each change, so the same watcher code works for whichever
                // field it was attached to. Ids other than the two threshold fields are ignored.
                int id = editText.getId();

                if (id == R.id.et_start_value) {
                    if (inputValue.length() > 0) {
                        // Text that fails to parse, such as a number too large for an int, clears
                        // the field. That setText re-enters this watcher with empty text, which
                        // again stores null.
                        try {
                            int left = Integer.valueOf(inputValue);
                            entity.setMinThreshold(left);
                        } catch (NumberFormatException e) {
                            // 清空输入
                            editText.setText("");
                            entity.setMinThreshold(null);
                        }

                    } else {
                        entity.setMinThreshold(null);
                    }
                } else if (id == R.id.et_end_value) {
                    if (inputValue.length() > 0) {
                        try {
                            int right = Integer.valueOf(inputValue);
                            entity.setMaxThreshold(right);
                        } catch (NumberFormatException e) {
                            // 清空输入
                            editText.setText("");
                            entity.setMaxThreshold(null);
                        }
                    } else {
                        entity.setMaxThreshold(null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        editText.addTextChangedListener(watcher);

        // 保存对应关系
        editText.setTag(watcher);
    }


    @Override
    protected void convert(BaseViewHolder helper, ReportAbsentSettingEntity.SubjectConfigEntity item) {

        helper.setText(R.id.tv_name, item.getSubjectName());


        Integer minThreshold = item.getMinThreshold();
        Integer maxThreshold = item.getMaxThreshold();

        EditText startEditText = helper.getView(R.id.et_start_value);
        EditText endEditText = helper.getView(R.id.et_end_value);


        // 输入监听
        bindThresholdWatcher(startEditText, item);
        // Both watchers are bound before the values are set. The setText calls below therefore
        // pass through them and store the same values back into this entity.
        bindThresholdWatcher(endEditText, item);


        // 设置默认值
        if (minThreshold != null) {
            // A null threshold shows as an empty field rather than 0.
            startEditText.setText(String.valueOf(minThreshold));
        } else {
            startEditText.setText("");

        }

        if (maxThreshold != null) {
            endEditText.setText(String.valueOf(maxThreshold));
        } else {
            endEditText.setText("");

        }


    }
}
