/*
 * Renders export options as section headers and checkable report rows. Each header holds groups
 * (CommonExportTitleInfo) that point into the shared data list by a start position and count, and
 * that carry the ids of the rows they control. A group checkbox shows checked only when none of
 * its controlled rows is unchecked. A row click flips one row and rebinds its header, and a group
 * click flips every controlled row. For an Excel header, the new and old buttons replace all
 * type-3 rows with rows built from the matching arrays, then shift the positions stored in later
 * rows and headers.
 */
package com.belderen.teacher.newreport.reportexport.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportexport.entity.CommonExportCommentInfo;
import com.belderen.teacher.newreport.reportexport.entity.CommonExportConfig;
import com.belderen.teacher.newreport.reportexport.entity.CommonExportEntitySection;
import com.belderen.teacher.newreport.reportexport.entity.CommonExportTitleInfo;
import com.belderen.teacher.view.AutoNextLineLinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommonExportAdapter extends BaseSectionQuickAdapter<CommonExportEntitySection, BaseViewHolder> {
  /**
   * Row type whose rows are removed and rebuilt when the Excel version is switched.
   */
  private static final int TYPE_EXCEL = 3;
  /**
   * A value of 1 selects the exam_report arrays in buildSectionItems and bindExcelToggle; any
   * other value selects the report_item arrays.
   */
  private int reportType;
  private OnExcelCheckListener checkListener;
  /**
   * Supplies the initially checked Excel ids when rows are rebuilt; if it is null, every rebuilt
   * row starts unchecked.
   */
  private CommonExportConfig config;

  public CommonExportAdapter(int layoutResId, int sectionHeadResId, List<CommonExportEntitySection> data) {
    super(layoutResId, sectionHeadResId, data);
  }

  /**
   * 构建字段
   */
  private List<CommonExportEntitySection> buildSectionItems(boolean isNew, int groupIndexPosition, int type) {
    // Builds one non-header row per array entry, tagged with the given header position and type;
    // the name array sets the loop count, so the id array must be at least as long.
    List<CommonExportEntitySection> entities = new ArrayList<>();
    String reportItems[];
    int reportItemIds[];
    if (reportType == 1) {
      if (isNew) {
        reportItems = mContext.getResources().getStringArray(R.array.exam_report_array2);
        reportItemIds = mContext.getResources().getIntArray(R.array.exam_report_id_array2);
      } else {
        reportItems = mContext.getResources().getStringArray(R.array.exam_report_array);
        reportItemIds = mContext.getResources().getIntArray(R.array.exam_report_id_array);
      }
    } else {
      if (isNew) {
        reportItems = mContext.getResources().getStringArray(R.array.report_item_array2);
        reportItemIds = mContext.getResources().getIntArray(R.array.report_item_id_array2);
      } else {
        reportItems = mContext.getResources().getStringArray(R.array.report_item_array);
        reportItemIds = mContext.getResources().getIntArray(R.array.report_item_id_array);
      }
    }
    for (int i = 0, length = reportItems.length; i < length; i++) {
      CommonExportCommentInfo commentInfo = new CommonExportCommentInfo();
      commentInfo.setGroupIndexPosition(groupIndexPosition);
      commentInfo.setType(type);
      commentInfo.setId(reportItemIds[i]);
      commentInfo.setName(reportItems[i]);
      // A row starts checked only when config lists its id among the Excel reports; a null config
      // or list leaves it unchecked.
      commentInfo.setCheck(config != null && config.getExcelReports() != null && config.getExcelReports().contains(reportItemIds[i]));
      entities.add(new CommonExportEntitySection(commentInfo));
    }
    return entities;
  }

  /**
   * 同步报告类型checkbox的状态
   */
  private void syncTitleCheckboxes(final LinearLayout llContainer, List<CommonExportTitleInfo> titleEntities, List<CommonExportEntitySection> subSectionList) {
    // Recomputes the group checkboxes only when the container holds one child per group, so that
    // child i matches group i; otherwise nothing changes. Each group is evaluated against the rows
    // passed in, which are the clicked group's range.
    final int checkedCount = llContainer.getChildCount();

    if (checkedCount == titleEntities.size()) {
      for (int i = 0; i < checkedCount; i++) {
        final CommonExportTitleInfo titleInfo = titleEntities.get(i);
        CheckBox cbCheck = (CheckBox) llContainer.getChildAt(i).findViewById(R.id.cb_check);
        List<Long> childIds = titleInfo.getChildren();
        updateCheckState(cbCheck, childIds, subSectionList);
      }
    }
  }

  /**
   * excel类型的切换
   */
  private void bindExcelToggle(final BaseViewHolder helper, final List<CommonExportTitleInfo> titleEntities) {
    // Returns early when there are no groups, leaving the buttons' icons and click handlers as
    // they were.
    final TextView tvNew = helper.getView(R.id.tv_new);
    final TextView tvOld = helper.getView(R.id.tv_old);
    if (titleEntities == null || titleEntities.size() <= 0) {
      return;
    }
    int length = 0;
    if (reportType == 1) {
      length = mContext.getResources().getStringArray(R.array.exam_report_array2).length;
    } else {
      length = mContext.getResources().getStringArray(R.array.report_item_array2).length;
    }
    // The version shown is inferred from size: if the first group holds exactly as many rows as
    // the new array has entries, new is marked; otherwise old is marked.
    if (titleEntities.get(0).getItemCount() == length) {
      updateToggleIcons(true, tvNew, tvOld);
    } else {
      updateToggleIcons(false, tvNew, tvOld);
    }
    // The handlers capture this header's groups, so a switch rewrites their positions and counts
    // in place.
    tvNew.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        //新版本的点击
        switchExcelReportType(true, tvNew, tvOld, titleEntities);
      }
    });
    tvOld.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        //老版本的点击
        switchExcelReportType(false, tvNew, tvOld, titleEntities);
      }
    });
  }

  /**
   * 更新复选框的选中状态
   */
  private void updateCheckState(CheckBox cbCheck, List<Long> childIds, List<CommonExportEntitySection> subSectionList) {
    // Starts true, so a null row list, null child ids or a range with no controlled rows all show
    // as checked; rows whose ids are not children are skipped.
    boolean isAllSelected = true;
    if (subSectionList != null) {
      for (CommonExportEntitySection entity : subSectionList) {
        if (!entity.isHeader) {
          CommonExportCommentInfo commentInfo = entity.t;
          long id = commentInfo.getId();
          if (childIds != null && childIds.contains(id) && !commentInfo.isCheck()) {
            isAllSelected = false;
            break;
          }
        }
      }
    }
    cbCheck.setChecked(isAllSelected);
  }

  /**
   * 更新新/老版本的UI
   */
  private void updateToggleIcons(boolean isNewVersion, TextView tvNew, TextView tvOld) {
    if (isNewVersion) {
      tvNew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
      tvOld.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
    } else {
      tvOld.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
      tvNew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
    }
  }

  /**
   * 切换组的选中状态
   */
  public void toggleGroupCheck(View view, CommonExportTitleInfo titleEntity, int itemStartPosition, int itemCount, List<CommonExportEntitySection> subSectionList) {
    // The new state is the opposite of the checkbox's current state, not derived from the rows,
    // and it is applied to every non-header row in the range whose id is a child.
    CheckBox cbCheck = (CheckBox) view.findViewById(R.id.cb_check);

    List<Long> childIds = titleEntity.getChildren();
    final boolean isChecked = cbCheck.isChecked();
    cbCheck.setChecked(!isChecked);
    for (CommonExportEntitySection entity : subSectionList) {
      if (!entity.isHeader) {
        CommonExportCommentInfo commentInfo = entity.t;
        long id = commentInfo.getId();
        if (childIds != null && childIds.contains(id)) {
          commentInfo.setCheck(!isChecked);
        }
      }
    }
    // Rebinds the affected rows so their checkboxes show the new state.
    notifyItemRangeChanged(itemStartPosition, itemCount);
  }

  @Override
  protected void convert(final BaseViewHolder helper, CommonExportEntitySection item) {
    final CommonExportCommentInfo commentInfo = item.t;
    // isCheck is captured at bind time; the click writes its opposite and rebinds this row, which
    // captures the new value, so repeated clicks alternate.
    final boolean isCheck = commentInfo.isCheck();
    helper.setChecked(R.id.cb_check, isCheck);
    helper.setText(R.id.tv_name, commentInfo.getName());
    helper.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        commentInfo.setCheck(!isCheck);
        int adapterPosition = helper.getAdapterPosition();
        notifyItemChanged(adapterPosition);

        int groupIndexPosition = commentInfo.getGroupIndexPosition();
        // Rebinding the header row at the stored group position recomputes its group checkboxes
        // from the changed row.
        notifyItemChanged(groupIndexPosition);
      }
    });
    if (checkListener != null) {
      // Only the row with type 4 and id 3 is reported, and it reports on every bind, not only on
      // clicks.
      if (commentInfo.getType() == 4 && commentInfo.getId() == 3L) {
        checkListener.onExcelChecked(isCheck);
      }
    }
  }

  @Override
  protected void convertHead(BaseViewHolder helper, CommonExportEntitySection item) {
    // The first row hides its divider; every later header shows it.
    if (helper.getLayoutPosition() == 0) {
      helper.setVisible(R.id.line, false);
    } else {
      helper.setVisible(R.id.line, true);
    }
    final List<CommonExportTitleInfo> titleEntities = item.getTitleEntityList();
    final String title = item.header;
    helper.setText(R.id.tv_title, title);

    // The header text decides whether the new/old Excel toggle appears.
    if (title.contains("Excel")) {
      helper.setVisible(R.id.tv_new, true);
      helper.setVisible(R.id.tv_old, true);
      bindExcelToggle(helper, titleEntities);
    } else {
      helper.setVisible(R.id.tv_new, false);
      helper.setVisible(R.id.tv_old, false);
    }

    final AutoNextLineLinearLayout container = (AutoNextLineLinearLayout) helper.getView(R.id.ll_container);
    // Headers are recycled, so old group views are cleared before the groups are added again.
    container.removeAllViews();
    if (titleEntities == null) {
      return;
    }

    for (final CommonExportTitleInfo titleInfo : titleEntities) {
      LinearLayout llLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_header_checked_layout, null);
      CheckBox cbCheck = (CheckBox) llLayout.findViewById(R.id.cb_check);
      int itemStartPosition = titleInfo.getItemStartPosition();
      int count = titleInfo.getItemCount();
      //求该标题下所有的子节点
      List<CommonExportEntitySection> subSectionList = mData.subList(itemStartPosition, itemStartPosition + count);
      TextView typeItem = (TextView) llLayout.findViewById(R.id.tv_name);
      List<Long> childIds = titleInfo.getChildren();
      typeItem.setText(titleInfo.getName());
      updateCheckState(cbCheck, childIds, subSectionList);
      llLayout.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // Start and count are read again at click time because an Excel switch may have changed
          // them since this header was bound.
          int itemStartPosition = titleInfo.getItemStartPosition();
          int count = titleInfo.getItemCount();
          List<CommonExportEntitySection> subSectionList = mData.subList(itemStartPosition, itemStartPosition + count);
          toggleGroupCheck(view, titleInfo, itemStartPosition, count, subSectionList);
          //上面的逻辑完成以后 判断是否需要设置全选
          syncTitleCheckboxes(container, titleEntities, subSectionList);
        }
      });
      container.addView(llLayout);
    }
  }

  /**
   * 切换Excel版本
   */
  public void switchExcelReportType(boolean isNewVersion, TextView tvNew, TextView tvOld, List<CommonExportTitleInfo> titleEntities) {
    updateToggleIcons(isNewVersion, tvNew, tvOld);
    // The first group's range is taken as the block of Excel rows: removal is announced and new
    // rows are inserted at that start, so type-3 rows are expected to fill exactly that range.
    int itemStartPosition = titleEntities.get(0).getItemStartPosition();
    int count = titleEntities.get(0).getItemCount();
    int groupIndexPosition = 0;
    int type = 0;
    // Removes every type-3 row in mData and keeps the group position and type of the last one
    // removed; if none is found, both stay 0.
    Iterator<CommonExportEntitySection> it = mData.iterator();
    while (it.hasNext()) {
      CommonExportEntitySection entity = it.next();
      if (!entity.isHeader) {
        if (entity.t.getType() == TYPE_EXCEL) {
          groupIndexPosition = entity.t.getGroupIndexPosition();
          type = entity.t.getType();
          it.remove();
        }
      }
    }
    notifyItemRangeRemoved(itemStartPosition, count);
    List<CommonExportEntitySection> allItems = buildSectionItems(isNewVersion, groupIndexPosition, type);
    mData.addAll(itemStartPosition, allItems);
    int size = allItems.size();

    // Every group in this header receives the full rebuilt id list, so each group controls all of
    // the new rows.
    for (CommonExportTitleInfo titleEntity : titleEntities) { //设置该组下标题所包含的子节点个数
      titleEntity.setItemCount(size);
      List<Long> childrenIds = new ArrayList<>();
      for (int x = 0; x < size; ++x) {
        childrenIds.add(allItems.get(x).t.getId());
      }
      titleEntity.setChildren(childrenIds);
    }

    notifyItemRangeInserted(itemStartPosition, size);
    // Rows after the inserted block may have shifted. Each later header's first title group is
    // reset to start at the row after that header, and its other groups move by the same amount;
    // for example, a header at 20 gets start 21.
    int startUpdateIndex = itemStartPosition + size;
    for (int i = startUpdateIndex, len = mData.size(); i < len; i++) {
      if (mData.get(i).isHeader) {
        List<CommonExportTitleInfo> laterTitles = mData.get(i).getTitleEntityList();
        if (laterTitles != null && !laterTitles.isEmpty()) {
          int shift = i + 1 - laterTitles.get(0).getItemStartPosition();
          for (CommonExportTitleInfo laterTitle : laterTitles) {
            laterTitle.setItemStartPosition(laterTitle.getItemStartPosition() + shift);
          }
        }
      } else {
        mData.get(i).t.setGroupIndexPosition(startUpdateIndex);
      }
    }
    notifyItemRangeChanged(startUpdateIndex, mData.size() - 1);    // notify the group position, let the group show correctly
  }

  /**
   * 设置字段
   */
  public void setCheckListener(OnExcelCheckListener checkListener) {
    // Called with the state of the type-4, id-3 row during binding; null disables the callback.
    this.checkListener = checkListener;
  }

  /**
   * Read only in buildSectionItems, when rows are rebuilt by an Excel switch.
   */
  public void setConfig(CommonExportConfig config) {
    this.config = config;
  }

  /**
   * Should be set before the first bind, since both header binding and rebuilding read it.
   */
  public void setReportType(int reportType) {
    this.reportType = reportType;
  }

  public interface OnExcelCheckListener {
    void onExcelChecked(boolean status);
  }
}
