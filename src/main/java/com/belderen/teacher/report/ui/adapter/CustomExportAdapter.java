/*
 * Fills one row per custom report with a checkbox that only reflects the entity's flag, plus a
 * "see" child-click target.
 */
package com.belderen.teacher.report.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.ExportCustomReportEntity;

import java.util.List;

/**
 * 自定义导出Adapter.
 *
 * @name com.belderen.teacher.report.ui.adapter.CustomExportAdapter
 */
public class CustomExportAdapter extends BaseQuickAdapter<ExportCustomReportEntity, BaseViewHolder> {

    public CustomExportAdapter(List<ExportCustomReportEntity> list) {
        super(R.layout.item_custom_export_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExportCustomReportEntity item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // The checkbox is not clickable, so a tap does not toggle it. The check changes only when
        // the entity is updated and the row is rebound.
        checkBox.setClickable(false);
        checkBox.setButtonDrawable(R.drawable.ic_new_checkbox_selector);
        checkBox.setText(item.getName());
        checkBox.setChecked(item.isCheck());
        helper.addOnClickListener(R.id.tv_see);
    }
}
