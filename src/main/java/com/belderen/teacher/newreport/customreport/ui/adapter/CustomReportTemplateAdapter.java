/*
 * Renders a tree of report templates as an expandable list in which rows of every level share one
 * header layout. convert casts each item to ReportTemplateInfoEntity and branches on whether it
 * has sub items. Folders get an arrow turned up or down, a divider tied to their expanded state,
 * and a click that expands or collapses them. Leaves get no click and are tinted blue when their
 * address matches selectedAddress. The host sets that address through setSelectedAddress and must
 * then rebind rows for the tint to change.
 */
package com.belderen.teacher.newreport.customreport.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.utils.ExamAnimationUtils;
import com.belderen.teacher.newreport.customreport.entity.ReportTemplateInfoEntity;

import java.util.List;

/**
 * 报告模板列表树Adapter
 */

public class CustomReportTemplateAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Address of the highlighted leaf. When it is null no row is highlighted, because convert
     * compares with equals only when it is non-null.
     */
    public String selectedAddress;//选中项的item地址

    /**
     * Registers item types 0 through defaultLevel, all with the same layout. For example,
     * defaultLevel 2 registers types 0, 1 and 2, so item types are expected to fall in that range.
     */
    public CustomReportTemplateAdapter(List<MultiItemEntity> data, int defaultLevel) {
        super(data);
        for (int i = 0; i < defaultLevel + 1; i++) {
            addItemType(i, R.layout.item_custom_report_template_header);
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        // Every item must be a ReportTemplateInfoEntity, or this cast throws.
        final ReportTemplateInfoEntity entity = (ReportTemplateInfoEntity) item;
        ImageView ivExpand = holder.getView(R.id.icon);
        TextView tvItemName = holder.getView(R.id.tv_name);
        if (entity.hasSubItem()) {
            ivExpand.setVisibility(View.VISIBLE);
            bindFolderItem(ivExpand, tvItemName, holder, entity);
            // Visibility, typeface and the row's click listener are set in both branches because
            // holders are recycled. Otherwise a leaf bound to a former folder row would stay bold
            // with the icon shown, and a tap would expand or collapse it.
            tvItemName.setTypeface(tvItemName.getTypeface(), Typeface.BOLD);
        } else {
            tvItemName.setTypeface(tvItemName.getTypeface(), Typeface.NORMAL);
            ivExpand.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            String address = entity.getAddress();
            String alias = entity.getAlias();
            // A non-empty alias replaces the name, the same rule bindFolderItem uses.
            if (!TextUtils.isEmpty(alias)) {
                tvItemName.setText(alias);
            } else {
                tvItemName.setText(entity.getName());
            }
            if (selectedAddress != null && selectedAddress.equals(address)) {
                holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
            } else {
                holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
            }
        }
    }


    /**
     * Only stores the address and redraws no row, so callers refresh the adapter afterwards.
     */
    public void setSelectedAddress(String selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    private void bindFolderItem(ImageView ivExpand, TextView tvItemName, final BaseViewHolder holder, final ReportTemplateInfoEntity entity) {
        String alias = entity.getAlias();
        if (!TextUtils.isEmpty(alias)) {
            tvItemName.setText(alias);
        } else {
            tvItemName.setText(entity.getName());
        }
        // The divider and arrow direction follow the expanded flag, so each rebind after an expand
        // or collapse redraws them.
        if (entity.isExpanded()) {
            holder.setVisible(R.id.line, true);
            ExamAnimationUtils.rotateArrowUp(mContext, ivExpand);
        } else {
            holder.setVisible(R.id.line, false);
            ExamAnimationUtils.rotateArrowDown(mContext, ivExpand);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than bind time, because expanding or
                // collapsing another folder shifts the positions of the rows below it.
                final int parentPos = holder.getAdapterPosition();
                if (entity.isExpanded()) {
                    collapse(parentPos);
                } else {
                    expand(parentPos);
                }
            }
        });
    }
}
