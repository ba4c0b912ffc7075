/*
 * Connects each view field of ChapterTreeNodeHolder to a view inside an inflated row, and releases
 * those fields again in unbind. The constructor looks up every id in source and writes the result
 * straight into the holder's package-private fields. unbind nulls the same fields and can succeed
 * only once per binding object.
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

public class ChapterTreeNodeHolder_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach the holder's fields; it becomes null after the first unbind.
     */
    private ChapterTreeNodeHolder target;

    @UiThread
    public ChapterTreeNodeHolder_ViewBinding(ChapterTreeNodeHolder target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from source, and the quoted text names the
        // field in that error. The AsType variant also fails when the view is not of the given
        // class.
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
        // A second unbind fails here because the first call has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any repeat call stops at the check above.
        this.target = null;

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
