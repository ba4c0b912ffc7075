/*
 * Binds each question to a row with a check state, the question's details and an EditText for its
 * weight factor. The field's TextWatcher writes every edit straight into the question's weighted
 * factor and notifies the listener, so the data list always holds the latest typed value. Because
 * rows are recycled, each bind first removes the watcher kept in the view's tag, then sets the
 * text, and only then adds a new watcher for the current item.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.WeightScoreEntity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.DecimalDigitsInputFilter;
import com.belderen.teacher.utils.ToastUtils;

import java.util.List;

/**
 * 题目权重分列表：勾选框与可编辑的权重系数（0 到 5）。
 */
public class WeightScoreAdapter extends BaseQuickAdapter<WeightScoreEntity.QuestionEntity, BaseViewHolder> {

    /**
     * The same name is shown on every row.
     */
    private String subjectOrganName;
    private OnCheckChangedListener listener;

    public WeightScoreAdapter(List<WeightScoreEntity.QuestionEntity> data) {
        super(R.layout.item_report_weight_score_setting_layout, data);
    }

    public void setSubjectOrganName(String subjectOrganName) {
        this.subjectOrganName = subjectOrganName;
    }

    public void setOnCheckChangedListener(OnCheckChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WeightScoreEntity.QuestionEntity item) {
        helper.setChecked(R.id.cb_icon, item.isChecked())
                .setText(R.id.tv_question_no, item.getQuestionNo())
                .setText(R.id.tv_subject_name, subjectOrganName)
                .setText(R.id.tv_question_type, item.getQuestionTypeName())
                .setText(R.id.tv_question_attr, mContext.getString(item.isObjective()
                        ? R.string.text_objective_title : R.string.text_subjective_title))
                .setText(R.id.tv_full_score, mContext.getString(R.string.text_score_num,
                        CommonUtils.formatOneDecimal(item.getTotalScore())));
        final EditText valueEt = helper.getView(R.id.et_value);
        // The length filter caps the text at 8 characters; the decimal-digit filter is built with
        // 3.
        valueEt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(8)});
        // Without this removal the previous item's watcher would stay on the recycled field and
        // keep writing into that old item.
        if (valueEt.getTag() instanceof TextWatcher) {
            valueEt.removeTextChangedListener((TextWatcher) valueEt.getTag());
        }
        // Set before the new watcher is attached, so filling the field here neither writes back
        // nor notifies the listener.
        valueEt.setText(item.getWeightedFactor() != null ? String.valueOf(item.getWeightedFactor()) : "");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Double factor = null;
                // Empty text stores null, meaning no factor.
                if (s.length() > 0) {
                    try {
                        factor = Double.valueOf(s.toString());
                    } catch (NumberFormatException ignored) {
                    }
                    // Unparsable input or a value outside 0 to 5 is rejected: "6" or "." clears
                    // the field, shows the range tip and stores null, while "2.5" is stored as
                    // 2.5. Clearing the text runs this watcher again with empty text, which also
                    // stores null and notifies.
                    if (factor == null || factor < 0 || factor > 5) {
                        factor = null;
                        valueEt.setText("");
                        ToastUtils.show(mContext, mContext.getString(R.string.text_weight_range_tips));
                    }
                }
                item.setWeightedFactor(factor);
                // Called after every edit, whether the value was accepted or rejected.
                if (listener != null) {
                    listener.onCheckChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        valueEt.addTextChangedListener(watcher);
        // Kept in the tag so the next bind of this view can find and remove it.
        valueEt.setTag(watcher);
    }

    public interface OnCheckChangedListener {
        void onCheckChanged();
    }
}
