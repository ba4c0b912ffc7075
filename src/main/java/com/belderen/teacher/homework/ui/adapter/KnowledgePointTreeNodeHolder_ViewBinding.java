/*
 * Connects a KnowledgePointTreeNodeHolder to the views of one inflated row and later releases
 * them. The constructor looks up each annotated id in the source view and assigns it to the
 * matching package-visible field. unbind clears those same fields so the holder no longer
 * references the row.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class KnowledgePointTreeNodeHolder_ViewBinding implements Unbinder {
  private KnowledgePointTreeNodeHolder target;

  @UiThread
  public KnowledgePointTreeNodeHolder_ViewBinding(KnowledgePointTreeNodeHolder target,
      View source) {
    // The target is kept so unbind can reach the same holder.
    this.target = target;

    // Required lookups throw IllegalStateException, naming the quoted field, if the id is absent
    // or the view is not of the requested class.
    target.mIvExpandableItemLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_expandable_item_left_icon, "field 'mIvExpandableItemLeftIcon'", ImageView.class);
    target.mTvExpandableItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_expandable_item_title, "field 'mTvExpandableItemTitle'", TextView.class);
    target.mLlExpandableItemLeftIcon = Utils.findRequiredView(source, R.id.ll_expandable_item_left_icon, "field 'mLlExpandableItemLeftIcon'");
    target.mVExpandableItemDivider = Utils.findRequiredView(source, R.id.v_expandable_item_divider, "field 'mVExpandableItemDivider'");
    target.mVUpLine = Utils.findRequiredView(source, R.id.v_up_line, "field 'mVUpLine'");
    target.mVBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mVBottomLine'");
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mIvExpandableItemRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_expandable_item_right_icon, "field 'mIvExpandableItemRightIcon'", ImageView.class);
    target.mCbExpandableItemRightIcon = Utils.findRequiredViewAsType(source, R.id.cb_expandable_item_right_icon, "field 'mCbExpandableItemRightIcon'", CheckBox.class);
    target.mRlExpandableItemRightIcon = Utils.findRequiredViewAsType(source, R.id.rl_expandable_item_right_icon, "field 'mRlExpandableItemRightIcon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgePointTreeNodeHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a new binding needs an entry in both
    // places.
    target.mIvExpandableItemLeftIcon = null;
    target.mTvExpandableItemTitle = null;
    target.mLlExpandableItemLeftIcon = null;
    target.mVExpandableItemDivider = null;
    target.mVUpLine = null;
    target.mVBottomLine = null;
    target.mRlContainer = null;
    target.mIvExpandableItemRightIcon = null;
    target.mCbExpandableItemRightIcon = null;
    target.mRlExpandableItemRightIcon = null;
  }
}
