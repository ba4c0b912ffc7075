/*
 * Shows export choices as sections. Each header row holds a set of group checkboxes built from its
 * title entities, and each item row is one selectable report. A title entity finds its items in
 * mData by start position, count and a list of ids, and each item stores the adapter position of
 * its header in groupIndexPosition. Item clicks, group checkboxes and the new/old Excel toggle all
 * depend on these numbers. Switching the toggle rebuilds the type-3 items from resource arrays and
 * then renumbers every later section. setReportType and setExportConfig are read while headers are
 * bound and items are built.
 */
package com.belderen.teacher.report.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.datasource.ExportItemInfo;
import com.belderen.teacher.report.datasource.ExportTitleEntity;
import com.belderen.teacher.report.entity.CommonExportConfig;
import com.belderen.teacher.report.entity.CommonExportEntitySection;
import com.belderen.teacher.view.AutoNextLineLinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 报告导出
 */
public class CommonExportAdapter extends BaseSectionQuickAdapter<CommonExportEntitySection, BaseViewHolder> {
    /**
     * A value of 1 selects the exam-report resource arrays and the new-layout count of 16. Any
     * other value, including the default 0, selects the report-item arrays and a count of 14.
     */
    private int reportType;
    /**
     * Only items of this type are removed and rebuilt when the new/old Excel toggle switches.
     */
    private static final int EXCEL_TYPE = 3;

    /**
     * Only buildItems reads this, to preselect rebuilt items. Setting it later affects only the
     * next switch.
     */
    private CommonExportConfig exportConfig;


