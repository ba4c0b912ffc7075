/*
 * Binds a sectioned list of report setting options. Header rows carry a select-all check box, and
 * item rows each wrap a StudentReportSettingInfo with its own check flag. The schoolRankEnabled
 * flag decides which options are locked: with it off, items with ids 101, 102 and 201 to 204 and
 * the header with id 2 are disabled. Checking an item or a whole section changes the info objects
 * in place and then refreshes the affected rows, so each header box is recomputed from its items
 * through isSectionAllChecked.
 */
package com.belderen.teacher.newreport.reportsetting.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportsetting.entity.StudentReportSettingInfo;
import com.belderen.teacher.newreport.reportsetting.entity.StudentReportSettingSection;

import java.util.List;

public class StudentReportSettingAdapter extends BaseSectionQuickAdapter<StudentReportSettingSection, BaseViewHolder> {


    /**
     * Defaults to false, so the options above stay locked until setSchoolRankEnabled(true) is
     * called.
     */
    private boolean schoolRankEnabled;

    public StudentReportSettingAdapter(int layoutResId, int sectionHeadResId, List<StudentReportSettingSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * Flips a whole section. If every counted item is checked, all are unchecked; otherwise all
     * are checked. For example, a section with one unchecked counted item becomes fully checked.
     * Items 101 and 102 are left untouched while school rank is off, matching their exclusion in
     * isSectionAllChecked. Only the given range is refreshed afterwards.
     */
    public void toggleSectionChecked(CheckBox checkBox, int startPosition, int itemCount, List<StudentReportSettingSection> subList) {
        boolean isChecked = isSectionAllChecked(subList);
        // The box is set directly so it shows the new state before any rebind.
        checkBox.setChecked(!isChecked);
        for (StudentReportSettingSection sectionEntity : subList) {
            if (!sectionEntity.isHeader) {
                StudentReportSettingInfo settingInfo = sectionEntity.t;
                if ((schoolRankEnabled || (settingInfo.getId() != 101 && settingInfo.getId() != 102))) {
                    settingInfo.setCheck(!isChecked);
                }
            }
        }
        notifyItemRangeChanged(startPosition, itemCount);
    }

    @Override
       protected void convert(final BaseViewHolder helper, StudentReportSettingSection item) {
           final StudentReportSettingInfo settingInfo = item.t;
           // Captured at bind time. The click below rebinds this row through notifyItemChanged, so
           // the next click sees the updated flag.
           final boolean isChecked = settingInfo.isCheck();
           CheckBox checkBox = helper.getView(R.id.cb_check);
           checkBox.setChecked(isChecked);
           helper.setText(R.id.tv_name, settingInfo.getName());
           int settingType = settingInfo.getId();
           //如果不开启校排名，则不能编辑
        if (!schoolRankEnabled && (settingType == 101 || settingType == 102
                || settingType == 201
                || settingType == 202
                || settingType == 203
                || settingType == 204
        )) {
            checkBox.setEnabled(false);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.text_gray_light));
               helper.itemView.setOnClickListener(null);
           } else {
            checkBox.setEnabled(true);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.text_gray_dark));
               helper.itemView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       settingInfo.setCheck(!isChecked);
                       int position = helper.getAdapterPosition();
                       notifyItemChanged(position);
                       // The group header is refreshed as well, so its select-all box is
                       // recomputed from the changed item.
                       int groupPosition = settingInfo.getGroupIndexPosition();
                       notifyItemChanged(groupPosition);
                   }
               });
           }
       }

       @Override
       protected void convertHead(BaseViewHolder helper, StudentReportSettingSection item) {
           // The row at layout position 0 hides its divider.
           if (helper.getLayoutPosition() == 0) {
               helper.setVisible(R.id.line, false);
           } else {
               helper.setVisible(R.id.line, true);
           }
           helper.setText(R.id.tv_title, item.header);
           final int startPosition = item.getItemStartPosition();
           final int itemCount = item.getItemCount();
           // A view over mData covering itemCount entries from the header's start position, so it
           // depends on those positions matching mData. Header entries inside it are skipped by
           // isSectionAllChecked.
           final List<StudentReportSettingSection> sectionList = mData.subList(startPosition, startPosition + itemCount);
           final CheckBox checkBox = helper.getView(R.id.cb_check);
           boolean isAllChecked = isSectionAllChecked(sectionList);
           checkBox.setChecked(isAllChecked);
           //未开启校排名时，分组2不可操作
        int type = item.getId();
        if (!schoolRankEnabled && type == 2) {
            checkBox.setEnabled(false);
            checkBox.setOnClickListener(null);
        } else {
            checkBox.setEnabled(true);
            checkBox.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       toggleSectionChecked(checkBox, startPosition, itemCount, sectionList);
                   }
               });
           }
           // With one item or none, the select-all box is hidden.
           if (itemCount > 1) {
               checkBox.setVisibility(View.VISIBLE);
           } else {
               checkBox.setVisibility(View.GONE);
           }
       }

       /**
        * Returns true for a null or empty list, or one whose items are all excluded, and stops at
        * the first unchecked counted item. Items 101 and 102 are not counted while school rank is
        * off, so they cannot hold the header unchecked.
        */
       protected boolean isSectionAllChecked(List<StudentReportSettingSection> sectionList) {
           boolean isChecked = true;
           if (sectionList != null) {
               for (StudentReportSettingSection sectionEntity : sectionList) {
                   if (!sectionEntity.isHeader) {
                       StudentReportSettingInfo settingInfo = sectionEntity.t;
                       if ((!schoolRankEnabled && (settingInfo.getId() == 101 || settingInfo.getId() == 102))) {
                           //不开启校排不算在内
                       } else {
                           if (!settingInfo.isCheck()) {
                               isChecked = false;
                               break;
                           }
                       }
                   }
               }
           }
           return isChecked;
       }

       /**
        * Takes effect at the next bind; visible rows keep their state until the caller refreshes
        * them.
        */
       public void setSchoolRankEnabled(boolean enabled) {
           this.schoolRankEnabled = enabled;
       }
}
