/*
 * Binds a flat list of QuestionEntity rows, each showing question details, a check box and an
 * EditText for a weighting factor from 0 to 5. A per-field TextWatcher parses the typed factor and
 * writes it straight into the row's entity. A registered ScoreChangeListener is told when the user
 * edits a non-empty value. Clicks on the row container go through the base adapter's child-click
 * mechanism, so checking is handled by the caller.
 */
package com.belderen.teacher.newreport.reportsetting.ui.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportsetting.entity.ReportWeightScoreSettingEntity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.DecimalDigitsInputFilter;
import com.belderen.teacher.utils.ToastUtils;

import java.util.List;

public class ReportWeightScoreSettingAdapter  extends BaseQuickAdapter<ReportWeightScoreSettingEntity.QuestionEntity, BaseViewHolder> {

    /**
     * Optional. While null, edits are still stored in the entities but nobody is notified.
     */
    private ScoreChangeListener scoreChangeListener;

    public ReportWeightScoreSettingAdapter(List<ReportWeightScoreSettingEntity.QuestionEntity> data) {
        super(R.layout.item_report_weight_score_setting_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportWeightScoreSettingEntity.QuestionEntity item) {

        String questionName = item.getQuestionName();
        String questionType = item.getQuestionTypeName();
        String questionAttr = item.getObjName();
        String subjectName = item.getSubjectName();
        double fullScore = item.getTotalScore();
        Double weightNum = item.getWeightedFactor();

        // The full score is formatted by CommonUtils.formatOneDecimal and inserted into a string
        // resource.
        String score = mContext.getString(R.string.text_score_num, CommonUtils.formatOneDecimal(fullScore));

        helper.setChecked(R.id.cb_icon, item.isChecked());
        // Registers ll_container for the adapter's item-child click callback; here the check state
        // is only read from the item.
        helper.addOnClickListener(R.id.ll_container);

        helper.setText(R.id.tv_question_no, questionName)
                .setText(R.id.tv_subject_name, subjectName)
                .setText(R.id.tv_question_type, questionType)
                .setText(R.id.tv_question_attr, questionAttr)
                .setText(R.id.tv_full_score, score);

        EditText valueEt = helper.getView(R.id.et_value);
        // Filters are replaced on every bind: input is capped at 8 characters, and
        // DecimalDigitsInputFilter(3) is applied as well.
        valueEt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(8)});
        bindWeightWatcher(valueEt, item);

        // Set after the watcher is bound, so it writes the same value back. String.valueOf prints
        // a factor of 1 as "1.0".
        if (weightNum != null) {
            valueEt.setText(String.valueOf(weightNum));
        } else {
            valueEt.setText("");
        }

    }

    private void bindWeightWatcher(final EditText editText, final ReportWeightScoreSettingEntity.QuestionEntity question) {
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
                if (inputValue.length() > 0) {
                    try {
                        double inputNum = Double.valueOf(inputValue);
                        // The range is inclusive. For example, "5" is stored, while "5.5" clears
                        // the field, stores null and shows the range toast. Text such as "." fails
                        // to parse and is cleared without a toast.
                        if (inputNum >= 0 && inputNum <= 5) {
                            question.setWeightedFactor(Double.valueOf(inputValue));
                        } else {
                            editText.setText("");
                            question.setWeightedFactor(null);
                            ToastUtils.show(mContext, mContext.getString(R.string.text_weight_range_tips));
                        }
                    } catch (NumberFormatException e) {
                        editText.setText("");
                        question.setWeightedFactor(null);
                    }
                } else {
                    question.setWeightedFactor(null);
                }

                // Notifies only when the field has focus and its text is non-empty, so an
                // unfocused fill from convert, or deleting the whole value, does not notify.
                if (editText.hasFocus() && scoreChangeListener != null && s.length() > 0) {
                    scoreChangeListener.onWeightEdited();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    public void setScoreChangeListener(ScoreChangeListener listener) {
        scoreChangeListener = listener;
    }

    public interface ScoreChangeListener {
        void onWeightEdited();
    }
}
