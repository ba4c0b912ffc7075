/*
 * Binds the views of one knowledge point tree row to a KnowledgePointTreeNodeHolder, and unbinds
 * them again. The constructor looks up each required view in the inflated row by ID and stores it
 * in the holder's fields. unbind() is meant to be called once: it sets the same fields to null so
 * the holder no longer keeps the row's views.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class KnowledgePointTreeNodeHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind() sets it to null, and that null marks the binding as
   * already cleared.
   */
  private KnowledgePointTreeNodeHolder target;

  @UiThread
  public KnowledgePointTreeNodeHolder_ViewBinding(KnowledgePointTreeNodeHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, using the quoted field description in
    // its message, when the ID is missing from source or the view is not of the given class.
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
    // The target is cleared before any field, so a second unbind() throws here instead of running
    // again on a holder that is already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
