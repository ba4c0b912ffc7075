/*
 * Shows a two-level, expandable list of subjects, each with one row per group, and lets the user
 * type an integer progress and regress threshold for every group. Subject header rows toggle
 * expansion through the base adapter's expand and collapse, and the arrow icon follows isExpanded
 * on each bind. Group rows bind two EditTexts through attachWatcher, which routes typed text by
 * view id into the row's GroupConfigInfo. Entities are edited in place, so the caller reads
 * results from the list it supplied.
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
import com.belderen.teacher.newreport.reportsetting.entity.ReportForwardBackwardSettingEntity;

import java.util.List;

/**
 * 升降步设置
 */
public class ReportForwardBackwardSettingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View types registered in the constructor; each MultiItemEntity must return one of these from
     * getItemType so convert takes the matching branch and cast.
     */
    public static final int TYPE_SUBJECT = 1;
    public static final int TYPE_GROUP = 2;
    public static final int SUBJECT_TYPE_VALUE = 1;
    public static final int GROUP_TYPE_VALUE = 2;

    private int dimension;

    public ReportForwardBackwardSettingAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_SUBJECT, R.layout.item_forward_backward_setting_header);
        addItemType(TYPE_GROUP, R.layout.item_forward_backward_setting_layout);
    }

    /**
     * 动态绑定TextWatcher，解决EditText复用Tag问题
     */
    @SuppressWarnings("WeakerAccess")
    private void attachWatcher(final EditText editText, final ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo groupInfo) {
        // A recycled EditText still holds the watcher from its previous row in its tag. Removing
        // it first stops later text changes from writing into that old row's entity.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // One watcher type serves both fields; the EditText id picks which threshold is
            // written, and any other id writes nothing.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                int id = editText.getId();
                if (id == R.id.et_forward) {
                    if (text.length() > 0) {
                        try {
                            // Text that is not a valid int, for example "3000000000" which exceeds
                            // the int range, throws and drops to the catch branch.
                            int threshold = Integer.valueOf(text);
                            groupInfo.setProgressThreshold(threshold);
                        } catch (NumberFormatException e) {
                            // Clearing the text re-enters this watcher with empty text, which sets
                            // the threshold to null a second time; the entity ends up null either
                            // way.
                            editText.setText("");
                            groupInfo.setProgressThreshold(null);
                        }
                    } else {
                        // Empty text means no threshold, stored as null rather than 0.
                        groupInfo.setProgressThreshold(null);
                    }
                } else if (id == R.id.et_backward) {
                    if (text.length() > 0) {
                        try {
                            int threshold = Integer.valueOf(text);
                            groupInfo.setRegressThreshold(threshold);
                        } catch (NumberFormatException e) {
                            editText.setText("");
                            groupInfo.setRegressThreshold(null);
                        }
                    } else {
                        groupInfo.setRegressThreshold(null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        editText.addTextChangedListener(mTextWatcher);
        // The watcher is kept in the tag so the next bind of this view can find and remove it.
        editText.setTag(mTextWatcher);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_SUBJECT:
                final ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo subjectInfo = (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo) item;
                holder.setText(R.id.tv_name, subjectInfo.getSubjectName());
                ImageView mIcon = holder.getView(R.id.icon);
                if (subjectInfo.isExpanded()) {
                    ExamAnimationUtils.rotateArrowUp(this.mContext, mIcon);
                } else {
                    ExamAnimationUtils.rotateArrowDown(this.mContext, mIcon);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing other subjects shifts this header's position.
                        int pos = holder.getAdapterPosition();
                        if (subjectInfo.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_GROUP:
                ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo groupInfo = (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo) item;
                String groupName = groupInfo.getGroupName();
                String classTeacherName = groupInfo.getClassTeacherName();
                Integer progressThreshold = groupInfo.getProgressThreshold();
                Integer regressThreshold = groupInfo.getRegressThreshold();
                // The group with index 0 has its divider line hidden; every later group shows it.
                if (groupInfo.getIndex() == 0) {
                    holder.setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                }
                // Missing group or teacher names show as "--" on screen only; the entity keeps the
                // empty or null value.
                groupName = TextUtils.isEmpty(groupName) ? "--" : groupName;
                classTeacherName = TextUtils.isEmpty(classTeacherName) ? "--" : classTeacherName;
                holder.setText(R.id.tv_name, groupName)
                        .setText(R.id.tv_teacher_name, classTeacherName);
                EditText forwardEt = holder.getView(R.id.et_forward);
                EditText backwardEt = holder.getView(R.id.et_backward);
                // Watchers are swapped before setText, so the setText calls below fire only this
                // row's watchers. Each of them parses back the same number it was given and
                // rewrites it, or null for empty text.
                attachWatcher(forwardEt, groupInfo);
                attachWatcher(backwardEt, groupInfo);
                if (progressThreshold != null) {
                    forwardEt.setText(String.valueOf(progressThreshold));
                } else {
                    forwardEt.setText("");
                }
                if (regressThreshold != null) {
                    backwardEt.setText(String.valueOf(regressThreshold));
                } else {
                    backwardEt.setText("");
                }
                break;
        }
    }

    public void setDimension(int analysisDimensionCode) {
        dimension = analysisDimensionCode;
    }
}
