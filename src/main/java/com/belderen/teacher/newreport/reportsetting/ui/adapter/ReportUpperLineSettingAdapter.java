/*
 * Renders an expandable list in which each header row is an UpperLineConfigInfo and its child rows
 * are SubjectConfigInfo entries with three integer thresholds edited in place. Tapping a header
 * expands or collapses it through the base adapter at its current position, and the arrow icon is
 * turned to match the stored expanded flag on each bind. Each child bind swaps in fresh
 * TextWatchers on the three EditTexts before filling them, so input goes straight back into the
 * bound SubjectConfigInfo. The list entities are the state the caller later reads.
 */
package com.belderen.teacher.newreport.reportsetting.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.utils.ExamAnimationUtils;
import com.belderen.teacher.newreport.reportsetting.entity.ReportUpperLineSettingEntity;

import java.util.List;

public class ReportUpperLineSettingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type ids registered with their layouts in the constructor. Header items must report 1
     * and subject items 2.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_LAYOUT = 2;

    /**
     * These equal TYPE_HEADER and TYPE_LAYOUT and are the ones convert switches on, so both pairs
     * must stay equal.
     */
    public static final int TYPE_HEADER_ALT = 1;
    public static final int TYPE_LAYOUT_ALT = 2;
    private int analysisDimension;

    public ReportUpperLineSettingAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.item_upper_line_setting_header);
        addItemType(TYPE_LAYOUT, R.layout.item_upper_line_setting_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {

        // Each cast below holds only while type 1 items are UpperLineConfigInfo and type 2 items
        // are SubjectConfigInfo. Any other view type binds nothing.
        switch (helper.getItemViewType()) {
            case TYPE_HEADER_ALT:
                final ReportUpperLineSettingEntity.UpperLineConfigInfo upperLineInfo = (ReportUpperLineSettingEntity.UpperLineConfigInfo) item;
                String title = upperLineInfo.getName();
                helper.setText(R.id.tv_name, title);

                final ImageView icon = helper.getView(R.id.icon);
                boolean isExpand = upperLineInfo.isExpanded();
                if (isExpand) {
                    ExamAnimationUtils.rotateArrowUp(mContext, icon);
                } else {
                    ExamAnimationUtils.rotateArrowDown(mContext, icon);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time, because expanding or collapsing rows above moves
                        // this header away from its bind-time position.
                        int position = helper.getAdapterPosition();
                        // The entity's expanded flag, not the arrow, decides whether this click
                        // collapses or expands.
                        if (upperLineInfo.isExpanded()) {
                            collapse(position);
                        } else {
                            expand(position);
                        }
                    }
                });
                break;
            case TYPE_LAYOUT_ALT:
                final ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo subjectInfo = (ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo) item;
                String subjectName = subjectInfo.getSubjectName();
                Integer firstUpperLine = subjectInfo.getFirstThreshold();
                Integer secondUpperLine = subjectInfo.getSecondThreshold();
                Integer thirdUpperLine = subjectInfo.getThirdThreshold();

                // A subject with index 0 hides its divider line; any other index shows it.
                if (subjectInfo.getIndex() == 0) {
                    helper.setVisible(R.id.line, false);
                } else {
                    helper.setVisible(R.id.line, true);
                }

                helper.setText(R.id.tv_name, subjectName);
                EditText firstUpperLineEditText = helper.getView(R.id.et_first);
                EditText secondUpperLineEditText = helper.getView(R.id.et_second);
                EditText thirdUpperLineEditText = helper.getView(R.id.et_third);
                // Bound before the values are set below. The setText calls then fire only these
                // new watchers, which write the same values back into subjectInfo, and a recycled
                // field stops updating the subject it showed earlier.
                bindThresholdWatcher(firstUpperLineEditText, subjectInfo);
                bindThresholdWatcher(secondUpperLineEditText, subjectInfo);
                bindThresholdWatcher(thirdUpperLineEditText, subjectInfo);

                // A null threshold shows an empty field, and the attached watcher stores null
                // again, so the entity is unchanged.
                if (firstUpperLine != null) {
                    firstUpperLineEditText.setText(String.valueOf(firstUpperLine));
                } else {
                    firstUpperLineEditText.setText("");
                }
                if (secondUpperLine != null) {
                    secondUpperLineEditText.setText(String.valueOf(secondUpperLine));
                } else {
                    secondUpperLineEditText.setText("");
                }
                if (thirdUpperLine != null) {
                    thirdUpperLineEditText.setText(String.valueOf(thirdUpperLine));
                } else {
                    thirdUpperLineEditText.setText("");
                }
                break;
        }
    }

    /**
     * Removes the watcher an earlier bind kept in the view's tag, then attaches one that parses
     * the field's text into subjectInfo. Without the removal, a recycled row would keep writing
     * into every subject it had shown. The field's view id selects the first, second or third
     * threshold; a field with any other id is watched but updates nothing.
     */
    private void bindThresholdWatcher(final EditText editText, final ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo subjectInfo) {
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
                if (editText.getId() == R.id.et_first) {
                    if (inputValue.length() > 0) {
                        try {
                            // An entry such as "-" alone or "3000000000" fails to parse as an int.
                            // The field is then cleared and the threshold set to null. Clearing
                            // calls this method again with empty text, which also stores null.
                            int inputNum = Integer.valueOf(inputValue);
                            subjectInfo.setFirstThreshold(inputNum);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            subjectInfo.setFirstThreshold(null);
                        }
                    } else {
                        // An empty field stores null, not 0.
                        subjectInfo.setFirstThreshold(null);
                    }
                } else if (editText.getId() == R.id.et_second) {
                    if (inputValue.length() > 0) {
                        try {
                            int inputNum = Integer.valueOf(inputValue);
                            subjectInfo.setSecondThreshold(inputNum);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            subjectInfo.setSecondThreshold(null);
                        }
                    } else {
                        subjectInfo.setSecondThreshold(null);
                    }
                } else if (editText.getId() == R.id.et_third) {
                    if (inputValue.length() > 0) {
                        try {
                            int inputNum = Integer.valueOf(inputValue);
                            subjectInfo.setThirdThreshold(inputNum);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            subjectInfo.setThirdThreshold(null);
                        }
                    } else {
                        subjectInfo.setThirdThreshold(null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // Added and tagged together, so the next bind of this view removes exactly this watcher.
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    public void setAnalysisDimension(int analysisDimension) {
        this.analysisDimension = analysisDimension;
    }

}
