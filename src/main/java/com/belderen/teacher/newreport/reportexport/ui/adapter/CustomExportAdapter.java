/*
 * Binds each ExportCustomReportEntity to a row that shows its name and check state through a
 * checkbox restyled with the app's selector drawable.
 */
package com.belderen.teacher.newreport.reportexport.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportexport.entity.ExportCustomReportEntity;

import java.util.List;

public class CustomExportAdapter extends BaseQuickAdapter<ExportCustomReportEntity, BaseViewHolder> {
  public CustomExportAdapter(List<ExportCustomReportEntity> data) {
    super(R.layout.item_custom_export_layout, data);
  }

  @Override protected void convert(BaseViewHolder helper, final ExportCustomReportEntity item) {
    CheckBox cb = helper.getView(R.id.checkbox);
    cb.setClickable(false);  //设置checkbox没有点击事件,由item来管理
    cb.setButtonDrawable(R.drawable.ic_new_checkbox_selector);
    cb.setText(item.getName());
    cb.setChecked(item.isCheck());
    // Registers tv_see as a child view, so its taps go to the adapter's item-child click listener
    // rather than the row's item click.
    helper.addOnClickListener(R.id.tv_see);
  }

}
