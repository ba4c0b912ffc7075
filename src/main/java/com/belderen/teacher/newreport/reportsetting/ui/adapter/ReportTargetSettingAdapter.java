/*
 * Renders an expandable two-level list: each header row holds a TargetConfigInfo and its child
 * rows hold GroupConfigInfo entries, each with up to six integer thresholds edited in place.
 * Tapping a header expands or collapses it through the base adapter at its current position. The
 * arrow icon is turned to match the stored expanded flag every time the row is bound. For a child
 * row, convert first swaps in a fresh TextWatcher on each of the six EditTexts and only then fills
 * them, so typing flows straight back into the same GroupConfigInfo through bindThresholdWatcher.
 * The entities in the list are the state shared with the caller, which reads the edited thresholds
 * from them.
 */
package com.belderen.teacher.newreport.reportsetting.ui.adapter;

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
import com.belderen.teacher.examination.utils.ExamAnimationUtils;
import com.belderen.teacher.newreport.reportsetting.entity.ReportTargetSettingEntity;

import java.util.List;

public class ReportTargetSettingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type ids registered with their layouts in the constructor. Header items must report 1
     * and group items 2 from their item type for the matching layout and binding branch to be
     * used.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_LAYOUT = 2;

    /**
     * These hold the same values as TYPE_HEADER and TYPE_LAYOUT, and convert switches on these.
     * Both pairs must stay equal, or rows reach the wrong branch or none.
     */
    public static final int TYPE_HEADER_ALT = 1;
    public static final int TYPE_LAYOUT_ALT = 2;

    public ReportTargetSettingAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_HEADER, R.layout.item_target_setting_header);
        addItemType(TYPE_LAYOUT, R.layout.item_target_setting_layout);

    }


    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {

        // The view type comes from the item's type, so each cast below holds as long as type 1
        // items are TargetConfigInfo and type 2 items are GroupConfigInfo. Any other type binds
        // nothing.
        switch (helper.getItemViewType()) {
            case TYPE_HEADER_ALT:
                final ReportTargetSettingEntity.TargetConfigInfo targetInfo = (ReportTargetSettingEntity.TargetConfigInfo) item;
                String title = targetInfo.getSubjectName();
                helper.setText(R.id.tv_name, title);

                final ImageView icon = helper.getView(R.id.icon);
                boolean isExpand = targetInfo.isExpanded();
                if (isExpand) {
                    ExamAnimationUtils.rotateArrowUp(mContext, icon);
                } else {
                    ExamAnimationUtils.rotateArrowDown(mContext, icon);
                }
                // The listener is set on every bind and replaces the one left by whatever item
                // this recycled holder showed before.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind, because
                        // expanding or collapsing rows above shifts this header to a new position.
                        int position = helper.getAdapterPosition();
                        // The entity's expanded flag decides the action, not the arrow's rotation.
                        if (targetInfo.isExpanded()) {
                            collapse(position);
                        } else {
                            expand(position);
                        }
                    }
                });
                break;
            case TYPE_LAYOUT_ALT:
                final ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo groupInfo = (ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo)item;
                String groupName = groupInfo.getGroupName();
                String teacherName = groupInfo.getClassTeacherName();

                Integer firstTarget = groupInfo.getFirstThreshold();
                Integer secondTarget = groupInfo.getSecondThreshold();
                Integer thirdTarget = groupInfo.getThirdThreshold();
                Integer doubleFirstTarget = groupInfo.getDoubleFirstThreshold();
                Integer doubleSecondTarget = groupInfo.getDoubleSecondThreshold();
                Integer doubleThirdTarget = groupInfo.getDoubleThirdThreshold();

                EditText firstThreshold = helper.getView(R.id.et_first);
                EditText secondThreshold = helper.getView(R.id.et_second);
                EditText thirdThreshold = helper.getView(R.id.et_third);
                // Watchers are replaced before the values are written below. The setText calls
                // then fire only the new watcher, which parses the text and stores the same value
                // back into groupInfo, and a recycled field can no longer write into the group it
                // showed before.
                bindThresholdWatcher(firstThreshold, groupInfo);
                bindThresholdWatcher(secondThreshold, groupInfo);
                bindThresholdWatcher(thirdThreshold, groupInfo);

                EditText doubleFirstThreshold = helper.getView(R.id.et_double_first);
                EditText doubleSecondThreshold = helper.getView(R.id.et_double_second);
                EditText doubleThirdThreshold = helper.getView(R.id.et_double_third);
                bindThresholdWatcher(doubleFirstThreshold, groupInfo);
                bindThresholdWatcher(doubleSecondThreshold, groupInfo);
                bindThresholdWatcher(doubleThirdThreshold, groupInfo);

                // A group with index 0 hides its divider line; every other index shows it.
                if (groupInfo.getIndex() == 0) {
                    helper.setVisible(R.id.line, false);
                } else {
                    helper.setVisible(R.id.line, true);
                }

                // A subjectCode above zero shows the second set of thresholds (the double fields)
                // and their label. At zero or below they are hidden but still bound and filled, so
                // their stored values are kept.
                if (groupInfo.getSubjectCode() > 0) {
                    helper.setVisible(R.id.tv_second_type, true);
                    helper.setVisible(R.id.ll_double_level, true);
                } else {
                    helper.setVisible(R.id.tv_second_type, false);
                    helper.setVisible(R.id.ll_double_level, false);
                }

                // A null or empty name is shown as "--"; the entity itself is not changed.
                groupName = groupName == null || TextUtils.isEmpty(groupName) ? "--" : groupName;
                teacherName = teacherName == null || TextUtils.isEmpty(teacherName) ? "--" : teacherName;
                helper.setText(R.id.tv_name, groupName)
                        .setText(R.id.tv_teacher_name, teacherName);
                // A null threshold shows an empty field. Because the watcher is already attached,
                // writing "" stores null back, which leaves the entity as it was.
                if (firstTarget != null) {
                    firstThreshold.setText(String.valueOf(firstTarget));
                } else {
                    firstThreshold.setText("");
                }
                if (secondTarget != null) {
                    secondThreshold.setText(String.valueOf(secondTarget));
                } else {
                    secondThreshold.setText("");
                }
                if (thirdTarget != null) {
                    thirdThreshold.setText(String.valueOf(thirdTarget));
                } else {
                    thirdThreshold.setText("");
                }


                if (doubleFirstTarget != null) {
                    doubleFirstThreshold.setText(String.valueOf(doubleFirstTarget));
                } else {
                    doubleFirstThreshold.setText("");
                }
                if (doubleSecondTarget != null) {
                    doubleSecondThreshold.setText(String.valueOf(doubleSecondTarget));
                } else {
                    doubleSecondThreshold.setText("");
                }
                if (doubleThirdTarget != null) {
                    doubleThirdThreshold.setText(String.valueOf(doubleThirdTarget));
                } else {
                    doubleThirdThreshold.setText("");
                }
                break;
        }
    }

    /**
     * Attaches to one EditText a watcher that writes parsed integers into groupInfo, after
     * removing the watcher an earlier bind stored in the view's tag. Keeping the current watcher
     * in the tag means one is active per field; without the removal, a recycled row would keep
     * writing into every group it had shown. The field's view id picks which of the six thresholds
     * is updated, so a field with any other id is watched but changes nothing.
     */
    private void bindThresholdWatcher(final EditText editText, final ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo groupInfo) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the programmatic setText from convert. It parses
                // the whole current text, not just the changed range.
                String inputValue = s.toString();
                if (editText.getId() == R.id.et_first) {
                    if (inputValue.length() > 0) {
                        try {
                            // Text that is not a whole number within int range, such as "-" alone
                            // or "3000000000", throws NumberFormatException. The field is then
                            // cleared and the threshold set to null. Clearing re-enters this
                            // method with empty text, which sets null again and stops there.
                            int inputNum = Integer.valueOf(inputValue);
                            groupInfo.setFirstThreshold(inputNum);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            groupInfo.setFirstThreshold(null);
                        }
                    } else {
                        // Empty text means no threshold and is stored as null, not 0.
                        groupInfo.setFirstThreshold(null);
                    }
                } else if (editText.getId() == R.id.et_second) {
                    if (inputValue.length() > 0) {
                        try {
                            int inputNum = Integer.valueOf(inputValue);
                            groupInfo.setSecondThreshold(inputNum);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            groupInfo.setSecondThreshold(null);
                        }
                    } else {
                        groupInfo.setSecondThreshold(null);
                    }
                } else if (editText.getId() == R.id.et_third) {
                    if (inputValue.length() > 0) {
                        try {
                            int inputNum = Integer.valueOf(inputValue);
                            groupInfo.setThirdThreshold(inputNum);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            groupInfo.setThirdThreshold(null);
                        }
                    } else {
                        groupInfo.setThirdThreshold(null);
                    }

                } else if (editText.getId() == R.id.et_double_first) {
                    if (inputValue.length() > 0) {
                        try {
                            int inputNum = Integer.valueOf(inputValue);
                            groupInfo.setDoubleFirstThreshold(inputNum);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            groupInfo.setDoubleFirstThreshold(null);
                        }
                    } else {
                        groupInfo.setDoubleFirstThreshold(null);
                    }
                } else if (editText.getId() == R.id.et_double_second) {
                    if (inputValue.length() > 0) {
                        try {
                            int inputNum = Integer.valueOf(inputValue);
                            groupInfo.setDoubleSecondThreshold(inputNum);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            groupInfo.setDoubleSecondThreshold(null);
                        }
                    } else {
                        groupInfo.setDoubleSecondThreshold(null);
                    }
                } else if (editText.getId() == R.id.et_double_third) {
                    if (inputValue.length() > 0) {
                        try {
                            int inputNum = Integer.valueOf(inputValue);
                            groupInfo.setDoubleThirdThreshold(inputNum);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            groupInfo.setDoubleThirdThreshold(null);
                        }
                    } else {
                        groupInfo.setDoubleThirdThreshold(null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // The watcher is added and stored in the tag together, so the next bind of this view can
        // find it and remove it.
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

}
