/*
 * Binds a draggable list of report navbar entries, showing each entry's title and its enabled
 * state on a switch.
 */
package com.belderen.teacher.newreport.reportsetting.ui.adapter;

import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportsetting.entity.ReportNavbarConfigEntity;

import java.util.List;

/**
 * ModuleName: com.belderen.teacher.newreport.reportsetting.ui.adapter
 * Description:报表导航栏适配器
 */

public class ReportNavbarSettingAdapter extends BaseItemDraggableAdapter<ReportNavbarConfigEntity, BaseViewHolder> {

    public ReportNavbarSettingAdapter(List<ReportNavbarConfigEntity> entities) {
        super(R.layout.item_report_navbar_setting_layout, entities);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportNavbarConfigEntity item) {
        helper.setText(R.id.tv_name, item.getTitle());
        SwitchCompat switchCompat = helper.getView(R.id.switch_open);
        switchCompat.setChecked(item.isEnable());
        // The switch is made non-clickable and only mirrors isEnable() as of each bind; it does
        // not change the entity.
        switchCompat.setClickable(false);
    }
}
