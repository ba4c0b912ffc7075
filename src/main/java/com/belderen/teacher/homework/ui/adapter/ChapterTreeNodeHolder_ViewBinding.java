/*
 * Finds the ten views of a chapter tree row inside a source view and stores each into the matching
 * field of a ChapterTreeNodeHolder. unbind clears those fields again. The findRequiredView calls
 * throw when an id is missing, and the typed variant also throws when the view is of another
 * class; the description string names the field in that error.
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

public class ChapterTreeNodeHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is what marks the bindings as cleared.
   */
  private ChapterTreeNodeHolder target;

  @UiThread
  public ChapterTreeNodeHolder_ViewBinding(ChapterTreeNodeHolder target, View source) {
    this.target = target;

    // The ImageView, TextView, RelativeLayout and CheckBox fields are cast to their types here,
    // while the two plain View fields and the two line views stay untyped.
    target.mIvExpandableItemLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_expandable_item_left_icon, "field 'mIvExpandableItemLeftIcon'", ImageView.class);
    target.mLlExpandableItemLeftIcon = Utils.findRequiredView(source, R.id.ll_expandable_item_left_icon, "field 'mLlExpandableItemLeftIcon'");
    target.mTvExpandableItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_expandable_item_title, "field 'mTvExpandableItemTitle'", TextView.class);
    target.mIvExpandableItemRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_expandable_item_right_icon, "field 'mIvExpandableItemRightIcon'", ImageView.class);
    target.mVExpandableItemDivider = Utils.findRequiredView(source, R.id.v_expandable_item_divider, "field 'mVExpandableItemDivider'");
    target.mVUpLine = Utils.findRequiredView(source, R.id.v_up_line, "field 'mVUpLine'");
    target.mVBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mVBottomLine'");
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mCbExpandableItemRightIcon = Utils.findRequiredViewAsType(source, R.id.cb_expandable_item_right_icon, "field 'mCbExpandableItemRightIcon'", CheckBox.class);
    target.mRlExpandableItemRightIcon = Utils.findRequiredViewAsType(source, R.id.rl_expandable_item_right_icon, "field 'mRlExpandableItemRightIcon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterTreeNodeHolder target = this.target;
    // A second call to unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so any later unbind hits the check above.
    this.target = null;

    // After this the holder keeps no reference to the row's views.
    target.mIvExpandableItemLeftIcon = null;
    target.mLlExpandableItemLeftIcon = null;
    target.mTvExpandableItemTitle = null;
    target.mIvExpandableItemRightIcon = null;
    target.mVExpandableItemDivider = null;
    target.mVUpLine = null;
    target.mVBottomLine = null;
    target.mRlContainer = null;
    target.mCbExpandableItemRightIcon = null;
    target.mRlExpandableItemRightIcon = null;
  }
}
