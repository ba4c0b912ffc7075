/*
 * Shows an expandable list in which each subject header can be opened to reveal one row per group,
 * where the user types a forward and a backward threshold. A header row toggles through the base
 * adapter's expand and collapse, using its adapter position, and its arrow icon is animated to
 * match the header's expanded state on every bind. Group rows copy the stored thresholds into two
 * EditText fields. They attach text watchers that parse each edit and write it back into the same
 * GroupConfigInfo, so the list holds the last typed value, or null for an empty or unparsable
 * field. Items of type 1 must be ForwardBackwardConfigInfo and items of type 2 GroupConfigInfo, or
 * the casts in convert fail.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.utils.ArrowAnimator;
import com.belderen.teacher.report.entity.ReportForwardBackwardSettingEntity;

import java.util.List;

public class ReportForwardBackwardSettingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type codes passed to addItemType; each item's reported type must match one of them to
     * pick its layout and its branch in convert.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_GROUP = 2;
    public static final int TYPE_HEADER_LEGACY = 1;
    public static final int TYPE_GROUP_LEGACY = 2;

    private int analysisDimension;

    public ReportForwardBackwardSettingAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.item_forward_backward_setting_header);
        addItemType(TYPE_GROUP, R.layout.item_forward_backward_setting_layout);
    }

    /**
     * Binds one watcher per EditText and branches on the field's id, so the same method serves
     * both threshold fields. The previous watcher is kept in the view tag and removed first.
     * Without that, a recycled EditText would keep writing into the group it showed before and
     * would gain one more watcher on each bind.
     */
    private void bindThresholdWatcher(final EditText editText, final ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo groupConfig) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                int id = editText.getId();
                // Non-empty text that parses as an int is stored, and empty text clears the
                // threshold to null. Example: typing "15" stores 15, and deleting it stores null.
                if (id == R.id.et_forward) {
                    if (text.length() > 0) {
                        try {
                            int threshold = Integer.valueOf(text);
                            groupConfig.setProgressThreshold(threshold);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            groupConfig.setProgressThreshold(null);
                        }
                    } else {
                        groupConfig.setProgressThreshold(null);
                    }
                } else if (id == R.id.et_backward) {
                    // The backward field follows the same rule as the forward one but writes the
                    // regress threshold.
                    if (text.length() > 0) {
                        try {
                            int threshold = Integer.valueOf(text);
                            groupConfig.setRegressThreshold(threshold);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            groupConfig.setRegressThreshold(null);
                        }
                    } else {
                        groupConfig.setRegressThreshold(null);
                    }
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
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        int type = helper.getItemViewType();
        switch (type) {
            case TYPE_HEADER:
                // The header's expanded state is read on each bind, so a recycled header shows the
                // arrow for its own item rather than for the one it held before.
                final ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo config = (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo) item;
                helper.setText(R.id.tv_name, config.getSubjectName());
                ImageView icon1 = helper.getView(R.id.icon);
                if (config.isExpanded()) {
                    ArrowAnimator.animateExpand(mContext, icon1);
                } else {
                    ArrowAnimator.animateCollapse(mContext, icon1);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens rather than at bind time,
                        // because expanding or collapsing a header shifts the positions of every
                        // row after it.
                        int pos = helper.getAdapterPosition();
                        if (config.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_GROUP:
                ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo info = (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo) item;
                String groupName = info.getGroupName();
                String classTeacherName = info.getClassTeacherName();
                Integer progressThreshold = info.getProgressThreshold();
                Integer regressThreshold = info.getRegressThreshold();
                // The divider line is hidden when the group's index is 0 and shown for every other
                // index.
                if (info.getIndex() == 0) {
                    helper.setVisible(R.id.line, false);
                } else {
                    helper.setVisible(R.id.line, true);
                }
                // Blank group and teacher names are shown as "--"; only the displayed text
                // changes, not the entity.
                if (TextUtils.isEmpty(groupName)) {
                    groupName = "--";
                }
                if (TextUtils.isEmpty(classTeacherName)) {
                    classTeacherName = "--";
                }
                helper.setText(R.id.tv_name, groupName)
                        .setText(R.id.tv_teacher_name, classTeacherName);
                EditText etForward = helper.getView(R.id.et_forward);
                EditText etBackward = helper.getView(R.id.et_backward);
                // Watchers are bound before the texts are set, so the setText calls below already
                // fire the new watchers. These parse the shown value and write the same value back
                // into this info, or null for an empty field.
                bindThresholdWatcher(etForward, info);
                bindThresholdWatcher(etBackward, info);
                // A null threshold empties the field, so a recycled row never keeps the previous
                // group's number on screen.
                if (progressThreshold != null) {
                    etForward.setText(String.valueOf(progressThreshold));
                } else {
                    etForward.setText("");
                }
                if (regressThreshold != null) {
                    etBackward.setText(String.valueOf(regressThreshold));
                } else {
                    etBackward.setText("");
                }
                break;
        }
    }

    public void setAnalysisDimension(int analysisDimension) {
        this.analysisDimension = analysisDimension;
    }
}
