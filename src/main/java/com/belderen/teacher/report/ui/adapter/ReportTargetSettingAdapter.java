/*
 * Shows an expandable list of subject headers, each opening to one row per group, where the user
 * types up to six target thresholds. These are three single-level values and three double-level
 * values. Tapping a header expands or collapses it through the base adapter at its current
 * position, and the arrow icon follows the header's expanded state on each bind. Group rows fill
 * six EditText fields from the stored thresholds and attach watchers that parse each edit back
 * into the same GroupConfigInfo. A null stands for an empty or unparsable field. The double-level
 * fields are shown only for groups whose subject code is above zero. Items of type 1 must be
 * TargetConfigInfo and items of type 2 GroupConfigInfo, or the casts in convert fail.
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
import com.belderen.teacher.report.entity.ReportTargetSettingEntity;

import java.util.List;

public class ReportTargetSettingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type codes registered with addItemType; they select both the layout inflated for an
     * item and the branch taken in convert.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_GROUP = 2;
    public static final int TYPE_HEADER_LEGACY = 1;
    public static final int TYPE_GROUP_LEGACY = 2;

    public ReportTargetSettingAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.item_target_setting_header);
        addItemType(TYPE_GROUP, R.layout.item_target_setting_layout);
    }

    /**
     * Gives each EditText one watcher, branching on the field's id, so a single method serves all
     * six threshold fields. The watcher from an earlier bind is kept in the view tag and removed
     * first. Otherwise a recycled field would keep writing into the group it showed before and
     * would pile up one more watcher per bind.
     */
    private void bindThresholdWatcher(final EditText editText, final ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo groupConfig) {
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
                // The field id decides which of the six thresholds this watcher updates, and every
                // branch applies the same rule: a non-empty int is stored and empty text stores
                // null. Example: "72" typed into et_second sets the second threshold to 72.
                if (id == R.id.et_first) {
                    if (text.length() > 0) {
                        try {
                            int threshold = Integer.valueOf(text);
                            groupConfig.setFirstThreshold(threshold);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            groupConfig.setFirstThreshold(null);
                        }
                    } else {
                        groupConfig.setFirstThreshold(null);
                    }
                } else if (id == R.id.et_second) {
                    if (text.length() > 0) {
                        try {
                            int threshold = Integer.valueOf(text);
                            groupConfig.setSecondThreshold(threshold);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            groupConfig.setSecondThreshold(null);
                        }
                    } else {
                        groupConfig.setSecondThreshold(null);
                    }
                } else if (id == R.id.et_third) {
                    if (text.length() > 0) {
                        try {
                            int threshold = Integer.valueOf(text);
                            groupConfig.setThirdThreshold(threshold);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            groupConfig.setThirdThreshold(null);
                        }
                    } else {
                        groupConfig.setThirdThreshold(null);
                    }
                } else if (id == R.id.et_double_first) {
                    if (text.length() > 0) {
                        try {
                            int threshold = Integer.valueOf(text);
                            groupConfig.setDoubleFirstThreshold(threshold);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            groupConfig.setDoubleFirstThreshold(null);
                        }
                    } else {
                        groupConfig.setDoubleFirstThreshold(null);
                    }
                } else if (id == R.id.et_double_second) {
                    if (text.length() > 0) {
                        try {
                            int threshold = Integer.valueOf(text);
                            groupConfig.setDoubleSecondThreshold(threshold);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            groupConfig.setDoubleSecondThreshold(null);
                        }
                    } else {
                        groupConfig.setDoubleSecondThreshold(null);
                    }
                } else if (id == R.id.et_double_third) {
                    if (text.length() > 0) {
                        try {
                            int threshold = Integer.valueOf(text);
                            groupConfig.setDoubleThirdThreshold(threshold);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            groupConfig.setDoubleThirdThreshold(null);
                        }
                    } else {
                        groupConfig.setDoubleThirdThreshold(null);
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
                final ReportTargetSettingEntity.TargetConfigInfo config = (ReportTargetSettingEntity.TargetConfigInfo) item;
                helper.setText(R.id.tv_name, config.getSubjectName());
                ImageView icon1 = helper.getView(R.id.icon);
                // The expanded state is read on every bind, so a recycled header animates its
                // arrow to match its own item.
                if (config.isExpanded()) {
                    ArrowAnimator.animateExpand(mContext, icon1);
                } else {
                    ArrowAnimator.animateCollapse(mContext, icon1);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken when the click happens, since expanding or
                        // collapsing earlier headers moves the rows that follow.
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
                // Every threshold is read into a local before any watcher is bound, so the values
                // written to the fields below are the ones stored when the bind began.
                ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo info = (ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo) item;
                String groupName = info.getGroupName();
                String classTeacherName = info.getClassTeacherName();
                Integer firstThreshold = info.getFirstThreshold();
                Integer secondThreshold = info.getSecondThreshold();
                Integer thirdThreshold = info.getThirdThreshold();
                Integer doubleFirstThreshold = info.getDoubleFirstThreshold();
                Integer doubleSecondThreshold = info.getDoubleSecondThreshold();
                Integer doubleThirdThreshold = info.getDoubleThirdThreshold();
                EditText etFirst = helper.getView(R.id.et_first);
                EditText etSecond = helper.getView(R.id.et_second);
                EditText etThird = helper.getView(R.id.et_third);
                // Watchers go on before any text is set, so each setText below runs the new
                // watcher. The watcher writes the same value back into this info, or null when the
                // field is emptied.
                bindThresholdWatcher(etFirst, info);
                bindThresholdWatcher(etSecond, info);
                bindThresholdWatcher(etThird, info);

                EditText etDoubleFirst = helper.getView(R.id.et_double_first);
                EditText etDoubleSecond = helper.getView(R.id.et_double_second);
                EditText etDoubleThird = helper.getView(R.id.et_double_third);
                // The double-level fields get watchers even when they are hidden below, so they
                // still parse and store whatever text they are given.
                bindThresholdWatcher(etDoubleFirst, info);
                bindThresholdWatcher(etDoubleSecond, info);
                bindThresholdWatcher(etDoubleThird, info);

                // The divider line is hidden when the group's index is 0 and shown for any other
                // index.
                if (info.getIndex() == 0) {
                    helper.setVisible(R.id.line, false);
                } else {
                    helper.setVisible(R.id.line, true);
                }
                // A subject code above zero shows the second-type label and the double-level row;
                // zero or a negative code hides both. Example: code 3 shows them and code 0 hides
                // them. Hidden fields are still filled from the stored values below.
                int subjectCode = info.getSubjectCode();
                if (subjectCode > 0) {
                    helper.setVisible(R.id.tv_second_type, true);
                    helper.setVisible(R.id.ll_double_level, true);
                } else {
                    helper.setVisible(R.id.tv_second_type, false);
                    helper.setVisible(R.id.ll_double_level, false);
                }
                // Blank group and teacher names are shown as "--"; the entity keeps its original
                // values.
                if (TextUtils.isEmpty(groupName)) {
                    groupName = "--";
                }
                if (TextUtils.isEmpty(classTeacherName)) {
                    classTeacherName = "--";
                }
                helper.setText(R.id.tv_name, groupName)
                        .setText(R.id.tv_teacher_name, classTeacherName);
                // Each field is filled from its stored threshold or emptied when that threshold is
                // null, so a recycled row never shows the previous group's numbers.
                if (firstThreshold != null) {
                    etFirst.setText(String.valueOf(firstThreshold));
                } else {
                    etFirst.setText("");
                }
                if (secondThreshold != null) {
                    etSecond.setText(String.valueOf(secondThreshold));
                } else {
                    etSecond.setText("");
                }
                if (thirdThreshold != null) {
                    etThird.setText(String.valueOf(thirdThreshold));
                } else {
                    etThird.setText("");
                }
                // The double-level fields are filled the same way, whether or not their row is
                // visible for this subject.
                if (doubleFirstThreshold != null) {
                    etDoubleFirst.setText(String.valueOf(doubleFirstThreshold));
                } else {
                    etDoubleFirst.setText("");
                }
                if (doubleSecondThreshold != null) {
                    etDoubleSecond.setText(String.valueOf(doubleSecondThreshold));
                } else {
                    etDoubleSecond.setText("");
                }
                if (doubleThirdThreshold != null) {
                    etDoubleThird.setText(String.valueOf(doubleThirdThreshold));
                } else {
                    etDoubleThird.setText("");
                }
                break;
        }
    }
}
