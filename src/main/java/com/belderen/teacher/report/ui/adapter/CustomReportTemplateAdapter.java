/*
 * Shows a tree of ReportTemplateInfoEntity items as an expandable list. Rows with children open or
 * close when tapped. Leaf rows pass clicks to the adapter's item-click listener, and the leaf
 * whose address equals selectedAddress is tinted blue. The constructor registers one header layout
 * for every level, so convert treats all rows alike and branches only on hasSubItem. The selection
 * is set through setSelectedAddress or the public field; neither one refreshes the list, so the
 * caller must rebind rows for the colour to change.
 */
package com.belderen.teacher.report.ui.adapter;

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
import com.belderen.teacher.examination.utils.ArrowAnimator;
import com.belderen.teacher.report.entity.ReportTemplateInfoEntity;

import java.util.List;

/**
 * 描述:自定义报告模板适配器
 *
 */
public class CustomReportTemplateAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Address of the leaf drawn in blue; null means no leaf is highlighted.
     */
    public String selectedAddress;

    /**
     * Registers item types 0 through maxLevel inclusive, all with the same layout; for example,
     * maxLevel 2 registers types 0, 1 and 2.
     */
    public CustomReportTemplateAdapter(List<MultiItemEntity> data, int maxLevel) {
        super(data);
        for (int i = 0; i < maxLevel + 1; i++) {
            addItemType(i, R.layout.item_custom_report_template_header);
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        // The cast requires every item in the data list to be a ReportTemplateInfoEntity; any
        // other MultiItemEntity throws ClassCastException here.
        final ReportTemplateInfoEntity entity = (ReportTemplateInfoEntity) item;

        final ImageView icon = holder.getView(R.id.icon);
        final TextView tvName = holder.getView(R.id.tv_name);
        // Both branches set the typeface, the arrow visibility and the click listener, because a
        // recycled view still carries the state of the row it showed last.
        if (entity.hasSubItem()) {
            icon.setVisibility(View.VISIBLE);
            bindExpandableItem(icon, tvName, holder, entity);
            //加粗
            tvName.setTypeface(tvName.getTypeface(), Typeface.BOLD);
        } else {
            tvName.setTypeface(tvName.getTypeface(), Typeface.NORMAL);//不加粗
            icon.setVisibility(View.GONE);
            // Replaces any expand/collapse listener left from a recycled parent row. The reported
            // position subtracts the header count so that it indexes the data list rather than the
            // layout.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(CustomReportTemplateAdapter.this, v,
                                holder.getLayoutPosition() - getHeaderLayoutCount());
                    }
                }
            });
            String address = entity.getAddress();
            String alias = entity.getAlias();
            // A non-empty alias takes precedence over the entity's name.
            if (!TextUtils.isEmpty(alias)) {
                tvName.setText(alias);
            } else {
                tvName.setText(entity.getName());
            }
            // With a non-null selection, a leaf whose address is null is not highlighted, because
            // equals returns false.
            if (selectedAddress != null && selectedAddress.equals(address)) {
                holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
            } else {
                holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
            }
        }
    }

    /**
     * Sets the label, the divider and arrow state, and a click listener that toggles the row
     * between expanded and collapsed.
     */
    private void bindExpandableItem(ImageView icon, TextView tvName, final BaseViewHolder holder, final ReportTemplateInfoEntity entity) {
        String alias = entity.getAlias();
        if (!TextUtils.isEmpty(alias)) {
            tvName.setText(alias);
        } else {
            tvName.setText(entity.getName());
        }

        // The divider line shows only under an expanded parent, and the arrow is drawn to match
        // that state.
        if (entity.isExpanded()) {
            holder.setVisible(R.id.line, true);
            ArrowAnimator.showExpanded(mContext, icon);
        } else {
            holder.setVisible(R.id.line, false);
            ArrowAnimator.showCollapsed(mContext, icon);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not at bind time, because expanding
                // or collapsing rows above shifts this row's position.
                int pos = holder.getAdapterPosition();
                if (entity.isExpanded()) {
                    collapse(pos);
                } else {
                    expand(pos);
                }
            }
        });
    }

    /**
     * Only stores the value; rows already on screen keep their colour until they are rebound.
     */
    public void setSelectedAddress(String selectedAddress) {
        this.selectedAddress = selectedAddress;
    }
}
