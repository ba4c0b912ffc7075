/*
 * Drives an expandable list of border-setting groups. Header rows show a group name and an arrow,
 * and tapping one toggles its subject rows. Subject rows hold two integer fields, a minus value
 * and an addition value, and edits in either field are written straight back to the subject's
 * entity through a watcher kept in the field's tag. Items must report TYPE_HEADER or TYPE_ITEM as
 * their type, so that the constructor's layout mapping and the switch in convert pick the right
 * branch.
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
import com.belderen.teacher.newreport.reportsetting.entity.ReportBorderSettingEntity;

import java.util.List;

/**
 * 描述：划线线临界设置
 */

public class ReportBorderSettingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,
        BaseViewHolder> {


    private int analysisDimension;

    /**
     * These are the item view types. The switch in convert binds only these two.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    public static final int ANALYSIS_DIMENSION_CLASS = 1;
    public static final int ANALYSIS_DIMENSION_GRADE = 2;

    /**
     * The layout for each type is registered here, so header rows and subject rows inflate
     * different item layouts.
     */
    public ReportBorderSettingAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_HEADER, R.layout.item_border_setting_header);
        addItemType(TYPE_ITEM, R.layout.item_border_setting_layout);


    }

    /**
     * Serves both fields and picks leftMinus or rightAddition from the EditText's id. The watcher
     * stored in the tag is removed first, because recycled rows reuse the same EditText.
     */
    private void bindSubjectWatcher(final EditText editText, final ReportBorderSettingEntity
            .BorderConfigInfo.SubjectConfigInfo info) {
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

                int id = editText.getId();

                if (id == R.id.et_first) {
                    if (inputValue.length() > 0) {
                        // Text that fails to parse, such as a value too large for an int, clears
                        // the field. That setText re-enters this watcher with empty text, which
                        // again stores null.
                        try {
                            int left = Integer.valueOf(inputValue);
                            info.setLeftMinus(left);
                        } catch (NumberFormatException e) {
                            // 清空输入
                            editText.setText("");
                            info.setLeftMinus(null);
                        }

                    } else {
                        info.setLeftMinus(null);
                    }
                } else if (id == R.id.et_second) {
                    if (inputValue.length() > 0) {
                        try {
                            int right = Integer.valueOf(inputValue);
                            info.setRightAddition(right);
                        } catch (NumberFormatException e) {
                            // 清空输入
                            editText.setText("");
                            info.setRightAddition(null);
                        }
                    } else {
                        info.setRightAddition(null);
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
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {


        switch (helper.getItemViewType()) {
            case TYPE_HEADER:

                final ReportBorderSettingEntity.BorderConfigInfo borderInfo =
                        (ReportBorderSettingEntity.BorderConfigInfo) item;

                helper.setText(R.id.tv_name, borderInfo.getName());

                final ImageView arrowView = helper.getView(R.id.icon);


                // 设置状态箭头
                if (borderInfo.isExpanded()) {
                    // The arrow is set from the stored expanded state on every bind, so recycled
                    // headers show the right direction.
                    ExamAnimationUtils.rotateArrowUp(mContext, arrowView);
                } else {
                    ExamAnimationUtils.rotateArrowDown(mContext, arrowView);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The position is read at click time rather than bind time, because
                        // expanding or collapsing earlier groups shifts this header's position.
                        int position = helper.getAdapterPosition();

                        if (borderInfo.isExpanded()) {
                            // collapse and expand are the base adapter's expandable-item
                            // operations. They remove or insert the group's subject rows directly
                            // below this header.
                            collapse(position);
                        } else {
                            expand(position);
                        }
                    }
                });

                break;
            case TYPE_ITEM:

                ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo configInfo =
                        (ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo) item;


                String subjectName = configInfo.getSubjectName();
                Integer leftMinus = configInfo.getLeftMinus();
                Integer rightAddition = configInfo.getRightAddition();

                // The divider line is hidden for the entity whose index is 0 and shown for every
                // other subject row.
                if (configInfo.getIndex() == 0) {
                    helper.setVisible(R.id.line, false);
                } else {
                    helper.setVisible(R.id.line, true);

                }

                helper.setText(R.id.tv_name, subjectName);


                EditText firstEditText = helper.getView(R.id.et_first);
                EditText secondEditText = helper.getView(R.id.et_second);

                // Watchers are bound before the values are written. The setText calls below
                // therefore pass through them and store the same values back into this entity.
                bindSubjectWatcher(firstEditText, configInfo);
                bindSubjectWatcher(secondEditText, configInfo);


                // 设置默认值
                if (leftMinus != null) {
                    // A null value shows as an empty field rather than 0.
                    firstEditText.setText(String.valueOf(leftMinus));
                } else {
                    firstEditText.setText("");

                }

                if (rightAddition != null) {
                    secondEditText.setText(String.valueOf(rightAddition));
                } else {
                    secondEditText.setText("");

                }
                break;
        }


    }


    public void setAnalysisDimension(int analysisDimension) {
        this.analysisDimension = analysisDimension;
    }


}