    public CommonExportAdapter(int layoutResId, int sectionHeadResId, List<CommonExportEntitySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommonExportEntitySection item) {
        // Binding only shows the item's stored check flag. The listener below changes it.
        final ExportItemInfo itemInfo = item.t;
        boolean check = itemInfo.isCheck();
        helper.setChecked(R.id.cb_check, check);
        helper.setText(R.id.tv_name, itemInfo.getName());
        // check is captured at bind time, but the click calls notifyItemChanged, which rebinds the
        // row with a fresh listener, so the captured value stays current.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemInfo.setCheck(!check);
                int position = helper.getAdapterPosition();
                notifyItemChanged(position);

                // The header row is redrawn too, so convertHead can recompute its group checkboxes
                // from the new item state.
                int preHeadIndex = itemInfo.getGroupIndexPosition();
                notifyItemChanged(preHeadIndex);
            }
        });
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final CommonExportEntitySection item) {
        // The separator line is hidden only on the first row of the list.
        int layoutPosition = helper.getLayoutPosition();
        if (layoutPosition == 0) {
            helper.setVisible(R.id.line, false);
        } else
            helper.setVisible(R.id.line, true);

        final List<ExportTitleEntity> titleEntities = item.getTitleEntityList();
        String title = item.header;
        helper.setText(R.id.tv_title, title);

        // The new/old switch appears only on a header whose title contains "Excel".
        if (title.contains("Excel")) {
            helper.setVisible(R.id.tv_new, true).setVisible(R.id.tv_old, true);
            setupNewOldToggle(helper, titleEntities);
        } else {
            helper.setVisible(R.id.tv_new, false).setVisible(R.id.tv_old, false);
        }
        final AutoNextLineLinearLayout container = (AutoNextLineLinearLayout) helper.getView(R.id.ll_container);
        // Views are cleared first because a recycled header may still hold checkboxes from another
        // section.
        container.removeAllViews();
        if (titleEntities != null) {
            for (final ExportTitleEntity titleEntity : titleEntities) {
                LinearLayout headerLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_header_checked_layout, null);
                final CheckBox checkBox = (CheckBox) headerLayout.findViewById(R.id.cb_check);
                final int preHeadIndex = titleEntity.getStartPosition();
                final int count = titleEntity.getCount();
                // The subList is a view over mData covering the items this title controls, for
                // example positions 3 to 12 when the start is 3 and the count is 10.
                final List<CommonExportEntitySection> subSectionList = mData.subList(preHeadIndex, preHeadIndex + count);

                TextView tvSub = (TextView) headerLayout.findViewById(R.id.tv_name);
                List<Long> titleIds = titleEntity.getIds();

                tvSub.setText(titleEntity.getTitle());

                // The box starts checked only when every item in range whose id belongs to this
                // title is checked.
                setCheckState(checkBox, titleIds, subSectionList);

                headerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Start and count are read again at click time because switchExportType
                        // can change both after this header was bound.
                        int preHeadIndex = titleEntity.getStartPosition();
                        int count = titleEntity.getCount();
                        List<CommonExportEntitySection> subSectionList = mData.subList(preHeadIndex, preHeadIndex + count);
                        toggleSubsection(v, titleEntity, preHeadIndex, count, subSectionList);
                        //比如：全部 Excel 两个，其中点击了一个，那么全部Excel 的状态也需要改变
                        syncTitleChecks(container, titleEntities, subSectionList);
                    }
                });
                container.addView(headerLayout);
            }

        }
    }

    /**
     * 切换新旧excel导出类型.
     */
    public void switchExportType(boolean isNew, final TextView tvNew, final TextView tvOld, final List<ExportTitleEntity> titleEntities) {
        // The icons update before any data changes, so a click on the side that is already
        // selected still rebuilds the items.
        updateToggleIcons(isNew, tvNew, tvOld);

        // Only the first title entity's range is used to notify the removal. This assumes the
        // type-3 items sit together starting at that position.
        final int startPosition = titleEntities.get(0).getStartPosition();
        int count = titleEntities.get(0).getCount();

        //获取groupPosition和Type
        int groupIndexPosition = 0;
        int type = 0;
        // Every non-header item of type 3 is removed. The group position and type of the last one
        // removed are kept for the new items, and both stay 0 if none are found.
        Iterator<CommonExportEntitySection> iterator = mData.iterator();
        while (iterator.hasNext()) {
            CommonExportEntitySection next = iterator.next();
            if (!next.isHeader) {
                if (next.t.getType() == EXCEL_TYPE) {
                    groupIndexPosition = next.t.getGroupIndexPosition();
                    type = next.t.getType();
                    iterator.remove();
                }
            }

        }
        notifyItemRangeRemoved(startPosition, count);
        List<CommonExportEntitySection> list = buildItems(isNew, groupIndexPosition, type);
        mData.addAll(startPosition, list);
        int size = list.size();
        // Every title in this header now points at the whole new list. Each gets the new count and
        // the ids of all rebuilt items.
        for (ExportTitleEntity te : titleEntities) {
            te.setCount(size);
            List<Long> ids = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                ids.add(list.get(i).t.getId());
            }
            te.setIds(ids);
        }
        notifyItemRangeInserted(startPosition, size);
        // The size change shifts every later row. For example, 10 items replaced by 16 move a
        // header from 13 to 19, so its first title's start becomes 20, and the items after it get
        // groupIndexPosition 19.
        int end = startPosition + size;
        int allCount = mData.size();
        int headIndex = end;
        //更改对应的position和groupPosition
        for (int i = end; i < allCount; i++) {
            if (mData.get(i).isHeader) {
                ((ExportTitleEntity) mData.get(i).getTitleEntityList().get(0)).setStartPosition(i + 1);
                headIndex = i;
            } else {
                mData.get(i).t.setGroupIndexPosition(headIndex);
            }
        }
        notifyItemRangeChanged(end, allCount - 1);
    }

    /**
     * 切换checkbox和section的check状态
     */
    public void toggleSubsection(View view, ExportTitleEntity titleEntity, int preHeadIndex, int count, List<CommonExportEntitySection> subSectionList) {
        // All matching items take the negation of the box's old state, not of their own, so a
        // partly checked group becomes fully checked or fully cleared.
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_check);
        List<Long> titleIds = titleEntity.getIds();
        boolean check = checkBox.isChecked();

        checkBox.setChecked(!check);
        for (CommonExportEntitySection section : subSectionList) {
            if (!section.isHeader) {
                ExportItemInfo info = section.t;
                long id = info.getId();
                // Only items whose id is listed for this title change, even when they fall inside
                // the range.
                if (titleIds != null && titleIds.contains(id)) {
                    info.setCheck(!check);//改变check状态
                }
            }
        }

        notifyItemRangeChanged(preHeadIndex, count);
    }

    /**
     * 设置全选checkBox
     */
    private void setCheckState(CheckBox checkBox, List<Long> titleIds, List<CommonExportEntitySection> subList) {
        // The result starts true, so an empty range or one with no matching ids leaves the box
        // checked. The scan stops at the first unchecked match.
        boolean isAllChecked = true;
        if (subList != null) {
            Iterator<CommonExportEntitySection> iterator = subList.iterator();
            while (iterator.hasNext()) {
                CommonExportEntitySection section = iterator.next();
                if (!section.isHeader) {
                    ExportItemInfo info = section.t;
                    long id = info.getId();
                    if (titleIds != null && titleIds.contains(id)) {
                        if (!info.isCheck()) {
                            isAllChecked = false;
                            break;
                        }
                    }
                }
            }
        }
        checkBox.setChecked(isAllChecked);
    }

    /**
     * 同步对应标题的checkbox状态
     *
     * @param llContainer 容器layout
     * @param subList     每个标题对应的item数据
     */
    private void syncTitleChecks(LinearLayout llContainer, List<ExportTitleEntity> titleEntities, List<CommonExportEntitySection> subList) {
        int childCount = llContainer.getChildCount();
        // Child views are paired with title entities by index, so nothing is synced if their
        // counts differ. Every box is recomputed against the clicked title's range but matches
        // only its own title's ids.
        if (childCount == titleEntities.size()) {
            for (int i = 0; i < childCount; i++) {
                LinearLayout headerLayout = (LinearLayout) llContainer.getChildAt(i);
                CheckBox checkBox = (CheckBox) headerLayout.findViewById(R.id.cb_check);
                ExportTitleEntity titleEntity = titleEntities.get(i);
                setCheckState(checkBox, titleEntity.getIds(), subList);
            }
        }
    }

    /**
     * 转换成大组分段item列表
     *
     * @param isNew            是否是新的
     * @param groupIndexPositon 大组下标
     * @param type             类型
     */
    private List<CommonExportEntitySection> buildItems(boolean isNew, int groupIndexPositon, int type) {
        // The name array and id array are paired by index, so the id array must be at least as
        // long as the name array.
        List<CommonExportEntitySection> list = new ArrayList<>();
        String[] excels;
        int[] excelIdArray;
        if (reportType == 1) {
            if (isNew) {
                excels = mContext.getResources().getStringArray(R.array.exam_report_array2);
                excelIdArray = mContext.getResources().getIntArray(R.array.exam_report_id_array2);
            } else {
                excels = mContext.getResources().getStringArray(R.array.exam_report_array);
                excelIdArray = mContext.getResources().getIntArray(R.array.exam_report_id_array);
            }
        } else {
            if (isNew) {
                excels = mContext.getResources().getStringArray(R.array.report_item_array2);
                excelIdArray = mContext.getResources().getIntArray(R.array.report_item_id_array2);
            } else {
                excels = mContext.getResources().getStringArray(R.array.report_item_array);
                excelIdArray = mContext.getResources().getIntArray(R.array.report_item_id_array);
            }
        }

        // Every rebuilt item keeps the group position and type taken from the removed items.
        for (int i = 0, length = excels.length; i < length; i++) {
            ExportItemInfo itemInfo = new ExportItemInfo();
            itemInfo.setGroupIndexPosition(groupIndexPositon);
            itemInfo.setType(type);
            itemInfo.setId(excelIdArray[i]);
            itemInfo.setName(excels[i]);
            // An item starts checked only when the config exists, has an Excel report list, and
            // that list holds the item's id. Otherwise it starts unchecked.
            itemInfo.setCheck(exportConfig != null && exportConfig.getExcelReports() != null ? exportConfig.getExcelReports().contains(excelIdArray[i]) : false);
            list.add(new CommonExportEntitySection(itemInfo));
        }
        return list;
    }

    private void setupNewOldToggle(BaseViewHolder helper, final List<ExportTitleEntity> titleEntities) {
        final TextView tvNew = helper.getView(R.id.tv_new);
        final TextView tvOld = helper.getView(R.id.tv_old);

        // Without title entities the click listeners are never attached, so the toggle stays
        // inert.
        if (titleEntities == null || titleEntities.size() <= 0) return;

        int ExcelTypeId;//新类型导出的excel项数量，用来判断当前是否为新类型导出
        if (reportType == 1)
            ExcelTypeId = 16;
        else
            ExcelTypeId = 14;
        // The new layout is detected by the first title's item count. With reportType 1, a count
        // of 16 selects "new". With any other reportType the count must be 14.
        int typeId = titleEntities.get(0).getCount();

        if (typeId == ExcelTypeId) {
            updateToggleIcons(true, tvNew, tvOld);
        } else
            updateToggleIcons(false, tvNew, tvOld);

        tvNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchExportType(true, tvNew, tvOld, titleEntities);
            }
        });
        tvOld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchExportType(false, tvNew, tvOld, titleEntities);
            }
        });
    }

    /**
     * The chosen side gets the blue circle icon and the other side gets the gray one.
     */
    private void updateToggleIcons(boolean isNew, TextView tvNew, TextView tvOld) {
        if (isNew) {
            tvNew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            tvOld.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
        } else {
            tvOld.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            tvNew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
        }
    }


    public void setExportConfig(CommonExportConfig commonExportConfig) {
        this.exportConfig = commonExportConfig;
    }

    /**
     * This must be set before headers bind, because it picks both the resource arrays and the
     * count used to detect the new layout.
     */
    public void setReportType(int reportType) {
        this.reportType = reportType;
    }
}
